/*
 * Renders performance summary cards, each with a title, an icon loaded by Glide, a total amount
 * with the 元 suffix, signed area with its unit, a signed listing count, and a month-on-month
 * ratio.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.StatisticsModel;

import java.util.List;
import java.util.Locale;

public class PerformanceAdapter extends BaseQuickAdapter<StatisticsModel.PerformanceBean, BaseViewHolder> {

    public PerformanceAdapter(@Nullable List<StatisticsModel.PerformanceBean> data) {
        super(R.layout.item_index_performance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsModel.PerformanceBean item) {
        helper.setText(R.id.tv_performance_month_tips, item.getTitle()) ;

        ImageView iv_icon = helper.getView(R.id.iv_icon) ;
        Glide.with(mContext).load(item.getIcon()).into(iv_icon) ;

        helper.setText(R.id.tv_performance_month, item.getTotalAmount()+"元") ;

        helper.setText(R.id.tv_contract_area, String.format(Locale.getDefault(),"签约面积：%s%s", item.getPredictArea(), item.getPredictAreaUnit())) ;
        helper.setText(R.id.tv_signed_listings, String.format(Locale.getDefault(),"签约房源：%s套", item.getListingsCount())) ;
        // The ratio shows only when the row is not the first and TextUtils.isEmpty finds the value
        // non-empty, so a null value, which would print as "null%", stays hidden.
        helper.setGone(R.id.tv_chain_ratio, helper.getAdapterPosition() != 0 && !TextUtils.isEmpty(item.getMonthOnMonth())) ;
        // The percent sign is appended to the argument instead of being written into the pattern,
        // where a lone % would be read as a format specifier.
        helper.setText(R.id.tv_chain_ratio, String.format(Locale.getDefault(),"(环比上上月 %s)", item.getMonthOnMonth()+"%")) ;
    }
}
