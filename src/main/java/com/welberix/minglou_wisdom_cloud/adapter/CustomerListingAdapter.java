/*
 * Lists the buildings attached to a customer, each with a photo loaded through GlideUtil, its name
 * and address, and a nested list of its rooms. Rooms are rendered by CustomerInfoRoomAdapter,
 * which handles its own taps.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.ListingInformationModel;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CustomerListingAdapter extends BaseQuickAdapter<ListingInformationModel, BaseViewHolder> {

    public CustomerListingAdapter(@Nullable List<ListingInformationModel> data) {
        super(R.layout.item_customer_listing_room, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListingInformationModel item) {
        RoundedImageView roundedImageView = helper.getView(R.id.iv_real_estate);
        GlideUtil.load(mContext, roundedImageView, item.getPhoto(), 0);
        helper.setText(R.id.tv_building_name, item.getBuildingName());
        helper.setText(R.id.tv_building_address, item.getAddress());
        // A new layout manager and room adapter are set on every bind, so a recycled row never
        // keeps the previous building's rooms.
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CustomerInfoRoomAdapter roomAdapter = new CustomerInfoRoomAdapter(item.getListingsList());
        recyclerView.setAdapter(roomAdapter);
    }

}
