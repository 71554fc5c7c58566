/*
 * Shows filter options as labelled chips. A chip and its text are marked selected when the
 * option's label equals the string passed to setSelectPosition. Because selection is by label,
 * options that share a label are marked together, and a string that matches no label marks none.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.FilterSelectBean;

import java.util.List;

public class CommonFilterSelectAdapter extends BaseQuickAdapter<FilterSelectBean, BaseViewHolder> {

    /**
     * Starts empty, so no chip is selected until setSelectPosition is called.
     */
    public String mSelectStr = "";

    /**
     * Lets callers supply their own row layout, which must still contain views with ids llFilter
     * and tvContent for convert to bind.
     */
    public CommonFilterSelectAdapter(int layoutResId, @Nullable List<FilterSelectBean> data) {
        super(layoutResId, data);
    }

    public CommonFilterSelectAdapter(@Nullable List<FilterSelectBean> data) {
        super(R.layout.item_common_filter_select_rv, data);
    }

    public void setSelectPosition(String str) {
        mSelectStr = str;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterSelectBean item) {
        LinearLayout llFilter = holder.getView(R.id.llFilter);
        TextView tvByName = holder.getView(R.id.tvContent);
        holder.setText(R.id.tvContent, item.label);
        llFilter.setSelected(mSelectStr.equals(item.label));
        tvByName.setSelected(mSelectStr.equals(item.label));
    }


}
