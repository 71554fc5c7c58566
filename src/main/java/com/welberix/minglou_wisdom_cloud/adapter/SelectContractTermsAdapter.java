/*
 * Lists contract term types by name in the same row layout as SelectContractAdapter, but with no
 * highlighted row.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractTermModel;

import java.util.List;

/**
 * describe: 选择合同条款
 */

public class SelectContractTermsAdapter extends BaseQuickAdapter<ContractTermModel, BaseViewHolder> {

    public SelectContractTermsAdapter(@Nullable List<ContractTermModel> data) {
        super(R.layout.item_choose_clause_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractTermModel item) {
        // Only the term type name is bound; the row keeps its default text colour.
        helper.setText(R.id.tv_content, item.getTermsTypeName());
    }
}
