/*
 * Lists the floors of a building, each expandable into a nested list of its rooms, where rooms can
 * be picked one at a time or all at once with a per-floor toggle. Chosen rooms are kept in a map
 * keyed by floor id, which the host reads through getMap. Expanded floors are tracked by id in
 * openList, and the first floor starts expanded.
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
import com.welberix.minglou_wisdom_cloud.bean.ContractBuildingListingModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractListingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractChooseListingsAdapter extends BaseQuickAdapter<ContractBuildingListingModel, BaseViewHolder> {

    /**
     * While a row is bound, its entry is that row's own selection list, so later toggles on the
     * list show up in the map without another put.
     */
    private Map<Long, List<ContractListingModel>> mSelectRoomMap = new HashMap<>();
    /**
     * Ids of floors whose room list is currently shown.
     */
    private List<Long> openList = new ArrayList<>();

    public ContractChooseListingsAdapter(@Nullable List<ContractBuildingListingModel> data) {
        super(R.layout.item_pop_choose_listings, data);
        if (!CommonUtil.isEmpty(data)) {
            openList.add(data.get(0).getFloorId());
        }
    }

    public Map<Long, List<ContractListingModel>> getMap() {
        return mSelectRoomMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContractBuildingListingModel item) {
        helper.setText(R.id.tv_listings_name, item.getFloorName());
        helper.setText(R.id.tv_listings_area, item.getFloorArea() + "m²");

        final List<ContractListingModel> listingsList = item.getList();
        // Rebuilt on every bind from the map by matching listing ids, so it holds this row's own
        // room objects, which the contains and remove calls below rely on.
        final List<ContractListingModel> childSelectList = new ArrayList<>();
        helper.setGone(R.id.recycler_view, openList.contains(item.getFloorId()));
        helper.setImageResource(R.id.iv_more_choose, openList.contains(item.getFloorId()) ? R.mipmap.icon_open_room : R.mipmap.icon_close_room);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Reset first because the holder may be recycled from another floor; it turns selected
        // below only when every room of this floor is found in the map.
        helper.setImageResource(R.id.iv_choose, R.mipmap.icon_select_room_not);

        if (mSelectRoomMap.containsKey(item.getFloorId()) && !CommonUtil.isEmpty(listingsList)) {
            for (ContractListingModel bean : listingsList) {
                // Each room is checked against every stored room of the floor, so a floor with 5
                // rooms and 3 stored entries makes 15 comparisons.
                for (ContractListingModel bean1 : mSelectRoomMap.get(item.getFloorId())) {
                    if (bean.getListingsId() == bean1.getListingsId()) {
                        childSelectList.add(bean);
                    }
                }
            }
            helper.setImageResource(R.id.iv_choose, childSelectList.size() == listingsList.size() ? R.mipmap.icon_select_room : R.mipmap.icon_select_room_not);
        }

        // A fresh nested adapter is made on each bind and shares childSelectList with the
        // listeners below, so their changes drive its checkmarks.
        ChooseContractRoomAdapter chooseRoomAdapter = new ChooseContractRoomAdapter(listingsList, childSelectList);
        recyclerView.setAdapter(chooseRoomAdapter);

        helper.getView(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all toggle: if the floor has an entry and every room is chosen, the floor
                // is cleared; otherwise missing rooms are added and the list is stored. Example:
                // with 2 of 5 chosen, one tap makes 5 of 5 and the icon turns selected; a second
                // tap removes the floor from the map.
                if (mSelectRoomMap.containsKey(item.getFloorId()) && childSelectList.size() == chooseRoomAdapter.getItemCount()) {
                    mSelectRoomMap.remove(item.getFloorId());
                    childSelectList.clear();
                } else {
                    if (!CommonUtil.isEmpty(listingsList)) {
                        for (ContractListingModel bean : listingsList) {
                            // Skips rooms already picked so the list never holds a room twice.
                            if (!childSelectList.contains(bean)) {
                                childSelectList.add(bean);
                            }
                        }
                    }
                    mSelectRoomMap.put(item.getFloorId(), childSelectList);
                }
                helper.setImageResource(R.id.iv_choose, childSelectList.size() == chooseRoomAdapter.getItemCount() ? R.mipmap.icon_select_room : R.mipmap.icon_select_room_not);
                chooseRoomAdapter.setSelectRoom(childSelectList);
            }
        });

        chooseRoomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContractListingModel bean = chooseRoomAdapter.getItem(position);
                // Toggles one room. The floor's entry is dropped once its last room is deselected,
                // so the map never keeps an empty list.
                if (childSelectList.contains(bean)) {
                    childSelectList.remove(bean);
                } else {
                    childSelectList.add(bean);
                }
                chooseRoomAdapter.setSelectRoom(childSelectList);
                helper.setImageResource(R.id.iv_choose, childSelectList.size() == chooseRoomAdapter.getItemCount() ? R.mipmap.icon_select_room : R.mipmap.icon_select_room_not);

                if (CommonUtil.isEmpty(childSelectList)) {
                    mSelectRoomMap.remove(item.getFloorId());
                } else {
                    mSelectRoomMap.put(item.getFloorId(), childSelectList);
                }
            }
        });

        helper.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding only updates this row's views rather than notifying the adapter;
                // openList keeps the state so a later rebind shows it the same way.
                if (openList.contains(item.getFloorId())) {
                    openList.remove(item.getFloorId());
                } else {
                    openList.add(item.getFloorId());
                }
                helper.setGone(R.id.recycler_view, openList.contains(item.getFloorId()));
                helper.setImageResource(R.id.iv_more_choose, openList.contains(item.getFloorId()) ? R.mipmap.icon_open_room : R.mipmap.icon_close_room);
            }
        });

    }

}
