/*
 * Shows each room chosen for a contract as its floor and room number plus its area in square
 * metres. The delete icon is registered for child clicks so the host can remove the row.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractListingModel;

import java.util.List;
import java.util.Locale;

public class ClauseListingsAdapter extends BaseQuickAdapter<ContractListingModel, BaseViewHolder> {

    public ClauseListingsAdapter(@Nullable List<ContractListingModel> data) {
        super(R.layout.item_clause_listings, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContractListingModel item) {
        // For example, floor 5 and room 502 display as "5层/502室".
        holder.setText(R.id.tv_room_name, String.format(Locale.getDefault(), "%s层/%s室", item.getFloorName(), item.getRoomNo()));
        holder.setText(R.id.tv_room_area, item.getListingsArea() + " m²");
        holder.addOnClickListener(R.id.iv_del);
    }

}
