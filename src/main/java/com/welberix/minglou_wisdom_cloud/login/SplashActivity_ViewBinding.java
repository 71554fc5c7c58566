/*
 * Connects SplashActivity's two annotated view fields to views in the window's decor view, and
 * clears them again on unbind. The single-argument constructor looks views up under the activity's
 * own decor view. Lookups fail with an exception naming the field if a view id is missing or has
 * the wrong type.
 */
package com.welberix.minglou_wisdom_cloud.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.AutoScrollViewPager;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looks views up under the activity's decor view, which holds the layout set from
    // getContentLayout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.layout_sp = Utils.findRequiredViewAsType(source, R.id.layout_sp, "field 'layout_sp'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The target is nulled first, so a second unbind call throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.layout_sp = null;
  }
}
