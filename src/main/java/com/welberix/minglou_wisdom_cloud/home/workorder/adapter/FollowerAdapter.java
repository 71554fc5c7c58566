/*
 * Lists contacts with a name, a phone and a selection icon, and highlights the first match of a
 * search keyword. addAll replaces or extends the adapter's data and stores the keyword.
 * setSelectId marks the rows whose userId equals the given id. Both methods redraw every row.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.CustomerFollowListModel;

import java.util.List;

public class FollowerAdapter extends BaseQuickAdapter<CustomerFollowListModel, BaseViewHolder> {
    /**
     * The selected user id starts at 0, so before setSelectId is called any row with userId 0
     * counts as selected.
     */
    private long userId;

    public FollowerAdapter(@Nullable List<CustomerFollowListModel> data) {
        super(R.layout.item_search_customer_contact, data);
    }

    private String mKeyWord;

    /**
     * Changes the base adapter's own list in place: isRefresh clears it first, and a null or empty
     * list adds nothing, so a refresh with no results empties the view.
     */
    public void addAll(List<CustomerFollowListModel> list, boolean isRefresh, String keyWord) {
        List<CustomerFollowListModel> items = getData();
        this.mKeyWord = keyWord;
        if (isRefresh) {
            items.clear();
        }

        if (list != null && !list.isEmpty()) {
            items.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerFollowListModel data) {

        helper.setGone(R.id.view_line, helper.getAdapterPosition() == 0);

        // iv_close is toggled with a fixed false for every row, yet its image is still set below
        // to reflect the selection.
        helper.setGone(R.id.iv_close, false);

        String name = (data.getNickName()) ;
        String phone = (data.getPhone());

        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_phone, phone);

        helper.setImageResource(R.id.iv_close, userId ==data.getUserId() ? R.mipmap.icon_select_room : R.mipmap.icon_select_room_not);


        // The name is checked first, and the phone is highlighted only when the name lacks the
        // keyword. Only the first match is wrapped in a font tag: for name 'abcde' and keyword
        // 'cd', oneIndex is 2, which gives 'ab' + colored 'cd' + 'e'.
        if (!TextUtils.isEmpty(mKeyWord)) {


            if (!TextUtils.isEmpty(name) && name.contains(mKeyWord)) {
                int oneIndex = name.indexOf(mKeyWord);
                int mKeyWordLength = mKeyWord.length();
                String nameStart = name.substring(0, oneIndex);
                String mKeyWordStr = name.substring(oneIndex, oneIndex + mKeyWordLength);
                String nameEnd = name.substring(oneIndex + mKeyWordLength, name.length());
                helper.setText(R.id.tv_name, Html.fromHtml(nameStart + "<font color=#5C6EE6>" + mKeyWordStr
                        + "</font>" + nameEnd));
            } else if (!TextUtils.isEmpty(phone) && phone.contains(mKeyWord)) {
                int oneIndex = phone.indexOf(mKeyWord);
                int mKeyWordLength = mKeyWord.length();
                String phoneStart = phone.substring(0, oneIndex);
                String mKeyWordStr = phone.substring(oneIndex, oneIndex + mKeyWordLength);
                String phoneEnd = phone.substring(oneIndex + mKeyWordLength, phone.length());
                helper.setText(R.id.tv_phone, Html.fromHtml(phoneStart + "<font color=#5C6EE6>" + mKeyWordStr
                        + "</font>" + phoneEnd));
            }
        }

    }

    public void setSelectId(long userId) {
        this.userId=userId;
        notifyDataSetChanged();
    }
}
