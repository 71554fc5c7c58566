/*
 * Butter Knife binding for the deposit holder: it finds the amount EditText and the unit TextView
 * in source, and attaches a debouncing click listener to the unit that calls onViewClicked. unbind
 * releases the fields and the listener.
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

public class ClausesSecurityDepositViewHolder_ViewBinding implements Unbinder {
  private ClausesSecurityDepositViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view after the target's fields are
   * nulled.
   */
  private View amountUnitClickView;

  @UiThread
  public ClausesSecurityDepositViewHolder_ViewBinding(final ClausesSecurityDepositViewHolder target, View source) {
    this.target = target;

    View view;
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_amount_unit, "field 'tvAmountUnit' and method 'onViewClicked'");
    target.tvAmountUnit = Utils.castView(view, R.id.tv_amount_unit, "field 'tvAmountUnit'", TextView.class);
    amountUnitClickView = view;
    // Debouncing drops rapid repeat taps, so a double tap opens one dialog.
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
    ClausesSecurityDepositViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;
    target.tvAmountUnit = null;

    amountUnitClickView.setOnClickListener(null);
    amountUnitClickView = null;
  }
}
