/*
 * Shows a customer's summary in one list row: status name, clinch rate, follower and demand area
 * range, read from a SummaryModel each time the adapter binds a position. The views are injected
 * by id from item_customer_info_1 through the matching binding class.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.SummaryModel;

import java.util.Locale;

public class CustomerInfo1ViewHolder extends BaseViewHolder<SummaryModel> {
    @BindView(R.id.tv_customer_status)
    TextView tvCustomerStatus;
    @BindView(R.id.tv_clinch_rate)
    TextView tvClinchRate;
    @BindView(R.id.tv_follower)
    TextView tvFollower;
    @BindView(R.id.tv_demand_area)
    TextView tvDemandArea;

    public CustomerInfo1ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_customer_info_1);
    }

    @Override
    public void bindTo(int position, SummaryModel item, RecyclerAdapter adapter) {
        tvCustomerStatus.setText(item.getGuestStatusName());
        // The rate is joined to a percent sign, so 35 is shown as 35%.
        tvClinchRate.setText(item.getClinchRate() + "%");
        tvFollower.setText(item.getFollower());
        // Formats the two bounds as min~max, so 100 and 300 are shown as 100~300.
        String area = String.format(Locale.getDefault(), "%s~%s", item.getDemandAreaMin(), item.getDemandAreaMax());
        tvDemandArea.setText(area);
    }
}
