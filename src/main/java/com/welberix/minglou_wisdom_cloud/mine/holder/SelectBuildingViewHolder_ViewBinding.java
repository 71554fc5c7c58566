/*
 * Connects SelectBuildingViewHolder's nine view fields to the views of an inflated item layout and
 * later releases them, implementing ButterKnife's Unbinder.
 */
package com.welberix.minglou_wisdom_cloud.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SelectBuildingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private SelectBuildingViewHolder target;

  @UiThread
  public SelectBuildingViewHolder_ViewBinding(SelectBuildingViewHolder target, View source) {
    this.target = target;

    // Views are found by id within source, so source must be the inflated item layout. The
    // required-view helpers throw when an id is missing, and the typed variants cast to
    // RoundedImageView, TextView or LinearLayout.
    target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvOnRent = Utils.findRequiredViewAsType(source, R.id.tvOnRent, "field 'tvOnRent'", TextView.class);
    target.tvMerchants = Utils.findRequiredViewAsType(source, R.id.tvMerchants, "field 'tvMerchants'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.llBuilding = Utils.findRequiredViewAsType(source, R.id.llBuilding, "field 'llBuilding'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBuildingViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are nulled, so the holder no longer references the layout's views.
    target.vPlaceholder = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvIntroduction = null;
    target.tvArea = null;
    target.tvOnRent = null;
    target.tvMerchants = null;
    target.vLine = null;
    target.llBuilding = null;
  }
}
