/*
 * Fills one statistics card from an OperationMerchantsBean. bindTo writes area, listing counts,
 * prices, rate percentages and customer counts into the bound text views, appending units and
 * Chinese labels. The two month-on-month change fields also pick a text color from the sign of
 * their value. The layout id goes to the base constructor, and the views reach these fields
 * through the @BindView annotations, so they must be bound before bindTo runs.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.OperationMerchantsBean;

/**
 * @description 商招经营数据
 */
public class MerchantsViewHolder extends BaseViewHolder<OperationMerchantsBean> {

    @BindView(R.id.tvManagementArea)
    TextView tvManagementArea;//管理面积

    @BindView(R.id.tvListingsCount)
    TextView tvListingsCount;//（总房源数量：）套

    @BindView(R.id.tvInvestmentArea)
    TextView tvInvestmentArea;//可招商面积

    @BindView(R.id.tvListingsNum)
    TextView tvListingsNum;//可招商房源数量

    @BindView(R.id.tvProportion)
    TextView tvProportion;//可招商占比

    @BindView(R.id.tvAveragePrice)
    TextView tvAveragePrice;//均价

    @BindView(R.id.tvContractPrice)
    TextView tvContractPrice;//本月签约均价

    @BindView(R.id.tvAveragePriceMonth)
    TextView tvAveragePriceMonth;//均价较上月

    @BindView(R.id.tvPlanRate)
    TextView tvPlanRate;//计租率

    @BindView(R.id.tvRentalRate)
    TextView tvRentalRate;//出租率

    @BindView(R.id.tvYearPlanRate)
    TextView tvYearPlanRate;//预计全年计租率

    @BindView(R.id.tvThenRental)
    TextView tvThenRental;//已出租

    @BindView(R.id.tvRentalListings)
    TextView tvRentalListings;//已出租房源

    @BindView(R.id.tvRentalMonth)
    TextView tvRentalMonth;//出租率较上月

    @BindView(R.id.tvTurnoverRate)
    TextView tvTurnoverRate;//成交率

    @BindView(R.id.tvCustomersNumber)
    TextView tvCustomersNumber;//客户总数

    @BindView(R.id.tvTransactionCustomer)
    TextView tvTransactionCustomer;//成交客户

    /**
     * Passes the card layout id to BaseViewHolder along with the context and the parent.
     */
    public MerchantsViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_merchants_statistics);
    }

    @Override
    public void bindTo(int i, OperationMerchantsBean item, RecyclerAdapter adapter) {
        // Values are joined to their units by plain string concatenation with no number
        // formatting, so a rentalArea of 1200 shows as "1200m²".
        tvManagementArea.setText(item.rentalArea + "m²");
        tvListingsCount.setText("（总房源数量：" + item.listingsCount + "套）");
        tvInvestmentArea.setText(item.freeArea + "m²");
        tvListingsNum.setText("可招商房源数量：" + item.freeListingsCount + "套");
        tvProportion.setText("可招商占比：" + item.percent + "%");
        tvAveragePrice.setText(item.price + item.priceUnit);
        tvContractPrice.setText("本月签约均价：" + item.signPrice + item.signPriceUnit);
        // Text and color change only for a non-empty priceChain. An empty or null value leaves the
        // view with whatever text and color it already had.
        if (!TextUtils.isEmpty(item.priceChain)) {
            tvAveragePriceMonth.setText(item.priceChain + "%");
            // A value with no minus sign that is not exactly "0.00" gets color_615, so "3.20" is
            // colored color_615 while "-1.50" and "0.00" get color_7c426. The zero test compares
            // the whole string, so "0" or "0.0" also get color_615.
            if (item.priceChain.indexOf("-") == -1 && !"0.00".equals(item.priceChain)) {
                //较上月不是"-"
                tvAveragePriceMonth.setTextColor(mContext.getResources().getColor(R.color.color_615));
            } else {
                tvAveragePriceMonth.setTextColor(mContext.getResources().getColor(R.color.color_7c426));
            }
        }
        tvYearPlanRate.setText("预计全年计租率：" + item.yearPlanRate + "%");
        tvPlanRate.setText(item.planRate + "%");
        tvThenRental.setText("已出租：" + item.leaseArea + "m²");
        tvRentalRate.setText(item.rentalRate + "%");
        tvRentalListings.setText("已出租房源：" + item.rentalCount + "套");
        // The same empty check and color rule as priceChain, applied to the rental-rate change.
        if (!TextUtils.isEmpty(item.rentalRateChain)) {
            tvRentalMonth.setText(item.rentalRateChain + "%");
            if (item.rentalRateChain.indexOf("-") == -1 && !"0.00".equals(item.rentalRateChain)) {
                //较上月不是"-"
                tvRentalMonth.setTextColor(mContext.getResources().getColor(R.color.color_615));
            } else {
                tvRentalMonth.setTextColor(mContext.getResources().getColor(R.color.color_7c426));
            }
        }
        // Percent fields only get a literal "%" appended with no scaling, so 85.5 shows as "85.5%"
        // and 0.855 as "0.855%".
        tvTurnoverRate.setText(item.clinchRate + "%");
        tvCustomersNumber.setText("客户总数：" + item.guestCount);
        tvTransactionCustomer.setText("成交客户：" + item.clinchCount);
    }

}
