/*
 * Shows each floor as a header plus its listings, cut by CommonUtil.excisionList (called with 5)
 * into sublists. Each sublist becomes a horizontal RecyclerView with its own GridRoomAdapter. mMap
 * records the expanded cell: the outer key is the floor's adapter position, the inner key is the
 * sublist index, and the value is the cell position within it. convert reads mMap to pass each row
 * its open cell, or -1, and the click handler from setClickAdapter rewrites mMap and redraws every
 * floor.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.Listings.ListingDetailActivity;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.FloorInfoListBean;
import com.welberix.minglou_wisdom_cloud.bean.ListingListBean;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BuildingRoomAdapter extends BaseQuickAdapter<FloorInfoListBean, BaseViewHolder> {

    /**
     * Shared with the caller by reference. After any click it holds at most one floor entry with
     * one row entry, because each click either clears it or leaves a single pair.
     */
    private Map<Integer, Map<Integer, Integer>> mMap;
    /**
     * Stays null until setSelectRoomIds is called, so rows built before then receive null.
     */
    private List<Long> mSelectRoomList;

    public BuildingRoomAdapter(@Nullable List<FloorInfoListBean> data, Map<Integer, Map<Integer, Integer>> map) {
        super(R.layout.item_building_room, data);
        mMap = map;
    }

    @Override
    protected void convert(BaseViewHolder helper, FloorInfoListBean item) {
        helper.setText(R.id.tv_floor_name, item.getFloorName());
        helper.setText(R.id.tv_floor_area, String.format(Locale.getDefault(), "管理面积：%sm²", item.getFloorArea()));
        List<ListingListBean> list = new ArrayList<>();
        list.addAll(item.getListingList());
        List<List<ListingListBean>> lists = CommonUtil.excisionList(list, 5);
        LinearLayout layoutItem = helper.getView(R.id.layout_item);
        // Rows from an earlier bind are removed first, since recycled holders keep their child
        // views.
        layoutItem.removeAllViews();
        for (int i = 0; i < lists.size(); i++) {
            List<ListingListBean> listBeans = lists.get(i);

            RecyclerView childRecyclerView = new RecyclerView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            childRecyclerView.setLayoutParams(params);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            childRecyclerView.setLayoutManager(manager);

            // 适配器
            GridRoomAdapter gridAdapter = new GridRoomAdapter(listBeans, mSelectRoomList);
            childRecyclerView.setAdapter(gridAdapter);

            // Example: mMap {2:{1:3}} makes row 1 of floor 2 open cell 3, and every other row of
            // every floor gets -1.
            if (mMap.size() > 0 && mMap.containsKey(helper.getAdapterPosition())) {
                Map<Integer, Integer> map = mMap.get(helper.getAdapterPosition());
                if (map.containsKey(i)) {
                    gridAdapter.setOpenView(map.get(i));
                } else {
                    gridAdapter.setOpenView(-1);
                }
            } else {
                gridAdapter.setOpenView(-1);
            }

            // The listener captures this floor's adapter position and row index; rebinding after
            // each change installs fresh listeners with current values.
            setClickAdapter(layoutItem, gridAdapter, helper.getAdapterPosition(), i);
            layoutItem.addView(childRecyclerView);
        }


    }

    private void setClickAdapter(final LinearLayout layoutItem, final GridRoomAdapter gridAdapter, final int position, final int itemPosition) {
        gridAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                // Tapping the detail or overview area toggles which cell is open.
                if (view.getId() == R.id.layout_detail || view.getId() == R.id.layout_overview) {
                    if (mMap.containsKey(position)) {
                        // 含有该集合
                        Map<Integer, Integer> map = mMap.get(position);
                        // Another row of the same floor: the old row's entry is dropped, so only
                        // the tapped row keeps one.
                        if (!map.containsKey(itemPosition)) {
                            map.clear();
                            map.put(itemPosition, pos);
                            mMap.put(position, map);
                        } else {
                            // The stored Integer is unboxed and compared with pos; tapping the
                            // open cell again clears the whole map so nothing stays open.
                            if (map.get(itemPosition) == pos) {
                                mMap.clear();
                            } else {
                                map.put(itemPosition, pos);
                                mMap.put(position, map);
                            }
                        }
                    } else {
                        // A different floor: all other floors' entries are dropped before this one
                        // is added, so at most one cell anywhere is open.
                        mMap.clear();
                        Map<Integer, Integer> imap = new HashMap<>();
                        imap.put(itemPosition, pos);
                        mMap.put(position, imap);
                    }

                    // Redraws all floors, because the cell that was open may sit on another floor.
                    notifyDataSetChanged();
                } else if (view.getId() == R.id.iv_more) {
                    // Opens the listing detail only when the listings menu permission equals 1;
                    // any other value shows a no-permission toast.
                    if (LoginUtils.getAppMenuPermission().getListings() == 1) {
                        // The item comes from the row adapter, so pos is the index within that
                        // row, not within the floor.
                        ListingListBean listBean = (ListingListBean) adapter.getItem(pos);
                        Intent intent = new Intent(mContext, ListingDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("listingId", listBean.getListingId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else
                        ToastUtils.showShortToast(mContext, "暂无权限");
                }
            }
        });
    }

    /**
     * Replaces the reference and rebinds all floors so the newly built row adapters receive it.
     */
    public void setSelectRoomIds(List<Long> selectRoomList) {
        this.mSelectRoomList = selectRoomList;
        notifyDataSetChanged();
    }
}
