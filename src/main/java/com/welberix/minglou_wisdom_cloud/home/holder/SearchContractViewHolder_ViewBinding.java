/*
 * Connects a SearchContractViewHolder to the views of its row. The constructor finds each id in
 * the source view and assigns it to the holder field of the same name, and unbind later nulls
 * those fields and the stored target. Binding is one-shot: after unbind the object cannot be
 * reused, and a second unbind throws.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class SearchContractViewHolder_ViewBinding implements Unbinder {
  private SearchContractViewHolder target;

  @UiThread
  public SearchContractViewHolder_ViewBinding(SearchContractViewHolder target, View source) {
    this.target = target;

    // The divider is looked up without a type check, which matches the holder's plain View field.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Butter Knife throws with the quoted field name if this id is absent or the view found is not
    // a TextView.
    target.tvContractCustomer = Utils.findRequiredViewAsType(source, R.id.tv_contract_customer, "field 'tvContractCustomer'", TextView.class);
    target.tvContractState = Utils.findRequiredViewAsType(source, R.id.tv_contract_state, "field 'tvContractState'", TextView.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    target.tvLeaseArea = Utils.findRequiredViewAsType(source, R.id.tv_lease_area, "field 'tvLeaseArea'", TextView.class);
    target.tvValidPeriod = Utils.findRequiredViewAsType(source, R.id.tv_valid_period, "field 'tvValidPeriod'", TextView.class);
    target.tvSurrenderTime = Utils.findRequiredViewAsType(source, R.id.tv_surrender_time, "field 'tvSurrenderTime'", TextView.class);
    target.tvContractUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_contract_unit_price, "field 'tvContractUnitPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so that the stored target can be cleared before the holder fields are
    // nulled.
    SearchContractViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder keeps no reference to the row's views.
    target.viewLine = null;
    target.tvContractCustomer = null;
    target.tvContractState = null;
    target.tvSignDate = null;
    target.tvLeaseArea = null;
    target.tvValidPeriod = null;
    target.tvSurrenderTime = null;
    target.tvContractUnitPrice = null;
  }
}
