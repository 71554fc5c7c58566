/*
 * Connects BuildingListViewHolder's six view fields to the views of an inflated item layout and
 * releases them again, implementing ButterKnife's Unbinder.
 */
package com.welberix.minglou_wisdom_cloud.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class BuildingListViewHolder_ViewBinding implements Unbinder {
  private BuildingListViewHolder target;

  @UiThread
  public BuildingListViewHolder_ViewBinding(BuildingListViewHolder target, View source) {
    // The target is kept so that unbind can clear the same holder later.
    this.target = target;

    // Each lookup searches source by id. The required-view helpers throw if the id is absent, and
    // the typed variants cast the view to the field's class.
    target.vPlaceholder = Utils.findRequiredView(source, R.id.vPlaceholder, "field 'vPlaceholder'");
    target.tvListName = Utils.findRequiredViewAsType(source, R.id.tvListName, "field 'tvListName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    target.tvListNum = Utils.findRequiredViewAsType(source, R.id.tvListNum, "field 'tvListNum'", TextView.class);
    target.clBuilding = Utils.findRequiredViewAsType(source, R.id.clBuilding, "field 'clBuilding'", ConstraintLayout.class);
    target.rvBuilding = Utils.findRequiredViewAsType(source, R.id.rvBuilding, "field 'rvBuilding'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind call throw IllegalStateException.
    BuildingListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound view drops the holder's references to the layout's views.
    target.vPlaceholder = null;
    target.tvListName = null;
    target.tvIntroduction = null;
    target.tvListNum = null;
    target.clBuilding = null;
    target.rvBuilding = null;
  }
}
