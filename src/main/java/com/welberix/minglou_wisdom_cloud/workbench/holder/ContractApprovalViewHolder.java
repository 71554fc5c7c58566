/*
 * Renders one approval-center row of a RecyclerView from a ContractApprovalBean. The constructor
 * inflates item_contract_approval_rv, ContractApprovalViewHolder_ViewBinding fills the @BindView
 * fields from that layout, and the adapter then calls bindTo for each shown position to copy the
 * bean's text into those views.
 */
package com.welberix.minglou_wisdom_cloud.workbench.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.view.EllipsizingTextView;
import com.welberix.minglou_wisdom_cloud.workbench.bean.ContractApprovalBean;

/**
 * @Description : 审批中心界面
 */
public class ContractApprovalViewHolder extends BaseViewHolder<ContractApprovalBean> {
    @BindView(R.id.vPlaceholder)
    View vPlaceholder;
    @BindView(R.id.tvContractApprovalType)
    MediumBoldTextView tvContractApprovalType;
    @BindView(R.id.tvContractApprovalStatus)
    TextView tvContractApprovalStatus;
    @BindView(R.id.tvContractSummary)
    EllipsizingTextView tvContractSummary;
    @BindView(R.id.tvStartingTime)
    TextView tvStartingTime;
    @BindView(R.id.tvSubmitter)
    TextView tvSubmitter;


    /**
     * Hands the row layout to BaseViewHolder, so every id bound below must exist in
     * item_contract_approval_rv.
     */
    public ContractApprovalViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_contract_approval_rv);
    }

    @Override
    public void bindTo(int position, ContractApprovalBean data, RecyclerAdapter adapter) {
        // Only the row at position 0 shows vPlaceholder. It is set on every bind because a
        // recycled holder may have shown it for an earlier position.
        vPlaceholder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        //审批状态
        tvContractApprovalStatus.setText(data.checkStateName);
        //审批类型
        tvContractApprovalType.setText(data.checkTypeName);
        //内容
        tvContractSummary.setText(data.summary);
        // The summary is capped at two lines and cut with a trailing ellipsis when longer;
        // valueOf("END") resolves to TextUtils.TruncateAt.END.
        tvContractSummary.setMaxLines(2);
        tvContractSummary.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        //发起时间
        tvStartingTime.setText(data.initiateTime);
        //发起人
        tvSubmitter.setText(data.initiator);

    }
}
