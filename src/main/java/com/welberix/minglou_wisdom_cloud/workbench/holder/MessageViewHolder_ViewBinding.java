/*
 * Connects a MessageViewHolder to the views of its row. The constructor looks up each id in source
 * and casts it into the holder's matching field, and unbind clears those fields once the row is no
 * longer used. bindTo relies on all six fields being set before it runs.
 */
package com.welberix.minglou_wisdom_cloud.workbench.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class MessageViewHolder_ViewBinding implements Unbinder {
    private MessageViewHolder target;

    @UiThread
    public MessageViewHolder_ViewBinding(MessageViewHolder target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws an IllegalStateException naming the field when the id
        // is missing or the view has another type; ivMessageTime is bound as a TextView.
        target.ivMessageType = Utils.findRequiredViewAsType(source, R.id.ivMessageType, "field 'ivMessageType'", ImageView.class);
        target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.ivRedDot, "field 'ivRedDot'", ImageView.class);
        target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tvMessageType, "field 'tvMessageType'", MediumBoldTextView.class);
        target.ivMessageTime = Utils.findRequiredViewAsType(source, R.id.ivMessageTime, "field 'ivMessageTime'", TextView.class);
        target.tvMessageContent1 = Utils.findRequiredViewAsType(source, R.id.tvMessageContent1, "field 'tvMessageContent1'", TextView.class);
        target.tvMessageContent2 = Utils.findRequiredViewAsType(source, R.id.tvMessageContent2, "field 'tvMessageContent2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields, so calling unbind a second time throws instead of
        // repeating the clearing.
        MessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMessageType = null;
        target.ivRedDot = null;
        target.tvMessageType = null;
        target.ivMessageTime = null;
        target.tvMessageContent1 = null;
        target.tvMessageContent2 = null;
    }
}
