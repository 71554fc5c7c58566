/*
 * Fills one search-result row from a ContractModel: tenant, state, sign date, leased area,
 * validity period, surrender time and unit price. Most fields pass through getEmptyString, so
 * missing text shows as "--". Only the first row shows the divider line.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractModel;

/**
 * @description 搜索合同
 */
public class SearchContractViewHolder extends BaseViewHolder<ContractModel> {
    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.tv_contract_customer)
    TextView tvContractCustomer;

    @BindView(R.id.tv_contract_state)
    TextView tvContractState;

    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;

    @BindView(R.id.tv_lease_area)
    TextView tvLeaseArea;

    @BindView(R.id.tv_valid_period)
    TextView tvValidPeriod;

    @BindView(R.id.tv_surrender_time)
    TextView tvSurrenderTime;

    @BindView(R.id.tv_contract_unit_price)
    TextView tvContractUnitPrice;

    public SearchContractViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_search_contract);
    }

    @Override
    public void bindTo(int i, ContractModel item, RecyclerAdapter adapter) {
        // The line is visible only at position 0 and is GONE on every other row, so it takes no
        // space there.
        viewLine.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        tvContractCustomer.setText(getEmptyString(item.getTenantName()));
        tvContractState.setText(getEmptyString(item.getStateName()));
        tvSignDate.setText(getEmptyString(item.getSignDate()));
        tvLeaseArea.setText(getEmptyString(item.getLeaseArea()+"m²"));
        // The period is joined as "start 至 expire" before the empty check is applied.
        tvValidPeriod.setText(getEmptyString(item.getStartDate() + " 至 " + item.getExpireDate()));
        tvSurrenderTime.setText(getEmptyString(item.getSurrenderTime()));
        // This emptiness test is on the price alone. A missing price shows just "--" without the
        // unit; otherwise the price and its unit are joined, such as "85" followed by the unit
        // text.
        tvContractUnitPrice.setText(TextUtils.isEmpty(item.getContractPrice()) ? "--" : item.getContractPrice() + item.getContractPriceUnit());

    }

    private String getEmptyString(String s){
        // Null or "" becomes "--"; any other string is returned as it is.
        return TextUtils.isEmpty(s) ? "--" : s;
    }
}
