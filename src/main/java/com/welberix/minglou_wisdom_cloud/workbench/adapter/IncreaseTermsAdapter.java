/*
 * Lists a contract's rent-increase terms, one row per increase, showing its time and the
 * unit-price increment.
 */
package com.welberix.minglou_wisdom_cloud.workbench.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.workbench.bean.FeeTermsInfo;

import java.util.List;

public class IncreaseTermsAdapter extends BaseQuickAdapter<FeeTermsInfo.IncreaseInfo, BaseViewHolder> {
    public IncreaseTermsAdapter(@Nullable List<FeeTermsInfo.IncreaseInfo> data) {
        super(R.layout.item_contract_increase_terms_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeeTermsInfo.IncreaseInfo item) {
        helper.setText(R.id.tvIncreaseTime, item.increaseTime);
        // The increment is prefixed with "单价递增" with no separator or unit added.
        helper.setText(R.id.tvTheSecondYear, "单价递增" +item.increasingAmount);
    }
}
