/*
 * Connects a ContractApprovalViewHolder to the views of its row. The constructor looks up each id
 * in source and stores the view in the holder's matching field, and unbind later clears those
 * fields. Construction must happen before bindTo reads any field, and unbind is valid once per
 * binding.
 */
package com.welberix.minglou_wisdom_cloud.workbench.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.view.EllipsizingTextView;

public class ContractApprovalViewHolder_ViewBinding implements Unbinder {
    private ContractApprovalViewHolder target;

    @UiThread
    public ContractApprovalViewHolder_ViewBinding(ContractApprovalViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException naming the field when the id is missing
        // from source; the AsType variant used below also casts the view to the declared class.
        target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
        target.tvContractApprovalType = Utils.findRequiredViewAsType(source, R.id.tvContractApprovalType, "field 'tvContractApprovalType'", MediumBoldTextView.class);
        target.tvContractApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tvContractApprovalStatus, "field 'tvContractApprovalStatus'", TextView.class);
        target.tvContractSummary = Utils.findRequiredViewAsType(source, R.id.tvContractSummary, "field 'tvContractSummary'", EllipsizingTextView.class);
        target.tvStartingTime = Utils.findRequiredViewAsType(source, R.id.tvStartingTime, "field 'tvStartingTime'", TextView.class);
        target.tvSubmitter = Utils.findRequiredViewAsType(source, R.id.tvSubmitter, "field 'tvSubmitter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields are cleared, so a second unbind hits the null check
        // and throws.
        ContractApprovalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the row's views be released even while the holder object
        // itself is still held.
        target.vPlaceholder = null;
        target.tvContractApprovalType = null;
        target.tvContractApprovalStatus = null;
        target.tvContractSummary = null;
        target.tvStartingTime = null;
        target.tvSubmitter = null;
    }
}
