/*
 * Binds a CustomerRemarksViewHolder to the row view it wraps. The four text views and the rounded
 * image view are looked up by id and stored on the holder. The delete and edit icons get
 * debouncing click listeners that call the holder's onViewClicked. unbind undoes this once, and a
 * second call throws.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CustomerRemarksViewHolder_ViewBinding implements Unbinder {

  /**
   * Cleared in unbind; a null here is how a repeated unbind is detected.
   */
  private CustomerRemarksViewHolder target;

  /**
   * The two clickable icons are kept only so unbind can remove their listeners.
   */
  private View view7f0902a6;

  private View view7f0902a8;

  @UiThread
  public CustomerRemarksViewHolder_ViewBinding(final CustomerRemarksViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the row layout lacks the id or the view is not the expected
    // type, and the message names the field.
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'rivAvatar'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    view7f0902a6 = view;
    // The same holder method serves both icons, and the view argument tells delete from edit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerRemarksViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rivAvatar = null;

    // Removing the listeners drops the anonymous classes that refer to the holder.
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
  }
}
