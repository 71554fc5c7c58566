/*
 * Connects a WorkOrderViewHolder to the six count views of its row. The constructor makes a
 * required, type-checked lookup for each id and stores the result in the holder's field. unbind
 * nulls those fields, and it throws if the bindings were already cleared.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class WorkOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks bindings that are already
   * released.
   */
  private WorkOrderViewHolder target;

  @UiThread
  public WorkOrderViewHolder_ViewBinding(WorkOrderViewHolder target, View source) {
    this.target = target;

    // Each count field is checked as TextView, so a view of another class at one of these ids
    // fails when the row is bound.
    target.tvManagementArea = Utils.findRequiredViewAsType(source, R.id.tvManagementArea, "field 'tvManagementArea'", TextView.class);
    target.tvUntreated = Utils.findRequiredViewAsType(source, R.id.tvUntreated, "field 'tvUntreated'", TextView.class);
    target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tvOverdue, "field 'tvOverdue'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tvProcessing, "field 'tvProcessing'", TextView.class);
    target.tvFinished = Utils.findRequiredViewAsType(source, R.id.tvFinished, "field 'tvFinished'", TextView.class);
    target.tvClosed = Utils.findRequiredViewAsType(source, R.id.tvClosed, "field 'tvClosed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields are cleared, so a second unbind call throws and does
    // not clear twice.
    WorkOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManagementArea = null;
    target.tvUntreated = null;
    target.tvOverdue = null;
    target.tvProcessing = null;
    target.tvFinished = null;
    target.tvClosed = null;
  }
}
