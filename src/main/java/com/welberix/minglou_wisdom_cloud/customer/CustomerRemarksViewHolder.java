/*
 * Shows one remark entry in a recycler list: an avatar, the operator's name, the operation time
 * and the remark text, plus delete and edit icons. bindTo fills the views from a
 * RemarksInformationModel each time the row is reused. Clicks on the icons are passed to the base
 * holder's bindOtherListener.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.RemarksInformationModel;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class CustomerRemarksViewHolder extends BaseViewHolder<RemarksInformationModel> {

    @BindView(R.id.tv_avatar)
    TextView tvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ivAvatar)
    RoundedImageView rivAvatar;

    public CustomerRemarksViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_customer_remark);
    }

    @Override
    public void bindTo(int position, RemarksInformationModel t, RecyclerAdapter adapter) {
        // The text avatar is the operator's first character, so "Zhang" gives "Z", or "-" when no
        // operator is set. It is set even when a photo will cover it.
        tvAvatar.setText(TextUtils.isEmpty(t.getOperator()) ? "-" : t.getOperator().substring(0, 1));
        if (!TextUtils.isEmpty(t.getPhoto())) {
            // Both branches set both views, because reused rows would otherwise keep the last
            // entry's visibility. INVISIBLE keeps the text avatar's space, while GONE removes the
            // image view entirely.
            tvAvatar.setVisibility(View.INVISIBLE);
            rivAvatar.setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, rivAvatar, t.getPhoto(), R.mipmap.icon_default_avatar);
        } else {
            tvAvatar.setVisibility(View.VISIBLE);
            rivAvatar.setVisibility(View.GONE);
        }
        tvName.setText(getEmptyString(t.getOperator()));
        tvTime.setText(getEmptyString(t.getOperationTime()));
        tvContent.setText(getEmptyString(t.getContent()));
    }

    /**
     * Null or empty text shows as "--".
     */
    private String getEmptyString(String str) {
        return TextUtils.isEmpty(str) ? "--" : str;
    }

    @OnClick({R.id.iv_del, R.id.iv_edit})
    public void onViewClicked(View view) {
        bindOtherListener(view);
    }
}
