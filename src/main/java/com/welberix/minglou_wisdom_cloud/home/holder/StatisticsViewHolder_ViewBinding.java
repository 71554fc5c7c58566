/*
 * Connects a StatisticsViewHolder to the nine views of its row and releases them again. The
 * constructor makes a required lookup for each id and checks it against the class of the holder's
 * field, so a missing view or a view of another class fails there. unbind nulls every one of those
 * fields. The stored target guards against clearing twice.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;
import com.welberix.minglou_wisdom_cloud.widget.DemoGridView;

public class StatisticsViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs; null means the bindings are already cleared.
   */
  private StatisticsViewHolder target;

  @UiThread
  public StatisticsViewHolder_ViewBinding(StatisticsViewHolder target, View source) {
    this.target = target;

    target.tvManageAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_manage_area_title, "field 'tvManageAreaTitle'", TextView.class);
    target.tvListingsQuantity = Utils.findRequiredViewAsType(source, R.id.tv_listings_quantity, "field 'tvListingsQuantity'", TextView.class);
    // The expected class here is CustomTextView, the same type as the holder's field.
    target.tvManageArea = Utils.findRequiredViewAsType(source, R.id.tv_manage_area, "field 'tvManageArea'", CustomTextView.class);
    target.tvInvestmentAreaTips = Utils.findRequiredViewAsType(source, R.id.tv_investment_area_tips, "field 'tvInvestmentAreaTips'", TextView.class);
    target.tvInvestmentArea = Utils.findRequiredViewAsType(source, R.id.tv_investment_area, "field 'tvInvestmentArea'", CustomTextView.class);
    target.tvInvestmentListingsNumber = Utils.findRequiredViewAsType(source, R.id.tv_investment_listings_number, "field 'tvInvestmentListingsNumber'", TextView.class);
    target.tvInvestmentProportion = Utils.findRequiredViewAsType(source, R.id.tv_investment_proportion, "field 'tvInvestmentProportion'", TextView.class);
    // The nested list and the menu grid are type-checked as RecyclerView and DemoGridView, the
    // types bindTo and setTabViewData call into.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.gvItem = Utils.findRequiredViewAsType(source, R.id.gv_item, "field 'gvItem'", DemoGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled first, so a repeated call finds null and throws
    // IllegalStateException.
    StatisticsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the holder no longer refers to the row's views
    // after unbind.
    target.tvManageAreaTitle = null;
    target.tvListingsQuantity = null;
    target.tvManageArea = null;
    target.tvInvestmentAreaTips = null;
    target.tvInvestmentArea = null;
    target.tvInvestmentListingsNumber = null;
    target.tvInvestmentProportion = null;
    target.recyclerView = null;
    target.gvItem = null;
  }
}
