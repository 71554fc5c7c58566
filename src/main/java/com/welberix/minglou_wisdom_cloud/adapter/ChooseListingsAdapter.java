/*
 * Shows chosen listings, each as floor name and room number joined by a slash, plus its area. Each
 * row has a delete icon whose taps go to the adapter's item-child click listener.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.BuildingListingListModel;

import java.util.List;
import java.util.Locale;

public class ChooseListingsAdapter extends BaseQuickAdapter<BuildingListingListModel.ListingsListBean, BaseViewHolder> {

    public ChooseListingsAdapter(@Nullable List<BuildingListingListModel.ListingsListBean> data) {
        super(R.layout.item_choose_listings, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingListingListModel.ListingsListBean item) {
        // Example: floor name 3F and room 301 show as 3F/301.
        helper.setText(R.id.tv_room_name, String.format(Locale.getDefault(), "%s/%s", item.getFloorAppName(), item.getRoomNo()));
        // A space separates the area from the unit here.
        helper.setText(R.id.tv_room_area, item.getListingsArea() + " m²");
        helper.addOnClickListener(R.id.iv_del);
    }
}
