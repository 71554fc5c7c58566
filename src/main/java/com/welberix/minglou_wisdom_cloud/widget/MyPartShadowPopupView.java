/*
 * Base for XPopup popups that drop down below popupInfo.atView. onCreate moves the content into a
 * MyPartShadowContainer. onMeasure works out mTop, the anchor's bottom plus offsetY in this view's
 * coordinates, and sizes the container to fill the area below it; onLayout places the container at
 * mTop. show puts the shadow colour on the container and makes this view transparent, so only the
 * area under the anchor is dimmed.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnClickOutsideListener;

/**
 * 在 atView 下方展开、宽度铺满的筛选弹窗，只有 atView 以下的区域有阴影
 */
public abstract class MyPartShadowPopupView extends BasePopupView {

    private MyPartShadowContainer mContainer;
    private int mTop;

    public MyPartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent(View contentView) {
        // The content fills the width and sits at the top of the container, directly under the
        // anchor.
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
    }

    @Override
    protected void onCreate() {
        // 内容移入铺满 atView 以下区域的 MyPartShadowContainer，阴影区的点击由容器交给 onClickOutside
        View content = getPopupContentView();
        // The content is removed first because a view can have only one parent.
        removeView(content);
        mContainer = new MyPartShadowContainer(getContext());
        mContainer.addView(content);
        mContainer.setOnClickOutsideListener(new OnClickOutsideListener() {
            @Override
            public void onClickOutside() {
                // A tap in the dimmed area dismisses the popup only when dismiss-on-touch-outside
                // is enabled.
                if (popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public BasePopupView show() {
        super.show();
        // Only the container carries the shadow; this view is made transparent so the area above
        // the anchor stays undimmed.
        mContainer.setBackgroundColor(popupInfo.hasShadowBg ? 0x7f000000 : Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] self = new int[2];
        int[] anchor = new int[2];
        getLocationInWindow(self);
        popupInfo.atView.getLocationInWindow(anchor);
        // Example: anchor at y 300, this view at 0, anchor height 120 and offsetY 0 give mTop 420.
        // With a measured height of 2000 the container gets 1580, and Math.max keeps it at 0 if
        // mTop passes the bottom.
        mTop = anchor[1] - self[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        mContainer.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - mTop), MeasureSpec.EXACTLY));
        View content = getPopupContentView();
        // Content taller than getMaxHeight is measured again at exactly that height; for example,
        // CustomerFilterPopup is capped at four fifths of the screen.
        if (getMaxHeight() > 0 && content.getMeasuredHeight() > getMaxHeight()) {
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMaxHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the container is placed, at mTop, with its measured size.
        mContainer.layout(0, mTop, mContainer.getMeasuredWidth(), mTop + mContainer.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch this view handles itself is consumed, and lifting the finger dismisses the
        // popup when dismiss-on-touch-outside is set.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }
}
