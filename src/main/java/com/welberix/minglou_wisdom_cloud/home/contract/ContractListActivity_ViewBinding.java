/*
 * Connects ContractListActivity's heading, search box, tab list and icon fields to views in its
 * layout, and routes taps on the right icon, the more icon and the back icon to the activity's
 * onViewClicked. The constructor binds the base class's views first through super, then fills this
 * class's fields. unbind reverses that order: it clears this class's fields and listeners, then
 * calls super.unbind. Both run on the UI thread, and unbind may be called only once.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.ClearEditText;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class ContractListActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private ContractListActivity target;

  private View viewIvRight;

  private View viewIvContractMore;

  private View viewIvBack;

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity target) {
    // With no explicit source, the window's decor view is searched, so any view in the activity's
    // whole window can be matched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Kept here so unbind can still detach the listener after the activity's own field is cleared.
    viewIvRight = view;
    // Passes the tapped view through, so one onViewClicked handler serves all three icons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContractSearch = Utils.findRequiredViewAsType(source, R.id.etContractSearch, "field 'etContractSearch'", ClearEditText.class);
    target.rvContractTab = Utils.findRequiredViewAsType(source, R.id.rvContractTab, "field 'rvContractTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivContractMore, "field 'ivContractMore' and method 'onViewClicked'");
    target.ivContractMore = Utils.castView(view, R.id.ivContractMore, "field 'ivContractMore'", ImageView.class);
    viewIvContractMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon has no field on the activity, only a click binding, so this private reference
    // is the only one kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else is cleared, so a second unbind hits the exception above instead
    // of clearing twice.
    this.target = null;

    target.tvHeading = null;
    target.ivRight = null;
    target.etContractSearch = null;
    target.rvContractTab = null;
    target.ivContractMore = null;

    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvContractMore.setOnClickListener(null);
    viewIvContractMore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    super.unbind();
  }
}
