/*
 * Shows the fixed home_empty_view layout as a row. bindTo ignores its String data, position and
 * adapter, so whatever image and text the layout defines appear unchanged.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;

public class EmptyViewHolder extends BaseViewHolder<String> {

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_txt)
    TextView emptyViewTxt;

    public EmptyViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.home_empty_view);
    }

    @Override
    public void bindTo(int position, String data, RecyclerAdapter adapter) {

    }
}
