/*
 * Shows price-unit options and marks as selected the one whose id equals that of the bean passed
 * to setSelectPosition. Matching by id lets a different instance of the same unit still select its
 * row.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.GuestConditionModel;

import java.util.List;

public class ExpectPriceUnitAdapter extends BaseQuickAdapter<GuestConditionModel.UnitListBean, BaseViewHolder> {

    /**
     * Stays null until a unit is chosen, and while it is null no row is marked selected.
     */
    private GuestConditionModel.UnitListBean mBean;

    public ExpectPriceUnitAdapter(@Nullable List<GuestConditionModel.UnitListBean> data) {
        super(R.layout.item_expect_price_unit, data);
    }

    public void setSelectPosition(GuestConditionModel.UnitListBean bean) {
        mBean = bean;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, GuestConditionModel.UnitListBean item) {
        TextView rvSortName = holder.getView(R.id.tv_unit);
        rvSortName.setText(item.getUnitName());
        rvSortName.setSelected(mBean != null && mBean.getId() == item.getId());
    }

}
