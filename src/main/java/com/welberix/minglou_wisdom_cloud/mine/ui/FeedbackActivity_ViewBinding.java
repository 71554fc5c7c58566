/*
 * Wires a FeedbackActivity's views and click handlers from a root view, and undoes that wiring on
 * unbind. The constructor looks up each required view by id and assigns it to the matching
 * activity field. Clicks on the add image, the back button and the submit button all go to the
 * single onViewClicked method. The three clickable views are kept in fields so unbind can detach
 * their listeners later. A second unbind call throws.
 */
package com.welberix.minglou_wisdom_cloud.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131296547;

  private View view2131296593;

  private View view2131296336;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout; the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has another type, so the
    // layout must contain every one of these ids.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.rvFeedback = Utils.findRequiredViewAsType(source, R.id.rvFeedback, "field 'rvFeedback'", RecyclerView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.etFeedback, "field 'etFeedback'", EditText.class);
    target.tvFontNum = Utils.findRequiredViewAsType(source, R.id.tvFontNum, "field 'tvFontNum'", TextView.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tvImgNum, "field 'tvImgNum'", TextView.class);
    // ivAdd is both a field and a click source, so the raw view is fetched once, cast for the
    // field, and stored so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    view2131296547 = view;
    // The debouncing listener filters rapid repeated taps before passing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
    // The back button is only a click source, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onViewClicked'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared at the start, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.rvFeedback = null;
    target.etFeedback = null;
    target.tvFontNum = null;
    target.tvImgNum = null;
    target.ivAdd = null;
    target.rvImg = null;

    // Removing each listener drops the anonymous listener's reference to the activity along with
    // it.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
