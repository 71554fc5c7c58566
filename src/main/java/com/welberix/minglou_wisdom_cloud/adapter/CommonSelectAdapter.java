/*
 * Lists selectable options and draws the one whose label equals the name given at construction in
 * the highlight color, with the rest in the normal text color. Nothing changes mName afterwards,
 * so the highlighted option is fixed for the adapter's lifetime.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.FilterSelectBean;

import java.util.List;

public class CommonSelectAdapter extends BaseQuickAdapter<FilterSelectBean, BaseViewHolder> {

    private String mName = "";

    public CommonSelectAdapter(@Nullable List<FilterSelectBean> data, String name) {
        super(R.layout.item_choose_clause_type, data);
        mName = name;
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterSelectBean item) {
        holder.setText(R.id.tv_content, item.label);
        holder.setTextColor(R.id.tv_content, CommonUtil.getColor(mContext, mName.equals(item.label) ? R.color.colorAmount : R.color.text_color));
    }

}
