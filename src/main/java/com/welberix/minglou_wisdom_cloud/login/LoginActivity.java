/*
 * Runs the login screen in one of two modes chosen by isLoginMethod: password login, or requesting
 * an SMS code. onInit restores the last saved phone number, attaches focus and text listeners,
 * then applies the password mask and the current mode. Every edit and mode switch goes back
 * through setLoginShow, which enables or disables the button. A press first needs the agreement
 * flag set; it then either sends a code and opens VerificationCodeActivity, or runs a password
 * login. A successful password login stores the session, saves the phone, opens MainActivity and
 * posts a "login" event, and the activity closes itself whenever that event arrives.
 */
package com.welberix.minglou_wisdom_cloud.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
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
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.SPUtils;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.LoginModel;
import com.welberix.minglou_wisdom_cloud.main.MainActivity;
import com.welberix.minglou_wisdom_cloud.web.BillWebActivity;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.tv_login_title_tips)
    TextView tvLoginTitleTips;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.iv_agree)
    ImageView ivGgreeIcon;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_look_password)
    ImageView ivLookPassword;
    @BindView(R.id.tv_login_change)
    TextView tvLoginChange;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.layout_password)
    LinearLayout layoutPassword;
    @BindView(R.id.layout_toolbar)
    LinearLayout layoutToolbar;

    /**
     * Starts false, so neither login path runs until the user taps the agreement icon. Only the
     * iv_agree click flips it.
     */
    public boolean isAgreePrivacy = false;

    /**
     * Mirrors the phone field's focus; the phone watcher reads it so the clear icon shows only
     * while that field is being edited.
     */
    public boolean mHasFocus;
    /**
     * Starts false (password mode). Both iv_back and tv_login_change flip it, and setLoginMethod
     * must follow each flip to bring the views in line.
     */
    public boolean isLoginMethod; // 登录方式：false 密码登录 true 验证码登录
    /**
     * Starts false, so the password is masked until the eye icon is tapped.
     */
    private boolean isLookPassword;
    /**
     * Number saved under "PHONE" after a successful password login; it is used only to prefill the
     * field.
     */
    private String mPhone;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInit() {
        // Registration lasts until onDestroy unregisters; EventBus delivers MessageEvent posts to
        // onEventMainThread while registered.
        EventBus.getDefault().register(this);
        mPhone = SPUtils.getString(LoginActivity.this, "PHONE");
        etPhone.setText(mPhone);
        // Moves the cursor to the end of the restored number so typing continues after it.
        etPhone.setSelection(etPhone.getText().length());
        ivBack.setImageResource(R.mipmap.icon_login_back);
        layoutToolbar.setBackgroundResource(R.color.transparent);
        // The field has no focus yet, so the clear icon starts hidden even when a number was
        // restored.
        setClearIconVisible(false);
        ivGgreeIcon.setImageResource(!isAgreePrivacy ? R.mipmap.icon_check_nomal : R.mipmap.icon_check_pass);
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHasFocus = hasFocus;
                setClearIconVisible(mHasFocus && etPhone.getText().length() > 0);
            }
        });
        etPhone.addTextChangedListener(mTextChangedListener);
        // Applies the initial mask, then the mode. setLoginMethod ends in setLoginShow, so a
        // restored phone with an empty password leaves the button disabled in password mode.
        setPasswordChange();
        setLoginMethod();
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Password edits re-check the button state, just as phone edits do.
                setLoginShow();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes characters from 0x4E00 to 0x9FFF (the CJK Unified Ideographs block),
                // e.g. "a中b" becomes "ab". Each delete changes the Editable, so the watchers run
                // again on the shorter text.
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= 0x4E00 && c <= 0x9FFF) {
                            s.delete(i, i+1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Watcher on the phone field. It updates the clear icon only while the field has focus, and it
     * re-checks the button on every change.
     */
    private TextWatcher mTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mHasFocus) {
                setClearIconVisible(s.length() > 0);
            }
            setLoginShow();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 登录方式 true 验证码 false 密码
     */
    private void setLoginMethod() {
        // In code mode the password row is hidden and the button reads "发送验证码"; in password mode
        // the row returns and the button reads "登录".
        layoutPassword.setVisibility(isLoginMethod ? View.GONE : View.VISIBLE);
        tvLoginTitle.setText(isLoginMethod ? "验证码登录" : "密码登录");
        tvLoginTitleTips.setText(isLoginMethod ? "请输入手机号获取验证码" : "请输入手机号密码登录");
        tvLoginChange.setText(isLoginMethod ? "密码登录" : "验证码登录");
        btLogin.setText(isLoginMethod ? "发送验证码" : "登录");
        // The back arrow shows only in code mode, and tapping it flips back to password mode.
        ivBack.setVisibility(isLoginMethod ? View.VISIBLE : View.GONE);
        // Runs last because the button's enable rule depends on the mode just set.
        setLoginShow();
    }

    /**
     * 设置清除按钮 是否显示
     */
    private void setClearIconVisible(Boolean show) {
        ivClearPhone.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_clear_phone, R.id.iv_agree, R.id.iv_look_password, R.id.tv_login_change,
            R.id.iv_back, R.id.bt_login, R.id.tv_register_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // The phone is trimmed but the password is not, so spaces count as part of the
                // password.
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString();
                // Checks run in order: agreement, then mode, then an empty password. For example,
                // after agreeing in password mode with no password, only the "请输入密码" toast
                // appears.
                if (!isAgreePrivacy) {
                    ToastUtils.showShortToast(this,"请阅读并勾选协议");
                } else if (isLoginMethod) {
                    sendSmsCode(phone);
                }else if (!TextUtils.isEmpty(password)) {
                    loginPassword(phone, password);
                }else {
                    ToastUtils.showShortToast(this,"请输入密码");
                }
                break;
            case R.id.iv_clear_phone:
                // Clearing the text fires the phone watcher, which hides the icon and disables the
                // button.
                etPhone.setText("");
                break;
            case R.id.iv_agree:
                isAgreePrivacy = !isAgreePrivacy;
                ivGgreeIcon.setImageResource(!isAgreePrivacy ? R.mipmap.icon_check_nomal : R.mipmap.icon_check_pass);
                break;
            case R.id.iv_back:
                isLoginMethod = !isLoginMethod;
                setLoginMethod();
                break;
            case R.id.iv_look_password:
                isLookPassword = !isLookPassword;
                setPasswordChange();
                break;
            case R.id.tv_login_change:
                isLoginMethod = !isLoginMethod;
                setLoginMethod();
                break;
            case R.id.tv_register_privacy:
                // Opens BillWebActivity with the page address and title passed as "url" and
                // "title" extras.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.app-vendor.example/h5/privacyProtocol.html");
                bundle.putString("title", "示例应用隐私政策");
                startActivity(BillWebActivity.class,bundle);
                break;
        }
    }

    /**
     * 密码登录
     * @param phone
     * @param password
     */
    private void loginPassword(String phone, String password) {
        // The server receives the value returned by CommonUtil.passwordHandling, not the typed
        // text.
        String passwordHandling = CommonUtil.passwordHandling(password);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", passwordHandling);
        // bindUntilEvent(DESTROY) stops the result from reaching this observer once the activity
        // is destroyed.
        ApiService.createUserService().login(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).compose(handleResult(false)).subscribe(new DialogObserver<Object>(this){
            @Override
            public void onNext(Object o) {
                // Parses the result's string form as JSON into a LoginModel and hands it to
                // LoginUtils.
                LoginUtils.setLoginInfo(new Gson().fromJson(o.toString(), LoginModel.class));
                // Saving only after success means onInit prefills a number that has logged in
                // before.
                SPUtils.putString("PHONE", phone);
                LoginActivity.this.startActivity(MainActivity.class);
                // Every registered LoginActivity, this one included, finishes on receiving this
                // event.
                EventBus.getDefault().post(new MessageEvent("login"));
                LoginActivity.this.finish();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 设置登录按钮是否可点击
     */
    private void setLoginShow() {
        // Code mode needs only a phone; password mode needs both fields non-empty. For example,
        // phone filled and password empty gives enabled in code mode and disabled in password
        // mode.
        btLogin.setEnabled(isLoginMethod ? !TextUtils.isEmpty(etPhone.getText().toString()) : (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString())));
    }

    /**
     * 密码显示隐藏
     */
    private void setPasswordChange() {
        ivLookPassword.setImageResource(isLookPassword ?  R.mipmap.icon_password_show: R.mipmap.icon_password_hide);
        // HideReturnsTransformationMethod shows the password as plain text, and
        // PasswordTransformationMethod masks it.
        etPassword.setTransformationMethod(isLookPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Moves the cursor back to the end after the display method changes.
        etPassword.setSelection(etPassword.getText().toString().length());
    }


    /**
     * 获取验证码
     */
    private void sendSmsCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        //3是登录
        map.put("templateId", "3");
        map.put("phone", phone);
        // handleResult(true) here differs from the false passed for password login.
        ApiService.createUserService().sendMessage(map)
                .compose(applySchedulers())
                .compose(handleResult(true))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object result) {
                        // Passes the phone to VerificationCodeActivity under "phone". This
                        // activity stays open, and a later "login" event closes it.
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        LoginActivity.this.startActivity(VerificationCodeActivity.class,bundle);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Any other message text is ignored.
        if ("login".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInit, so no events reach this instance after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
