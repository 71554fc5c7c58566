/*
 * Shows one channel's details in two pages, basic information and contacts, inside a pager with
 * swiping turned off. onInit reads channel_id, builds both fragments with that id, and selects
 * page 0; the tab clicks set mPosition and call changeViewSelect. Edit and delete check that the
 * channel menu permission equals 1. Edit merges the basic fragment's model with the contact
 * fragment's list and passes it to NewChannelActivity. Delete asks for confirmation, calls the
 * API, posts "delete_channel" so the list screen reloads, and closes this screen.
 */
package com.welberix.minglou_wisdom_cloud.home.channel;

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
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.CustomViewPager;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.MainPagerAdapter;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelMessageModel;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.welberix.minglou_wisdom_cloud.widget.dialog.CommonConfirmDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 渠道信息详情
 */
public class ChannelMessageActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvBasicMessage)
    TextView tvBasicMessage;
    @BindView(R.id.tvContactPerson)
    TextView tvContactPerson;
    @BindView(R.id.vpChannelMessage)
    CustomViewPager vpChannelMessage;
    @BindView(R.id.llContactMessage)
    LinearLayout llContactMessage;
    @BindView(R.id.llContactPerson)
    LinearLayout llContactPerson;

    /**
     * Both fragments are kept as fields so editOperation can read their data.
     */
    private BasicMessageFragment messageFragment;
    private ContactPersonFragment mContactPersonFragment;
    /**
     * Index of the shown page: 0 is basic information and 1 is contacts. It drives both the tab
     * colors and the pager.
     */
    private int mPosition = 0;
    /**
     * Remains 0 if the intent carries no extras.
     */
    private int mId;
    @BindView(R.id.tvPropertyName)
    public MediumBoldTextView tvPropertyName;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_channel_message;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
    }
    @Override
    protected void onInit() {
        super.onInit();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ivBack.setImageResource(R.mipmap.icon_white_back);

        vpChannelMessage.setPagingEnabled(false);//禁用滑动效果
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent.
            mId = extras.getInt("channel_id");
        }
        // getFragment runs after mId is read, because each fragment takes the id in its
        // constructor.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), getFragment(), null);
        vpChannelMessage.setAdapter(adapter);
        // Starts on page 0, with the basic-information tab highlighted.
        changeViewSelect();
    }
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        messageFragment = new BasicMessageFragment(mId);
        mContactPersonFragment = new ContactPersonFragment(mId);
        // The list order must match mPosition: index 0 is basic information and index 1 is
        // contacts.
        list.add(0, messageFragment);
        list.add(1, mContactPersonFragment);
        return list;
    }


    @OnClick({R.id.iv_back, R.id.tvBasicMessage, R.id.tvContactPerson,R.id.tvEdit,R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tvBasicMessage://基础信息
                mPosition = 0;
                changeViewSelect();
                break;
            case R.id.tvContactPerson://联系人
                mPosition = 1;
                changeViewSelect();
                break;
            case R.id.tvDelete://删除
                // Only a permission value of 1 allows deleting. Any other value shows the
                // no-permission toast.
                if(LoginUtils.getAppMenuPermission().getChannel() == 1){
                    CommonConfirmDialog dialog = new CommonConfirmDialog(this);
                    dialog.builder()
                            .setContent("是否确人删除渠道")
                            .setOnClick(new CommonConfirmDialog.OnClickListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    // The delete request is sent only after the user confirms.
                                    deleteOperation();
                                }
                            })
                            .show();

                }else {
                    ToastUtils.showShortToast(this, "暂无权限");
                }

                break;
            case R.id.tvEdit://编辑
                if(LoginUtils.getAppMenuPermission().getChannel() == 1){
                    editOperation();
                }else {
                    ToastUtils.showShortToast(this, "暂无权限");
                }
                break;
        }
    }

    /**
     * 编辑
     */
    private void editOperation() {

        // The edit payload starts from the basic fragment's model, and its contactList is replaced
        // with the contact fragment's current list.
        ChannelMessageModel messageModel = messageFragment.getMessageModel();

        messageModel.contactList = mContactPersonFragment.getList();
        Bundle bundle = new Bundle();
        // Passed as a Serializable under "ChannelMessageModel" to NewChannelActivity.
        bundle.putSerializable("ChannelMessageModel", messageModel);
        startActivity(NewChannelActivity.class, bundle);
    }
    /**
     * 删除
     */
    private void deleteOperation() {
        Map<String, Object> params = new HashMap<>();
        // The request sends the id read from the intent, which is 0 if none was given.
        params.put("id", mId);

        ApiService.createUserService()
                .deleteChannel(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(true))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        // The event is posted before finish, so the list screen's subscriber
                        // reloads page 1.
                        EventBus.getDefault().post(new MessageEvent("delete_channel"));
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 改变页面选中状态
     */
    private void changeViewSelect() {
        // The selected tab gets colorAmount and the other the hint color. For example, mPosition 1
        // colors only the contacts tab.
        tvBasicMessage.setTextColor(CommonUtil.getColor(this, mPosition == 0 ? R.color.colorAmount : R.color.msg_color_hint_two));
        tvContactPerson.setTextColor(CommonUtil.getColor(this, mPosition == 1 ? R.color.colorAmount : R.color.msg_color_hint_two));

        // With swiping off, this call is the only way the page changes.
        vpChannelMessage.setCurrentItem(mPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInit.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
