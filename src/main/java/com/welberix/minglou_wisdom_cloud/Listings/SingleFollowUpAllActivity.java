/*
 * Lists the follow-up records of one listing page by page, using the listing id taken from the
 * launch intent. onRefresh, onLoadMore and the response handlers all share the page counter, and
 * each call to queryListingsFollowRecordList requests the current page. On success the handler
 * picks the empty view or the no-more-data state and adds the records. On failure it steps the
 * page back so that the next load-more asks for the same page again.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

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
import com.welberix.minglou_wisdom_cloud.bean.FollowAllListModel;
import com.welberix.minglou_wisdom_cloud.bean.child.FollowUpRecordModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//单条房源所有跟进记录
public class SingleFollowUpAllActivity extends BaseLoadActivity {

    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    /**
     * Stays 0 if the activity is started without extras.
     */
    private long mListingsId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_single_follow_up_all;
    }

    @Override
    protected void onInit() {
        tvHeading.setText("跟进记录");
        buildConfig(new RecyclerConfig.Builder()
                .bind(FollowUpRecordModel.class, CustomerFollowUpViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        page = 1;
        // getExtras returns null when the intent has no extras, hence the check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            mListingsId = bundle.getLong("listingId");
        }
        queryListingsFollowRecordList();
    }

    private void queryListingsFollowRecordList(){
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Each request asks for at most 20 records.
        params.put("size", 20);
        params.put("referId", mListingsId);
        params.put("referType", 2);//房源类型传2
        ApiService.createIndexService().queryFollowRecordList(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this){
                    @Override
                    public void onNext(Object o) {
                        // Both the refresh and the load-more indicators are stopped, whichever one
                        // started the request.
                        finishRefresh();
                        finishLoadmore();
                        FollowAllListModel model = new Gson().fromJson(o.toString(), FollowAllListModel.class);
                        List<FollowUpRecordModel> list = model.getRecords();
                        // For example, page 1 with no records shows the empty view and turns off
                        // loading; page 3 with no records keeps the list and sets no more data;
                        // any page with records clears the no-more-data flag.
                        if (page == 1 && CommonUtil.isEmpty(list)){
                            setLoadType(false);
                            showNoData();
                        }else {
                            setLoadType(true);
                            hideEmpty();
                            if(page != 1 && CommonUtil.isEmpty(list)){
                                setNoMoreData(true);
                            }else{
                                setNoMoreData(false);
                            }

                        }
                        // The flag is true only for page 1.
                        mAdapter.addAll(list, page == 1 ? true : false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finishRefresh();
                        finishLoadmore();
                        // For example, if load-more moves the page from 2 to 3 and the request
                        // fails, the page goes back to 2, so the next load-more asks for 3 again;
                        // page 1 is never lowered.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page.
        page = 1;
        queryListingsFollowRecordList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request so that the request asks for the next page.
        page = page + 1;
        queryListingsFollowRecordList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
