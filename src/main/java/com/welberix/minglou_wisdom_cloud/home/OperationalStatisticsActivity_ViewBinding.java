/*
 * Wires OperationalStatisticsActivity to its layout using ButterKnife. The constructor finds the
 * heading text view and rvTop under the given root view after the base binding has run, and
 * attaches a debouncing click listener on iv_back that calls onViewClicked. unbind undoes this: it
 * clears both fields and the listener, then calls super.unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.welberix.minglou_wisdom_cloud.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class OperationalStatisticsActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private OperationalStatisticsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view2131296593;

  @UiThread
  public OperationalStatisticsActivity_ViewBinding(OperationalStatisticsActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationalStatisticsActivity_ViewBinding(final OperationalStatisticsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rvTop, "field 'rvTop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperationalStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.rvTop = null;

    view2131296593.setOnClickListener(null);
    view2131296593 = null;

    super.unbind();
  }
}
