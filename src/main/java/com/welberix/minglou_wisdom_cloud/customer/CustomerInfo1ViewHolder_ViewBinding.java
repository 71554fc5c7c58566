/*
 * Fills the four text fields of CustomerInfo1ViewHolder from the row layout and clears them on
 * unbind. Each lookup throws if its id is missing or its view is not a TextView, so the layout
 * must keep these ids. unbind drops the holder link first and throws if it is called a second
 * time.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class CustomerInfo1ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null state is what makes a repeat call throw.
   */
  private CustomerInfo1ViewHolder target;

  @UiThread
  public CustomerInfo1ViewHolder_ViewBinding(CustomerInfo1ViewHolder target, View source) {
    this.target = target;

    target.tvCustomerStatus = Utils.findRequiredViewAsType(source, R.id.tv_customer_status, "field 'tvCustomerStatus'", TextView.class);
    target.tvClinchRate = Utils.findRequiredViewAsType(source, R.id.tv_clinch_rate, "field 'tvClinchRate'", TextView.class);
    target.tvFollower = Utils.findRequiredViewAsType(source, R.id.tv_follower, "field 'tvFollower'", TextView.class);
    target.tvDemandArea = Utils.findRequiredViewAsType(source, R.id.tv_demand_area, "field 'tvDemandArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfo1ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerStatus = null;
    target.tvClinchRate = null;
    target.tvFollower = null;
    target.tvDemandArea = null;
  }
}
