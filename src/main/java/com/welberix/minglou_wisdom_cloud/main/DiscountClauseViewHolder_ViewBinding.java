/*
 * Connects a DiscountClauseViewHolder to the views of its item layout. The constructor looks up
 * each id in source and stores the view in one of the holder's fields. It also sends clicks on the
 * delete icon, start time, end time and rent period views to the holder's onViewClicked. Those
 * four clickable views are also kept here so that unbind can detach their listeners. The
 * constructor runs on the UI thread, and unbind may be called once afterwards; a second call
 * throws.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class DiscountClauseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DiscountClauseViewHolder target;

  /**
   * Kept only so unbind can remove the listener. The holder has no field for the delete icon, so
   * this is the only reference to it.
   */
  private View delClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View periodInRentClickView;

  @UiThread
  public DiscountClauseViewHolder_ViewBinding(final DiscountClauseViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and its message names the field
    // or method. A layout that lacks iv_del therefore fails while the holder is being built, not
    // when the view is first used.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    delClickView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOfferType = Utils.findRequiredViewAsType(source, R.id.tv_offer_type, "field 'tvOfferType'", TextView.class);
    target.layoutFreeRent = Utils.findRequiredViewAsType(source, R.id.layout_free_rent, "field 'layoutFreeRent'", LinearLayout.class);
    // tv_start_time is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_period_in_rent, "field 'tvPeriodInRent' and method 'onViewClicked'");
    target.tvPeriodInRent = Utils.castView(view, R.id.tv_period_in_rent, "field 'tvPeriodInRent'", TextView.class);
    periodInRentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are only assigned to fields; none of them gets a click listener.
    target.layoutPeriod = Utils.findRequiredViewAsType(source, R.id.layout_period, "field 'layoutPeriod'", LinearLayout.class);
    target.etStartPeriod = Utils.findRequiredViewAsType(source, R.id.et_start_period, "field 'etStartPeriod'", EditText.class);
    target.etPeriodLength = Utils.findRequiredViewAsType(source, R.id.et_period_length, "field 'etPeriodLength'", EditText.class);
    target.layoutOfferValue = Utils.findRequiredViewAsType(source, R.id.layout_offer_value, "field 'layoutOfferValue'", LinearLayout.class);
    target.tvOfferValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_offer_value_title, "field 'tvOfferValueTitle'", TextView.class);
    target.etOfferValue = Utils.findRequiredViewAsType(source, R.id.et_offer_value, "field 'etOfferValue'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountClauseViewHolder target = this.target;
    // Copying target into a local and then nulling the field makes a second unbind throw here
    // before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOfferType = null;
    target.layoutFreeRent = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvPeriodInRent = null;
    target.layoutPeriod = null;
    target.etStartPeriod = null;
    target.etPeriodLength = null;
    target.layoutOfferValue = null;
    target.tvOfferValueTitle = null;
    target.etOfferValue = null;
    target.etRemark = null;

    // Removing each listener drops the anonymous class that captures target, so the four views no
    // longer keep the holder reachable.
    delClickView.setOnClickListener(null);
    delClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    periodInRentClickView.setOnClickListener(null);
    periodInRentClickView = null;
  }
}
