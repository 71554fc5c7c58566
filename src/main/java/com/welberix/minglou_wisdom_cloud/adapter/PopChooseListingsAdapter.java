/*
 * Shows a popup list of floors, each row having a whole-floor check icon and a collapsible nested
 * list of its rooms, and tracks which rooms are chosen under each floor id. The constructor copies
 * the caller's selection map and opens every floor that already has chosen rooms. For each bound
 * row, convert builds a list of that floor's chosen rooms and hands it to a nested
 * ChooseRoomAdapter. The same list object is stored in the map, so edits from the floor icon and
 * from room clicks both land there, and getMap exposes the result.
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
import com.welberix.minglou_wisdom_cloud.bean.BuildingListingListModel.ListingsListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopChooseListingsAdapter extends BaseQuickAdapter<BuildingListingListModel, BaseViewHolder> {

    /**
     * Keyed by floor id; each value holds the rooms chosen on that floor, and a floor whose last
     * room is unchosen is removed rather than kept with an empty list.
     */
    private Map<Long, List<ListingsListBean>> mSelectRoomMap = new HashMap<>();
    /**
     * Ids of floors whose room list is expanded; the constructor seeds it and clicks on the row
     * content add or remove ids.
     */
    private List<Long> openList = new ArrayList<>();

    public PopChooseListingsAdapter(@Nullable List<BuildingListingListModel> data, Map<Long, List<ListingsListBean>> selectRoomMap) {
        super(R.layout.item_pop_choose_listings, data);
        if (selectRoomMap != null) {
            // Entries go into a new map, so adding or removing floors here does not change the
            // caller's map, but the room lists themselves are the caller's objects.
            mSelectRoomMap.putAll(selectRoomMap);
            for (Long id : mSelectRoomMap.keySet()) {
                List<ListingsListBean> list = mSelectRoomMap.get(id);
                if (!CommonUtil.isEmpty(list)) {
                    openList.add(id);
                }
            }
        }
    }

    /**
     * Returns the live map rather than a copy, so callers see every change made by the click
     * handlers.
     */
    public Map<Long, List<ListingsListBean>> getMap() {
        return mSelectRoomMap;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BuildingListingListModel item) {
        helper.setText(R.id.tv_listings_name, item.getFloorName());
        helper.setText(R.id.tv_listings_area, item.getFloorListingsArea() + "m\u00b2");
        final List<ListingsListBean> listingsList = item.getListingsList();

        // Rebuilt on every bind from the floor's own room beans, matched by id, so contains and
        // remove in the click handlers compare against the same objects the nested adapter shows.
        final List<ListingsListBean> childSelectList = new ArrayList<>();
        // A true argument to setGone shows the view, so an open floor shows its rooms.
        helper.setGone(R.id.recycler_view, openList.contains(item.getId()));
        helper.setImageResource(R.id.iv_more_choose, openList.contains(item.getId()) ? R.mipmap.icon_open_room : R.mipmap.icon_close_room);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));


        int id = R.mipmap.icon_select_room_not;

        // The floor counts as fully chosen only when every room matches a stored id; for example,
        // 3 rooms with 2 stored gives 2 != 3 and keeps the empty icon.
        if (mSelectRoomMap.containsKey(item.getId()) && !CommonUtil.isEmpty(listingsList)) {
            for (ListingsListBean bean : listingsList) {
                for (ListingsListBean childBean : mSelectRoomMap.get(item.getId())) {
                    if (bean.getId() == childBean.getId()) {
                        childSelectList.add(bean);
                    }
                }
            }

            if (childSelectList.size() == listingsList.size()) {
                id = R.mipmap.icon_select_room;
            }
        }

        helper.setImageResource(R.id.iv_choose, id);

        final ChooseRoomAdapter chooseRoomAdapter = new ChooseRoomAdapter(listingsList, childSelectList);

        recyclerView.setAdapter(chooseRoomAdapter);


        helper.getView(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When every room is already chosen, the click clears the floor; otherwise it adds
                // the missing rooms, so a partly chosen floor becomes fully chosen.
                if (mSelectRoomMap.containsKey(item.getId()) && childSelectList.size() == chooseRoomAdapter.getItemCount()) {//取消选中
                    mSelectRoomMap.remove(item.getId());
                    childSelectList.clear();
                } else {//选中
                    if (!CommonUtil.isEmpty(listingsList)) {
                        for (ListingsListBean bean : listingsList) {
                            if (!childSelectList.contains(bean)) {
                                childSelectList.add(bean);
                            }
                        }
                    }
                    // Stores the list the nested adapter uses, so later room clicks update this
                    // map entry directly.
                    mSelectRoomMap.put(item.getId(), childSelectList);
                }

                helper.setImageResource(R.id.iv_choose, childSelectList.size() == chooseRoomAdapter.getItemCount() ? R.mipmap.icon_select_room : R.mipmap.icon_select_room_not);
                chooseRoomAdapter.setSelectRoom(childSelectList);
            }
        });

        chooseRoomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListingsListBean bean = chooseRoomAdapter.getItem(position);
                // Toggles one room, then sets the floor icon to full only when the chosen count
                // equals the nested adapter's item count.
                if (childSelectList.contains(bean)) {//取消选中
                    childSelectList.remove(bean);
                } else {
                    childSelectList.add(bean);
                }

                chooseRoomAdapter.setSelectRoom(childSelectList);
                helper.setImageResource(R.id.iv_choose, childSelectList.size() == chooseRoomAdapter.getItemCount() ? R.mipmap.icon_select_room : R.mipmap.icon_select_room_not);
                // Drops the floor key once no room is left, which keeps the key checks in the
                // constructor and convert meaningful.
                if (CommonUtil.isEmpty(childSelectList)) {//移除所有元素
                    mSelectRoomMap.remove(item.getId());
                } else {
                    mSelectRoomMap.put(item.getId(), childSelectList);
                }
            }
        });


        helper.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the expanded state and updates only this row's views instead of
                // rebinding the list.
                if (openList.contains(item.getId())) {
                    openList.remove(item.getId());
                } else {
                    openList.add(item.getId());
                }
                helper.setGone(R.id.recycler_view, openList.contains(item.getId()));
                helper.setImageResource(R.id.iv_more_choose, openList.contains(item.getId()) ? R.mipmap.icon_open_room : R.mipmap.icon_close_room);
            }
        });
    }
}
