/*
 * Shows a searchable list of people, lets the user toggle each one as a reminder recipient, and
 * returns the chosen ids and names to the caller. onInit sets up the list, reads any preselected
 * ids and names from the starting intent, and runs the first query. The IME search action and
 * pull-to-refresh both rerun queryReminderList. onItemClick changes the id and name lists
 * together, and the id list is shared with the row holders through the adapter field
 * linkmanIdList, so each row draws its selected state from it. Confirm joins both lists with
 * commas into the result intent.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.widget.ClearEditText;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.CircularModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircularPeopleActivity extends BaseLoadActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.et_search)
    ClearEditText etSearch;

    /**
     * Trimmed text from the last IME search action; null or empty means the query is sent without
     * a keyword filter.
     */
    private String searchKey;
    /**
     * Selected ids, kept parallel to linkmanNameList: onItemClick adds or removes an entry in both
     * at once, so names stay paired with ids as long as the starting extras listed them in the
     * same order.
     */
    private List<Long> linkmanIdList = new ArrayList<>();
    private List<String> linkmanNameList = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_circular_people;
    }

    @Override
    protected void onInit() {
        tvHeading.setText("选择要提醒的人");
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(CircularModel.class, CircularPeopleViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);

        // Only the search action starts a query, but returning true marks every editor action as
        // handled.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = etSearch.getText().toString().trim();
                    queryReminderList();
                }
                return true;
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // This same list object is put into the adapter, so holders see the selection. Without
            // extras the adapter field stays unset until the first tap, and rows use their own
            // empty list.
            linkmanIdList = CommonUtil.string2LongList(bundle.getString("linkmanIds"));
            mAdapter.putField("linkmanIdList",linkmanIdList);
            linkmanNameList = CommonUtil.string2List(bundle.getString("linkmanNames"), ",", "");
        }

        // searchKey is still null here, so the first load sends no keyword and lists everyone.
        queryReminderList();
    }

    private void queryReminderList() {
        Map<String, Object> data = new HashMap<>();
        if (!TextUtils.isEmpty(searchKey)) {
            data.put("keyword",searchKey);
        }
        // Bound to DESTROY so a response that arrives after the activity is gone is dropped; both
        // onNext and onError stop the refresh spinner.
        ApiService.createIndexService().queryReminderList(data)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        finishRefresh();
                        // The payload is parsed again from its toString form as a JSON array of
                        // CircularModel.
                        List<CircularModel> models = new Gson().fromJson(obj.toString(),
                                new TypeToken<List<CircularModel>>(){}.getType());

                        if (CommonUtil.isEmpty(models)) {
                            showNoData();
                        } else {
                            hideEmpty();
                        }
                        // The keyword is handed to the holders before the rows are added, so each
                        // bound row can highlight its match.
                        mAdapter.putField("keyword",searchKey);
                        mAdapter.addAll(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        if (object instanceof CircularModel) {
            CircularModel circularModel = (CircularModel) object;
            // Toggle: a selected person is removed from both lists and an unselected one is
            // appended to both. With ids [5], tapping id 5 leaves [] and tapping id 7 gives [5,
            // 7].
            if (linkmanIdList.contains(circularModel.getId())) {
                linkmanIdList.remove(Long.valueOf(circularModel.getId()));
                linkmanNameList.remove(circularModel.getNickName());
            } else {
                linkmanIdList.add(Long.valueOf(circularModel.getId()));
                linkmanNameList.add(circularModel.getNickName());
            }
            mAdapter.putField("linkmanIdList",linkmanIdList);
            // A full data-set refresh redraws every row's icon from the updated list, not only the
            // tapped row.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryReminderList();
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        CommonUtil.closeKeyboard(this, etSearch);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Lists are joined with commas, so ids [5, 7] become "5,7"; the extra keys are the
                // same ones onInit reads on start.
                String linkmanIds = CommonUtil.listLong2String(linkmanIdList,",");
                String linkmanNames = CommonUtil.list2String(linkmanNameList, ",");

                Intent intent = new Intent();
                intent.putExtra("linkmanIds", linkmanIds);
                intent.putExtra("linkmanNames", linkmanNames);
                // The caller receives result code 200, not RESULT_OK.
                setResult(200, intent);
                finish();
                break;
        }
    }
}
