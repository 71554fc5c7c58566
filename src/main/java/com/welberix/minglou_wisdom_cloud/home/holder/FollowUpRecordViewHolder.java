/*
 * Renders one follow-up record from a FollowUpRecordModel. It fills the name, customer, contact
 * and time fields, and shows either a loaded photo or a one-letter avatar coloured by status. The
 * explanation text gets appended @mentions and is capped at three lines. After the first layout, a
 * posted Runnable measures truncation and caches it in hasEllipsis. The tvUnfold toggle then flips
 * isShowDes, which setMoreType turns into a three-line or unlimited view.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 跟进记录
 */
public class FollowUpRecordViewHolder extends BaseViewHolder<FollowUpRecordModel> {
    @BindView(R.id.tv_follower_name)
    TextView tvFollowerName;
    @BindView(R.id.tv_follower_status)
    TextView tvFollowerStatus;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_follower_content)
    TextView tvFollowerContent;
    @BindView(R.id.tvUnfold)
    TextView tvUnfold;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_link_man_name)
    TextView tvLinkManName;
    @BindView(R.id.tv_communicate_type)
    TextView tvCommunicateType;
    @BindView(R.id.tv_clinch_rate)
    TextView tvClinchRate;
    @BindView(R.id.tv_next_follow_time)
    TextView tvNextFollowTime;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_dian)
    ImageView ivDian;
    @BindView(R.id.view_line_top)
    View viewLineTop;
    @BindView(R.id.tv_avatar)
    TextView tvAvatar;
    @BindView(R.id.ivAvatar)
    RoundedImageView rivAvatar;

    public FollowUpRecordViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_home_follow_record);
    }

    @Override
    public void bindTo(int position, final FollowUpRecordModel value, RecyclerAdapter adapter) {
        // The top connector line is hidden only for the first row.
        viewLineTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        tvFollowerName.setText(getEmptyString(value.getFollower()));
        tvFollowerStatus.setText(getEmptyString(value.getStatusName()));
        // The avatar letter is the follower's first character, or "-" when the name is empty.
        tvAvatar.setText(TextUtils.isEmpty(value.getFollower()) ? "-" : value.getFollower().substring(0, 1));
        if (!TextUtils.isEmpty(value.photo)) {
            tvAvatar.setVisibility(View.INVISIBLE);
            rivAvatar.setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, rivAvatar, value.photo, R.mipmap.icon_default_avatar);
        } else {
            // mutate() gives this row its own drawable state, so setting the status colour does
            // not recolour other views that share bg_avatar.
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.bg_avatar).mutate();
            gradientDrawable.setColor(CommonUtil.getColor(mContext, getDrawableByName(value.getStatus())));
            tvAvatar.setBackground(gradientDrawable);
            tvAvatar.setVisibility(View.VISIBLE);
            rivAvatar.setVisibility(View.GONE);
        }
        tvCreateTime.setText(getEmptyString(value.getCreateTime()));

        // Reset to three lines before setting text, because a recycled holder may still carry the
        // unlimited limit from another record.
        tvFollowerContent.setMaxLines(3);
        tvFollowerContent.setEllipsize(TextUtils.TruncateAt.END);
        if (!CommonUtil.isEmpty(value.getReminderList())) {
            SpannableStringBuilder builder = list2String(value.getFollowExplain(), value.getReminderList());
            tvFollowerContent.setText(builder);
            tvFollowerContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            String followExplain = value.getFollowExplain();
            tvFollowerContent.setText(followExplain);
        }
        // The tag ties the view to this model, so the posted Runnable can see that the holder was
        // rebound to another record before it ran.
        tvFollowerContent.setTag(value);
        // hasEllipsis stays null until measured. Once set, later binds of the same model reuse it
        // and skip measuring.
        if (value.hasEllipsis == null) {
            // Measure once after layout whether the content is truncated
            tvFollowerContent.post(new Runnable() {
                @Override
                public void run() {
                    if (tvFollowerContent.getTag() != value) {
                        return;
                    }
                    Layout layout = tvFollowerContent.getLayout();
                    if (layout != null) {
                        int lines = layout.getEllipsisCount(tvFollowerContent.getLineCount() - 1);
                        if (value.hasEllipsis == null) {
                            // More than three lines, or a nonzero ellipsis count on the last line,
                            // counts as truncated. The inner null check keeps any value set by an
                            // earlier run.
                            value.hasEllipsis = tvFollowerContent.getLineCount() > 3 || lines != 0;
                        }
                        tvUnfold.setVisibility(value.hasEllipsis ? View.VISIBLE : View.GONE);
                        // After the first measurement the record starts collapsed: isShowDes true
                        // means three lines with the "展开" label.
                        value.isShowDes = true;
                        setMoreType(tvFollowerContent, tvUnfold, value.isShowDes);
                    }
                }
            });
        } else {
            tvUnfold.setVisibility(value.hasEllipsis ? View.VISIBLE : View.GONE);
            setMoreType(tvFollowerContent, tvUnfold, value.isShowDes);
        }

        tvUnfold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the model's flag, so the state survives recycling and is restored
                // in the else branch above.
                value.isShowDes = !value.isShowDes;
                setMoreType(tvFollowerContent, tvUnfold, value.isShowDes);
            }
        });
        tvCustomerName.setText(getEmptyString(value.getGuestName()));
        tvLinkManName.setText(getEmptyString(value.getLinkman()));
        tvCommunicateType.setText(getEmptyString(value.getCommunicateTypeName()));
        tvClinchRate.setText(getEmptyString(value.getClinchRate() + "%"));
        tvNextFollowTime.setText(getEmptyString(value.getNextFollowTime()));

        // The raw follow time is shown first. A value that parses as yyyy-MM-dd is then shortened
        // to MM-dd, and on ParseException the raw text stays.
        String time = value.getFollowTime();
        tvTime.setText(time);
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
            time = CommonUtil.getTime(date, "MM-dd");
            tvTime.setText(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The status badge gets the same status colour as the letter avatar, on its own mutated
        // copy of bg_real_estate_shape.
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.bg_real_estate_shape).mutate();
        gradientDrawable.setColor(CommonUtil.getColor(mContext, getDrawableByName(value.getStatus())));
        tvFollowerStatus.setBackground(gradientDrawable);

    }

    /**
     * isShowDes false means expanded: unlimited lines and the "收起" label. true means collapsed to
     * three lines with an end ellipsis and the "展开" label.
     */
    private void setMoreType(TextView tvContent, TextView tvUnfold, boolean isShowDes) {
        String str = "";
        if (!isShowDes) {
            tvContent.setMaxLines(Integer.MAX_VALUE);
            str = "收起";
        } else {
            tvContent.setMaxLines(3);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
            str = "展开";
        }
        tvUnfold.setText(str);
    }

    private SpannableStringBuilder list2String(String followExplain, List<FollowUpRecordModel.ReminderListBean> reminderList) {
        if (followExplain == null) {
            followExplain = "";
        }
        StringBuilder content = new StringBuilder();
        if (reminderList != null) {
            for (int i = 0; i < reminderList.size(); i++) {
                content.append("@");
                content.append(reminderList.get(i).getUserName());
            }
        }
        String name = followExplain + content.toString();

        SpannableStringBuilder ssb = new SpannableStringBuilder(name);
        if (reminderList != null) {
            for (int i = 0; i < reminderList.size(); i++) {
                String s = "@" + reminderList.get(i).getUserName();
                // Searching from one before the explanation's end keeps the match inside the
                // appended mentions. For example, "ok" with reminders A and B gives "ok@A@B", so
                // "@A" spans 2–4 and "@B" spans 4–6. An empty explanation gives a start of -1,
                // which indexOf treats as 0.
                int size = name.indexOf(s, followExplain.length() - 1);
                if (("" + reminderList.get(i).getId()).equals(LoginUtils.getInstance().getUserId())) {
                    ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAmount)), size, (size + s.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.msg_color_hint_two)), size, (size + s.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                // true makes 14 a dip size rather than pixels.
                ssb.setSpan(new AbsoluteSizeSpan(14, true), size, (size + s.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * Resolves, at runtime, a color resource named color_room_ plus the status. getIdentifier
     * returns 0 when no such color exists.
     */
    private int getDrawableByName(String status) {
        return mContext.getResources().getIdentifier("color_room_" + status, "color", mContext.getPackageName());
    }

    /**
     * Null or empty text becomes "--".
     */
    private String getEmptyString(String content) {
        return TextUtils.isEmpty(content) ? "--" : content;
    }
}
