/*
 * Looks up EmptyViewHolder's emptyImg ImageView and emptyViewTxt TextView by id in the row view
 * and assigns them to the holder. unbind nulls both fields and the target reference. A second
 * unbind throws IllegalStateException, and a missing id or wrong view type fails in the
 * constructor.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {
  private EmptyViewHolder target;

  @UiThread
  public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
    this.target = target;

    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyViewTxt = Utils.findRequiredViewAsType(source, R.id.empty_view_txt, "field 'emptyViewTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.emptyViewTxt = null;
  }
}
