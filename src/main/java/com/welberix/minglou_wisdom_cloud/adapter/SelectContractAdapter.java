/*
 * Lists contract options and gives the option whose label equals the name passed in at
 * construction the colorAmount colour, leaving every other option in the normal text colour.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractSelectModel;

import java.util.List;

/**
 * describe: 合同选项列表，选中项高亮
 */

public class SelectContractAdapter extends BaseQuickAdapter<ContractSelectModel, BaseViewHolder> {

    private String mName = "";

    public SelectContractAdapter(@Nullable List<ContractSelectModel> data, String name) {
        super(R.layout.item_choose_clause_type, data);
        mName = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractSelectModel item) {
        helper.setText(R.id.tv_content, item.getLabel());
        // An exact, case-sensitive string match; if no label equals the name, no row is
        // highlighted.
        helper.setTextColor(R.id.tv_content, CommonUtil.getColor(mContext, mName.equals(item.getLabel()) ? R.color.colorAmount : R.color.text_color));
    }
}
