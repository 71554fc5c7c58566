/*
 * Lists filter options as selectable text cells, recomputing each cell's selected state from a
 * stored value string on every bind. When mOptionType is 2 the string is split into several values
 * and a cell is selected if its option value is among them. For any other type the option value
 * must equal the whole string, and notifyData swaps the string and redraws.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.buildingSearchConditionModel;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;

import java.util.List;

public class BuildingScreenAdapter extends BaseAdapter {

    private List<buildingSearchConditionModel.OptionBean> list;
    private Context mContext;
    private int mOptionType;
    private String mValue;

    public BuildingScreenAdapter(Context mContext, List<buildingSearchConditionModel.OptionBean> list, int optionType, String value) {
        this.list = list;
        this.mContext = mContext;
        mOptionType = optionType;
        mValue = value;
    }

    /**
     * Only the selection string changes; the option list stays as given to the constructor.
     */
    public void notifyData(String value) {
        mValue = value;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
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

        // Rows are recycled, so the selected state is set again below for every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_screen, parent, false);
        }

        CustomTextView cls_tx_content = convertView.findViewById(R.id.tv_item);
        buildingSearchConditionModel.OptionBean optionBean = list.get(position);
        cls_tx_content.setText(optionBean.getLabel());
        if (mOptionType == 2) {
            // Split by CommonUtil.string2List with a comma separator; a cell is selected when its
            // value is one of the pieces.
            List<String> selectList = CommonUtil.string2List(mValue, ",", "");
            cls_tx_content.setSelected(selectList.contains(optionBean.getValue()));
        } else
            cls_tx_content.setSelected(optionBean.getValue().equals(mValue));

        return convertView;
    }

}
