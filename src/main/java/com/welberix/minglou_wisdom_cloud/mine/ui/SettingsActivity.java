/*
 * A settings screen where the user turns message push and push sound on or off, opens the privacy
 * policy page and signs out. onInit loads the stored USER_MESSAGE and PUSH_SOUND flags into two
 * switches, and only then attaches their listeners. Each user flip calls a server endpoint. Local
 * state, meaning the stored flag and the JPush notification builder, changes only in onNext, and
 * onError moves the switch back. Signing out clears user info and restarts at the login screen in
 * a fresh task.
 */
package com.welberix.minglou_wisdom_cloud.mine.ui;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.util.SPUtils;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.login.LoginActivity;
import com.welberix.minglou_wisdom_cloud.web.BillWebActivity;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.sbNewsPush)
    SwitchButton sbNewsPush;
    @BindView(R.id.tv_push_sound)
    TextView tvPushSound;
    @BindView(R.id.sb_push_sound)
    SwitchButton sbPushSound;

    private boolean isPush;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Only a stored value of 1 turns the push switch on; any other stored value shows it off.
        int userMessage = SPUtils.getInt(this, "USER_MESSAGE");
        // Sound falls back to 1, so before any flip has been saved the sound switch shows on,
        // matching the all-defaults builder that setSoundAndVibrate installs for 1.
        int pushSound = SPUtils.getInt(this, "PUSH_SOUND", 1);//默认声音

        tvHeading.setText("设置");
        // The checked state is set before the listener is attached, so loading the saved value
        // sends no request.
        sbNewsPush.setChecked(userMessage == 1);
        sbNewsPush.toggle();
        sbNewsPush.toggle(true);
        sbNewsPush.setShadowEffect(false);
        sbNewsPush.setEnabled(true);
        sbNewsPush.setEnableEffect(true);
        // Every user flip sends a request. The stored flag is written only in onNext, so a failed
        // request leaves USER_MESSAGE as it was and moves the switch back.
        sbNewsPush.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                userMessage(isChecked);
            }
        });


        sbPushSound.setChecked(pushSound == 1);
        sbPushSound.toggle();
        sbPushSound.toggle(true);
        sbPushSound.setShadowEffect(false);
        sbPushSound.setEnabled(true);
        sbPushSound.setEnableEffect(true);
        // As with the push switch, the sound flag is saved and the notification builder replaced
        // only after the server accepts the change.
        sbPushSound.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                updateSoundFlag(isChecked);
            }
        });
    }

    /**
     * Builds the JPush default notification builder for the chosen sound state and saves
     * PUSH_SOUND as 1 or 0, the values onInit reads back. The builder applies to notifications
     * shown after this call. For example, isChecked false stores 0 and leaves vibration as the
     * only default alert.
     */
    private void setSoundAndVibrate(boolean isChecked) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(activity);
        builder.statusBarDrawable = R.mipmap.app_logo;
        SPUtils.putInt("PUSH_SOUND",isChecked?1:0);
        builder.notificationDefaults = isChecked ? -1 : Notification.DEFAULT_VIBRATE;  //开启时使用全部默认提醒，关闭时仅震动

        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    /**
     * The request body is an empty map and carries no isChecked value. isChecked only chooses the
     * toast text, the stored USER_MESSAGE value and the direction of the revert on failure.
     */
    private void userMessage(boolean isChecked) {
        HashMap<String, Object> hashMap = new HashMap<>();
        ApiService.createUserService()
                .userMessage(hashMap)
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        ToastUtils.showShortToast(SettingsActivity.this, isChecked ? "推送开启" : "推送关闭");
                        SPUtils.putInt("USER_MESSAGE", isChecked ? 1 : 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An animated setChecked reports the change when the animation ends, so
                        // the switch is moved back without the effect to send no second request.
                        sbNewsPush.setEnableEffect(false);
                        sbNewsPush.setChecked(!isChecked);
                        sbNewsPush.setEnableEffect(true);
                    }
                });
    }

    /**
     * This request sends no parameters either. On success setSoundAndVibrate saves the flag and
     * installs the builder; on failure the switch goes back without animation, as in userMessage.
     */
    private void updateSoundFlag(boolean isChecked) {
        ApiService.createUserService()
                .updateSoundFlag()
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        setSoundAndVibrate(isChecked);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sbPushSound.setEnableEffect(false);
                        sbPushSound.setChecked(!isChecked);
                        sbPushSound.setEnableEffect(true);
                    }
                });
    }

    /**
     * Receives the three clicks bound in SettingsActivity_ViewBinding and branches on the clicked
     * view's id.
     */
    @OnClick({R.id.iv_back, R.id.btSignOut,R.id.tvPrivacyPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btSignOut:
                quitLogin();
                break;
            case R.id.tvPrivacyPolicy:
                // 隐私协议
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.app-host.example/h5/privacyProtocol.html");
                bundle.putString("title", "应用隐私政策");
                startActivity(BillWebActivity.class, bundle);
                break;
        }
    }

    /**
     * Signs out on the server with the stored USER_ID and clears local user info only after the
     * server succeeds.
     */
    private void quitLogin() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.getString("USER_ID"));
        ApiService.createUserService()
                .quitUser(params)
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        LoginUtils.getInstance().clearUserInfo();
                        Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so
                        // Back from the login screen cannot return to signed-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the base handling runs, so the user stays signed in and
                        // stays on this screen.
                        super.onError(e);
                    }
                });
    }
}
