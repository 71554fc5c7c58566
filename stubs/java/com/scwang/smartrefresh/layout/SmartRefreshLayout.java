// Stand-in for SmartRefreshLayout 1.0.x SmartRefreshLayout (not served by any registry): only the members this app calls.
// Holds one content child (and optionally a RefreshFooter child from XML). Pulling the content down at its top refreshes;
// pulling it up at its end, or scrolling it to its end, loads more; each only while enabled and its listener is set
// (load-more also not after setNoMoreData(true)), and each stays busy until its finish call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private View mContent;
    /**
     * The footer's getSpinnerStyle, setPrimaryColors, onReleasing, onReleased and horizontal-drag
     * methods are never called here, whereas SmartRefreshLayout reads the spinner style to decide
     * how the footer moves with the drag.
     */
    private RefreshFooter mFooter;
    private boolean mFooterInitialized;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mNoMoreData;
    private final int mTouchSlop;
    private final int mTriggerHeight = DensityUtil.dp2px(60);
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshKernel requestDrawBackgroundForFooter(int backgroundColor) {
            if (mFooter != null && backgroundColor != 0) {
                mFooter.getView().setBackgroundColor(backgroundColor);
            }
            return this;
        }
    };

    private final Runnable mHideFooter = new Runnable() {
        @Override
        public void run() {
            if (mFooter != null) {
                mFooter.getView().setVisibility(GONE);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only RefreshFooter children are picked out here. Any other child, a RefreshHeader
        // included, becomes the content if it is the first such child, and otherwise it is never
        // measured or laid out. SmartRefreshLayout, by contrast, takes a RefreshHeader child as
        // its header.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
                child.setVisibility(GONE);
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadmore();
                    }
                }
            });
        } else if (mContent != null) {
            mContent.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                        autoLoadmore();
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (!mFooterInitialized) {
                mFooterInitialized = true;
                mFooter.onInitialized(mKernel, footer.getMeasuredHeight(), mTriggerHeight * 2);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mContent != null) {
            mContent.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + mContent.getMeasuredWidth(), getPaddingTop() + mContent.getMeasuredHeight());
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.layout(0, b - t - footer.getMeasuredHeight(), r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            startDrag(ev.getY());
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDrag(ev.getY());
                } else {
                    float offset = (ev.getY() - mDownY) / 2;
                    offset = mPullDown ? Math.max(0, offset) : Math.min(0, offset);
                    mContent.setTranslationY(offset);
                    boolean reached = Math.abs(offset) >= mTriggerHeight;
                    if (mPullDown) {
                        setState(reached ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else {
                        setState(reached ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                        if (mFooter != null) {
                            mFooter.onPulling(-offset / mTriggerHeight, (int) -offset, mTriggerHeight, mTriggerHeight * 2);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    mContent.setTranslationY(0);
                    RefreshState state = mState;
                    setState(RefreshState.None);
                    if (state == RefreshState.ReleaseToRefresh) {
                        autoRefresh();
                    } else if (state == RefreshState.ReleaseToLoad) {
                        autoLoadmore();
                    }
                }
                break;
        }
        return true;
    }

    private void startDrag(float y) {
        float dy = y - mDownY;
        if (mState != RefreshState.None || mContent == null || Math.abs(dy) <= mTouchSlop) {
            return;
        }
        if (dy > 0 && canRefresh() && !mContent.canScrollVertically(-1)) {
            mPullDown = true;
        } else if (dy < 0 && canLoadmore() && !mContent.canScrollVertically(1)) {
            mPullDown = false;
        } else {
            return;
        }
        mDragging = true;
        mDownY = y;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old != state) {
            mState = state;
            if (mFooter != null) {
                mFooter.onStateChanged(this, old, state);
            }
        }
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null;
    }

    private boolean canLoadmore() {
        return mEnableLoadmore && !mNoMoreData && mLoadmoreListener != null;
    }

    /**
     * This sets Refreshing and calls the listener at once, with no header shown or animated,
     * whereas SmartRefreshLayout first opens its header with an animation before it reports the
     * refresh.
     */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !canRefresh()) {
            return false;
        }
        setState(RefreshState.Refreshing);
        mRefreshListener.onRefresh(this);
        return true;
    }

    public boolean autoLoadmore() {
        if (mState != RefreshState.None || !canLoadmore()) {
            return false;
        }
        setState(RefreshState.Loading);
        if (mFooter != null) {
            removeCallbacks(mHideFooter);
            mFooter.getView().setVisibility(VISIBLE);
            mFooter.onStartAnimator(this, mFooter.getView().getMeasuredHeight(), mTriggerHeight * 2);
        }
        mLoadmoreListener.onLoadmore(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
            if (mFooter != null) {
                postDelayed(mHideFooter, mFooter.onFinish(this, true));
            }
        }
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }
}
