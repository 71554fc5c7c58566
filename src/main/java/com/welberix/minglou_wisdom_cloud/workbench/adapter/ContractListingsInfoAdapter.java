/*
 * Shows each listing attached to a contract as a row with a room label and its area. Tapping the
 * room label opens the listing detail screen, or shows a toast when the user lacks listing
 * permission.
 */
package com.welberix.minglou_wisdom_cloud.workbench.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.Listings.ListingDetailActivity;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.ListingsDto;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;

import java.util.List;

public class ContractListingsInfoAdapter extends BaseQuickAdapter<ListingsDto, BaseViewHolder> {
    public ContractListingsInfoAdapter(@Nullable List<ListingsDto> data) {
        super(R.layout.item_contract_listings_info_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListingsDto item) {
        // A ready-made `floorAndRoomNo` wins. Otherwise the label is built from `floorName` and
        // `roomNo`. When both are empty, `tvFloorRoomNo` is not set.
        if (!TextUtils.isEmpty(item.floorAndRoomNo)) {
            helper.setText(R.id.tvFloorRoomNo, item.floorAndRoomNo);
        } else if (!TextUtils.isEmpty(item.roomNo)) {
            // "层" is appended to the floor only when `floorName` lacks it, so "5" and "5层" with
            // room "502" both yield "5层/502室".
            helper.setText(R.id.tvFloorRoomNo, item.floorName.contains("层") ? item.floorName + "/" + item.roomNo + "室" : item.floorName + "层/" + item.roomNo + "室");
        }
        // `area` is used when present, falling back to `listingsArea`. Either way "m²" is
        // appended, for example "120" becomes "120m²".
        helper.setText(R.id.tvAcreage, TextUtils.isEmpty(item.area) ? item.listingsArea + "m²" : item.area + "m²");
        helper.setOnClickListener(R.id.tvFloorRoomNo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is read at tap time, not at bind time, so a permission change applies
                // to rows already on screen. Access is granted only when `getListings()` returns
                // exactly 1.
                if (LoginUtils.getAppMenuPermission().getListings() == 1) {
                    Intent intent = new Intent(mContext, ListingDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the id under the "listingId" key as a long.
                    bundle.putLong("listingId", item.listingsId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    // Users without permission get the short toast "暂无权限" and no navigation.
                    ToastUtils.showShortToast(mContext, "暂无权限");
                }
            }
        });
    }
}
