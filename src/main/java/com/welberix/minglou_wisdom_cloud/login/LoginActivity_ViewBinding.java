/*
 * Connects LoginActivity's view fields to its layout and routes seven clickable views to
 * onViewClicked. The constructor looks up each id under the source view. If an id is missing or
 * has the wrong type, the lookup throws. It keeps every click view so unbind can detach its
 * listener. unbind nulls the activity's fields and listeners once and throws on any second call.
 */
package com.welberix.minglou_wisdom_cloud.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * These click views are kept only so unbind can remove their listeners. The privacy view has no
   * matching activity field, so this is its only reference.
   */
  private View ivClearPhoneView;
  private View ivAgreeView;
  private View ivLookPasswordView;
  private View tvLoginChangeView;
  private View btLoginView;
  private View ivBackView;
  private View tvRegisterPrivacyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one call.
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", LinearLayout.class);
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.tvLoginTitleTips = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tips, "field 'tvLoginTitleTips'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Views that have both a field and a handler are found once and then cast, so the field and
    // the listener share the same view.
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onViewClicked'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    ivClearPhoneView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivGgreeIcon' and method 'onViewClicked'");
    target.ivGgreeIcon = Utils.castView(view, R.id.iv_agree, "field 'ivGgreeIcon'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_look_password, "field 'ivLookPassword' and method 'onViewClicked'");
    target.ivLookPassword = Utils.castView(view, R.id.iv_look_password, "field 'ivLookPassword'", ImageView.class);
    ivLookPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_change, "field 'tvLoginChange' and method 'onViewClicked'");
    target.tvLoginChange = Utils.castView(view, R.id.tv_login_change, "field 'tvLoginChange'", TextView.class);
    tvLoginChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_register_privacy is bound only for its click, with no field assigned.
    view = Utils.findRequiredView(source, R.id.tv_register_privacy, "method 'onViewClicked'");
    tvRegisterPrivacyView = view;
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
    LoginActivity target = this.target;
    // A second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later call fails the null check above.
    this.target = null;

    // All twelve bound fields are nulled, so the activity must not touch these views after unbind.
    target.layoutToolbar = null;
    target.tvLoginTitle = null;
    target.tvLoginTitleTips = null;
    target.etPhone = null;
    target.ivClearPhone = null;
    target.ivGgreeIcon = null;
    target.etPassword = null;
    target.ivLookPassword = null;
    target.layoutPassword = null;
    target.tvLoginChange = null;
    target.btLogin = null;
    target.ivBack = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    ivClearPhoneView.setOnClickListener(null);
    ivClearPhoneView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    ivLookPasswordView.setOnClickListener(null);
    ivLookPasswordView = null;
    tvLoginChangeView.setOnClickListener(null);
    tvLoginChangeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegisterPrivacyView.setOnClickListener(null);
    tvRegisterPrivacyView = null;
  }
}
