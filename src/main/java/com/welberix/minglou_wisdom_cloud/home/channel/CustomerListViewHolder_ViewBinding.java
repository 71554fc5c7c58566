/*
 * Binds the views of one customer list row to the fields of CustomerListViewHolder. The
 * constructor looks up each view by id inside the given source view and stores it in the holder.
 * unbind later sets those same fields back to null. The constructor must run before unbind, and a
 * binding can be cleared only once.
 */
package com.welberix.minglou_wisdom_cloud.home.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class CustomerListViewHolder_ViewBinding implements Unbinder {
  private CustomerListViewHolder target;

  @UiThread
  public CustomerListViewHolder_ViewBinding(CustomerListViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws, with a message naming the field, when the id is not found under
    // source. The lookups after it also check that the view found has the given class.
    target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
    target.tvRealEstateName = Utils.findRequiredViewAsType(source, R.id.tvRealEstateName, "field 'tvRealEstateName'", MediumBoldTextView.class);
    target.tvTouch = Utils.findRequiredViewAsType(source, R.id.tvTouch, "field 'tvTouch'", TextView.class);
    target.tvChannelContact = Utils.findRequiredViewAsType(source, R.id.tvChannelContact, "field 'tvChannelContact'", TextView.class);
    target.tvSigningTime = Utils.findRequiredViewAsType(source, R.id.tvSigningTime, "field 'tvSigningTime'", TextView.class);
    target.tvDemandArea = Utils.findRequiredViewAsType(source, R.id.tvDemandArea, "field 'tvDemandArea'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListViewHolder target = this.target;
    // After the first unbind the stored target is null, so a second call ends here with an
    // exception and no fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPlaceholder = null;
    target.tvRealEstateName = null;
    target.tvTouch = null;
    target.tvChannelContact = null;
    target.tvSigningTime = null;
    target.tvDemandArea = null;
    target.tvBudget = null;
  }
}
