/*
 * Shows six work order counts in one statistics row, read straight from an
 * OperationWorkOrderBean's fields. Each count is followed by "件", so a count of 8 shows "8件".
 * bindTo uses neither the position nor the adapter.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.OperationWorkOrderBean;

public class WorkOrderViewHolder extends BaseViewHolder<OperationWorkOrderBean> {
    @BindView(R.id.tvManagementArea)
    TextView tvManagementArea;
    @BindView(R.id.tvUntreated)
    TextView tvUntreated;
    @BindView(R.id.tvOverdue)
    TextView tvOverdue;
    @BindView(R.id.tvProcessing)
    TextView tvProcessing;
    @BindView(R.id.tvFinished)
    TextView tvFinished;
    @BindView(R.id.tvClosed)
    TextView tvClosed;

    public WorkOrderViewHolder(Context context, ViewGroup group) {
        super(context, group, R.layout.item_work_ordder_statistics);
    }

    @Override
    public void bindTo(int position, OperationWorkOrderBean model, RecyclerAdapter Adapter) {
        // The counts are concatenated with "件", with no empty check and no formatting; a
        // totalCount of 8 shows "8件".
        tvManagementArea.setText(model.totalCount + "件");
        tvUntreated.setText(model.unDealCount + "件");
        tvOverdue.setText(model.overdueCount + "件");
        tvProcessing.setText(model.dealingCount + "件");
        tvFinished.setText(model.finishCount + "件");
        tvClosed.setText(model.closeCount + "件");

    }
}
