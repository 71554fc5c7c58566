/*
 * Renders grouped lease terms: each row shows a group title above a nested vertical list of that
 * group's `leaseInfo` entries. The entries are drawn by `LeaseTermsInfoAdapter`.
 */
package com.welberix.minglou_wisdom_cloud.workbench.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.workbench.bean.FeeTermsInfo;

import java.util.List;

public class LeaseTermsInfoListAdapter extends BaseQuickAdapter<FeeTermsInfo.LeaseInfoList, BaseViewHolder> {
    public LeaseTermsInfoListAdapter(@Nullable List<FeeTermsInfo.LeaseInfoList> data) {
        super(R.layout.item_lease_terms_info_list_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeeTermsInfo.LeaseInfoList item) {
        helper.setText(R.id.mbtvLeaseTerms,item.title);
        // The title is made visible only when the group has at least one entry. A null or empty
        // `leaseInfo` makes it GONE and does not touch the nested list.
        if (item.leaseInfo != null && item.leaseInfo.size() > 0){
            helper.setGone(R.id.mbtvLeaseTerms,true);
            RecyclerView rvLeaseTerms = helper.getView(R.id.rvLeaseTerms);
            // A fresh layout manager and adapter are attached on every bind, so a recycled row
            // always shows the current group's entries rather than the previous group's.
            rvLeaseTerms.setLayoutManager(new LinearLayoutManager(mContext));
            rvLeaseTerms.setAdapter(new LeaseTermsInfoAdapter(item.leaseInfo));
        }else {
            helper.setGone(R.id.mbtvLeaseTerms,false);
        }
    }
}
