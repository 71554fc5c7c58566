/*
 * Wires the fragment's address, minimum-price and maximum-price inputs and its price-unit label to
 * views found under a root view, and routes clicks on the label to the fragment's onViewClicked.
 * The constructor does the binding, and unbind undoes it by clearing those fields and detaching
 * the listener. Calling unbind a second time throws.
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

public class NewThreeCustomerFragment_ViewBinding implements Unbinder {
  private NewThreeCustomerFragment target;

  /**
   * Holds the label separately so unbind can still detach its click listener after the target
   * reference has been cleared.
   */
  private View tvPriceUnitView;

  @UiThread
  public NewThreeCustomerFragment_ViewBinding(final NewThreeCustomerFragment target, View source) {
    this.target = target;

    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    View view;
    // The description string ends up in the exception thrown when the id is absent from the source
    // layout; castView reports a wrong view type the same way.
    view = Utils.findRequiredView(source, R.id.tv_price_unit, "field 'tvPriceUnit' and method 'onViewClicked'");
    target.tvPriceUnit = Utils.castView(view, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    tvPriceUnitView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewThreeCustomerFragment target = this.target;
    // Clearing target first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.tvPriceUnit = null;

    tvPriceUnitView.setOnClickListener(null);
    tvPriceUnitView = null;
  }
}
