/*
 * Renders one contract-statistics row. The constructor hands the item_contract_statistics layout
 * id to the base holder, ContractViewHolder_ViewBinding fills the nine TextView fields, and bindTo
 * copies counts, amounts and areas from an OperationContractBean into them as text with unit
 * suffixes.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.OperationContractBean;

public class ContractViewHolder extends BaseViewHolder<OperationContractBean> {

    @BindView(R.id.tvManagementArea)
    TextView tvManagementArea;
    @BindView(R.id.tvContractsNumber)
    TextView tvContractsNumber;
    @BindView(R.id.tvContractAmount)
    TextView tvContractAmount;
    @BindView(R.id.tvContractArea)
    TextView tvContractArea;
    @BindView(R.id.tvArrearsContract)
    TextView tvArrearsContract;
    @BindView(R.id.tvTotalArrears)
    TextView tvTotalArrears;
    @BindView(R.id.tvArrearsContractArea)
    TextView tvArrearsContractArea;
    @BindView(R.id.tvExpiredContractArea)
    TextView tvExpiredContractArea;
    @BindView(R.id.tvExpiredContract)
    TextView tvExpiredContract;

    public ContractViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_contract_statistics);
    }

    /**
     * Each value is joined to its label and unit by string concatenation, so a null reference
     * field prints as "null" and a null data argument throws NullPointerException. For example, an
     * onRentArea of 120 becomes "在租合同面积：120m²".
     */
    @Override
    public void bindTo(int position, OperationContractBean data, RecyclerAdapter adapter) {
        // tvManagementArea shows totalAmount, not an area, in 元.
        tvManagementArea.setText(data.totalAmount + "元");
        tvContractsNumber.setText(data.onRentCount + "份");
        tvContractAmount.setText("在租合同金额：" + data.onRentAmount + "元");
        tvContractArea.setText("在租合同面积：" + data.onRentArea + "m\u00B2");
        tvArrearsContract.setText(data.arrearsCount + "份");
        tvTotalArrears.setText("欠费总数：" + data.arrearsAmount + "元");
        tvArrearsContractArea.setText("欠费合同面积：" + data.arrearsArea + "m\u00B2");
        tvExpiredContract.setText(data.expireCount + "份");
        tvExpiredContractArea.setText("已到期合同面积：" + data.expireArea + "m\u00B2");
    }
}
