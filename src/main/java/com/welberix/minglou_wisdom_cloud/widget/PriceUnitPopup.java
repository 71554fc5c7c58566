/*
 * Shows a list of price units in an XPopup attached popup whose height is capped at a third of the
 * screen. The constructor only stores the current unit, the list and the listener. onCreate binds
 * the list to the RecyclerView from pop_price_unit and marks the current unit. On each item click
 * it marks the tapped unit and passes it to OnPriceUnitListener.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.ExpectPriceUnitAdapter;
import com.welberix.minglou_wisdom_cloud.bean.GuestConditionModel;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;
import java.util.List;

public class PriceUnitPopup extends AttachPopupView {

    private Context mContext;

    private List<GuestConditionModel.UnitListBean> mUnitList = new ArrayList<>();
    private GuestConditionModel.UnitListBean mBean;

    private int heightPixels;
    private OnPriceUnitListener mOnPriceUnitListener;

    public PriceUnitPopup(@NonNull Context context, GuestConditionModel.UnitListBean bean,
                          List<GuestConditionModel.UnitListBean> unitList,
                          OnPriceUnitListener onPriceUnitListener) {
        super(context);
        mContext = context;
        mBean = bean;
        mUnitList = unitList;
        // Screen height is read once here, so a later rotation does not change the cap.
        heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        mOnPriceUnitListener = onPriceUnitListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv_content = (RecyclerView) findViewById(R.id.recycler_view);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        final ExpectPriceUnitAdapter unitAdapter = new ExpectPriceUnitAdapter(mUnitList);
        rv_content.setAdapter(unitAdapter);
        // Highlights the unit passed to the constructor before any click happens.
        unitAdapter.setSelectPosition(mBean);
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GuestConditionModel.UnitListBean bean = unitAdapter.getData().get(position);
                unitAdapter.setSelectPosition(bean);
                // The listener may be null; the highlight still moves to the tapped unit.
                if (mOnPriceUnitListener != null) {
                    mOnPriceUnitListener.onPrice(bean);
                }
            }
        });

    }

    @Override
    protected int getMaxHeight() {
        // Example: a screen 1920px tall caps the popup at 640px.
        return heightPixels / 3;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_price_unit;
    }

    public interface OnPriceUnitListener {
        void onPrice(GuestConditionModel.UnitListBean bean);
    }
}
