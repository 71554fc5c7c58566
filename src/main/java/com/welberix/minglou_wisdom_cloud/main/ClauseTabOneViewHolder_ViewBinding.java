/*
 * Finds the divider view for ClauseTabOneViewHolder and clears it again on unbind. This binding
 * installs no click listeners.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class ClauseTabOneViewHolder_ViewBinding implements Unbinder {
  private ClauseTabOneViewHolder target;

  @UiThread
  public ClauseTabOneViewHolder_ViewBinding(ClauseTabOneViewHolder target, View source) {
    this.target = target;

    // The field is a plain View, so no cast is made. The lookup still fails if source has no
    // view_line.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClauseTabOneViewHolder target = this.target;
    // After the first unbind, target is null, so calling unbind again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
  }
}
