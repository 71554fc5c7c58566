/*
 * Connects the views of NewChannelActivity's layout to the activity's fields and sends clicks on
 * thirteen views to its one onViewClicked method, then undoes both in unbind. The constructor
 * searches a root view by resource id, casts each match to the declared type and stores it on the
 * activity. For every clickable view it also keeps the raw View in a private field, so unbind can
 * later detach the listener. Bind once after the layout is inflated and call unbind at most once,
 * since a second call throws IllegalStateException.
 */
package com.welberix.minglou_wisdom_cloud.home.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class NewChannelActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private NewChannelActivity target;

  /**
   * Each of these holds a clickable view only so unbind can remove its listener. The last five
   * (ivBackView through tvSaveView) are bound for clicks alone and have no matching field on the
   * activity.
   */
  private View tvChannelTypeView;
  private View tvAddCancelView;
  private View ivClear1View;
  private View ivClear2View;
  private View ivClear3View;
  private View ivClear4View;
  private View ivClear5View;
  private View ivClear6View;
  private View ivBackView;
  private View tvAddContactPersonView;
  private View tvAddSaveView;
  private View tvCancelView;
  private View tvSaveView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public NewChannelActivity_ViewBinding(NewChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewChannelActivity_ViewBinding(final NewChannelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails both when the id is absent and when the view is not of the
    // given class; the quoted text only feeds that error message.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.nsvChannelContact = Utils.findRequiredViewAsType(source, R.id.nsvChannelContact, "field 'nsvChannelContact'", NestedScrollView.class);
    // Looked up as a plain View first because the same view becomes both a field and a click
    // source; the uncast reference is the one kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvChannelType, "field 'tvChannelType' and method 'onViewClicked'");
    target.tvChannelType = Utils.castView(view, R.id.tvChannelType, "field 'tvChannelType'", TextView.class);
    tvChannelTypeView = view;
    // The clicked view p0 is passed on unchanged, so onViewClicked must branch on its id to tell
    // this view from the others sharing the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etChannelType = Utils.findRequiredViewAsType(source, R.id.etChannelType, "field 'etChannelType'", EditText.class);
    target.etContactPersonName = Utils.findRequiredViewAsType(source, R.id.etContactPersonName, "field 'etContactPersonName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.etContactPhone, "field 'etContactPhone'", EditText.class);
    target.etContactPosition = Utils.findRequiredViewAsType(source, R.id.etContactPosition, "field 'etContactPosition'", EditText.class);
    target.etContactEmail = Utils.findRequiredViewAsType(source, R.id.etContactEmail, "field 'etContactEmail'", EditText.class);
    target.etMailingAddress = Utils.findRequiredViewAsType(source, R.id.etMailingAddress, "field 'etMailingAddress'", EditText.class);
    target.etBusinessArea = Utils.findRequiredViewAsType(source, R.id.etBusinessArea, "field 'etBusinessArea'", EditText.class);
    target.rvContactPerson = Utils.findRequiredViewAsType(source, R.id.rvContactPerson, "field 'rvContactPerson'", RecyclerView.class);
    target.llAddContactPerson = Utils.findRequiredViewAsType(source, R.id.llAddContactPerson, "field 'llAddContactPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddCancel, "field 'tvAddCancel' and method 'onViewClicked'");
    target.tvAddCancel = Utils.castView(view, R.id.tvAddCancel, "field 'tvAddCancel'", TextView.class);
    tvAddCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivClear1 to ivClear6 are bound the same way and all reach the same onViewClicked, so adding
    // a seventh needs a field, a listener here and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.ivClear1, "field 'ivClear1' and method 'onViewClicked'");
    target.ivClear1 = Utils.castView(view, R.id.ivClear1, "field 'ivClear1'", ImageView.class);
    ivClear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear2, "field 'ivClear2' and method 'onViewClicked'");
    target.ivClear2 = Utils.castView(view, R.id.ivClear2, "field 'ivClear2'", ImageView.class);
    ivClear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear3, "field 'ivClear3' and method 'onViewClicked'");
    target.ivClear3 = Utils.castView(view, R.id.ivClear3, "field 'ivClear3'", ImageView.class);
    ivClear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear4, "field 'ivClear4' and method 'onViewClicked'");
    target.ivClear4 = Utils.castView(view, R.id.ivClear4, "field 'ivClear4'", ImageView.class);
    ivClear4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear5, "field 'ivClear5' and method 'onViewClicked'");
    target.ivClear5 = Utils.castView(view, R.id.ivClear5, "field 'ivClear5'", ImageView.class);
    ivClear5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear6, "field 'ivClear6' and method 'onViewClicked'");
    target.ivClear6 = Utils.castView(view, R.id.ivClear6, "field 'ivClear6'", ImageView.class);
    ivClear6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field is set for this view or the four after it, which is why the description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddContactPerson, "method 'onViewClicked'");
    tvAddContactPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddSave, "method 'onViewClicked'");
    tvAddSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    tvSaveView = view;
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
    // Reading into a local and clearing the field before the rest of the work ensures a second
    // call sees null and throws instead of clearing twice.
    NewChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views; any code that reads them
    // after unbind gets null.
    target.tvHeading = null;
    target.nsvChannelContact = null;
    target.tvChannelType = null;
    target.etChannelType = null;
    target.etContactPersonName = null;
    target.etContactPhone = null;
    target.etContactPosition = null;
    target.etContactEmail = null;
    target.etMailingAddress = null;
    target.etBusinessArea = null;
    target.rvContactPerson = null;
    target.llAddContactPerson = null;
    target.tvAddCancel = null;
    target.ivClear1 = null;
    target.ivClear2 = null;
    target.ivClear3 = null;
    target.ivClear4 = null;
    target.ivClear5 = null;
    target.ivClear6 = null;

    // Clearing each listener matters because the anonymous listeners capture target, so a view
    // that outlives the activity would otherwise still reference it.
    tvChannelTypeView.setOnClickListener(null);
    tvChannelTypeView = null;
    tvAddCancelView.setOnClickListener(null);
    tvAddCancelView = null;
    ivClear1View.setOnClickListener(null);
    ivClear1View = null;
    ivClear2View.setOnClickListener(null);
    ivClear2View = null;
    ivClear3View.setOnClickListener(null);
    ivClear3View = null;
    ivClear4View.setOnClickListener(null);
    ivClear4View = null;
    ivClear5View.setOnClickListener(null);
    ivClear5View = null;
    ivClear6View.setOnClickListener(null);
    ivClear6View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddContactPersonView.setOnClickListener(null);
    tvAddContactPersonView = null;
    tvAddSaveView.setOnClickListener(null);
    tvAddSaveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
