/*
 * Shows a paged list of the user's collections, requested 20 rows at a time, with pull-to-refresh
 * and load-more sharing one page counter. onInit registers with EventBus, configures the list and
 * loads page 1. getBuildingList requests the current page, and setData parses the reply and then
 * shows the empty view or fills rows. Refresh and the "new_collection" event reset page to 1,
 * load-more increments it, and a failed request steps it back. Tapping a row toggles its selected
 * flag, and the header's right action opens SelectBuildingActivity. Registration in onInit is
 * paired with unregistration in onDestroy.
 */
package com.welberix.minglou_wisdom_cloud.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import com.welberix.minglou_wisdom_cloud.mine.bean.BuildingCollectionModel;
import com.welberix.minglou_wisdom_cloud.mine.bean.BuildingDetailsBean;
import com.welberix.minglou_wisdom_cloud.mine.holder.BuildingListViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：收藏
 */
public class MyCollectionActivity extends BaseLoadActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.txt_right)
    TextView txtRight;

    /**
     * 1-based page index sent to the server; setData also reads it to tell a first page from a
     * later one.
     */
    private int page = 1;

    @Override
    protected void onInit() {
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvHeading.setText("我的集合");
        txtRight.setText("新建");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setTextColor(this.getResources().getColor(R.color.colorAmount));
        // Rows of BuildingDetailsBean are drawn by BuildingListViewHolder in a vertical list with
        // pull-to-refresh enabled.
        buildConfig(new RecyclerConfig.Builder()
                .bind(BuildingDetailsBean.class, BuildingListViewHolder.class)
                .layoutManager(new LinearLayoutManager(this.activity))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        getBuildingList();
    }

    public void getBuildingList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 20);
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // callback runs on a finished screen.
        ApiService.createUserService().queryMyCollection(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        finishRefresh();
                        finishLoadmore();
                        // The payload's toString is handed to setData, which parses it with Gson
                        // into a BuildingCollectionModel.
                        setData(object.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back the increment made by onLoadMore so the next load-more asks
                        // for the same page again; for example, page 2 fails, page drops to 1, and
                        // the next load-more requests 2. Page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        finishRefresh();
                        finishLoadmore();
                    }
                });
    }

    public void setData(String json) {
        BuildingCollectionModel tModel = new Gson().fromJson(json, BuildingCollectionModel.class);
        // An empty first page shows the empty-state image. An empty later page keeps the rows and
        // only marks that there is no more data, for example page 3 with 0 records. Any non-empty
        // page clears that mark.
        if (page == 1 && CommonUtil.isEmpty(tModel.records)) {
            setLoadType(false);
            showEmptyView(R.mipmap.img_empty_zwjh, getString(R.string.empty));
        } else {
            setLoadType(true);
            hideEmpty();
            if (page != 1 && CommonUtil.isEmpty(tModel.records)) {
                setNoMoreData(true);
            } else {
                setNoMoreData(false);
            }
        }
        // The flag is true only for page 1, so the adapter can tell a fresh first page from an
        // appended one. This call runs even when records is empty.
        mAdapter.addAll(tModel.records, page == 1);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_collection;
    }

    @OnClick({R.id.iv_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
			// Opens the building picker. On success it posts "new_collection", which reloads this
			// list through onEventMainThread.
			case R.id.txt_right:
				startActivity(SelectBuildingActivity.class);
				break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        super.onItemClick(position, v);
        setSelected(position);
    }

    public void setSelected(int position) {
        ((BuildingDetailsBean) mAdapter.getItem(position)).isSelected = !((BuildingDetailsBean) mAdapter.getItem(position)).isSelected;
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getBuildingList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter advances before the request. onError in getBuildingList undoes the advance
        // if the request fails.
        page++;
        getBuildingList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Any "new_collection" post, including the one SelectBuildingActivity sends after saving,
        // restarts the list from page 1.
        if ("new_collection".equals(messageEvent.getMessage())) {
            page = 1;
            getBuildingList();
        }
    }

    //新建集合
    private void createCollect(String buildingIds, String collectName) {
        // Sends the comma-joined building ids and the name. On success it posts "new_collection",
        // which this activity also receives, and then calls getBuildingList with the current page.
        Map<String, Object> map = new HashMap<>();
        map.put("buildingIds", buildingIds);
        map.put("collectName", collectName);
        ApiService.createUserService().createCollect(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .compose(handleResult(true))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        EventBus.getDefault().post(new MessageEvent("new_collection"));
                        getBuildingList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer holds this destroyed activity as a subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
