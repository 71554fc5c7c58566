/*
 * Connects a SearchListingsViewHolder to the five views of its row and releases them later. The
 * constructor makes a required lookup for each id and checks the four text fields' type. unbind
 * sets the fields to null and throws if it is called a second time.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class SearchListingsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null marks bindings that are already cleared.
   */
  private SearchListingsViewHolder target;

  @UiThread
  public SearchListingsViewHolder_ViewBinding(SearchListingsViewHolder target, View source) {
    this.target = target;

    // Looked up as a plain View because the holder only changes its visibility.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvListingsName = Utils.findRequiredViewAsType(source, R.id.tv_listings_name, "field 'tvListingsName'", TextView.class);
    target.tvListingsPrice = Utils.findRequiredViewAsType(source, R.id.tv_listings_price, "field 'tvListingsPrice'", TextView.class);
    target.tvListingsArea = Utils.findRequiredViewAsType(source, R.id.tv_listings_area, "field 'tvListingsArea'", TextView.class);
    target.tvListingsType = Utils.findRequiredViewAsType(source, R.id.tv_listings_type, "field 'tvListingsType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields are cleared, so a repeated unbind hits the check and
    // throws.
    SearchListingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvListingsName = null;
    target.tvListingsPrice = null;
    target.tvListingsArea = null;
    target.tvListingsType = null;
  }
}
