/*
 * Finds the six text views of a contact row by id and assigns them to ContractPeopleViewHolder's
 * fields. unbind nulls all six, so the holder no longer refers to the views, and throws if it is
 * called again.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class ContractPeopleViewHolder_ViewBinding implements Unbinder {
    private ContractPeopleViewHolder target;

    @UiThread
    public ContractPeopleViewHolder_ViewBinding(ContractPeopleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description if the id is absent from the row
        // layout or is not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    /**
     * Any subclass that overrides unbind must call this method.
     */
    @CallSuper
    @Override
    public void unbind() {
        ContractPeopleViewHolder target = this.target;
        // Clearing target first lets a repeated unbind call be caught and rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPhone = null;
        target.tvPost = null;
        target.tvCompanyName = null;
        target.tvEmail = null;
        target.tvAddress = null;
    }
}
