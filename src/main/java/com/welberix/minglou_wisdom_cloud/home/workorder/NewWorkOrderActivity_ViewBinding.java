/*
 * Binds NewWorkOrderActivity's view fields to layout views by id and sends clicks on the back
 * icon, Previous and Next Step to its onViewClicked through debouncing listeners. The one-argument
 * constructor searches the window's decor view. Required lookups throw when a view is absent or
 * has the wrong type. unbind clears those fields and listeners, and only one unbind is allowed.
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

public class NewWorkOrderActivity_ViewBinding implements Unbinder {
  private NewWorkOrderActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296593;
  private View view2131297161;
  private View view2131297143;

  @UiThread
  public NewWorkOrderActivity_ViewBinding(NewWorkOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWorkOrderActivity_ViewBinding(final NewWorkOrderActivity target, View source) {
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
    view2131297161 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another one,
    // on top of the Activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon gets only a click listener; the Activity has no field for it.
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
  @CallSuper
  public void unbind() {
    NewWorkOrderActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of nulling fields twice.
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

    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
