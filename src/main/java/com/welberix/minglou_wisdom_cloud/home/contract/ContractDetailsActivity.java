/*
 * Shows one contract's details, identified by the contract id passed in the intent extras. The
 * details are fetched from the server, parsed by Gson into ContractDetailsModel, and written
 * section by section into tenant, base info, listings, fee terms and latest-remark views.
 * Pull-to-refresh and the bus messages "saveFeeTerms" and "new_remark" all re-run the same fetch.
 * The click handler covers several actions: copy asks the server for a duplicate and opens it for
 * editing, delete confirms and then invalidates the contract and closes the screen, and edit and
 * the remark links open other screens. The activity registers on EventBus in onInit and
 * unregisters in onDestroy.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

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
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractSaveInfoModel;
import com.welberix.minglou_wisdom_cloud.customer.CustomerRemarksActivity;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.ListingsDto;
import com.welberix.minglou_wisdom_cloud.main.NewContractActivity;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.welberix.minglou_wisdom_cloud.widget.dialog.CommonConfirmDialog;
import com.welberix.minglou_wisdom_cloud.workbench.adapter.ContractListingsInfoAdapter;
import com.welberix.minglou_wisdom_cloud.workbench.adapter.TermsInfoAdapter;
import com.welberix.minglou_wisdom_cloud.workbench.bean.ContractBaseInfo;
import com.welberix.minglou_wisdom_cloud.workbench.bean.ContractDetailsModel;
import com.welberix.minglou_wisdom_cloud.workbench.bean.RemarkBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合同详情
 */
public class ContractDetailsActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
    @BindView(R.id.tvStatus)
    TextView tvStatus;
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
    @BindView(R.id.ivRemark)
    ImageView ivRemark;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    @BindView(R.id.tvOperatorName)
    TextView tvOperatorName;
    @BindView(R.id.tvRemarkTime)
    TextView tvRemarkTime;
    @BindView(R.id.tvRemarkContent)
    TextView tvRemarkContent;
    @BindView(R.id.tvSeeMoreRemark)
    TextView tvSeeMoreRemark;
    @BindView(R.id.llDeleteEdit)
    LinearLayout llDeleteEdit;
    @BindView(R.id.llListingsInfo)
    LinearLayout llListingsInfo;
    @BindView(R.id.vPlaceholder)
    View vPlaceholder;
    @BindView(R.id.llAddRemark)
    LinearLayout llAddRemark;
    @BindView(R.id.tvAddRemark)
    TextView tvAddRemark;
    @BindView(R.id.vBottom)
    View vBottom;

    /**
     * Stays 0 when the extras are missing; the request is still sent with id 0.
     */
    private long contractId;

    //查看类型，-1 时显示合同状态
    private int mType = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contract_details;
    }

    @Override
    protected void onInit() {
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key names must match the ones the launching screen used; an absent key yields 0
            // for both values.
            contractId = bundle.getLong("contractId");
            mType = bundle.getInt("ContractDetailsType");
        }
        // Layout managers are set in initView before the fetch starts, because setData attaches
        // adapters to these RecyclerViews.
        initView();
        getContractInfo();
    }

    private void initView() {
        tvHeading.setText("合同详情");
        txtRight.setText("复制合同");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setTextColor(getResources().getColor(R.color.colorAmount));
        refreshLayout.setOnRefreshListener(this);
        // With the default type 0 the status label is hidden; only -1 shows it.
        tvStatus.setVisibility(-1 == mType ? View.VISIBLE : View.GONE);

        rvListingInfo.setLayoutManager(new LinearLayoutManager(this));
        rvTerms.setLayoutManager(new LinearLayoutManager(this));
    }

    //获取合同详情
    public void getContractInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("contractId", contractId);
        // Binding to DESTROY disposes the request with the activity, so neither callback touches
        // views after the screen is gone.
        ApiService.createUserService()
                .queryContractInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // The refresh indicator is closed on both success and error, whether the
                        // fetch came from a pull, from onInit or from a bus event.
                        refreshLayout.finishRefresh();
                        // The result is turned into a string and parsed again by Gson inside
                        // setData.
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
        // Gson returns null for empty input, which the check below skips.
        ContractDetailsModel data = new Gson().fromJson(str, ContractDetailsModel.class);
        if (data != null) {
            // Each section is guarded on its own, so a missing section leaves its views with
            // whatever they showed before, such as values from an earlier load.
            if (data.tenantInfo != null) {
                ContractDetailsModel.TenantInfo tenantInfo = data.tenantInfo;
                // Empty tenant fields show "--"; the same placeholder is used for the signing,
                // cancellation and remark dates.
                this.tvTenant.setText(TextUtils.isEmpty(tenantInfo.name) ? "--" : tenantInfo.name);
                this.tvLegalPerson.setText(TextUtils.isEmpty(tenantInfo.legalPerson) ? "--" : tenantInfo.legalPerson);
                this.tvIndustry.setText(TextUtils.isEmpty(tenantInfo.industryName) ? "--" : tenantInfo.industryName);
            }
            if (data.contractBaseInfo != null) {
                ContractBaseInfo baseInfo = data.contractBaseInfo;
                // The contract number and follower are shown as received, with no placeholder.
                this.tvContractNo.setText(baseInfo.contractNumber);
                this.tvFollower.setText(baseInfo.nickName);
                this.tvFounder.setText(TextUtils.isEmpty(baseInfo.createNickName) ? "--" : baseInfo.createNickName);
                // Area and unit are joined with no space, e.g. 120 and "㎡" display as "120㎡".
                this.tvLeaseArea.setText(baseInfo.leaseArea + baseInfo.areaUnit);
                this.tvSigningDate.setText(TextUtils.isEmpty(baseInfo.signDate) ? "--" : baseInfo.signDate);
                // The validity period is the start and expiry joined by " 至 ", with no empty check
                // on either side.
                this.tvContractValidity.setText(baseInfo.startDate + " 至 " + baseInfo.expireDate);
                this.tvCancellationDate.setText(TextUtils.isEmpty(baseInfo.surrenderTime) ? "--" : baseInfo.surrenderTime);
                this.tvStatus.setText(baseInfo.stateName);
                // The delete/edit bar and the bottom view appear only for state 1.
                this.llDeleteEdit.setVisibility(1 == baseInfo.state ? View.VISIBLE : View.GONE);
                this.vBottom.setVisibility(1 == baseInfo.state ? View.VISIBLE : View.GONE);
                // State 2 gets one background and states 5 and 6 share a second; every other
                // state, including 1, falls to the third.
                if (2 == baseInfo.state) {
                    this.tvStatus.setBackgroundResource(R.drawable.bg_contract_56cd89_r2);
                } else if (5 == baseInfo.state || 6 == baseInfo.state) {
                    this.tvStatus.setBackgroundResource(R.drawable.bg_contract_cc_r2);
                } else {
                    this.tvStatus.setBackgroundResource(R.drawable.bg_contract_fc625e_r2);
                }
            }
            if (data.contractListingsInfo != null) {
                ListingsDto listingsInfo = data.contractListingsInfo;
                // The app logo is used as the placeholder when the photo cannot be shown.
                GlideUtil.load(this, this.ivListingsImg, listingsInfo.photo, R.mipmap.app_logo);
                this.llListingsInfo.setVisibility(View.VISIBLE);
                this.tvListingsName.setText(listingsInfo.buildingName);
                this.tvListingsLocation.setText(listingsInfo.address);
                // The listings card stays visible only when the inner list has entries; otherwise
                // it is hidden even though the name and image were just set.
                if (listingsInfo.listingsList != null && listingsInfo.listingsList.size() > 0) {
                    ContractListingsInfoAdapter adapter = new ContractListingsInfoAdapter(listingsInfo.listingsList);
                    this.rvListingInfo.setAdapter(adapter);
                } else {
                    this.llListingsInfo.setVisibility(View.GONE);
                }
            } else {
                this.llListingsInfo.setVisibility(View.GONE);
            }
            // A null or empty fee-term list leaves any previously attached adapter in place.
            if (data.feeTermsInfo != null && data.feeTermsInfo.size() > 0) {
                TermsInfoAdapter adapter = new TermsInfoAdapter(data.feeTermsInfo);
                this.rvTerms.setAdapter(adapter);
            }
            if (data.remarkList != null && data.remarkList.size() > 0) {
                this.ivRemark.setVisibility(View.GONE);
                this.llRemark.setVisibility(View.VISIBLE);
                // Only the first remark is shown inline; the full list is reached through
                // tvSeeMoreRemark.
                RemarkBean remarkBean = data.remarkList.get(0);
                this.tvOperatorName.setText(remarkBean.operator);
                this.tvRemarkTime.setText(TextUtils.isEmpty(remarkBean.operationTime) ? "--" : remarkBean.operationTime);
                this.tvRemarkContent.setText(remarkBean.content);
            } else {
                this.ivRemark.setVisibility(View.VISIBLE);
                this.llRemark.setVisibility(View.GONE);
            }
        }
    }

    @OnClick( {R.id.iv_back, R.id.txt_right, R.id.tvDelete, R.id.tvEdit, R.id.tvAddRemark, R.id.tvSeeMoreRemark})
    public void onViewClicked(View view) {
        // Back, copy and delete handle themselves and leave clazz null; only the edit and remark
        // cases reach the startActivity call at the end.
        Bundle bundle = null;
        Class<?> clazz = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right: //复制合同
                copyContract(contractId);
                break;
            case R.id.tvDelete:
                new CommonConfirmDialog(this).builder()
                        .setContent("是否确人删除合同")
                        .setOnClick(new CommonConfirmDialog.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                deleteOperation();
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
                break;
            case R.id.tvEdit:
                bundle = new Bundle();
                bundle.putLong("contractId", contractId);
                // Edit passes intoClass 1 along with the id, while the copy flow passes only the
                // new contract id.
                bundle.putInt("intoClass",1);
                clazz = NewContractActivity.class;
                break;
            case R.id.tvAddRemark:
            // Adding and viewing remarks open the same screen with identical extras.
            case R.id.tvSeeMoreRemark:
                bundle = new Bundle();
                // The id is sent as a string, e.g. 42 becomes "42", and remarkType 8 selects the
                // remark category.
                bundle.putString("referId", "" + contractId);
                bundle.putInt("remarkType", 8);
                clazz = CustomerRemarksActivity.class;
                break;
        }
        if (clazz != null) {
            // The remark screen posts "new_remark" after a change, so this screen reloads through
            // onEventMainThread.
            startActivity(clazz, bundle);
        }
    }

    /**
     * 复制合同
     * @param id 合同ID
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
                        // The server's response carries the id of the newly created copy, which is
                        // opened in NewContractActivity; this details screen stays open
                        // underneath.
                        ContractSaveInfoModel model = new Gson().fromJson(o.toString(), ContractSaveInfoModel.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("contractId",model.getContractId());
                        startActivity(NewContractActivity.class,bundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 作废合同操作
     */
    private void deleteOperation() {
        Map<String, Object> map = new HashMap<>();
        map.put("contractId", contractId);
        map.put("invalidReason", "111");
        ApiService.createUserService()
                .invalidContract(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.handleResult(true))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // The "delete_contract" event is posted before finishing, so other open
                        // screens can react to the removal.
                        EventBus.getDefault().post(new MessageEvent("delete_contract"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Either message triggers a full reload of all sections, not just the fee terms or
        // remarks.
        if ("saveFeeTerms".equals(event.getMessage()) || "new_remark".equals(event.getMessage())) {
            getContractInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the guarded registration in onInit.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-fetches the contract; the refresh indicator is closed in the fetch callbacks, not
        // here.
        getContractInfo();
    }
}
