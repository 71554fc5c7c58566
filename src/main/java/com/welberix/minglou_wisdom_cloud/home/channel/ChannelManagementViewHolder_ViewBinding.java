/*
 * Fills ChannelManagementViewHolder's annotated fields from a row's item view. The constructor
 * looks up each id in the given root and assigns the field, casting to the declared type where
 * needed. unbind nulls every field and can run only once.
 */
package com.welberix.minglou_wisdom_cloud.home.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class ChannelManagementViewHolder_ViewBinding implements Unbinder {
  private ChannelManagementViewHolder target;

  @UiThread
  public ChannelManagementViewHolder_ViewBinding(ChannelManagementViewHolder target, View source) {
    this.target = target;

    // vPlaceholder and vRemarkPlaceholder are plain View fields, so they need no cast, unlike the
    // typed lookups.
    target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
    target.tvRealEstateName = Utils.findRequiredViewAsType(source, R.id.tvRealEstateName, "field 'tvRealEstateName'", MediumBoldTextView.class);
    target.tvChannelType = Utils.findRequiredViewAsType(source, R.id.tvChannelType, "field 'tvChannelType'", TextView.class);
    target.tvIntroduceClient = Utils.findRequiredViewAsType(source, R.id.tvIntroduceClient, "field 'tvIntroduceClient'", TextView.class);
    target.tvClientNum = Utils.findRequiredViewAsType(source, R.id.tvClientNum, "field 'tvClientNum'", TextView.class);
    target.tvClinchNum = Utils.findRequiredViewAsType(source, R.id.tvClinchNum, "field 'tvClinchNum'", TextView.class);
    target.tvTakeTime = Utils.findRequiredViewAsType(source, R.id.tvTakeTime, "field 'tvTakeTime'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    target.tvRemarkTime = Utils.findRequiredViewAsType(source, R.id.tvRemarkTime, "field 'tvRemarkTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.vRemarkPlaceholder = Utils.findRequiredView(source, R.id.vRemarkPlaceholder, "field 'vRemarkPlaceholder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelManagementViewHolder target = this.target;
    // A second call throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPlaceholder = null;
    target.tvRealEstateName = null;
    target.tvChannelType = null;
    target.tvIntroduceClient = null;
    target.tvClientNum = null;
    target.tvClinchNum = null;
    target.tvTakeTime = null;
    target.tvUpdateTime = null;
    target.tvRemarkTime = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.vRemarkPlaceholder = null;
  }
}
