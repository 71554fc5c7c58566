/*
 * Connects BillWebActivity's web view, title and toolbar fields and its back-arrow click to the
 * layout, and clears all of them in unbind.
 */
package com.welberix.minglou_wisdom_cloud.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.welberix.minglou_wisdom_cloud.R;

public class BillWebActivity_ViewBinding implements Unbinder {
  private BillWebActivity target;

  private View view2131296593;

  @UiThread
  public BillWebActivity_ViewBinding(BillWebActivity target) {
    // The window decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillWebActivity_ViewBinding(final BillWebActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", BridgeWebView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", TextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept in a field only so that unbind can remove its listener.
    view2131296593 = view;
    // The debouncing listener calls the no-argument onViewClicked, since that method takes no
    // View, and it ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillWebActivity target = this.target;
    // Bindings can be released once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tvHeading = null;
    target.layoutToolbar = null;

    // Removing the listener lets the view stop referencing the activity, which can then be
    // released.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
