/*
 * Lists collection entries or projects as selectable rows with their building counts, depending on
 * the type passed in. Type 1 keys and labels rows by collect id and name; any other type uses
 * project id and name. The current selection maps that key to the building ids under the entry. A
 * tap toggles one key, and a filter pass drops keys whose buildings are not all still chosen.
 * selectMap is a staging copy that setSelectData makes current, and getSelectBuildingId hands out
 * the live map.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.MenuBuildingModel;
import com.welberix.minglou_wisdom_cloud.bean.MenuCollectModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MenuListAdapter extends BaseQuickAdapter<MenuCollectModel, BaseViewHolder> {

    private int mType ;

    //采集下多楼盘的
    // 中间数据，用于记录最初选中的buildingId
    public Map<Integer, List<Long>> selectMap = new HashMap<>() ;

    /**
     * A key being present is what marks a row selected in convert; its value lists the entry's
     * building ids as they were when it was toggled on.
     */
    private Map<Integer,List<Long>> map = new HashMap<>() ;//当前选中的buildingId

    public MenuListAdapter(@Nullable List<MenuCollectModel> data, int type) {
        super(R.layout.item_menu_list, data);
        this.mType = type ;
    }

    //刷新item选择项  返回值表示是否全选（防抖区下的楼盘全选）
    public boolean refreshSelect(MenuCollectModel item, int position) {
        //采集或 防抖
        boolean isSelectAll = true ;
        // Toggles the key: removing it returns true, and adding it with the item's building ids
        // returns false; only the tapped row is rebound.
        int key = mType == 1 ? item.getId() : item.getProjectId() ;
        if (map.containsKey(key)) {
            map.remove(key) ;
        }else {
            map.put(key, getCollectBuildingId(item.getBuildingList())) ;
            isSelectAll = false ;
        }

        notifyItemChanged(position) ;

        return isSelectAll ;
    }

    //防抖区楼盘删选时处理已添加的data
    public void refreshSelect(List<Long> selectBuildingIds) {

        if (map.size() > 0) {
            List<Integer> removeList = new ArrayList<>() ;
            // Keys are collected in removeList and removed after the loop, because removing from
            // the map while iterating its keySet would throw ConcurrentModificationException.
            // Example: with {5:[1,2]} and selectBuildingIds [1], building 2 is missing, so key 5
            // is dropped; a key mapped to an empty list is kept.
            Iterator iter = map.keySet().iterator() ;
            while (iter.hasNext()) {
                int key = (int) iter.next();
                List<Long> value = map.get(key) ;

                if (!CommonUtil.isEmpty(value)) {
                    boolean isSelectAll = true ;
                    for (long buildingId : value) {
                        if (!selectBuildingIds.contains(buildingId)) {
                            isSelectAll = false ;
                        }
                    }

                    if (!isSelectAll) {
                        removeList.add(key) ;
                    }
                }
            }

            if (!CommonUtil.isEmpty(removeList)) {
                for (int i : removeList) {
                    map.remove(i) ;
                }
            }

            notifyDataSetChanged() ;
        }
    }

    // 获取采集目录下的楼盘Id
    private List<Long> getCollectBuildingId(List<MenuBuildingModel> list) {
        List<Long> selectBuildingIdList = new ArrayList<>() ;
        if (!CommonUtil.isEmpty(list)) {
            for (MenuBuildingModel model : list) {
                selectBuildingIdList.add(model.getBuildingId()) ;
            }
        }
        return selectBuildingIdList ;
    }

    //保存当前选中的
    public void setSelectData() {
        // Replaces the selection with the staged entries; the id lists are shared with selectMap,
        // not copied.
        map.clear() ;
        map.putAll(selectMap) ;

        notifyDataSetChanged() ;
    }

    //重置当前选中的楼盘
    public void resetData() {
        if (map != null && map.size() > 0) {
            map.clear() ;
            selectMap.clear() ;

            notifyDataSetChanged() ;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuCollectModel item) {
        // Shows the divider on every row except the first.
        helper.setGone(R.id.view_line, helper.getAdapterPosition() != 0) ;
        ConstraintLayout cl_layout_items = helper.getView(R.id.layout_item) ;
        cl_layout_items.setSelected(map.containsKey(mType == 1 ? item.getId() : item.getProjectId())) ;

        helper.setText(R.id.tv_list_name, mType == 1 ? item.getCollectName() : item.getProjectName()) ;
        helper.setText(R.id.tv_list_num, item.getBuildingCount() + "");
    }

    public Map<Integer, List<Long>> getSelectBuildingId() {
        return map ;
    }

}
