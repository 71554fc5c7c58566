/*
 * Shows each contract term as a single text row holding its type name, reusing the
 * item_expect_price_unit layout. No click or selection state lives here, so any handling belongs
 * to whoever sets listeners on the adapter.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractTermModel;

import java.util.List;

public class OthersTermsAdapter extends BaseQuickAdapter<ContractTermModel, BaseViewHolder> {

    public OthersTermsAdapter(@Nullable List<ContractTermModel> data) {
        super(R.layout.item_expect_price_unit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractTermModel item) {
        TextView tv_unit = helper.getView(R.id.tv_unit) ;
        tv_unit.setText(item.getTermsTypeName()) ;
    }

}
