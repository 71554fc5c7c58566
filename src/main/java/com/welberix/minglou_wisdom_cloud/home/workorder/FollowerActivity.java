/*
 * Lets the user pick one follower from a searchable list and hands the chosen user id back to the
 * calling screen. onInit sets up the list, the refresh listener and a keyboard search action, then
 * loads the list. queryFollowList runs again on search and on pull-to-refresh, and each response
 * replaces the adapter's contents together with the current search key. Tapping a row toggles
 * userId, marks it in the adapter and finishes with result code 1006. The confirm button returns
 * the same extra, where -1 means no selection.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder;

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
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.ClearEditText;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.CustomerFollowListModel;
import com.welberix.minglou_wisdom_cloud.home.workorder.adapter.FollowerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 跟进人
 */
public class FollowerActivity extends BaseLoadActivity {

    @BindView(R.id.et_search)
    ClearEditText etSearch;

    /**
     * Reassigned from each response's records instead of being filled in place.
     */
    private List<CustomerFollowListModel> mCustomerFollowListModelList = new ArrayList<>();
    private FollowerAdapter followerAdapter;
    /**
     * -1 stands for no follower selected; it is sent as the result in either case.
     */
    private long userId = -1;
    /**
     * The last submitted search text, trimmed; null or empty means no nickName filter is sent.
     */
    private String searchKey;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_follower;
    }

    @Override
    protected void onInit() {
        // mRecyclerView and refreshLayout are not declared here, so they come from
        // BaseLoadActivity.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity itself is the refresh listener, so a pull runs onRefresh below.
        refreshLayout.setOnRefreshListener(this);
        followerAdapter = new FollowerAdapter(mCustomerFollowListModelList);
        mRecyclerView.setAdapter(followerAdapter);
        followerAdapter.setOnItemClickListener(mOnItemClickListener);
        //软键盘搜索按钮
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query, but true is returned for every
                // action, so each one counts as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming turns whitespace-only input into an empty key, which removes the
                    // filter on the next query.
                    searchKey = etSearch.getText().toString().trim();
                    queryFollowList();
                }
                return true;
            }
        });
        queryFollowList();
    }

    private void queryFollowList() {
        Map<String, Object> map = new HashMap();
        // Each call requests page 1 with size -1, and no page counter is kept, so refresh and
        // search both reload from the start.
        map.put("page", 1);
        map.put("size", -1);
        // For example, key "li" adds nickName=li, while an empty key sends only page and size.
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("nickName", searchKey);
        }
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // response does not reach this screen's adapter.
        ApiService.createIndexService().queryFollowList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object t) {
                        // The result arrives as an untyped Object and is parsed by reading its
                        // toString() text as JSON into CustomerFollowListModel.
                        Gson gson = new Gson();
                        CustomerFollowListModel model = gson.fromJson(t.toString(), CustomerFollowListModel.class);
                        mCustomerFollowListModelList = model.getRecords();
                        followerAdapter.addAll(mCustomerFollowListModelList, true, searchKey);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh keeps the current searchKey, so it reloads the filtered list.
        queryFollowList();
    }


    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // The keyboard is closed before either button's action runs.
        CommonUtil.closeKeyboard(this, etSearch);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // Confirm returns whatever userId holds, which is -1 if nothing was picked.
                intent.putExtra("userId", userId);
                setResult(1006, intent);
                finish();
                break;
        }
    }

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Object obj = adapter.getItem(position);
            if (obj instanceof CustomerFollowListModel) {
                CustomerFollowListModel model = (CustomerFollowListModel) obj;
                // Tapping the selected row again clears the choice: with 42 selected, tapping user
                // 42 gives -1, while tapping user 7 gives 7.
                if (userId == model.getUserId()) {
                    userId = -1;
                } else {
                    userId = model.getUserId();
                }
            }
            // Runs even when the item is not a CustomerFollowListModel, in which case userId stays
            // unchanged.
            followerAdapter.setSelectId(userId);

            // A row tap also returns right away, so a deselecting tap sends -1 back.
            Intent intent = new Intent();
            intent.putExtra("userId", userId);
            setResult(1006, intent);
            finish();
        }
    };
}
