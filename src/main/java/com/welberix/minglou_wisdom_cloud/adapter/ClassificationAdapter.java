/*
 * Shows category names in a list with one selected position, drawn in the normal text colour with
 * its marker icon, while other rows use the hint colour. setSelect stores the position and redraws
 * all rows. The second constructor lets a caller supply its own layout, which must hold the same
 * view ids.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;

import java.util.List;

public class ClassificationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is selected until setSelect is called.
     */
    private int mPosition;

    public ClassificationAdapter(@Nullable List<String> data) {
        super(R.layout.item_classification, data);
    }

    public ClassificationAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public void setSelect(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The line is shown on every row except the first, where it is hidden as GONE.
        holder.setGone(R.id.view_line, holder.getAdapterPosition() != 0);
        holder.setText(R.id.tv_type, item);
        // Unselected rows hide the icon as INVISIBLE, so it still keeps its space and text stays
        // aligned.
        holder.setVisible(R.id.iv_type, mPosition == holder.getAdapterPosition());
        holder.setTextColor(R.id.tv_type, CommonUtil.getColor(mContext, mPosition == holder.getAdapterPosition() ? R.color.text_color : R.color.msg_color_hint));
    }
}
