/*
 * Connects an IncrementalClauseViewHolder to its item layout. It fills the date, amount and unit
 * fields, and sends clicks on the delete icon, date and unit views to the holder's onViewClicked.
 * The three clickable views are held here so that unbind can later remove their listeners and
 * release the holder.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class IncrementalClauseViewHolder_ViewBinding implements Unbinder {
  private IncrementalClauseViewHolder target;

  /**
   * The delete icon has no field on the holder, so this reference is the only way unbind can reach
   * it.
   */
  private View delClickView;
  private View increaseTimeClickView;
  private View increasingUnitClickView;

  @UiThread
  public IncrementalClauseViewHolder_ViewBinding(final IncrementalClauseViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the missing method or field, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date view is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_increase_time, "field 'tvIncreaseTime' and method 'onViewClicked'");
    target.tvIncreaseTime = Utils.castView(view, R.id.tv_increase_time, "field 'tvIncreaseTime'", TextView.class);
    increaseTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount field gets no listener here; the holder watches it through its own text-change
    // subscription.
    target.etIncreasingAmount = Utils.findRequiredViewAsType(source, R.id.et_increasing_amount, "field 'etIncreasingAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_increasing_unit, "field 'tvIncreasingUnit' and method 'onViewClicked'");
    target.tvIncreasingUnit = Utils.castView(view, R.id.tv_increasing_unit, "field 'tvIncreasingUnit'", TextView.class);
    increasingUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncrementalClauseViewHolder target = this.target;
    // target is nulled straight after this check, so a second unbind fails here without touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncreaseTime = null;
    target.etIncreasingAmount = null;
    target.tvIncreasingUnit = null;

    // Clearing the listeners releases the anonymous classes that capture target, which would
    // otherwise keep the holder reachable from its views.
    delClickView.setOnClickListener(null);
    delClickView = null;
    increaseTimeClickView.setOnClickListener(null);
    increaseTimeClickView = null;
    increasingUnitClickView.setOnClickListener(null);
    increasingUnitClickView = null;
  }
}
