/*
 * Binds NewListingActivity's annotated views and click handlers, and undoes both. The one-argument
 * constructor uses the activity's decor view as the search root. The two-argument constructor
 * looks up each id, stores the views in the activity's fields, and attaches to the back, previous
 * and next buttons a DebouncingOnClickListener that forwards to onViewClicked. The three clickable
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.util.CustomViewPager;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class NewListingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, so a repeated unbind throws.
     */
    private NewListingActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131297423;
    private View view2131297412;
    private View view2131296593;

    @UiThread
    public NewListingActivity_ViewBinding(NewListingActivity target) {
        // The decor view covers the whole window, so ids from activity_new_listing are found
        // wherever they sit in it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewListingActivity_ViewBinding(final NewListingActivity target, View source) {
        this.target = target;

        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
        target.seekBar = Utils.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
        target.ivSeekBar = Utils.findRequiredViewAsType(source, R.id.iv_seek_bar, "field 'ivSeekBar'", ImageView.class);
        target.viewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
        target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
        target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tvTabTwo'", TextView.class);
        target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.layout_seek_bar, "field 'layoutSeekBar'", ConstraintLayout.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
        View view;
        // One lookup serves both the field and the click handler. castView checks the type, so a
        // tv_previous that is not a TextView fails here with the field named in the message.
        view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
        target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
        view2131297423 = view;
        // DebouncingOnClickListener ignores a second click that arrives before its posted
        // re-enable runs, which guards against double taps, for example on save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
        target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        view2131297412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // iv_back has a click handler but no field, so it is held only in view2131296593 for
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fields are nulled first and then each listener is removed, so a click after unbind
        // can no longer reach the activity.
        NewListingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeading = null;
        target.seekBar = null;
        target.ivSeekBar = null;
        target.viewProgress = null;
        target.tvTabOne = null;
        target.tvTabTwo = null;
        target.layoutSeekBar = null;
        target.customViewPager = null;
        target.tvPrevious = null;
        target.tvNextStep = null;

        view2131297423.setOnClickListener(null);
        view2131297423 = null;
        view2131297412.setOnClickListener(null);
        view2131297412 = null;
        view2131296593.setOnClickListener(null);
        view2131296593 = null;
    }
}
