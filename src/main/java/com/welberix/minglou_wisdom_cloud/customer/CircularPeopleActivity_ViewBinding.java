/*
 * Looks up the heading and search field by id and assigns them to CircularPeopleActivity. Clicks
 * on the back and confirm views go to its onViewClicked with the clicked view, so its switch can
 * tell them apart. unbind undoes this: it clears the target, nulls the fields, removes both click
 * listeners and then lets the base class release its own bindings.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.ClearEditText;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class CircularPeopleActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
    private CircularPeopleActivity target;

    private View view7f090151;
    private View view7f09040b;

    @UiThread
    public CircularPeopleActivity_ViewBinding(CircularPeopleActivity target) {
        // Uses the window's decor view as the root for the lookups, so the ids may sit anywhere in
        // the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircularPeopleActivity_ViewBinding(final CircularPeopleActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws with the quoted field description if the id is absent or the view is of another
        // type.
        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090151 = view;
        // The debouncing listener ignores a repeated tap that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view7f09040b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CircularPeopleActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeading = null;
        target.etSearch = null;

        view7f090151.setOnClickListener(null);
        view7f090151 = null;
        view7f09040b.setOnClickListener(null);
        view7f09040b = null;

        super.unbind();
    }
}
