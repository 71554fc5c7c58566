/*
 * Lists the contacts of one customer, a page at a time. onInit reads customerId from the intent
 * and loads page 1. Pull-to-refresh resets to page 1, and load-more advances the page, before
 * either calls queryLinkmanListById. The shared page field decides both the request and how the
 * response is handled, and a failed later page is stepped back so the next load-more asks for it
 * again.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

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
import com.welberix.minglou_wisdom_cloud.bean.ChannelContactModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：联系人查看
 */
public class ContactsPersonActivity extends BaseLoadActivity {

    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    /**
     * Page to request, starting at 1; onLoadMore raises it before the request, and onError lowers
     * it again when it is above 1.
     */
    private int page = 1;
    /**
     * Stays 0 when there are no extras or the key is absent, since Bundle.getLong then returns 0.
     */
    private long mCustomerId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contacts_person;
    }

    @Override
    protected void onInit() {
        tvHeading.setText("联系人");
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(ChannelContactModel.class, ContractPeopleViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);
        //客源Id
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCustomerId = bundle.getLong("customerId");
        }
        page = 1;
        queryLinkmanListById();

    }

    private void queryLinkmanListById() {
        Map<String, Object> data = new HashMap<>();
        // Asks for 20 records per page for this customer id; type is always sent as 1.
        data.put("referId", mCustomerId);
        data.put("type", 1);
        data.put("page", page);
        data.put("size", 20);
        ApiService.createIndexService().queryLinkmanListById(data)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        finishRefresh();
                        finishLoadmore();
                        ChannelContactModel models = new Gson().fromJson(obj.toString(),
                                ChannelContactModel.class);
                        List<ChannelContactModel> channelContactModels = models.getRecords();
                        // An empty first page shows the empty view with setLoadType(false). Any
                        // other result sets setLoadType(true), and an empty later page sets
                        // no-more-data; for example, page 3 returning no records stops further
                        // loads.
                        if (page == 1 && CommonUtil.isEmpty(channelContactModels)) {
                            setLoadType(false);
                            showNoData();
                        } else {
                            setLoadType(true);
                            hideEmpty();
                            if (page != 1 && CommonUtil.isEmpty(channelContactModels)) {
                                setNoMoreData(true);
                            } else {
                                setNoMoreData(false);
                            }
                        }

                        // page == 1 is passed as the second argument, so the adapter can tell a
                        // first page from a following one.
                        mAdapter.addAll(channelContactModels, page == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        finishLoadmore();
                        // Example: load-more for page 2 fails, page goes back to 1, and the next
                        // load-more asks for page 2 again; a failed page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        queryLinkmanListById();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, and onError lowers it again if the request fails.
        page++;
        queryLinkmanListById();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
