/*
 * Shows a paged list of listings that the user can filter by room-number search and by status
 * tabs. Paging and filtering share three fields: page, roomNo and listingType. The search box,
 * tabs, pull-to-refresh, load-more and EventBus messages adjust those fields and then call
 * queryAppListingsList. That method also adds CommonUtil.buildingIds to the request, parses the
 * response with Gson and feeds the shared adapter. The tab strip is loaded once, from
 * queryAppListingsAnalysis, during onInit. Tapping a row opens ListingDetailActivity with the
 * listing id.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.widget.ClearEditText;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.ListingsStatusTabAdapter;
import com.welberix.minglou_wisdom_cloud.bean.FollowTabModel;
import com.welberix.minglou_wisdom_cloud.bean.ListingsModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :  房源信息
 * PackageName : com.welberix.minglou_wisdom_cloud.Listings
 */
public class ListingsInfoActivity extends BaseLoadActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.et_customer_search)
    ClearEditText etCustomerSearch;
    @BindView(R.id.recycler_view_tab)
    RecyclerView recyclerViewTab;

    /**
     * Page numbers start at 1. Search, refresh, tab clicks and reload events reset this to 1,
     * load-more adds 1, and a failed later page subtracts 1 again.
     */
    private int page = 1;
    /**
     * Null until the first search; an empty search sets it to "", which the isEmpty check treats
     * as no filter.
     */
    private String roomNo;
    /**
     * 0 means no status filter and leaves "type" out of the request; a tab click sets it to that
     * tab's type.
     */
    private int listingType;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_listings_info;
    }

    @Override
    protected void onInit() {
        tvHeading.setText("房源信息");

        // Guards against a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(ListingsModel.class, ListingsInfoViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);

        //初始化房源状态tab值
        initListingsStatusTab();

        // The first load uses page 1, no room number and no type.
        queryAppListingsList();

        etCustomerSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textview, int keyCode, KeyEvent event) {
                // Only the search action runs a query, but returning true consumes every editor
                // action, not just search.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    roomNo = etCustomerSearch.getText().toString().trim();

                    page = 1;
                    queryAppListingsList();
                    CommonUtil.closeKeyboard(ListingsInfoActivity.this, etCustomerSearch);
                }
                return true;
            }
        });
    }

    private void queryAppListingsList() {
        // For example, buildingIds "3", roomNo "A101", listingType 2 and page 1 give the map
        // {buildingIds=3, roomNo=A101, type=2, page=1, size=20}; empty or zero values are left
        // out.
        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(CommonUtil.buildingIds)) {
            map.put("buildingIds", CommonUtil.buildingIds);
        }

        if (!TextUtils.isEmpty(roomNo)) {
            map.put("roomNo", roomNo);
        }

        if (listingType != 0) {
            map.put("type", listingType);
        }

        map.put("page", page);
        map.put("size", 20);

        // Binding until DESTROY drops a response that arrives after the activity is destroyed.
        ApiService.createIndexService()
                .queryAppListingsList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object model) {
                        finishLoadmore();
                        finishRefresh();

                        Gson gson = new Gson();
                        // The response object is turned back into a string and parsed as
                        // ListingsModel.
                        ListingsModel listingsModel = gson.fromJson(model.toString(), ListingsModel.class);

                        // Three outcomes follow. An empty first page shows the empty view. An
                        // empty later page, for example page 3, turns on no-more-data. Any
                        // non-empty page turns it off.
                        if (page == 1 && CommonUtil.isEmpty(listingsModel.getRecords())) {
                            setLoadType(false);
                            showNoData();
                        } else {
                            setLoadType(true);
                            hideEmpty();

                            if (page != 1 && CommonUtil.isEmpty(listingsModel.getRecords())) {
                                setNoMoreData(true);
                            } else {
                                setNoMoreData(false);
                            }
                        }

                        // The second argument is true only for page 1.
                        mAdapter.addAll(listingsModel.getRecords(), page == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed later page is requested again on the next load-more.
                        if (page > 1) {
                            page--;
                        }
                        // Both loading indicators stop whether the request succeeds or fails.
                        finishLoadmore();
                        finishRefresh();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps the current roomNo and listingType filters.
        page = 1;
        queryAppListingsList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        queryAppListingsList();
    }

    /**
     * 初始化 房源信息状态Tab
     */
    private void initListingsStatusTab() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTab.setLayoutManager(linearLayoutManager);

        // Tabs are fetched only here, so a refresh or a reload event does not update their counts.
        queryAppListingsAnalysis();
    }

    /**
     * 分析房源信息状态
     */
    private void queryAppListingsAnalysis() {
        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(CommonUtil.buildingIds)) {
            map.put("buildingIds", CommonUtil.buildingIds);
        }

        ApiService.createIndexService()
                .queryAppListingsAnalysis(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        // A TypeToken keeps the List<FollowTabModel> element type for Gson, which
                        // a plain List.class would not provide.
                        Type cacheType = new TypeToken<List<FollowTabModel>>() {
                        }.getType();
                        List<FollowTabModel> cacheList = gson.fromJson(response.toString(), cacheType);

                        // Each response creates a new adapter and replaces the old one.
                        ListingsStatusTabAdapter listingsStatusTabAdapter = new ListingsStatusTabAdapter(cacheList);
                        recyclerViewTab.setAdapter(listingsStatusTabAdapter);
                        listingsStatusTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                FollowTabModel followTabModel = listingsStatusTabAdapter.getItem(position);
                                // The selection is set from the tab's type value, not its
                                // position, and the list then reloads from page 1 with that type.
                                listingsStatusTabAdapter.setSelectPosition(followTabModel.getType());

                                page = 1;
                                listingType = followTabModel.getType();
                                queryAppListingsList();
                            }
                        });

                        // The initial selection value is 1; this call alone neither changes
                        // listingType nor reloads the list.
                        listingsStatusTabAdapter.setSelectPosition(1);
                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        Object item = mAdapter.getItem(position);
        // Only ListingsModel rows open the detail screen, which receives the id as a long under
        // "listingId".
        if (item instanceof ListingsModel) {
            ListingsModel listingsModel = (ListingsModel) item;
            Bundle bundle = new Bundle();
            bundle.putLong("listingId", listingsModel.getId());
            startActivity(ListingDetailActivity.class, bundle);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        // The keyboard closes before either button's action.
        CommonUtil.closeKeyboard(this, etCustomerSearch);

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(NewListingActivity.class);
                break;
        }
    }

    /**
     * 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Only these two messages reload from page 1. Putting the constant first avoids a
        // NullPointerException when the message is null.
        if ("listingsCreate".equals(messageEvent.getMessage()) || "delListings".equals(messageEvent.getMessage())) {
            page = 1;
            queryAppListingsList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the guarded registration in onInit.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
