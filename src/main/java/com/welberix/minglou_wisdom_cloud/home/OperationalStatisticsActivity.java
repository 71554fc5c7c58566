/*
 * Shows an operations statistics screen as a vertical list of cards with a tab strip above it.
 * onInit registers four bean-to-holder bindings on the base list, then getOperationalStatistics
 * fetches JSON from the user service, filtered by CommonUtil.buildingIds when that is set. setData
 * parses the reply, turns each entry into one of four beans chosen by its id and fills mAdapter,
 * while collecting entry names for the tab strip in rvTop. setTabView links the two lists: tapping
 * a tab scrolls the content list, and dragging the content list moves the tab selection.
 * Pull-to-refresh reruns the fetch and the back icon finishes the activity.
 */
package com.welberix.minglou_wisdom_cloud.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.ClassificationAdapter;
import com.welberix.minglou_wisdom_cloud.bean.OperationContractBean;
import com.welberix.minglou_wisdom_cloud.bean.OperationFinanceBean;
import com.welberix.minglou_wisdom_cloud.bean.OperationMerchantsBean;
import com.welberix.minglou_wisdom_cloud.bean.OperationWorkOrderBean;
import com.welberix.minglou_wisdom_cloud.bean.OperationalStatisticsModel;
import com.welberix.minglou_wisdom_cloud.home.holder.ContractViewHolder;
import com.welberix.minglou_wisdom_cloud.home.holder.FinanceViewHolder;
import com.welberix.minglou_wisdom_cloud.home.holder.MerchantsViewHolder;
import com.welberix.minglou_wisdom_cloud.home.holder.WorkOrderViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mAdapter and mRecyclerView are not declared here, so they come from BaseLoadActivity or its
 * ancestors; setData fills the first and setTabView listens to the second.
 */
public class OperationalStatisticsActivity extends BaseLoadActivity {

    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    /**
     * Set in onScrollStateChanged and read in onScrolled. Only a user drag sets it, so a smooth
     * scroll started by a tab tap (which settles without dragging) does not feed back into the tab
     * selection. A fling after a drag keeps it true until the list goes idle.
     */
    private boolean isScroll = false;
    /**
     * The scroll listener added by the latest setTabView call, so it can be removed before a new
     * one is added.
     */
    private RecyclerView.OnScrollListener mTabScrollListener;
    @BindView(R.id.rvTop)
    RecyclerView rvTop;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_operational_statistics;
    }

    @Override
    protected void onInit() {
        super.onInit();
        tvHeading.setText("运营统计");

        // Each bean class is tied to a view holder so the adapter can pick the holder from the
        // class of each item added in setData; these four classes are the four cases built there.
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bind(OperationMerchantsBean.class, MerchantsViewHolder.class)
                .bind(OperationContractBean.class, ContractViewHolder.class)
                .bind(OperationFinanceBean.class, FinanceViewHolder.class)
                .bind(OperationWorkOrderBean.class, WorkOrderViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true);
        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);
        getOperationalStatistics();
    }

    public void getOperationalStatistics() {
        Map<String, Object> params = new HashMap<>();
        // buildingIds is sent only when it is non-empty; otherwise the request goes out with an
        // empty parameter map.
        if (!TextUtils.isEmpty(CommonUtil.buildingIds)) {
            params.put("buildingIds", CommonUtil.buildingIds);
        }

        // The subscription is dropped on DESTROY and passes through the base class's
        // applySchedulers and handleResult(false) transformers before reaching the DialogObserver.
        ApiService.createUserService()
                .operationStatistics(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        // Both onNext and onError call finishRefresh, so the pull-to-refresh
                        // indicator stops whether the request succeeds or fails.
                        finishRefresh();
                        // The unwrapped result is handed on as its toString() text and parsed
                        // again in setData.
                        setData(value.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finishRefresh();
                    }
                });
    }


    /**
     * Rebuilds the content list from the JSON text. Each entry's value goes back to JSON and is
     * parsed into the bean its id selects: 1 merchants, 2 contract, 3 finance, 4 work order. An id
     * outside 1 to 4 adds no card, but its name is still collected. For example, entries with ids
     * 1 and 3 give two cards and two names, so the tab strip is filled.
     */
    public void setData(String result) {

        OperationalStatisticsModel baseBean = new Gson().fromJson(result, OperationalStatisticsModel.class);

        List<OperationalStatisticsModel.OperationalStatistics> HomeItemBeanList = baseBean.getOperationalStatistics();

        // Cleared before adding, so a refresh replaces the previous cards instead of appending to
        // them.
        mAdapter.clear();
        List<String> mNewList = new ArrayList<String>();
        if (!CommonUtil.isEmpty(HomeItemBeanList)) {
            for (OperationalStatisticsModel.OperationalStatistics homeItemBean : HomeItemBeanList) {
                mNewList.add(homeItemBean.getName());
                // The value is re-serialised so Gson can map it into the concrete bean class
                // picked by the switch below.
                String jsonStrValue = new Gson().toJson(homeItemBean.getValue());
                switch (homeItemBean.getId()) {
                    case 1:
                        OperationMerchantsBean operationMerchantsBean = new Gson().fromJson(jsonStrValue, OperationMerchantsBean.class);
                        mAdapter.add(operationMerchantsBean);
                        break;


                    case 2:
                        OperationContractBean operationContractBean = new Gson().fromJson(jsonStrValue, OperationContractBean.class);
                        mAdapter.add(operationContractBean);
                        break;


                    case 3:
                        OperationFinanceBean operationFinanceBean = new Gson().fromJson(jsonStrValue, OperationFinanceBean.class);
                        mAdapter.add(operationFinanceBean);
                        break;


                    case 4:
                        OperationWorkOrderBean operationWorkOrderBean = new Gson().fromJson(jsonStrValue, OperationWorkOrderBean.class);
                        mAdapter.add(operationWorkOrderBean);
                        break;


                }


            }
            // Tab labels are supplied only for two or more names; with a single name setTabView
            // still runs but receives null instead of the list.
            if (mNewList.size() > 1)
                setTabView(mNewList);
            else
                setTabView(null);
        } else {
            // Reached when CommonUtil.isEmpty reports the list empty; the adapter was already
            // cleared above, so no old cards remain.
            showNoData();
        }

    }

    /**
     * Each call builds a new tab adapter in a four-column grid and swaps the content list's scroll
     * listener for one tied to that adapter. setData calls this on every load, so without removing
     * the previous listener each refresh would add one more, still updating an adapter no longer
     * shown.
     */
    private void setTabView(List<String> mNewList) {
        ClassificationAdapter classificationAdapter = new ClassificationAdapter(R.layout.item_classification_2, mNewList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        rvTop.setLayoutManager(layoutManager);
        rvTop.setAdapter(classificationAdapter);
        classificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped tab index is used directly as the content item position for both
                // scrolls.
                classificationAdapter.setSelect(position);

                rvTop.smoothScrollToPosition(position);
                mRecyclerView.smoothScrollToPosition(position);

            }
        });
        if (mTabScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mTabScrollListener);
        }
        mTabScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//在滑动中
                    isScroll = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {//在静止时
                    isScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // These stay 0 when the layout manager is not a LinearLayoutManager; onInit
                // installs a LinearLayoutManager.
                int firstVisibleItemPosition = 0;
                int lastVisibleItemPosition = 0;
                int lastCompletelyVisibleItemPos = 0;
                RecyclerView.LayoutManager recyclerViewLayoutManager = recyclerView.getLayoutManager();
                if (recyclerViewLayoutManager instanceof LinearLayoutManager) {
                    lastVisibleItemPosition = ((LinearLayoutManager) recyclerViewLayoutManager).findLastVisibleItemPosition();
                    firstVisibleItemPosition = ((LinearLayoutManager) recyclerViewLayoutManager).findFirstVisibleItemPosition();//显示的第一个
                    lastCompletelyVisibleItemPos = ((LinearLayoutManager) recyclerViewLayoutManager).findLastCompletelyVisibleItemPosition();//最后一个完全可见的
                    recyclerViewLayoutManager.getItemCount();
                    Log.e("可见item的位置--->>", "最后一个可见==" + lastVisibleItemPosition + "第一个可见==" + firstVisibleItemPosition);
                }

                // Only user-driven scrolling over a non-empty list changes the selected tab.
                if (isScroll && mAdapter.getItemCount() > 0) {

                    // At the top of the list, or when no item is fully visible (-1), the first
                    // visible item is selected; otherwise the last fully visible one. For example,
                    // with items 1 to 3 on screen and 3 fully shown, tab 3 is selected. A card
                    // taller than the screen gives -1, so its own tab is selected.
                    if (lastCompletelyVisibleItemPos == -1 || firstVisibleItemPosition == 0) {
                        classificationAdapter.setSelect(firstVisibleItemPosition);
                        rvTop.smoothScrollToPosition(firstVisibleItemPosition);
                    } else {
                        classificationAdapter.setSelect(lastCompletelyVisibleItemPos);
                        rvTop.smoothScrollToPosition(lastCompletelyVisibleItemPos);
                    }


                }

            }
        };
        // Stored in mTabScrollListener so the next setTabView call can remove exactly this
        // listener.
        mRecyclerView.addOnScrollListener(mTabScrollListener);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refreshing simply refetches; the observer in getOperationalStatistics ends the refresh
        // animation.
        getOperationalStatistics();

    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // iv_back is the only view id the binding class routes to this method.
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
        }
    }
}
