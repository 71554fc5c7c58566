/*
 * Lets the logged-in user change their avatar and pushes profile changes to the server. On start
 * it fills the name field and avatar from the cached login model and keeps the avatar URL in
 * mPath. Tapping the avatar row opens a photo picker. The chosen file is uploaded as multipart
 * form data, and the returned URL replaces mPath. save then sends mPath and the current name
 * together and posts a "save_user_info" event on success. The back row finishes the activity, and
 * the password row opens ChangePasswordActivity.
 */
package com.welberix.minglou_wisdom_cloud.mine.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.LoginModel;
import com.welberix.minglou_wisdom_cloud.bean.UploadPicModel;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectPhotoDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class EditProfileActivity extends BaseActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.rivAvatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.llAvatar)
    LinearLayout llAvatar;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.llChangePassword)
    LinearLayout llChangePassword;

    /**
     * Created anew on each avatar tap. onActivityResult forwards picker results to it, so it must
     * exist before a result arrives.
     */
    private SelectPhotoDialog mSelectPhotoDialog;
    /**
     * Avatar URL that every save sends. It starts as the stored user photo and is replaced by each
     * uploaded image's URL, so saving the name keeps the current avatar.
     */
    private String mPath;
    private LoginModel mLoginModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void onInit() {
        super.onInit();
        tvHeading.setText(getString(R.string.edit_profile));
        LoginUtils.getInstance();
        // When the login model or its user is null, the field keeps its layout text, no avatar is
        // loaded, and mPath stays null.
        mLoginModel = LoginUtils.getLoginModel();
        if (mLoginModel != null && mLoginModel.user != null) {
            etName.setText(mLoginModel.user.nickName);
            mPath = mLoginModel.user.photo;
            GlideUtil.load(this, rivAvatar, mPath, R.mipmap.icon_default_avatar);
        }
        // The loaded nickname is shown but cannot be typed into while the field is disabled.
        etName.setEnabled(false);

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean result = false;
                // Only the search IME action is consumed by returning true; other actions return
                // false and get default handling. An empty name is not saved.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    result = true;
                    String name = etName.getText().toString();
                    if (!TextUtils.isEmpty(name)) {
                        save(mPath, name);
                    }
                }
                return result;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.llAvatar, R.id.llChangePassword})
    public void onViewClicked(View view) {
        // Runs before every branch, so the keyboard is closed before the dialog opens, the screen
        // closes or the next screen starts.
        CommonUtil.closeKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llAvatar:
                mSelectPhotoDialog = new SelectPhotoDialog(this).builder().setGenderListener(new SelectPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadSimpleFile(file);
                    }
                });
                mSelectPhotoDialog.show();
                break;
            case R.id.llChangePassword:
                startActivity(ChangePasswordActivity.class);
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadSimpleFile(File path) {
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The whole file is sent as one form part named "file" under its own file name. The parts
        // list is taken from the built body because the service takes parts plus an empty params
        // map.
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), path);
        builder.addFormDataPart("file", path.getName(), file);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//防止内存泄露
                .compose(applySchedulers()).subscribe(new DialogObserver<ResultModel<UploadPicModel>>(this, true) {
            @Override
            public void onNext(ResultModel<UploadPicModel> resultModel) {
                // Only the response code string "10000" leads to an update. The returned URL
                // becomes mPath and is shown in the avatar, then saved with the current name text.
                // Any other code only toasts the server message and leaves mPath unchanged.
                if ("10000".equals(resultModel.code)) {
                    mPath = resultModel.data.url;
                    GlideUtil.load(EditProfileActivity.this, rivAvatar, mPath, R.mipmap.icon_default_avatar);
                    String name = etName.getText().toString();
                    save(mPath, name);
                } else {
                    ToastUtils.showShortToast(EditProfileActivity.this, resultModel.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Avatar, name and an empty email go in one map. After handleResult(true) unwraps the reply,
     * the "save_user_info" MessageEvent is posted so subscribers elsewhere can react. The activity
     * itself does not reload.
     */
    private void save(String path, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("avatar", path);
        params.put("name", name);
        params.put("email", "");
        ApiService.createUserService().updateUserInfo(params).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).compose(handleResult(true)).subscribe(new CommonObserver<String>(this) {
            @Override
            public void onNext(String s) {
                EventBus.getDefault().post(new MessageEvent("save_user_info"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If no avatar dialog was ever created, the field is null and the call throws. The catch
        // prints that instead of crashing.
        try {
            mSelectPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 核实授权权限返回结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only on request code 200 with at least two results. The toast appears only when
        // both of the first two are denied, so grant plus deny shows nothing.
        if (requestCode == 200 && grantResults != null && grantResults.length >= 2) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                    && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShortToast(EditProfileActivity.this, getString(R.string.no_promissions));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
