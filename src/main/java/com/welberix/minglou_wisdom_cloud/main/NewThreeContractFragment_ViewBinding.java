/*
 * Wires NewThreeContractFragment's views for ButterKnife. It looks up the recycler view and the
 * custom view pager by id and assigns them to the fragment's fields. It also routes clicks on the
 * add-clause button to onViewClicked through a debouncing listener. unbind reverses all of this
 * and may run only once.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.util.CustomViewPager;
import com.welberix.minglou_wisdom_cloud.R;

public class NewThreeContractFragment_ViewBinding implements Unbinder {
    private NewThreeContractFragment target;

    /**
     * Keeps the button view so unbind can detach its click listener.
     */
    private View view2131296338;

    @UiThread
    public NewThreeContractFragment_ViewBinding(final NewThreeContractFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail during binding when a view is missing, rather than leaving a null
        // field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.bt_add_clause, "method 'onViewClicked'");
        view2131296338 = view;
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
        NewThreeContractFragment target = this.target;
        // A second unbind fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.customViewPager = null;

        view2131296338.setOnClickListener(null);
        view2131296338 = null;
    }
}
