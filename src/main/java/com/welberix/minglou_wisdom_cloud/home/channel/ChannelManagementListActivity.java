/*
 * Shows a paged, searchable list of channels and keeps it current. onInit registers with EventBus,
 * sets the recycler to draw ChannelManagementBean rows with ChannelManagementViewHolder, and loads
 * page 1. The search action, the clear icon, pull-to-refresh and the create, edit and delete
 * messages each reset page to 1 and call getChannelManagementList. Load-more increments page
 * first. The request reads the shared page and keyword fields, so callers set them before calling
 * it. Each response goes to setData, which parses it with Gson and fills the adapter according to
 * the current page.
 */
package com.welberix.minglou_wisdom_cloud.home.channel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelManagementBean;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelManagementModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 渠道管理
 */
public class ChannelManagementListActivity extends BaseLoadActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    /**
     * 1-based page index sent with each request; onLoadMore raises it before requesting, and
     * onError lowers it again after a failed later page.
     */
    private int page = 1;
    /**
     * Sent as channelName. It changes only on the search action or the clear icon, not while the
     * user types, so paging keeps the last submitted filter.
     */
    private String keyword = "";
    /**
     * Tracks the search field's focus so the text watcher shows the clear icon only while the
     * field is focused.
     */
    public boolean mHasFocus;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_channel_management_list;
    }
    @Override
    protected void onInit() {
        super.onInit();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // Maps the bean class to the holder class that renders it, and enables pull-to-refresh,
        // which arrives in onRefresh and onLoadMore.
        buildConfig(new RecyclerConfig.Builder()
                .bind(ChannelManagementBean.class, ChannelManagementViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        // setData later switches this to false when page 1 comes back empty.
        setLoadType(true);
        getChannelManagementList();

    }

    private void initView() {
        tvHeading.setText("渠道管理");
        ivRight.setImageResource(R.mipmap.ic_management_add);
        ivRight.setVisibility(View.VISIBLE);
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                mHasFocus = b;
                // When focus arrives, the clear icon appears only if text is already present; when
                // focus leaves, it is always hidden.
                setClearIconVisible(mHasFocus && etSearch.getText().length() > 0);
            }
        });

        etSearch.addTextChangedListener(mTextChangedListener);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query, but true is returned for every
                // action, so all editor actions are consumed here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text becomes the filter, so "  abc " is sent as "abc". The
                    // search restarts from page 1.
                    keyword = etSearch.getText().toString().trim();
                    page = 1;
                    getChannelManagementList();
                    CommonUtil.closeKeyboard(ChannelManagementListActivity.this, etSearch);
                }
                return true;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_right,R.id.ivClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtil.closeKeyboard(this, etSearch);
                finish();
                break;
            case R.id.iv_right://新增渠道
                startActivity(NewChannelActivity.class);
                break;
            case R.id.ivClear://清除搜索
                // Clearing the text also fires onTextChanged, which hides the icon while focused.
                // keyword is reset separately because it is not tied to the field's text.
                etSearch.setText("");
                keyword = "";
                page = 1;
                getChannelManagementList();
                break;
        }
    }
    private void setClearIconVisible(Boolean isVisible) {
        ivClear.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
    private TextWatcher mTextChangedListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // While unfocused the icon is left as it is; the focus listener decides visibility on
            // focus changes.
            if (mHasFocus) {
                setClearIconVisible(s.length() > 0);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onItemClick(int position, View view) {
        // The instanceof check skips any adapter item that is not a channel bean.
        Object item = mAdapter.getItem(position);
        if (item instanceof ChannelManagementBean) {
            ChannelManagementBean bean = (ChannelManagementBean) item;
            Bundle bundle = new Bundle();
            // ChannelMessageActivity reads this "channel_id" extra in its onInit.
            bundle.putInt("channel_id",bean.id);
            startActivity(ChannelMessageActivity.class,bundle);

        }
    }

    public void getChannelManagementList() {

        // The page size is fixed at 20 per request, so page 3 asks for the third block of 20
        // matching channels.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 20);
        map.put("channelName", keyword);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so these
        // callbacks do not touch its views afterwards.
        ApiService.createUserService()
                .queryChannelList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        // Both indicators are stopped whatever started the request, because the
                        // same method serves refresh, load-more and search.
                        finishRefresh();
                        finishLoadmore();
                        setData(data.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        finishLoadmore();
                        // This rollback lets the next load-more retry the same page. For example,
                        // a failed page 2 puts page back to 1, and the next scroll asks for 2
                        // again. Page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        super.onError(e);
                    }
                });

    }

    private void setData(String str) {
        // A null model or a missing channelList yields an empty list, which the checks below
        // handle like an empty page.
        ChannelManagementModel channelManagementModel = new Gson().fromJson(str, ChannelManagementModel.class);
        List<ChannelManagementBean> datas;
        if (channelManagementModel != null && channelManagementModel.channelList != null) {
            datas = channelManagementModel.channelList.records;
        } else {
            datas = new ArrayList<>();
        }

        // The heading count is updated only when channelStatisticsDto is also present, although it
        // shows channelList.total; a total of 35 gives "渠道管理(35)".
        if(channelManagementModel != null && channelManagementModel.channelList != null
                && channelManagementModel.channelStatisticsDto != null){
            tvHeading.setText("渠道管理("+channelManagementModel.channelList.total+")");
        }

        // An empty first page shows the empty state. An empty later page keeps the list and marks
        // that there is no more data.
        if (page == 1 && CommonUtil.isEmpty(datas)) {
            setLoadType(false);
            showNoData();
        } else {
            setLoadType(true);
            hideEmpty();
            if (page != 1 && CommonUtil.isEmpty(datas)) {
                setNoMoreData(true);
            } else {
                setNoMoreData(false);
            }
        }
        // The flag is true only for page 1, which marks a fresh first page rather than a further
        // page.
        mAdapter.addAll(datas, page == 1 ? true : false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // All three messages reload from page 1. The current keyword is kept, so the filter stays
        // applied.
        if ("new_channel_save".equals(event.getMessage())) {
            page = 1;
            getChannelManagementList();
        }else if ("delete_channel".equals(event.getMessage())) {
            page = 1;
            getChannelManagementList();
        }else if ("edit_channel_save".equals(event.getMessage())) {
            page = 1;
            getChannelManagementList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInit, so events stop reaching this activity once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getChannelManagementList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; onError lowers it again if the load fails.
        page++;
        getChannelManagementList();
    }
}
