/*
 * Lets the user pick customer contacts from a searchable list and return the choice to the calling
 * screen. The incoming selection arrives as comma-separated "linkmanIds" and "linkmanNames" extras
 * and is kept in two parallel lists. Tapping a row toggles its id and name in those lists. Confirm
 * joins both lists and returns them with result code 200. A contact created through request 100
 * triggers a reload.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Intent;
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
import com.welberix.minglou_wisdom_cloud.adapter.SearchCustomerContactAdapter;
import com.welberix.minglou_wisdom_cloud.bean.child.CustomerContactModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户联系人列表
 */
public class CustomerContactActivity extends BaseLoadActivity {


    @BindView(R.id.et_search)
    ClearEditText etSearch;
    /**
     * This search text is sent as "name" and also passed to the adapter on each load.
     */
    private String searchKey;
    /**
     * The two lists are kept in step, so the name at index i belongs to the id at index i,
     * provided the incoming extras were in the same order.
     */
    private List<Long> linkmanIdList = new ArrayList<>();
    private List<String> linkmanNameList = new ArrayList<>();
    private SearchCustomerContactAdapter searchCustomerContactAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_contact;
    }

    @Override
    protected void onInit() {
        String linkid = getIntent().getStringExtra("linkmanIds"); //上个页面传过来的
        // Turns the comma-separated id extra into Long values.
        linkmanIdList = CommonUtil.string2LongList(linkid);
        linkmanNameList = CommonUtil.string2List(getIntent().getStringExtra("linkmanNames"),",","");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        // The adapter starts with no data and receives the current id selection.
        searchCustomerContactAdapter = new SearchCustomerContactAdapter(null, linkmanIdList);
        mRecyclerView.setAdapter(searchCustomerContactAdapter);
        searchCustomerContactAdapter.setOnItemClickListener(mOnItemClickListener);
        // Only the IME search action runs a query. The listener returns true for every action, so
        // the event is always consumed.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = etSearch.getText().toString().trim();
                    queryLinkmanListByName();
                }
                return true;
            }
        });

        queryLinkmanListByName();
    }

    /**
     * 查询联系人列表
     */
    private void queryLinkmanListByName() {
        Map<String, Object> map = new HashMap<>();
        // type=1 is always sent. "name" is sent only when the search text is non-empty.
        map.put("type", 1);
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("name", searchKey);
        }

        ApiService.createIndexService()
                .queryLinkmanListByName(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        List<CustomerContactModel> list = new Gson().fromJson(o.toString(), new TypeToken<List<CustomerContactModel>>() {
                        }.getType());
                        // An empty result shows the empty view, but addAll still runs with that
                        // result.
                        if (CommonUtil.isEmpty(list)) {
                            showNoData();
                        } else {
                            hideEmpty();
                        }
                        // The adapter is given the new list, true, and the current search key.
                        searchCustomerContactAdapter.addAll(list, true, searchKey);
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
        // A refresh repeats the query with the same search key. This screen has no paging.
        queryLinkmanListByName();
    }


    /**
     * 联系人选择
     */
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Object object = adapter.getItem(position);
            if (object instanceof CustomerContactModel) {
                CustomerContactModel model = (CustomerContactModel) object;
                // Tapping a selected contact removes its id and the name at the same index. The
                // size check skips the name removal when the names list is shorter. For example,
                // with ids [5,8] and names [A,B], tapping 8 gives index 1, leaving [5] and [A].
                // Tapping an unselected contact 9 named C appends to both lists.
                if (linkmanIdList.contains(model.getId())) {
                    int index = linkmanIdList.indexOf(Long.valueOf(model.getId()));
                    linkmanIdList.remove(index);
                    if (index < linkmanNameList.size()) {
                        linkmanNameList.remove(index);
                    }
                } else {
                    linkmanIdList.add(Long.valueOf(model.getId()));
                    linkmanNameList.add(model.getName());
                }
            }
            // The adapter receives the selection after every tap, even when the item is not a
            // CustomerContactModel.
            searchCustomerContactAdapter.setSelectId(linkmanIdList);
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.iv_add})
    public void onViewClicked(View view) {
        // The keyboard is closed before any button action runs.
        CommonUtil.closeKeyboard(CustomerContactActivity.this, etSearch);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // Request code 100 is matched in onActivityResult to reload the list.
                startActivityForResult(new Intent(this, NewCustomerContactActivity.class), 100);
                break;
            case R.id.tv_confirm: //确认选择
                // Both lists are joined with a comma separator in the same order, so their
                // positions still line up.
                String linkmanIds = CommonUtil.listLong2String(linkmanIdList,",");
                String linkmanNames = CommonUtil.list2String(linkmanNameList,",");
                Intent intent = new Intent();
                intent.putExtra("linkmanIds", linkmanIds);
                intent.putExtra("linkmanNames", linkmanNames);
                // The result code is 200, not RESULT_OK, so the caller must check for 200.
                setResult(200,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 新建联系人返回后刷新列表
         */
        if (requestCode == 100 && resultCode == 200) {
            // The list reloads only when request 100 returns 200, with the current search key.
            queryLinkmanListByName();
        }
    }
}
