/*
 * Connects a FollowUpRecordViewHolder to the views of one row. The constructor looks each view up
 * by its id inside the source view and stores it in the matching holder field, and unbind later
 * drops those references. Construction must come first. unbind may run only once per instance,
 * because the first call clears the stored target.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FollowUpRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. The constructor sets it and unbind resets it to null, which
   * then marks the binding as cleared.
   */
  private FollowUpRecordViewHolder target;

  @UiThread
  public FollowUpRecordViewHolder_ViewBinding(FollowUpRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view for the id. If the id is missing or the view is not of
    // the requested class, Butter Knife raises an error that quotes this field description, so a
    // layout change shows up here at bind time.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The two line views use the untyped lookup, so their fields only need to be plain View.
    target.viewLineTop = Utils.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
    target.ivDian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'ivDian'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
    target.tvFollowerName = Utils.findRequiredViewAsType(source, R.id.tv_follower_name, "field 'tvFollowerName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvFollowerStatus = Utils.findRequiredViewAsType(source, R.id.tv_follower_status, "field 'tvFollowerStatus'", TextView.class);
    target.tvFollowerContent = Utils.findRequiredViewAsType(source, R.id.tv_follower_content, "field 'tvFollowerContent'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvLinkManName = Utils.findRequiredViewAsType(source, R.id.tv_link_man_name, "field 'tvLinkManName'", TextView.class);
    target.tvCommunicateType = Utils.findRequiredViewAsType(source, R.id.tv_communicate_type, "field 'tvCommunicateType'", TextView.class);
    target.tvClinchRate = Utils.findRequiredViewAsType(source, R.id.tv_clinch_rate, "field 'tvClinchRate'", TextView.class);
    target.tvNextFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_next_follow_time, "field 'tvNextFollowTime'", TextView.class);
    target.tvUnfold = Utils.findRequiredViewAsType(source, R.id.tvUnfold, "field 'tvUnfold'", TextView.class);
    // The field name and the id differ here: rivAvatar is bound from R.id.ivAvatar as a
    // RoundedImageView.
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'rivAvatar'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpRecordViewHolder target = this.target;
    // A second call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder fields are nulled, so the check above fires on any later call.
    this.target = null;

    // Nulling every field means the holder no longer references the row's views; any use of these
    // fields after unbind reads null.
    target.tvTime = null;
    target.viewLineTop = null;
    target.ivDian = null;
    target.viewLine = null;
    target.tvAvatar = null;
    target.tvFollowerName = null;
    target.tvCreateTime = null;
    target.tvFollowerStatus = null;
    target.tvFollowerContent = null;
    target.tvCustomerName = null;
    target.tvLinkManName = null;
    target.tvCommunicateType = null;
    target.tvClinchRate = null;
    target.tvNextFollowTime = null;
    target.tvUnfold = null;
    target.rivAvatar = null;
  }
}
