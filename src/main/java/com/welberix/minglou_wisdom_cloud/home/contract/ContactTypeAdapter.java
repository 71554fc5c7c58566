/*
 * Binds plain strings into the same row layout the label adapter uses, writing each string
 * unchanged into the contract-type text view.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;

import java.util.List;

public class ContactTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ContactTypeAdapter(@Nullable List<String> data) {
        super(R.layout.item_contact_label_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvContractType,item);
    }

}
