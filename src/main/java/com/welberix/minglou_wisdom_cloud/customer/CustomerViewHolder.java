/*
 * Renders one customer in a recycler list from a ChannelCustomerBean: name, status, follower,
 * visit time, demand area range, visit channel, industry, contact, clinch rate, predicted time and
 * the latest remark. bindTo writes every bound view on each call, so a reused row never shows the
 * previous customer's values. Most text fields fall back to "--" when empty.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelCustomerBean;

public class CustomerViewHolder extends BaseViewHolder<ChannelCustomerBean> {
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_status)
    TextView tvCustomerStatus;
    @BindView(R.id.tv_follower_name)
    TextView tvFollowerName;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.tv_demand_area)
    TextView tvDemandArea;
    @BindView(R.id.tv_visit_channel_name)
    TextView tvVisitChannelName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.tv_clinch_rate)
    TextView tvClinchRate;
    @BindView(R.id.tv_predict_time)
    TextView tvPredictTime;
    @BindView(R.id.tv_remark_time)
    TextView tvRemarkTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;

    public CustomerViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_customer);
    }

    @Override
    public void bindTo(int position, ChannelCustomerBean t, RecyclerAdapter adapter) {
        tvCustomerName.setText(getEmptyString(t.getGuestName()));
        // Status is shown as given, without the "--" fallback.
        tvCustomerStatus.setText(t.getGuestStatusName());
        tvFollowerName.setText(getEmptyString(t.getFollower()));
        tvVisitTime.setText(getEmptyString(t.getVisitTime()));
        // Built by string concatenation, so 100 and 200 give "100~200".
        tvDemandArea.setText(t.getDemandAreaMin() + "~" + t.getDemandAreaMax());
        tvVisitChannelName.setText(getEmptyString(t.getVisitChannelName()));
        tvIndustry.setText(getEmptyString(t.getIndustry()));
        tvLinkman.setText(getEmptyString(t.getLinkman()));
        // The percent sign is added only when a rate exists, so "35" shows "35%" and an empty rate
        // shows "--".
        tvClinchRate.setText(TextUtils.isEmpty(t.getClinchRate()) ? "--" : t.getClinchRate() + "%");
        tvPredictTime.setText(getEmptyString(t.getPredictTime()));
        // Remark and remark time have no fallback. Instead the whole remark block is hidden when
        // the remark is empty, so the time never shows on its own.
        tvRemark.setText(t.getRemark());
        tvRemarkTime.setText(t.getRemarkTime());
        layoutRemark.setVisibility(TextUtils.isEmpty(t.getRemark()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns "--" for null or empty input and the text itself otherwise.
     */
    private String getEmptyString(String str) {
        return TextUtils.isEmpty(str) ? "--" : str;
    }

}
