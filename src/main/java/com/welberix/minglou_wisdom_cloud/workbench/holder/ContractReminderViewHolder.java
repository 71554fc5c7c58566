/*
 * Renders one contract-expiry reminder row from a ContractListHomeBean.
 * ContractReminderViewHolder_ViewBinding fills the @BindView fields from item_contract_rv, and
 * bindTo copies the bean into them each time the adapter shows a position. Integer flags and
 * optional strings decide which views are visible, empty values show "--", and a nested horizontal
 * RecyclerView lists the contract's types through ContactTypeAdapter. Every visibility change is
 * made in both branches, so a recycled row does not keep the previous contract's state.
 */
package com.welberix.minglou_wisdom_cloud.workbench.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.home.contract.ContactTypeAdapter;
import com.welberix.minglou_wisdom_cloud.home.contract.ContractListHomeBean;

/**
 * @Description : 合同到期提醒
 */
public class ContractReminderViewHolder extends BaseViewHolder<ContractListHomeBean> {
    @BindView(R.id.vPlaceholder)
    View vPlaceholder;
    @BindView(R.id.tvContractName)
    MediumBoldTextView tvContractName;
    @BindView(R.id.tvContinued)
    TextView tvContinued;
    @BindView(R.id.tvContinued2)
    TextView tvContinued2;
    @BindView(R.id.tvContractApprovalStatus)
    TextView tvContractApprovalStatus;
    @BindView(R.id.tvSigningDate)
    TextView tvSigningDate;
    @BindView(R.id.tvLeaseAreaNum)
    TextView tvLeaseAreaNum;
    @BindView(R.id.tvCancellationDate)
    TextView tvCancellationDate;
    @BindView(R.id.tvContractUnitPrice)
    TextView tvContractUnitPrice;
    @BindView(R.id.tvFollowerName)
    TextView tvFollowerName;
    @BindView(R.id.tvMaturityDate)
    TextView tvMaturityDate;
    @BindView(R.id.tvContractValidity)
    TextView tvContractValidity;
    @BindView(R.id.rvContractType)
    RecyclerView rvContractType;

    /**
     * Hands item_contract_rv to BaseViewHolder; the thirteen ids bound above must all exist in it.
     */
    public ContractReminderViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_contract_rv);
    }

    @Override
    public void bindTo(int position, ContractListHomeBean data, RecyclerAdapter adapter) {
        // Only position 0 shows vPlaceholder. Below, leaseRenewed and renewal each show their tag
        // only when equal to 1, and leaseArea gets an m² suffix, so 120 is shown as "120m²". A
        // non-empty contractPrice is joined directly to contractPriceUnit, e.g. "3.5" and "/m²"
        // give "3.5/m²".
        vPlaceholder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        //合同名称
        tvContractName.setText(data.name);

        //是否续签
        tvContinued.setVisibility(1 == data.leaseRenewed ? View.VISIBLE : View.GONE);
        //是否续租
        tvContinued2.setVisibility(1 == data.renewal ? View.VISIBLE : View.GONE);
        //审批状态
        tvContractApprovalStatus.setText(data.stateName);

        //签约日期
        tvSigningDate.setText(data.startDate);
        //租赁面积
        tvLeaseAreaNum.setText(data.leaseArea + "m\u00B2");
        //退租/转租日期
        tvCancellationDate.setText(
                TextUtils.isEmpty(data.surrenderTime) ? "--" : data.surrenderTime
        );

        //合同单价
        tvContractUnitPrice.setText(TextUtils.isEmpty(data.contractPrice) ?
                "--" : data.contractPrice + data.contractPriceUnit);
        //关注人
        tvFollowerName.setText(data.nickName);
        //剩余天数
        if (!TextUtils.isEmpty(data.expireFlag)) {
            // tvMaturityDate shows only when expireFlag is non-empty, and then displays that flag
            // text itself.
            tvMaturityDate.setVisibility(View.VISIBLE);
            tvMaturityDate.setText(data.expireFlag);
            // A negative expireDays picks color_615 and zero or more picks color_f93; for example
            // -3 gives color_615 and 0 gives color_f93.
            tvMaturityDate.setTextColor(mContext.getResources().getColor(
                    data.expireDays < 0 ? R.color.color_615 : R.color.color_f93));
        } else {
            // Hidden explicitly so a recycled row from a contract with an expireFlag does not keep
            // showing it.
            tvMaturityDate.setVisibility(View.GONE);
        }

        //合同有效期
        tvContractValidity.setText(data.startDate + " 至 " + data.expireDate);

        // A null or empty contractType hides the type list. Otherwise a new ContactTypeAdapter and
        // a horizontal LinearLayoutManager are built on every bind and replace whatever a recycled
        // row held.
        if (data.contractType != null && data.contractType.size() > 0) {
            rvContractType.setVisibility(View.VISIBLE);
            ContactTypeAdapter mContactTypeAdapter = new ContactTypeAdapter(data.contractType);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvContractType.setLayoutManager(manager);
            rvContractType.setAdapter(mContactTypeAdapter);
        } else {
            rvContractType.setVisibility(View.GONE);
        }

    }
}
