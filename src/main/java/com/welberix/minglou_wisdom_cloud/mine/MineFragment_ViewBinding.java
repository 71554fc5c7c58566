/*
 * Connects MineFragment to its inflated layout. The constructor finds five views by id, stores
 * them in the fragment's fields, and attaches a click listener to six row views that all forward
 * to onViewClicked. unbind undoes this by clearing those fields, removing each listener and
 * dropping the saved views. It may succeed only once per instance.
 */
package com.welberix.minglou_wisdom_cloud.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * target stays set until unbind, and a null value marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * Each of the six view fields keeps one clickable row so that unbind can remove its listener
   * later.
   */
  private View view2131296676;

  private View view2131296660;

  private View view2131296715;

  private View view2131296693;

  private View view2131296708;

  private View view2131296727;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local variable is reused for each clickable lookup before it is stored in its own field.
    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted text
    // names the field in that error.
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSetUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_set_user_info, "field 'tvSetUserInfo'", TextView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_user_info, "method 'onViewClicked'");
    view2131296676 = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap cannot open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_collection, "method 'onViewClicked'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFeedback, "method 'onViewClicked'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onViewClicked'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContactUs, "method 'onViewClicked'");
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSystemSettings, "method 'onViewClicked'");
    view2131296727 = view;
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
    MineFragment target = this.target;
    // A second unbind call throws here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest, so the guard above trips even if a later step fails.
    this.target = null;

    target.rivAvatar = null;
    target.tvUserName = null;
    target.tvSetUserInfo = null;
    target.tvCollectionNum = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
  }
}
