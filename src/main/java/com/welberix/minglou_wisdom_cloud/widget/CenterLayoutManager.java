/*
 * A LinearLayoutManager whose smooth scrolling brings the target item to the middle of the
 * RecyclerView instead of just into view. smoothScrollToPosition hands a fresh CenterSmoothScroll
 * to startSmoothScroll. That scroller computes the centring offset and a fixed pace per pixel.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * The four-argument constructor lets the manager be named in a layout XML attribute.
     */
    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each request, taking its context from the RecyclerView being
        // scrolled.
        CenterSmoothScroll centerSmoothScroll = new CenterSmoothScroll(recyclerView.getContext());
        centerSmoothScroll.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroll);
    }

    private class CenterSmoothScroll extends LinearSmoothScroller {

        public CenterSmoothScroll(Context context) {
            super(context);
        }

        // 返回：滑向目标距离
        // boxStart: 居控件的开头的距离即RecyclerView的padding距离start
        // viewStart：控件在RecyclerView中的开头位置离RecyclerView0点位置的距离
        // boxEnd：居控件的结尾的距离即RecyclerView的padding距离end
        // viewEnd：控件在RecyclerView中的结尾位置离RecyclerView0点位置的距离
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                       int snapPreference) {
            // Moves the view's midpoint onto the box's midpoint and ignores snapPreference. With a
            // box from 0 to 1000 and a view from 100 to 300, the result is 500 - 200 = 300.
            return (boxEnd - boxStart) / 2 + boxStart - (viewStart + (viewEnd - viewStart) / 2);
        }

        // 滑动速度，100毫秒/英寸
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // At 480 dpi this gives about 0.21 ms per pixel, so a 480 px scroll takes about 100
            // ms.
            return 100f / (displayMetrics.densityDpi);
        }
    }
}
