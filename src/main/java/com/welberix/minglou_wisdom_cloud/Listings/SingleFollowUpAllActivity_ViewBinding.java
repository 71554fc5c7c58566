/*
 * Binds the heading text and the back button of SingleFollowUpAllActivity on top of the bindings
 * of its base class. unbind releases this class's references and listener first and then calls the
 * base unbind.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class SingleFollowUpAllActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private SingleFollowUpAllActivity target;

  private View ivBackView;

  @UiThread
  public SingleFollowUpAllActivity_ViewBinding(SingleFollowUpAllActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleFollowUpAllActivity_ViewBinding(final SingleFollowUpAllActivity target,
      View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleFollowUpAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base bindings are released last, after this class's listener has been removed.
    super.unbind();
  }
}
