/*
 * Lists contract rooms with number, area and a tick icon, which shows as selected when the room's
 * listings id is among the selected rooms. The selection is held as a list of models, and convert
 * rebuilds the id list from it for each row. setSelectRoom swaps the list and redraws.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractListingModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseContractRoomAdapter extends BaseQuickAdapter<ContractListingModel, BaseViewHolder> {

    /**
     * The constructor's list replaces this default and is kept by reference, so the caller's later
     * changes appear on the next redraw.
     */
    private List<ContractListingModel> mList = new ArrayList<>();

    public ChooseContractRoomAdapter(@Nullable List<ContractListingModel> data, List<ContractListingModel> roomSame) {
        super(R.layout.item_choose_room, data);
        mList = roomSame;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractListingModel item) {
        helper.setText(R.id.tv_listings_name, item.getRoomNo());
        // The unit m² is appended with no space.
        helper.setText(R.id.tv_listings_area, item.getListingsArea() + "m²");
        // Compared by listings id, not by object, so a different model instance for the same room
        // still shows as selected.
        helper.setImageResource(R.id.iv_choose, getListId(mList).contains(item.getListingsId()) ? R.mipmap.icon_select_room : R.mipmap.icon_select_room_not);
    }

    /**
     * Returns an empty list when CommonUtil.isEmpty reports the selection empty, so no row is
     * marked.
     */
    private List<Long> getListId(List<ContractListingModel> roomSame) {

        List<Long> ids = new ArrayList<>();
        if (!CommonUtil.isEmpty(roomSame)) {
            for (ContractListingModel listingsListBean : roomSame) {
                ids.add(listingsListBean.getListingsId());
            }
        }
        return ids;
    }

    public void setSelectRoom(List<ContractListingModel> selectList) {
        mList = selectList;
        notifyDataSetChanged();
    }
}
