/*
 * Connects the views of a contract-entry fragment's layout to that fragment's fields, and routes
 * clicks on eight views to its single onViewClicked handler. The constructor looks up each view by
 * id inside the source view, casts it to EditText or TextView, stores it on the fragment and
 * attaches a debouncing click listener. unbind reverses this by nulling the fragment's fields and
 * detaching every listener. The constructor must run before the fragment uses these fields, and
 * unbind works only once because a second call throws.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class NewOneContractFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; nulling it on unbind also marks the binding as
   * already cleared.
   */
  private NewOneContractFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can detach listeners; the sync button has no
   * fragment field, so viewBtSynchronizeBusinessInfo is its only reference.
   */
  private View viewTvFollower;
  private View viewTvSigningDate;
  private View viewTvStartDate;
  private View viewTvEndDate;
  private View viewTvTenantName;
  private View viewTvIndustry;
  private View viewTvSignatory;
  private View viewBtSynchronizeBusinessInfo;

  @UiThread
  public NewOneContractFragment_ViewBinding(final NewOneContractFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the fragment field, and
    // that same instance gets the listener. A missing id makes the lookup throw with the quoted
    // description, so a layout lacking any of these ids fails at bind time.
    View view;
    // Views without a click handler are looked up and cast in one call.
    target.etContractNo = Utils.findRequiredViewAsType(source, R.id.et_contract_no, "field 'etContractNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_follower, "field 'tvFollower' and method 'onViewClicked'");
    target.tvFollower = Utils.castView(view, R.id.tv_follower, "field 'tvFollower'", TextView.class);
    viewTvFollower = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once. The handler tells views apart by the clicked
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etLeaseArea = Utils.findRequiredViewAsType(source, R.id.et_lease_area, "field 'etLeaseArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_signing_date, "field 'tvSigningDate' and method 'onViewClicked'");
    target.tvSigningDate = Utils.castView(view, R.id.tv_signing_date, "field 'tvSigningDate'", TextView.class);
    viewTvSigningDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    viewTvStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    viewTvEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tenant_name, "field 'tvTenantName' and method 'onViewClicked'");
    target.tvTenantName = Utils.castView(view, R.id.tv_tenant_name, "field 'tvTenantName'", TextView.class);
    viewTvTenantName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onViewClicked'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    viewTvIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'etLegalPerson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_signatory, "field 'tvSignatory' and method 'onViewClicked'");
    target.tvSignatory = Utils.castView(view, R.id.tv_signatory, "field 'tvSignatory'", TextView.class);
    viewTvSignatory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the listener is bound here; no fragment field receives this button, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.bt_Synchronize_business_info, "method 'onViewClicked'");
    viewBtSynchronizeBusinessInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled next; clearing it first makes any later unbind
    // call throw instead of touching cleared state.
    NewOneContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContractNo = null;
    target.tvFollower = null;
    target.etLeaseArea = null;
    target.tvSigningDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvTenantName = null;
    target.tvIndustry = null;
    target.etLegalPerson = null;
    target.tvSignatory = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so views that
    // outlive the binding no longer keep the fragment reachable.
    viewTvFollower.setOnClickListener(null);
    viewTvFollower = null;
    viewTvSigningDate.setOnClickListener(null);
    viewTvSigningDate = null;
    viewTvStartDate.setOnClickListener(null);
    viewTvStartDate = null;
    viewTvEndDate.setOnClickListener(null);
    viewTvEndDate = null;
    viewTvTenantName.setOnClickListener(null);
    viewTvTenantName = null;
    viewTvIndustry.setOnClickListener(null);
    viewTvIndustry = null;
    viewTvSignatory.setOnClickListener(null);
    viewTvSignatory = null;
    viewBtSynchronizeBusinessInfo.setOnClickListener(null);
    viewBtSynchronizeBusinessInfo = null;
  }
}
