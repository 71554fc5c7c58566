/*
 * Connects ContractViewHolder's nine TextView fields to views inside a row and clears them again.
 * The constructor looks up each field by its R.id in the source view and writes it straight into
 * the holder's package-private fields. unbind reverses this exactly once. The ids and types here
 * must match the holder's @BindView list and the layout, or the lookup fails.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class ContractViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private ContractViewHolder target;

  @UiThread
  public ContractViewHolder_ViewBinding(ContractViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is missing from
    // source or the view is not a TextView, so the layout and the holder must stay in step.
    target.tvManagementArea = Utils.findRequiredViewAsType(source, R.id.tvManagementArea, "field 'tvManagementArea'", TextView.class);
    target.tvContractsNumber = Utils.findRequiredViewAsType(source, R.id.tvContractsNumber, "field 'tvContractsNumber'", TextView.class);
    target.tvContractAmount = Utils.findRequiredViewAsType(source, R.id.tvContractAmount, "field 'tvContractAmount'", TextView.class);
    target.tvContractArea = Utils.findRequiredViewAsType(source, R.id.tvContractArea, "field 'tvContractArea'", TextView.class);
    target.tvArrearsContract = Utils.findRequiredViewAsType(source, R.id.tvArrearsContract, "field 'tvArrearsContract'", TextView.class);
    target.tvTotalArrears = Utils.findRequiredViewAsType(source, R.id.tvTotalArrears, "field 'tvTotalArrears'", TextView.class);
    target.tvArrearsContractArea = Utils.findRequiredViewAsType(source, R.id.tvArrearsContractArea, "field 'tvArrearsContractArea'", TextView.class);
    target.tvExpiredContractArea = Utils.findRequiredViewAsType(source, R.id.tvExpiredContractArea, "field 'tvExpiredContractArea'", TextView.class);
    target.tvExpiredContract = Utils.findRequiredViewAsType(source, R.id.tvExpiredContract, "field 'tvExpiredContract'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManagementArea = null;
    target.tvContractsNumber = null;
    target.tvContractAmount = null;
    target.tvContractArea = null;
    target.tvArrearsContract = null;
    target.tvTotalArrears = null;
    target.tvArrearsContractArea = null;
    target.tvExpiredContractArea = null;
    target.tvExpiredContract = null;
  }
}
