/*
 * Shows one contact of a customer and opens the full contacts screen when the look-more label is
 * tapped. bindTo remembers the contact's refer id and fills each field, using a dash for empty
 * values. The click handler passes that id to ContactsPersonActivity in a Bundle, so the id from
 * the most recent bind is the one sent.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.CustomerContactModel;

public class CustomerInfo3ViewHolder extends BaseViewHolder<CustomerContactModel> {
    @BindView(R.id.tv_look_more_contacts)
    TextView tvLookMoreContacts;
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
    /**
     * Refer id from the last bound item. It stays 0 if the label is tapped before any bind.
     */
    private long mCustomerId;

    public CustomerInfo3ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_customer_info_3);
    }

    @Override
    public void bindTo(int position, CustomerContactModel item, RecyclerAdapter adapter) {
        // Stored so the click handler can read it later without access to the item.
        mCustomerId = item.getReferId();
        tvName.setText(getEmptyString(item.getName()));
        tvPhone.setText(getEmptyString(item.getPhone()));
        tvPost.setText(getEmptyString(item.getPosition()));
        tvCompanyName.setText(getEmptyString(item.getCompany()));
        tvEmail.setText(getEmptyString(item.getEmail()));
        tvAddress.setText(getEmptyString(item.getMailingAddress()));
    }

    private String getEmptyString(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    @OnClick(R.id.tv_look_more_contacts)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Sends the stored id under the key customerId.
        bundle.putLong("customerId", mCustomerId);
        startActivity(ContactsPersonActivity.class, bundle);
    }
}
