/*
 * Connects NewCustomerActivity's annotated fields and its onViewClicked handler to views in the
 * layout, and undoes that in unbind. Each required lookup fails with an exception if the id is
 * missing or the view has the wrong type. The three clickable views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.welberix.minglou_wisdom_cloud.customer;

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

public class NewCustomerActivity_ViewBinding implements Unbinder {
  private NewCustomerActivity target;

  private View view2131296593;

  private View view2131297412;

  private View view2131297423;

  @UiThread
  public NewCustomerActivity_ViewBinding(NewCustomerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCustomerActivity_ViewBinding(final NewCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.seekBar = Utils.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.ivSeekBar = Utils.findRequiredViewAsType(source, R.id.iv_seek_bar, "field 'ivSeekBar'", ImageView.class);
    target.viewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tvTabTwo'", TextView.class);
    target.tvTabThree = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tvTabThree'", TextView.class);
    target.tvTabFour = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tvTabFour'", TextView.class);
    target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.layout_seek_bar, "field 'layoutSeekBar'", ConstraintLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
    // The previous button is both a field and a click source, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    view2131297423 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on next does not
    // advance two steps or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field in the activity and is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called once only. A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the views be released with the activity.
    target.tvHeading = null;
    target.seekBar = null;
    target.ivSeekBar = null;
    target.viewProgress = null;
    target.tvTabOne = null;
    target.tvTabTwo = null;
    target.tvTabThree = null;
    target.tvTabFour = null;
    target.layoutSeekBar = null;
    target.customViewPager = null;
    target.tvPrevious = null;
    target.tvNextStep = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
