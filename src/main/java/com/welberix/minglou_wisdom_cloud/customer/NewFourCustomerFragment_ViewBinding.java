/*
 * Connects NewFourCustomerFragment's six view fields to views found by id under a root view.
 * Clicks on the contract-date and price-unit views are routed to the fragment's onViewClicked.
 * unbind reverses this: it clears the fragment's fields, removes both click listeners and drops
 * its own references.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class NewFourCustomerFragment_ViewBinding implements Unbinder {
  private NewFourCustomerFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View contractDateClick;
  private View priceUnitClick;

  @UiThread
  public NewFourCustomerFragment_ViewBinding(final NewFourCustomerFragment target, View source) {
    this.target = target;

    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // the layout. The view then serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_contract_date, "field 'tvContractDate' and method 'onViewClicked'");
    target.tvContractDate = Utils.castView(view, R.id.tv_contract_date, "field 'tvContractDate'", TextView.class);
    contractDateClick = view;
    // A DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // been handled, so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.tvAreaUnit = Utils.findRequiredViewAsType(source, R.id.tv_area_unit, "field 'tvAreaUnit'", TextView.class);
    target.etCurrentRent = Utils.findRequiredViewAsType(source, R.id.et_current_rent, "field 'etCurrentRent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_price_unit, "field 'tvPriceUnit' and method 'onViewClicked'");
    target.tvPriceUnit = Utils.castView(view, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    priceUnitClick = view;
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
    NewFourCustomerFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws this exception
    // rather than failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.tvContractDate = null;
    target.etArea = null;
    target.tvAreaUnit = null;
    target.etCurrentRent = null;
    target.tvPriceUnit = null;

    // The listeners are removed from the views as well as the fields, so the views no longer hold
    // references back to the fragment.
    contractDateClick.setOnClickListener(null);
    contractDateClick = null;
    priceUnitClick.setOnClickListener(null);
    priceUnitClick = null;
  }
}
