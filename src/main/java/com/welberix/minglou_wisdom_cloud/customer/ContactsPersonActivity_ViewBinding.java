/*
 * Attaches the heading view to ContactsPersonActivity by id and sends clicks on the back view to
 * its no-argument onViewClicked. unbind clears the field and that listener before the base class
 * unbinds its own views.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class ContactsPersonActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
    private ContactsPersonActivity target;

    private View view7f090151;

    @UiThread
    public ContactsPersonActivity_ViewBinding(ContactsPersonActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactsPersonActivity_ViewBinding(final ContactsPersonActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws with the quoted field description if the id is missing or the view is not a
        // MediumBoldTextView.
        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090151 = view;
        // The clicked view is not passed on, because onViewClicked takes no argument; repeated
        // taps are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ContactsPersonActivity target = this.target;
        // A second unbind call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeading = null;

        view7f090151.setOnClickListener(null);
        view7f090151 = null;

        super.unbind();
    }
}
