/*
 * Collects a new customer contact from a form and saves it through the addLinkman endpoint. Saving
 * requires a non-blank name. The request carries the name, a fixed linkmanType of 1, the phone,
 * and only those optional fields that are non-empty. On success it returns result code 200 to the
 * caller and closes.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * 功    能：新建客户联系人
 */
public class NewCustomerContactActivity extends BaseActivity {


    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_post)
    EditText etPost;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_new_customer_contact;
    }


    @Override
    protected void onInit() {
        // The heading is fixed; this screen only creates contacts.
        tvHeading.setText("新建客户联系人");
    }


    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        CommonUtil.closeKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Values are trimmed, so a name of only spaces counts as empty.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // A missing name shows a toast and returns without any request. The phone is not
                // checked and may be sent empty.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast(this, "请填写姓名");
                    return;

                }
                addLinkman(name, phone);
                break;
        }
    }

    /**
     * 添加联系人
     */
    private void addLinkman(String name, String phone) {

        // The optional fields are read only at submit time.
        String post = etPost.getText().toString().trim();
        String companyName = etCompanyName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String address = etAddress.getText().toString().trim();

        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        // Every contact created here uses linkmanType 1.
        map.put("linkmanType", 1);
        map.put("phone", phone);
        // Empty optional fields are left out of the map entirely rather than sent as empty
        // strings.
        if (!TextUtils.isEmpty(post)) {
            map.put("position", post);
        }
        if (!TextUtils.isEmpty(companyName)) {
            map.put("company", companyName);
        }
        if (!TextUtils.isEmpty(email)) {
            map.put("email", email);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("mailingAddress", address);

        }
        // Bound to DESTROY so the callbacks do not run after the activity is destroyed.
        ApiService.createIndexService()
                .addLinkman(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .compose(this.<Object>handleResult(true))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        // 200 is a custom code, not Activity.RESULT_OK, so callers must compare
                        // against 200 to detect a saved contact.
                        setResult(200);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
