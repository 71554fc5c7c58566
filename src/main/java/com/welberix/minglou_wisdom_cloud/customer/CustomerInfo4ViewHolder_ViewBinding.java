/*
 * Butter Knife binding that finds the RecyclerView with id recycler_view inside source and stores
 * it on the holder, failing at once if it is missing or of another type. unbind clears that field
 * and the stored target.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class CustomerInfo4ViewHolder_ViewBinding implements Unbinder {
  private CustomerInfo4ViewHolder target;

  @UiThread
  public CustomerInfo4ViewHolder_ViewBinding(CustomerInfo4ViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfo4ViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
