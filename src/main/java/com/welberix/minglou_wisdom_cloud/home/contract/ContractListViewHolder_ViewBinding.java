/*
 * Looks up each view a ContractListViewHolder needs in the given source view, stores it in the
 * holder's matching field, and clears those fields again in unbind. Every lookup is required. A
 * layout that lacks one of these ids, or holds a view of another type, fails when the binding is
 * built, with an error naming the field. This binding attaches no click listeners, so unbind has
 * only fields to null.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;

public class ContractListViewHolder_ViewBinding implements Unbinder {
  private ContractListViewHolder target;

  @UiThread
  public ContractListViewHolder_ViewBinding(ContractListViewHolder target, View source) {
    this.target = target;

    // vPlaceholder is declared as a plain View, so no cast is needed and findRequiredView is
    // enough.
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
    // Cast to CustomTextView to match the holder's field, so the layout must use that class for
    // this id.
    target.tvMaturityDate = Utils.findRequiredViewAsType(source, R.id.tvMaturityDate, "field 'tvMaturityDate'", CustomTextView.class);
    target.tvContractValidity = Utils.findRequiredViewAsType(source, R.id.tvContractValidity, "field 'tvContractValidity'", TextView.class);
    target.rvContractType = Utils.findRequiredViewAsType(source, R.id.rvContractType, "field 'rvContractType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of nulling the fields a second time.
    this.target = null;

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
