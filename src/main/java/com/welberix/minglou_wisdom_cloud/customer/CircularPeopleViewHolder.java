/*
 * Draws one person row: the first character as avatar, the name, the phone and a selected or
 * unselected icon, and highlights the search keyword. On every bind it reads the keyword and the
 * selected id list from adapter fields. CircularPeopleActivity sets these before adding rows and
 * after each toggle.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.CircularModel;

import java.util.ArrayList;
import java.util.List;

public class CircularPeopleViewHolder extends BaseViewHolder<CircularModel> {
    @BindView(R.id.tv_avatar)
    TextView tvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Kept across binds: if the adapter field is not a String, the previous keyword stays in
     * effect.
     */
    private String mKeyWord;
    /**
     * Empty until the adapter carries linkmanIdList, so every row shows as unselected until then.
     */
    private List<Long> mLinkmanIds = new ArrayList<>();

    public CircularPeopleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_circular_people);
    }

    @Override
    public void bindTo(int position, CircularModel item, RecyclerAdapter adapter) {
        Object object = adapter.getField("keyword");
        Object object2 = adapter.getField("linkmanIdList");

        if (object instanceof String) {
            mKeyWord = (String) object;
        }

        if (object2 != null) {
            mLinkmanIds = (List<Long>) object2;
        }

        // The avatar is the first character of the nick name, or "-" when the name is null or
        // empty.
        tvAvatar.setText(TextUtils.isEmpty(item.getNickName()) ? "-" : item.getNickName().substring(0, 1));
        tvName.setText(item.getNickName());
        tvPhone.setText(item.getPhone());

        // Picks the icon by whether this row's id is in the shared selected list.
        ivClose.setImageResource(mLinkmanIds.contains(Long.valueOf(item.getId())) ? R.mipmap.icon_select_room : R.mipmap.icon_select_room_not);

        if (!TextUtils.isEmpty(mKeyWord)) {
            // Highlight the first match of the keyword, in the name first, otherwise in the phone
            if (!TextUtils.isEmpty(item.getNickName()) && item.getNickName().contains(mKeyWord)) {
                // Example: for name "Li Ming" and keyword "Ming", startIndex is 3 and len is 4, so
                // key is "Li ", key2 is "Ming" and key3 is empty.
                int startIndex = item.getNickName().indexOf(mKeyWord);
                int len = mKeyWord.length();
                String key = item.getNickName().substring(0, startIndex);
                String key2 = item.getNickName().substring(startIndex, startIndex + len);
                String key3 = item.getNickName().substring(startIndex + len, item.getNickName().length());
                // Each piece is HTML-escaped before the match is wrapped in a font tag, so
                // characters such as < or & in the name show as text and are not parsed as markup.
                Spanned spanned = Html.fromHtml(TextUtils.htmlEncode(key) + "<font color=#5C6EE6>" + TextUtils.htmlEncode(key2) + "</font>" + TextUtils.htmlEncode(key3));
                tvName.setText(spanned);
            } else if (!TextUtils.isEmpty(item.getPhone()) && item.getPhone().contains(mKeyWord)) {
                int startIndex = item.getPhone().indexOf(mKeyWord);
                int len = mKeyWord.length();
                String key = item.getPhone().substring(0, startIndex);
                String key2 = item.getPhone().substring(startIndex, startIndex + len);
                String key3 = item.getPhone().substring(startIndex + len, item.getPhone().length());
                Spanned spanned = Html.fromHtml(TextUtils.htmlEncode(key) + "<font color=#5C6EE6>" + TextUtils.htmlEncode(key2) + "</font>" + TextUtils.htmlEncode(key3));
                tvPhone.setText(spanned);
            }
        }
    }
}
