/*
 * A FrameLayout that consumes every touch and reports taps through an OnClickOutsideListener,
 * judged against the visible rectangle of its first child. Outside that rectangle, a press counts
 * only when isDismissOnTouchOutside is true and the release comes within touch slop and 350 ms.
 * Inside it, any release calls the listener.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.OnClickOutsideListener;
import com.lxj.xpopup.util.XPopupUtils;

public class MyPartShadowContainer extends FrameLayout {
    /**
     * Position and time of the last press outside the child, reset to zero after each release.
     */
    private float x, y;
    private long downTime;
    public boolean isDismissOnTouchOutside=true;
    public MyPartShadowContainer(@NonNull Context context) {
        super(context);
    }

    public MyPartShadowContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPartShadowContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnClickOutsideListener listener;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View child = getChildAt(0);
        Rect outRect = new Rect();
        child.getLocalVisibleRect(outRect);
        // Needs a first child; its visible rectangle is compared with the event's coordinates in
        // this view.
        if (!XPopupUtils.isInRect(event.getX(), event.getY(), outRect)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    y = event.getY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    float offsetX = event.getX() - x;
                    float offsetY = event.getY() - y;
                    // Example: a move of 3px across and 4px down gives a distance of 5, which
                    // counts as a tap if the touch slop is larger.
                    float distance = (float) Math.sqrt(Math.pow(offsetX, 2) + Math.pow(offsetY, 2));
                    int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    long dt = System.currentTimeMillis() - downTime;
                    //满足点击事件的条件
                    if (distance < touchSlop && dt < 350 && isDismissOnTouchOutside) {
                        if(null!=listener){
                            listener.onClickOutside();
                        }
                    }
                    // With downTime at zero, a release that has no recorded press gives a huge dt
                    // and fails the 350 ms check.
                    x=0;
                    y=0;
                    downTime=0;
            }
            return true;
        }else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if(null!=listener){
                    listener.onClickOutside();
                }
            }
        }

        // Returning true in both branches keeps every gesture in this view.
        return true;
    }

    public void setOnClickOutsideListener(OnClickOutsideListener listener) {
        this.listener = listener;
    }
}
