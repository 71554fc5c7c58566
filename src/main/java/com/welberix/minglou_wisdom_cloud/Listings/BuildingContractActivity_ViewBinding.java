/*
 * Connects BuildingContractActivity to its layout on top of the base bindings: the constructor
 * finds the heading view and puts a debounced click listener on the back arrow that calls
 * onViewClicked. unbind clears these fields and the listener first, then lets the base class clear
 * its own.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class BuildingContractActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind throws IllegalStateException.
   */
  private BuildingContractActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivBack;

  @UiThread
  public BuildingContractActivity_ViewBinding(BuildingContractActivity target) {
    // With no view given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingContractActivity_ViewBinding(final BuildingContractActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BuildingContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;

    ivBack.setOnClickListener(null);
    ivBack = null;

    super.unbind();
  }
}
