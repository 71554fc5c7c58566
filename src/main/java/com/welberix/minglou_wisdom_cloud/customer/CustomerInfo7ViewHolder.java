/*
 * Shows one channel record in the customer detail list: the channel party, contact, contact phone
 * and report time, each replaced by "--" when empty. When a phone number exists, tapping it opens
 * the dialer with that number filled in. When there is no number, the click listener is removed,
 * so a reused row cannot dial a number from a record it showed earlier.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.ChannelInformationModel;

/**
 * 客户详情-渠道信息
 **/
public class CustomerInfo7ViewHolder extends BaseViewHolder<ChannelInformationModel> {

    @BindView(R.id.tv_channel_party)
    TextView tvChannelParty;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;

    public CustomerInfo7ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_customer_info_7);
    }

    @Override
    public void bindTo(int position, final ChannelInformationModel value, RecyclerAdapter adapter) {
        tvChannelParty.setText(getEmptyString(value.getChannelName()));
        tvContact.setText(getEmptyString(value.getChannelLinkmanName()));
        tvContactPhone.setText(getEmptyString(value.getPhone()));
        // The listener is set or cleared on every bind because holders are reused across records.
        if (!TextUtils.isEmpty(value.getPhone())){
            tvContactPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(value.getPhone());
                }
            });
        } else {
            tvContactPhone.setOnClickListener(null);
        }
        tvReportTime.setText(getEmptyString(value.getReportTime()));
    }


    /**
     * ACTION_DIAL opens the dialer without placing the call; a number such as 12345 becomes the
     * URI tel:12345.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        mContext.startActivity(intent);
    }

    /**
     * Returns "--" for null or empty text, so every shown field has something visible.
     */
    private String getEmptyString(String source) {
        return TextUtils.isEmpty(source) ? "--" : source;
    }


}
