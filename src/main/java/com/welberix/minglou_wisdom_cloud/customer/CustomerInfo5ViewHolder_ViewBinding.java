/*
 * Connects the four TextView fields of CustomerInfo5ViewHolder to their views by id, and releases
 * them again. Each lookup throws when an id is missing or its view is not a TextView. unbind
 * clears the stored holder before nulling the fields, so only the first call succeeds.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class CustomerInfo5ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private CustomerInfo5ViewHolder target;

  @UiThread
  public CustomerInfo5ViewHolder_ViewBinding(CustomerInfo5ViewHolder target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCurrentRent = Utils.findRequiredViewAsType(source, R.id.tv_current_rent, "field 'tvCurrentRent'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfo5ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvArea = null;
    target.tvCurrentRent = null;
    target.tvExpiryDate = null;
  }
}
