/*
 * Connects NewCustomerContactActivity's annotated fields and its onViewClicked handler to views in
 * the layout, and undoes that in unbind. Required lookups fail if an id is missing or the view has
 * the wrong type. The save and back views are kept in fields so their listeners can be detached
 * later.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class NewCustomerContactActivity_ViewBinding implements Unbinder {
  private NewCustomerContactActivity target;

  private View view2131297457;

  private View view2131296593;

  @UiThread
  public NewCustomerContactActivity_ViewBinding(NewCustomerContactActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCustomerContactActivity_ViewBinding(final NewCustomerContactActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'etPost'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // The save button is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297457 = view;
    // Suppresses rapid repeated taps on save, which would otherwise send addLinkman more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field in the activity and is kept here only for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called once only. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewCustomerContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.etName = null;
    target.etPhone = null;
    target.etPost = null;
    target.etCompanyName = null;
    target.etEmail = null;
    target.etAddress = null;
    target.tvSave = null;

    // Removing the listeners drops their references to the activity so it can be released.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
