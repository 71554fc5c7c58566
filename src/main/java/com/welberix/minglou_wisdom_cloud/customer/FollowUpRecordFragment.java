/*
 * Shows a paged list of follow-up records for one guest, using the base load fragment's refresh
 * layout, recycler view and adapter. onViewCreated reads the guestId argument and fetches page 1.
 * Pull-to-refresh and the "add_follow" event reset to page 1, while load-more advances the page.
 * Every path goes through queryFollowRecordList. The fragment registers with the default EventBus
 * when its view is created and unregisters in onDestroy.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadFragment;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.FollowUpRecordModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowUpRecordFragment extends BaseLoadFragment {

    /**
     * 1-based page sent with each request. It is changed by refresh, load-more, the "add_follow"
     * event and a failed load-more.
     */
    private int page;
    /**
     * Sent as referId on every request, so it is read from the arguments before the first one.
     */
    private String guestId;

    @Override
    protected int getContentView() {
        return R.layout.fragment_follow_up_record;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check keeps a recreated view from registering the same fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Rows of FollowUpRecordModel are drawn by CustomerFollowUpRecordViewHolder in a vertical
        // list with refresh enabled. The config is passed to buildConfig before the layout and
        // list setup calls.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(FollowUpRecordModel.class, CustomerFollowUpRecordViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);

        guestId = getArguments().getString("guestId");
        page = 1;
        queryFollowRecordList();
        setIsNeedToast(false);
    }

    //获取跟进记录
    private void queryFollowRecordList() {
        // Captured so onError knows which page this request asked for, even if page has changed by
        // the time it fails.
        final int requestedPage = page;
        Map<String, Object> map = new HashMap<>();
        map.put("referId", guestId);
        // Each request asks for at most 20 records of the given page.
        map.put("referType", 1);
        map.put("page", page);
        map.put("size", 20);
        ApiService.createIndexService()
                .queryFollowRecordList(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object value) {
                        finishRefresh();
                        finishLoadmore();
                        // The result's string form is parsed with Gson, and its records list holds
                        // this page's rows.
                        FollowUpRecordModel followRecordModel = new Gson().fromJson(value.toString(), FollowUpRecordModel.class);
                        List<FollowUpRecordModel> records = followRecordModel.getRecords();
                        // An empty first page shows the empty view. An empty later page keeps the
                        // list and marks that there is no more data, so page 3 returning nothing
                        // stops load-more.
                        if (page == 1 && CommonUtil.isEmpty(records)) {
                            setLoadType(false);
                            showNoData();
                        } else {
                            setLoadType(true);
                            hideEmpty();
                            if (page != 1 && CommonUtil.isEmpty(records)) {
                                setNoMoreData(true);
                            } else {
                                setNoMoreData(false);
                            }
                        }
                        mAdapter.addAll(records, page == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Spinners are stopped on failure too, after the base observer's own error
                        // handling. A failed later page steps the page number back so it is retried.
                        finishRefresh();
                        finishLoadmore();
                        // Only a later page that is still current steps back: a load-more from 2
                        // to 3 that fails returns page to 2. The page == requestedPage check
                        // leaves the number alone if a refresh has already reset it.
                        if (requestedPage > 1 && page == requestedPage) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from page 1.
        page = 1;
        queryFollowRecordList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onError steps it back if that request fails.
        page++;
        queryFollowRecordList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // An "add_follow" message reloads from page 1, and any other message is ignored.
        if ("add_follow".equals(event.getMessage())) {
            page = 1;
            queryFollowRecordList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
