/*
 * Android fragment that shows a workbench dashboard of contract reminders, contract approvals,
 * work orders and an unread-message badge. Each time it becomes visible, and on each
 * pull-to-refresh, it sends two server requests: one for the workbench summary and one for the
 * message count. Replies are parsed with Gson. setData shows or hides each section and stores the
 * contract lists that the click handlers later index into. The message count is also re-posted on
 * EventBus for other screens. EventBus registration is made in onViewCreated and removed in
 * onDestroy.
 */
package com.welberix.minglou_wisdom_cloud.workbench;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.FilterSelectBean;
import com.welberix.minglou_wisdom_cloud.home.workorder.NewWorkOrderActivity;
import com.welberix.minglou_wisdom_cloud.home.workorder.WorkOrderManagementListActivity;
import com.welberix.minglou_wisdom_cloud.widget.dialog.CommonSelectDialog;
import com.welberix.minglou_wisdom_cloud.workbench.adapter.WorkBenchOrderAdapter;
import com.welberix.minglou_wisdom_cloud.workbench.bean.BenchBean;
import com.welberix.minglou_wisdom_cloud.workbench.bean.MessageModel;
import com.welberix.minglou_wisdom_cloud.workbench.bean.WorkbenchModel;
import com.welberix.minglou_wisdom_cloud.workbench.ui.ContractApprovalListActivity;
import com.welberix.minglou_wisdom_cloud.workbench.ui.ContractApprovalListActivity2;
import com.welberix.minglou_wisdom_cloud.workbench.ui.ContractReminderListActivity;
import com.welberix.minglou_wisdom_cloud.workbench.ui.MessageListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the refresh listener for the pull-down layout and as the item-click listener for every
 * work-order adapter it creates.
 */
public class WorkbenchFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.llContract)
    LinearLayout llContract;
    @BindView(R.id.tv_contract_perfected_num)
    TextView tvContractPerfectedNum;
    @BindView(R.id.tv_maturity_area)
    TextView tvMaturityArea;
    @BindView(R.id.tv_maturity_num)
    TextView tvMaturityNum;
    @BindView(R.id.tv_moon_maturity_area)
    TextView tvMoonMaturityArea;
    @BindView(R.id.tv_moon_maturity_num)
    TextView tvMoonMaturityNum;
    @BindView(R.id.tv_half_year_maturity_area)
    TextView tvHalfYearMaturityArea;
    @BindView(R.id.tv_half_year_maturity_num)
    TextView tvHalfYearMaturityNum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvWorkOrder)
    RecyclerView rvWorkOrder;
    @BindView(R.id.llWorkOrder)
    LinearLayout llWorkOrder;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_waiting_approval_num)
    TextView tv_waiting_approval_num;
    @BindView(R.id.tv_approved_num)
    TextView tv_approved_num;
    @BindView(R.id.tv_initiated_pending_approval_num)
    TextView tv_initiated_pending_approval_num;
    @BindView(R.id.llContractApproval)
    LinearLayout llContractApproval;

    /**
     * Work-order type choices for the new-order dialog. It is rebuilt on each queryWorkBench call,
     * and its value field becomes the WorkOrderType extra.
     */
    private List<FilterSelectBean> mTypeList;
    /**
     * Assigned only when a response carries a non-empty contractCheck list, and otherwise left as
     * it was. The approval click handlers treat null as "not loaded".
     */
    private WorkbenchModel.WorkbenchBean mContractCheck = null;

    /**
     * Set in setContractData. The three maturity click handlers read its entries 0, 1 and 2 for
     * their titles.
     */
    private List<BenchBean> mBenchBeans;


    @Override
    protected int getContentView() {
        return R.layout.fragment_work_bench;

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again when the view is recreated. EventBus throws if an already
        // registered subscriber registers a second time, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout.setOnRefreshListener(this);
        // The layout manager is set only once here, while setData swaps in a new adapter on every
        // response.
        rvWorkOrder.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);
        // Both requests are independent and start together. Only becoming visible triggers them,
        // not becoming hidden.
        if (isVisibleToUser) {
            queryWorkBench();
            queryAppMsgCount();
        }
    }

    private void queryAppMsgCount() {
        // The count request is sent with no parameters.
        Map<String, Object> data = new HashMap<>();

        ApiService.createUserService()
                .queryAppMsgCount(data)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        // The unwrapped result is turned back into JSON text with toString and
                        // parsed again. A count of zero hides the badge instead of showing "0".
                        MessageModel model = new Gson().fromJson(value.toString(), MessageModel.class);
                        if (model.msgCount == 0) {
                            tvMessageNum.setVisibility(View.GONE);
                        } else {
                            tvMessageNum.setVisibility(View.VISIBLE);
                            tvMessageNum.setText(model.msgCount + "");
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("MsgCount", model.msgCount);
                        // Rebroadcasts the count for other subscribers. This fragment also
                        // receives the event, but its own handler ignores "home_msg_count", so no
                        // request loop forms.
                        EventBus.getDefault().post(new MessageEvent(bundle, "home_msg_count"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void queryWorkBench() {
        Map<String, Object> data = new HashMap<>();
        // The building filter is added only when one is set. With no filter, the request goes out
        // without that key.
        if (!TextUtils.isEmpty(CommonUtil.buildingIds)) {
            data.put("buildingIds", CommonUtil.buildingIds);
        }

        ApiService.createUserService()
                .queryWorkBench(data)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        // The refresh spinner is stopped on success and on error alike, so a
                        // failed request does not leave it spinning.
                        refreshLayout.finishRefresh();
                        setData(value.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                    }
                });

        // The list is rebuilt synchronously right after the request starts, so it is ready before
        // any reply arrives. The values 1 to 5 are passed on unchanged as WorkOrderType.
        mTypeList = new ArrayList<>();
        mTypeList.add(new FilterSelectBean(1, "维修工单"));
        mTypeList.add(new FilterSelectBean(2, "保洁工单"));
        mTypeList.add(new FilterSelectBean(3, "报事工单"));
        mTypeList.add(new FilterSelectBean(4, "装修申请工单"));
        mTypeList.add(new FilterSelectBean(5, "物品放行工单"));
    }

    /**
     * Parses the summary and decides each section on its own: a section is visible only if its
     * bean is non-null and its list is non-empty. hasData becomes true if any one section shows.
     * For example, with a null contract bench, an empty work-order list and a filled
     * contractCheck, only the approval section shows and the empty view is hidden.
     */
    public void setData(String value) {
        WorkbenchModel model = new Gson().fromJson(value, WorkbenchModel.class);
        boolean hasData = false;

        if (model.contractBenchList != null && !CommonUtil.isEmpty(model.contractBenchList.list)) {
            llContract.setVisibility(View.VISIBLE);
            setContractData(model.contractBenchList);
            hasData = true;
        } else {
            llContract.setVisibility(View.GONE);
        }

        if (model.workOrderBenchList != null && !CommonUtil.isEmpty(model.workOrderBenchList.list)) {
            llWorkOrder.setVisibility(View.VISIBLE);
            // A fresh adapter replaces the previous one on every response, and the fragment is
            // wired in as its click listener.
            WorkBenchOrderAdapter adapter = new WorkBenchOrderAdapter(model.workOrderBenchList.list);
            adapter.setOnItemClickListener(this);
            rvWorkOrder.setAdapter(adapter);
            hasData = true;
        } else {
            llWorkOrder.setVisibility(View.GONE);
        }

        if (model.contractCheck != null && !CommonUtil.isEmpty(model.contractCheck.list)) {
            // Stored before the views are filled so that later clicks on the approval rows can
            // check its tab and jump flags.
            mContractCheck = model.contractCheck;
            llContractApproval.setVisibility(View.VISIBLE);
            setContractCheckData(model.contractCheck);
            hasData = true;
        } else {
            llContractApproval.setVisibility(View.GONE);
        }

        emptyView.setVisibility(hasData ? View.GONE : View.VISIBLE);

    }


    public void setContractCheckData(WorkbenchModel.WorkbenchBean bench) {
        // Reads list entries 0, 1 and 2 with no size check, so the list needs at least three
        // entries. Entry 0 feeds "initiated pending", 1 feeds "waiting" and 2 feeds "approved".
        // The click handlers use the same order.
        tv_initiated_pending_approval_num.setText(bench.list.get(0).cont + "份");
        tv_waiting_approval_num.setText(bench.list.get(1).cont + "份");
        tv_approved_num.setText(bench.list.get(2).cont + "份");
    }

    private void setContractData(WorkbenchModel.WorkbenchBean bench) {
        // count fills the header line. List entries 0, 1 and 2 fill the three maturity rows and
        // also need at least three entries. A missing area shows "--" and a missing unit shows
        // "m²". For example, area "120" with a null unit gives "120m²", and both empty gives
        // "--m²".
        tvContractPerfectedNum.setText("待完善合同" + bench.count + "份");
        mBenchBeans = bench.list;
        tvMaturityArea.setText(getEmptyString(bench.list.get(0).area, "--") + getEmptyString(bench.list.get(0).areaUnit, "m²"));
        tvMaturityNum.setText(bench.list.get(0).contractCount + "份");
        tvMoonMaturityArea.setText(getEmptyString(bench.list.get(1).area, "--") + getEmptyString(bench.list.get(1).areaUnit, "m²"));
        tvMoonMaturityNum.setText(bench.list.get(1).contractCount + "份");
        tvHalfYearMaturityArea.setText(getEmptyString(bench.list.get(2).area, "--") + getEmptyString(bench.list.get(2).areaUnit, "m²"));
        tvHalfYearMaturityNum.setText(bench.list.get(2).contractCount + "份");
    }

    @OnClick({R.id.layout_message, R.id.tv_look_contract_approval, R.id.tv_look_ticket_reminder
            , R.id.tv_contract_perfected_num, R.id.layout_waiting_approval, R.id.layout_approved, R.id.layout_maturity
            , R.id.layout_moon_maturity, R.id.layout_half_year_maturity, R.id.layout_new_ticket, R.id.layout_initiated_pending_approval})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_message://消息列表
                startActivity(MessageListActivity.class);
                break;
            // 合同
            case R.id.tv_contract_perfected_num://待完善合同
                startReminderActivity(1, "待完善合同");
                break;
            case R.id.layout_maturity:
                // Ignores taps made before any contract data has loaded. Index 0 matches the first
                // maturity row filled in setContractData.
                if (CommonUtil.isEmpty(mBenchBeans)) return;
                startReminderActivity(2, mBenchBeans.get(0).title);
                break;
            case R.id.layout_moon_maturity:
                if (CommonUtil.isEmpty(mBenchBeans)) return;
                startReminderActivity(3, mBenchBeans.get(1).title);
                break;
            case R.id.layout_half_year_maturity:
                if (CommonUtil.isEmpty(mBenchBeans)) return;
                startReminderActivity(4, mBenchBeans.get(2).title);
                break;
            case R.id.layout_waiting_approval:
                // Opening this list needs secondTab equal to 1. A null bean, meaning no approval
                // data has arrived yet, shows the same no-permission toast.
                if (mContractCheck == null || mContractCheck.secondTab != 1) {
                    ToastUtils.showShortToast(getContext(), "您没有审批权限");
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("ContractApprovalType", 1);
                startActivity(ContractApprovalListActivity.class, bundle1);
                break;
            case R.id.layout_approved:
                // Works the same way as the waiting case, but checks thirdTab and passes type 2.
                if (mContractCheck == null || mContractCheck.thirdTab != 1) {
                    ToastUtils.showShortToast(getContext(), "您没有审批权限");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putInt("ContractApprovalType", 2);
                startActivity(ContractApprovalListActivity.class, bundle2);
                break;
            case R.id.tv_look_contract_approval:  //合同审批
                // When jumpType is 1, the first approval list opens with no extras. Otherwise the
                // second list gets type 0 and the whole check bean, which may be null if no data
                // has loaded.
                if (mContractCheck != null && mContractCheck.jumpType == 1) {
                    startActivity(ContractApprovalListActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ContractApprovalType", 0);
                    bundle.putSerializable("ContractCheck", mContractCheck);
                    startActivity(ContractApprovalListActivity2.class, bundle);
                }
                break;
            case R.id.layout_new_ticket://新建工单
                // The dialog lists mTypeList. The chosen bean's value is forwarded as
                // WorkOrderType to the new-order screen.
                new CommonSelectDialog(getContext()).builder().setTitle("选择工单类型").setContent(mTypeList, "").setClickListener(
                        new CommonSelectDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, FilterSelectBean select) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("WorkOrderType", select.value);
                                startActivity(NewWorkOrderActivity.class, bundle);
                            }
                        }).show();
                break;
            case R.id.layout_initiated_pending_approval:
                // Unlike the "look" link above, this path passes type 0 to whichever approval list
                // it opens, including the jumpType 1 branch.
                Bundle bundle = new Bundle();
                bundle.putInt("ContractApprovalType", 0);
                if (mContractCheck != null && mContractCheck.jumpType == 1) {
                    startActivity(ContractApprovalListActivity.class, bundle);
                } else {
                    bundle.putSerializable("ContractCheck", mContractCheck);
                    startActivity(ContractApprovalListActivity2.class, bundle);
                }
                break;
            case R.id.tv_look_ticket_reminder://工单提醒
                startActivity(WorkOrderManagementListActivity.class);
                break;
        }
    }

    private void startReminderActivity(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("ContractReminderType", type);  //1待完善合同，2临期合同信息，3月到期合同信息，4半年到期合同信息
        bundle.putString("ContractReminderTitle", title);
        startActivity(ContractReminderListActivity.class, bundle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts the tapped item to BenchBean and opens the work-order list filtered by its
        // orderType. fromWorkbench is set to 1 as a flag for the target screen.
        BenchBean bean = (BenchBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("WorkOrderType", bean.orderType);
        bundle.putInt("fromWorkbench", 1);
        startActivity(WorkOrderManagementListActivity.class, bundle);
    }

    private String getEmptyString(String str, String rel) {
        // Returns the fallback for both null and "", so a blank value never reaches the label.
        return TextUtils.isEmpty(str) ? rel : str;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Runs the same two requests as a visibility change. The spinner stops only when the
        // workbench request finishes.
        queryWorkBench();
        queryAppMsgCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//ui线程
    public void onEventMainThread(MessageEvent event) {
        // Only read or new-message notices trigger a recount. Every other message, including
        // "home_msg_count" posted by this fragment, leads to no request.
        if ("msg_read".equals(event.getMessage()) || "message".equals(event.getMessage())) {
            queryAppMsgCount();
        } else if ("home_building_select".equals(event.getMessage())) {

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so the bus no longer holds this fragment
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
