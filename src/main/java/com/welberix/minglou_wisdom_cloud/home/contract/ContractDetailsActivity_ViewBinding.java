/*
 * Binds the views of ContractDetailsActivity's layout to its fields and sends clicks on six views
 * to its onViewClicked(View), then undoes both in unbind. The constructor looks up each required
 * id under the given root, casts it to the field's type and stores it on the target. Clickable
 * views are also kept in this object's own fields so that unbind can still reach them to remove
 * their listeners. unbind works once per binding: the second call throws because target has
 * already been cleared.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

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

public class ContractDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here is the marker that unbind has already run.
   */
  private ContractDetailsActivity target;

  /**
   * Kept apart from the target's fields so unbind can detach the listener. For iv_back, tvDelete
   * and tvEdit these fields are the only reference this class has, since those views have no field
   * on the activity.
   */
  private View txtRightView;

  private View tvAddRemarkView;

  private View tvSeeMoreRemarkView;

  private View ivBackView;

  private View tvDeleteView;

  private View tvEditView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content must already be set, or the required lookups fail.
   */
  @UiThread
  public ContractDetailsActivity_ViewBinding(ContractDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDetailsActivity_ViewBinding(final ContractDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it, remember it
    // and attach the listener.
    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    // The description names both the field and the method, so if the id is missing, ButterKnife's
    // exception says which binding needed it.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    // castView throws if the view found under txt_right is not a TextView, rather than storing a
    // wrong type.
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first one has
    // been handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, so the activity has to tell them apart
        // by view id.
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
    // Bound as plain View with no cast, so any view type under these ids is accepted.
    target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
    target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
    target.llListingsInfo = Utils.findRequiredViewAsType(source, R.id.llListingsInfo, "field 'llListingsInfo'", LinearLayout.class);
    target.llDeleteEdit = Utils.findRequiredViewAsType(source, R.id.llDeleteEdit, "field 'llDeleteEdit'", LinearLayout.class);
    target.llAddRemark = Utils.findRequiredViewAsType(source, R.id.llAddRemark, "field 'llAddRemark'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.ivRemark, "field 'ivRemark'", ImageView.class);
    // Only a click is bound here; iv_back is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "method 'onViewClicked'");
    tvEditView = view;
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
    // Copied to a local before clearing, so the rest of unbind still reaches the activity after
    // this.target is null.
    ContractDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so they are not used
    // or held after unbind.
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
    target.vPlaceholder = null;
    target.vBottom = null;
    target.llListingsInfo = null;
    target.llDeleteEdit = null;
    target.llAddRemark = null;
    target.llRemark = null;
    target.tvStatus = null;
    target.refreshLayout = null;
    target.ivRemark = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // activity. Each view is then released from this object.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    tvAddRemarkView.setOnClickListener(null);
    tvAddRemarkView = null;
    tvSeeMoreRemarkView.setOnClickListener(null);
    tvSeeMoreRemarkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
