/*
 * Drives a four-step customer form in which each step is its own fragment inside a pager with
 * swiping turned off, so the previous and next buttons are the only way to move between steps.
 * mPosition is the single step index, and changeViewSelect turns it into button states, tab
 * highlight, indicator position and the visible page. Moving forward collects each fragment's
 * input into the shared mMap: step one creates it, and later steps extend or replace it. The last
 * step sends it to the add endpoint, or to the edit endpoint when a guestId came in the intent
 * extras. A guestId also triggers a detail query whose result pre-fills all four fragments.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.MainPagerAdapter;
import com.welberix.minglou_wisdom_cloud.bean.BuildingListingListModel;
import com.welberix.minglou_wisdom_cloud.bean.CustomerModel;
import com.welberix.minglou_wisdom_cloud.bean.NewContractSelectListingModel;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelMessageModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功    能：新建客户Activity
 */
public class NewCustomerActivity extends BaseActivity {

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
    @BindView(R.id.tv_tab_four)
    TextView tvTabFour;
    @BindView(R.id.layout_seek_bar)
    ConstraintLayout layoutSeekBar;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    //第一部分碎片
    private NewOneCustomerFragment oneCustomerFragment;
    //第二部分碎片
    private NewTwoCustomerFragment twoCustomerFragment;
    //第三部分碎片
    private NewThreeCustomerFragment threeCustomerFragment;
    //第四部分碎片
    private NewFourCustomerFragment fourCustomerFragment;
    //位置
    private int mPosition;

    /**
     * Request body built up across the steps. It stays null until step one returns a map. Step two
     * adds "idStr", step three may swap in the map it returns, and step four's result is what gets
     * submitted.
     */
    private Map<String, Object> mMap;
    /**
     * Copy of the seek-bar layout's constraints. It is cloned once in onInit and then edited in
     * place on every step change to move the indicator image.
     */
    private ConstraintSet constraintSet;
    private boolean isEdit;//是否是编辑
    /**
     * Decides add versus edit at submit time. When non-empty it is also sent as "id" and triggers
     * the detail query in onInit.
     */
    private String guestId;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_new_customer;
    }


    @Override
    protected void onInit() {
        // Cloned before changeViewSelect first runs, so the indicator edits start from the
        // layout's own constraints rather than an empty set.
        constraintSet = new ConstraintSet();
        constraintSet.clone(layoutSeekBar);
        mPosition = 0;
        // With swiping off, a step can only be left through onViewClicked, where each fragment's
        // data is checked before advancing.
        customViewPager.setPagingEnabled(false);
        // getFragment fills the four fragment fields here, and the extras block below calls into
        // those fields, so this line must come first.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), getFragment(), null);
        customViewPager.setAdapter(adapter);
        // Shows step 0: previous button hidden, tab one selected, indicator under tab one.
        changeViewSelect();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isEdit = bundle.getBoolean("isEdit");
            guestId = bundle.getString("guestId");
            // A single listing passed as "model" is wrapped in a one-element list so step two
            // starts with it preselected.
            NewContractSelectListingModel twoListing = (NewContractSelectListingModel) bundle.getSerializable("model");
            ChannelMessageModel message = (ChannelMessageModel) bundle.getSerializable("ChannelMessageModel");
            oneCustomerFragment.setIsEdit(isEdit);
            if (message != null) {
                oneCustomerFragment.setChannel(message);
            }
            if (twoListing != null) {
                List<NewContractSelectListingModel> model = new ArrayList<>();
                model.add(twoListing);
                twoCustomerFragment.setSelectListing(model);
            }

            // The detail query is asynchronous, so the fragments are filled only when the response
            // arrives, possibly after the empty form is already visible.
            if (!TextUtils.isEmpty(guestId)) {
                queryAppGuestDetailById(guestId);
            }
        }

        // The heading follows isEdit, while the submit path follows guestId, so the two flags are
        // read independently.
        tvHeading.setText(isEdit ? "编辑客户" : "新建客户");
    }

    /**
     * 根据guestId查询 某条客户信息
     */
    private void queryAppGuestDetailById(String guestId) {
        // The request carries only the guestId.
        Map<String, Object> map = new HashMap<>();
        map.put("guestId", guestId);
        // Bound to DESTROY so the subscription ends with the activity and the callbacks below do
        // not touch fragments after that.
        ApiService.createIndexService()
                .queryAppGuestDetailByIdForAndroid(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .compose(this.<Object>handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        // The result's toString() text is parsed by Gson into CustomerModel. Steps
                        // one and two are always filled; steps three and four only when their
                        // sections are non-null.
                        CustomerModel entity = new Gson().fromJson(object.toString(), CustomerModel.class);
                        oneCustomerFragment.setOldCustomerInfo(entity);
                        twoCustomerFragment.setSelectCustomerListing(entity.getListingsInfo());
                        if (entity.getGuestDetailGuest() != null) {
                            threeCustomerFragment.setOldCustomerInfo(entity.getGuestDetailGuest());
                        }

                        if (entity.getCurrent() != null) {
                            fourCustomerFragment.setOldCustomerInfo(entity.getCurrent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Creates new fragment instances and overwrites the four fields. List index 0 to 3 is the step
     * number used by mPosition and changeViewSelect. It is called once, from onInit, and the
     * fields must remain the instances held by the adapter.
     */
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> listFragment = new ArrayList<>();
        oneCustomerFragment = new NewOneCustomerFragment();
        twoCustomerFragment = NewTwoCustomerFragment.getInstance(false);
        threeCustomerFragment = new NewThreeCustomerFragment();
        fourCustomerFragment = new NewFourCustomerFragment();
        listFragment.add(0, oneCustomerFragment);
        listFragment.add(1, twoCustomerFragment);
        listFragment.add(2, threeCustomerFragment);
        listFragment.add(3, fourCustomerFragment);
        return listFragment;
    }

    @OnClick({R.id.iv_back, R.id.tv_previous, R.id.tv_next_step})
    public void onViewClicked(View view) {
        // The keyboard is closed before any button action, including back.
        CommonUtil.closeKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_previous:
                // Previous never goes below step 0, but the view state is refreshed either way.
                if (mPosition > 0) {
                    mPosition--;
                }
                changeViewSelect();
                break;
            case R.id.tv_next_step:
                if (mPosition < customViewPager.getAdapter().getCount()) {
                    if (mPosition == 0) {
                        // Step one returns null to block advancing, for example when its input is
                        // incomplete. A non-null map becomes the new mMap and the form moves to
                        // step two.
                        mMap = oneCustomerFragment.getDataMap();
                        if (mMap != null) {
                            mPosition++;
                            changeViewSelect();
                        }
                    } else if (mPosition == 1) {
                        // Step two reads the selected listings and converts each id with
                        // Long.valueOf. The ids are joined by listLong2String with a comma
                        // separator and stored under "idStr". With no selection, "idStr" is not
                        // set and the step still advances.
                        List<BuildingListingListModel.ListingsListBean> list = twoCustomerFragment.getSelectRoomId();
                        if (mMap != null) {
                            if (!CommonUtil.isEmpty(list)) {
                                List<Long> idList = new ArrayList<>();
                                for (BuildingListingListModel.ListingsListBean bean : list) {
                                    idList.add(Long.valueOf(bean.getId()));
                                }
                                String idData = CommonUtil.listLong2String(idList, ",");
                                if (!TextUtils.isEmpty(idData)) {
                                    mMap.put("idStr", idData);
                                }
                            }
                            mPosition++;
                            changeViewSelect();
                        }
                    } else if (mPosition == 2) {
                        // Step three receives the current mMap and returns the map to keep. A null
                        // return keeps the user on step three.
                        Map<String, Object> map = threeCustomerFragment.getDataMap(mMap);
                        if (map != null) {
                            mMap = map;
                            mPosition++;
                            changeViewSelect();
                        }
                    } else {
                        // The final step, whose button reads 保存, merges step four's data. With a
                        // non-empty guestId the map gets "id" and goes to editGuest; otherwise it
                        // goes to addGuest.
                        mMap = fourCustomerFragment.getDataMap(mMap);
                        if (!TextUtils.isEmpty(guestId)) {
                            mMap.put("id", guestId);
                            editGuest(mMap);
                        } else {
                            //提交数据
                            addGuest(mMap);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Submits a new customer. On success it posts "guestCreate" so EventBus subscribers can
     * refresh, then closes. On error the screen stays open with mMap kept, so saving can be
     * retried.
     */
    private void addGuest(Map<String, Object> map) {
        ApiService.createIndexService()
                .addGuest(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .compose(this.<Object>handleResult(true))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        EventBus.getDefault().post(new MessageEvent("guestCreate"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as addGuest but for the edit endpoint. It posts the same "guestCreate" event, so
     * subscribers treat edits and creations alike.
     */
    private void editGuest(Map<String, Object> map) {
        ApiService.createIndexService()
                .editGuest(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .compose(this.<Object>handleResult(true))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        EventBus.getDefault().post(new MessageEvent("guestCreate"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * The one place that maps mPosition to the UI, so every change to mPosition must be followed
     * by a call here.
     */
    private void changeViewSelect() {
        tvPrevious.setVisibility(mPosition == 0 ? View.GONE : View.VISIBLE);
        // On the adapter's last page the next button becomes the save button.
        tvNextStep.setText(mPosition == customViewPager.getAdapter().getCount() - 1 ? "保存" : "下一步");
        tvTabOne.setSelected(mPosition == 0);
        tvTabTwo.setSelected(mPosition == 1);
        tvTabThree.setSelected(mPosition == 2);
        tvTabFour.setSelected(mPosition == 3 ? true : false);
        // On step four the indicator's left constraint is cleared and its right edge is pinned to
        // the parent's right edge. Steps 0 to 2 instead centre it horizontally on their tab, which
        // reconnects both sides after coming back from step four.
        if (mPosition == 3) {
            constraintSet.clear(R.id.iv_seek_bar, ConstraintSet.LEFT);
            constraintSet.connect(R.id.iv_seek_bar, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            constraintSet.applyTo(layoutSeekBar);
        } else {
            View view;
            if (mPosition == 0) {
                view = tvTabOne;
            } else if (mPosition == 1) {
                view = tvTabTwo;
            } else {
                view = tvTabThree;
            }
            constraintSet.centerHorizontally(R.id.iv_seek_bar, view.getId());
            constraintSet.applyTo(layoutSeekBar);
        }
        // The page switch comes after the header update, so the tabs and buttons already match the
        // page being shown.
        customViewPager.setCurrentItem(mPosition);
    }

}
