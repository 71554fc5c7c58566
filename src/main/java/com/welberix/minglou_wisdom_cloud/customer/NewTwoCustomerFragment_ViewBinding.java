/*
 * Wires the fragment's recyclerView field to the view with id recycler_view under source through
 * Butter Knife, and throws if that view is absent or not a RecyclerView.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class NewTwoCustomerFragment_ViewBinding implements Unbinder {
  private NewTwoCustomerFragment target;

  @UiThread
  public NewTwoCustomerFragment_ViewBinding(NewTwoCustomerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTwoCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the field makes any later unbind hit the exception above, so
    // the binding is released exactly once.
    this.target = null;

    target.recyclerView = null;
  }
}
