/*
 * Lets the user search listing contacts by keyword and return one to the caller. Pressing search
 * on the keyboard queries the server with the typed text and fills the list. Tapping a result
 * returns that result, while the confirm button returns a new contact built from the typed name.
 * Both paths finish with result code 200 and the model under the extra "listingsLinkmanModel".
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.ClearEditText;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.SearchListingContactAdapter;
import com.welberix.minglou_wisdom_cloud.bean.ListingsLinkmanModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 新增楼盘联系人
 */

public class BuildingContactActivity extends BaseLoadActivity {

    @BindView(R.id.et_search)
    ClearEditText etSearch;

    private SearchListingContactAdapter mSearchCustomerContactAdapter;

    /**
     * Last submitted keyword. Pull-to-refresh repeats it, so text that was typed but not submitted
     * is not searched.
     */
    private String searchKey;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_building_contact;
    }

    @Override
    protected void onInit() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        // Starts with no rows; rows arrive from queryLinkmanListByName.
        mSearchCustomerContactAdapter = new SearchListingContactAdapter(null);
        mRecyclerView.setAdapter(mSearchCustomerContactAdapter);
        mSearchCustomerContactAdapter.setOnItemClickListener(mOnItemClickListener);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a query, but returning true consumes every
                // editor action, so other actions do nothing here.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH://键盘上的搜索按钮
                        searchKey = etSearch.getText().toString().trim();
                        queryLinkmanListByName();
                        break;
                    default:
                        break;
                }
                return true;
            }

        });
    }

    private void queryLinkmanListByName() {
        Map<String, Object> requestMap = new HashMap<>();
        // A blank keyword leaves the key out, so the request goes without a keyword filter.
        if (!TextUtils.isEmpty(searchKey))
            requestMap.put("keyword", searchKey);

        ApiService.createIndexService().queryListingsLinkmanList(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Ends both the refresh and load-more indicators before handling the
                        // result.
                        finishRefresh();
                        finishLoadmore();
                        // The TypeToken keeps the generic element type, so Gson builds
                        // ListingsLinkmanModel items rather than maps.
                        Type type = new TypeToken<List<ListingsLinkmanModel>>() {
                        }.getType();
                        List<ListingsLinkmanModel> list = new Gson().fromJson(o.toString(), type);
                        // An empty or missing list shows the no-data view; the adapter is still
                        // called with the list and the search key.
                        if (CommonUtil.isEmpty(list)) {
                            showNoData();
                        } else {
                            hideEmpty();
                        }
                        mSearchCustomerContactAdapter.addAll(list, true, searchKey);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryLinkmanListByName();
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Closes the keyboard first for both buttons, before the activity finishes.
        CommonUtil.closeKeyboard(this, etSearch);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Builds the contact only from the trimmed typed text; no id or other field is set
                // here.
                ListingsLinkmanModel listingsLinkmanModel = new ListingsLinkmanModel();
                listingsLinkmanModel.setLinkmanName(etSearch.getText().toString().trim());
                /**
                 * 若新增不存在的联系人则type值为3
                 */
                listingsLinkmanModel.setListingsLinkmanType(3);
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("listingsLinkmanModel", listingsLinkmanModel);
                mIntent.putExtras(mBundle);
                // Uses the same result code and extra key as the list path, so the caller reads
                // both the same way.
                setResult(200, mIntent);
                finish();
                break;
        }
    }

    /**
     * Returns the tapped search result to the caller; rows of any other type are ignored.
     */
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener =new BaseQuickAdapter.OnItemClickListener(){

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            Object item = adapter.getItem(i);
            if (item instanceof ListingsLinkmanModel) {
                ListingsLinkmanModel listingsLinkmanModel = (ListingsLinkmanModel) item;
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("listingsLinkmanModel", listingsLinkmanModel);
                mIntent.putExtras(mBundle);
                setResult(200, mIntent);
                finish();
            }
        }
    };
}
