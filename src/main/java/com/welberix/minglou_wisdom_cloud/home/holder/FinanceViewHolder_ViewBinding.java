/*
 * Wires FinanceViewHolder's fifteen view fields to the views inside a row and releases them again.
 * The constructor looks up each id in source and stores the view in the holder: thirteen are cast
 * to TextView and the two overdue fields to CustomTextView. unbind clears the target and every
 * field, and it may run only once. The ids and types listed here must agree with the holder's
 * @BindView declarations and with the layout.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;

public class FinanceViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks bindings that are
   * already released.
   */
  private FinanceViewHolder target;

  @UiThread
  public FinanceViewHolder_ViewBinding(FinanceViewHolder target, View source) {
    this.target = target;

    target.tvManagementArea = Utils.findRequiredViewAsType(source, R.id.tvManagementArea, "field 'tvManagementArea'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tvExpenditure, "field 'tvExpenditure'", TextView.class);
    target.tvRentalPrice = Utils.findRequiredViewAsType(source, R.id.tvRentalPrice, "field 'tvRentalPrice'", TextView.class);
    target.tvRentalEfficiency = Utils.findRequiredViewAsType(source, R.id.tvRentalEfficiency, "field 'tvRentalEfficiency'", TextView.class);
    target.tvPaymentRate = Utils.findRequiredViewAsType(source, R.id.tvPaymentRate, "field 'tvPaymentRate'", TextView.class);
    // Looked up as CustomTextView, so the layout must declare these ids with that view class or
    // the lookup fails.
    target.tvOverdueTenants = Utils.findRequiredViewAsType(source, R.id.tvOverdueTenants, "field 'tvOverdueTenants'", CustomTextView.class);
    target.tvOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tvOverdueAmount, "field 'tvOverdueAmount'", CustomTextView.class);
    target.tvPendingRefund = Utils.findRequiredViewAsType(source, R.id.tvPendingRefund, "field 'tvPendingRefund'", TextView.class);
    target.tvMarginBalance = Utils.findRequiredViewAsType(source, R.id.tvMarginBalance, "field 'tvMarginBalance'", TextView.class);
    target.tvTheCompletionRate = Utils.findRequiredViewAsType(source, R.id.tvTheCompletionRate, "field 'tvTheCompletionRate'", TextView.class);
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tvCompleted, "field 'tvCompleted'", TextView.class);
    target.tvRevenueTarget = Utils.findRequiredViewAsType(source, R.id.tvRevenueTarget, "field 'tvRevenueTarget'", TextView.class);
    target.tvAnnualIncome = Utils.findRequiredViewAsType(source, R.id.tvAnnualIncome, "field 'tvAnnualIncome'", TextView.class);
    target.tvRentalMonth = Utils.findRequiredViewAsType(source, R.id.tvRentalMonth, "field 'tvRentalMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceViewHolder target = this.target;
    // A second call throws IllegalStateException, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views after release.
    target.tvManagementArea = null;
    target.tvIncome = null;
    target.tvExpenditure = null;
    target.tvRentalPrice = null;
    target.tvRentalEfficiency = null;
    target.tvPaymentRate = null;
    target.tvOverdueTenants = null;
    target.tvOverdueAmount = null;
    target.tvPendingRefund = null;
    target.tvMarginBalance = null;
    target.tvTheCompletionRate = null;
    target.tvCompleted = null;
    target.tvRevenueTarget = null;
    target.tvAnnualIncome = null;
    target.tvRentalMonth = null;
  }
}
