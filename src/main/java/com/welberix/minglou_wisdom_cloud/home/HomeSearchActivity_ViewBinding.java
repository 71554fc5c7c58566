/*
 * Connects HomeSearchActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each view by id in source, fails when a required id is absent, casts the view
 * where a type is declared and assigns it to the activity. Five of the views get debounced click
 * listeners that all forward to onViewClicked. unbind reverses this by clearing the activity's
 * fields and removing the listeners, and it may be called only once.
 */
package com.welberix.minglou_wisdom_cloud.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.minglou_wisdom_cloud.R;

public class HomeSearchActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private HomeSearchActivity target;

  /**
   * Click targets kept so that unbind can detach their listeners.
   */
  private View viewBtSearch;
  private View viewIvBack;
  private View viewLayoutListings;
  private View viewLayoutContract;
  private View viewLayoutCustomer;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the window's decor view as the root in which the bound views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    // The base binding runs first, for the views bound by the parent activity.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    viewBtSearch = view;
    // The debounced listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvListings = Utils.findRequiredViewAsType(source, R.id.tv_listings, "field 'tvListings'", TextView.class);
    target.viewListings = Utils.findRequiredView(source, R.id.view_listings, "field 'viewListings'");
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
    target.viewContract = Utils.findRequiredView(source, R.id.view_contract, "field 'viewContract'");
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.viewCustomer = Utils.findRequiredView(source, R.id.view_customer, "field 'viewCustomer'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_listings, "method 'onViewClicked'");
    viewLayoutListings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contract, "method 'onViewClicked'");
    viewLayoutContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_customer, "method 'onViewClicked'");
    viewLayoutCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // The first call sets target to null, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSearch = null;
    target.tvListings = null;
    target.viewListings = null;
    target.tvContract = null;
    target.viewContract = null;
    target.tvCustomer = null;
    target.viewCustomer = null;
    target.etSearch = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the captured target.
    viewBtSearch.setOnClickListener(null);
    viewBtSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutListings.setOnClickListener(null);
    viewLayoutListings = null;
    viewLayoutContract.setOnClickListener(null);
    viewLayoutContract = null;
    viewLayoutCustomer.setOnClickListener(null);
    viewLayoutCustomer = null;

    // Bindings of the parent activity are released last.
    super.unbind();
  }
}
