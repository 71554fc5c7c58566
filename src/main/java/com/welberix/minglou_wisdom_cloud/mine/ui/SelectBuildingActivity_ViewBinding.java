/*
 * Binds SelectBuildingActivity's heading and right-hand text action, and routes clicks on that
 * action and on the back button to onViewClicked. The base load-activity binding's constructor
 * runs first, and its unbind runs last, after this class clears its own fields and detaches its
 * listeners. A second unbind call throws.
 */
package com.welberix.minglou_wisdom_cloud.mine.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class SelectBuildingActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private SelectBuildingActivity target;

  private View view2131297502;

  private View view2131296593;

  @UiThread
  public SelectBuildingActivity_ViewBinding(SelectBuildingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBuildingActivity_ViewBinding(final SelectBuildingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    // txtRight is both a field and a click source, so the raw view is fetched once, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button only needs a click listener; no activity field receives it.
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
    SelectBuildingActivity target = this.target;
    // Nulling target at the start makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.txtRight = null;

    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;

    // The base binding is released after this class's own bindings, the reverse of construction.
    super.unbind();
  }
}
