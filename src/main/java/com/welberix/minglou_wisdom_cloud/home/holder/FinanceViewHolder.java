/*
 * Renders one finance-statistics row from an OperationFinanceBean, using the
 * item_finance_statistics layout and views filled in by FinanceViewHolder_ViewBinding. bindTo
 * builds each text by concatenating a label, the bean field and a unit such as 万, 元/m²·天 or %. The
 * numbers therefore appear exactly in the form their field's string conversion gives, with no
 * rounding or grouping applied here.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.OperationFinanceBean;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;

public class FinanceViewHolder extends BaseViewHolder<OperationFinanceBean> {

    @BindView(R.id.tvManagementArea)
    TextView tvManagementArea;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvExpenditure)
    TextView tvExpenditure;
    @BindView(R.id.tvRentalPrice)
    TextView tvRentalPrice;
    @BindView(R.id.tvRentalEfficiency)
    TextView tvRentalEfficiency;
    @BindView(R.id.tvPaymentRate)
    TextView tvPaymentRate;
    /**
     * These two fields are CustomTextView rather than plain TextView, and the binding class looks
     * them up as that type.
     */
    @BindView(R.id.tvOverdueTenants)
    CustomTextView tvOverdueTenants;
    @BindView(R.id.tvOverdueAmount)
    CustomTextView tvOverdueAmount;
    @BindView(R.id.tvPendingRefund)
    TextView tvPendingRefund;
    @BindView(R.id.tvMarginBalance)
    TextView tvMarginBalance;
    @BindView(R.id.tvTheCompletionRate)
    TextView tvTheCompletionRate;
    @BindView(R.id.tvCompleted)
    TextView tvCompleted;
    @BindView(R.id.tvRevenueTarget)
    TextView tvRevenueTarget;
    @BindView(R.id.tvAnnualIncome)
    TextView tvAnnualIncome;
    @BindView(R.id.tvRentalMonth)
    TextView tvRentalMonth;

    public FinanceViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_finance_statistics);
    }

    /**
     * A null reference field prints as "null" through concatenation, and a null data argument
     * throws NullPointerException. tvManagementArea shows cashFlow in 万 here.
     */
    @Override
    public void bindTo(int position, OperationFinanceBean data, RecyclerAdapter adapter) {
        tvManagementArea.setText(data.cashFlow + "万");
        tvIncome.setText("收入：" + data.income + "万");
        tvExpenditure.setText("支出：" + data.expenditure + "万");
        tvRentalPrice.setText("今年预计租价：" + data.estimatedRentalPrice + "元/m\u00B2·天");
        tvRentalEfficiency.setText(data.rentalEfficiency + "元/m\u00B2·天");
        // paymentRate goes to setText alone, with no label or unit, so the bean value is shown
        // exactly as given.
        tvPaymentRate.setText(data.paymentRate);
        tvOverdueTenants.setText("逾期未结清租户：" + data.unsettledCount);
        tvOverdueAmount.setText("逾期未结清账单金额：" + data.unsettledAmount + "万");
        tvPendingRefund.setText("待退款：" + data.pendingRepayment + "万");
        tvMarginBalance.setText(data.earnestMoneyBalance + "万");
        tvCompleted.setText("已完成：" + data.completed);
        // For example, an estimatedCompletionRate of 85 shows as "85%".
        tvTheCompletionRate.setText(data.estimatedCompletionRate + "%");
        tvRevenueTarget.setText("年度营收目标：¥" + data.revenueTarget + "万");
        tvAnnualIncome.setText("年度预计收入：¥" + data.estimatedAnnualIncome + "万");
    }
}
