/*
 * Binds a customer-contact screen's search field and its back, add and confirm views to a
 * CustomerContactActivity, and undoes that binding later. The base class binding is built first
 * through super, so this class only adds its own views. Each click goes through a debouncing
 * listener to the activity's single onViewClicked handler, which tells the views apart by id.
 * unbind must run at most once: it clears the target first, then detaches the listeners, then lets
 * the base class release its own bindings.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.ClearEditText;
import com.welberix.minglou_wisdom_cloud.R;

public class CustomerContactActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
    /**
     * Held only so unbind can clear the activity's field; it is null after unbind, which is how a
     * second unbind call is detected.
     */
    private CustomerContactActivity target;

    private View view2131296593;
    private View view2131296588;
    private View view2131297291;

    @UiThread
    public CustomerContactActivity_ViewBinding(
            CustomerContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerContactActivity_ViewBinding(
            final CustomerContactActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'",
                ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.view2131296593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        this.view2131296588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        this.view2131297291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerContactActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;

        // Removing each listener matters because the anonymous listener captures the activity, so
        // a view that outlives the screen would otherwise keep the activity reachable.
        this.view2131296593.setOnClickListener(null);
        this.view2131296593 = null;
        this.view2131296588.setOnClickListener(null);
        this.view2131296588 = null;
        this.view2131297291.setOnClickListener(null);
        this.view2131297291 = null;

        super.unbind();
    }
}
