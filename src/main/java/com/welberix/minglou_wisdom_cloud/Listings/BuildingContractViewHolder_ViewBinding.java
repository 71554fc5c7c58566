/*
 * Finds the seven views of a contract row inside the given item view and stores them on the view
 * holder's fields, then sets them back to null in unbind. Each lookup is required, so a layout
 * missing one of these ids, or holding a view of another class, stops binding with an exception
 * that names the field instead of leaving it null.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class BuildingContractViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind; calling unbind again throws IllegalStateException.
   */
  private BuildingContractViewHolder target;

  @UiThread
  public BuildingContractViewHolder_ViewBinding(BuildingContractViewHolder target, View source) {
    this.target = target;

    // Stored as a plain View, so any view class with this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivContractIcon = Utils.findRequiredViewAsType(source, R.id.iv_contract_icon, "field 'ivContractIcon'", ImageView.class);
    target.tvContractCustomer = Utils.findRequiredViewAsType(source, R.id.tv_contract_customer, "field 'tvContractCustomer'", TextView.class);
    target.tvLeaseArea = Utils.findRequiredViewAsType(source, R.id.tv_lease_area, "field 'tvLeaseArea'", TextView.class);
    target.tvContractUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_contract_unit_price, "field 'tvContractUnitPrice'", TextView.class);
    target.tvLeaseTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'tvLeaseTime'", TextView.class);
    target.ivContractStatus = Utils.findRequiredViewAsType(source, R.id.iv_contract_status, "field 'ivContractStatus'", ImageView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must also call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuildingContractViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.ivContractIcon = null;
    target.tvContractCustomer = null;
    target.tvLeaseArea = null;
    target.tvContractUnitPrice = null;
    target.tvLeaseTime = null;
    target.ivContractStatus = null;
  }
}
