/*
 * Shows a paged customer list that can be narrowed by a search box, a row of follow-time tabs, a
 * row of status tabs and a popup filter. All of these write shared fields, reset page to 1 and
 * call queryGuestList, which builds each request from those fields. The first successful response
 * also builds both tab rows from its statistics. The filter options are fetched once at start for
 * the popup to use. The activity registers with EventBus in onInit and unregisters in onDestroy,
 * and certain messages reload the first page.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.widget.ClearEditText;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.ClientStatusTabAdapter;
import com.welberix.minglou_wisdom_cloud.adapter.FollowCustomerTabAdapter;
import com.welberix.minglou_wisdom_cloud.bean.SearchContentModel;
import com.welberix.minglou_wisdom_cloud.bean.buildingSearchConditionModel;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelCustomerBean;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelCustomerModel;
import com.welberix.minglou_wisdom_cloud.widget.CenterLayoutManager;
import com.welberix.minglou_wisdom_cloud.widget.CustomerFilterPopup;
import com.welberix.minglou_wisdom_cloud.widget.OnCustomerFilterListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户管理
 */
public class CustomerActivity extends BaseLoadActivity {

    /**
     * These views are assigned by CustomerActivity_ViewBinding before onInit uses them.
     */
    @BindView(R.id.et_customer_search)
    ClearEditText etCustomerSearch;
    @BindView(R.id.recycler_view_follow)
    RecyclerView recyclerViewFollow;
    @BindView(R.id.recycler_view_client_status)
    RecyclerView recyclerViewClientStatus;
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.layout_toolbar)
    LinearLayout layout_toolbar;

    /**
     * The search text and the filter fields below are read by queryGuestList on every request.
     * followTimeType and guestStatus start at 0 and are always sent.
     */
    private String roomNoOrGuestName;
    private int followTimeType;
    private int guestStatus;
    /**
     * The page number is 1-based. onLoadMore increments it, every filter change resets it to 1,
     * and a failed request steps it back.
     */
    private int page = 1;
    /**
     * The filter options are filled in asynchronously by getGuestSearchConditions. The field stays
     * null until that response arrives and is passed to the popup as it is.
     */
    private List<buildingSearchConditionModel> mTypeList;
    /**
     * A null value also means the two tab rows have not been built yet, which queryGuestList and
     * the follow-more button both check.
     */
    private FollowCustomerTabAdapter followTabAdapter;
    /**
     * The date bounds are set only by the filter popup callback. Null or empty values are left out
     * of the request.
     */
    private String mVisitingStartTime;
    private String mVisitingEndTime;
    private String mFollowStartTime;
    private String mFollowEndTime;
    private List<SearchContentModel> mSearchContentList;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer;
    }

    @Override
    protected void onInit() {
        // Checking first avoids registering twice, because EventBus throws if a subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvHeading.setText("客户管理");
        // Binds ChannelCustomerBean rows to CustomerViewHolder in a vertical list with
        // pull-to-refresh. This configuration is built before the refresh layout and recycler view
        // are set up.
        buildConfig(new RecyclerConfig.Builder()
                .bind(ChannelCustomerBean.class, CustomerViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // The options request and the first list request run at the same time, and neither waits
        // for the other.
        getGuestSearchConditions();
        page = 1;
        queryGuestList();

        etCustomerSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a query. The listener returns true for every
                // action, so other actions are also consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    roomNoOrGuestName = etCustomerSearch.getText().toString().trim();
                    page = 1;
                    queryGuestList();
                    CommonUtil.closeKeyboard(CustomerActivity.this, etCustomerSearch);
                }
                return true;
            }
        });
    }

    /**
     * 获取搜索属性
     */
    private void getGuestSearchConditions() {
        ApiService.createIndexService()
                .appGuestSearchConditions()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        // The payload's toString() is parsed as a JSON list. If the request fails,
                        // mTypeList stays null.
                        mTypeList = new Gson().fromJson(o.toString(), new TypeToken<List<buildingSearchConditionModel>>() {
                        }.getType());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 查询客户列表
     */
    private void queryGuestList() {
        // page, guestListType=1, size=20, guestStatus and followTimeType are always sent, and the
        // other keys only when non-empty. For example, page 2 with search "101" and no other
        // filters sends page=2, guestListType=1, size=20, roomNoOrGuestName=101, guestStatus=0,
        // followTimeType=0.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("guestListType", 1);
        map.put("size", 20);
        if (!TextUtils.isEmpty(roomNoOrGuestName)) {
            map.put("roomNoOrGuestName", roomNoOrGuestName);
        }
        map.put("guestStatus", guestStatus);
        map.put("followTimeType", followTimeType);
        if (!TextUtils.isEmpty(mVisitingStartTime)) {
            map.put("start", mVisitingStartTime);
        }
        if (!TextUtils.isEmpty(mVisitingEndTime)) {
            map.put("end", mVisitingEndTime);
        }
        if (!TextUtils.isEmpty(mFollowStartTime)) {
            map.put("followStart", mFollowStartTime);
        }
        if (!TextUtils.isEmpty(mFollowEndTime)) {
            map.put("followEnd", mFollowEndTime);
        }
        // The popup's chosen conditions are sent as a single JSON string value.
        if (!CommonUtil.isEmpty(mSearchContentList)) {
            map.put("appSearchContent", new Gson().toJson(mSearchContentList));
        }
        // The building ids come from a static field on CommonUtil, so they are shared with other
        // screens, not owned by this activity.
        if (!TextUtils.isEmpty(CommonUtil.buildingIds)) {
            map.put("buildingIds", CommonUtil.buildingIds);
        }

        ApiService.createIndexService()
                .queryGuestList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        // Both indicators are stopped whatever started the request, whether a
                        // refresh, a load-more or a filter change.
                        finishRefresh();
                        finishLoadmore();
                        ChannelCustomerModel model = new Gson().fromJson(o.toString(), ChannelCustomerModel.class);
                        // The tabs are built only from the first successful response. Later
                        // responses' statistics are not applied to them.
                        if (followTabAdapter == null) {
                            ChannelCustomerModel.AppGuestStatisticsDtoBean statisticsDtoBean = model.getAppGuestStatisticsDto();
                            initFollowTab(statisticsDtoBean.getAppGuestFollowList());
                            initClientStatusTab(statisticsDtoBean.getAppGuestStatusList());

                        }
                        List<ChannelCustomerBean> records = model.getGuestList().getRecords();
                        // If page 1 is empty, the empty view shows and loading is turned off. If a
                        // later page is empty, no-more-data is set. Otherwise more pages are
                        // allowed. For example, page 3 with 0 records sets no-more-data, and the
                        // rows from pages 1–2 stay on screen.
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
                        // The flag passed here is true only for page 1.
                        mAdapter.addAll(records, page == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        finishLoadmore();
                        // Stepping back lets the next load-more ask for the same page again. For
                        // example, if page 2 fails, page returns to 1, and the next onLoadMore
                        // requests 2.
                        if (page > 1) {
                            page--;
                        }
                        super.onError(e);
                    }
                });
    }

    /**
     * 初始化跟进tab
     */
    private void initFollowTab(List<ChannelCustomerModel.AppGuestStatisticsDtoBean.AppGuestStatusListBean> list) {
        // Builds the horizontal follow-time tab row. A click stores the tab's index as
        // followTimeType, marks and scrolls to the tab, and reloads page 1.
        CenterLayoutManager manager = new CenterLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewFollow.setLayoutManager(manager);
        followTabAdapter = new FollowCustomerTabAdapter(list);
        recyclerViewFollow.setAdapter(followTabAdapter);
        followTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelCustomerModel.AppGuestStatisticsDtoBean.AppGuestStatusListBean listBean = (ChannelCustomerModel.AppGuestStatisticsDtoBean.AppGuestStatusListBean) adapter.getItem(position);
                followTimeType = listBean.getIndex();
                followTabAdapter.setSelectPosition(position);
                recyclerViewFollow.smoothScrollToPosition(position);
                page = 1;
                queryGuestList();
            }
        });
    }

    /**
     * 初始化客户状态tab
     */
    private void initClientStatusTab(List<ChannelCustomerModel.AppGuestStatisticsDtoBean.AppGuestStatusListBean> list) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewClientStatus.setLayoutManager(manager);
        // This adapter is kept only in a local variable, so only its own click listener refers to
        // it after setup.
        ClientStatusTabAdapter clientStatusTabAdapter = new ClientStatusTabAdapter(list);
        recyclerViewClientStatus.setAdapter(clientStatusTabAdapter);
        clientStatusTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelCustomerModel.AppGuestStatisticsDtoBean.AppGuestStatusListBean listBean = (ChannelCustomerModel.AppGuestStatisticsDtoBean.AppGuestStatusListBean) adapter.getItem(position);
                // The chosen tab's index becomes the guestStatus sent with every later request.
                guestStatus = listBean.getIndex();
                clientStatusTabAdapter.setSelectPosition(position);
                page = 1;
                queryGuestList();
            }
        });
    }

    /**
     * Only ChannelCustomerBean rows open the details screen, and they pass their guestId under the
     * key "guestId".
     */
    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        if (object instanceof ChannelCustomerBean) {
            Bundle bundle = new Bundle();
            bundle.putString("guestId", ((ChannelCustomerBean) object).getGuestId());
            startActivity(CustomerDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        queryGuestList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request is sent. onError undoes the increment if the
        // request fails.
        page++;
        queryGuestList();
    }

    /**
     * et_customer_search is wired here but has no case below, so a tap on it does nothing in this
     * method.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.iv_right2, R.id.iv_follow_more, R.id.et_customer_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_follow_more:
                // Before the first successful response there are no tabs, so the button is
                // ignored.
                if (followTabAdapter == null) {
                    break;
                }
                // Re-selects the current follow tab, scrolls to it and runs the query again with
                // its index.
                int position = followTabAdapter.getSelectPosition();
                recyclerViewFollow.smoothScrollToPosition(position);
                followTabAdapter.setSelectPosition(position);
                followTimeType = followTabAdapter.getItem(position).getIndex();
                page = 1;
                queryGuestList();
                break;
            case R.id.iv_right2:
                startActivity(NewCustomerActivity.class);
                break;
            case R.id.iv_right:
                // A tap while the popup is showing closes it, so popups do not stack.
                if (basePopupView != null && basePopupView.isShow()) {
                    basePopupView.dismiss();
                    return;
                }
                // A new popup is created on each open and given the current filter values, so it
                // opens with the previous choices.
                basePopupView = new XPopup.Builder(this)
                        .atView(view)
                        .enableDrag(true)
                        .popupPosition(PopupPosition.Bottom)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(new CustomerFilterPopup(this, mTypeList, mVisitingStartTime, mVisitingEndTime, mFollowStartTime, mFollowEndTime, mSearchContentList,
                                new OnCustomerFilterListener() {
                                    @Override
                                    public void onFilter(String visitingStartTime, String visitingEndTime, String followStartTime, String followEndTime, List<SearchContentModel> searchContentList) {
                                        // All five fields are overwritten, including with null, so
                                        // a value cleared in the popup is also dropped from the
                                        // next request.
                                        mVisitingStartTime = visitingStartTime;
                                        mVisitingEndTime = visitingEndTime;
                                        mFollowStartTime = followStartTime;
                                        mFollowEndTime = followEndTime;
                                        mSearchContentList = searchContentList;
                                        page = 1;
                                        queryGuestList();
                                    }
                                }));
                basePopupView.show();
                break;
        }
    }

    /**
     * The most recent filter popup is null until the first one is opened.
     */
    private BasePopupView basePopupView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Calling equals on the literal means a null message simply does not match.
        if ("new_remark".equals(event.getMessage()) ||
                "guestCreate".equals(event.getMessage())) {
            page = 1;
            queryGuestList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
