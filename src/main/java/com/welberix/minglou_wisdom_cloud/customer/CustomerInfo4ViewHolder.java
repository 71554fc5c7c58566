/*
 * Shows a customer's listings as a nested vertical list inside one row. Each bindTo gives the
 * inner RecyclerView a fresh LinearLayoutManager and a new CustomerListingAdapter over the item's
 * list. A recycled row therefore shows only the newly bound item's entries.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.CustomerListingAdapter;
import com.welberix.minglou_wisdom_cloud.bean.child.ListingInformationModel;

public class CustomerInfo4ViewHolder extends BaseViewHolder<ListingInformationModel> {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public CustomerInfo4ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_customer_info_4);
    }

    @Override
    public void bindTo(int position, ListingInformationModel item, RecyclerAdapter adapter) {
        // mContext comes from BaseViewHolder. The layout manager is set here, before the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CustomerListingAdapter customerListingAdapter = new CustomerListingAdapter(item.getList());
        recyclerView.setAdapter(customerListingAdapter);
    }
}
