/*
 * Wires RealEstateDetailActivity's fields to the views of its layout using ButterKnife. It routes
 * eight clickable views to the activity's single onViewClicked method. The constructor resolves
 * each view under the root view, cast to the field's type. It keeps every clickable view in a
 * private field so unbind can later detach its listener. Four of those clickable views are also
 * activity fields, and the other four are kept only here. unbind nulls each activity field, then
 * clears each listener and reference, and refuses to run twice.
 */
package com.welberix.minglou_wisdom_cloud.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.ClearEditText;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.DemoGridView;

/**
 * Implements Unbinder directly, with no base binding, so the constructor and unbind do all the
 * work themselves.
 */
public class RealEstateDetailActivity_ViewBinding implements Unbinder {
  private RealEstateDetailActivity target;

  /**
   * Each of these eight View fields holds one clickable view set in the constructor; unbind uses
   * them to remove the listeners.
   */
  private View view2131297336;

  private View view2131297334;

  private View view2131297453;

  private View view2131297030;

  private View view2131296593;

  private View view2131296604;

  private View view2131296674;

  private View view2131297521;

  @UiThread
  public RealEstateDetailActivity_ViewBinding(RealEstateDetailActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealEstateDetailActivity_ViewBinding(final RealEstateDetailActivity target, View source) {
    // target is stored first; unbind relies on it being non-null to tell whether the bindings are
    // still live.
    this.target = target;

    View view;
    // Each plain field is looked up and cast in one step; a required view that is missing or of
    // another type fails here, while the screen is built.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.tvTabOnly = Utils.findRequiredViewAsType(source, R.id.tv_tab_only, "field 'tvTabOnly'", TextView.class);
    target.tvTabOnlyNum = Utils.findRequiredViewAsType(source, R.id.tv_tab_only_num, "field 'tvTabOnlyNum'", TextView.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    target.tvManagementArea = Utils.findRequiredViewAsType(source, R.id.tv_management_area, "field 'tvManagementArea'", TextView.class);
    target.tvLeaseArea = Utils.findRequiredViewAsType(source, R.id.tv_lease_area, "field 'tvLeaseArea'", TextView.class);
    target.tvInvestmentArea = Utils.findRequiredViewAsType(source, R.id.tv_investment_area, "field 'tvInvestmentArea'", TextView.class);
    target.tvAverageRent = Utils.findRequiredViewAsType(source, R.id.tv_average_rent, "field 'tvAverageRent'", TextView.class);
    target.tvCompletionRate = Utils.findRequiredViewAsType(source, R.id.tv_completion_rate, "field 'tvCompletionRate'", TextView.class);
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'ivLook'", ImageView.class);
    target.tvFilter1 = Utils.findRequiredViewAsType(source, R.id.tv_filter_1, "field 'tvFilter1'", TextView.class);
    target.gvIndustry = Utils.findRequiredViewAsType(source, R.id.gv_industry, "field 'gvIndustry'", DemoGridView.class);
    target.tvFilter2 = Utils.findRequiredViewAsType(source, R.id.tv_filter_2, "field 'tvFilter2'", TextView.class);
    target.gvMerchants = Utils.findRequiredViewAsType(source, R.id.gv_merchants, "field 'gvMerchants'", DemoGridView.class);
    target.tvFilter3 = Utils.findRequiredViewAsType(source, R.id.tv_filter_3, "field 'tvFilter3'", TextView.class);
    target.gvVacant = Utils.findRequiredViewAsType(source, R.id.gv_vacant, "field 'gvVacant'", DemoGridView.class);
    target.gvExpirationScreening = Utils.findRequiredViewAsType(source, R.id.gv_expiration_screening, "field 'gvExpirationScreening'", DemoGridView.class);
    target.tvFilter4 = Utils.findRequiredViewAsType(source, R.id.tv_filter_4, "field 'tvFilter4'", TextView.class);
    target.etMinArea = Utils.findRequiredViewAsType(source, R.id.et_min_area, "field 'etMinArea'", EditText.class);
    target.etMaxArea = Utils.findRequiredViewAsType(source, R.id.et_max_area, "field 'etMaxArea'", EditText.class);
    // For views that are both a field and a click target, the view is found once, castView assigns
    // it to the field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_follow_up_start_time, "field 'tvFollowUpStartTime' and method 'onViewClicked'");
    target.tvFollowUpStartTime = Utils.castView(view, R.id.tv_follow_up_start_time, "field 'tvFollowUpStartTime'", TextView.class);
    view2131297336 = view;
    // The debouncing listener suppresses a second click arriving before the first is handled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same onViewClicked with the clicked view, so the activity
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_up_end_time, "field 'tvFollowUpEndTime' and method 'onViewClicked'");
    target.tvFollowUpEndTime = Utils.castView(view, R.id.tv_follow_up_end_time, "field 'tvFollowUpEndTime'", TextView.class);
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutDialog is bound as a plain field between the click targets; it gets no listener.
    target.layoutDialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'layoutDialog'", LinearLayout.class);
    // The remaining four click targets have no activity field; their only reference is the private
    // View kept here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tab_only, "method 'onViewClicked'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bottom, "method 'onViewClicked'");
    view2131297521 = view;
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
    RealEstateDetailActivity target = this.target;
    // Guards against a second call; target is nulled right after, so only the first call gets past
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, so the activity holds no view
    // references after unbinding.
    target.etSearch = null;
    target.coordinatorLayout = null;
    target.toolbarLayout = null;
    target.recyclerViewTop = null;
    target.tvTabOnly = null;
    target.tvTabOnlyNum = null;
    target.recyclerViewContent = null;
    target.tvBuildingName = null;
    target.tvManagementArea = null;
    target.tvLeaseArea = null;
    target.tvInvestmentArea = null;
    target.tvAverageRent = null;
    target.tvCompletionRate = null;
    target.ivLook = null;
    target.tvFilter1 = null;
    target.gvIndustry = null;
    target.tvFilter2 = null;
    target.gvMerchants = null;
    target.tvFilter3 = null;
    target.gvVacant = null;
    target.gvExpirationScreening = null;
    target.tvFilter4 = null;
    target.etMinArea = null;
    target.etMaxArea = null;
    target.tvFollowUpStartTime = null;
    target.tvFollowUpEndTime = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.layoutDialog = null;

    // Each listener is removed before its reference is dropped, so no view can still call back
    // into the cleared target.
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
  }
}
