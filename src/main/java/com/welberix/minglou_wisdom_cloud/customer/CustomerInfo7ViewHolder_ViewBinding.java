/*
 * Assigns the four TextViews of CustomerInfo7ViewHolder from the inflated row, and unbind clears
 * them again. No click handlers are set up here, because the holder sets its phone listener itself
 * in bindTo. A second unbind throws IllegalStateException.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class CustomerInfo7ViewHolder_ViewBinding implements Unbinder {
  private CustomerInfo7ViewHolder target;

  @UiThread
  public CustomerInfo7ViewHolder_ViewBinding(CustomerInfo7ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a TextView.
    target.tvChannelParty = Utils.findRequiredViewAsType(source, R.id.tv_channel_party, "field 'tvChannelParty'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfo7ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannelParty = null;
    target.tvContact = null;
    target.tvContactPhone = null;
    target.tvReportTime = null;
  }
}
