/*
 * Shows each room a customer is linked to with its floor-and-room label and area. Tapping the
 * label opens the listing detail screen for that room when the user's listings menu permission
 * equals 1, and shows a no-permission toast otherwise.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.Listings.ListingDetailActivity;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.ListingInformationModel;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;

import java.util.List;

public class CustomerInfoRoomAdapter extends BaseQuickAdapter<ListingInformationModel.ListingsListBean, BaseViewHolder> {

    public CustomerInfoRoomAdapter(@Nullable List<ListingInformationModel.ListingsListBean> data) {
        super(R.layout.item_customer_info_room, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListingInformationModel.ListingsListBean item) {
        helper.setText(R.id.tv_listings_name, item.getFloorAndRoomNo());
        helper.setText(R.id.tv_listings_area, item.getListingsArea() + " m²");
        helper.addOnClickListener(R.id.tv_listings_name);
        helper.getView(R.id.tv_listings_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any value other than 1, including 0, falls through to the toast.
                if (LoginUtils.getAppMenuPermission().getListings() == 1) {
                    Intent intent = new Intent(mContext, ListingDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The room is identified to the detail screen only by its id, under the extra
                    // key "listingId".
                    bundle.putLong("listingId", item.getListingsId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    // Message reads "no permission yet".
                    ToastUtils.showShortToast(mContext, "暂无权限");
                }
            }
        });
    }

}
