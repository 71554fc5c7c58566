/*
 * Runs a two-step wizard that creates or edits a work-order bill. onInit reads the intent, puts
 * the two pages into a pager with swiping turned off, and changeViewSelect redraws the buttons,
 * tab highlights and indicator for the current mPosition. On the first page the next button stores
 * the form map in oneMap. On the second page it adds the selected listing ids to that map and
 * hands it to saveBill, which posts it and closes the screen on success. The click handler must
 * change mPosition before it calls changeViewSelect, because that field alone decides what is
 * shown.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.CustomViewPager;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.MainPagerAdapter;
import com.welberix.minglou_wisdom_cloud.bean.BuildingListingListModel;
import com.welberix.minglou_wisdom_cloud.customer.NewTwoCustomerFragment;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.BillInfoModel;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.ListingsDto;
import com.welberix.minglou_wisdom_cloud.widget.AndroidBug5497Workaround;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddBillActivity extends BaseActivity {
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
    @BindView(R.id.tv_tab_four)
    TextView tvTabFour;
    @BindView(R.id.layout_seek_bar)
    ConstraintLayout layoutSeekBar;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;
    @BindView(R.id.tvPrevious)
    TextView tvPrevious;
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;
    /**
     * Index of the visible page: 0 for the bill form and 1 for the listing picker; after onInit
     * only onViewClicked changes it.
     */
    private int mPosition;
    /**
     * Copy of the indicator layout's constraints; changeViewSelect edits this copy and applies it
     * back each time.
     */
    private ConstraintSet constraintSet;
    private MainPagerAdapter mainPagerAdapter;
    private NewBillFragment mNewBillFragment;
    private NewTwoCustomerFragment mNewTwoCustomerFragment;
    /**
     * Becomes true only when a BillInfoModel arrives in the intent; it picks the heading and makes
     * saveBill send the bill id.
     */
    private boolean isEdit = false;
    /**
     * Work order id from the intent, 0 when the extra is absent; saveBill sends it as workOrderId.
     */
    private int mId;
    private BillInfoModel mBillInfoModel;
    private ListingsDto listingsDto;
    /**
     * Form values from the first page, kept so the second page can add the listing ids to the same
     * map before saving.
     */
    private Map<String, Object> oneMap;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_bill;
    }

    @Override
    protected void onInit() {
        super.onInit();
        AndroidBug5497Workaround.assistActivity(this);
        if (null != getIntent()) {
            mId = getIntent().getIntExtra("work_order_id", 0);
            // Both extras are optional: a bill model means an existing bill is being edited, and a
            // listing preselects the second page.
            mBillInfoModel = (BillInfoModel) getIntent().getSerializableExtra("BillInfoModel");
            listingsDto = (ListingsDto) getIntent().getSerializableExtra("ListingsDto");
            if (null != mBillInfoModel) {
                isEdit = true;
            }
        }
        tvHeading.setText(isEdit ? "编辑账单" : "添加账单");
        constraintSet = new ConstraintSet();
        // Cloning copies the current constraints of layoutSeekBar, so it needs the bound view.
        constraintSet.clone(layoutSeekBar);
        mPosition = 0;
        // Swiping is turned off so pages change only through the buttons, which check the input
        // before moving on.
        customViewPager.setPagingEnabled(false);
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getFragment(), null);
        customViewPager.setAdapter(mainPagerAdapter);
        changeViewSelect();
    }

    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> arrayList = new ArrayList<>();
        // The list order fixes the page indices that mPosition uses: index 0 is the bill form and
        // index 1 the listing picker.
        mNewBillFragment = new NewBillFragment(mBillInfoModel);
        mNewTwoCustomerFragment = NewTwoCustomerFragment.getInstance(true);//second page
        // When a listing is passed in, the picker starts with that listing selected and locked
        // against changes.
        if (null != listingsDto) {
            mNewTwoCustomerFragment.setSelectChannelListing(listingsDto);
            mNewTwoCustomerFragment.setNotEditable(true);
        }
        arrayList.add(0, mNewBillFragment);
        arrayList.add(1, mNewTwoCustomerFragment);
        return arrayList;
    }

    private void changeViewSelect() {
        tvPrevious.setText(mPosition == 0 ? "取消" : "上一步");
        // With two pages, count minus one is 1, so the second page shows the save label and the
        // first shows the next label.
        tvNextStep.setText(mPosition == customViewPager.getAdapter().getCount() - 1 ? "保存" : "下一步");
        tvTabOne.setSelected(mPosition == 0);
        tvTabFour.setSelected(mPosition == 1);
        // On the second page the indicator drops its left anchor and sticks to the parent's right
        // edge. Otherwise it is centered under the first tab, which resets both horizontal anchors
        // when going back.
        if (mPosition == 1) {
            constraintSet.clear(R.id.iv_seek_bar, ConstraintSet.LEFT);
            constraintSet.connect(R.id.iv_seek_bar, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        } else {
            constraintSet.centerHorizontally(R.id.iv_seek_bar, tvTabOne.getId());
        }
        constraintSet.applyTo(layoutSeekBar);
        customViewPager.setCurrentItem(mPosition);
    }

    @OnClick({R.id.iv_back, R.id.tvPrevious, R.id.tvNextStep})
    public void onViewClicked(View view) {
        CommonUtil.closeKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvPrevious:
                // On the first page this button acts as cancel and closes the screen.
                if (mPosition > 0) {
                    --mPosition;
                } else if (mPosition == 0) {
                    finish();
                }
                changeViewSelect();
                break;
            case R.id.tvNextStep:
                // Always true for pages 0 and 1, so both branches below are reachable.
                if (mPosition < customViewPager.getAdapter().getCount()) {
                    if (mPosition == 0) {
                        // The page advances only when the first fragment returns a map; a null
                        // result keeps the user on the form.
                        oneMap = mNewBillFragment.getDataMap();
                        if (null != oneMap) {
                            mPosition++;
                            changeViewSelect();
                        }
                        break;
                    } else {
                        List<BuildingListingListModel.ListingsListBean> selectRoomId = mNewTwoCustomerFragment.getSelectRoomId();
                        // When oneMap is null the click does nothing and shows no message.
                        if (null != oneMap) {
                            if (!CommonUtil.isEmpty(selectRoomId)) {
                                List<Long> listings = new ArrayList<>();
                                // Example: selected listings with ids 12 and 15 give the list [12,
                                // 15], which is joined with commas into "12,15".
                                for (BuildingListingListModel.ListingsListBean listingsListBean : selectRoomId) {
                                    listings.add(Long.valueOf(listingsListBean.getId()));
                                }
                                String listingIds = CommonUtil.listLong2String(listings, ",");
                                if (!TextUtils.isEmpty(listingIds)) {
                                    oneMap.put("listingsIds", listingIds);
                                    saveBill(oneMap);
                                    // Leaving here once the save has started skips the toast
                                    // below, which appears only when no listing ids could be
                                    // built.
                                    break;
                                }
                            }
                            ToastUtils.showShortToast(this, "请选择房源");
                        }
                    }
                }
                break;
        }
    }

    private void saveBill(Map<String, Object> objectMap) {
        // Both keys go into the first page's map itself, so oneMap carries them afterward too.
        objectMap.put("workOrderId", mId);
        if (isEdit)
            objectMap.put("billId", mBillInfoModel.billId);
        ApiService.createUserService().addBill(objectMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(true))
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        // Posts the bill-save message on the event bus so subscribers can react,
                        // then closes the screen.
                        EventBus.getDefault().post(new MessageEvent("new_work_order_bill_save"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


}
