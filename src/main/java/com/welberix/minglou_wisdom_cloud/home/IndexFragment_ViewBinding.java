/*
 * Connects IndexFragment to its layout: each field is looked up by id and cast to its declared
 * type, failing with the quoted description if the view is missing, and seven clickable views pass
 * debounced clicks to onViewClicked. References to those clickable views are kept so that unbind
 * can detach their listeners. unbind may run only once; it clears the target's fields, removes the
 * listeners and then lets the base class release its own bindings.
 */
package com.welberix.minglou_wisdom_cloud.home;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.base.BaseLoadFragment_ViewBinding;
import com.welberix.minglou_wisdom_cloud.R;

public class IndexFragment_ViewBinding extends BaseLoadFragment_ViewBinding {
    /**
     * Null after unbind; a second unbind call sees this and throws.
     */
    private IndexFragment target;

    /**
     * Kept only to remove listeners in unbind; these three buttons are also stored in the target's
     * fields.
     */
    private View btMenuBuildingView;
    private View btMenuListView;
    private View btMenuProjectView;

    /**
     * These four views have no field in the target, so these references are the only handles for
     * clearing their listeners.
     */
    private View tvHomeSearchView;
    private View layoutMenuBtnView;
    private View btResetView;
    private View btConfirmView;

    @UiThread
    public IndexFragment_ViewBinding(IndexFragment target, View surp) {
        super(target, surp);
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(surp, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.tvMenuNum = Utils.findRequiredViewAsType(surp, R.id.tv_menu_num, "field 'tvMenuNum'", TextView.class);
        // One local is reused for each clickable view, which is both cast into a field where
        // needed and given a listener.
        View viewById;
        viewById = Utils.findRequiredView(surp, R.id.bt_menu_building, "field 'btMenuBuilding' and method 'onViewClicked'");
        target.btMenuBuilding = Utils.castView(viewById, R.id.bt_menu_building, "field 'btMenuBuilding'", TextView.class);
        btMenuBuildingView = viewById;
        // DebouncingOnClickListener ignores a click that arrives too soon after another, so a
        // quick double tap does not run onViewClicked twice.
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewById = Utils.findRequiredView(surp, R.id.bt_menu_list, "field 'btMenuList' and method 'onViewClicked'");
        target.btMenuList = Utils.castView(viewById, R.id.bt_menu_list, "field 'btMenuList'", TextView.class);
        btMenuListView = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewById = Utils.findRequiredView(surp, R.id.bt_menu_project, "field 'btMenuProject' and method 'onViewClicked'");
        target.btMenuProject = Utils.castView(viewById, R.id.bt_menu_project, "field 'btMenuProject'", TextView.class);
        btMenuProjectView = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerMenu = Utils.findRequiredViewAsType(surp, R.id.recycler_menu, "field 'recyclerMenu'", RecyclerView.class);
        target.navigationView = Utils.findRequiredViewAsType(surp, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.llEmptyView = Utils.findRequiredViewAsType(surp, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
        target.IvEmpty = Utils.findRequiredViewAsType(surp, R.id.IvEmpty, "field 'IvEmpty'", ImageView.class);
        // Views bound only for clicks are looked up without a cast.
        viewById = Utils.findRequiredView(surp, R.id.tv_home_search, "method 'onViewClicked'");
        tvHomeSearchView = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewById = Utils.findRequiredView(surp, R.id.layout_menu_btn, "method 'onViewClicked'");
        layoutMenuBtnView = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewById = Utils.findRequiredView(surp, R.id.bt_reset, "method 'onViewClicked'");
        btResetView = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewById = Utils.findRequiredView(surp, R.id.bt_confirm, "method 'onViewClicked'");
        btConfirmView = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        IndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of running twice.
        this.target = null;
        target.drawerLayout = null;
        target.tvMenuNum = null;
        target.btMenuBuilding = null;
        target.btMenuList = null;
        target.btMenuProject = null;
        target.recyclerMenu = null;
        target.navigationView = null;
        target.llEmptyView = null;
        target.IvEmpty = null;

        // The listeners capture target, so removing them stops the views from keeping the fragment
        // reachable.
        btMenuBuildingView.setOnClickListener(null);
        btMenuBuildingView = null;
        btMenuListView.setOnClickListener(null);
        btMenuListView = null;
        btMenuProjectView.setOnClickListener(null);
        btMenuProjectView = null;
        tvHomeSearchView.setOnClickListener(null);
        tvHomeSearchView = null;
        layoutMenuBtnView.setOnClickListener(null);
        layoutMenuBtnView = null;
        btResetView.setOnClickListener(null);
        btResetView = null;
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;

        // The base class is released last, after this class has cleared its own state.
        super.unbind();
    }
}
