/*
 * Connects ClausesListingsViewHolder's nested list, lease-area field and unit label to the item's
 * views, and sends taps on the add-room view to onViewClicked. unbind clears those fields and
 * removes the listener, and must be called at most once.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class ClausesListingsViewHolder_ViewBinding implements Unbinder {
  private ClausesListingsViewHolder target;

  /**
   * This view has no holder field, so this reference is the only way unbind can reach it to remove
   * the listener.
   */
  private View addRoomClickView;

  @UiThread
  public ClausesListingsViewHolder_ViewBinding(final ClausesListingsViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etContractNo = Utils.findRequiredViewAsType(source, R.id.et_contract_no, "field 'etContractNo'", EditText.class);
    target.tvAreaUnit = Utils.findRequiredViewAsType(source, R.id.tv_area_unit, "field 'tvAreaUnit'", TextView.class);
    // The view is required only for its click handler, so a missing tv_add_room fails with an
    // error naming onViewClicked.
    View view = Utils.findRequiredView(source, R.id.tv_add_room, "method 'onViewClicked'");
    addRoomClickView = view;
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
    ClausesListingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a second unbind throws at the check above instead of
    // clearing twice.
    this.target = null;

    target.recyclerView = null;
    target.etContractNo = null;
    target.tvAreaUnit = null;

    // Removing the listener drops the anonymous class that holds target, so the view no longer
    // keeps the holder reachable.
    addRoomClickView.setOnClickListener(null);
    addRoomClickView = null;
  }
}
