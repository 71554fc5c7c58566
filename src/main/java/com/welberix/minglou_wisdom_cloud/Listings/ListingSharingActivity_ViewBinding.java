/*
 * Connects each view field of ListingSharingActivity to its view under a root view, and clears
 * those fields again when unbind runs. The constructors fill the twelve fields in one pass, and
 * unbind nulls the same twelve fields. The object keeps a reference to its activity only between
 * binding and unbinding.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListingSharingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here to detect that it has already run.
   */
  private ListingSharingActivity target;

  @UiThread
  public ListingSharingActivity_ViewBinding(ListingSharingActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListingSharingActivity_ViewBinding(ListingSharingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted field text names the field in that message.
    target.nsvShare = Utils.findRequiredViewAsType(source, R.id.nsvShare, "field 'nsvShare'", NestedScrollView.class);
    target.ivListingShare = Utils.findRequiredViewAsType(source, R.id.ivListingShare, "field 'ivListingShare'", RoundedImageView.class);
    target.tvFloorRoom = Utils.findRequiredViewAsType(source, R.id.tvFloorRoom, "field 'tvFloorRoom'", TextView.class);
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tvBuildingName, "field 'tvBuildingName'", TextView.class);
    target.tvBuildingPrice = Utils.findRequiredViewAsType(source, R.id.tvBuildingPrice, "field 'tvBuildingPrice'", CustomTextView.class);
    target.tvBuildingArea = Utils.findRequiredViewAsType(source, R.id.tvBuildingArea, "field 'tvBuildingArea'", CustomTextView.class);
    target.tvDecorationType = Utils.findRequiredViewAsType(source, R.id.tvDecorationType, "field 'tvDecorationType'", CustomTextView.class);
    target.ivStareQRCode = Utils.findRequiredViewAsType(source, R.id.ivStareQRCode, "field 'ivStareQRCode'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvLinkmanPhoto = Utils.findRequiredViewAsType(source, R.id.tvLinkmanPhoto, "field 'tvLinkmanPhoto'", TextView.class);
    target.tvLinkmanName = Utils.findRequiredViewAsType(source, R.id.tvLinkmanName, "field 'tvLinkmanName'", TextView.class);
    target.tvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tvMonthPrice, "field 'tvMonthPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingSharingActivity target = this.target;
    // A second unbind call throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer points at
    // the activity.
    this.target = null;

    // Nulling each field drops this activity's references to the inflated views.
    target.nsvShare = null;
    target.ivListingShare = null;
    target.tvFloorRoom = null;
    target.tvBuildingName = null;
    target.tvBuildingPrice = null;
    target.tvBuildingArea = null;
    target.tvDecorationType = null;
    target.ivStareQRCode = null;
    target.tvCompanyName = null;
    target.tvLinkmanPhoto = null;
    target.tvLinkmanName = null;
    target.tvMonthPrice = null;
  }
}
