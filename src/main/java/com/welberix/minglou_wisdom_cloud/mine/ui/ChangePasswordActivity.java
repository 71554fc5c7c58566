/*
 * Lets the user change their password. onViewClicked reads the three fields and checks them in
 * order. Only when every check passes does it call updatePassword, which processes each value,
 * sends the map to the user service and closes the screen on success. The view fields and both
 * click routes are set up by ChangePasswordActivity_ViewBinding.
 */
package com.welberix.minglou_wisdom_cloud.mine.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onInit() {
        super.onInit();
        tvHeading.setText("修改密码");
    }

    @OnClick({R.id.iv_back, R.id.bt_confirm})
    public void onViewClicked(View view) {
        // The keyboard is closed for both buttons, before the branch on the view id.
        CommonUtil.closeKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_confirm:
                // Values are trimmed, so input made only of spaces counts as empty and outer
                // spaces never reach the request.
                String oldPassword = etOldPassword.getText().toString().trim();
                String newPassword = etNewPassword.getText().toString().trim();
                String confirmPassword = etConfirmPassword.getText().toString().trim();
                // Checks run top to bottom and only the first failure is shown. For example, old
                // filled and new empty toasts the new-password message whatever the confirm field
                // holds.
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtils.showShortToast(this, "请输入原密码");
                } else if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.showShortToast(this, "请输入新密码");
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showShortToast(this, "请再次输入新密码");
                } else if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.showShortToast(this, "两次输入的新密码不一致");
                } else {
                    // confirmPassword equals newPassword at this point but is still sent as its
                    // own field.
                    updatePassword(oldPassword, newPassword, confirmPassword);
                }
                break;
        }
    }

    /**
     * 密码与登录一样经 CommonUtil.passwordHandling 处理后发送
     */
    private void updatePassword(String oldPassword, String newPassword, String confirmPassword) {
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword", CommonUtil.passwordHandling(oldPassword));
        map.put("newPassword", CommonUtil.passwordHandling(newPassword));
        map.put("confirmPassword", CommonUtil.passwordHandling(confirmPassword));
        // bindUntilEvent(DESTROY) stops delivery once the activity is destroyed, so the callbacks
        // never touch a finished screen.
        ApiService.createUserService().updatePassword(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<String>(this) {
                    @Override
                    public void onNext(String s) {
                        // On success a toast is shown and finish returns to the previous screen.
                        // On failure the screen stays open with the inputs kept.
                        ToastUtils.showShortToast(ChangePasswordActivity.this, "密码修改成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
