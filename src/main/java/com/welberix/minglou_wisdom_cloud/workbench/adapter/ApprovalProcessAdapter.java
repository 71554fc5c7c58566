/*
 * Renders one row per approval step in an approval-process list, driven by the step's
 * `checkState`. The 1 to 4 cases choose which text, status icon, labels and backgrounds are shown.
 * The last row in the data list shows the placeholder view, and every other row hides it.
 */
package com.welberix.minglou_wisdom_cloud.workbench.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.workbench.bean.ApprovalProcessBean;

import java.util.List;

public class ApprovalProcessAdapter extends BaseQuickAdapter<ApprovalProcessBean, BaseViewHolder> {
    public ApprovalProcessAdapter(@Nullable List<ApprovalProcessBean> data) {
        super(R.layout.item_approval_process_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalProcessBean item) {
        int position = helper.getPosition();
        // In this library, `setGone(id, true)` makes the view VISIBLE and `false` makes it GONE.
        // So `vPlaceholder` is shown only when this holder's position equals the last data index,
        // for example position 4 of 5 items.
        helper.setGone(R.id.vPlaceholder, position == getData().size() - 1);
        helper.setText(R.id.tvOperator, item.initiator);
        helper.setText(R.id.tvSubmissionTime, "提交时间：" + item.initiateTime);
        // For state 1 the second operator slot shows the literal "审核中" instead of `checkerName`.
        helper.setText(R.id.tvOperator2, item.checkState == 1 ? "审核中" : item.checkerName);
        helper.setText(R.id.tvSubmissionTime2, "提交时间：" + item.checkFinishTime);
        helper.setText(R.id.tvApproveStatus2, item.checkStateName);
        helper.setText(R.id.tvRemarkContent, item.suggest);
        // States 1, 3 and 4 each pick their own status icon. No image is set for state 2 because
        // `ivStatus` is made GONE for that state further down.
        if (item.checkState == 1) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_approved);
        } else if (item.checkState == 3) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_approved_y);
        } else if (item.checkState == 4) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_approved_n);
        }
        // The label reads "审批意见" only for state 3. Every other state gets "拒绝原因", although it is
        // visible only in states 3 and 4.
        helper.setText(R.id.tvDenialReason, item.checkState == 3 ? "审批意见" : "拒绝原因");
        // The remark and its label use the same condition: they show only in states 3 or 4 and
        // only when `suggest` is non-empty. A state-3 row with an empty `suggest` hides both.
        helper.setGone(R.id.tvRemarkContent, (item.checkState == 4 || item.checkState == 3) && !TextUtils.isEmpty(item.suggest) ? true : false);
        helper.setGone(R.id.tvDenialReason, !TextUtils.isEmpty(item.suggest) && (item.checkState == 4 || item.checkState == 3) ? true : false);
        // The second status badge and the second submission time appear for any state other than 1
        // and 2.
        helper.setGone(R.id.tvApproveStatus2, item.checkState == 1 || item.checkState == 2 ? false : true);
        helper.setGone(R.id.tvSubmissionTime2, item.checkState == 1 || item.checkState == 2 ? false : true);
        // Unlike the other toggles, `setVisible` uses INVISIBLE when false, so in state 2 the line
        // below keeps its space in the layout.
        helper.setVisible(R.id.vLienBelow, item.checkState != 2);
        helper.setGone(R.id.ivStatus, item.checkState == 2 ? false : true);
        helper.setGone(R.id.tvOperator2, item.checkState == 2 ? false : true);
        // State 4 gets one badge background, and every other state gets the second drawable.
        helper.setBackgroundRes(R.id.tvApproveStatus2, item.checkState == 4 ? R.drawable.bg_contract_fc625e_r2 : R.drawable.bg_contract_56cd89_r2);

    }
}
