/*
 * Fills one follow-up record row: follower, status, times, notes, customer, contact, communication
 * type and deal rate as text, with "--" for empty values. The status string picks a colour
 * resource by name, which tints the status label and, when there is no photo, the letter avatar. A
 * photo URL switches the row to a loaded image in place of the letter avatar.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.FollowUpRecordModel;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class CustomerFollowUpViewHolder extends BaseViewHolder<FollowUpRecordModel> {

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ivAvatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.tv_follower_avatar)
    TextView tvFollowerAvatar;
    @BindView(R.id.tv_follower_name)
    TextView tvFollowerName;
    @BindView(R.id.tv_follower_time)
    TextView tvFollowerTime;
    @BindView(R.id.tv_follower_status)
    TextView tvFollowerStatus;
    @BindView(R.id.tv_follower_content)
    TextView tvFollowerContent;
    @BindView(R.id.tv_follower_customer_name)
    TextView tvFollowerCustomerName;
    @BindView(R.id.tv_follower_customer_contact_person)
    TextView tvFollowerCustomerContactPerson;
    @BindView(R.id.tv_follower_customer_communication)
    TextView tvFollowerCustomerCommunication;
    @BindView(R.id.tv_follower_customer_probability_deal)
    TextView tvFollowerCustomerProbabilityDeal;
    @BindView(R.id.tv_follower_customer_follow_next_time)
    CustomTextView tvFollowerCustomerFollowNextTime;
    @BindView(R.id.tv_follower_customer_follow_time)
    CustomTextView tvFollowerCustomerFollowTime;

    public CustomerFollowUpViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_customer_follow_up);
    }

    @Override
    public void bindTo(int position, FollowUpRecordModel followUpRecordModel, RecyclerAdapter adapter) {
        viewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The letter avatar shows the follower's first character, or "-" when the follower is
        // empty; for example "abc" gives "a".
        tvFollowerAvatar.setText(TextUtils.isEmpty(followUpRecordModel.getFollower()) ? "-"
                : followUpRecordModel.getFollower().substring(0, 1));
        tvFollowerName.setText(getEmptyString(followUpRecordModel.getFollower()));
        tvFollowerStatus.setText(getEmptyString(followUpRecordModel.getStatusName()));
        tvFollowerTime.setText(getEmptyString(followUpRecordModel.getCreateTime()));
        tvFollowerContent.setText(getEmptyString(followUpRecordModel.getFollowExplain()));
        tvFollowerCustomerName.setText(getEmptyString(followUpRecordModel.getGuestName()));
        tvFollowerCustomerContactPerson.setText(getEmptyString(followUpRecordModel.getLinkman()));
        tvFollowerCustomerCommunication.setText(
                getEmptyString(followUpRecordModel.getCommunicateTypeName()));
        tvFollowerCustomerProbabilityDeal.setText(
                getEmptyString(followUpRecordModel.getClinchRate() + "%"));
        tvFollowerCustomerFollowNextTime.setText(
                getEmptyString(followUpRecordModel.getNextFollowTime()));
        //根据跟进状态设置文本背景色
        GradientDrawable drawable =
                (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.bg_real_estate_shape).mutate();
        // The drawable was mutated above, so this colour stays on this row and is not shared with
        // other views using bg_real_estate_shape.
        int color = CommonUtil.getColor(mContext, getDrawableByName(followUpRecordModel.getStatus()));
        drawable.setColor(color);
        tvFollowerStatus.setBackground(drawable);
        tvFollowerCustomerFollowTime.setText(getEmptyString(followUpRecordModel.getFollowTime()));
        //根据图片是否为空设置头像显示
        if (!TextUtils.isEmpty(followUpRecordModel.photo)) {
            // With a photo the letter avatar is hidden and the image is loaded with
            // icon_default_avatar passed to GlideUtil.load.
            tvFollowerAvatar.setVisibility(View.GONE);
            rivAvatar.setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, rivAvatar, followUpRecordModel.photo, R.mipmap.icon_default_avatar);
        } else {
            // Without a photo the letter avatar gets the same status colour as the status label,
            // on its own mutated copy of bg_avatar.
            GradientDrawable avatarDrawable =
                    (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.bg_avatar).mutate();
            int avatarColor = CommonUtil.getColor(mContext,
                    getDrawableByName(followUpRecordModel.getStatus()));
            avatarDrawable.setColor(avatarColor);
            tvFollowerAvatar.setBackground(avatarDrawable);
            // Both branches set both views' visibility, so the row ends in one state whatever it
            // showed before.
            tvFollowerAvatar.setVisibility(View.VISIBLE);
            rivAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the colour resource name from the status, e.g. status "abc" looks up color_room_abc;
     * getIdentifier returns 0 when no colour has that name.
     */
    private int getDrawableByName(String name) {
        return mContext.getResources().getIdentifier("color_room_" + name, "color", mContext.getPackageName());
    }

    /**
     * null and "" both become "--".
     */
    private String getEmptyString(String string) {
        return TextUtils.isEmpty(string) ? "--" : string;
    }
}
