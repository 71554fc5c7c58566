/*
 * Shows one contract approval: its type, submitter, status, current and past process steps, and
 * the contract's tenant, listings, fee terms and first remark. Pass and refuse actions appear only
 * when allowed. onInit reads checkId and contractId from the extras, sets up the views and calls
 * getCheckInfo, which posts checkId and hands the result to setData to fill every section. Pass or
 * refuse goes through ApproveDialog to editCheckProcess, and success reloads the page.
 * Pull-to-refresh and a new_remark event also reload through getCheckInfo, while the copy action
 * posts contractId and opens NewContractActivity.
 */
package com.welberix.minglou_wisdom_cloud.workbench.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractSaveInfoModel;
import com.welberix.minglou_wisdom_cloud.customer.CustomerRemarksActivity;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.ListingsDto;
import com.welberix.minglou_wisdom_cloud.main.NewContractActivity;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.welberix.minglou_wisdom_cloud.widget.dialog.ApproveDialog;
import com.welberix.minglou_wisdom_cloud.workbench.adapter.ApprovalProcessAdapter;
import com.welberix.minglou_wisdom_cloud.workbench.adapter.ContractListingsInfoAdapter;
import com.welberix.minglou_wisdom_cloud.workbench.adapter.TermsInfoAdapter;
import com.welberix.minglou_wisdom_cloud.workbench.bean.ApprovalProcessBean;
import com.welberix.minglou_wisdom_cloud.workbench.bean.ContractBaseInfo;
import com.welberix.minglou_wisdom_cloud.workbench.bean.ContractDetailsModel;
import com.welberix.minglou_wisdom_cloud.workbench.bean.RemarkBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合同审批详情：合同内容同合同详情，另有审批信息、当前及历史审批流程，有审批权限时可通过或拒绝
 */
public class ContractApprovalDetailsActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.tvTenant)
    TextView tvTenant;
    @BindView(R.id.tvLegalPerson)
    TextView tvLegalPerson;
    @BindView(R.id.tvIndustry)
    TextView tvIndustry;
    @BindView(R.id.tvContractNo)
    TextView tvContractNo;
    @BindView(R.id.tvFollower)
    TextView tvFollower;
    @BindView(R.id.tvFounder)
    TextView tvFounder;
    @BindView(R.id.tvLeaseArea)
    TextView tvLeaseArea;
    @BindView(R.id.tvSigningDate)
    TextView tvSigningDate;
    @BindView(R.id.tvContractValidity)
    TextView tvContractValidity;
    @BindView(R.id.tvCancellationDate)
    TextView tvCancellationDate;
    @BindView(R.id.ivListingsImg)
    RoundedImageView ivListingsImg;
    @BindView(R.id.tvListingsName)
    TextView tvListingsName;
    @BindView(R.id.tvListingsLocation)
    TextView tvListingsLocation;
    @BindView(R.id.rvListingInfo)
    RecyclerView rvListingInfo;
    @BindView(R.id.rvTerms)
    RecyclerView rvTerms;
    @BindView(R.id.tvAddRemark)
    TextView tvAddRemark;
    @BindView(R.id.tvOperatorName)
    TextView tvOperatorName;
    @BindView(R.id.tvRemarkTime)
    TextView tvRemarkTime;
    @BindView(R.id.tvRemarkContent)
    TextView tvRemarkContent;
    @BindView(R.id.tvSeeMoreRemark)
    TextView tvSeeMoreRemark;
    @BindView(R.id.llListingsInfo)
    LinearLayout llListingsInfo;
    @BindView(R.id.llClosurePass)
    LinearLayout llClosurePass;
    @BindView(R.id.llAddRemark)
    LinearLayout llAddRemark;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivRemark)
    ImageView ivRemark;
    @BindView(R.id.rvCurrentApprovalProcess)
    RecyclerView rvCurrentApprovalProcess;
    @BindView(R.id.rvHistoricalApprovalProcess)
    RecyclerView rvHistoricalApprovalProcess;
    @BindView(R.id.ivCurrentApprovalProcess)
    ImageView ivCurrentApprovalProcess;
    @BindView(R.id.ivHistoricalApprovalProcess)
    ImageView ivHistoricalApprovalProcess;
    @BindView(R.id.tvApprovalType)
    TextView tvApprovalType;
    @BindView(R.id.tvBusinessType)
    TextView tvBusinessType;
    @BindView(R.id.tvSubmitter)
    TextView tvSubmitter;
    @BindView(R.id.tvTheStartingTime)
    TextView tvTheStartingTime;
    @BindView(R.id.tvRefuse)
    TextView tvRefuse;
    @BindView(R.id.tvPassThrough)
    TextView tvPassThrough;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.vBottom)
    View vBottom;

    private long checkId;//审批ID
    private long contractId;//合同ID，未传入时取审批详情中的合同ID

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contract_approval_details;
    }

    @Override
    protected void onInit() {
        // The guard prevents a second registration. Until onDestroy, posted MessageEvents reach
        // onEventMainThread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Absent keys read as 0 from Bundle.getLong. A zero contractId can later be replaced
            // from the response.
            checkId = bundle.getLong("checkId");
            contractId = bundle.getLong("contractId");
        }
        initView();
        getCheckInfo();
    }

    private void initView() {
        tvHeading.setText("审批详情");
        txtRight.setText("复制合同");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setTextColor(getResources().getColor(R.color.colorAmount));
        refreshLayout.setOnRefreshListener(this);
        // The approve bar and its bottom spacer stay hidden until setData confirms permission and
        // a pending state.
        llClosurePass.setVisibility(View.GONE);
        vBottom.setVisibility(View.GONE);

        rvListingInfo.setLayoutManager(new LinearLayoutManager(this));
        rvTerms.setLayoutManager(new LinearLayoutManager(this));
        rvCurrentApprovalProcess.setLayoutManager(new LinearLayoutManager(this));
        rvHistoricalApprovalProcess.setLayoutManager(new LinearLayoutManager(this));
    }

    //获取审批详情
    public void getCheckInfo() {
        // Only checkId is sent; the response carries both the approval data and the contract data.
        Map<String, Object> map = new HashMap<>();
        map.put("checkId", checkId);
        ApiService.createUserService()
                .queryContractCheckInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // The refresh indicator is finished on both success and error, so a
                        // pull-to-refresh always ends.
                        refreshLayout.finishRefresh();
                        // setData parses the string form of the result with Gson.
                        setData(o.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    public void setData(String str) {
        // Gson returns null for empty input, and then no view is touched.
        ContractDetailsModel data = new Gson().fromJson(str, ContractDetailsModel.class);
        if (data == null) {
            return;
        }
        //审批信息
        if (data.contractCheckBase != null) {
            ContractDetailsModel.ContractCheckBean checkBase = data.contractCheckBase;
            // A nonzero contract id from the response overrides the intent's value; zero keeps it.
            // Copying and remarks use whichever id results.
            if (checkBase.contractId != 0) {
                contractId = checkBase.contractId;
            }
            tvApprovalType.setText(checkBase.checkTypeName);
            tvBusinessType.setText(checkBase.eventTypeName);
            tvSubmitter.setText(checkBase.initiatorName);
            tvTheStartingTime.setText(checkBase.initiateTime);
            tvStatus.setText(checkBase.checkStateName);
            // checkState 4, which showApproveDialog documents as refused, gets one background;
            // every other state gets the other.
            tvStatus.setBackgroundResource(4 == checkBase.checkState ? R.drawable.bg_contract_fc625e_r2 : R.drawable.bg_contract_56cd89_r2);
            // 有审批权限且审批中时显示通过、拒绝
            boolean canCheck = 1 == checkBase.appAuth && 1 == checkBase.checkState;
            // The bottom spacer follows the bar, so both appear or disappear together.
            llClosurePass.setVisibility(canCheck ? View.VISIBLE : View.GONE);
            vBottom.setVisibility(canCheck ? View.VISIBLE : View.GONE);
        }
        //当前审批流程
        List<ApprovalProcessBean> currentList = new ArrayList<>();
        if (data.currentProcessDto != null) {
            // The current step is a single object, wrapped in a list so the same adapter used for
            // history can show it.
            currentList.add(data.currentProcessDto);
        }
        rvCurrentApprovalProcess.setAdapter(new ApprovalProcessAdapter(currentList));
        // The placeholder image shows only when there is no current step.
        ivCurrentApprovalProcess.setVisibility(currentList.isEmpty() ? View.VISIBLE : View.GONE);
        //历史审批流程
        boolean noHistory = data.historyProcessDto == null || data.historyProcessDto.isEmpty();
        // The adapter receives historyProcessDto even when it is null; noHistory only decides the
        // placeholder's visibility.
        rvHistoricalApprovalProcess.setAdapter(new ApprovalProcessAdapter(data.historyProcessDto));
        ivHistoricalApprovalProcess.setVisibility(noHistory ? View.VISIBLE : View.GONE);

        if (data.tenantInfo != null) {
            ContractDetailsModel.TenantInfo tenantInfo = data.tenantInfo;
            // Empty or null tenant fields show "--".
            tvTenant.setText(TextUtils.isEmpty(tenantInfo.name) ? "--" : tenantInfo.name);
            tvLegalPerson.setText(TextUtils.isEmpty(tenantInfo.legalPerson) ? "--" : tenantInfo.legalPerson);
            tvIndustry.setText(TextUtils.isEmpty(tenantInfo.industryName) ? "--" : tenantInfo.industryName);
        }
        if (data.contractBaseInfo != null) {
            ContractBaseInfo baseInfo = data.contractBaseInfo;
            tvContractNo.setText(baseInfo.contractNumber);
            tvFollower.setText(baseInfo.nickName);
            tvFounder.setText(TextUtils.isEmpty(baseInfo.createNickName) ? "--" : baseInfo.createNickName);
            // Area and unit are joined with no separator, and the validity reads "start 至 expire"
            // as stored.
            tvLeaseArea.setText(baseInfo.leaseArea + baseInfo.areaUnit);
            tvSigningDate.setText(TextUtils.isEmpty(baseInfo.signDate) ? "--" : baseInfo.signDate);
            tvContractValidity.setText(baseInfo.startDate + " 至 " + baseInfo.expireDate);
            tvCancellationDate.setText(TextUtils.isEmpty(baseInfo.surrenderTime) ? "--" : baseInfo.surrenderTime);
        }
        if (data.contractListingsInfo != null) {
            ListingsDto listingsInfo = data.contractListingsInfo;
            GlideUtil.load(this, ivListingsImg, listingsInfo.photo, R.mipmap.app_logo);
            // The listings block is shown first and then hidden again when the listing has no
            // entries, so it is visible only with at least one entry.
            llListingsInfo.setVisibility(View.VISIBLE);
            tvListingsName.setText(listingsInfo.buildingName);
            tvListingsLocation.setText(listingsInfo.address);
            if (listingsInfo.listingsList != null && listingsInfo.listingsList.size() > 0) {
                rvListingInfo.setAdapter(new ContractListingsInfoAdapter(listingsInfo.listingsList));
            } else {
                llListingsInfo.setVisibility(View.GONE);
            }
        } else {
            llListingsInfo.setVisibility(View.GONE);
        }
        // With no fee terms, rvTerms keeps whatever adapter it already had.
        if (data.feeTermsInfo != null && data.feeTermsInfo.size() > 0) {
            rvTerms.setAdapter(new TermsInfoAdapter(data.feeTermsInfo));
        }
        if (data.remarkList != null && data.remarkList.size() > 0) {
            ivRemark.setVisibility(View.GONE);
            llRemark.setVisibility(View.VISIBLE);
            // Only the first entry of remarkList is shown; the remark buttons open the full list.
            RemarkBean remarkBean = data.remarkList.get(0);
            tvOperatorName.setText(remarkBean.operator);
            tvRemarkTime.setText(TextUtils.isEmpty(remarkBean.operationTime) ? "--" : remarkBean.operationTime);
            tvRemarkContent.setText(remarkBean.content);
        } else {
            ivRemark.setVisibility(View.VISIBLE);
            llRemark.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.txt_right, R.id.tvPassThrough, R.id.tvRefuse, R.id.tvRemark, R.id.tvAddRemark, R.id.tvSeeMoreRemark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right: //复制合同
                // Copies by contractId, which comes from either the intent or the response.
                copyContract(contractId);
                break;
            case R.id.tvPassThrough:
                // Pass sends checkState 3 and refuse sends 4, following showApproveDialog's
                // mapping.
                showApproveDialog("审批通过", "请输入审批意见", 3);
                break;
            case R.id.tvRefuse:
                showApproveDialog("审批拒绝", "请输入拒绝原因", 4);
                break;
            case R.id.tvRemark:
            case R.id.tvAddRemark:
            case R.id.tvSeeMoreRemark:
                Bundle bundle = new Bundle();
                // All three remark actions open CustomerRemarksActivity with remarkType 8 and the
                // contract id as a string.
                bundle.putString("referId", "" + contractId);
                bundle.putInt("remarkType", 8);
                startActivity(CustomerRemarksActivity.class, bundle);
                break;
        }
    }

    /**
     * @param checkState 3 通过，4 拒绝
     */
    private void showApproveDialog(String title, String hint, final int checkState) {
        new ApproveDialog(this).builder()
                .setTitle(title)
                .setHintContent(hint)
                .setOnClick(new ApproveDialog.OnClickListener() {
                    @Override
                    public void onDefine(String opinions) {
                        // The text typed in the dialog becomes the request's suggest field; cancel
                        // sends nothing.
                        editCheckProcess(checkState, opinions);
                    }

                    @Override
                    public void onCancel(String opinions) {

                    }
                })
                .show();
    }

    /**
     * 审批合同
     */
    private void editCheckProcess(int checkState, String suggest) {
        Map<String, Object> map = new HashMap<>();
        map.put("checkId", checkId);
        map.put("checkState", checkState);
        map.put("suggest", suggest);
        ApiService.createUserService()
                .editCheckProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.handleResult(true))
                .subscribe(new DialogObserver<String>(this) {
                    @Override
                    public void onNext(String s) {
                        // A successful approval reloads everything, so canCheck is recomputed from
                        // the new state and the bar hides once the approval is no longer pending.
                        getCheckInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 复制合同
     */
    private void copyContract(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("contractId", id);
        ApiService.createIndexService()
                .copyContract(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // The response holds the copied contract's id, which is passed on to
                        // NewContractActivity.
                        ContractSaveInfoModel model = new Gson().fromJson(o.toString(), ContractSaveInfoModel.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("contractId", model.getContractId());
                        startActivity(NewContractActivity.class, bundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // 新增备注后刷新
        if ("new_remark".equals(event.getMessage())) {
            getCheckInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same guard as the registration in onInit.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the same approval by checkId.
        getCheckInfo();
    }
}
