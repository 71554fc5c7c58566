/*
 * Shows a paged list of contracts with a horizontal row of status tabs, keyword search and an
 * advanced filter popup. onInit registers for EventBus events, requests the tab data and the
 * filter conditions, sets up the list and loads the first page. Each search action, tab choice,
 * filter confirm or reset, pull to refresh and matching event resets page to 1 and calls
 * initContractList. That method builds one request from page, mType, mKeyword, mSelectModel and
 * the shared buildingIds. Loading more raises page by one, and a failed request lowers it again;
 * setContractData then fills the list and switches between the empty, has-more and no-more states.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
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
import com.welberix.minglou_wisdom_cloud.widget.dialog.ContractListFilterPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 合同列表
 *
 * */
public class ContractListActivity extends BaseLoadActivity {

    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.etContractSearch)
    ClearEditText etContractSearch;
    @BindView(R.id.rvContractTab)
    RecyclerView rvContractTab;
    @BindView(R.id.ivContractMore)
    ImageView ivContractMore;

    /**
     * One-based page number sent with each list request. It is reset to 1 whenever the query
     * changes, so the result replaces the list rather than being appended.
     */
    private int page = 1;
    /**
     * Sent as statisticsType. It is 8 while the first tab (position 0) is chosen, and otherwise
     * the chosen tab's position; choosing the tab at position 3, for example, sends 3.
     */
    private int mType = 8;  //用来标记status状态，下拉框的
    /**
     * Starts empty and is always sent, even when no search has been made.
     */
    private String mKeyword = "";

    /**
     * Created only when the filter-condition request returns a non-empty list. While it is null,
     * tapping iv_right opens nothing.
     */
    private ContractListFilterPopup mContractListFilterPopup;
    /**
     * Null until the filter popup is first opened; a new one is built on each open.
     */
    private BasePopupView basePopupView;
    private List<ContractTabModel> mContractTabs;
    /**
     * Null means no advanced filter, so initContractList adds no filter keys.
     */
    private ContactFilterSelectModel mSelectModel=null;  //高级筛选
    /**
     * Null until tab data arrives; the ivContractMore click checks for this.
     */
    private ContractStatusTabAdapter cstAdapter;


    @Override
    protected void onInit() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
        initContractStatusTab();
        // Rows are ContractListHomeBean items shown through ContractListViewHolder in a vertical
        // list, with pull to refresh enabled.
        buildConfig(new RecyclerConfig.Builder()
                .bind( ContractListHomeBean.class, ContractListViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        initContractList();
    }

    private void initView() {
        tvHeading.setText("合同列表");
        ivRight.setImageResource(R.mipmap.icon_customer_filter);
        ivRight.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The status tabs scroll sideways, separate from the vertical contract list.
        rvContractTab.setLayoutManager(manager);

        etContractSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search. Other actions return false so
                // the default handling still happens.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The search box text is read only when the search action fires, so text typed
                    // without pressing search is not applied.
                    String searchStr = etContractSearch.getText().toString();
                    page = 1;
                    mKeyword=searchStr;
                    initContractList();
                    return true;
                }
                return false;
            }
        });
    }

    //合同列表
    private void initContractList() {
        Map<String, Object> map = new HashMap<>();
        // The list query always asks for type 1 with 20 records per page.
        map.put("type", 1);
        map.put("page", page);
        map.put("size", 20);
        map.put("statisticsType", mType);
        // buildingIds is left out entirely when empty, instead of being sent as an empty value.
        if (!TextUtils.isEmpty(CommonUtil.buildingIds))
            map.put("buildingIds", CommonUtil.buildingIds);
        map.put("keyword", mKeyword);


        // Each bound of the advanced filter is sent only when it is non-empty, so half-open ranges
        // such as a start with no end are allowed.
        if (mSelectModel!=null) {
            if (!TextUtils.isEmpty(mSelectModel.signDateStart)) {
                map.put("signDateStart", mSelectModel.signDateStart);
            }
            if (!TextUtils.isEmpty(mSelectModel.signDateEnd)) {
                map.put("signDateEnd", mSelectModel.signDateEnd);
            }
            if (!TextUtils.isEmpty(mSelectModel.startDateStart)) {
                map.put("startDateStart", mSelectModel.startDateStart);
            }
            if (!TextUtils.isEmpty(mSelectModel.startDateEnd)) {
                map.put("startDateEnd", mSelectModel.startDateEnd);
            }
            if (!TextUtils.isEmpty(mSelectModel.expireDateStart)) {
                map.put("expireDateStart", mSelectModel.expireDateStart);
            }
            if (!TextUtils.isEmpty(mSelectModel.expireDateEnd)) {
                map.put("expireDateEnd", mSelectModel.expireDateEnd);
            }
            if (!TextUtils.isEmpty(mSelectModel.surrenderTimeStart)) {
                map.put("surrenderTimeStart", mSelectModel.surrenderTimeStart);
            }
            if (!TextUtils.isEmpty(mSelectModel.surrenderTimeEnd)) {
                map.put("surrenderTimeEnd", mSelectModel.surrenderTimeEnd);
            }
            if (!TextUtils.isEmpty(mSelectModel.durationStart)) {
                map.put("durationStart", mSelectModel.durationStart);
            }
            if (!TextUtils.isEmpty(mSelectModel.durationEnd)) {
                map.put("durationEnd", mSelectModel.durationEnd);
            }
            // The filter's list of search conditions is sent as a single JSON string under
            // appSearchContent.
            if (!CommonUtil.isEmpty(mSelectModel.scmodels)) {
                map.put("appSearchContent", new Gson().toJson(mSelectModel.scmodels));
            }
        }

        ApiService.createUserService()
                .queryContractList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Both indicators are stopped on every result, because the same request
                        // serves refresh and load-more.
                        finishRefresh();
                        finishLoadmore();
                        setContractData(o.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        finishLoadmore();
                        // Undoes the increment from onLoadMore, so the next load-more asks again
                        // for the same page. For example, if page 3 fails, page goes back to 2 and
                        // the next load asks for 3 again.
                        if (page > 1)
                            page = page - 1;
                        super.onError(e);
                    }
                });
    }

    /**
     * Parses one page of results. An empty first page shows the no-data view, and an empty later
     * page marks the end of the list. Passing page == 1 tells the adapter whether this is a fresh
     * first page or a page to append.
     */
    public void setContractData(String o) {
        ContractListModel data = new Gson().fromJson(o, ContractListModel.class);

        if (page == 1 && CommonUtil.isEmpty(data.records)) {
            setLoadType(false);
            showNoData();
        } else {
            setLoadType(true);
            hideEmpty();
            if (page != 1 && CommonUtil.isEmpty(data.records))
                setNoMoreData(true);
            else setNoMoreData(false);
        }
        mAdapter.addAll(data.records, page == 1);
    }

    /*
    * 查询合同状态和筛选条件
    * */
    private void initContractStatusTab() {
        // The same map, holding at most buildingIds, is used for both the tab and filter-condition
        // requests, which run independently.
        Map<String,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(CommonUtil.buildingIds))
            map.put("buildingIds",CommonUtil.buildingIds);

        //获取tab数据
        ApiService.createUserService()
                .contractStatistics(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // dismiss() is called on both the success and error paths of the tab
                        // request.
                        dismiss();
                        setContractTab(o.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismiss();
                        super.onError(e);
                    }
                });

        //获取筛选数据
        ApiService.createUserService()
                .contractSearchCondition(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        setContractFilter(o.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void setContractFilter(String data) { //设置筛选条件
        // The anonymous TypeToken subclass keeps the List element type, so Gson builds
        // ContactFilterSelectModel items rather than untyped maps.
        List<ContactFilterSelectModel> list = new Gson().fromJson(data, new TypeToken<List<ContactFilterSelectModel>>() {
        }.getType());
        // With a null or empty list, the popup is never created and the filter button stays
        // inactive.
        if (list != null && list.size() != 0) {
            mContractListFilterPopup = new ContractListFilterPopup(ContractListActivity.this, list);
            mContractListFilterPopup.setOnDetermineListener(new ContractListFilterPopup.OnDetermineListener() {
                @Override
                public void OnDetermine(ContactFilterSelectModel selectMap) {
                    // Confirming stores the chosen filter, reloads from page 1 and closes the
                    // popup if it is showing.
                    mSelectModel=selectMap;
                    page = 1;
                    initContractList();
                    if (basePopupView.isShow())
                        basePopupView.dismiss();
                }

                @Override
                public void OnReset(ContactFilterSelectModel selectMap) {
                    // Reset also reloads from page 1 with the returned model, but leaves the popup
                    // open.
                    mSelectModel=selectMap;
                    page = 1;
                    initContractList();
                }
            });
        }
    }

    private void setContractTab(String data) {
        List<ContractTabModel> list = new Gson().fromJson(data, new TypeToken<List<ContractTabModel>>() {
        }.getType());
        // With no tab data, the tab row stays empty and cstAdapter stays null.
        if (list != null && list.size() > 0) {
            mContractTabs = list;
            cstAdapter = new ContractStatusTabAdapter(mContractTabs);
            rvContractTab.setAdapter(cstAdapter);
            cstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The same position-to-status rule is used in the ivContractMore case below;
                    // both must change together.
                    if (position == 0)
                        mType = 8;
                    else mType = position;
                    cstAdapter.setSelectPosition(position);
                    page = 1;
                    initContractList();
                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ivContractMore})
    public void onViewClicked(View view) {
        // The search keyboard is closed before handling any of the three clicks.
        CommonUtil.closeKeyboard(this, etContractSearch);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // iv_right toggles the popup: it closes an open popup, or otherwise opens the
                // filter popup anchored below the button, if it exists.
                if (basePopupView != null && basePopupView.isShow()) {
                    basePopupView.dismiss();
                } else if (mContractListFilterPopup != null) {
                    basePopupView = new XPopup.Builder(this)
                            .atView(view)
                            .enableDrag(true)
                            .popupPosition( PopupPosition.Bottom)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .isRequestFocus(true)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onDismiss() {
                                    // On every dismissal the popup's data is reset by setInitData.
                                    if (mContractListFilterPopup != null)
                                        mContractListFilterPopup.setInitData();
                                }

                                @Override
                                public void onShow() {

                                }
                            })
                            .asCustom(mContractListFilterPopup);
                    basePopupView.show();
                }
                break;
            // Re-applies the currently selected tab: it scrolls the tab row to it and reloads page
            // 1 with the matching status.
            case R.id.ivContractMore: //合同列表更多的点击
                if (cstAdapter == null)
                    break;
                int position=cstAdapter.getSelectPosition();
                if (position==0)
                    mType=8;
                else mType=position;
                rvContractTab.smoothScrollToPosition(position);
                cstAdapter.setSelectPosition(position);
                page = 1;
                initContractList();
                break;
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        super.onItemClick(position, v);
        // The item is cast to ContractListHomeBean, the row type bound in onInit.
        ContractListHomeBean item = (ContractListHomeBean) mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putLong("contractId", item.contractId);
        // Opens the details screen for this contract with ContractDetailsType set to -1.
        bundle.putInt("ContractDetailsType",-1);
        startActivity(ContractDetailsActivity.class,bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        initContractList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the request; the error handler in initContractList rolls it
        // back.
        page = page + 1;
        initContractList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Reloads from page 1 only for the saveFeeTerms and delete_contract messages and ignores
        // all others.
        if ("saveFeeTerms".equals(event.getMessage()) || "delete_contract".equals(event.getMessage())) {
            page = 1;
            initContractList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onInit, so no events are delivered after
        // destroy.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contract_list;
    }
}
