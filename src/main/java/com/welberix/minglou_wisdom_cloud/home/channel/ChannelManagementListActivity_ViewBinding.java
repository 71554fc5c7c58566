/*
 * Connects ChannelManagementListActivity's annotated fields and its click handler to views in the
 * activity's layout. The constructor lets the base class bind first. It then looks up each
 * required id, assigns tvHeading, etSearch, ivRight and ivClear, and sends clicks on ivRight,
 * ivClear and iv_back to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing fields and listeners. It may run only once.
 */
package com.welberix.minglou_wisdom_cloud.home.channel;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class ChannelManagementListActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private ChannelManagementListActivity target;

  private View ivRightView;
  private View ivClearView;
  private View ivBackView;

  @UiThread
  public ChannelManagementListActivity_ViewBinding(ChannelManagementListActivity target) {
    // The one-argument form uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelManagementListActivity_ViewBinding(final ChannelManagementListActivity target,
      View source) {
    // The BaseLoadActivity bindings are set up before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open NewChannelActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field, only a click listener, so the view is kept here so that unbind can
    // detach the listener.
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
    ChannelManagementListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.etSearch = null;
    target.ivRight = null;
    target.ivClear = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base bindings are released after this class has released its own.
    super.unbind();
  }
}
