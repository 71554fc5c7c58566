/*
 * Binds the pager and counter views of a MyImagePreviewActivity and sends clicks on its back view
 * to onViewClicked. The constructor finds each required view under the source root and fails if
 * one is missing or has the wrong type. It keeps the back view in view2131296593 so unbind can
 * remove the listener. unbind clears the target's fields and may run only once.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class MyImagePreviewActivity_ViewBinding implements Unbinder {
    private MyImagePreviewActivity target;

    private View view2131296593;

    @UiThread
    public MyImagePreviewActivity_ViewBinding(MyImagePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyImagePreviewActivity_ViewBinding(final MyImagePreviewActivity target, View source) {
        this.target = target;

        View view;
        target.vpImgPreview = Utils.findRequiredViewAsType(source, R.id.vpImgPreview, "field 'vpImgPreview'", ViewPager.class);
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tvImgNum, "field 'tvImgNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296593 = view;
        // Repeat clicks are ignored until the main thread has handled the first, so a double tap
        // on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A subclass that overrides unbind must call this version so these fields and the listener are
     * cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        MyImagePreviewActivity target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpImgPreview = null;
        target.tvImgNum = null;

        view2131296593.setOnClickListener(null);
        view2131296593 = null;
    }
}
