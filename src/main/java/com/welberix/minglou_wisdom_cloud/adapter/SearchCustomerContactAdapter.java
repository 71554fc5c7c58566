/*
 * Lists searched customer contacts, showing a chosen icon for each contact whose id is in the
 * chosen-id list. It colours the first match of the search keyword in the name, or failing that in
 * the phone. addAll replaces or extends the data and records the keyword that convert then
 * highlights, and setSelectId swaps the id list and redraws.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.CustomerContactModel;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 搜索联系人列表
 */

public class SearchCustomerContactAdapter extends BaseQuickAdapter<CustomerContactModel, BaseViewHolder> {


    private List<Long> mLinkmanIds = new ArrayList<>();
    private String mKeyWord;

    public SearchCustomerContactAdapter(@Nullable List<CustomerContactModel> data, List<Long> linkmanIds) {
        super(R.layout.item_search_customer_contact, data);
        // Keeps the caller's list itself rather than a copy, so ids the caller adds or removes
        // show after the next refresh.
        mLinkmanIds = linkmanIds;
    }

    /**
     * 添加数据
     *
     * @param list    数据流
     * @param isClear 是否清理以往数据
     */
    public void addAll(List<CustomerContactModel> list, boolean isClear, String keyWord) {
        List<CustomerContactModel> data = getData();
        // The keyword is stored before the refresh so the redraw uses it; a null or empty keyword
        // turns highlighting off.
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
    protected void convert(BaseViewHolder helper, final CustomerContactModel item) {
        // The divider is shown on every row except the first.
        helper.setGone(R.id.view_line, helper.getAdapterPosition() != 0);
        String name = item.getName();
        String phone = item.getPhone();
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_phone, phone);

        helper.setImageResource(R.id.iv_close, mLinkmanIds.contains(item.getId()) ? R.mipmap.icon_select_room : R.mipmap.icon_select_room_not);

        // With no keyword, rows keep the plain text set above.
        if (TextUtils.isEmpty(mKeyWord)) {
            return;
        }

        // Only the first occurrence is coloured, and a name match wins over a phone match; for
        // example, name "Li Ming" with keyword "Ming" gives start 3 and end 7, splits into "Li ",
        // "Ming" and "", and wraps "Ming" in a font colour tag.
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

    public void setSelectId(List<Long> linkmanIds) {
        mLinkmanIds = linkmanIds;
        notifyDataSetChanged();
    }
}
