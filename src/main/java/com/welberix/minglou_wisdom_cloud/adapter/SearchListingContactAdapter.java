/*
 * Lists searched listing contacts using the customer-contact search row layout, but with the
 * selection icon hidden. addAll sets or extends the data and records the keyword, and convert
 * colours the first keyword match in the name, or else in the phone.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ListingsLinkmanModel;

import java.util.List;

public class SearchListingContactAdapter extends BaseQuickAdapter<ListingsLinkmanModel, BaseViewHolder> {


    private String mKeyWord;

    public SearchListingContactAdapter(@Nullable List<ListingsLinkmanModel> data) {
        super(R.layout.item_search_customer_contact, data);
    }

    /**
     * 添加数据
     *
     * @param list    数据流
     * @param isClear 是否清理以往数据
     */
    public void addAll(List<ListingsLinkmanModel> list, boolean isClear, String keyWord) {
        List<ListingsLinkmanModel> data = getData();
        // Setting the keyword before notifyDataSetChanged makes the redraw use it; null or empty
        // disables highlighting.
        mKeyWord = keyWord;
        if (isClear) {
            data.clear();
        }
        if (null != list && !list.isEmpty()) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListingsLinkmanModel item) {
        // Hides the divider on the first row only.
        helper.setGone(R.id.view_line, helper.getAdapterPosition() != 0);
        String name = item.getLinkmanName();
        String phone = item.getLinkmanPhone();
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_phone, phone);
        // Hides the icon, so this list shows no chosen state.
        helper.setGone(R.id.iv_close, false);

        if (TextUtils.isEmpty(mKeyWord)) {
            return;
        }

        // Only the first match is coloured; for example, phone "5551234" with keyword "123" gives
        // start 3 and end 6, splitting into "555", "123" and "4", with "123" coloured.
        if (!TextUtils.isEmpty(name) && name.contains(mKeyWord)) {
            int start = name.indexOf(mKeyWord);
            int end = start + mKeyWord.length();
            String str1 = name.substring(0, start);
            String str2 = name.substring(start, end);
            String str3 = name.substring(end, name.length());
            helper.setText(R.id.tv_name, Html.fromHtml(str1 + "<font color=#5C6EE6>" + str2 + "</font>" + str3));
        } else if (!TextUtils.isEmpty(phone) && phone.contains(mKeyWord)) {
            int start = phone.indexOf(mKeyWord);
            int end = start + mKeyWord.length();
            String str1 = phone.substring(0, start);
            String str2 = phone.substring(start, end);
            String str3 = phone.substring(end, phone.length());
            helper.setText(R.id.tv_phone, Html.fromHtml(str1 + "<font color=#5C6EE6>" + str2 + "</font>" + str3));

        }
    }

}
