/*
 * Connects WorkOrderManagementListActivity to its views: it finds the tab strip and the pager by
 * id and sends clicks on the back, filter and new-order buttons to onViewClicked. The one-argument
 * constructor searches the window's decor view. unbind undoes each field assignment and each
 * listener, and it can run only once.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.util.CustomViewPager;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.Sliding2TabLayout;

public class WorkOrderManagementListActivity_ViewBinding implements Unbinder {
    private WorkOrderManagementListActivity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View view2131296593;
    private View view2131296621;
    private View view2131296622;

    @UiThread
    public WorkOrderManagementListActivity_ViewBinding(WorkOrderManagementListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkOrderManagementListActivity_ViewBinding(final WorkOrderManagementListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // string names the field in that error.
        target.stlWorkOrder = Utils.findRequiredViewAsType(source, R.id.stlWorkOrder, "field 'stlWorkOrder'", Sliding2TabLayout.class);
        target.cvpWorkOrder = Utils.findRequiredViewAsType(source, R.id.cvpWorkOrder, "field 'cvpWorkOrder'", CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296593 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right2, "method 'onViewClicked'");
        view2131296622 = view;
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
        WorkOrderManagementListActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlWorkOrder = null;
        target.cvpWorkOrder = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // point back to the activity.
        view2131296593.setOnClickListener(null);
        view2131296593 = null;
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
    }
}
