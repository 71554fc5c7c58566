/*
 * Runs a three-step wizard for creating a contract: contract info, then customers and listings,
 * then fee terms, one fragment per page in a pager that cannot be swiped. Only the step buttons
 * move between pages. Moving forward from step one or two first saves that step on the server, and
 * the page advances only when the save succeeds. The contract id the server returns is kept in a
 * field and sent with later requests. When the activity opens with extras, it loads contract data
 * from the server to pre-fill the first two fragments. Saving the fee terms on the last step shows
 * a reminder dialog that closes the wizard.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.CustomViewPager;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.ConfigDialog;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.MainPagerAdapter;
import com.welberix.minglou_wisdom_cloud.bean.BuildingListingListModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractSaveInfoModel;
import com.welberix.minglou_wisdom_cloud.bean.NewContractInfoModel;
import com.welberix.minglou_wisdom_cloud.bean.NewContractSelectListingModel;
import com.welberix.minglou_wisdom_cloud.customer.NewTwoCustomerFragment;
import com.welberix.minglou_wisdom_cloud.home.contract.ContractListActivity;
import com.welberix.minglou_wisdom_cloud.widget.dialog.ContractReminderDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 新建合同
 */
public class NewContractActivity extends BaseActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.seek_bar)
    View seekBar;
    @BindView(R.id.iv_seek_bar)
    ImageView ivSeekBar;
    @BindView(R.id.view_progress)
    View viewProgress;
    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.tv_tab_two)
    TextView tvTabTwo;
    @BindView(R.id.tv_tab_three)
    TextView tvTabThree;
    @BindView(R.id.layout_seek_bar)
    ConstraintLayout layoutSeekBar;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    /**
     * Current step index, from 0 to 2. It selects the pager page, the highlighted tab and the
     * button states. Only the back button, its confirm dialog and the save success callbacks
     * change it.
     */
    private int mPosition;
    /**
     * Copy of the seek bar layout's constraints, cloned once in onInit. It is edited and
     * re-applied on every step change to move the indicator image.
     */
    private ConstraintSet constraintSet;
    private NewOneContractFragment mOneContractFragment;
    private NewTwoCustomerFragment twoCustomerFragment;
    private NewThreeContractFragment threeContractFragment;
    /**
     * A value of 0 means no contract id is known yet, and it is then left out of requests. It is
     * overwritten by the id the server returns after step one and after step two.
     */
    private long contractId;//合同ID
    private String tenantId; //租户id
    /**
     * A value of 1 stops the wizard from opening the contract list after the final submit.
     */
    private int intoClass;//进入标识
    /**
     * Static fields so other classes can read them without an instance. Both are filled from step
     * one's data map just before the base info is saved.
     */
    public static String startTime;
    public static String endTime;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_new_contract;
    }

    @Override
    protected void onInit() {
        // Order matters here. The constraint set must be cloned and the adapter set before
        // changeViewSelect, which reads the adapter count and applies the set. Building the
        // adapter calls getFragment, so the fragment fields are filled before queryContract's
        // callback uses them.
        tvHeading.setText("新建合同");
        constraintSet = new ConstraintSet();
        constraintSet.clone(layoutSeekBar);

        mPosition = 0;
        // With swiping disabled, the page can only change through changeViewSelect after a button
        // press or a successful save.
        customViewPager.setPagingEnabled(false);
        MainPagerAdapter mAdapter = new MainPagerAdapter(getSupportFragmentManager(), getFragment(), null);
        customViewPager.setAdapter(mAdapter);
        changeViewSelect();

        // Without extras no query is made, and contractId, tenantId and intoClass keep their
        // defaults (0, null, 0).
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            contractId = bundle.getLong("contractId");
            tenantId = bundle.getString("tenantId");
            intoClass = bundle.getInt("intoClass");
            NewContractSelectListingModel selectListingModel = (NewContractSelectListingModel) bundle.getSerializable("model");
            queryContract(selectListingModel);
        }
    }


    /**
     * @describe 获取合同 data
     */
    private void queryContract(NewContractSelectListingModel selectListingModel) {
        Map<String, Object> map = new HashMap<>();
        // When no contract id was passed, the request goes out with an empty map.
        if (contractId != 0) {
            map.put("contractId", contractId);
        }
        ApiService.createIndexService().queryContract(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object object) {
                        // The response object is turned into a string with toString and then
                        // parsed by Gson into the contract model.
                        NewContractInfoModel model = new Gson().fromJson(object.toString(), NewContractInfoModel.class);
                        mOneContractFragment.setDefaultData(model, tenantId);
                        List<NewContractSelectListingModel> selectListings;
                        // A listing passed in by the caller takes precedence and is wrapped in a
                        // one-element list. Otherwise the listings from the server's model are
                        // used.
                        if (selectListingModel != null) {
                            selectListings = new ArrayList<>();
                            selectListings.add(selectListingModel);
                            twoCustomerFragment.setSelectListing(selectListings);
                        } else {
                            selectListings = model.getSelectListingsList();
                            twoCustomerFragment.setSelectListing(selectListings);
                        }

                    }


                });
    }


    /**
     * Creates the three step fragments and keeps them in fields so the save steps can read their
     * data. They are returned in page order 0, 1, 2, matching mPosition and the tab indexes.
     */
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> mArrayList = new ArrayList<>();
        //合同信息
        mOneContractFragment = new NewOneContractFragment();
        //客户与房源
        twoCustomerFragment = NewTwoCustomerFragment.getInstance(true);
        //合同条款
        threeContractFragment = new NewThreeContractFragment();

        mArrayList.add(0, mOneContractFragment);
        mArrayList.add(1, twoCustomerFragment);
        mArrayList.add(2, threeContractFragment);
        return mArrayList;
    }


    @OnClick({R.id.iv_back, R.id.tv_previous, R.id.tv_next_step})
    public void onViewClicked(View view) {
        // The keyboard is closed before any button is handled.
        CommonUtil.closeKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_previous:
                // On the last step, going back needs confirmation, because per the dialog text
                // what was entered there is not kept. The position only changes in the confirm
                // callback.
                if (mPosition == 2) {
                    new ConfigDialog(this).builder().setTitle("提示")
                            .setContent("上一步后，当前录入信息无法保存，您确定要返回上一步？")
                            .setCancel("取消").setConfirm("确认", new ConfigDialog.ConfirmOnListener() {
                        @Override
                        public void onClick(View v) {
                            // Steps back one page but never below 0. For example, going from 1 to
                            // 0 hides the back button again.
                            mPosition = mPosition > 0 ? --mPosition : mPosition;
                            changeViewSelect();
                        }
                    }).show();
                } else {
                    mPosition = mPosition > 0 ? --mPosition : mPosition;
                    changeViewSelect();
                }
                break;
            case R.id.tv_next_step:
                if (mPosition < customViewPager.getAdapter().getCount()) {
                    if (mPosition == 0) {
                        // A null map means step one produced no data, so nothing is sent and the
                        // page stays put. The page only advances in newContractSaveBaseInfo's
                        // success callback.
                        Map<String, Object> mDataMap = mOneContractFragment.getDataMap();
                        if (mDataMap != null) {
                            startTime = mDataMap.get("startDate").toString();
                            endTime = mDataMap.get("expireDate").toString();
                            newContractSaveBaseInfo(mDataMap);
                        }
                    } else {
                        if (mPosition == 1) {
                            List<BuildingListingListModel.ListingsListBean> mSelectRoom = twoCustomerFragment.getSelectRoomId();
                            // Moving on needs at least one selected room and a contract id from
                            // step one; otherwise a toast asks the user to pick a listing.
                            if (!CommonUtil.isEmpty(mSelectRoom) && contractId != 0) {
                                List<Long> listStr = new ArrayList<>();
                                for (BuildingListingListModel.ListingsListBean listingsListBean : mSelectRoom) {
                                    // Room ids are converted to Long. For example, rooms 12 and 7
                                    // give [12, 7], which is passed on joined with a ","
                                    // separator.
                                    listStr.add(Long.valueOf(listingsListBean.getId()));
                                }
                                newContractSaveListings(CommonUtil.listLong2String(listStr, ","));
                            } else {
                                ToastUtils.showShortToast(this, "请选择房源");
                            }
                        } else {

                            Map<String, Object> mDataMap = threeContractFragment.getDataMap();
                            // A null or empty map from the fee-terms fragment sends nothing.
                            if (mDataMap != null && mDataMap.size() > 0) {
                                //调用是保存接口
                                saveFeeTerms(mDataMap);
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * @describe 保存费用条款
     */
    private void saveFeeTerms(Map<String, Object> dataMap) {
        ApiService.createIndexService().saveFeeTerms(dataMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object object) {
                        // The event is posted before the dialog opens, so listeners hear of the
                        // save even if the dialog is never confirmed.
                        EventBus.getDefault().post(new MessageEvent("saveFeeTerms"));
                        showDialogTips();
                    }
                });
    }


    //显示
    private void showDialogTips() {
        new ContractReminderDialog(this).builder().setConfirm(new ContractReminderDialog.ConfirmOnListener() {
            @Override
            public void onClick(View v) {
                // With intoClass 1 the wizard only closes. With any other value it opens the
                // contract list and then closes.
                if (intoClass != 1) {
                    startActivity(ContractListActivity.class);
                }
                finish();
            }
        }).show();
    }


    /**
     * 保存房源
     *
     * @param data
     */
    private void newContractSaveListings(String data) {
        Map<String, Object> map = new HashMap<>();
        map.put("listingsList", data);
        if (contractId != 0) {
            map.put("contractId", contractId);
        }

        // Runs the request on the schedulers from applySchedulers. The result goes through
        // handleResult, and the subscription is disposed when the activity is destroyed.
        ApiService.createIndexService().newContractSaveListings(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object object) {

                        ContractSaveInfoModel model = new Gson().fromJson(object.toString(), ContractSaveInfoModel.class);
                        EventBus.getDefault().post(new MessageEvent("saveFeeTerms"));
                        // The server's contract id replaces the field and is handed to the
                        // step-three fragment before the page changes, so fee terms are saved
                        // against it.
                        contractId = model.getContractId();
                        threeContractFragment.setListingData(contractId);
                        mPosition++;
                        changeViewSelect();

                    }
                });
    }


    /**
     * 保存一级界面
     */
    private void newContractSaveBaseInfo(Map<String, Object> map) {

        // The id is sent when one is already known, for example when the user went back to step
        // one and saves again. On the first pass it is 0 and left out.
        if (contractId != 0) {
            map.put("contractId", contractId);
        }

        ApiService.createIndexService().newContractSaveBaseInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object object) {
                        ContractSaveInfoModel model = new Gson().fromJson(object.toString(), ContractSaveInfoModel.class);
                        EventBus.getDefault().post(new MessageEvent("saveFeeTerms"));
                        // Stored so that the listings save in step two can send it. Step two
                        // refuses to proceed while it is 0.
                        contractId = model.getContractId();
                        mPosition++;
                        changeViewSelect();
                    }
                });
    }


    /**
     * 改变view
     */
    private void changeViewSelect() {
        tvPrevious.setVisibility(mPosition == 0 ? View.GONE : View.VISIBLE);
        // With three pages the last index is 2, so the next button reads "提交" on step 2 and "下一步"
        // on steps 0 and 1.
        tvNextStep.setText(mPosition == customViewPager.getAdapter().getCount() - 1 ? "提交" : "下一步");
        tvTabOne.setSelected(mPosition == 0);
        tvTabTwo.setSelected(mPosition == 1);
        tvTabThree.setSelected(mPosition == 2);

        // On the last step the left constraint is cleared and the indicator is pinned to the
        // parent's right edge. On the other steps it is centered under the current tab.
        if (mPosition == 2) {
            constraintSet.clear(R.id.iv_seek_bar, ConstraintSet.LEFT);
            constraintSet.connect(R.id.iv_seek_bar, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            constraintSet.applyTo(layoutSeekBar);
        } else {
            View centerView = mPosition == 0 ? tvTabOne : mPosition == 1 ? tvTabTwo : tvTabThree;

            // centerHorizontally sets both horizontal sides to the tab. This replaces the
            // right-edge anchoring left by step 2 when the user steps back.
            constraintSet.centerHorizontally(R.id.iv_seek_bar, centerView.getId());
            constraintSet.applyTo(layoutSeekBar);
        }

        // The pager page is switched last, after the buttons, tabs and indicator are updated.
        customViewPager.setCurrentItem(mPosition);
    }
}
