/*
 * Attaches the six TextView fields of CustomerInfo2ViewHolder to views found by id in the row
 * layout, and detaches them again. The constructor is marked for the UI thread and throws when an
 * id is missing or its view is not a TextView. unbind may run only once: it clears the stored
 * holder before nulling that holder's fields.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class CustomerInfo2ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind clears it, so a second call fails the null check.
   */
  private CustomerInfo2ViewHolder target;

  @UiThread
  public CustomerInfo2ViewHolder_ViewBinding(CustomerInfo2ViewHolder target, View source) {
    this.target = target;

    target.tvVisitingChannels = Utils.findRequiredViewAsType(source, R.id.tv_visiting_channels, "field 'tvVisitingChannels'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvPredictTime = Utils.findRequiredViewAsType(source, R.id.tv_predict_time, "field 'tvPredictTime'", TextView.class);
    target.tvVisitingTime = Utils.findRequiredViewAsType(source, R.id.tv_visiting_time, "field 'tvVisitingTime'", TextView.class);
    target.tvExpectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_expected_price, "field 'tvExpectedPrice'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfo2ViewHolder target = this.target;
    // A repeat call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVisitingChannels = null;
    target.tvIndustry = null;
    target.tvPredictTime = null;
    target.tvVisitingTime = null;
    target.tvExpectedPrice = null;
    target.tvCity = null;
  }
}
