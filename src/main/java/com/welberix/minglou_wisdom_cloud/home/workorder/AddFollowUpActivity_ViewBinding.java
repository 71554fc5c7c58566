/*
 * Wires the follow-up screen's views into an AddFollowUpActivity and sends clicks on the time,
 * cancel, save and back views to its onViewClicked. The constructor looks up each required view
 * under the source root, sets the typed fields on the target and attaches a debouncing click
 * listener. Each clickable view is also kept in a numbered field so that unbind can detach its
 * listener later. unbind may run only once; afterwards the target's view fields are null and none
 * of the four views has a listener.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;

public class AddFollowUpActivity_ViewBinding implements Unbinder {
    private AddFollowUpActivity target;

    /**
     * The four numbered fields hold the clickable views, including the back view that has no field
     * on the target, so unbind can clear their listeners without looking them up again.
     */
    private View view2131297089;
    private View view2131297018;
    private View view2131297188;
    private View view2131296593;

    @UiThread
    public AddFollowUpActivity_ViewBinding(AddFollowUpActivity target) {
        // Searches from the window's decor view, so every bound id must already be in the
        // activity's inflated content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFollowUpActivity_ViewBinding(final AddFollowUpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type, so a layout mismatch fails here at bind time rather than as a null later.
        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
        // A view that is both a field and a click target is found once and then cast, so the field
        // and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.tvFollowUpTime, "field 'tvFollowUpTime' and method 'onViewClicked'");
        target.tvFollowUpTime = Utils.castView(view, R.id.tvFollowUpTime, "field 'tvFollowUpTime'", TextView.class);
        view2131297089 = view;
        // The debouncing listener ignores repeat clicks until the main thread has handled the
        // first one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etFollowUpContent = Utils.findRequiredViewAsType(source, R.id.etFollowUpContent, "field 'etFollowUpContent'", EditText.class);
        target.tvRemarkSize = Utils.findRequiredViewAsType(source, R.id.tv_remark_size, "field 'tvRemarkSize'", TextView.class);
        target.rvFollowUpImg = Utils.findRequiredViewAsType(source, R.id.rvFollowUpImg, "field 'rvFollowUpImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        view2131297018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
        view2131297188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is bound only for its click, so view2131296593 is its sole reference here.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading target and then nulling it makes a second unbind call throw instead of clearing
        // again.
        AddFollowUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeading = null;
        target.tvFollowUpTime = null;
        target.etFollowUpContent = null;
        target.tvRemarkSize = null;
        target.rvFollowUpImg = null;
        target.tvCancel = null;
        target.tvSave = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture the activity, after unbinding.
        view2131297089.setOnClickListener(null);
        view2131297089 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
        view2131297188.setOnClickListener(null);
        view2131297188 = null;
        view2131296593.setOnClickListener(null);
        view2131296593 = null;
    }
}
