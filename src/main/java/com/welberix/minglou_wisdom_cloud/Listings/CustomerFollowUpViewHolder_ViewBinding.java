/*
 * Finds the thirteen views of a follow-up row inside the given item view, assigns them to the view
 * holder's fields, and sets them back to null in unbind. Every lookup is required and typed, so a
 * missing id or a view of another class stops binding with an exception naming the field instead
 * of leaving a null reference for bindTo.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CustomerFollowUpViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which a second unbind throws IllegalStateException.
   */
  private CustomerFollowUpViewHolder target;

  @UiThread
  public CustomerFollowUpViewHolder_ViewBinding(CustomerFollowUpViewHolder target, View source) {
    this.target = target;

    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The field rivAvatar is found under the id ivAvatar; the field name and the id differ, so
    // renaming either one means changing this line.
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'rivAvatar'", RoundedImageView.class);
    target.tvFollowerAvatar = Utils.findRequiredViewAsType(source, R.id.tv_follower_avatar, "field 'tvFollowerAvatar'", TextView.class);
    target.tvFollowerName = Utils.findRequiredViewAsType(source, R.id.tv_follower_name, "field 'tvFollowerName'", TextView.class);
    target.tvFollowerTime = Utils.findRequiredViewAsType(source, R.id.tv_follower_time, "field 'tvFollowerTime'", TextView.class);
    target.tvFollowerStatus = Utils.findRequiredViewAsType(source, R.id.tv_follower_status, "field 'tvFollowerStatus'", TextView.class);
    target.tvFollowerContent = Utils.findRequiredViewAsType(source, R.id.tv_follower_content, "field 'tvFollowerContent'", TextView.class);
    target.tvFollowerCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_name, "field 'tvFollowerCustomerName'", TextView.class);
    target.tvFollowerCustomerContactPerson = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_contact_person, "field 'tvFollowerCustomerContactPerson'", TextView.class);
    target.tvFollowerCustomerCommunication = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_communication, "field 'tvFollowerCustomerCommunication'", TextView.class);
    target.tvFollowerCustomerProbabilityDeal = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_probability_deal, "field 'tvFollowerCustomerProbabilityDeal'", TextView.class);
    // Both follow-time views must be CustomTextView in the layout; a plain TextView there fails
    // the typed lookup.
    target.tvFollowerCustomerFollowNextTime = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_follow_next_time, "field 'tvFollowerCustomerFollowNextTime'", CustomTextView.class);
    target.tvFollowerCustomerFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_follow_time, "field 'tvFollowerCustomerFollowTime'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before the field is cleared, so the assignments below still reach the
    // holder.
    CustomerFollowUpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.rivAvatar = null;
    target.tvFollowerAvatar = null;
    target.tvFollowerName = null;
    target.tvFollowerTime = null;
    target.tvFollowerStatus = null;
    target.tvFollowerContent = null;
    target.tvFollowerCustomerName = null;
    target.tvFollowerCustomerContactPerson = null;
    target.tvFollowerCustomerCommunication = null;
    target.tvFollowerCustomerProbabilityDeal = null;
    target.tvFollowerCustomerFollowNextTime = null;
    target.tvFollowerCustomerFollowTime = null;
  }
}
