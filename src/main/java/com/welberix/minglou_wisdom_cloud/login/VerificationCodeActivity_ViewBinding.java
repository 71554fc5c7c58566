/*
 * Connects VerificationCodeActivity's eight annotated view fields to views under a source view. It
 * also routes clicks on five views to the activity's onViewClicked, through ButterKnife's
 * debouncing listener, which filters rapid repeated clicks. The view references held here exist
 * only so unbind can detach those listeners. Unbinding nulls the target first, then clears the
 * fields, then removes each listener. A second unbind therefore throws, because the target is
 * already null.
 */
package com.welberix.minglou_wisdom_cloud.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.TimeCountDown;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.VerificationCodeInputView;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  /**
   * Each of these holds one clicked view so unbind can remove its listener. Four of them double as
   * bound fields on the activity.
   */
  private View tvAgainSendView;

  private View btLoginView;

  private View ivAgreeView;

  private View ivBackView;

  private View tvRegisterPrivacyView;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", LinearLayout.class);
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.tvCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_code_tips, "field 'tvCodeTips'", TextView.class);
    target.vcivCode = Utils.findRequiredViewAsType(source, R.id.vciv_code, "field 'vcivCode'", VerificationCodeInputView.class);
    // One lookup serves both as the field value and as the click target. The description string
    // names both, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_again_send, "field 'mTimeCountDown' and method 'onViewClicked'");
    target.mTimeCountDown = Utils.castView(view, R.id.tv_again_send, "field 'mTimeCountDown'", TimeCountDown.class);
    tvAgainSendView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivGgreeIcon' and method 'onViewClicked'");
    target.ivGgreeIcon = Utils.castView(view, R.id.iv_agree, "field 'ivGgreeIcon'", ImageView.class);
    ivAgreeView = view;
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
    // Only a click handler is bound here. The activity has no field for this view, so unbind has
    // nothing to null on the target.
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
    VerificationCodeActivity target = this.target;
    // The target is nulled before anything else, so a repeated unbind throws instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutToolbar = null;
    target.tvCodeTitle = null;
    target.tvCodeTips = null;
    target.vcivCode = null;
    target.mTimeCountDown = null;
    target.btLogin = null;
    target.ivGgreeIcon = null;
    target.ivBack = null;

    // Removing the listeners drops the anonymous DebouncingOnClickListeners. Each of them captures
    // the final target, so keeping them would keep the activity reachable.
    tvAgainSendView.setOnClickListener(null);
    tvAgainSendView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegisterPrivacyView.setOnClickListener(null);
    tvRegisterPrivacyView = null;
  }
}
