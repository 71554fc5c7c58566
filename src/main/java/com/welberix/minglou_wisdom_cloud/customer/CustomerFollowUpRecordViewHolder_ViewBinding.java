/*
 * Wires a follow-up record view holder's fields to the child views of its row layout, and later
 * clears them. The constructor finds each view by resource id inside the given source view and
 * assigns it directly into the holder's fields, so the holder must exist before this binding is
 * built. unbind forgets the holder first and then nulls every field it set, and a second call to
 * unbind fails.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CustomerFollowUpRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private CustomerFollowUpRecordViewHolder target;

  @UiThread
  public CustomerFollowUpRecordViewHolder_ViewBinding(CustomerFollowUpRecordViewHolder target,
      View source) {
    this.target = target;

    // viewLine is taken as a plain View with no type check. findRequiredView throws when the id is
    // absent from source, and the quoted text names the field in that error.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Each remaining lookup also casts to the expected class, so a layout view of another type
    // fails here rather than at first use.
    target.tvFollowerAvatar = Utils.findRequiredViewAsType(source, R.id.tv_follower_avatar, "field 'tvFollowerAvatar'", TextView.class);
    target.tvFollowerName = Utils.findRequiredViewAsType(source, R.id.tv_follower_name, "field 'tvFollowerName'", TextView.class);
    target.tvFollowerTime = Utils.findRequiredViewAsType(source, R.id.tv_follower_time, "field 'tvFollowerTime'", TextView.class);
    target.tvFollowerContent = Utils.findRequiredViewAsType(source, R.id.tv_follower_content, "field 'tvFollowerContent'", TextView.class);
    target.tvFollowerCustomerCommunication = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_communication, "field 'tvFollowerCustomerCommunication'", TextView.class);
    target.tvFollowerCustomerProbabilityDeal = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_probability_deal, "field 'tvFollowerCustomerProbabilityDeal'", TextView.class);
    target.tvFollowerCustomerContactPerson = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_contact_person, "field 'tvFollowerCustomerContactPerson'", TextView.class);
    target.tvFollowerCustomerFollowNextTime = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_follow_next_time, "field 'tvFollowerCustomerFollowNextTime'", TextView.class);
    target.tvFollowerStatus = Utils.findRequiredViewAsType(source, R.id.tv_follower_status, "field 'tvFollowerStatus'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // The id ivAvatar must hold a RoundedImageView, or the cast to that class fails during
    // binding.
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'rivAvatar'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFollowUpRecordViewHolder target = this.target;
    // Clearing twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared so that any later call hits the null check above.
    this.target = null;

    target.viewLine = null;
    target.tvFollowerAvatar = null;
    target.tvFollowerName = null;
    target.tvFollowerTime = null;
    target.tvFollowerContent = null;
    target.tvFollowerCustomerCommunication = null;
    target.tvFollowerCustomerProbabilityDeal = null;
    target.tvFollowerCustomerContactPerson = null;
    target.tvFollowerCustomerFollowNextTime = null;
    target.tvFollowerStatus = null;
    target.tvCreateTime = null;
    target.rivAvatar = null;
  }
}
