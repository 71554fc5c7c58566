/*
 * Draws status tabs with a name, a bracketed count and a card coloured from the item's colour
 * string. Tabs whose id is in the selected id list are highlighted, and setSelect replaces that
 * list and redraws every tab.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.HeadListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BuildingStatusTabAdapter extends BaseQuickAdapter<HeadListBean, BaseViewHolder> {

    /**
     * Starts empty so no tab is highlighted before setSelect; the list passed later is kept by
     * reference.
     */
    private List<Long> mYearIdList = new ArrayList<>();

    public BuildingStatusTabAdapter(@Nullable List<HeadListBean> data) {
        super(R.layout.item_building_status_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadListBean item) {
        helper.setText(R.id.tv_tab_content, item.getName());
        // Example: a count of 12 shows as (12).
        helper.setText(R.id.tv_tab_num, String.format(Locale.getDefault(), "(%s)", item.getCount()));
        CardView cvBg = helper.getView(R.id.cv_bg);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        cvBg.setCardBackgroundColor(Color.parseColor(item.getColor()));

        // Selected tabs get the accent text colour and the iv_look icon shown; others get the
        // normal text colour with the icon hidden.
        boolean isSelect = mYearIdList.contains(item.getId());

        helper.setTextColor(R.id.tv_tab_content, CommonUtil.getColor(mContext, isSelect ? R.color.colorAmount : R.color.text_color));
        helper.setTextColor(R.id.tv_tab_num, CommonUtil.getColor(mContext, isSelect ? R.color.colorAmount : R.color.text_color));
        helper.setVisible(R.id.iv_look, isSelect);

    }

    public void setSelect(List<Long> yearList) {
        this.mYearIdList = yearList;
        notifyDataSetChanged();
    }
}
