/*
 * Draws a horizontally scrolling row of text tabs that stays in step with a ViewPager, with a
 * short bar under the selected tab that slides between tabs as pages scroll. setViewPager must be
 * called first. It registers this view as the pager's page-change listener and builds one TextView
 * per title or adapter page. Scroll callbacks store the current tab index and fraction, recenter
 * the scroll position and trigger onDraw, which moves the bar between the current tab and the
 * next. Page selection recolors the tab texts, and a tab click moves the pager to that tab's page.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;

/**
 * 与 ViewPager 联动的滑动标签栏，选中标签下方显示指示器
 */
public class Sliding2TabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Sole child of this scroll view. Tabs are added in page order, so a child's index equals its
     * page index.
     */
    private LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    /**
     * Read by onDraw: the page the pager reports as scrolling from, and the 0 to 1 fraction of the
     * way toward the next page.
     */
    private int mCurrentTab;
    private float mCurrentPositionOffset;
    /**
     * When true, tabs share the width equally through weight 1; otherwise each tab wraps its text.
     */
    private boolean mTabSpaceEqual;
    private Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDensity;

    public Sliding2TabLayout(Context context) {
        this(context, null);
    }

    public Sliding2TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        // Stretches the container to the view's width, so equal weights fill the whole row when
        // the tabs are few.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; clearing this flag lets onDraw paint the indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorAmount));
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, null);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        mViewPager = viewPager;
        // Removing before adding keeps a single registration when setViewPager is called again
        // with the same pager.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        mTabsContainer.removeAllViews();
        // A titles array takes priority over the adapter, and its length sets the tab count even
        // if it differs from the number of pages.
        int count = titles != null ? titles.length : viewPager.getAdapter().getCount();
        // 12dp of side padding in pixels, for example 36px at density 3.
        int padding = (int) (12 * mDensity);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setText(titles != null ? titles[i] : viewPager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(this);
            mTabsContainer.addView(tab, getTabParams());
        }
        // Places the bar under the pager's current page with no partial offset.
        mCurrentTab = viewPager.getCurrentItem();
        mCurrentPositionOffset = 0;
        updateTabSelection(mCurrentTab);
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        // Updates tabs that already exist; tabs built later by setViewPager pick up the flag
        // through getTabParams.
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setLayoutParams(getTabParams());
        }
    }

    private LinearLayout.LayoutParams getTabParams() {
        return mTabSpaceEqual ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // The selected tab uses the indicator color and every other tab the hint color.
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorAmount : R.color.msg_color_hint));
            tab.setSelected(i == position);
        }
        invalidate();
    }

    @Override
    public void onClick(View v) {
        // The child index is used directly as the page index.
        mViewPager.setCurrentItem(mTabsContainer.indexOfChild(v));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so that the tab, shifted by the scrolled fraction of its own width, sits
            // centered. Example: tab left 300, width 100, offset 0.5 and view width 400 give
            // scrollTo(300 + 50 - 150) = 200. HorizontalScrollView clamps values out of range.
            int offset = (int) (positionOffset * tab.getWidth());
            scrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (mCurrentPositionOffset > 0 && next != null) {
            // Linear interpolation of both edges toward the next tab. Example: current tab 0..100,
            // next tab 100..250, offset 0.4 gives left 40 and right 160.
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        float center = (left + right) / 2;
        // The bar is a fixed 20dp wide and 2dp tall, sits at the bottom edge and is centered on
        // the interpolated span whatever the tab's width.
        float halfWidth = 10 * mDensity;
        canvas.drawRect(center - halfWidth, getHeight() - 2 * mDensity, center + halfWidth, getHeight(), mIndicatorPaint);
    }
}
