/*
 * Connects a SearchCustomerViewHolder to the views of its inflated row, and later lets them go.
 * The constructor looks up each id under the source view and assigns the result to the holder's
 * matching field. Each lookup is a required one, so a missing view fails there. Except viewLine,
 * each lookup is also checked against an expected class. unbind sets the same fields back to null,
 * and the stored target works as a guard, so the bindings can be cleared only once.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class SearchCustomerViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private SearchCustomerViewHolder target;

  @UiThread
  public SearchCustomerViewHolder_ViewBinding(SearchCustomerViewHolder target, View source) {
    this.target = target;

    // viewLine is looked up as a plain View because the holder only toggles its visibility; the
    // other fields are checked as TextView.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerStatus = Utils.findRequiredViewAsType(source, R.id.tv_customer_status, "field 'tvCustomerStatus'", TextView.class);
    target.tvFollowerName = Utils.findRequiredViewAsType(source, R.id.tv_follower_name, "field 'tvFollowerName'", TextView.class);
    target.tvFollowerTime = Utils.findRequiredViewAsType(source, R.id.tv_follower_time, "field 'tvFollowerTime'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvVisitChannelName = Utils.findRequiredViewAsType(source, R.id.tv_visit_channel_name, "field 'tvVisitChannelName'", TextView.class);
    target.tvIntentionalListings = Utils.findRequiredViewAsType(source, R.id.tv_intentional_listings, "field 'tvIntentionalListings'", TextView.class);
    target.tvAreaUnit = Utils.findRequiredViewAsType(source, R.id.tv_area_unit, "field 'tvAreaUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second call hits the null check and throws IllegalStateException.
    SearchCustomerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvCustomerName = null;
    target.tvCustomerStatus = null;
    target.tvFollowerName = null;
    target.tvFollowerTime = null;
    target.tvArea = null;
    target.tvVisitChannelName = null;
    target.tvIntentionalListings = null;
    target.tvAreaUnit = null;
  }
}
