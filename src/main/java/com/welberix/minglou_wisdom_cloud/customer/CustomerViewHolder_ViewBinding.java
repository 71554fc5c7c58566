/*
 * Finds the thirteen views a CustomerViewHolder displays in its row layout and assigns them to the
 * holder's fields. unbind clears them again. No click listeners are attached here, so the
 * binding's only state is the holder reference.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class CustomerViewHolder_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind, which uses null to reject a second call.
   */
  private CustomerViewHolder target;

  @UiThread
  public CustomerViewHolder_ViewBinding(CustomerViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing id or wrong view type throws with a message
    // naming that field, and later fields stay unassigned.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerStatus = Utils.findRequiredViewAsType(source, R.id.tv_customer_status, "field 'tvCustomerStatus'", TextView.class);
    target.tvFollowerName = Utils.findRequiredViewAsType(source, R.id.tv_follower_name, "field 'tvFollowerName'", TextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    target.tvDemandArea = Utils.findRequiredViewAsType(source, R.id.tv_demand_area, "field 'tvDemandArea'", TextView.class);
    target.tvVisitChannelName = Utils.findRequiredViewAsType(source, R.id.tv_visit_channel_name, "field 'tvVisitChannelName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.tvClinchRate = Utils.findRequiredViewAsType(source, R.id.tv_clinch_rate, "field 'tvClinchRate'", TextView.class);
    target.tvPredictTime = Utils.findRequiredViewAsType(source, R.id.tv_predict_time, "field 'tvPredictTime'", TextView.class);
    target.tvRemarkTime = Utils.findRequiredViewAsType(source, R.id.tv_remark_time, "field 'tvRemarkTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The cast is checked, so layout_remark must be a LinearLayout in the row layout.
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Set to null before the fields are cleared, so any later unbind throws.
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row's views.
    target.tvCustomerName = null;
    target.tvCustomerStatus = null;
    target.tvFollowerName = null;
    target.tvVisitTime = null;
    target.tvDemandArea = null;
    target.tvVisitChannelName = null;
    target.tvIndustry = null;
    target.tvLinkman = null;
    target.tvClinchRate = null;
    target.tvPredictTime = null;
    target.tvRemarkTime = null;
    target.tvRemark = null;
    target.layoutRemark = null;
  }
}
