/*
 * An image carousel made of a ViewPager with a row of dots laid over its bottom. Set it up with
 * the chained setters, then call start. start rebuilds the dots and adapter and, when there are
 * two or more images, moves the pager deep into a very large virtual range. It then schedules
 * mTask to advance one page every mDelayTime milliseconds. A touch pauses the advance, lifting the
 * finger restarts it, and detaching stops it.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：bannerStyle 0 无指示器、其它为圆点；indicatorGravity 5 左、6 中、7 右
 */
public class MyBanner2 extends FrameLayout {

    private ViewPager mViewPager;
    private LinearLayout mIndicator;
    private MyImageLoader mImageLoader;
    private List<Object> mImages = new ArrayList<>();
    /**
     * 0 hides the dots. Any other value shows them, but only when there is more than one image; it
     * is read only in start.
     */
    private int mBannerStyle = 1;
    private int mDelayTime = 2000;
    private int mDotSize;

    /**
     * The task reposts itself, so it keeps running until removeCallbacks. Callers remove it before
     * posting, so only one chain exists. mDelayTime is read on each post, so a new delay applies
     * from the next step.
     */
    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            postDelayed(mTask, mDelayTime);
        }
    };

    public MyBanner2(Context context) {
        this(context, null);
    }

    public MyBanner2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels; for example, density 3 gives 18px. It sets the dot size, the spacing
        // between dots (half the size) and the bottom margin (twice the size, 36px).
        mDotSize = (int) (6 * getResources().getDisplayMetrics().density);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = mDotSize * 2;
        addView(mIndicator, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the virtual page to a dot. With 4 images the start page 1073741820 gives
                // dot 0, and the next page gives dot 1.
                selectDot(position % mImages.size());
            }
        });
    }

    public MyBanner2 setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public MyBanner2 setIndicatorGravity(int type) {
        ((LayoutParams) mIndicator.getLayoutParams()).gravity = Gravity.BOTTOM
                | (type == 5 ? Gravity.LEFT : type == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        mIndicator.requestLayout();
        return this;
    }

    public MyBanner2 setImageLoader(MyImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public MyBanner2 setImages(List<?> images) {
        // Copies the list, so later changes by the caller do not affect the carousel until start
        // is called again.
        mImages = new ArrayList<>(images);
        return this;
    }

    public MyBanner2 setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public MyBanner2 start() {
        removeCallbacks(mTask);
        final int size = mImages.size();
        mIndicator.removeAllViews();
        // Dots are created for every image even when hidden, so selectDot can always address them
        // by index.
        mIndicator.setVisibility(mBannerStyle != 0 && size > 1 ? VISIBLE : GONE);
        for (int i = 0; i < size; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mDotSize, mDotSize);
            params.leftMargin = params.rightMargin = mDotSize / 2;
            mIndicator.addView(dot, params);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Two or more images report Integer.MAX_VALUE pages for endless swiping. One or
                // zero images report the real count, so there is no scrolling.
                return size > 1 ? Integer.MAX_VALUE : size;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = mImageLoader.createImageView(getContext());
                // position % size turns a virtual page into an image index.
                mImageLoader.displayImage(getContext(), mImages.get(position % size), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (size > 1) {
            // Starts at the largest multiple of size below the middle, so the first page shows
            // image 0 with room to swipe both ways. For example, 3 images gives 1073741823 minus
            // 0.
            mViewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % size, false);
            postDelayed(mTask, mDelayTime);
        }
        // Called directly because setting the start item without a page change may not fire
        // onPageSelected.
        selectDot(0);
        return this;
    }

    private void selectDot(int index) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // A new oval drawable is made for each dot on each call; the selected dot gets a
            // different colour from the rest.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == index ? 0xFFFFFFFF : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(drawable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only acts when auto-advance is in use, that is, with more than one image.
        if (mImages.size() > 1) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Removing before posting means repeated up or cancel events never start two
                // timers.
                removeCallbacks(mTask);
                postDelayed(mTask, mDelayTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task once the view leaves the window.
        removeCallbacks(mTask);
        super.onDetachedFromWindow();
    }
}
