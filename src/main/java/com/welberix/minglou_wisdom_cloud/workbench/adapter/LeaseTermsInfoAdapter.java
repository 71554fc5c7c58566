/*
 * Renders the individual lease-term entries of one term group using three row layouts. Each
 * `LeaseInfo` supplies its own item type, and the constructor maps types 1, 2 and 3 to a layout
 * each. Types 1 and 2 fill text fields, substituting "--" for empty strings. Type 3 only collapses
 * its container. Any other type binds nothing.
 */
package com.welberix.minglou_wisdom_cloud.workbench.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.workbench.bean.LeaseInfo;

import java.util.List;

public class LeaseTermsInfoAdapter extends BaseMultiItemQuickAdapter<LeaseInfo, BaseViewHolder> {

    public LeaseTermsInfoAdapter(@Nullable List<LeaseInfo> data) {
        super(data);
        // The type-to-layout registrations must exist before rows are created, which is why they
        // are made in the constructor right after `super`.
        addItemType(1,R.layout.item_contract_lease_terms_rv);
        addItemType(2,R.layout.item_contract_lease_terms_rv2);
        addItemType(3,R.layout.item_contract_lease_terms_rv3);

    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseInfo item) {
        // The branch follows the holder's view type, which comes from the registered layout, so
        // each case touches only ids that its layout contains.
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.tvRentMethod,TextUtils.isEmpty(item.rentCalculationMethod) ? "--" : item.rentCalculationMethod);
                helper.setText(R.id.tvStartingTime,TextUtils.isEmpty(item.startTime) ? "--" : item.startTime);
                helper.setText(R.id.tvEndTime,TextUtils.isEmpty(item.endTime) ? "--" : item.endTime);
                helper.setText(R.id.tvPaymentTime,TextUtils.isEmpty(item.paymentTime) ? "--" : item.paymentTime);
                helper.setText(R.id.tvBasicUnitPrice,TextUtils.isEmpty(item.basePrice) ? "--" : item.basePrice);
                // Only `includingProperty == 1` shows "含"; any other value, including 0, shows
                // "不含".
                helper.setText(R.id.tvPropertyCosts,1 == item.includingProperty ? "含" : "不含");
                // `numberOfDays` gets no "--" fallback and is always shown with the "天" suffix,
                // for example 365 becomes "365天".
                helper.setText(R.id.tvDaysYear,item.numberOfDays + "天");
                helper.setText(R.id.tvPaymentCycle,TextUtils.isEmpty(item.paymentCycle) ? "--" : item.paymentCycle);
                helper.setText(R.id.tvDivisionMethod,TextUtils.isEmpty(item.leaseDivisionMethod) ? "--" : item.leaseDivisionMethod);
                helper.setText(R.id.tv_property_price, TextUtils.isEmpty(item.basePropertyPrice) ? "--" : item.basePropertyPrice);
                break;
            // Type 2 shows a subset of type 1's fields. It has no rent calculation method,
            // property-cost flag or property price.
            case 2:
                helper.setText(R.id.tvStartingTime,TextUtils.isEmpty(item.startTime) ? "--" : item.startTime);
                helper.setText(R.id.tvEndTime,TextUtils.isEmpty(item.endTime) ? "--" : item.endTime);
                helper.setText(R.id.tvPaymentTime,TextUtils.isEmpty(item.paymentTime) ? "--" : item.paymentTime);
                helper.setText(R.id.tvBasicUnitPrice,TextUtils.isEmpty(item.basePrice) ? "--" : item.basePrice);
                helper.setText(R.id.tvDaysYear,item.numberOfDays + "天");
                helper.setText(R.id.tvPaymentCycle,TextUtils.isEmpty(item.paymentCycle) ? "--" : item.paymentCycle);
                helper.setText(R.id.tvDivisionMethod,TextUtils.isEmpty(item.leaseDivisionMethod) ? "--" : item.leaseDivisionMethod);
                break;
            case 3:
                // Because `setGone(id, false)` means GONE here, the type-3 row collapses
                // `llLeaseTerms` entirely and displays nothing.
                helper.setGone(R.id.llLeaseTerms,false);
                break;
            default:
                break;
        }
    }
}
