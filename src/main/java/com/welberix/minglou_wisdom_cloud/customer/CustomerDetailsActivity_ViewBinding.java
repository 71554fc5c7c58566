/*
 * Connects CustomerDetailsActivity's annotated view fields and its onViewClicked handler to the
 * views in a layout, and disconnects them again. The constructor fills the activity's fields with
 * the views it finds. For each of the seven clickable views it keeps its own reference and sets a
 * debouncing listener that forwards to onViewClicked, where the switch on view id picks the
 * action. Lookups are by id under the given root. A missing view, or a view of the wrong type,
 * stops binding with an exception naming the field or method. unbind reverses all of this once: it
 * clears the fields, then removes every listener.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.util.CustomViewPager;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class CustomerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call sees this and throws instead of clearing again.
     */
    private CustomerDetailsActivity target;

    private View view2131297263;
    private View view2131297335;
    private View view2131296593;
    private View view2131297317;
    private View view2131297439;
    private View view2131296589;
    private View view2131296590;

    @UiThread
    public CustomerDetailsActivity_ViewBinding(
            CustomerDetailsActivity target) {
        // Without an explicit root, views are searched for in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerDetailsActivity_ViewBinding(
            final CustomerDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'",
                MediumBoldTextView.class);
        target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'",
                LinearLayout.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'",
                TextView.class);
        // A view that is both a field and a click target is found once and then cast, so the field
        // and the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.tv_basic_information, "field 'tvBasicInformation' and method 'onViewClicked'");
        target.tvBasicInformation = Utils.castView(view, R.id.tv_basic_information, "field 'tvBasicInformation'",
                TextView.class);
        this.view2131297263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow_up_record, "field 'tvFollowUpRecord' and method 'onViewClicked'");
        target.tvFollowUpRecord = Utils.castView(view, R.id.tv_follow_up_record, "field 'tvFollowUpRecord'",
                TextView.class);
        this.view2131297335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'",
                CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view2131296593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views have no field in the activity; the reference kept here exists only so
        // unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        this.view2131297317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remark, "method 'onViewClicked'");
        this.view2131297439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_contract, "method 'onViewClicked'");
        this.view2131296589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_follow_up, "method 'onViewClicked'");
        this.view2131296590 = view;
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
        CustomerDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so the check above catches repeated calls
        // even if a later step throws.
        this.target = null;

        target.tvHeading = null;
        target.layoutToolbar = null;
        target.tvCustomerName = null;
        target.tvBasicInformation = null;
        target.tvFollowUpRecord = null;
        target.customViewPager = null;
        target.ivBack = null;

        // The listeners are anonymous classes that hold the activity, so removing them stops the
        // views from keeping the activity reachable.
        this.view2131297263.setOnClickListener(null);
        this.view2131297263 = null;
        this.view2131297335.setOnClickListener(null);
        this.view2131297335 = null;
        this.view2131296593.setOnClickListener(null);
        this.view2131296593 = null;
        this.view2131297317.setOnClickListener(null);
        this.view2131297317 = null;
        this.view2131297439.setOnClickListener(null);
        this.view2131297439 = null;
        this.view2131296589.setOnClickListener(null);
        this.view2131296589 = null;
        this.view2131296590.setOnClickListener(null);
        this.view2131296590 = null;
    }
}
