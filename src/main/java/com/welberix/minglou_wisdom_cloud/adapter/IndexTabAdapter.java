/*
 * A grid adapter that renders each menu entry as an icon, loaded through GlideUtil, plus a name
 * label, and inflates a cell only when no recycled view is handed in.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.IndexItemModel;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;

import java.util.List;

/**
 * 首页菜单宫格
 */
public class IndexTabAdapter extends BaseAdapter {

    private Context mContext;
    private List<IndexItemModel> list;

    public IndexTabAdapter(Context context, List<IndexItemModel> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing false keeps the inflated cell detached, since the grid adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_index_tab, parent, false);
        }
        IndexItemModel model = list.get(position);
        // The icon is looked up and loaded on every bind, so a recycled cell gets the icon for
        // this position.
        GlideUtil.load(mContext, (ImageView) convertView.findViewById(R.id.iv_index_tab), model.getIcon(), 0);
        ((TextView) convertView.findViewById(R.id.tv_index_tab)).setText(model.getName());
        return convertView;
    }
}
