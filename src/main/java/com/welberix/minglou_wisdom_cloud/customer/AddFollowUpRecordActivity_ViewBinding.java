/*
 * Connects AddFollowUpRecordActivity's annotated view fields and its click method to the layout.
 * The constructor looks up each view by id under the source view, which is the window's decor view
 * when only the activity is given. It assigns each view to the matching field; for clickable views
 * it also keeps the view in a private field and installs a DebouncingOnClickListener that forwards
 * to onViewClicked. unbind undoes this: it nulls the activity's view fields and clears each stored
 * listener, and it can run only once.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class AddFollowUpRecordActivity_ViewBinding implements Unbinder {
  private AddFollowUpRecordActivity target;

  /**
   * Each clickable view is kept in a field like this one only so that unbind can clear its
   * listener later.
   */
  private View view2131297282;

  private View view2131297279;

  private View view2131297288;

  private View view2131297457;

  private View view2131297348;

  private View view2131297411;

  private View view2131296593;

  private View view2131297307;

  @UiThread
  public AddFollowUpRecordActivity_ViewBinding(AddFollowUpRecordActivity target) {
    // Using the decor view as the search root means any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFollowUpRecordActivity_ViewBinding(final AddFollowUpRecordActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups: the quoted description names the field in the error raised when
    // the id is missing or the view has a different type.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemarkSize = Utils.findRequiredViewAsType(source, R.id.tv_remark_size, "field 'tvRemarkSize'", TextView.class);
    target.sbProbabilityDeal = Utils.findRequiredViewAsType(source, R.id.sb_probability_deal, "field 'sbProbabilityDeal'", SeekBar.class);
    target.tvProbabilityDeal = Utils.findRequiredViewAsType(source, R.id.tv_probability_deal, "field 'tvProbabilityDeal'", TextView.class);
    // Views that need both a field and a click listener are looked up once with findRequiredView
    // and then cast with castView. The untyped view is kept so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.tv_circular, "field 'tvCircular' and method 'onViewClicked'");
    target.tvCircular = Utils.castView(view, R.id.tv_circular, "field 'tvCircular'", TextView.class);
    view2131297279 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // which damps double taps on every bound view, including save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client_status, "field 'tvClientStatus' and method 'onViewClicked'");
    target.tvClientStatus = Utils.castView(view, R.id.tv_client_status, "field 'tvClientStatus'", TextView.class);
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follower_time, "field 'tvFollowerTime' and method 'onViewClicked'");
    target.tvFollowerTime = Utils.castView(view, R.id.tv_follower_time, "field 'tvFollowerTime'", TextView.class);
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_communication, "field 'tvCommunication' and method 'onViewClicked'");
    target.tvCommunication = Utils.castView(view, R.id.tv_communication, "field 'tvCommunication'", TextView.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_contact, "field 'tvCustomerContact' and method 'onViewClicked'");
    target.tvCustomerContact = Utils.castView(view, R.id.tv_customer_contact, "field 'tvCustomerContact'", TextView.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_follower_time, "field 'tvNextFollowerTime' and method 'onViewClicked'");
    target.tvNextFollowerTime = Utils.castView(view, R.id.tv_next_follower_time, "field 'tvNextFollowerTime'", TextView.class);
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flexBoxHistory = Utils.findRequiredViewAsType(source, R.id.flex_box_history, "field 'flexBoxHistory'", FlexboxLayout.class);
    // iv_back and tv_save have no field, so only their listeners are installed, and each view is
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because the first call sets target to null. Clearing the listeners
   * removes the references to the activity that the anonymous listener classes hold.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddFollowUpRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.etRemark = null;
    target.tvRemarkSize = null;
    target.sbProbabilityDeal = null;
    target.tvProbabilityDeal = null;
    target.tvCircular = null;
    target.tvClientStatus = null;
    target.tvFollowerTime = null;
    target.tvCommunication = null;
    target.tvCustomerContact = null;
    target.tvNextFollowerTime = null;
    target.flexBoxHistory = null;

    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
