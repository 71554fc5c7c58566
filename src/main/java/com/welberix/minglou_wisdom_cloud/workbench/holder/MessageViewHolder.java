/*
 * Renders one message row from a MessageBean. The red dot, time, type name and content come
 * straight from the bean, and data.type picks the icon. For type 1 the content can be rebuilt by
 * list2String with colored "@name" mentions, and setContent2 can reveal a second text line joined
 * from followInfo.infoList. tvMessageContent2 is hidden at the start of every bind, and only the
 * type-1 path can show it again.
 */
package com.welberix.minglou_wisdom_cloud.workbench.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.welberix.minglou_wisdom_cloud.workbench.bean.MessageBean;

import java.util.List;

public class MessageViewHolder extends BaseViewHolder<MessageBean> {


    @BindView(R.id.ivRedDot)
    ImageView ivRedDot;
    @BindView(R.id.ivMessageTime)
    TextView ivMessageTime;
    @BindView(R.id.tvMessageType)
    MediumBoldTextView tvMessageType;
    @BindView(R.id.tvMessageContent1)
    TextView tvMessageContent1;
    @BindView(R.id.tvMessageContent2)
    TextView tvMessageContent2;
    @BindView(R.id.ivMessageType)
    ImageView ivMessageType;

    /**
     * Hands item_message_rv to BaseViewHolder; MessageViewHolder_ViewBinding then fills the six
     * fields from it.
     */
    public MessageViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_message_rv);
    }

    @Override
    public void bindTo(int position, MessageBean data, RecyclerAdapter adapter) {
        // The red dot shows only when readFlag is exactly 1; any other value hides it.
        ivRedDot.setVisibility(data.readFlag == 1 ? View.VISIBLE : View.GONE);

        //时间
        ivMessageTime.setText(data.createTime);
        //消息类型
        tvMessageType.setText(data.typeName);
        // Plain content is set first, so a type-1 message without reminders, and every other type,
        // keeps this text.
        tvMessageContent1.setText(data.content);
        // Reset on each bind because a recycled holder may still show a previous message's second
        // line.
        tvMessageContent2.setVisibility(View.GONE);

        // Type 1 returns early after handling followInfo; with a null followInfo only the icon
        // changes. Types 2, 3 and 4 each set only their icon.
        if (1 == data.type) {
            ivMessageType.setImageResource(R.mipmap.ic_message_follow_up);
            if (data.followInfo != null) {
                if (data.followInfo.reminderList != null && data.followInfo.reminderList.size() > 0) {
                    // Replaces the plain content with the message followed by the styled "@name"
                    // list.
                    SpannableStringBuilder builder = list2String(data.content, data.followInfo.reminderList);
                    tvMessageContent1.setText(builder);
                }

                setContent2(data);
            }
            return;
        }
        if (2 == data.type) {
            ivMessageType.setImageResource(R.mipmap.ic_message_approval);
            return;
        }
        if (3 == data.type) {
            ivMessageType.setImageResource(R.mipmap.ic_message_system);
            return;
        }

        if (4 == data.type) {
            ivMessageType.setImageResource(R.mipmap.ic_message_ontract_approval);
            return;
        }


    }

    /**
     * Called only from bindTo's type-1 branch after followInfo is checked non-null. It joins
     * infoList with newlines, so ["a","b","c"] becomes "a\nb\nc". A null or empty list leaves the
     * line hidden as bindTo set it.
     */
    private void setContent2(MessageBean data) {
        if (data.followInfo.infoList != null && data.followInfo.infoList.size() > 0) {
            List<String> mContent = data.followInfo.infoList;
            String mContent2 = "";
            for (int i = 0; i < mContent.size(); i++) {
                if (i == 0) {
                    mContent2 = mContent.get(i);
                } else {
                    mContent2 = mContent2 + "\n" + mContent.get(i);

                }

            }
            // A list whose items join to an empty string, such as [""], keeps the second line
            // hidden.
            if (!TextUtils.isEmpty(mContent2)) {
                tvMessageContent2.setText(mContent2);
                tvMessageContent2.setVisibility(View.VISIBLE);
            } else {
                tvMessageContent2.setVisibility(View.GONE);
            }

        }
    }

    private SpannableStringBuilder list2String(String message, List<MessageBean.ReminderInfo> atUser) {
        StringBuilder stringBuilder = new StringBuilder();
        if (atUser != null) {
            for (int i = 0; i < atUser.size(); i++) {
                stringBuilder.append("@");
                stringBuilder.append(atUser.get(i).userName);
            }
        }

        // Built after all names are appended, so every span index below refers to the final text.
        SpannableStringBuilder builder = new SpannableStringBuilder(message + stringBuilder.toString());
        if (atUser != null) {
            for (int i = 0; i < atUser.size(); i++) {
                String searchWord = "@" + atUser.get(i).userName;
                // Searching from the last character of message onward skips mentions that already
                // occur earlier in the message body.
                int lastIndexOf = builder.toString().indexOf(searchWord, message.length() - 1);
                // The numeric id is turned into a string to compare with LoginUtils' user id,
                // which marks the current user's own mention.
                if (("" + atUser.get(i).id).equals(LoginUtils.getInstance().getUserId())) {
                    builder
                            .setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAmount)),
                                    lastIndexOf,
                                    lastIndexOf + searchWord.length(),
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    builder
                            .setSpan(
                                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.msg_color_hint_two)),
                                    lastIndexOf,
                                    lastIndexOf + searchWord.length(),
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                // Every mention is also set to 14 dip; the true argument makes the size
                // density-independent. SPAN_EXCLUSIVE_INCLUSIVE extends a span over text later
                // inserted at its end.
                builder.setSpan(new AbsoluteSizeSpan(14, true),
                        lastIndexOf,
                        lastIndexOf + searchWord.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }


        return builder;
    }
}
