/*
 * Wires the views of CustomerInfo6ViewHolder for ButterKnife. The constructor looks up each
 * required view in source and assigns it to the holder's field. It then attaches a
 * DebouncingOnClickListener to the submit, delete, edit and look-more views, and each listener
 * calls the holder's onViewClicked. unbind reverses this by nulling the holder's fields and
 * removing the four click listeners. unbind may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CustomerInfo6ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets this to null, which also marks the binding as cleared.
   */
  private CustomerInfo6ViewHolder target;

  /**
   * The clickable views are kept so unbind can detach their listeners. view2131297468 holds the
   * submit view, view2131296601 the delete view, view2131296603 the edit view and view2131297394
   * the look-more view.
   */
  private View view2131297468;

  private View view2131296601;

  private View view2131296603;

  private View view2131297394;

  @UiThread
  public CustomerInfo6ViewHolder_ViewBinding(final CustomerInfo6ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type;
    // the quoted string names the field in that error.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemarkSize = Utils.findRequiredViewAsType(source, R.id.tv_remark_size, "field 'tvRemarkSize'", TextView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llRemarkInfo = Utils.findRequiredViewAsType(source, R.id.llRemarkInfo, "field 'llRemarkInfo'", LinearLayout.class);
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'rivAvatar'", RoundedImageView.class);
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap on submit reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more_remark, "method 'onViewClicked'");
    view2131297394 = view;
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
    CustomerInfo6ViewHolder target = this.target;
    // Makes a second unbind fail at once instead of clearing an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.tvRemarkSize = null;
    target.tvAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llRemarkInfo = null;
    target.rivAvatar = null;

    // Detaching the listeners drops the anonymous classes' reference to the holder, which the
    // views would otherwise keep reachable.
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
