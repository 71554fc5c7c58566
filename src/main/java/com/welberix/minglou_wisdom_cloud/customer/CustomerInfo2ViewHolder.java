/*
 * Renders a customer's background details into one list row: channel, industry, predicted and
 * visit times, region and expected price. bindTo copies each text field and replaces an empty or
 * null value with a dash placeholder. It builds the price text from an optional min bound and an
 * optional max bound plus a unit.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.CustomerInformationModel;

public class CustomerInfo2ViewHolder extends BaseViewHolder<CustomerInformationModel> {
    @BindView(R.id.tv_visiting_channels)
    TextView tvVisitingChannels;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_predict_time)
    TextView tvPredictTime;
    @BindView(R.id.tv_visiting_time)
    TextView tvVisitingTime;
    @BindView(R.id.tv_expected_price)
    TextView tvExpectedPrice;
    @BindView(R.id.tv_city)
    TextView tvCity;

    public CustomerInfo2ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_customer_info_2);
    }

    @Override
    public void bindTo(int position, CustomerInformationModel item, RecyclerAdapter adapter) {
        tvVisitingChannels.setText(getEmptyString(item.getVisitChannelName()));
        tvIndustry.setText(getEmptyString(item.getIndustry()));
        tvPredictTime.setText(getEmptyString(item.getPredictTime()));
        tvVisitingTime.setText(getEmptyString(item.getVisitTime()));
        tvCity.setText(getEmptyString(item.getExpectRegion()));

        // Default used when both bounds are empty. Each branch below handles one case of which
        // bound is present.
        String price = "--";
        // Both bounds present: min 20, max 30 and unit X give 20~30X.
        if (!TextUtils.isEmpty(item.getExpectPriceMin()) && !TextUtils.isEmpty(item.getExpectPriceMax())) {
            price = item.getExpectPriceMin() + "~" + item.getExpectPriceMax() + item.getExpectPriceUnit();
        } else if (!TextUtils.isEmpty(item.getExpectPriceMin()) && TextUtils.isEmpty(item.getExpectPriceMax())) {
            price = item.getExpectPriceMin() + item.getExpectPriceUnit();
        } else if (TextUtils.isEmpty(item.getExpectPriceMin()) && !TextUtils.isEmpty(item.getExpectPriceMax())) {
            price = item.getExpectPriceMax() + item.getExpectPriceUnit();
        }
        tvExpectedPrice.setText(price);
    }

    /**
     * TextUtils.isEmpty is true for both null and the empty string, so either one yields the --
     * placeholder.
     */
    private String getEmptyString(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }
}
