/*
 * Binds the workbench fragment's views and click handlers from an inflated layout, then releases
 * them again through the Unbinder contract. The constructor looks up each view by resource id
 * inside `source` and writes it into a field on the `WorkbenchFragment`. For eleven views it also
 * installs a debounced click listener that forwards to the fragment's single `onViewClicked(View)`
 * handler. The clickable views are also kept in this object's own fields so `unbind` can detach
 * their listeners later. The constructor is meant to run once on the UI thread, and `unbind` may
 * run only once after it.
 */
package com.welberix.minglou_wisdom_cloud.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkbenchFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. Setting it to null in `unbind` is also what marks the
     * bindings as cleared, so a second `unbind` call fails.
     */
    private WorkbenchFragment target;

    /**
     * References to each view that received a click listener, one field per listener. The fragment
     * keeps no field for most of these views, so this is the only handle `unbind` has for removing
     * their listeners.
     */
    private View view2131297301;
    private View view2131296658;
    private View view2131296656;
    private View view2131297392;
    private View view2131296651;
    private View view2131296678;
    private View view2131296634;
    private View view2131296659;
    private View view2131296649;
    private View view2131297395;
    private View view2131296661;

    /**
     * Each lookup uses a "required" Butterknife helper, which throws rather than returning null
     * when the id is absent from `source`. A layout missing any of these ids therefore fails here
     * at bind time, not later on first use. The description strings name the field or method only
     * to make that error message readable.
     */
    @UiThread
    public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
        this.target = target;

        target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
        // This view is both a fragment field and a click source. It is looked up once as a plain
        // View, cast separately for the field, and the same instance is stored for listener
        // removal.
        View view = Utils.findRequiredView(source, R.id.tv_contract_perfected_num, "field 'tvContractPerfectedNum' and method 'onViewClicked'");
        target.tvContractPerfectedNum = Utils.castView(view, R.id.tv_contract_perfected_num, "field 'tvContractPerfectedNum'", TextView.class);
        view2131297301 = view;
        // Every listener in this constructor calls the same `onViewClicked`, passing the tapped
        // view as `p0`. The fragment therefore sees which view fired rather than having one method
        // per view. `DebouncingOnClickListener` filters rapid repeat taps before `doClick` runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMaturityArea = Utils.findRequiredViewAsType(source, R.id.tv_maturity_area, "field 'tvMaturityArea'", TextView.class);
        target.tv_initiated_pending_approval_num = Utils.findRequiredViewAsType(source, R.id.tv_initiated_pending_approval_num, "field 'tv_initiated_pending_approval_num'", TextView.class);
        target.tv_waiting_approval_num = Utils.findRequiredViewAsType(source, R.id.tv_waiting_approval_num, "field 'tv_waiting_approval_num'", TextView.class);
        target.tv_approved_num = Utils.findRequiredViewAsType(source, R.id.tv_approved_num, "field 'tv_approved_num'", TextView.class);
        target.tvMaturityNum = Utils.findRequiredViewAsType(source, R.id.tv_maturity_num, "field 'tvMaturityNum'", TextView.class);
        target.tvMoonMaturityArea = Utils.findRequiredViewAsType(source, R.id.tv_moon_maturity_area, "field 'tvMoonMaturityArea'", TextView.class);
        target.tvMoonMaturityNum = Utils.findRequiredViewAsType(source, R.id.tv_moon_maturity_num, "field 'tvMoonMaturityNum'", TextView.class);
        target.tvHalfYearMaturityArea = Utils.findRequiredViewAsType(source, R.id.tv_half_year_maturity_area, "field 'tvHalfYearMaturityArea'", TextView.class);
        target.tvHalfYearMaturityNum = Utils.findRequiredViewAsType(source, R.id.tv_half_year_maturity_num, "field 'tvHalfYearMaturityNum'", TextView.class);
        target.rvWorkOrder = Utils.findRequiredViewAsType(source, R.id.rvWorkOrder, "field 'rvWorkOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.llContract = Utils.findRequiredViewAsType(source, R.id.llContract, "field 'llContract'", LinearLayout.class);
        target.llWorkOrder = Utils.findRequiredViewAsType(source, R.id.llWorkOrder, "field 'llWorkOrder'", LinearLayout.class);
        target.llContractApproval = Utils.findRequiredViewAsType(source, R.id.llContractApproval, "field 'llContractApproval'", LinearLayout.class);
        // From here on, the views are bound only for their click handling and are never assigned
        // to the fragment. The local `view` variable is reused for each of them, and only the
        // `view...` field keeps the reference.
        view = Utils.findRequiredView(source, R.id.layout_message, "method 'onViewClicked'");
        view2131296658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_maturity, "method 'onViewClicked'");
        view2131296656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_contract_approval, "method 'onViewClicked'");
        view2131297392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_initiated_pending_approval, "method 'onViewClicked'");
        view2131296651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_waiting_approval, "method 'onViewClicked'");
        view2131296678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_approved, "method 'onViewClicked'");
        view2131296634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_moon_maturity, "method 'onViewClicked'");
        view2131296659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_half_year_maturity, "method 'onViewClicked'");
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_ticket_reminder, "method 'onViewClicked'");
        view2131297395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_new_ticket, "method 'onViewClicked'");
        view2131296661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Callers must invoke this at most once per binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        WorkbenchFragment target = this.target;
        // A second call, or a call after the target was cleared, throws `IllegalStateException`
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields means the fragment stops holding references to views
        // from the unbound layout.
        target.tvMessageNum = null;
        target.tvContractPerfectedNum = null;
        target.tvMaturityArea = null;
        target.tv_initiated_pending_approval_num = null;
        target.tv_waiting_approval_num = null;
        target.tv_approved_num = null;
        target.tvMaturityNum = null;
        target.tvMoonMaturityArea = null;
        target.tvMoonMaturityNum = null;
        target.tvHalfYearMaturityArea = null;
        target.tvHalfYearMaturityNum = null;
        target.rvWorkOrder = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.llContract = null;
        target.llWorkOrder = null;
        target.llContractApproval = null;

        // Each anonymous listener captures `target`, so removing it from its view drops the view's
        // reference back to the fragment. Nulling the field then releases the view itself.
        view2131297301.setOnClickListener(null);
        view2131297301 = null;
        view2131296658.setOnClickListener(null);
        view2131296658 = null;
        view2131296656.setOnClickListener(null);
        view2131296656 = null;
        view2131297392.setOnClickListener(null);
        view2131297392 = null;
        view2131296651.setOnClickListener(null);
        view2131296651 = null;
        view2131296678.setOnClickListener(null);
        view2131296678 = null;
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131296659.setOnClickListener(null);
        view2131296659 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131297395.setOnClickListener(null);
        view2131297395 = null;
        view2131296661.setOnClickListener(null);
        view2131296661 = null;
    }
}
