/*
 * A RecyclerView meant to be nested inside another scrolling container. It takes over a touch
 * gesture only when the movement runs along an axis its layout manager can scroll. The down event
 * records the start point, and each later move compares the distance travelled on each axis
 * against the system touch slop.
 */
package com.welberix.minglou_wisdom_cloud.widget.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 嵌套使用的 RecyclerView：只在滑动方向与自身滚动方向一致时拦截触摸事件
 */
public class BetterRecyclerView extends RecyclerView {

    private float mInitialTouchX;
    private float mInitialTouchY;
    private int mTouchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInitialTouchX = e.getX();
            mInitialTouchY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getScrollState() != SCROLL_STATE_DRAGGING
                && getLayoutManager() != null) {
            float dx = Math.abs(e.getX() - mInitialTouchX);
            float dy = Math.abs(e.getY() - mInitialTouchY);
            // Example: with a slop of 24, a move of dx 40 and dy 10 counts as horizontal in a
            // horizontal list. The same move in a vertical list matches neither axis, so this
            // returns false and leaves the gesture to the parent.
            boolean horizontal = getLayoutManager().canScrollHorizontally() && dx > mTouchSlop && dx > dy;
            boolean vertical = getLayoutManager().canScrollVertically() && dy > mTouchSlop && dy > dx;
            // A matching direction still needs RecyclerView's own interception check to agree.
            return (horizontal || vertical) && super.onInterceptTouchEvent(e);
        }
        // Down events, moves during an active drag, moves with no layout manager and all other
        // actions fall through to the plain superclass behavior.
        return super.onInterceptTouchEvent(e);
    }
}
