/*
 * Dropdown list attached to an anchor view through XPopup's AttachPopupView. The library inflates
 * the layout named by getImplLayoutId() and then calls onCreate(), which fills a RecyclerView with
 * FilterSelectBean rows and marks the row matching the initial label. A tap marks the tapped row
 * and reports its label and value. This handler does not dismiss the popup.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.CommonFilterSelectAdapter;
import com.welberix.minglou_wisdom_cloud.bean.FilterSelectBean;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

public class CommonFilterSelectPopup extends AttachPopupView {

    private Context mContext;
    private List<FilterSelectBean> mList;
    private String mPrice;
    // 屏幕高度像素
    private int heightPixels;
    private OnSelectListener mOnSelectListener;

    public CommonFilterSelectPopup(Context context, String price, List<FilterSelectBean> mList,  OnSelectListener onSelectListener) {
        super(context);
        mContext = context;
        mPrice = price;
        this.mList = mList;
        // The screen height is read once, at construction, for getMaxHeight to divide.
        this.heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        this.mOnSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final CommonFilterSelectAdapter adapter = new CommonFilterSelectAdapter(mList);
        recyclerView.setAdapter(adapter);
        // The adapter marks the selection by label string, and price is the label selected at
        // start.
        adapter.setSelectPosition(mPrice);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonFilterSelectAdapter filterAdapter = (CommonFilterSelectAdapter) adapter;
                String label = filterAdapter.getData().get(position).label;
                int value = filterAdapter.getData().get(position).value;
                // The tapped label is marked before the callback, so the list shows the new choice
                // even when no listener is set.
                filterAdapter.setSelectPosition(label);
                if(mOnSelectListener != null){
                    mOnSelectListener.onSelect(label, value);
                }

            }
        });


    }

    /**
     * 设置popupwindow的最大高度
     */
    @Override
    protected int getMaxHeight() {
        // Caps the popup at a third of the screen height; for example, 1920 px gives 640 px, and
        // integer division drops any remainder.
        return heightPixels / 3;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_common_filter_select;
    }

    public interface OnSelectListener{
        void onSelect(String label, int value);
    }
}
