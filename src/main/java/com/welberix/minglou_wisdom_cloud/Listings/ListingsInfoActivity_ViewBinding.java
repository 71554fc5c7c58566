/*
 * Connects ListingsInfoActivity's three view fields and its back and add buttons to the views
 * under a root, after the base class has done its own binding. Both button clicks go to
 * onViewClicked. unbind clears the fields, detaches both click listeners, and then lets the base
 * binding clean up.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.ClearEditText;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class ListingsInfoActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private ListingsInfoActivity target;

  /**
   * Kept as fields so unbind can remove the listeners it attached.
   */
  private View view2131296593;

  private View view2131296621;

  @UiThread
  public ListingsInfoActivity_ViewBinding(ListingsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListingsInfoActivity_ViewBinding(final ListingsInfoActivity target, View source) {
    // The base binding fills the inherited fields before this class binds its own.
    super(target, source);

    this.target = target;

    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.etCustomerSearch = Utils.findRequiredViewAsType(source, R.id.et_customer_search, "field 'etCustomerSearch'", ClearEditText.class);
    target.recyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recycler_view_tab, "field 'recyclerViewTab'", RecyclerView.class);
    view2131296593 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has
    // finished being handled, so the handler does not run twice.
    view2131296593.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view2131296621 = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view2131296621.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ListingsInfoActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.etCustomerSearch = null;
    target.recyclerViewTab = null;

    // Removing the listeners stops the buttons from calling back into the released activity.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;

    // The base fields are cleared last, after this class's own.
    super.unbind();
  }
}
