/*
 * Connects HomeFollowUpRecordActivity's bound fields and its click handler to views found under a
 * root view. The constructor looks up each required view by id, assigns it to the target's field
 * and routes clicks on the date chooser and the back button to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners and may run only once, since a second call
 * throws.
 */
package com.welberix.minglou_wisdom_cloud.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.ClearEditText;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class HomeFollowUpRecordActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private HomeFollowUpRecordActivity target;

  private View tvChooseDateView;

  private View ivBackView;

  @UiThread
  public HomeFollowUpRecordActivity_ViewBinding(HomeFollowUpRecordActivity target) {
    // The one-argument form searches the activity's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeFollowUpRecordActivity_ViewBinding(final HomeFollowUpRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // tv_choose_date is both a bound field and a click target, so its View is also kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    tvChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field, only a click handler, so keeping its View is what lets unbind detach
    // the listener.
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
  public void unbind() {
    HomeFollowUpRecordActivity target = this.target;
    // target also marks whether bindings are live: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.etSearch = null;
    target.tvDate = null;
    target.tvChooseDate = null;

    tvChooseDateView.setOnClickListener(null);
    tvChooseDateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Superclass bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
