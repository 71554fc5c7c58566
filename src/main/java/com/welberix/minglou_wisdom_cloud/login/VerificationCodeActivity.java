/*
 * Completes an SMS-code login for the phone number passed in the intent extras. The code input
 * view drives the login button: typing disables it, and a completed code logs in at once. A
 * countdown widget doubles as the resend button. Clicks are dispatched in onViewClicked, where the
 * button path also requires the privacy checkbox. A successful login stores the account data and
 * the phone, opens the main screen, broadcasts a "login" event and closes this screen.
 */
package com.welberix.minglou_wisdom_cloud.login;

import android.os.Bundle;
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
import com.welberix.common.util.SPUtils;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.TimeCountDown;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.LoginModel;
import com.welberix.minglou_wisdom_cloud.main.MainActivity;
import com.welberix.minglou_wisdom_cloud.web.BillWebActivity;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.welberix.minglou_wisdom_cloud.widget.VerificationCodeInputView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证码
 */
public class VerificationCodeActivity extends BaseActivity {

    @BindView(R.id.layout_toolbar)
    LinearLayout layoutToolbar;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.tv_code_tips)
    TextView tvCodeTips;
    @BindView(R.id.vciv_code)
    VerificationCodeInputView vcivCode;
    @BindView(R.id.tv_again_send)
    TimeCountDown mTimeCountDown;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.iv_agree)
    ImageView ivGgreeIcon;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    //电话信息
    private String mPhone;
    /**
     * Starts unchecked whenever the activity is created. It gates only the login-button path, not
     * the automatic login in onComplete.
     */
    private boolean isAgreePrivacy = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_verification_code;
    }

    @Override
    protected void onInit() {
        ivBack.setImageResource(R.mipmap.icon_login_back);
        layoutToolbar.setBackgroundResource(R.color.transparent);
        Bundle extras = getIntent().getExtras();
        // Without extras mPhone stays null, and that null is sent as the phone by both loginCode
        // and sendSmsCode.
        if (extras != null) {
            mPhone = extras.getString("phone");
            tvCodeTips.setText("验证码已发送至手机 " + mPhone);
        }
        vcivCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput() {
                // The button is disabled while the code is incomplete. onComplete re-enables it
                // and submits straight away, without the isAgreePrivacy check.
                btLogin.setEnabled(false);
            }

            @Override
            public void onComplete(String code) {
                btLogin.setEnabled(true);
                loginCode(code);
            }
        });

        ivGgreeIcon.setImageResource(isAgreePrivacy ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
        // When a countdown starts, resend is greyed out and disabled. When it finishes, the resend
        // label, color and enabled state are restored.
        mTimeCountDown.setOnTimerCountDownListener(new TimeCountDown.OnTimerCountDownListener() {
            @Override
            public void onCountDownError() {

            }

            @Override
            public void onCountDownLoading(int l) {

            }

            @Override
            public void onCountDownStart() {
                mTimeCountDown.setTextColor(getResources().getColor(R.color.msg_color_hint_two));
                mTimeCountDown.setEnabled(false);
            }

            @Override
            public void onCountDownFinish() {
                mTimeCountDown.setTextColor(getResources().getColor(R.color.colorAmount));
                mTimeCountDown.setText(getResources().getString(R.string.sms_code));
                mTimeCountDown.setEnabled(true);
            }
        });
        // Starts the timer on entry, which is the same call sendSmsCode makes after a successful
        // resend.
        mTimeCountDown.initTimer();
    }

    @OnClick({R.id.tv_again_send, R.id.iv_back, R.id.bt_login, R.id.iv_agree, R.id.tv_register_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_again_send:
                //再次发送验证码
                mTimeCountDown.setEnabled(false);
                sendSmsCode(mPhone);
                break;
            case R.id.bt_login:
                //登录
                String msg = null;
                if (!isAgreePrivacy) {
                    msg = "请阅读并勾选协议";
                    ToastUtils.showShortToast(this, msg);
                } else {
                    String code = vcivCode.getCode();
                    // Requires a non-empty code of at least 4 characters. For example, "123" shows
                    // the error toast and "1234" is submitted.
                    boolean b = !TextUtils.isEmpty(code) && code.length() >= 4;
                    if (b) {
                        loginCode(code);
                    } else {
                        ToastUtils.showShortToast(this, "请输入正确的验证码");
                    }
                }
                break;
            case R.id.iv_back:
                //返回按钮
                finish();
                break;
            case R.id.iv_agree:
                // Flips the consent flag and updates the checkbox icon to match.
                isAgreePrivacy = !isAgreePrivacy;
                ivGgreeIcon.setImageResource(isAgreePrivacy ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
                break;
            case R.id.tv_register_privacy:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.vendor.example/h5/privacyProtocol.html");
                bundle.putString("title", "示例云隐私政策");
                startActivity(BillWebActivity.class, bundle);
                break;
        }
    }

    /**
     * Sends the code and phone to the phone-code login endpoint. The subscription is bound to
     * DESTROY, so it is dropped if the activity is destroyed before a response arrives.
     */
    private void loginCode(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("verificationCode", code);
        params.put("phone", mPhone);
        ApiService.createUserService()
                .loginPhoneCode(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Relies on o.toString() producing JSON text that Gson can map onto
                        // LoginModel.
                        LoginUtils.setLoginInfo(new Gson().fromJson(o.toString() , LoginModel.class));
                        //保留登录的电话
                        SPUtils.putString("PHONE", mPhone);
                        startActivity(MainActivity.class);
                        // The event is posted before finish so other subscribers learn of the
                        // login while this screen is still closing.
                        EventBus.getDefault().post(new MessageEvent("login"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Guarded because the field is set to null here, and the view binding's unbind also nulls
        // it.
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;
        }
        super.onDestroy();

    }

    /**
     * Requests a new SMS code with template id "3". Success restarts the countdown, and failure
     * re-enables the resend view that onViewClicked disabled.
     */
    private void sendSmsCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("templateId", "3");
        params.put("phone", phone);
        ApiService.createUserService()
                .sendMessage(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(true))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        mTimeCountDown.initTimer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mTimeCountDown.setEnabled(true);
                        super.onError(e);
                    }
                });
    }
}
