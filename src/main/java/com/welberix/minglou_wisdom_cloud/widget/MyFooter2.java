/*
 * Provides a load-more footer for the SmartRefresh layout: a RelativeLayout that centers a status
 * text and a hidden image, and switches the text between the loading and all-loaded strings. All
 * three constructors go through initView, which builds the child views, reads the title size from
 * the ClassicsFooter attributes and settles the vertical padding. That padding is kept in
 * mPaddingTop and mPaddingBottom so onMeasure can put it back. The refresh layout hands over its
 * kernel in onInitialized and then drives setNoMoreData and onStateChanged; mNoMoreData, set by
 * the former, stops the latter from overwriting the all-loaded text.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 上拉 自定义加载动作
 */
@SuppressWarnings(value = {"unused", "JavadocReference"})
public class MyFooter2 extends RelativeLayout implements RefreshFooter {

    // Public and not final, so reassigning these changes the text of every footer from the next
    // initView, setNoMoreData or onStateChanged call onward.
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_ALLLOADED = "我是个有底线的人";

    //<editor-fold desc="属性成员变量">
    protected RefreshKernel mRefreshKernel;
    private TextView mTitleText;
    private ImageView mArrowView;
    // True after setNoMoreData(true); while it is set, onStateChanged leaves the title alone.
    private boolean mNoMoreData = false;
    private int mBackgroundColor;
    // Vertical padding settled by initView and reapplied by onMeasure whenever the height is not
    // fixed.
    private int mPaddingTop = 20;
    private int mPaddingBottom = 30;
    //</editor-fold>

    //<editor-fold desc="构造方法">

    public MyFooter2(Context context) {
        super(context);
        this.initView(context, null, 0);
    }

    public MyFooter2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs, 0);
    }

    public MyFooter2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context, attrs, defStyleAttr);
    }

    //</editor-fold>

    //<editor-fold desc="初始化">

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        DensityUtil density = new DensityUtil();

        mTitleText = new TextView(context);
        mTitleText.setId(android.R.id.widget_frame);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setText(REFRESH_FOOTER_LOADING);

        RelativeLayout.LayoutParams lpArrow = new RelativeLayout.LayoutParams(-2, -2);
        lpArrow.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mTitleText, lpArrow);

        RelativeLayout.LayoutParams lpArrowView = new RelativeLayout.LayoutParams(-2, -2);
        // The image gets the same centering rule as the title, so the two sit over the same point
        // rather than side by side.
        lpArrowView.addRule(RelativeLayout.CENTER_IN_PARENT);
        mArrowView = new ImageView(context);
        addView(mArrowView, lpArrowView);
        mArrowView.setVisibility(View.GONE);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        // 索引10为标题文字大小
        if (ta.hasValue(10)) {
            // A size set in the attributes is applied as raw pixels, since getDimensionPixelSize
            // has already converted it.
            mTitleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ta.getDimensionPixelSize(10, DensityUtil.dp2px(16)));
        } else {
            mTitleText.setTextSize(12);//12dp
        }
        // Recycled right after the size is read, because the TypedArray is not used again.
        ta.recycle();

        // A side left at zero padding gets 20dp, and a side the caller padded keeps its value; in
        // all four branches the final values end up in the fields. Example: paddingTop 0 and
        // paddingBottom 8px give top = dip2px(20) and bottom = 8px.
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), mPaddingTop = density.dip2px(20), getPaddingRight(), mPaddingBottom = density.dip2px(20));
            } else {
                mPaddingBottom = getPaddingBottom();
                setPadding(getPaddingLeft(), mPaddingTop = density.dip2px(20), getPaddingRight(), mPaddingBottom);
            }
        } else {
            if (getPaddingBottom() == 0) {
                mPaddingTop = getPaddingTop();
                setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom = density.dip2px(20));
            } else {
                mPaddingTop = getPaddingTop();
                mPaddingBottom = getPaddingBottom();
            }
        }
    }

    //</editor-fold>

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed height (EXACTLY) drops the vertical padding so the centered children can use the
        // whole given height. Any other mode puts the remembered padding back, for example 20dp
        // above and below for wrap_content.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a change of value touches the views, so repeated calls with the same flag do
        // nothing.
        if (mNoMoreData != noMoreData) {
            this.mNoMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText(REFRESH_FOOTER_ALLLOADED);

                // The image is hidden in both branches; only onStateChanged shows it again.
                mArrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(REFRESH_FOOTER_LOADING);

                mArrowView.setVisibility(GONE);
            }

        }
        return true;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() { //不能null
        return SpinnerStyle.Scale;
    }

    @Override
    public void setPrimaryColors(int... colors) { //主题颜色回调，此处不处理
    }

    /********************* 可选的手动回调方法 ********************/


    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // The kernel is kept for later use, and is asked at once to paint the footer background in
        // mBackgroundColor.
        mRefreshKernel = kernel;
        mRefreshKernel.requestDrawBackgroundForFooter(mBackgroundColor);
    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int footerHeight, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Once no more data is flagged, state changes leave the all-loaded text in place.
        if (!mNoMoreData) {
            switch (newState) {
                // These four states reset the loading text and show the image; every other state
                // leaves the views unchanged.
                case None:
                case PullDownToRefresh:
                case Refreshing:
                case ReleaseToRefresh:
                    mTitleText.setText(REFRESH_FOOTER_LOADING);
                    mArrowView.setVisibility(VISIBLE);
                    break;
            }
        }
    }

}
