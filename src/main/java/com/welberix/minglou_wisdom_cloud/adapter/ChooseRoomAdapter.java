/*
 * Lists building rooms with a tick icon that shows as selected when the room's id is in the
 * selected-room list. Unlike ChooseContractRoomAdapter, rooms match by getId and the area unit
 * comes from the item. setSelectRoom replaces the selection and redraws.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.BuildingListingListModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseRoomAdapter extends BaseQuickAdapter<BuildingListingListModel.ListingsListBean, BaseViewHolder> {

    /**
     * The constructor's list replaces this default and is kept by reference, so the caller's later
     * changes appear on the next redraw.
     */
    private List<BuildingListingListModel.ListingsListBean> mList = new ArrayList<>();

    public ChooseRoomAdapter(@Nullable List<BuildingListingListModel.ListingsListBean> data, List<BuildingListingListModel.ListingsListBean> roomSame) {
        super(R.layout.item_choose_room, data);
        mList = roomSame;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingListingListModel.ListingsListBean item) {
        helper.setText(R.id.tv_listings_name, item.getRoomNo());
        // Example: area 120 with unit m² shows as 120m², with no space added.
        helper.setText(R.id.tv_listings_area, item.getListingsArea() + item.getListingsAreaUnit());
        // Matched by id value, so the selected list can hold other instances of the same rooms.
        helper.setImageResource(R.id.iv_choose, getListId(mList).contains(item.getId()) ? R.mipmap.icon_select_room : R.mipmap.icon_select_room_not);
    }

    /**
     * The id list is rebuilt on every bind from the current selection, so it always matches the
     * latest setSelectRoom call.
     */
    private List<Long> getListId(List<BuildingListingListModel.ListingsListBean> roomSame) {

        List<Long> ids = new ArrayList<>();
        if (!CommonUtil.isEmpty(roomSame)) {
            for (BuildingListingListModel.ListingsListBean listingsListBean : roomSame) {
                ids.add(listingsListBean.getId());
            }
        }
        return ids;
    }

    public void setSelectRoom(List<BuildingListingListModel.ListingsListBean> selectList) {
        mList = selectList;
        notifyDataSetChanged();
    }
}
