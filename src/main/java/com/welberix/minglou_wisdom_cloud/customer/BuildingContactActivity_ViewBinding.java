/*
 * Connects BuildingContactActivity's search field and its back and confirm buttons to views in the
 * layout, and undoes all of this on unbind. Both buttons call onViewClicked, which tells them
 * apart by view id.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.ClearEditText;
import com.welberix.minglou_wisdom_cloud.R;

public class BuildingContactActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
  private BuildingContactActivity target;

  private View ivBackView;
  private View tvConfirmView;

  @UiThread
  public BuildingContactActivity_ViewBinding(BuildingContactActivity target) {
    // The one-argument form searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingContactActivity_ViewBinding(final BuildingContactActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot finish or return a result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BuildingContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    // Listeners are removed and view references dropped. A second unbind throws because target is
    // already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    super.unbind();
  }
}
