/*
 * Shows one customer's details as two tabs, basic information and follow-up records, in a pager
 * whose swiping is turned off, so the page changes only through mPosition and changeViewSelect.
 * The customer id and starting tab come from the launching intent. They are passed on to the pager
 * adapter and to the screens opened from the toolbar buttons. Button handlers check the stored
 * menu permissions before opening the contract, follow-up or edit screens. The contract path first
 * asks the server to add the customer as an owner, then opens the new contract screen with the
 * returned id. EventBus messages about follow-ups switch the screen to the records tab.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welberix.minglou_wisdom_cloud.main.NewContractActivity;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.layout_toolbar)
    LinearLayout layoutToolbar;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_basic_information)
    TextView tvBasicInformation;
    @BindView(R.id.tv_follow_up_record)
    TextView tvFollowUpRecord;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Read from the "guestId" extra; it stays null if the intent has no extras.
     */
    private String guestId;
    /**
     * The selected tab: 0 is basic information and 1 is follow-up records, matching the list order
     * built in getFragment.
     */
    private int mPosition;
    /**
     * Kept so the add-follow-up button can read the customer's current status from the first tab.
     */
    private BasicInformationFragment basicInformationFragment;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_details;
    }

    @Override
    protected void onInit() {
        // The isRegistered check keeps a repeated onInit from registering twice; onDestroy undoes
        // the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        tvHeading.setText("客户详情");
        tvHeading.setTextColor(CommonUtil.getColor(this, R.color.white));
        ivBack.setImageResource(R.mipmap.icon_white_back);
        layoutToolbar.setBackgroundResource(R.color.transparent);

        // With swiping off, the visible page changes only through setCurrentItem in
        // changeViewSelect, which keeps the tab colors and the page in step.
        customViewPager.setPagingEnabled(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            guestId = bundle.getString("guestId");
            mPosition = bundle.getInt("Position");
        }

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getFragment(), null, guestId);
        customViewPager.setAdapter(mainPagerAdapter);
        // Applies the starting tab from the intent, so a "Position" extra of 1 opens straight on
        // the follow-up records.
        changeViewSelect();
        setIsNeed(false);
    }

    /**
     * 获取Fragment
     */
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> list = new ArrayList<>();
        basicInformationFragment = new BasicInformationFragment();
        FollowUpRecordFragment followUpRecordFragment = new FollowUpRecordFragment();

        // The indexes must stay 0 and 1 because mPosition is used directly as the pager item.
        list.add(0, basicInformationFragment);
        list.add(1, followUpRecordFragment);
        return list;
    }

    @OnClick({R.id.tv_basic_information, R.id.tv_follow_up_record, R.id.iv_back,
            R.id.iv_add_contract, R.id.iv_add_follow_up, R.id.tv_remark, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_basic_information:
                mPosition = 0;
                changeViewSelect();
                break;
            case R.id.tv_follow_up_record:
                mPosition = 1;
                changeViewSelect();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_contract:
                // A menu flag of exactly 1 grants the action; any other value shows the
                // no-permission toast.
                if (LoginUtils.getAppMenuPermission().getContract() == 1)
                    addOwner();
                else
                    ToastUtils.showShortToast(this, "暂无权限");
                break;
            case R.id.iv_add_follow_up:
                if (LoginUtils.getAppMenuPermission().getFollowRecord() == 1) {
                    Bundle bundle = new Bundle();
                    // Relies on getFragment having run in onInit, so the field is already set.
                    String guestStatus = basicInformationFragment.getGuestStatus();
                    bundle.putString("guestId", guestId);
                    bundle.putString("guestStatus", guestStatus);
                    startActivity(AddFollowUpRecordActivity.class, bundle);
                } else
                    ToastUtils.showShortToast(this, "暂无权限");
                break;
            case R.id.tv_remark:
                // Remarks have no permission check, and remarkType 4 is passed on as is.
                Bundle bundle = new Bundle();
                bundle.putString("referId", guestId);
                bundle.putInt("remarkType", 4);
                startActivity(CustomerRemarksActivity.class, bundle);
                break;
            case R.id.tv_edit:
                if (LoginUtils.getAppMenuPermission().getGuest() == 1) {
                    // Reuses the bundle variable declared in the tv_remark case, which stays in
                    // scope across the switch; reordering or removing that declaration breaks this
                    // case.
                    bundle = new Bundle();
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("guestId", guestId);
                    startActivity(NewCustomerActivity.class, bundle);
                } else
                    ToastUtils.showShortToast(this, "暂无权限");
                break;
        }
    }

    private void addOwner() {
        Map<String, Object> map = new HashMap<>();
        map.put("guestId", guestId);
        // The name sent is whatever the header shows, as set through setCustomerName.
        map.put("name", tvCustomerName.getText().toString());
        map.put("type", 1);
        // The chain is bound until DESTROY, so a response arriving after the screen is destroyed
        // does not open a new screen.
        ApiService.createIndexService().addOwner(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Normalizes the returned id through BigDecimal: a result of 123.0 becomes
                        // "123", and 1.5E3 becomes "1500", because toPlainString avoids the
                        // exponent form.
                        String tenantId = new BigDecimal(o.toString()).stripTrailingZeros().toPlainString();
                        Bundle bundle = new Bundle();
                        bundle.putString("tenantId", tenantId);
                        bundle.putInt("intoClass", 1);
                        startActivity(NewContractActivity.class, bundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void changeViewSelect() {
        // The selected tab's text takes the highlight color and the other tab takes the hint
        // color; only the values 0 and 1 highlight a tab.
        tvBasicInformation.setTextColor(CommonUtil.getColor(this, mPosition == 0 ?
                R.color.colorAmount : R.color.msg_color_hint_two));
        tvFollowUpRecord.setTextColor(CommonUtil.getColor(this, mPosition == 1 ?
                R.color.colorAmount : R.color.msg_color_hint_two));
        customViewPager.setCurrentItem(mPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Either message switches to the follow-up tab; the MAIN thread mode lets this method
        // touch views directly.
        if ("add_follow".equals(messageEvent.getMessage())
                || "msg_to_follow".equals(messageEvent.getMessage())) {
            mPosition = 1;
            changeViewSelect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the header name, which addOwner later reads back as the name it sends to the server.
     */
    public void setCustomerName(String name) {
        tvCustomerName.setText(name);
    }
}
