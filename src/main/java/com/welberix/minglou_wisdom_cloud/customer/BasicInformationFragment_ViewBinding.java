/*
 * Binds BasicInformationFragment's recyclerViewTop to the view with id recycler_view_top, on top
 * of the base fragment bindings, and clears it on unbind.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadFragment_ViewBinding;
import com.welberix.minglou_wisdom_cloud.R;

public class BasicInformationFragment_ViewBinding extends BaseLoadFragment_ViewBinding {
  private BasicInformationFragment target;

  @UiThread
  public BasicInformationFragment_ViewBinding(BasicInformationFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this view or it is not a RecyclerView, so a mismatch shows up at
    // bind time.
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'recyclerViewTop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BasicInformationFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTop = null;

    super.unbind();
  }
}
