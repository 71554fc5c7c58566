/*
 * Finds the TextView for ClauseTabThreeViewHolder's add-clause label and clears the field on
 * unbind. No listeners are attached.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class ClauseTabThreeViewHolder_ViewBinding implements Unbinder {
  private ClauseTabThreeViewHolder target;

  @UiThread
  public ClauseTabThreeViewHolder_ViewBinding(ClauseTabThreeViewHolder target, View source) {
    this.target = target;

    // The lookup fails, with an error naming tvAddClause, if the id is missing or the view is not
    // a TextView.
    target.tvAddClause = Utils.findRequiredViewAsType(source, R.id.tv_add_clause, "field 'tvAddClause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClauseTabThreeViewHolder target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddClause = null;
  }
}
