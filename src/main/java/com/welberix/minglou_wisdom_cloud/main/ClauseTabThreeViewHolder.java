/*
 * Displays one tab-three row whose single text reads "添加" followed by the model's clause name,
 * using the item_clause_tab_three layout.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ClauseTabThreeModel;

public class ClauseTabThreeViewHolder extends BaseViewHolder<ClauseTabThreeModel> {

    @BindView(R.id.tv_add_clause)
    TextView tvAddClause;

    public ClauseTabThreeViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_clause_tab_three);
    }

    @Override
    public void bindTo(int position, ClauseTabThreeModel value, RecyclerAdapter adapter) {
        // The text is rebuilt on every bind. For a clause name "X" it becomes "添加X", and because
        // of string concatenation a null name gives "添加null".
        tvAddClause.setText("添加" + value.getClauseName());
    }
}
