/*
 * Renders a row of fee-term tabs, with clicks on a tab's name and delete icon passed to the
 * adapter's child-click listener. The tab whose adapter position equals the stored selection is
 * marked selected and shows an underline. After a row is removed, getSelectPosition works out
 * where the selection should move.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.FeeTermsModel;

import java.util.List;

public class ClauseListAdapter extends BaseQuickAdapter<FeeTermsModel, BaseViewHolder> {

    /**
     * Selected adapter position; starts at 0, so the first tab is highlighted until setPosition is
     * called.
     */
    private int mPosition;

    public ClauseListAdapter(@Nullable List<FeeTermsModel> data) {
        super(R.layout.item_clause_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeeTermsModel item) {
        TextView tvName = helper.getView(R.id.tv_clause_name);
        tvName.setText(item.getTermsTypeName());
        tvName.setSelected(mPosition == helper.getAdapterPosition());
        helper.setVisible(R.id.view_clause_line, mPosition == helper.getAdapterPosition());
        helper.addOnClickListener(R.id.tv_clause_name);
        helper.addOnClickListener(R.id.iv_item_del);
    }

    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Call after removing row position. Example: selection 3, row 1 removed, four rows left: 3 < 4
     * but 3 > 1, so 2 is returned and the same item stays selected. If the selection is now past
     * the end, the last row is returned, which is -1 when no rows remain.
     */
    public int getSelectPosition(int position) {
        if (mPosition >= getItemCount()) {
            return getItemCount() - 1;
        } else if (mPosition > position) {
            return mPosition - 1;
        }
        return mPosition;
    }

}
