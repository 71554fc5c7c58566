/*
 * Binds the seven TextView fields of CustomerInfo3ViewHolder and routes taps on the look-more view
 * to its onViewClicked method. The constructor finds that view once, casts it for the field, keeps
 * it for unbind and attaches a debouncing listener, then looks up the remaining fields. unbind
 * throws on a second call; otherwise it nulls the fields and removes the listener from the saved
 * view.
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

public class CustomerInfo3ViewHolder_ViewBinding implements Unbinder {
  private CustomerInfo3ViewHolder target;

  /**
   * Kept so unbind can remove the click listener even after the holder's field has been nulled.
   */
  private View lookMoreContactsView;

  @UiThread
  public CustomerInfo3ViewHolder_ViewBinding(final CustomerInfo3ViewHolder target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, because the same instance is needed both for the field and for
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_look_more_contacts, "field 'tvLookMoreContacts' and method 'onViewClicked'");
    target.tvLookMoreContacts = Utils.castView(view, R.id.tv_look_more_contacts, "field 'tvLookMoreContacts'", TextView.class);
    lookMoreContactsView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after another, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfo3ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLookMoreContacts = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvPost = null;
    target.tvCompanyName = null;
    target.tvEmail = null;
    target.tvAddress = null;

    // Removing the listener drops its reference to the holder. The saved view is used here because
    // the holder's field was nulled above.
    lookMoreContactsView.setOnClickListener(null);
    lookMoreContactsView = null;
  }
}
