/*
 * Binds the search field of a FollowerActivity and sends back and confirm clicks to its
 * onViewClicked, on top of what BaseLoadActivity_ViewBinding binds. The superclass constructor
 * runs first. unbind clears this class's field and listeners before calling the superclass unbind,
 * so teardown runs in reverse order of setup.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadActivity_ViewBinding;
import com.welberix.common.widget.ClearEditText;
import com.welberix.minglou_wisdom_cloud.R;

public class FollowerActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
    private FollowerActivity target;

    private View view2131296593;

    private View view2131297291;

    @UiThread
    public FollowerActivity_ViewBinding(FollowerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowerActivity_ViewBinding(final FollowerActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Binding fails at once if et_search is missing or is not a ClearEditText.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        // Back and confirm have no fields on the target; they are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view2131297291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FollowerActivity target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;

        view2131296593.setOnClickListener(null);
        view2131296593 = null;
        view2131297291.setOnClickListener(null);
        view2131297291 = null;

        super.unbind();
    }
}
