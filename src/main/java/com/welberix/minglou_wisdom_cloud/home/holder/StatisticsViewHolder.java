/*
 * Renders the home screen's statistics block from a StatisticsModel. Area and listing figures go
 * into text views, and the performance list goes into a nested RecyclerView. The menu entries go
 * into a grid whose clicks open other screens. Each bind calls setTabViewData first, which gives
 * the grid a new adapter and click listener over the same list, so a clicked cell and the entry it
 * dispatches on come from that list. Menu clicks are routed by each entry's index value, not by
 * its grid position.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.Listings.ListingsInfoActivity;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.IndexTabAdapter;
import com.welberix.minglou_wisdom_cloud.adapter.PerformanceAdapter;
import com.welberix.minglou_wisdom_cloud.bean.IndexItemModel;
import com.welberix.minglou_wisdom_cloud.bean.StatisticsModel;
import com.welberix.minglou_wisdom_cloud.customer.CustomerActivity;
import com.welberix.minglou_wisdom_cloud.home.HomeFollowUpRecordActivity;
import com.welberix.minglou_wisdom_cloud.home.OperationalStatisticsActivity;
import com.welberix.minglou_wisdom_cloud.home.channel.ChannelManagementListActivity;
import com.welberix.minglou_wisdom_cloud.home.contract.ContractListActivity;
import com.welberix.minglou_wisdom_cloud.home.workorder.WorkOrderManagementListActivity;
import com.welberix.minglou_wisdom_cloud.web.BillWebActivity;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;
import com.welberix.minglou_wisdom_cloud.widget.DemoGridView;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;

import java.util.List;
import java.util.Locale;

public class StatisticsViewHolder extends BaseViewHolder<StatisticsModel> {
    @BindView(R.id.tv_manage_area_title)
    TextView tvManageAreaTitle;
    @BindView(R.id.tv_listings_quantity)
    TextView tvListingsQuantity;
    /**
     * Declared as CustomTextView, the type the binding checks at this id.
     */
    @BindView(R.id.tv_manage_area)
    CustomTextView tvManageArea;
    @BindView(R.id.tv_investment_area_tips)
    TextView tvInvestmentAreaTips;
    @BindView(R.id.tv_investment_area)
    CustomTextView tvInvestmentArea;
    @BindView(R.id.tv_investment_listings_number)
    TextView tvInvestmentListingsNumber;
    @BindView(R.id.tv_investment_proportion)
    TextView tvInvestmentProportion;
    /**
     * Nested list for the model's performance entries; it gets a new layout manager and adapter on
     * each bind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Menu grid; its adapter and click handling are set in setTabViewData.
     */
    @BindView(R.id.gv_item)
    DemoGridView gvItem;

    public StatisticsViewHolder(Context context, ViewGroup group) {
        super(context, group, R.layout.item_index_statistics);
    }

    @Override
    public void bindTo(int position, StatisticsModel model, RecyclerAdapter Adapter) {
        setTabViewData(model.getIndexMenu());
        // Value and unit are concatenated with no separator, so 5000 and ㎡ give "5000㎡".
        tvManageArea.setText(model.getRentalArea() + model.getRentalAreaUnit());
        // For a count of 12 this gives "(总房源数量：12套)".
        tvListingsQuantity.setText(String.format(Locale.getDefault(), "(总房源数量：%s套)", model.getListingsCount()));
        tvInvestmentArea.setText(model.getFreeArea() + model.getFreeAreaUnit());
        tvInvestmentListingsNumber.setText(String.format(Locale.getDefault(), "可招商房源数量：%s套", model.getFreeListingsCount()));
        // The percent sign is appended to the argument and is not placed in the pattern, where a
        // lone % would be parsed as a conversion; a percent of 35 gives "可招商占比：35%".
        tvInvestmentProportion.setText(String.format(Locale.getDefault(), "可招商占比：%s", model.getPercent()+"%"));
        // A new layout manager and PerformanceAdapter are created on every bind, so a recycled row
        // shows only the model just bound.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new PerformanceAdapter(model.getPerformance()));
    }

    /**
     * 设置菜单列表数据及点击跳转
     */
    private void setTabViewData(final List<IndexItemModel> list) {
        // The list is final so the anonymous listener can read it; the adapter and the listener
        // both use this same list.
        gvItem.setAdapter(new IndexTabAdapter(mContext, list));
        gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle;
                // Dispatch keys on the entry's getIndex value, so the order of cells in the grid
                // does not change which screen opens.
                switch (list.get(position).getIndex()) {
                    case 1:
                        // Index 1 opens ListingsInfoActivity.
                        startActivity(ListingsInfoActivity.class);
                        break;
                    case 2:
                        //客户管理
                        startActivity(CustomerActivity.class);
                        break;
                    case 3:
                        //渠道管理
                        startActivity(ChannelManagementListActivity.class);
                        break;
                    case 4:
                        //跟进记录
                        startActivity(HomeFollowUpRecordActivity.class);
                        break;
                    case 5:
                        //合同管理
                        startActivity(ContractListActivity.class);
                        break;
                    case 6:
                        //工单管理
                        startActivity(WorkOrderManagementListActivity.class);
                        break;
                    case 7:
                        //招商分析
                        bundle = new Bundle();
                        bundle.putString("url", "https://www.portal.example/mlH5/analysis.html?token=" + LoginUtils.getLoginModel().token);
                        bundle.putString("title", "招商分析");
                        startActivity(BillWebActivity.class, bundle);
                        break;
                    case 8:
                        //运营分析
                        startActivity(OperationalStatisticsActivity.class);
                        break;
                    // Any other index value is ignored, and the click does nothing.
                    default:
                }
            }
        });
    }
}
