/*
 * Connects a MerchantsViewHolder to the text views of its card. The constructor finds each id
 * inside the source view and assigns it to the holder field of the same name, as the holder's
 * @BindView annotations declare. unbind reverses this once by nulling the fields and the stored
 * target, and a second call throws. The holder's bindTo reads these fields, so it works only
 * between construction and unbind.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class MerchantsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; after that, null marks the binding as
   * cleared.
   */
  private MerchantsViewHolder target;

  @UiThread
  public MerchantsViewHolder_ViewBinding(MerchantsViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view that is not a TextView, makes Butter Knife
    // throw with the quoted field description, such as 'tvManagementArea'. Renaming an id in the
    // layout must therefore be matched here and in the holder's @BindView annotation.
    target.tvManagementArea = Utils.findRequiredViewAsType(source, R.id.tvManagementArea, "field 'tvManagementArea'", TextView.class);
    target.tvListingsCount = Utils.findRequiredViewAsType(source, R.id.tvListingsCount, "field 'tvListingsCount'", TextView.class);
    target.tvInvestmentArea = Utils.findRequiredViewAsType(source, R.id.tvInvestmentArea, "field 'tvInvestmentArea'", TextView.class);
    target.tvListingsNum = Utils.findRequiredViewAsType(source, R.id.tvListingsNum, "field 'tvListingsNum'", TextView.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tvProportion, "field 'tvProportion'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tvAveragePrice, "field 'tvAveragePrice'", TextView.class);
    target.tvContractPrice = Utils.findRequiredViewAsType(source, R.id.tvContractPrice, "field 'tvContractPrice'", TextView.class);
    target.tvAveragePriceMonth = Utils.findRequiredViewAsType(source, R.id.tvAveragePriceMonth, "field 'tvAveragePriceMonth'", TextView.class);
    target.tvPlanRate = Utils.findRequiredViewAsType(source, R.id.tvPlanRate, "field 'tvPlanRate'", TextView.class);
    target.tvRentalRate = Utils.findRequiredViewAsType(source, R.id.tvRentalRate, "field 'tvRentalRate'", TextView.class);
    target.tvYearPlanRate = Utils.findRequiredViewAsType(source, R.id.tvYearPlanRate, "field 'tvYearPlanRate'", TextView.class);
    target.tvThenRental = Utils.findRequiredViewAsType(source, R.id.tvThenRental, "field 'tvThenRental'", TextView.class);
    target.tvRentalListings = Utils.findRequiredViewAsType(source, R.id.tvRentalListings, "field 'tvRentalListings'", TextView.class);
    target.tvRentalMonth = Utils.findRequiredViewAsType(source, R.id.tvRentalMonth, "field 'tvRentalMonth'", TextView.class);
    target.tvTurnoverRate = Utils.findRequiredViewAsType(source, R.id.tvTurnoverRate, "field 'tvTurnoverRate'", TextView.class);
    target.tvCustomersNumber = Utils.findRequiredViewAsType(source, R.id.tvCustomersNumber, "field 'tvCustomersNumber'", TextView.class);
    target.tvTransactionCustomer = Utils.findRequiredViewAsType(source, R.id.tvTransactionCustomer, "field 'tvTransactionCustomer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsViewHolder target = this.target;
    // Throws on a repeat call instead of nulling fields that are already null, so a double unbind
    // is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the holder from keeping its views; after this, the
    // holder's bindTo would read null fields.
    target.tvManagementArea = null;
    target.tvListingsCount = null;
    target.tvInvestmentArea = null;
    target.tvListingsNum = null;
    target.tvProportion = null;
    target.tvAveragePrice = null;
    target.tvContractPrice = null;
    target.tvAveragePriceMonth = null;
    target.tvPlanRate = null;
    target.tvRentalRate = null;
    target.tvYearPlanRate = null;
    target.tvThenRental = null;
    target.tvRentalListings = null;
    target.tvRentalMonth = null;
    target.tvTurnoverRate = null;
    target.tvCustomersNumber = null;
    target.tvTransactionCustomer = null;
  }
}
