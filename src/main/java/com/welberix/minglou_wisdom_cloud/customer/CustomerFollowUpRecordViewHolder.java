/*
 * Fills one row of a customer follow-up list from a FollowUpRecordModel. bindTo writes each text
 * field and uses "--" for empty values. When the record has reminders, it builds the content text
 * with colored @mentions through list2String. It tints the status badge and the initial-letter
 * avatar with a color resource looked up by the record's status. A non-empty photo is shown as a
 * rounded image loaded with a default avatar. Otherwise the first letter of the follower's name is
 * shown on the tinted background. The helpers use the holder's mContext.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.FollowUpRecordModel;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CustomerFollowUpRecordViewHolder extends BaseViewHolder<FollowUpRecordModel> {

    @BindView(R.id.tv_follower_time)
    TextView tvFollowerTime;
    @BindView(R.id.tv_follower_avatar)
    TextView tvFollowerAvatar;
    @BindView(R.id.tv_follower_name)
    TextView tvFollowerName;
    @BindView(R.id.tv_follower_status)
    TextView tvFollowerStatus;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_follower_content)
    TextView tvFollowerContent;
    @BindView(R.id.tv_follower_customer_contact_person)
    TextView tvFollowerCustomerContactPerson;
    @BindView(R.id.tv_follower_customer_communication)
    TextView tvFollowerCustomerCommunication;
    @BindView(R.id.tv_follower_customer_probability_deal)
    TextView tvFollowerCustomerProbabilityDeal;
    @BindView(R.id.tv_follower_customer_follow_next_time)
    TextView tvFollowerCustomerFollowNextTime;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ivAvatar)
    RoundedImageView rivAvatar;

    public CustomerFollowUpRecordViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_customer_follow_up_record);
    }

    @Override
    public void bindTo(int position, FollowUpRecordModel followUpRecordBean, RecyclerAdapter baseAdapter) {
        // Only the first row shows the divider line.
        viewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvFollowerTime.setText(followUpRecordBean.getFollowTime());
        // Shows the first character of the follower's name, or "-" when it is empty, unlike the
        // "--" that getEmptyString uses.
        tvFollowerAvatar.setText(TextUtils.isEmpty(followUpRecordBean.getFollower()) ? "-"
                : followUpRecordBean.getFollower().substring(0, 1));
        tvFollowerName.setText(getEmptyString(followUpRecordBean.getFollower()));
        tvFollowerStatus.setText(getEmptyString(followUpRecordBean.getStatusName()));
        tvCreateTime.setText(getEmptyString(followUpRecordBean.getCreateTime()));
        // Mentions are built only for a non-empty reminder list, and the link movement method is
        // set together with that spanned text.
        if (!CommonUtil.isEmpty(followUpRecordBean.getReminderList())) {
            tvFollowerContent.setText(list2String(followUpRecordBean.getFollowExplain(), followUpRecordBean.getReminderList()));
            tvFollowerContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            String content = followUpRecordBean.getFollowExplain();
            tvFollowerContent.setText(content);
        }
        // Visibility follows the text actually set, so a record with no explanation and no
        // reminders hides the content view.
        tvFollowerContent.setVisibility(TextUtils
                .isEmpty(tvFollowerContent.getText().toString()) ? View.GONE : View.VISIBLE);
        tvFollowerCustomerContactPerson.setText(getEmptyString(followUpRecordBean.getLinkman()));
        tvFollowerCustomerCommunication.setText(getEmptyString(followUpRecordBean.getCommunicateTypeName()));
        // A rate of "60" shows as "60%", and an empty rate shows "--".
        tvFollowerCustomerProbabilityDeal.setText(TextUtils
                .isEmpty(followUpRecordBean.getClinchRate()) ? "--" : followUpRecordBean.getClinchRate() + "%");
        tvFollowerCustomerFollowNextTime.setText(getEmptyString(followUpRecordBean.getNextFollowTime()));
        // mutate gives this row its own copy of the drawable's shared state, so setting the color
        // here does not recolor every other badge built from the same resource.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(mContext,
                R.drawable.bg_real_estate_shape).mutate();
        drawable.setColor(CommonUtil.getColor(mContext, getDrawableByName(followUpRecordBean.getStatus())));
        tvFollowerStatus.setBackground(drawable);
        if (!TextUtils.isEmpty(followUpRecordBean.photo)) {
            tvFollowerAvatar.setVisibility(View.GONE);
            rivAvatar.setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, rivAvatar, followUpRecordBean.photo, R.mipmap.icon_default_avatar);
        } else {
            GradientDrawable drawableA = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.bg_avatar).mutate();
            drawableA.setColor(CommonUtil.getColor(mContext, getDrawableByName(followUpRecordBean.getStatus())));
            tvFollowerAvatar.setBackground(drawableA);
            tvFollowerAvatar.setVisibility(View.VISIBLE);
            rivAvatar.setVisibility(View.GONE);
        }

    }

    private SpannableStringBuilder list2String(String text, List<FollowUpRecordModel.ReminderListBean> list) {
        StringBuilder name = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                name.append("@").append(list.get(i).getUserName());
            }
        }

        if (text == null)
            text = "";
        String bigString = text + name;
        SpannableStringBuilder ssb = new SpannableStringBuilder(bigString);
        if (list == null)
            return ssb;

        for (int i = 0; i < list.size(); i++) {

            String smallString = "@" + list.get(i).getUserName();
            // Searching from the last character of the text skips matches earlier in the
            // explanation; for empty text, the start of -1 is treated as 0 by indexOf.
            int indexS = bigString.indexOf(smallString, text.length() - 1);
            int colorS;
            // The reminder id is turned into a string to compare it with the logged-in user id; a
            // match gets the highlight color and every other mention gets the hint color.
            if (("" + list.get(i).getId()).equals(LoginUtils.getInstance().getUserId()))
                colorS = mContext.getResources().getColor(R.color.colorAmount);
            else
                colorS = mContext.getResources().getColor(R.color.msg_color_hint_two);
            ssb.setSpan(
                    new ForegroundColorSpan(colorS),
                    indexS,
                    indexS + smallString.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Sets the mention size to 14 density-independent pixels, because the dip flag is
            // true.
            ssb.setSpan(new AbsoluteSizeSpan(14, true),
                    indexS,
                    indexS + smallString.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }

    private int getDrawableByName(String priceStatus) {
        // A status of "2" looks up the color named color_room_2 in this package; getIdentifier
        // returns 0 when no such color exists.
        String drawableName = "color_room_" + priceStatus;
        return mContext.getResources().getIdentifier(drawableName,
                "color", mContext.getPackageName());
    }

    private String getEmptyString(String content) {
        // Null and empty strings both become "--".
        return TextUtils.isEmpty(content) ? "--" : content;
    }
}
