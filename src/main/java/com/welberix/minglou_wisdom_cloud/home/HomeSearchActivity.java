/*
 * Searches one of three categories (listings, contracts, customers) for a keyword and shows the
 * selected category's matches in the shared refreshable list. Keyboard search, the search/cancel
 * button, tab taps and pull-to-refresh reset page to 1 and call indexSearch, while load-more
 * increments page instead. Each reply updates the three tab counts and replaces or extends the
 * three per-category lists. setSearchData then redraws only the tab chosen by tabIndex. searchType
 * decides whether results or the empty view are shown, and onItemClick opens the tapped record's
 * detail screen when the user's menu permission allows it.
 */
package com.welberix.minglou_wisdom_cloud.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.Listings.ListingDetailActivity;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractModel;
import com.welberix.minglou_wisdom_cloud.bean.GuestModel;
import com.welberix.minglou_wisdom_cloud.bean.HomeSearchModel;
import com.welberix.minglou_wisdom_cloud.bean.ListingsModel;
import com.welberix.minglou_wisdom_cloud.customer.CustomerDetailsActivity;
import com.welberix.minglou_wisdom_cloud.home.contract.ContractDetailsActivity;
import com.welberix.minglou_wisdom_cloud.home.holder.SearchContractViewHolder;
import com.welberix.minglou_wisdom_cloud.home.holder.SearchCustomerViewHolder;
import com.welberix.minglou_wisdom_cloud.home.holder.SearchListingsViewHolder;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * describe：搜索
 */
public class HomeSearchActivity extends BaseLoadActivity {

    @BindView(R.id.bt_search)
    TextView btSearch;

    @BindView(R.id.tv_listings)
    TextView tvListings;

    @BindView(R.id.view_listings)
    View viewListings;

    @BindView(R.id.tv_contract)
    TextView tvContract;

    @BindView(R.id.view_contract)
    View viewContract;

    @BindView(R.id.tv_customer)
    TextView tvCustomer;

    @BindView(R.id.view_customer)
    View viewCustomer;

    @BindView(R.id.et_search)
    EditText etSearch;


    /**
     * Last parsed reply; setSearchData reads its page records to tell whether a later page came
     * back empty.
     */
    private HomeSearchModel homeSearchModel;
    /**
     * Accumulated records per category: page 1 replaces each list and later pages append, so each
     * list holds every page loaded since the last reset.
     */
    private List<ListingsModel> listingsModelList;
    private List<ContractModel> contractModelList;
    private List<GuestModel> customerModelList;

    /**
     * Keyword sent with each request; it is read from the input field only on keyboard search or a
     * button press, not as the user types.
     */
    private String mKeyword = "";

    /**
     * Selected tab: 0 is listings, 1 is contracts and 2 is customers; it is sent to the server as
     * type tabIndex + 1.
     */
    private int tabIndex;

    /**
     * 1-based page number of the request in flight; onError steps it back so that a failed
     * load-more is retried with the same number.
     */
    public int page = 1;

    /**
     * 0:显示确定
     * 1:显示取消
     */
    private int searchType;

    /**
     * Registers one view holder per record class so the adapter can mix types, then selects the
     * initial tab; setTabSelect already fires the first request, with an empty keyword.
     */
    @Override
    protected void onInit() {
        buildConfig(new RecyclerConfig.Builder()
                .bind(ListingsModel.class, SearchListingsViewHolder.class)//房源
                .bind(ContractModel.class, SearchContractViewHolder.class)//合同
                .bind(GuestModel.class, SearchCustomerViewHolder.class)//客户
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);

        setTabSelect();

        // The IME search action trims the text and always enters results mode (searchType 1),
        // unlike the button, which toggles between modes.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() { // 软键盘监听
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键
                    mKeyword = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(mKeyword)) {
                        searchType = 1;
                        btSearch.setText(searchType == 0 ? "确定" : "取消");
                        CommonUtil.closeKeyboard(HomeSearchActivity.this, etSearch);
                        page = 1;
                        indexSearch();
                    } else {
                        ToastUtils.showShortToast(HomeSearchActivity.this, "请输入搜索内容");
                    }
                }
                // Returning true consumes every editor action, not only the search key.
                return true;
            }
        });
    }

    /**
     * Builds the query map from the shared building filter, the tab type, the keyword and paging,
     * then sends it; responses stop being delivered once the activity is destroyed. For example,
     * tabIndex 1 and page 2 send type 2, page 2, size 20.
     */
    private void indexSearch() {
        Map<String, Object> map = new HashMap<>();
        // buildingIds is added only when it is non-empty.
        if (!TextUtils.isEmpty(CommonUtil.buildingIds)) {
            map.put("buildingIds", CommonUtil.buildingIds);
        }
        map.put("type", tabIndex + 1);
        map.put("keyword", mKeyword);
        map.put("page", page);
        map.put("size", 20);
        ApiService.createIndexService()
                .indexSearch(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object data) {
                        finishRefresh();
                        finishLoadmore();

                        // The reply arrives untyped and is re-parsed with Gson from its toString
                        // form into HomeSearchModel.
                        homeSearchModel = new Gson().fromJson(data.toString(), HomeSearchModel.class);

                        // Every reply sets the counts on all three tabs, for example 房源(12),
                        // whichever tab is selected.
                        tvListings.setText(String.format(Locale.getDefault(), "房源(%s)", homeSearchModel.getListingsCount()));
                        tvContract.setText(String.format(Locale.getDefault(), "合同(%s)", homeSearchModel.getContractCount()));
                        tvCustomer.setText(String.format(Locale.getDefault(), "客户(%s)", homeSearchModel.getGuestCount()));

                        // Each list is touched only when its page object is present, so a category
                        // missing from the reply keeps its previous records.
                        if (page == 1) {
                            if (homeSearchModel.pageListingsList != null)
                                listingsModelList = homeSearchModel.pageListingsList.getRecords();
                            if (homeSearchModel.pageContractList != null)
                                contractModelList = homeSearchModel.pageContractList.getRecords();
                            if (homeSearchModel.pageGuestList != null)
                                customerModelList = homeSearchModel.pageGuestList.getRecords();
                        } else {
                            if (homeSearchModel.pageListingsList != null)
                                listingsModelList.addAll(homeSearchModel.pageListingsList.getRecords());
                            if (homeSearchModel.pageContractList != null)
                                contractModelList.addAll(homeSearchModel.pageContractList.getRecords());
                            if (homeSearchModel.pageGuestList != null)
                                customerModelList.addAll(homeSearchModel.pageGuestList.getRecords());
                        }

                        setSearchData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        finishLoadmore();
                        // Undoes the load-more increment so the failed page is requested again.
                        // For example, if page 3 fails, page goes back to 2 and the next load-more
                        // asks for 3.
                        if (page > 1)
                            page--;
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no keyword there is nothing to reload, so the refresh indicator is just closed.
        if (!TextUtils.isEmpty(mKeyword)) {
            page = 1;
            indexSearch();
        } else
            finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page; onError rolls the number back if the request fails.
        page++;
        indexSearch();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_home_search;
    }

    /**
     * All five click targets are routed here by the binding class.
     */
    @OnClick({R.id.bt_search, R.id.iv_back, R.id.layout_listings, R.id.layout_contract, R.id.layout_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // Unlike keyboard search, the text is not trimmed here; an empty field shows a
                // toast and changes nothing else.
                mKeyword = etSearch.getText().toString();
                if (TextUtils.isEmpty(mKeyword)) {
                    ToastUtils.showShortToast(this, "请输入搜索内容");
                    break;
                }
                // The button toggles modes. From 0 it starts a search and the label becomes 取消;
                // from 1 it cancels, clears the field and the label becomes 确定. On cancel the
                // request still goes out with the keyword read above, but setSearchData then shows
                // the empty view because searchType is 0.
                if (searchType == 0)
                    searchType = 1;
                else {
                    searchType = 0;
                    etSearch.setText("");
                }

                btSearch.setText(searchType == 0 ? "确定" : "取消");

                CommonUtil.closeKeyboard(this, etSearch);

                page = 1;
                indexSearch();
                break;
            case R.id.iv_back:
                CommonUtil.closeKeyboard(this, etSearch);
                this.finish();
                break;
            case R.id.layout_listings:
                tabIndex = 0;
                setTabSelect();
                break;
            case R.id.layout_contract:
                tabIndex = 1;
                setTabSelect();
                break;
            case R.id.layout_customer:
                tabIndex = 2;
                setTabSelect();
                break;
        }
    }

    /**
     * Highlights the chosen tab's label and underline, sets a matching hint and reloads page 1 for
     * that tab, so every tab switch triggers a request.
     */
    private void setTabSelect() {
        tvListings.setTextColor(getResources().getColor(tabIndex == 0 ? R.color.text_color : R.color.msg_color_hint_two));
        tvContract.setTextColor(getResources().getColor(tabIndex == 1 ? R.color.text_color : R.color.msg_color_hint_two));
        tvCustomer.setTextColor(getResources().getColor(tabIndex == 2 ? R.color.text_color : R.color.msg_color_hint_two));

        viewListings.setVisibility(tabIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        viewContract.setVisibility(tabIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        viewCustomer.setVisibility(tabIndex == 2 ? View.VISIBLE : View.INVISIBLE);

        etSearch.setHint(tabIndex == 0 ? "搜索房号" : tabIndex == 1 ? "搜索租客及合同编号" : "搜索客户名称");

        page = 1;
        indexSearch();
    }

    /**
     * Rebuilds the list from scratch: it clears the adapter and re-adds the whole accumulated list
     * for the current tab, or falls through to the empty view with a picture chosen per case.
     */
    private void setSearchData() {
        mAdapter.clear();

        int resId;

        // In results mode an empty first page shows the empty view. Otherwise the list is shown,
        // and no-more-data is set when a later page returned zero records.
        if (searchType == 1) {
            setRefresh(true);
            hideEmpty();

            if (tabIndex == 0) {

                if (page == 1 && CommonUtil.isEmpty(listingsModelList)) {
                    resId = R.mipmap.img_empty_zwly;
                } else {
                    hideEmpty();
                    setLoadType(true);

                    // For example, page 3 returning no records marks the end, while a non-empty
                    // later page keeps loading enabled.
                    if (page != 1 && CommonUtil.isEmpty(homeSearchModel.pageListingsList.getRecords()))
                        setNoMoreData(true);
                    else
                        setNoMoreData(false);

                    mAdapter.addAll(listingsModelList, page == 1);
                    return;
                }
            } else if (tabIndex == 1) {
                if (page == 1 && CommonUtil.isEmpty(contractModelList)) {
                    resId = R.mipmap.img_empty_interface;
                    setLoadType(false);
                } else {
                    hideEmpty();
                    setLoadType(true);

                    if (page != 1 && CommonUtil.isEmpty(homeSearchModel.pageContractList.getRecords()))
                        setNoMoreData(true);
                    else
                        setNoMoreData(false);

                    mAdapter.addAll(contractModelList);
                    return;
                }
            } else {
                if (page == 1 && CommonUtil.isEmpty(customerModelList)) {
                    resId = R.mipmap.img_empty_interface;
                } else {
                    hideEmpty();
                    setLoadType(true);

                    if (page != 1 && CommonUtil.isEmpty(homeSearchModel.pageGuestList.getRecords()))
                        setNoMoreData(true);
                    else
                        setNoMoreData(false);

                    mAdapter.addAll(customerModelList);
                    return;
                }
            }
        } else {
            // Idle mode disables refresh and resets the tab labels without counts, so no results
            // are listed while searchType is 0.
            setRefresh(false);
            tvListings.setText("房源");
            tvContract.setText("合同");
            tvCustomer.setText("客户");

            resId = R.mipmap.img_empty_interface;
        }

        showEmptyView(resId, "暂无搜索内容");
    }

    /**
     * Opens the detail screen for the tapped record when the matching menu permission flag equals
     * 1. A known record type without that permission falls through to the 暂无权限 toast, and an
     * unknown type returns silently.
     */
    @Override
    public void onItemClick(int position, View view) {
        Object item = mAdapter.getItem(position);
        Bundle bundle;
        if (item instanceof ListingsModel) {//跳转房源
            if (LoginUtils.getAppMenuPermission().getListings() == 1) {
                ListingsModel listingsModel = (ListingsModel) mAdapter.getItem(position);
                bundle = new Bundle();
                bundle.putLong("listingId", listingsModel.getId());
                startActivity(ListingDetailActivity.class, bundle);
                return;
            }
        } else if (item instanceof ContractModel) {//跳转合同
            if (LoginUtils.getAppMenuPermission().getContract() == 1) {
                bundle = new Bundle();
                ContractModel contractModel = (ContractModel) item;
                bundle.putLong("contractId", contractModel.getId());
                bundle.putInt("ContractDetailsType", -1);
                startActivity(ContractDetailsActivity.class, bundle);
                return;
            }
        } else if (item instanceof GuestModel) {//客户
            if (LoginUtils.getAppMenuPermission().getGuest() == 1) {
                bundle = new Bundle();
                // The guest id is passed as a string, built by concatenating it with an empty
                // string.
                bundle.putString("guestId", ((GuestModel) item).getId() + "");
                startActivity(CustomerDetailsActivity.class, bundle);
                return;
            }
        } else {
            return;
        }
        ToastUtils.showShortToast(this, "暂无权限");
    }
}
