/*
 * Lists real estates with photo, name and address, and under each one the rooms selected for it.
 * The selection is a map from estate id to an inner map of room lists. All lists for an estate are
 * merged into one inner ChooseListingsAdapter. A child click in that inner list reports the estate
 * id and room id to OnChooseDelListener. The map is not changed here, so the host must update it
 * and call setSelectRoom to redraw.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.BuildingListingListModel;
import com.welberix.minglou_wisdom_cloud.bean.RealEstateModel;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HousingSelectionAdapter extends BaseQuickAdapter<RealEstateModel, BaseViewHolder> {
	/**
	 * Outer key is the estate id; the inner map's lists are merged regardless of their keys.
	 */
	private Map<Long, Map<Long, List<BuildingListingListModel.ListingsListBean>>> mSelectRoomIdList;
	private OnChooseDelListener mOnChooseDelListener;

	public HousingSelectionAdapter(@Nullable List<RealEstateModel> data, Map<Long, Map<Long, List<BuildingListingListModel.ListingsListBean>>> selectRoomIdList, OnChooseDelListener onChooseDelListener) {
		super(R.layout.item_housing_selection, data);
		mSelectRoomIdList = selectRoomIdList;
		mOnChooseDelListener = onChooseDelListener;
	}

	@Override
	protected void convert(BaseViewHolder helper, final RealEstateModel item) {
		// The divider shows for every row except the first.
		helper.setGone(R.id.view_line, helper.getAdapterPosition() != 0);
		RecyclerView rvIndustryType = helper.getView(R.id.recycler_view);
		rvIndustryType.setLayoutManager(new LinearLayoutManager(mContext));
		// The closed icon is the default; it switches to the open icon only when this estate has
		// selected rooms.
		helper.setImageResource(R.id.iv_more_choose, R.mipmap.icon_close_room);
		RoundedImageView rivRealEstate = helper.getView(R.id.iv_real_estate);
		GlideUtil.load(mContext, rivRealEstate, item.getPhoto(), 0);
		helper.setText(R.id.tv_building_address, item.getAddress());
		helper.setText(R.id.tv_building_name, item.getBuildingName());
		if (mSelectRoomIdList != null && mSelectRoomIdList.containsKey(item.getId())) {
			Map<Long, List<BuildingListingListModel.ListingsListBean>> selectMap = mSelectRoomIdList.get(item.getId());
			List<BuildingListingListModel.ListingsListBean> selectRoomList = new ArrayList<>();
			// Rooms are merged in the inner map's key iteration order.
			if (selectMap != null && selectMap.size() > 0) {
				for (Long key : selectMap.keySet()) {
					selectRoomList.addAll(selectMap.get(key));
				}
			}
			if (!CommonUtil.isEmpty(selectRoomList)) {
				// A fresh inner adapter is created on each bind, and its listener captures this
				// row's estate.
				final ChooseListingsAdapter chooseListingsAdapter = new ChooseListingsAdapter(selectRoomList);
				rvIndustryType.setAdapter(chooseListingsAdapter);
				helper.setVisible(R.id.tv_choose_num, true);
				helper.setGone(R.id.layout_choose, true);
				// The badge shows the merged size: groups of 2 and 3 rooms show "5".
				helper.setText(R.id.tv_choose_num, "" + selectRoomList.size());
				helper.setImageResource(R.id.iv_more_choose, R.mipmap.icon_open_room);
				chooseListingsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
					@Override
					public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
						BuildingListingListModel.ListingsListBean listingsListBean = chooseListingsAdapter.getItem(position);
						if (mOnChooseDelListener != null) {
							mOnChooseDelListener.onDel(item.getId(), listingsListBean.getId());
						}
					}
				});
			} else {
				// An estate present in the map with no rooms is shown the same way as an absent
				// one.
				helper.setVisible(R.id.tv_choose_num, false);
				helper.setGone(R.id.layout_choose, false);
			}
		} else {
			helper.setVisible(R.id.tv_choose_num, false);
			helper.setGone(R.id.layout_choose, false);
		}
		helper.addOnClickListener(R.id.layout_item);
	}

	/**
	 * Replaces the map reference and rebinds every row, rebuilding each inner list.
	 */
	public void setSelectRoom(Map<Long, Map<Long, List<BuildingListingListModel.ListingsListBean>>> selectRoomIdList) {
		mSelectRoomIdList = selectRoomIdList;
		notifyDataSetChanged();
	}

	public interface OnChooseDelListener {
		/**
		 * Receives the estate id of the row and the id of the room clicked in its inner list.
		 */
		void onDel(long estateId, long roomId);
	}
}
