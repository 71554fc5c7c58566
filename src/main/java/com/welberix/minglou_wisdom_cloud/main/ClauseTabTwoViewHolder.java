/*
 * Displays a tab-two row from item_clause_tab_two. Its content comes only from the layout, since
 * no model data is applied.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.content.Context;
import android.view.ViewGroup;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ClauseTabTwoModel;

public class ClauseTabTwoViewHolder extends BaseViewHolder<ClauseTabTwoModel> {

    public ClauseTabTwoViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_clause_tab_two);
    }

    /**
     * Nothing is set from position or value here, so every tab-two row looks the same.
     */
    @Override
    public void bindTo(int position, ClauseTabTwoModel value, RecyclerAdapter adapter) {
    }
}
