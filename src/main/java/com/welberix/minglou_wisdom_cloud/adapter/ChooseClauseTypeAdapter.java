/*
 * Lists clause types by their floor-name field and draws in the accent colour the one whose name
 * equals the name given at construction.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.FloorModel;

import java.util.List;

/**
 * @function 选择条款类型
 */
public class ChooseClauseTypeAdapter extends BaseQuickAdapter<FloorModel, BaseViewHolder> {

    private String mName = "";

    public ChooseClauseTypeAdapter(@Nullable List<FloorModel> data, String name) {
        super(R.layout.item_choose_clause_type, data);
        mName = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, FloorModel item) {
        helper.setText(R.id.tv_content, item.getFloorName());
        // Exact, case-sensitive match; when nothing matches, every row uses the normal text
        // colour.
        helper.setTextColor(R.id.tv_content, CommonUtil.getColor(mContext, mName.equals(item.getFloorName()) ? R.color.colorAmount : R.color.text_color));
    }
}
