/*
 * Butter Knife binding for MenuRealEstateAdapter. The constructor looks up the three statistic
 * text views in the given view and assigns them to the adapter's fields, and unbind clears those
 * fields and the held adapter.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class MenuRealEstateAdapter_ViewBinding implements Unbinder {
  private MenuRealEstateAdapter target;

  @UiThread
  public MenuRealEstateAdapter_ViewBinding(MenuRealEstateAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, and its
    // message uses the quoted field name.
    target.tvManageArea = Utils.findRequiredViewAsType(source, R.id.tv_manage_area, "field 'tvManageArea'", TextView.class);
    target.tvRentRatio = Utils.findRequiredViewAsType(source, R.id.tv_rent_ratio, "field 'tvRentRatio'", TextView.class);
    target.tvMerchantsRatio = Utils.findRequiredViewAsType(source, R.id.tv_merchants_ratio, "field 'tvMerchantsRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuRealEstateAdapter target = this.target;
    // A second unbind on the same binding throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManageArea = null;
    target.tvRentRatio = null;
    target.tvMerchantsRatio = null;
  }
}
