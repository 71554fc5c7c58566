/*
 * Renders one row of the channel list. The constructor inflates the item layout through
 * BaseViewHolder, and bindTo runs for each position the adapter shows. Holders are reused across
 * positions, so each view whose visibility depends on data is given a value in every case.
 */
package com.welberix.minglou_wisdom_cloud.home.channel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelManagementBean;

public class ChannelManagementViewHolder extends BaseViewHolder<ChannelManagementBean> {
    @BindView(R.id.vPlaceholder)
    View vPlaceholder;
    @BindView(R.id.tvRealEstateName)
    MediumBoldTextView tvRealEstateName;
    @BindView(R.id.tvChannelType)
    TextView tvChannelType;
    @BindView(R.id.tvIntroduceClient)
    TextView tvIntroduceClient;
    @BindView(R.id.tvClientNum)
    TextView tvClientNum;
    @BindView(R.id.tvClinchNum)
    TextView tvClinchNum;
    @BindView(R.id.tvTakeTime)
    TextView tvTakeTime;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.tvRemarkTime)
    TextView tvRemarkTime;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    @BindView(R.id.vRemarkPlaceholder)
    View vRemarkPlaceholder;


    public ChannelManagementViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_channel_management_rv);
        // Keeps the context passed in for this holder's later use.
        mContext = context;
    }

    @Override
    public void bindTo(int position, ChannelManagementBean data, RecyclerAdapter adapter) {
        // Only the first row shows the top spacer. Later rows hide it, so a reused first-row
        // holder does not carry the gap down the list.
        vPlaceholder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvRealEstateName.setText(data.channelName);
        tvChannelType.setText(data.channelTypeName);
        tvClientNum.setText(data.introduceNumber);
        tvClinchNum.setText(data.clinchNumber);
        // A null or empty lead time is shown as "--". updateTime gets the same treatment on the
        // next line.
        tvTakeTime.setText(TextUtils.isEmpty(data.newestLeadTime) ? "--" : data.newestLeadTime);
        tvUpdateTime.setText(TextUtils.isEmpty(data.updateTime) ? "--" : data.updateTime);
        // An empty or null remark hides the whole remark block together with its spacer.
        // remarkTime is shown only when a remark exists and is not checked for emptiness.
        if (TextUtils.isEmpty(data.remark)) {
            llRemark.setVisibility(View.GONE);
            tvRemark.setVisibility(View.GONE);
            vRemarkPlaceholder.setVisibility(View.GONE);
        } else {
            // Every part of the block is made visible again because a reused holder may have
            // hidden it for an earlier row.
            llRemark.setVisibility(View.VISIBLE);
            tvRemarkTime.setText(data.remarkTime);
            tvRemark.setVisibility(View.VISIBLE);
            vRemarkPlaceholder.setVisibility(View.VISIBLE);
            tvRemark.setText(data.remark);
        }
    }
}
