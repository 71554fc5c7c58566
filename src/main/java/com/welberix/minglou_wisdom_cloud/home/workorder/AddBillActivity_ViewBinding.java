/*
 * Connects AddBillActivity to its layout. The constructor finds each view by id under a source
 * view, casts it to the field's type and stores it on the activity; if an id is missing it fails
 * and names the field. The previous, next and back views get debouncing click listeners that all
 * call onViewClicked, which switches on the view id. unbind undoes this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.util.CustomViewPager;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class AddBillActivity_ViewBinding implements Unbinder {
  private AddBillActivity target;

  private View tvPreviousView;
  private View tvNextStepView;
  private View ivBackView;

  @UiThread
  public AddBillActivity_ViewBinding(AddBillActivity target) {
    // Searches from the window's decor view, so this works only once the activity's content layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBillActivity_ViewBinding(final AddBillActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.seekBar = Utils.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.ivSeekBar = Utils.findRequiredViewAsType(source, R.id.iv_seek_bar, "field 'ivSeekBar'", ImageView.class);
    target.viewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    target.tvTabFour = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tvTabFour'", TextView.class);
    target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.layout_seek_bar, "field 'layoutSeekBar'", ConstraintLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvPrevious, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tvPrevious, "field 'tvPrevious'", TextView.class);
    // The view is kept in its own field so unbind can remove its listener after the activity's
    // field has been cleared.
    tvPreviousView = view;
    // Debouncing lets only one of several near-simultaneous taps reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBillActivity target = this.target;
    // Because target is cleared first, a second call fails here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.seekBar = null;
    target.ivSeekBar = null;
    target.viewProgress = null;
    target.tvTabOne = null;
    target.tvTabFour = null;
    target.layoutSeekBar = null;
    target.customViewPager = null;
    target.tvPrevious = null;
    target.tvNextStep = null;

    // Removing the listeners lets the views drop the listeners that hold the target activity.
    tvPreviousView.setOnClickListener(null);
    tvPreviousView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
