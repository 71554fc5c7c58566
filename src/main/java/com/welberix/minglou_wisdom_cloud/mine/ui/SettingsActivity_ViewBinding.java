/*
 * Connects SettingsActivity's view fields and click handler to its layout. The constructor looks
 * up each required view in the given root and assigns the four fields. It then attaches debouncing
 * listeners to the back, sign-out and privacy-policy views, and all three call onViewClicked,
 * which branches on the view id. unbind reverses this and may run only once.
 */
package com.welberix.minglou_wisdom_cloud.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.suke.widget.SwitchButton;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131296593;

  private View view2131296335;

  private View view2131297162;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the message names the field.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.sbNewsPush = Utils.findRequiredViewAsType(source, R.id.sbNewsPush, "field 'sbNewsPush'", SwitchButton.class);
    target.tvPushSound = Utils.findRequiredViewAsType(source, R.id.tv_push_sound, "field 'tvPushSound'", TextView.class);
    target.sbPushSound = Utils.findRequiredViewAsType(source, R.id.sb_push_sound, "field 'sbPushSound'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Each clicked view is kept in a field only so that unbind can later remove its listener.
    view2131296593 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, which filters near-simultaneous taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSignOut, "method 'onViewClicked'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "method 'onViewClicked'");
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.sbNewsPush = null;
    target.tvPushSound = null;
    target.sbPushSound = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
  }
}
