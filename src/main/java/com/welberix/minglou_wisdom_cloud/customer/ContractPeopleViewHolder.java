/*
 * Shows one contact record in six text views, and puts "--" in place of any null or empty field so
 * no line is left blank.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ChannelContactModel;

public class ContractPeopleViewHolder extends BaseViewHolder<ChannelContactModel> {

    /**
     * Placeholder that getEmptyString returns for any null or empty value.
     */
    final private static String DEFAULT_STR = "--";

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    public ContractPeopleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_customer_contract);
    }

    @Override
    public void bindTo(int position, ChannelContactModel item, RecyclerAdapter adapter) {
        tvName.setText(getEmptyString(item.getName()));
        tvPhone.setText(getEmptyString(item.getPhone()));
        tvPost.setText(getEmptyString(item.getPosition()));
        tvCompanyName.setText(getEmptyString(item.getCompany()));
        tvEmail.setText(getEmptyString(item.getEmail()));
        tvAddress.setText(getEmptyString(item.getMailingAddress()));
    }

    /**
     * Returns str unchanged when it has at least one character, else DEFAULT_STR. For example,
     * null and "" both become "--", while "Sales" stays "Sales".
     */
    private String getEmptyString(String str) {
        if (TextUtils.isEmpty(str)) {
            return DEFAULT_STR;
        }
        return str;
    }
}
