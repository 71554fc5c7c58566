/*
 * Shows the work-order list screen: a tab strip over a pager with six list fragments, one under
 * the 全部 title and one per order type, plus a filter popup and a chooser for starting a new order.
 * onInit reads the starting tab and the fromWorkbench flag from the intent, then calls
 * getWorkOrderList, which builds the filter view, the fragments and the type list. onViewClicked
 * later uses those objects, so it depends on onInit having run first. Filter choices reach the
 * lists in two ways: an EventBus message tagged set_work_order_filter and, on confirm, a direct
 * setFilter call on each fragment.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.util.CustomViewPager;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.MainPagerAdapter;
import com.welberix.minglou_wisdom_cloud.bean.FilterSelectBean;
import com.welberix.minglou_wisdom_cloud.widget.Sliding2TabLayout;
import com.welberix.minglou_wisdom_cloud.widget.dialog.CommonFilterSelectPopup;
import com.welberix.minglou_wisdom_cloud.widget.dialog.WorkOrderFilterPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 工单管理--工单列表
 */
public class WorkOrderManagementListActivity extends BaseActivity {


    /**
     * These fields and the click handler below are filled in by
     * WorkOrderManagementListActivity_ViewBinding, which looks each view up by id.
     */
    @BindView(R.id.stlWorkOrder)
    Sliding2TabLayout stlWorkOrder;
    @BindView(R.id.cvpWorkOrder)
    CustomViewPager cvpWorkOrder;
    /**
     * Index of the tab shown first, taken from the WorkOrderType extra; 0 selects the first tab.
     */
    private int mType = 0;

    /**
     * Fragments in tab order; every element added is a WorkOrderListFragment, which the filter
     * callback relies on when it casts.
     */
    private ArrayList<Fragment> mFragments;

    private MainPagerAdapter mainPagerAdapter;

    /**
     * Wrapper around the filter view; it is rebuilt each time the filter button opens it, and the
     * confirm callback also dismisses it.
     */
    private BasePopupView basePopupView;
    /**
     * One filter view shared by every wrapper built in onViewClicked, so whatever it holds carries
     * over between openings.
     */
    private WorkOrderFilterPopup mWorkOrderFilterPopup;

    /**
     * Wrapper for the new-order type chooser, rebuilt on each opening.
     */
    private BasePopupView typePopupView;
    /**
     * Types offered when creating an order; ids 1 to 5 equal the type codes given to the five
     * typed tabs.
     */
    private List<FilterSelectBean> mTypeList;
    /**
     * Read from the intent and passed unchanged to every list fragment.
     */
    private int fromWorkbench;


    @Override
    protected void onInit() {
        super.onInit();
        Bundle mBundle = getIntent().getExtras();
        // With no extras, mType and fromWorkbench keep 0; with extras, a missing key also reads as
        // 0 through Bundle.getInt.
        if (mBundle != null) {
            mType = mBundle.getInt("WorkOrderType");
            fromWorkbench = mBundle.getInt("fromWorkbench");
        }
        getWorkOrderList();
    }


    /**
     * Builds all page state in one pass; calling it again would replace the fragments and the
     * filter view with new instances.
     */
    public void getWorkOrderList() {

        //筛选
        mWorkOrderFilterPopup = new WorkOrderFilterPopup(this);
        mWorkOrderFilterPopup.setOnDetermineListener(new WorkOrderFilterPopup.OnDetermineListener() {
            @Override
            public void OnDetermine(int orderState, String bookingStartTime, String bookingEndTime) {


                Bundle mBundle = new Bundle();
                mBundle.putInt("orderState",
                        orderState);
                mBundle.putString("bookingStartTime", bookingStartTime);
                mBundle.putString("bookingEndTime", bookingEndTime);
                // The broadcast goes to any EventBus subscriber; the fragments in mFragments also
                // receive the values directly just below.
                EventBus.getDefault().post(new MessageEvent(mBundle, "set_work_order_filter"));


                if (mFragments != null) {
                    for (Fragment fragment : mFragments) {
                        ((WorkOrderListFragment) fragment).setFilter(orderState, bookingStartTime, bookingEndTime);
                    }
                }
                // basePopupView is assigned when the filter button opens this view, the only place
                // it is shown as a popup here.
                if (basePopupView.isShow()) {
                    basePopupView.dismiss();
                }
            }


            @Override
            public void OnReset(int orderState, String bookingStartTime, String bookingEndTime) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("orderState",
                        orderState);
                mBundle.putString("bookingStartTime", bookingStartTime);
                mBundle.putString("bookingEndTime", bookingEndTime);
                EventBus.getDefault().post(new MessageEvent(mBundle, "set_work_order_filter"));
            }
        });

        // Titles line up by index with the fragments below, so index n from 1 to 5 shows type n.
        String[] mTitles = {"全部", "维修工单", "保洁工单", "报事工单", "装修申请工单", "物品放行工单"};

        mFragments = new ArrayList<>();
        // The first fragment gets type 99 and sits under the 全部 title.
        mFragments.add(new WorkOrderListFragment(99, fromWorkbench));
        mFragments.add(new WorkOrderListFragment(1, fromWorkbench));
        mFragments.add(new WorkOrderListFragment(2, fromWorkbench));
        mFragments.add(new WorkOrderListFragment(3, fromWorkbench));
        mFragments.add(new WorkOrderListFragment(4, fromWorkbench));
        mFragments.add(new WorkOrderListFragment(5, fromWorkbench));

        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        cvpWorkOrder.setAdapter(mainPagerAdapter);
        stlWorkOrder.setViewPager(cvpWorkOrder);
        stlWorkOrder.setTabSpaceEqual(true);

        // Selects the starting tab only after the adapter is set, because the pager has no pages
        // before that.
        cvpWorkOrder.setCurrentItem(mType);

        // Built now but read only when the new-order button is tapped.
        mTypeList = new ArrayList<>();
        mTypeList.add(new FilterSelectBean(1, "维修工单"));
        mTypeList.add(new FilterSelectBean(2, "保洁工单"));
        mTypeList.add(new FilterSelectBean(3, "报事工单"));
        mTypeList.add(new FilterSelectBean(4, "装修申请工单"));
        mTypeList.add(new FilterSelectBean(5, "物品放行工单"));

    }

    /**
     * All three header buttons share this handler, which dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.iv_right2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping the filter button while its popup is open closes it; otherwise a new wrapper
            // is built around the same filter view, anchored below the button.
            case R.id.iv_right:
                //筛选
                if (basePopupView != null && basePopupView.isShow()) {
                    basePopupView.dismiss();
                } else {
                    basePopupView = new XPopup.Builder(WorkOrderManagementListActivity.this)
                            .atView(view)
                            .enableDrag(true)
                            .popupPosition(PopupPosition.Bottom)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onShow() {
                                }

                                @Override
                                public void onDismiss() {
                                    // Every close, by any route, calls setInitData on the shared
                                    // filter view.
                                    if (mWorkOrderFilterPopup != null)
                                        mWorkOrderFilterPopup.setInitData();
                                }
                            })
                            .asCustom(mWorkOrderFilterPopup)
                    ;
                    basePopupView.show();
                }
                break;
            // Same toggle pattern for the new-order chooser, anchored at the button with no shadow
            // backdrop.
            case R.id.iv_right2:
                //新建工单

                if (typePopupView != null && typePopupView.isShow()) {
                    typePopupView.dismiss();
                } else {
                    typePopupView = new XPopup.Builder(WorkOrderManagementListActivity.this)
                            .atView(view)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                            .offsetY(-20) // 往上偏移
                            .hasShadowBg(false)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .asCustom(new CommonFilterSelectPopup(WorkOrderManagementListActivity.this,
                                    "", mTypeList,
                                    new CommonFilterSelectPopup.OnSelectListener() {
                                        @Override
                                        public void onSelect(String name, int id) {
                                            // The chosen id, 1 to 5 from mTypeList, is sent as
                                            // WorkOrderType to the new-order screen before the
                                            // chooser closes.
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("WorkOrderType", id);
                                            startActivity(NewWorkOrderActivity.class, bundle);

                                            if (typePopupView != null)
                                                typePopupView.dismiss();
                                        }
                                    })
                    );
                    typePopupView.show();
                }
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_workorder_management_list;
    }
}
