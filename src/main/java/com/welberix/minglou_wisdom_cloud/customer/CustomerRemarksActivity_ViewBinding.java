/*
 * Looks up the heading, remark input and remark-length views in a CustomerRemarksActivity's layout
 * and stores them on the activity. Clicks on the iv_back and tv_submit views go to the activity's
 * single onViewClicked method through debouncing listeners. The one-argument constructor binds
 * against the window's decor view. unbind reverses all of this and may be called only once.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class CustomerRemarksActivity_ViewBinding extends BaseLoadActivity_ViewBinding {

  /**
   * Held until unbind; a null here marks the binding as cleared, so a second unbind throws.
   */
  private CustomerRemarksActivity target;

  /**
   * Kept only so unbind can detach the listener from the iv_back view.
   */
  private View view7f0901d5;

  private View view7f09024b;

  @UiThread
  public CustomerRemarksActivity_ViewBinding(CustomerRemarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerRemarksActivity_ViewBinding(final CustomerRemarksActivity target,
      View source) {
    // The base class binds its own views before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, and the
    // message names the field.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemarkSize = Utils.findRequiredViewAsType(source, R.id.tv_remark_size, "field 'tvRemarkSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901d5 = view;
    // Both clickable views call the same target method, which tells them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerRemarksActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvHeading = null;
    target.etRemark = null;
    target.tvRemarkSize = null;

    // Detaching the listeners means the views no longer reach the activity through the anonymous
    // classes.
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
