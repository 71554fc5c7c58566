/*
 * Shows a paged, pull-to-refresh list of contracts for one listing and opens a contract's details
 * when a row is tapped. onInit binds the rows to BuildingContractViewHolder, reads the listing id
 * from the intent and loads page 1. onRefresh and onLoadMore change the shared page counter and
 * then call the same query. Each response is parsed with Gson, and the page number together with
 * whether the records are empty decides the empty view, the no-more-data flag and whether the
 * adapter replaces or appends.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.BuildingContractModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractModel;
import com.welberix.minglou_wisdom_cloud.home.contract.ContractDetailsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildingContractActivity extends BaseLoadActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    /**
     * Read once from the "listingId" extra; if the activity starts without extras it stays 0, and
     * that 0 is still sent as listingsId.
     */
    private long mListingsId;
    /**
     * 1-based page of the next request, shared by refresh, load-more and the error rollback; each
     * request asks for 20 rows.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_building_contract;
    }

    @Override
    protected void onInit() {
        tvHeading.setText("合同");
        // Registers ContractModel rows to be drawn by BuildingContractViewHolder in a vertical
        // list with refresh enabled.
        buildConfig(new RecyclerConfig.Builder()
                .bind(ContractModel.class, BuildingContractViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mListingsId = bundle.getLong("listingId");
        }
        // The first load runs with page still 1, so its result replaces the list.
        queryListingsContractList();
    }

    /**
     * Sends one request for the current listing and page; the result handler reads page too, so
     * callers set page before calling this.
     */
    private void queryListingsContractList() {
        Map<String, Object> params = new HashMap<>();
        params.put("listingsId", mListingsId);
        params.put("page", page);
        params.put("size", 20);
        params.put("showFlag", 1);
        // The subscription ends when the activity is destroyed, so a late response does not reach
        // a finished screen.
        ApiService.createIndexService().queryListingsContractList(
                params).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Both indicators are stopped on every response, because the same query
                        // serves refresh and load-more.
                        finishRefresh();
                        finishLoadmore();
                        // Parses the string form of the result into BuildingContractModel before
                        // reading its records.
                        BuildingContractModel contractModel =
                                new Gson().fromJson(o.toString(), BuildingContractModel.class);
                        List<ContractModel> dataList = contractModel.getRecords();
                        // Example: page 1 with 0 records shows the no-data view; page 3 with 0
                        // records keeps the list and sets no more data; any page with records
                        // clears that flag.
                        if (page == 1 && CommonUtil.isEmpty(dataList)) {
                            setLoadType(false);
                            showNoData();
                        } else {
                            setLoadType(true);
                            hideEmpty();
                            if (page != 1 && CommonUtil.isEmpty(dataList)) {
                                setNoMoreData(true);
                            } else {
                                setNoMoreData(false);
                            }
                        }
                        // page 1 replaces the list contents, any later page appends to them.
                        mAdapter.addAll(dataList, page == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finishRefresh();
                        finishLoadmore();
                        // A failed load-more undoes its increment so the next attempt asks for the
                        // same page; page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to the first page so the response replaces the list.
        page = 1;
        queryListingsContractList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before querying; onError steps back if this page fails.
        page++;
        queryListingsContractList();
    }

    @Override
    public void onItemClick(int position, View view) {
        // The adapter returns Object, so the type is checked before the cast and other items are
        // ignored.
        Object object = mAdapter.getItem(position);
        if (object instanceof ContractModel){
            ContractModel contractModel = (ContractModel) object;
            // Opens ContractDetailsActivity with the tapped contract's id and a
            // ContractDetailsType of -1.
            Bundle bundle = new Bundle();
            bundle.putLong("contractId", contractModel.getId());
            bundle.putInt("ContractDetailsType", -1);
            startActivity(ContractDetailsActivity.class, bundle);
        }
    }

    /**
     * The back arrow closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
