/*
 * Binds one FeeTermsInfo into an item_contract_terms_rv card made of header fields and three
 * nested lists: lease details, increase terms and discount terms. Each optional section is shown
 * only when its data is present. On every bind, each nested RecyclerView that has data gets a new
 * LinearLayoutManager and a new adapter, so a recycled card is rebuilt from the current item.
 * Discount rows are drawn by OfferTermsInfoAdapter.
 */
package com.welberix.minglou_wisdom_cloud.workbench.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.workbench.bean.FeeTermsInfo;

import java.util.Iterator;
import java.util.List;

public class TermsInfoAdapter extends BaseQuickAdapter<FeeTermsInfo,BaseViewHolder> {
    public TermsInfoAdapter( @Nullable List<FeeTermsInfo> data) {
        super(R.layout.item_contract_terms_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeeTermsInfo item) {
        /*--------------基本信息--------------*/
        //条款大类
        helper.setText(R.id.tvTermsName, item.termsTypeName);
        //房源信息
        if (item.feeTermsBaseInfo != null){
            // Listing and area both come from feeTermsBaseInfo. When it is null, these two views
            // are not written on this bind.
            helper.setText(R.id.tvLeaseListingInfo, item.feeTermsBaseInfo.feeTermsListings);
            //租赁面积
            helper.setText(R.id.tvLeaseLeaseArea, item.feeTermsBaseInfo.areaWithUnit);
        }

        // 保证金条款是否显示
        if (item.earnestMoneyInfo != null){
            //保证金条款
            helper.setGone(R.id.llMarginClause, true);
            //保证金类型
            helper.setText(R.id.tvMarginType, item.earnestMoneyInfo.earnestMoneyTypeName);
            //保证金金额
            helper.setText(R.id.tvMarginAmount, item.earnestMoneyInfo.amountWitUnit);
        } else {
            // A null earnestMoneyInfo hides the whole llMarginClause block. When it is present,
            // only its earnestMoneyTypeName and amountWitUnit fields are read, even though it has
            // the full FeeTermsBaseInfo type.
            helper.setGone(R.id.llMarginClause, false);
        }
        /*--------------租赁信息--------------*/
        if (item.leaseInfoList != null && item.leaseInfoList.size() > 0){
            // Entries titled "应付物业费" are removed from the item's own list, not from a copy, so the
            // model stays changed after binding and the list must support removal. Iterator.remove
            // is used because removing through the list inside a for-each loop throws
            // ConcurrentModificationException.
            Iterator<FeeTermsInfo.LeaseInfoList> iterator = item.leaseInfoList.iterator();
            while (iterator.hasNext()){
                if ("应付物业费".equals(iterator.next().title)){
                    iterator.remove();
                }
            }
            RecyclerView rvLeaseTermsList = helper.getView(R.id.rvLeaseTermsList);
            rvLeaseTermsList.setLayoutManager(new LinearLayoutManager(mContext));
            // The filtered list goes to LeaseTermsInfoListAdapter. If every entry was removed, the
            // nested list simply has no rows.
            LeaseTermsInfoListAdapter leaseTermsInfoListAdapter = new LeaseTermsInfoListAdapter(item.leaseInfoList);
            rvLeaseTermsList.setAdapter(leaseTermsInfoListAdapter);
        }
        /*--------------递增条款--------------*/
        //是否存在递增条款
        if (item.increaseInfo != null && item.increaseInfo.size() > 0){
            // tvIncreaseTerms and vIncreaseTerms are shown or hidden together, depending on
            // whether any increase rows exist.
            helper.setGone(R.id.tvIncreaseTerms, true);
            helper.setGone(R.id.vIncreaseTerms, true);
            //递增条款rv
            IncreaseTermsAdapter increaseTermsAdapter = new IncreaseTermsAdapter(item.increaseInfo);
            RecyclerView rvIncreaseTerms = helper.getView(R.id.rvIncreaseTerms);
            rvIncreaseTerms.setLayoutManager(new LinearLayoutManager(mContext));
            rvIncreaseTerms.setAdapter(increaseTermsAdapter);
        } else {
            helper.setGone(R.id.tvIncreaseTerms, false);
            helper.setGone(R.id.vIncreaseTerms, false);
        }
        /*--------------优惠条款--------------*/
        if (item.discountInfo != null && item.discountInfo.size() > 0){
            // Discounts follow the same pattern: each DiscountInfo becomes one
            // OfferTermsInfoAdapter row, and only tvDiscountTerms is toggled here.
            helper.setGone(R.id.tvDiscountTerms, true);
            RecyclerView rvOfferTerms = helper.getView(R.id.rvOfferTerms);
            OfferTermsInfoAdapter offerTermsInfoAdapter = new OfferTermsInfoAdapter(item.discountInfo);
            rvOfferTerms.setLayoutManager(new LinearLayoutManager(mContext));
            rvOfferTerms.setAdapter(offerTermsInfoAdapter);
        } else {
            helper.setGone(R.id.tvDiscountTerms, false);
        }


    }
}
