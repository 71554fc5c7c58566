/*
 * Shows filter labels in a plain list adapter with at most one selected row. notifyData stores the
 * chosen position and redraws every row, getView marks only the row at that position as selected,
 * and getPosition reports the position back.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.FilterSelectBean;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;

import java.util.List;

public class ScreenAdapter extends BaseAdapter {

    private List<FilterSelectBean> list;
    private Context mContext;
    /**
     * -1 means no row is selected, since no row index equals it.
     */
    private int mPosition = -1;

    public ScreenAdapter(Context context, List<FilterSelectBean> list) {
        this.list = list;
        this.mContext = context;
    }

    public void notifyData(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row view is reused when one is given, so the selected state must be set on
        // every call, as done below.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_screen, viewGroup, false);
        }

        CustomTextView tv_item = view.findViewById(R.id.tv_item);
        tv_item.setText(list.get(i).label);
        tv_item.setSelected(mPosition == i);

        return view;
    }
}
