/*
 * Binds CustomerActivity's annotated fields and click handlers to views found under a root view.
 * The constructor looks up each required view, assigns it to the activity, and routes clicks on
 * the five clickable views to onViewClicked. unbind reverses this and may run only once.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.ClearEditText;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class CustomerActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private CustomerActivity target;

  /**
   * These references are kept so unbind can remove the click listeners.
   */
  private View etCustomerSearchView;
  private View ivBackView;
  private View ivRightView;
  private View ivRight2View;
  private View ivFollowMoreView;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    View view;
    // et_customer_search is bound both as a field and as a click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_customer_search, "field 'etCustomerSearch' and method 'onViewClicked'");
    target.etCustomerSearch = Utils.castView(view, R.id.et_customer_search, "field 'etCustomerSearch'", ClearEditText.class);
    etCustomerSearchView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that come too quickly after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewFollow = Utils.findRequiredViewAsType(source, R.id.recycler_view_follow, "field 'recyclerViewFollow'", RecyclerView.class);
    target.recyclerViewClientStatus = Utils.findRequiredViewAsType(source, R.id.recycler_view_client_status, "field 'recyclerViewClientStatus'", RecyclerView.class);
    target.layout_toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layout_toolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right2, "method 'onViewClicked'");
    ivRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow_more, "method 'onViewClicked'");
    ivFollowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerActivity target = this.target;
    // target is set to null below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.etCustomerSearch = null;
    target.recyclerViewFollow = null;
    target.recyclerViewClientStatus = null;
    target.layout_toolbar = null;

    // Removing the listeners means the views no longer keep references back to the activity.
    etCustomerSearchView.setOnClickListener(null);
    etCustomerSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivRight2View.setOnClickListener(null);
    ivRight2View = null;
    ivFollowMoreView.setOnClickListener(null);
    ivFollowMoreView = null;

    // The base class's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
