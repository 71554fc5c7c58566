/*
 * Displays one tab-one clause row from the item_clause_tab_one layout. The only thing that changes
 * per row is whether a divider line is shown, which depends on the model's discount value.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ClauseTabOneModel;

public class ClauseTabOneViewHolder extends BaseViewHolder<ClauseTabOneModel> {

    @BindView(R.id.view_line)
    View viewLine;

    public ClauseTabOneViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_clause_tab_one);
    }

    @Override
    public void bindTo(int position, ClauseTabOneModel value, RecyclerAdapter adapter) {
        // A discount of 1 hides the line with GONE, which also removes its space; any other value,
        // such as 0 or 2, shows it. The visibility is set on every bind, so a recycled holder does
        // not keep the previous row's state.
        viewLine.setVisibility(value.getDiscount() == 1 ? View.GONE : View.VISIBLE);
    }
}
