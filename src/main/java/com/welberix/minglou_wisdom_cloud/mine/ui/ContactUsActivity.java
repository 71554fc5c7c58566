/*
 * Shows contact details that are fetched once from onInit. getContact calls the user service,
 * parses the reply into ContactBean and fills the phone, WeChat, email and WeChat image views. The
 * phone number is also kept in mPhone, which onViewClicked uses to open the dialer. Until a reply
 * with a phone number arrives, tapping the number does nothing.
 */
package com.welberix.minglou_wisdom_cloud.mine.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.mine.bean.ContactBean;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

/**
 * 联系我们：电话、微信、微信二维码、邮箱，点击电话打开拨号
 */
public class ContactUsActivity extends BaseActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_we_chat)
    TextView tvWeChat;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.iv_we_chat_image)
    ImageView ivWeChatImage;

    /**
     * The raw server value, kept separately because the view shows "--" when it is empty. It is
     * null until a reply arrives.
     */
    private String mPhone;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void onInit() {
        super.onInit();
        tvHeading.setText("联系我们");
        getContact();
    }

    private void getContact() {
        // The request is sent with an empty parameter map.
        ApiService.createUserService().feedbackContact(new HashMap<String, Object>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // The result is turned back into text with toString and parsed by Gson.
                        // The null check covers a parse that yields no object.
                        ContactBean bean = new Gson().fromJson(o.toString(), ContactBean.class);
                        if (bean != null) {
                            mPhone = bean.phone;
                            // A null or empty value is displayed as "--" in each of the three text
                            // views.
                            tvPhone.setText(TextUtils.isEmpty(bean.phone) ? "--" : bean.phone);
                            tvWeChat.setText(TextUtils.isEmpty(bean.weChat) ? "--" : bean.weChat);
                            tvEmail.setText(TextUtils.isEmpty(bean.email) ? "--" : bean.email);
                            GlideUtil.load(ContactUsActivity.this, ivWeChatImage, bean.weChatImage, R.mipmap.img_contact_us_bottom);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                if (!TextUtils.isEmpty(mPhone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
                    startActivity(intent);
                }
                break;
        }
    }
}
