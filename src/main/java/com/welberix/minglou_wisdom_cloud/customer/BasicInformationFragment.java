/*
 * Shows one customer's details as a vertical list of section cards, with a horizontal tab strip
 * above it that stays in step with the list. queryAppGuestDetailById fetches the record for
 * guestId, parses it into CustomerModel, refills mAdapter with one item per present section and
 * passes the matching labels to setTabView, so tab index and list position agree. Tapping a tab
 * scrolls the list, and dragging the list moves the tab highlight through a scroll listener.
 * Remark edits, additions and deletions, and a few EventBus messages, all end in a fresh full
 * reload.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadFragment;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.ClassificationAdapter;
import com.welberix.minglou_wisdom_cloud.bean.CustomerModel;
import com.welberix.minglou_wisdom_cloud.bean.child.ChannelInformationModel;
import com.welberix.minglou_wisdom_cloud.bean.child.CurrentCustomerInformationModel;
import com.welberix.minglou_wisdom_cloud.bean.child.CustomerContactModel;
import com.welberix.minglou_wisdom_cloud.bean.child.CustomerInformationModel;
import com.welberix.minglou_wisdom_cloud.bean.child.ListingInformationModel;
import com.welberix.minglou_wisdom_cloud.bean.child.RemarksInformationModel;
import com.welberix.minglou_wisdom_cloud.bean.child.SummaryModel;
import com.welberix.minglou_wisdom_cloud.widget.CenterLayoutManager;
import com.welberix.minglou_wisdom_cloud.widget.dialog.CommonConfirmDialog;
import com.welberix.minglou_wisdom_cloud.widget.dialog.EditRemarkDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasicInformationFragment extends BaseLoadFragment {

    /**
     * Customer id read from the fragment arguments in onViewCreated; it is sent with the detail
     * query and remark requests, and passed to the more-remarks screen.
     */
    private String guestId;
    /**
     * Status from the last loaded summary section. It is null until a load returns a summary, and
     * it keeps its old value when a later load has none.
     */
    private String mGuestStatus;
    public String getGuestStatus() {
        return mGuestStatus;
    }

    @BindView(R.id.recycler_view_top)
    RecyclerView recyclerViewTop;

    /**
     * Set when the user starts dragging the list and cleared when scrolling goes idle. onScrolled
     * moves the tab highlight only while it is set, so a list scroll started by a tab tap from
     * rest does not override the tapped tab.
     */
    private boolean isScroll = false;

    /**
     * Kept so the previous listener can be removed when setTabView runs again after a reload.
     */
    private RecyclerView.OnScrollListener mTabScrollListener;

    @Override
    protected int getContentView() {
        return R.layout.fragment_basic_information;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // EventBus throws if the same subscriber registers twice. Registration happens on each
        // view creation but unregistering waits for onDestroy, so a recreated view would otherwise
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Pairs each section model class with the view holder class used to draw it.
        buildConfig(new RecyclerConfig.Builder()
                .bind(SummaryModel.class, CustomerInfo1ViewHolder.class)
                .bind(CustomerInformationModel.class, CustomerInfo2ViewHolder.class)
                .bind(CustomerContactModel.class, CustomerInfo3ViewHolder.class)
                .bind(ListingInformationModel.class, CustomerInfo4ViewHolder.class)
                .bind(CurrentCustomerInformationModel.class, CustomerInfo5ViewHolder.class)
                .bind(RemarksInformationModel.class, CustomerInfo6ViewHolder.class)
                .bind(ChannelInformationModel.class,CustomerInfo7ViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);


        // Requires an arguments bundle: getArguments() returns null when none was set, and this
        // line would then throw. The id must be set before the first query below.
        guestId = getArguments().getString("guestId");
        queryAppGuestDetailById();
    }

    /**
     * Loads the full customer record and rebuilds both the section list and the tab strip from it.
     * Refreshes, remark changes and matching events all come through here.
     */
    private void queryAppGuestDetailById() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("guestId", guestId);

        // Bound to DESTROY so the callbacks stop once the fragment is destroyed.
        ApiService.createIndexService().queryAppGuestDetailByIdForAndroid(requestMap)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        // Stops the pull-to-refresh animation, whether or not a pull started this
                        // load.
                        finishRefresh();
                        // Old sections are cleared first so a reload replaces the list instead of
                        // appending to it.
                        mAdapter.clear();
                        CustomerModel customerModel = new Gson().fromJson(o.toString(), CustomerModel.class);
                        // Each present section appends one label here and one item to mAdapter in
                        // the same order, which keeps tab i pointing at list position i. For
                        // example, if only contacts and remarks come back, the tabs are the
                        // contact and remark labels at 0 and 1, matching the first contact at 0
                        // and the remark card at 1. Adding an item without a label, or a label
                        // without an item, would shift every later tab.
                        List<String> tabList = new ArrayList<>();
                        //概要
                        SummaryModel summaryModel = customerModel.getGuestDetail();
                        if (summaryModel != null) {
                            tabList.add("概要");
                            mAdapter.add(summaryModel);
                            // The host must be CustomerDetailsActivity; the cast on the next
                            // statement throws for any other activity.
                            mGuestStatus = summaryModel.getGuestStatus();
                            ((CustomerDetailsActivity) getActivity()).setCustomerName(summaryModel.getGuestName());
                        }

                        //客户信息
                        if (customerModel.getGuestDetailGuest() != null) {
                            tabList.add("客户信息");
                            mAdapter.add(customerModel.getGuestDetailGuest());
                        }

                        //客户联系人
                        if (!CommonUtil.isEmpty(customerModel.getLinkman())) {
                            tabList.add("客户联系人");
                            // Only the first contact in the list becomes the contact card.
                            mAdapter.add(customerModel.getLinkman().get(0));
                        }
                        //房源信息
                        if (!CommonUtil.isEmpty(customerModel.getListingsInfo())) {
                            tabList.add("房源信息");
                            // The whole listings array is wrapped in one ListingInformationModel,
                            // so all listings take a single list position and a single tab.
                            ListingInformationModel model = new ListingInformationModel();
                            model.setList(customerModel.getListingsInfo());
                            mAdapter.add(model);
                        }
                        //客户当前信息
                        if (customerModel.getCurrent() != null) {
                            tabList.add("客户当前信息");
                            mAdapter.add(customerModel.getCurrent());
                        }
                        //备注信息
                        tabList.add("备注信息");
                        if (!CommonUtil.isEmpty(customerModel.getRemarkDtoList())){
                            // Only the first remark in the list is shown on the card.
                            mAdapter.add(customerModel.getRemarkDtoList().get(0));
                        }else {
                            mAdapter.add(new RemarksInformationModel(true));
                        }

                        //渠道信息
                        if (customerModel.getGuestChannel() != null) {
                            tabList.add("渠道信息");
                            mAdapter.add(customerModel.getGuestChannel());
                        }

                        // Tabs and items are rebuilt only on success; after an error the previous
                        // ones stay on screen.
                        setTabView(tabList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the refresh animation before the base observer handles the error.
                        finishRefresh();
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds a fresh tab adapter for the labels and links it to the section list in both
     * directions: tapping a tab scrolls the list to the same index, and dragging the list moves
     * the tab highlight.
     */
    private void setTabView(List<String> tabList) {
        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewTop.setLayoutManager(layoutManager);

        ClassificationAdapter adapter = new ClassificationAdapter(tabList);
        recyclerViewTop.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tab is highlighted at once. Both lists scroll to the same index because tab
                // i and item i describe the same section.
                adapter.setSelect(position);
                recyclerViewTop.smoothScrollToPosition(position);
                mRecyclerView.smoothScrollToPosition(position);
            }
        });

        // Without this, each reload would add another listener, and the older ones would keep
        // driving tab adapters that are no longer shown.
        if (mTabScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mTabScrollListener);
        }
        mTabScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //1 : RecyclerView触发表示其时 用户正在拖拽SCROLL_STATE_DRAGGING
                //2: RecyclerView目前正在滚动或者惯性下滑 SCROLL_STATE_SETTLING
                //0: RecyclerView滚动结束 SCROLL_STATE_IDLE
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止滚动
                        isScroll = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://手指拖动或者滑动
                        isScroll = true;
                        break;
                    // SCROLL_STATE_SETTLING lands here and leaves the flag alone. A fling that
                    // began with a drag keeps updating tabs until idle, while a settle started by
                    // smoothScrollToPosition from rest does not.
                    default:
                        break;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //滚动方向 dx >0右滑
                //dx <0 左滑
                //dy >0下滑
                //dy <0上滑
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                int lastVisiblePosition = 0;
                int firstVisibleItemPosition = 0;
                int lastCompletelyVisibleItemPosition = 0;
                // With any other layout manager all three positions stay 0, so the first tab would
                // be chosen.
                if (layoutManager instanceof LinearLayoutManager) {//判断是否是LinearLayoutManager
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    lastVisiblePosition = manager.findLastVisibleItemPosition();//得到全部可见数据的最后一个
                    firstVisibleItemPosition = manager.findFirstVisibleItemPosition();//得到全部可见数据的第一个
                    lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();//得到完全显示出该item的position

                    int itemCount = layoutManager.getItemCount();
                    Log.e("可见item的位置--->>", "最后一个可见==" + lastVisiblePosition + "第一个可见==" + firstVisibleItemPosition);
                }
                // Reacts only after a user drag, and only when the list has items.
                if (isScroll && mAdapter.getItemCount() > 0) {
                    // Chooses the first visible item when nothing is fully visible (-1) or the top
                    // item is showing; otherwise it chooses the last fully visible item. For
                    // example, first visible 2 with last fully visible 4 selects tab 4, while
                    // first visible 0 selects tab 0 even if items 1 and 2 are fully shown.
                    if (lastCompletelyVisibleItemPosition == -1 || firstVisibleItemPosition == 0) {
                        adapter.setSelect(firstVisibleItemPosition);
                        recyclerViewTop.smoothScrollToPosition(firstVisibleItemPosition);
                    } else {
                        adapter.setSelect(lastCompletelyVisibleItemPosition);
                        recyclerViewTop.smoothScrollToPosition(lastCompletelyVisibleItemPosition);
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(mTabScrollListener);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reruns the detail query for the same guestId.
        queryAppGuestDetailById();
    }

    /**
     * Handles clicks only inside remark cards; clicks on any other section are ignored. The id of
     * the clicked child view decides the action.
     */
    @Override
    public void onItemClick(final int position, View view) {
        Object o = mAdapter.getItem(position);
        if (o instanceof RemarksInformationModel) {
            final RemarksInformationModel model = (RemarksInformationModel) o;
            switch (view.getId()) {
                case R.id.iv_edit:
                    // Opens the editor filled with the current remark text; confirming sends the
                    // edited text through editRemark.
                    new EditRemarkDialog(getContext()).builder(model.getContent()).setClickListener(new EditRemarkDialog.OnClickListener() {
                        @Override
                        public void onConfirm(View view, String editContent) {
                            editRemark(model, editContent);
                        }
                    }).show();
                    break;

                case R.id.iv_del:
                    // Deletion waits for confirmation; cancel does nothing.
                    new CommonConfirmDialog(getContext())
                            .builder()
                            .setContent("是否确认删除备注")
                            .setOnClick(new CommonConfirmDialog.OnClickListener() {
                                @Override
                                public void onConfirm() {
                                    deleteRemarkById(model.getId(), position);
                                }

                                @Override
                                public void onCancel() {
                                }

                            })
                            .show();
                    break;
                case R.id.tv_submit:
                    // The new remark text comes from the submit button's tag, not from a field
                    // here. A tag that is not a String is ignored.
                    Object tag = view.getTag();
                    if (tag instanceof String) {
                        addRemark((String) tag);
                        // Clearing the tag after submitting stops a second tap from sending the
                        // same text again.
                        view.setTag(null);
                    }
                    break;
                case R.id.tv_look_more_remark:
                    // Opens the full remark list for this customer, using the same referId and
                    // remarkType values that the remark requests here send.
                    Bundle bundle = new Bundle();
                    bundle.putString("referId", guestId);
                    bundle.putInt("remarkType", 4);
                    startActivity(CustomerRemarksActivity.class, bundle);
                    break;
            }
        }

    }


    /**
     * Updates one remark by id with the new text, then reloads the details.
     */
    private void editRemark(RemarksInformationModel model, String editContent) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("id", model.getId());
        requestMap.put("referId", guestId);
        requestMap.put("content", editContent);
        requestMap.put("remarkType", 4);

        ApiService.createIndexService().editRemark(requestMap).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        // Broadcasts the change to other subscribers. This fragment's own handler
                        // also matches "new_remark" and reloads, in addition to the direct call on
                        // the next line.
                        EventBus.getDefault().post(new MessageEvent("new_remark"));
                        queryAppGuestDetailById();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Adds a remark for this customer and reloads, so the remark card shows the server's current
     * first remark.
     */
    private void addRemark(String content) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("referId", guestId);
        requestMap.put("content", content);
        requestMap.put("remarkType", 4);
        ApiService.createIndexService().addRemark(requestMap)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        queryAppGuestDetailById();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Deletes a remark by id and reloads; the list is rebuilt from the server response rather than
     * changed locally.
     */
    private void deleteRemarkById(long id, final int position) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("id", id);
        requestMap.put("remarkType", 4);

        ApiService.createIndexService().deleteRemarkById(requestMap)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        queryAppGuestDetailById();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 事件总线线程处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Any of these four messages triggers a full reload, and all other messages are ignored.
        // Putting the constant first keeps a null message from throwing, and ThreadMode.MAIN
        // delivers on the main thread, so the reload can touch views.
        if ("new_remark".equals(event.getMessage()) || "saveFeeTerms".equals(event.getMessage())
                || "add_follow".equals(event.getMessage()) || "guestCreate".equals(event.getMessage())) {
            queryAppGuestDetailById();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed, which ends reloads triggered by
        // messages.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
