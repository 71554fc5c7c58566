/*
 * Connects a ContractReminderViewHolder to the views of its row. The constructor looks up all
 * thirteen ids in source and stores each in the holder's matching field, and unbind clears them
 * again. The holder's bindTo depends on these fields being set first, and unbind may be called
 * only once.
 */
package com.welberix.minglou_wisdom_cloud.workbench.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class ContractReminderViewHolder_ViewBinding implements Unbinder {
    private ContractReminderViewHolder target;

    @UiThread
    public ContractReminderViewHolder_ViewBinding(ContractReminderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field when the id is missing. The
        // AsType calls also cast to the declared type, so a layout view of another class fails
        // here rather than later in bindTo.
        target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
        target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tvContractName, "field 'tvContractName'", MediumBoldTextView.class);
        target.tvContinued = Utils.findRequiredViewAsType(source, R.id.tvContinued, "field 'tvContinued'", TextView.class);
        target.tvContinued2 = Utils.findRequiredViewAsType(source, R.id.tvContinued2, "field 'tvContinued2'", TextView.class);
        target.tvContractApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tvContractApprovalStatus, "field 'tvContractApprovalStatus'", TextView.class);
        target.tvSigningDate = Utils.findRequiredViewAsType(source, R.id.tvSigningDate, "field 'tvSigningDate'", TextView.class);
        target.tvLeaseAreaNum = Utils.findRequiredViewAsType(source, R.id.tvLeaseAreaNum, "field 'tvLeaseAreaNum'", TextView.class);
        target.tvCancellationDate = Utils.findRequiredViewAsType(source, R.id.tvCancellationDate, "field 'tvCancellationDate'", TextView.class);
        target.tvContractUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvContractUnitPrice, "field 'tvContractUnitPrice'", TextView.class);
        target.tvFollowerName = Utils.findRequiredViewAsType(source, R.id.tvFollowerName, "field 'tvFollowerName'", TextView.class);
        target.tvMaturityDate = Utils.findRequiredViewAsType(source, R.id.tvMaturityDate, "field 'tvMaturityDate'", TextView.class);
        target.tvContractValidity = Utils.findRequiredViewAsType(source, R.id.tvContractValidity, "field 'tvContractValidity'", TextView.class);
        // rvContractType is bound as a plain RecyclerView; its adapter and layout manager are set
        // later, in bindTo.
        target.rvContractType = Utils.findRequiredViewAsType(source, R.id.rvContractType, "field 'rvContractType'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a repeated unbind reaches the null check and
        // throws "Bindings already cleared.".
        ContractReminderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field, including the nested RecyclerView, releases the row's view tree
        // from the holder.
        target.vPlaceholder = null;
        target.tvContractName = null;
        target.tvContinued = null;
        target.tvContinued2 = null;
        target.tvContractApprovalStatus = null;
        target.tvSigningDate = null;
        target.tvLeaseAreaNum = null;
        target.tvCancellationDate = null;
        target.tvContractUnitPrice = null;
        target.tvFollowerName = null;
        target.tvMaturityDate = null;
        target.tvContractValidity = null;
        target.rvContractType = null;
    }
}
