/*
 * Fills one contract-list row from a ContractListHomeBean. bindTo writes name, status, dates,
 * area, price and follower text, toggles the renewal tags and the maturity label, and builds a
 * horizontal list of contract types. Every conditional view is set to shown or hidden on each
 * call, so a recycled row keeps no state from the contract it showed before.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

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
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;

public class ContractListViewHolder extends BaseViewHolder<ContractListHomeBean> {

    @BindView(R.id.vPlaceholder)
    View vPlaceholder;
    @BindView(R.id.tvContractName)
    MediumBoldTextView tvContractName;
    //续签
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
    CustomTextView tvMaturityDate;
    @BindView(R.id.tvContractValidity)
    TextView tvContractValidity;
    @BindView(R.id.rvContractType)
    RecyclerView rvContractType;

    public ContractListViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_contract_rv);
    }

    @Override
    public void bindTo(int position, ContractListHomeBean bean, RecyclerAdapter adapter) {
        // Only the first row shows the placeholder view; every other position hides it, so a
        // recycled row does not carry it along.
        vPlaceholder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvContractName.setText(bean.name);
        tvContinued.setVisibility(1 == bean.leaseRenewed ? View.VISIBLE : View.GONE);
        tvContinued2.setVisibility(1 == bean.renewal ? View.VISIBLE : View.GONE);
        tvContractApprovalStatus.setText(bean.stateName);
        tvSigningDate.setText(bean.startDate);
        // Area is joined as is with a square-metre suffix, so leaseArea "120" shows as "120m²".
        tvLeaseAreaNum.setText(bean.leaseArea + "m²");
        //退租时间
        tvCancellationDate.setText(TextUtils.isEmpty(bean.surrenderTime) ? "--" : bean.surrenderTime);
        // Price and unit are joined only when a price exists: "3.5" with unit "/m²" gives
        // "3.5/m²". An empty or null price shows "--".
        tvContractUnitPrice.setText(TextUtils.isEmpty(bean.contractPrice) ? "--" : (bean.contractPrice + bean.contractPriceUnit));
        tvFollowerName.setText(bean.nickName);

        if (!TextUtils.isEmpty(bean.expireFlag)) {
            tvMaturityDate.setVisibility(View.VISIBLE);
            tvMaturityDate.setText(bean.expireFlag);
            // A negative expireDays picks color_615, and zero or positive picks color_f93. The
            // label is hidden entirely when expireFlag is empty.
            tvMaturityDate.setTextColor(mContext.getResources().getColor(bean.expireDays < 0 ? R.color.color_615 : R.color.color_f93));
        } else {
            tvMaturityDate.setVisibility(View.GONE);
        }

        // Shows the contract term as the start and expire dates joined by the separator 至.
        tvContractValidity.setText(bean.startDate + " 至 " + bean.expireDate);
        if (null != bean.contractType && bean.contractType.size() > 0) {
            rvContractType.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are built on every bind, so a recycled row never
            // shows the previous contract's types.
            ContactTypeAdapter contactTypeAdapter = new ContactTypeAdapter(bean.contractType);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvContractType.setLayoutManager(linearLayoutManager);
            rvContractType.setAdapter(contactTypeAdapter);
        } else {
            rvContractType.setVisibility(View.GONE);
        }
    }

}
