/*
 * Binds the views of a contract approval details screen to fields of its activity, and routes
 * clicks on seven of them to the activity's single onViewClicked handler. The constructor looks up
 * each view by id inside the source view and casts it to the field's type. It also keeps its own
 * reference to every clickable view, so that unbind can detach the listeners later. unbind must
 * run once, after binding: it nulls the activity's view fields and the kept click views, and a
 * second call throws.
 */
package com.welberix.minglou_wisdom_cloud.workbench.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContractApprovalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and cleared first in unbind, so a null
   * value marks the binding as already released.
   */
  private ContractApprovalDetailsActivity target;

  /**
   * Each of the seven ...View fields holds a clickable view so that unbind can clear its listener.
   * ivBackView is the only one with no matching field on the activity.
   */
  private View txtRightView;

  private View tvAddRemarkView;

  private View tvSeeMoreRemarkView;

  private View tvRefuseView;

  private View tvPassThroughView;

  private View tvRemarkView;

  private View ivBackView;

  @UiThread
  public ContractApprovalDetailsActivity_ViewBinding(
      ContractApprovalDetailsActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set.
    // Otherwise the required lookups in the other constructor fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractApprovalDetailsActivity_ViewBinding(
      final ContractApprovalDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type. The quoted description is used in that exception's message.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", 
        MediumBoldTextView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the activity
    // field and also kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks. A quick double tap, here or on another debounced view, therefore reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same onViewClicked, so the activity has to tell the
        // sources apart by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTenant = Utils.findRequiredViewAsType(source, R.id.tvTenant, "field 'tvTenant'", TextView.class);
    target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tvLegalPerson, "field 'tvLegalPerson'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tvIndustry, "field 'tvIndustry'", TextView.class);
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tvContractNo, "field 'tvContractNo'", TextView.class);
    target.tvFollower = Utils.findRequiredViewAsType(source, R.id.tvFollower, "field 'tvFollower'", TextView.class);
    target.tvFounder = Utils.findRequiredViewAsType(source, R.id.tvFounder, "field 'tvFounder'", TextView.class);
    target.tvLeaseArea = Utils.findRequiredViewAsType(source, R.id.tvLeaseArea, "field 'tvLeaseArea'", TextView.class);
    target.tvSigningDate = Utils.findRequiredViewAsType(source, R.id.tvSigningDate, "field 'tvSigningDate'", TextView.class);
    target.tvContractValidity = Utils.findRequiredViewAsType(source, R.id.tvContractValidity, "field 'tvContractValidity'", TextView.class);
    target.tvCancellationDate = Utils.findRequiredViewAsType(source, R.id.tvCancellationDate, "field 'tvCancellationDate'", TextView.class);
    target.ivListingsImg = Utils.findRequiredViewAsType(source, R.id.ivListingsImg, "field 'ivListingsImg'", RoundedImageView.class);
    target.tvListingsName = Utils.findRequiredViewAsType(source, R.id.tvListingsName, "field 'tvListingsName'", TextView.class);
    target.tvListingsLocation = Utils.findRequiredViewAsType(source, R.id.tvListingsLocation, "field 'tvListingsLocation'", TextView.class);
    target.rvListingInfo = Utils.findRequiredViewAsType(source, R.id.rvListingInfo, "field 'rvListingInfo'", RecyclerView.class);
    target.rvTerms = Utils.findRequiredViewAsType(source, R.id.rvTerms, "field 'rvTerms'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAddRemark, "field 'tvAddRemark' and method 'onViewClicked'");
    target.tvAddRemark = Utils.castView(view, R.id.tvAddRemark, "field 'tvAddRemark'", TextView.class);
    tvAddRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tvOperatorName, "field 'tvOperatorName'", TextView.class);
    target.tvRemarkTime = Utils.findRequiredViewAsType(source, R.id.tvRemarkTime, "field 'tvRemarkTime'", TextView.class);
    target.tvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tvRemarkContent, "field 'tvRemarkContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSeeMoreRemark, "field 'tvSeeMoreRemark' and method 'onViewClicked'");
    target.tvSeeMoreRemark = Utils.castView(view, R.id.tvSeeMoreRemark, "field 'tvSeeMoreRemark'", TextView.class);
    tvSeeMoreRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llListingsInfo = Utils.findRequiredViewAsType(source, R.id.llListingsInfo, "field 'llListingsInfo'", LinearLayout.class);
    target.llClosurePass = Utils.findRequiredViewAsType(source, R.id.llClosurePass, "field 'llClosurePass'", LinearLayout.class);
    target.llAddRemark = Utils.findRequiredViewAsType(source, R.id.llAddRemark, "field 'llAddRemark'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.ivRemark, "field 'ivRemark'", ImageView.class);
    target.rvCurrentApprovalProcess = Utils.findRequiredViewAsType(source, R.id.rvCurrentApprovalProcess, "field 'rvCurrentApprovalProcess'", RecyclerView.class);
    target.rvHistoricalApprovalProcess = Utils.findRequiredViewAsType(source, R.id.rvHistoricalApprovalProcess, "field 'rvHistoricalApprovalProcess'", RecyclerView.class);
    target.ivCurrentApprovalProcess = Utils.findRequiredViewAsType(source, R.id.ivCurrentApprovalProcess, "field 'ivCurrentApprovalProcess'", ImageView.class);
    target.ivHistoricalApprovalProcess = Utils.findRequiredViewAsType(source, R.id.ivHistoricalApprovalProcess, "field 'ivHistoricalApprovalProcess'", ImageView.class);
    target.tvApprovalType = Utils.findRequiredViewAsType(source, R.id.tvApprovalType, "field 'tvApprovalType'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
    target.tvSubmitter = Utils.findRequiredViewAsType(source, R.id.tvSubmitter, "field 'tvSubmitter'", TextView.class);
    target.tvTheStartingTime = Utils.findRequiredViewAsType(source, R.id.tvTheStartingTime, "field 'tvTheStartingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRefuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPassThrough, "field 'tvPassThrough' and method 'onViewClicked'");
    target.tvPassThrough = Utils.castView(view, R.id.tvPassThrough, "field 'tvPassThrough'", TextView.class);
    tvPassThroughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRemark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = Utils.castView(view, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
    // iv_back is bound only for its click listener; no activity field receives it.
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
    // The target is copied and then cleared before anything else. A repeated unbind therefore hits
    // the null check and throws instead of clearing twice.
    ContractApprovalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity reads null, so activity code running
    // after unbind must not touch these views.
    target.tvHeading = null;
    target.txtRight = null;
    target.tvTenant = null;
    target.tvLegalPerson = null;
    target.tvIndustry = null;
    target.tvContractNo = null;
    target.tvFollower = null;
    target.tvFounder = null;
    target.tvLeaseArea = null;
    target.tvSigningDate = null;
    target.tvContractValidity = null;
    target.tvCancellationDate = null;
    target.ivListingsImg = null;
    target.tvListingsName = null;
    target.tvListingsLocation = null;
    target.rvListingInfo = null;
    target.rvTerms = null;
    target.tvAddRemark = null;
    target.tvOperatorName = null;
    target.tvRemarkTime = null;
    target.tvRemarkContent = null;
    target.tvSeeMoreRemark = null;
    target.llListingsInfo = null;
    target.llClosurePass = null;
    target.llAddRemark = null;
    target.llRemark = null;
    target.tvStatus = null;
    target.refreshLayout = null;
    target.ivRemark = null;
    target.rvCurrentApprovalProcess = null;
    target.rvHistoricalApprovalProcess = null;
    target.ivCurrentApprovalProcess = null;
    target.ivHistoricalApprovalProcess = null;
    target.tvApprovalType = null;
    target.tvBusinessType = null;
    target.tvSubmitter = null;
    target.tvTheStartingTime = null;
    target.tvRefuse = null;
    target.tvPassThrough = null;
    target.tvRemark = null;
    target.vBottom = null;

    // The anonymous listeners capture the activity. Removing them stops the views from holding a
    // reference to it once the binding is released.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    tvAddRemarkView.setOnClickListener(null);
    tvAddRemarkView = null;
    tvSeeMoreRemarkView.setOnClickListener(null);
    tvSeeMoreRemarkView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvPassThroughView.setOnClickListener(null);
    tvPassThroughView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
