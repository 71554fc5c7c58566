/*
 * Binds contract label objects into a list, writing each label's name into the shared
 * contract-type row layout.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;

import java.util.List;

public class ContactLabelAdapter extends BaseQuickAdapter<ContractListHomeBean.ContractLabel, BaseViewHolder> {

    public ContactLabelAdapter(@Nullable List<ContractListHomeBean.ContractLabel> data) {
        super(R.layout.item_contact_label_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractListHomeBean.ContractLabel item) {
        // Only labelName is shown; a null name leaves the text view empty.
        helper.setText(R.id.tvContractType,item.labelName);
    }

}
