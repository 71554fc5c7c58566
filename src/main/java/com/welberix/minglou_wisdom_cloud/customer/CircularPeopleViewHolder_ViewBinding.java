/*
 * Finds the avatar, name, phone and icon views of a person row by id and stores them on
 * CircularPeopleViewHolder. unbind nulls them once and throws on a second call.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class CircularPeopleViewHolder_ViewBinding implements Unbinder {
    private CircularPeopleViewHolder target;

    @UiThread
    public CircularPeopleViewHolder_ViewBinding(CircularPeopleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description if the id is absent from the row
        // layout or has another view type.
        target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    /**
     * Any subclass that overrides unbind must call this method.
     */
    @CallSuper
    @Override
    public void unbind() {
        CircularPeopleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAvatar = null;
        target.tvName = null;
        target.tvPhone = null;
        target.ivClose = null;
    }
}
