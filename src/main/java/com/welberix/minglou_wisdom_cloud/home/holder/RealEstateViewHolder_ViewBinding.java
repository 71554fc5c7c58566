/*
 * Connects a RealEstateViewHolder to the six views of its row. The constructor finds each id in
 * the source view, checks it against its class, and stores it in the holder field declared with
 * @BindView. unbind nulls those fields once and throws if called again.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RealEstateViewHolder_ViewBinding implements Unbinder {
  private RealEstateViewHolder target;

  @UiThread
  public RealEstateViewHolder_ViewBinding(RealEstateViewHolder target, View source) {
    this.target = target;

    target.ivRealEstate = Utils.findRequiredViewAsType(source, R.id.iv_real_estate, "field 'ivRealEstate'", RoundedImageView.class);
    // The name view is requested as MediumBoldTextView, so the layout must use that class at this
    // id rather than a plain TextView.
    target.tvRealEstateName = Utils.findRequiredViewAsType(source, R.id.tv_real_estate_name, "field 'tvRealEstateName'", MediumBoldTextView.class);
    target.tvManagementArea = Utils.findRequiredViewAsType(source, R.id.tv_management_area, "field 'tvManagementArea'", TextView.class);
    target.tvAverageRent = Utils.findRequiredViewAsType(source, R.id.tv_average_rent, "field 'tvAverageRent'", TextView.class);
    // This flexbox is the container that the holder clears and refills with label views on every
    // bind.
    target.flexBoxHistory = Utils.findRequiredViewAsType(source, R.id.flex_box_history, "field 'flexBoxHistory'", FlexboxLayout.class);
    target.tvInvestment = Utils.findRequiredViewAsType(source, R.id.tvInvestment, "field 'tvInvestment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealEstateViewHolder target = this.target;
    // Target becomes null on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRealEstate = null;
    target.tvRealEstateName = null;
    target.tvManagementArea = null;
    target.tvAverageRent = null;
    target.flexBoxHistory = null;
    target.tvInvestment = null;
  }
}
