/*
 * Shows a paged list of follow-up records from the index service, filtered by an optional search
 * keyword, an optional month and the shared building ids. onInit configures the list and refresh
 * layout, then fires the first query. The keyboard search action, the month picker,
 * pull-to-refresh and load-more each change the shared page, keyword or month state and then call
 * the same query method. Each response is converted into FollowUpRecordModel and handed to the
 * adapter with a flag that is true only for page 1. A header label follows the month of the
 * topmost visible record while the list scrolls.
 */
package com.welberix.minglou_wisdom_cloud.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.widget.ClearEditText;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.FollowUpRecordModel;
import com.welberix.minglou_wisdom_cloud.home.holder.FollowUpRecordViewHolder;
import com.welberix.minglou_wisdom_cloud.widget.OnTimeAllListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 跟进记录列表
 */
public class HomeFollowUpRecordActivity extends BaseLoadActivity {


    /**
     * Format of the followTime filter sent to the server: four-digit year, a dash, then a
     * two-digit month.
     */
    public static final String DATE_FORMAT = "yyyy-MM";
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;

    /**
     * Trimmed search text, read from etSearch at the start of each query and sent only when
     * non-empty.
     */
    private String mKeyword;

    //筛选的跟进月份，空为全部
    private String followTime = "";

    //当前页
    private int page = 1;


    @Override
    protected void onInit() {
        tvHeading.setText("跟进记录");

        //构建属性
        buildConfig(new RecyclerConfig.Builder()
                .bind(FollowUpRecordModel.class, FollowUpRecordViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build());

        //刷新布局
        setupRefreshLayout();
        setupRecyclerView();
        // 开启加载
        setLoadType(true);

        // tvDate starts at the current month, while tvChooseDate shows 全部 because followTime
        // starts empty, meaning no month filter.
        Date time = new Date();
        tvChooseDate.setText("全部");
        tvDate.setText(CommonUtil.getTime(time, "yyyy年MM月"));

        // Initial load with page 1 and no month filter.
        queryFollowRecordList();

        /**监听软键盘搜索键*/
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action resets to page 1 and reloads, but every action is
                // reported as handled because the listener always returns true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    queryFollowRecordList();
                }
                return true;
            }
        });

        // Keeps tvDate on the month of the first visible record as the user scrolls.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both stay 0 for a non-linear layout manager, so the month then comes from
                // adapter item 0.
                int lastItemIndex = 0;
                int firstItemIndex = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取最后一个可见view的位置
                    lastItemIndex = linearManager.findLastVisibleItemPosition();
                    //获取第一个可见view的位置
                    firstItemIndex = linearManager.findFirstVisibleItemPosition();
                    Log.e("可见item的位置--->>", "最后一个可见==" + lastItemIndex + "第一个可见==" + firstItemIndex);
                }

                if (mAdapter.getItemCount() > 0) {
                    Object item = mAdapter.getItem(firstItemIndex);
                    if (item instanceof FollowUpRecordModel) {
                        String followTime = ((FollowUpRecordModel) item).getFollowTime();
                        // Records carry full yyyy-MM-dd dates and only year and month reach the
                        // label; a parse failure leaves the label unchanged.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date date;
                        try {
                            date = sdf.parse(followTime);
                            tvDate.setText(CommonUtil.getTime(date, "yyyy年MM月"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * 查询跟进记录
     */
    private void queryFollowRecordList() {
        // Hides the keyboard before every request, including refresh and load-more.
        CommonUtil.closeKeyboard(this, etSearch);
        Map<String, Object> params = new HashMap<>();
        mKeyword = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(mKeyword)) {
            params.put("keyword", mKeyword);
        }
        // Fixed page size of 20, with page counted from 1.
        params.put("size", 20);
        params.put("page", page);
        if (!TextUtils.isEmpty(followTime)){
            params.put("followTime", followTime);
        }

        // buildingIds is static state shared through CommonUtil and is left out of the request
        // when empty.
        if (!TextUtils.isEmpty(CommonUtil.buildingIds)) {
             params.put("buildingIds", CommonUtil.buildingIds);
        }

        // The request is bound to the activity's DESTROY event and passes through applySchedulers
        // and handleResult(false) before reaching the observer.
        ApiService.createIndexService().queryFollowRecordList(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        dismiss();
                        finishRefresh();
                        finishLoadmore();

                        // The response arrives as a plain Object, so it is turned back into a
                        // string and parsed with Gson, which only works if toString yields the
                        // JSON form.
                        FollowUpRecordModel followUpRecordModel = new Gson().fromJson(response.toString(), FollowUpRecordModel.class);

                        //数据源
                        List<FollowUpRecordModel> records = followUpRecordModel.getRecords();

                        // An empty first page shows the empty state, but an empty later page only
                        // marks the end: page 3 returning nothing calls setNoMoreData(true) and
                        // keeps the rows already loaded.
                        if (page == 1 && CommonUtil.isEmpty(records)) {
                            showNoData();
                        } else {
                            hideEmpty();
                            setLoadType(true);
                            if (page != 1 && CommonUtil.isEmpty(records)) {
                                setNoMoreData(true);
                            } else {
                                setNoMoreData(false);
                            }

                            // The header is set from the first record of this response, which on
                            // load-more is the first record of the new page, not the top of the
                            // list.
                            if (!CommonUtil.isEmpty(records)) {
                                String followTime = records.get(0).getFollowTime();

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date date;
                                try {
                                    date = sdf.parse(followTime);
                                    tvDate.setText(CommonUtil.getTime(date, "yyyy年MM月"));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }


                        // The flag is true only for page 1, which separates a fresh list after
                        // refresh or a filter change from a further page.
                        mAdapter.addAll(records, page == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismiss();
                        //结束刷新
                        finishRefresh();
                        finishLoadmore();
                        // Undoes the increment made in onLoadMore so the next load-more asks for
                        // the same page again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //重置页码
        page = 1;
        queryFollowRecordList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before querying, and a failed request rolls it back in onError.
        page++;
        queryFollowRecordList();
    }

    @OnClick({R.id.iv_back, R.id.tv_choose_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose_date:
                // The picker offers an all option, which clears the month filter, and a concrete
                // month selection.
                CommonUtil.initTimePicker2(this, "跟进时间", new OnTimeAllListener() {
                    @Override
                    public void onAllSelect(View view) {
                        followTime = "";
                        tvChooseDate.setText("全部");
                        page = 1;
                        queryFollowRecordList();
                    }
                }, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date time, View v) {
                        // Any chosen day is reduced to its month in DATE_FORMAT, and that value is
                        // also shown on the chooser button.
                        followTime = CommonUtil.getTime(time, DATE_FORMAT);
                        tvChooseDate.setText(followTime);

                        tvDate.setText(CommonUtil.getTime(time, "yyyy年MM月"));

                        // Every filter change restarts from page 1.
                        page = 1;
                        queryFollowRecordList();
                    }
                });
                break;
        }
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_home_follow_up_record;
    }
}
