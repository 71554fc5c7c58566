/*
 * Shows one work order loaded from the server by the id passed in the launching intent, and lets
 * the user share, claim, assign, end and close it, and add, edit or delete its follow-ups and
 * bills. Each load goes through getWorkOrderDetail, whose result setData parses into mWODModel.
 * setData copies the order state and handler into mState and mHandler, then redraws each section.
 * Each action button writes new values into mState, mHandler, finishTime or closeRemark and calls
 * editOperation, which sends those fields and reloads the detail whether the request succeeds or
 * fails. Pull-to-refresh, a successful bill delete and two EventBus messages also reload, so the
 * screen is redrawn from the server's answer after each change.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.ImgAdapter;
import com.welberix.minglou_wisdom_cloud.home.workorder.adapter.FollowUpRecordAdapter;
import com.welberix.minglou_wisdom_cloud.home.workorder.adapter.WorkOrderDetailsBillInfoAdapter;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.BillInfoModel;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.FollowDto;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.ListingsDto;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.WorkOrderDetailModel;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.WorkOrderImgBean;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.welberix.minglou_wisdom_cloud.widget.dialog.CommonConfirmDialog;
import com.welberix.minglou_wisdom_cloud.widget.dialog.EditRemarkDialog;
import com.welberix.minglou_wisdom_cloud.widget.dialog.EditTimeDialog;
import com.welberix.minglou_wisdom_cloud.widget.dialog.MySeeDialog;
import com.welberix.minglou_wisdom_cloud.workbench.adapter.ContractListingsInfoAdapter;
import com.welberix.minglou_wisdom_cloud.wxapi.WxShareUtils;
import com.lzy.imagepicker.bean.ImageItem;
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
 * 工单详情
 */
public class WorkOrderDetailsActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {


    /**
     * The views below are ButterKnife-bound to ids in activity_work_order_details; txtRight is the
     * title-bar action that onInit turns into the share button.
     */
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.rvWorkOrderDetailsImg)
    RecyclerView rvWorkOrderDetailsImg;
    @BindView(R.id.tvTenantName)
    TextView tvTenantName;
    @BindView(R.id.tvServiceLocation)
    TextView tvServiceLocation;
    @BindView(R.id.tvSponsor)
    TextView tvSponsor;
    @BindView(R.id.tvServiceTime)
    TextView tvServiceTime;
    @BindView(R.id.tvProcessingStaff)
    TextView tvProcessingStaff;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.tvAssign)
    TextView tvAssign;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.llClosureSave)
    LinearLayout llClosureSave;
    @BindView(R.id.tvWorkOrderStatus)
    TextView tvWorkOrderStatus;
    @BindView(R.id.rvFollowUpRecord)
    RecyclerView rvFollowUpRecord;
    @BindView(R.id.tvWorkOrderNumber)
    TextView tvWorkOrderNumber;
    @BindView(R.id.ivIsUrgent)
    ImageView ivIsUrgent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivFollowUpRecord)
    ImageView ivFollowUpRecord;
    @BindView(R.id.ivBill)
    ImageView ivBill;
    @BindView(R.id.rvListingInfo)
    RecyclerView rvListingInfo;
    @BindView(R.id.vBottom)
    View vBottom;
    @BindView(R.id.ivListingsImg)
    RoundedImageView ivListingsImg;
    @BindView(R.id.tvListingsName)
    TextView tvListingsName;
    @BindView(R.id.tvListingsLocation)
    TextView tvListingsLocation;
    @BindView(R.id.llListingsInfo)
    LinearLayout llListingsInfo;
    @BindView(R.id.tvListingsInfo)
    TextView tvListingsInfo;
    @BindView(R.id.tvWorkOrderType)
    MediumBoldTextView tvWorkOrderType;
    @BindView(R.id.rvBill)
    RecyclerView rvBill;
    @BindView(R.id.tvAddBill)
    TextView tvAddBill;
    @BindView(R.id.tvAddFollowUp)
    TextView tvAddFollowUp;
    @BindView(R.id.tvMyDealWith)
    TextView tvMyDealWith;
    @BindView(R.id.txt_right)
    TextView txtRight;

    /**
     * Work order id from the "work_order_id" intent extra, or 0 when the extra is missing; it is
     * the key for the detail and edit requests and is passed to the add screens.
     */
    private int mId;
    /**
     * setData overwrites this from the server on each load, and the button handlers overwrite it
     * with the target state just before editOperation sends it.
     */
    private int mState;
    /**
     * Handler sent with each edit: the server's handler field after a load, the current user's id
     * after a claim, or the picked user id after an assignment.
     */
    private String mHandler;
    /**
     * finishTime and closeRemark are filled by the end and close dialogs and sent by editOperation
     * only when non-empty; nothing here clears them, so a value stays set for later edits made
     * while this screen is open.
     */
    private String finishTime;
    private String closeRemark;

    /**
     * Null until the first load succeeds, which is why the share action checks it before reading
     * the id, type name and remark.
     */
    private WorkOrderDetailModel mWODModel;
    private ImgAdapter mImgAdapter;

    private ArrayList<ImageItem> mImgList = new ArrayList<>();
    //订单状态 0未领取 1处理中 2未关闭  3已完成 4已关闭 （0,1,2 是流转状态）

    private ArrayList<WorkOrderImgBean> imageUrl = new ArrayList<>();//后台给的图片集合
    private ArrayList<String> imgUrl = new ArrayList<>();//把后台图片放进去然后传给预览界面

    /**
     * followDtos and billDtos point at the lists from the last load; billDtos is read by the
     * 10-bill limit and by the bill item click handlers.
     */
    private List<FollowDto> followDtos;
    private List<BillInfoModel> billDtos;

    /**
     * Set from the listings object of the last load that had one.
     */
    private long listingId;

    /**
     * Set to true only in setOrderState for state 4 and never set back; it disables and greys the
     * add buttons and is passed to the bill adapter.
     */
    private boolean isClosure;

    /**
     * True from a confirmed claim until its edit request answers, so onNext switches the buttons
     * for a claim only, not for assign, end or close.
     */
    private boolean mClaimPending;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_work_order_details;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvHeading.setText("工单详情");
        txtRight.setText("分享");
        refreshLayout.setOnRefreshListener(this);

        txtRight.setTextColor(getResources().getColor(R.color.colorAmount));
        txtRight.setVisibility(View.VISIBLE);

        // mId must be set before initData, because initData ends with the first detail request,
        // which sends it.
        if (getIntent() != null) {
            mId = getIntent().getIntExtra("work_order_id", 0);
        }
        initData();
    }

    private void initData() {
        // Layout managers are set once here: a 3-column grid for photos and vertical lists for
        // listings, follow-ups and bills. setData later only swaps adapters, and the first detail
        // request is sent last.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvWorkOrderDetailsImg.setLayoutManager(layoutManager);
        rvListingInfo.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        rvFollowUpRecord.setLayoutManager(layoutManager1);
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        getWorkOrderDetail();
    }

    @OnClick({R.id.iv_back, R.id.llListingsInfo, R.id.tvAddFollowUp, R.id.tvAddBill, R.id.tvAssign, R.id.tvClosure, R.id.tvEnd, R.id.tvMyDealWith, R.id.txt_right})
    public void onViewClicked(View view) {
        // One Bundle is shared by all branches but is only filled by those that open another
        // screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // The share icon is decoded before the null check; when no detail has loaded yet
                // the branch exits and nothing is shared.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_wx_share);
                if (mWODModel == null) {
                    break;
                }
                // The shared link carries the work order id and the logged-in user's
                // assetManageId; the order type name and remark go along as title and description.
                WxShareUtils.shareWeb(this, 1, "https://www.share-host.example/h5/gddetails.html?id=" + mWODModel.id
                        + "&assetManageId=" + LoginUtils.getLoginModel().user.assetManageId
                        , mWODModel.orderTypeName, mWODModel.orderRemark, bitmap);
                break;
            case R.id.llListingsInfo: //点击房源信息
                break;
            case R.id.tvAddFollowUp: //添加跟进记录
                bundle.putInt("work_order_id", mId);
                startActivity(AddFollowUpActivity.class, bundle);
                break;
            case R.id.tvAddBill: //添加账单
                //判断账单条数是否已达到10条
                if (billDtos != null && billDtos.size() >= 10) {
                    // With 10 or more bills from the last load, a notice dialog with an empty
                    // action replaces the add screen. For example, 9 bills opens AddBillActivity
                    // and 10 shows the dialog. Before the first load, billDtos is null and the add
                    // screen opens.
                    new MySeeDialog(this).builder()
                            .setOnClick(new MySeeDialog.OnClickListener() {
                                @Override
                                public void onDealWith() {
                                }
                            }).show();
                } else {
                    bundle.putInt("work_order_id", mId);
                    startActivity(AddBillActivity.class, bundle);
                }
                break;
            case R.id.tvAssign: //人员指派
                // Opens the follower picker with request code 1005; the chosen user comes back
                // through onActivityResult.
                Intent intent = new Intent(this, FollowerActivity.class);
                startActivityForResult(intent, 1005);
                break;
            case R.id.tvClosure: //工单关闭
                // Closing keeps the current handler and sends state 4 with the typed reason; after
                // the reload, setOrderState hides llClosureSave and sets isClosure.
                new EditRemarkDialog(this).builder("")
                        .setTitle("关闭工单原因")
                        .setSave("确认")
                        .setHint("请输入关闭工单原因")
                        .setClickListener(new EditRemarkDialog.OnClickListener() {
                            @Override
                            public void onConfirm(View v, String msg) {
                                mState = 4;
                                closeRemark = msg;
                                editOperation();
                            }
                        }).show();

                break;
            case R.id.tvEnd: //工单结束
                // Ending sends state 3 with the time string from the dialog; the reload then hides
                // the end, assign and claim buttons.
                new EditTimeDialog(this).builder("")
                        .setClickListener(new EditTimeDialog.OnClickListener() {
                            @Override
                            public void onConfirm(View v, String msg) {
                                mState = 3;
                                finishTime = msg;
                                editOperation();
                            }
                        }).show();
                break;
            case R.id.tvMyDealWith:  //我来处理
                CommonConfirmDialog dialog = new CommonConfirmDialog(this);
                dialog.builder().setContent("您确认要跟进此工单？").setOnClick(new CommonConfirmDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        // The handler is set to the current user before the request is sent.
                        // The buttons are switched once the server accepts it, and the reload
                        // in editOperation then redraws the screen from the server's answer.
                        mHandler = LoginUtils.getInstance().getUserId();
                        mState = 1;
                        mClaimPending = true;
                        editOperation();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();

                break;
            default:
                break;
        }
    }

    // 指派/关闭/结束 编辑
    private void editOperation() {
        // The body is built from fields, not arguments, so callers must set mState and mHandler,
        // and optionally closeRemark or finishTime, before calling. For example, a claim sends
        // ids=mId, state=1 and handler set to the current user's id.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("ids", mId);
        mParams.put("state", mState);
        mParams.put("handler", mHandler);
        // Null or empty strings are left out of the body rather than sent as blanks.
        if (!TextUtils.isEmpty(closeRemark)) {
            mParams.put("closeRemark", closeRemark);
        }
        if (!TextUtils.isEmpty(finishTime)) {
            mParams.put("finishTime", finishTime);
        }
        ApiService.createUserService().editWorkOrder(mParams)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        // Only a successful claim reveals the close/end bar here; other edits rely
                        // on the reload and setOrderState to adjust the buttons.
                        if (mClaimPending) {
                            mClaimPending = false;
                            tvMyDealWith.setVisibility(View.GONE);
                            llClosureSave.setVisibility(View.VISIBLE);
                            vBottom.setVisibility(View.VISIBLE);
                        }
                        //发送工单编辑消息
                        EventBus.getDefault().post(new MessageEvent("edit_work_order"));
                        getWorkOrderDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the flag is cleared and the detail reloaded, because mState
                        // and mHandler were overwritten before the request and setData restores
                        // them from the server.
                        super.onError(e);
                        mClaimPending = false;
                        getWorkOrderDetail();
                    }
                });
    }

    //点击图片预览
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // imgUrl is built in the same order as the imageUrl list shown by the grid, so the tapped
        // position opens the preview on the same photo.
        Bundle bundle=new Bundle();
        bundle.putInt("image_position",position);
        bundle.putStringArrayList("image_items",imgUrl);
        startActivity(MyImagePreviewActivity.class,bundle);
    }

    //请求工单详情并刷新当前页面
    public void getWorkOrderDetail() {
        // The request is bound to DESTROY, so a late answer after the screen closes is dropped.
        // finishRefresh runs on both success and failure, so the pull-to-refresh spinner stops
        // either way.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("id", mId);
        ApiService.createUserService().workOrderDetail(mParams)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this, true) {
                    @Override
                    public void onNext(Object result) {
                        refreshLayout.finishRefresh();
                        // The result is turned into a string, which setData parses as the
                        // WorkOrderDetailModel JSON.
                        setData(result.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.finishRefresh();
                        super.onError(e);
                    }
                });
    }

    //请求后的数据
    public void setData(String json) {
        mWODModel = new Gson().fromJson(json, WorkOrderDetailModel.class);


        // Values the buttons set before the last edit are replaced here by what the server now
        // reports.
        mState = mWODModel.orderState;
        mHandler = mWODModel.handler;

        // This must run before the add buttons are styled, because setOrderState is where
        // isClosure becomes true for state 4.
        setOrderState(mState);
        // 添加按钮的逻辑
        tvAddFollowUp.setEnabled(!(isClosure));
        tvAddBill.setEnabled(!(isClosure));
        tvAddFollowUp.setTextColor(getResources().getColor(isClosure ? R.color.msg_color_hint_two : R.color.colorAmount));
        tvAddBill.setTextColor(getResources().getColor(isClosure ? R.color.msg_color_hint_two : R.color.colorAmount));

        tvWorkOrderType.setText(mWODModel.orderTypeName);//工单类型
        tvWorkOrderNumber.setText(mWODModel.orderNo);
        tvWorkOrderStatus.setText(mWODModel.orderStateName);

        // The urgent icon shows only when expedited is exactly the string "1".
        ivIsUrgent.setVisibility("1".equals(mWODModel.expedited) ? View.VISIBLE : View.GONE);//判断是否是加急


        // Null or empty text fields show "--"; the summary below is shown as is.
        tvTenantName.setText(TextUtils.isEmpty(mWODModel.tenantName) ? "--" : mWODModel.tenantName);
        tvServiceLocation.setText(TextUtils.isEmpty(mWODModel.serviceAddress) ? "--" : mWODModel.serviceAddress);
        tvSponsor.setText(TextUtils.isEmpty(mWODModel.initiator) ? "--" : mWODModel.initiator);
        tvServiceTime.setText(TextUtils.isEmpty(mWODModel.bookingTime) ? "--" : mWODModel.bookingTime);
        tvProcessingStaff.setText(TextUtils.isEmpty(mWODModel.handler) ? "--" : mWODModel.handler);
        tvSummary.setText(mWODModel.orderRemark);

        // imageUrl holds a JSON array of image beans, and imgUrl is rebuilt from their url fields
        // for the preview. If the string is empty or fails to parse, both lists keep what the
        // previous load left in them.
        if (!TextUtils.isEmpty(mWODModel.imageUrl)) {//图片
            try {
                imageUrl = (ArrayList<WorkOrderImgBean>) new Gson().fromJson(mWODModel.imageUrl, new TypeToken<List<WorkOrderImgBean>>() {
                }.getType());
                imgUrl.clear();
                for (WorkOrderImgBean bean : imageUrl) {
                    imgUrl.add(bean.url);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // The photo grid is shown only when at least one image bean is present.
        if (imageUrl.size() > 0) {
            rvWorkOrderDetailsImg.setVisibility(View.VISIBLE);
        } else {
            rvWorkOrderDetailsImg.setVisibility(View.GONE);
        }
        // A new adapter is made on every load, with this activity as its click listener, so taps
        // reach onItemClick.
        mImgAdapter = new ImgAdapter(WorkOrderDetailsActivity.this, imageUrl);
        rvWorkOrderDetailsImg.setAdapter(mImgAdapter);
        mImgAdapter.setOnItemClickListener(this);

        //房源信息
        if (mWODModel.projectListingsDto != null) {

            // The listings section needs both a listings object and a non-empty listings list;
            // otherwise the header and the row are both hidden.
            tvListingsInfo.setVisibility(View.VISIBLE);
            llListingsInfo.setVisibility(View.VISIBLE);
            listingId = mWODModel.projectListingsDto.listingsId;

            GlideUtil.load(this, ivListingsImg, mWODModel.projectListingsDto.buildingPhoto, R.mipmap.app_logo);
            tvListingsName.setText(mWODModel.projectListingsDto.buildingName);
            tvListingsLocation.setText(mWODModel.projectListingsDto.address);

            List<ListingsDto> listingsDtoList = mWODModel.projectListingsDto.listingsDtoList;
            if (listingsDtoList != null && listingsDtoList.size() > 0) { //判断房源信息是否为空
                ContractListingsInfoAdapter listingsInfoAdapter = new ContractListingsInfoAdapter(listingsDtoList);
                rvListingInfo.setAdapter(listingsInfoAdapter);
            } else {
                tvListingsInfo.setVisibility(View.GONE);
                llListingsInfo.setVisibility(View.GONE);
            }

        } else {
            llListingsInfo.setVisibility(View.GONE);
            tvListingsInfo.setVisibility(View.GONE);
        }

        //跟进记录
        followDtos = mWODModel.workOrderFollowDtoList;
        // Exactly one of the follow-up list and its empty-state image is visible after each load.
        if (followDtos != null && followDtos.size() > 0) {
            //显示跟进记录
            FollowUpRecordAdapter followUpRecordAdapter = new FollowUpRecordAdapter(this, followDtos);
            rvFollowUpRecord.setAdapter(followUpRecordAdapter);
            rvFollowUpRecord.setVisibility(View.VISIBLE);
            ivFollowUpRecord.setVisibility(View.GONE);
        } else {
            rvFollowUpRecord.setVisibility(View.GONE);
            ivFollowUpRecord.setVisibility(View.VISIBLE);
        }

        billDtos = mWODModel.workOrderDetailBillDtoList;
        // Bills follow the same either/or rule as follow-ups; the bill adapter also receives
        // isClosure.
        if (billDtos != null && billDtos.size() > 0) {
            rvBill.setVisibility(View.VISIBLE);
            ivBill.setVisibility(View.GONE);
            //显示账单信息
            WorkOrderDetailsBillInfoAdapter billInfoAdapter = new WorkOrderDetailsBillInfoAdapter(billDtos);
            rvBill.setAdapter(billInfoAdapter);
            billInfoAdapter.setClosure(isClosure);
            billInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle;
                    // billDtos is read at tap time; each reload replaces it together with the
                    // adapter, so position indexes the list this adapter shows.
                    BillInfoModel billInfoModel = billDtos.get(position);
                    switch (view.getId()) {
                        case R.id.llItemEdit: //点击编辑（跳转到编辑账单界面）
                            // Editing reuses AddBillActivity, passing the order id, the bill and
                            // the bill's own listings list.
                            bundle = new Bundle();
                            bundle.putInt("work_order_id", mId);
                            bundle.putSerializable("BillInfoModel", billInfoModel);
                            bundle.putSerializable("ListingsDto", billInfoModel.listingsList);
                            startActivity(AddBillActivity.class, bundle);
                            break;
                        case R.id.llItemDelete: //点击账单删除
                            new CommonConfirmDialog(WorkOrderDetailsActivity.this).builder()
                                    .setContent("是否确认删除账单")
                                    .setOnClick(new CommonConfirmDialog.OnClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Deletion runs only after confirmation and sends just
                                            // the bill's id.
                                            deleteOperation(billInfoModel.billId);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    })
                                    .show();
                            break;
                    }
                }
            });

        } else {
            rvBill.setVisibility(View.GONE);
            ivBill.setVisibility(View.VISIBLE);
        }

    }

    private void deleteOperation(long billId) {
        // Deletes one bill by id and reloads the detail on success; the bill list is not changed
        // locally.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("billId", billId);
        ApiService.createUserService().deleteBill(mParams)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(true))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        getWorkOrderDetail();
                    }
                });
    }

    /**
     * 根据工单状态刷新按钮
     *
     * @param orderState
     */
    private void setOrderState(int orderState) {
        // Values outside 0 to 4 change nothing. Apart from tvEnd in states 1 and 2, views are only
        // ever hidden here, so a button hidden after one load stays hidden after later loads while
        // this screen is open.
        if (orderState == 0) {//未处理的工单隐藏结束工单的按钮
            tvEnd.setVisibility(View.GONE);
            // State 0 gives the assign button its outline style; states 1 and 2 switch it to the
            // filled style with white text.
            tvAssign.setTextColor(getResources().getColor(R.color.colorAmount));
            tvAssign.setBackgroundResource(R.drawable.bg_button_enabled_line);
        } else if (1 == orderState
                || 2 == orderState) { //处理中的工单显示结束按钮，隐藏我来处理按钮
            tvEnd.setVisibility(View.VISIBLE);
            tvAssign.setTextColor(getResources().getColor(R.color.white));
            tvAssign.setBackgroundResource(R.drawable.bg_button_enabled_shape);
            tvMyDealWith.setVisibility(View.GONE);
        } else if (3 == orderState) {  //已完成的工单隐藏操作按钮
            tvEnd.setVisibility(View.GONE);
            tvAssign.setVisibility(View.GONE);
            tvMyDealWith.setVisibility(View.GONE);
        } else if (4 == orderState) { //已关闭的工单隐藏按钮
            isClosure = true;
            llClosureSave.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent message) {
        // A saved follow-up and a saved bill both reload the whole detail; messages with any other
        // text are ignored.
        if ("new_work_order_follow_save".equals(message.getMessage())) {
            //刷新跟进记录
            getWorkOrderDetail();
        } else if ("new_work_order_bill_save".equals(message.getMessage())) {
            //刷新账单记录
            getWorkOrderDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded registration in onInit.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the detail, and getWorkOrderDetail stops the spinner when it
        // answers.
        getWorkOrderDetail();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1006 from the follower picker counts. The picked id is read as a long
        // and turned into a string, so a missing extra sends "-1". The assignment then goes out as
        // state 1 with that handler.
        if (requestCode == 1005 && resultCode == 1006) {
            mHandler = data.getLongExtra("userId", -1) + "";
            mState = 1;
            editOperation();
        }
    }
}
