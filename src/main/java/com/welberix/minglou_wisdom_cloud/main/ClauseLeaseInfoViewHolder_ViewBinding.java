/*
 * Connects ClauseLeaseInfoViewHolder's twenty view fields to the views inside one lease-terms
 * item, and sends taps on ten of them to the holder's single onViewClicked method. The constructor
 * runs once per inflated item, with that item's root as source, and fills the holder's fields
 * before installing the listeners. unbind undoes both steps. The ten clickable views are also kept
 * in this object's own fields, because unbind still needs them to remove listeners after it has
 * cleared the holder's fields.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class ClauseLeaseInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ClauseLeaseInfoViewHolder target;

  /**
   * The clickable views are held here as well as in the holder, one per installed listener, so
   * unbind can reach them after the holder's fields are null.
   */
  private View startDateClickView;
  private View endDateClickView;
  private View rentCalculationMethodClickView;
  private View priceUnitSelectClickView;
  private View paymentTimeMethodClickView;
  private View billingTypeClickView;
  private View divisionMethodClickView;
  private View propertyCostsClickView;
  private View delClickView;
  private View propertyFeePriceUnitSelectClickView;

  @UiThread
  public ClauseLeaseInfoViewHolder_ViewBinding(final ClauseLeaseInfoViewHolder target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. It carries the lookup result through the
    // cast, the field store and the listener install before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType fails with an error naming the field if source has no view with this
    // id or the view is not of the requested type.
    target.tvTermsTitle = Utils.findRequiredViewAsType(source, R.id.tv_terms_title, "field 'tvTermsTitle'", TextView.class);
    target.layoutLeaseOne = Utils.findRequiredViewAsType(source, R.id.layout_lease_one, "field 'layoutLeaseOne'", LinearLayout.class);
    // Clickable views are looked up untyped first and then cast. This way a missing view's error
    // names both the field and the onViewClicked method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    startDateClickView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous tap has been
    // handled. A quick double tap on the start date therefore reaches onViewClicked once. The
    // tapped view itself is passed on, and it is the only argument the shared handler receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    endDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout containers are only looked up, never given listeners, so unbind only nulls them.
    target.layoutProperty = Utils.findRequiredViewAsType(source, R.id.layout_property, "field 'layoutProperty'", LinearLayout.class);
    target.layoutLeaseTwo = Utils.findRequiredViewAsType(source, R.id.layout_lease_two, "field 'layoutLeaseTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rent_calculation_method, "field 'tvRentCalculationMethod' and method 'onViewClicked'");
    target.tvRentCalculationMethod = Utils.castView(view, R.id.tv_rent_calculation_method, "field 'tvRentCalculationMethod'", TextView.class);
    rentCalculationMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields such as the unit price get no listener here. Any text handling for them has to
    // be set up by the holder itself.
    target.etUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_unit_price, "field 'etUnitPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_price_unit_select, "field 'tvPriceUnitSelect' and method 'onViewClicked'");
    target.tvPriceUnitSelect = Utils.castView(view, R.id.tv_price_unit_select, "field 'tvPriceUnitSelect'", TextView.class);
    priceUnitSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPaymentTime = Utils.findRequiredViewAsType(source, R.id.et_payment_time, "field 'etPaymentTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_payment_time_method, "field 'tvPaymentTimeMethod' and method 'onViewClicked'");
    target.tvPaymentTimeMethod = Utils.castView(view, R.id.tv_payment_time_method, "field 'tvPaymentTimeMethod'", TextView.class);
    paymentTimeMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billing_type, "field 'tvBillingType' and method 'onViewClicked'");
    target.tvBillingType = Utils.castView(view, R.id.tv_billing_type, "field 'tvBillingType'", TextView.class);
    billingTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYearNum = Utils.findRequiredViewAsType(source, R.id.et_year_num, "field 'etYearNum'", EditText.class);
    target.etPaymentCycle = Utils.findRequiredViewAsType(source, R.id.et_payment_cycle, "field 'etPaymentCycle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_division_method, "field 'tvDivisionMethod' and method 'onViewClicked'");
    target.tvDivisionMethod = Utils.castView(view, R.id.tv_division_method, "field 'tvDivisionMethod'", TextView.class);
    divisionMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_property_costs, "field 'tvPropertyCosts' and method 'onViewClicked'");
    target.tvPropertyCosts = Utils.castView(view, R.id.tv_property_costs, "field 'tvPropertyCosts'", TextView.class);
    propertyCostsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivDel is the only ImageView among the clickable views. castView fails if the layout gives
    // this id any other view type.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPropertyFeeUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_property_fee_unit_price, "field 'etPropertyFeeUnitPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_property_fee_price_unit_select, "field 'tvPropertyFeePriceUnitSelect' and method 'onViewClicked'");
    target.tvPropertyFeePriceUnitSelect = Utils.castView(view, R.id.tv_property_fee_price_unit_select, "field 'tvPropertyFeePriceUnitSelect'", TextView.class);
    propertyFeePriceUnitSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If it fails, the listeners above are already installed on their
    // views, but the constructor does not complete.
    target.layoutPropertyFee = Utils.findRequiredViewAsType(source, R.id.layout_property_fee, "field 'layoutPropertyFee'", LinearLayout.class);
  }

  /**
   * At most one call per binding is allowed: it clears the holder's fields first and then removes
   * the ten listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClauseLeaseInfoViewHolder target = this.target;
    // The holder is taken into a local and this.target is cleared before any other work, so a
    // repeated call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTermsTitle = null;
    target.layoutLeaseOne = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.layoutProperty = null;
    target.layoutLeaseTwo = null;
    target.tvRentCalculationMethod = null;
    target.etUnitPrice = null;
    target.tvPriceUnitSelect = null;
    target.etPaymentTime = null;
    target.tvPaymentTimeMethod = null;
    target.tvBillingType = null;
    target.etYearNum = null;
    target.etPaymentCycle = null;
    target.tvDivisionMethod = null;
    target.tvPropertyCosts = null;
    target.ivDel = null;
    target.etPropertyFeeUnitPrice = null;
    target.tvPropertyFeePriceUnitSelect = null;
    target.layoutPropertyFee = null;

    // Each listener is an anonymous class that holds target. Setting the listeners to null keeps
    // views that outlive this binding from holding on to the holder.
    startDateClickView.setOnClickListener(null);
    startDateClickView = null;
    endDateClickView.setOnClickListener(null);
    endDateClickView = null;
    rentCalculationMethodClickView.setOnClickListener(null);
    rentCalculationMethodClickView = null;
    priceUnitSelectClickView.setOnClickListener(null);
    priceUnitSelectClickView = null;
    paymentTimeMethodClickView.setOnClickListener(null);
    paymentTimeMethodClickView = null;
    billingTypeClickView.setOnClickListener(null);
    billingTypeClickView = null;
    divisionMethodClickView.setOnClickListener(null);
    divisionMethodClickView = null;
    propertyCostsClickView.setOnClickListener(null);
    propertyCostsClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
    propertyFeePriceUnitSelectClickView.setOnClickListener(null);
    propertyFeePriceUnitSelectClickView = null;
  }
}
