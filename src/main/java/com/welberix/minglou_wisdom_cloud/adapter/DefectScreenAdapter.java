/*
 * A list adapter that shows one label name per row and marks a row selected when its label id is a
 * key in the current selection map. The caller owns the selection: notifyData swaps in the
 * caller's map and redraws all rows.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.LabelModel;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签选择：选中的标签以 labelId 为键
 */
public class DefectScreenAdapter extends BaseAdapter {

    private List<LabelModel> list;
    private Context mContext;
    /**
     * Only the keys are read here; the String values are never used.
     */
    private Map<Long, String> mSelectMap = new HashMap<>();

    public DefectScreenAdapter(Context context, List<LabelModel> list) {
        this.mContext = context;
        this.list = list;
    }

    public void notifyData(Map<Long, String> selectMap) {
        // Keeps the caller's map by reference, so later changes to it show after the next redraw.
        mSelectMap = selectMap;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is passed in, and inflates with the parent only to get
        // layout params.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_screen, parent, false);
        }
        CustomTextView tvItem = convertView.findViewById(R.id.tv_item);
        LabelModel model = list.get(position);
        tvItem.setText(model.getLabelName());
        tvItem.setSelected(mSelectMap.containsKey(model.getLabelId()));
        return convertView;
    }
}
