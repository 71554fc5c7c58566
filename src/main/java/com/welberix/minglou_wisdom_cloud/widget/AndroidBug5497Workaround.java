/*
 * Keeps an activity's content view sized to the part of the window that is still visible, so that
 * a soft keyboard shrinks it. A global layout listener on the first child of the content frame
 * records that child's height on the first layout. On each later layout it compares the visible
 * display frame with the root view height and sets the child's layout height. It then requests a
 * new layout.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private View mChildOfContent;
    private Activity activity;
    private int contentHeight;
    private boolean isfirst = true;
    private int statusBarHeight;
    public static void assistActivity (Activity activity) {
        new AndroidBug5497Workaround(activity);
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity _activity) {
        int resourceId = _activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = _activity.getResources().getDimensionPixelSize(resourceId);

        activity = _activity;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Requires the content view to be set already; otherwise there is no child here and the
        // later calls fail.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isfirst){
                    contentHeight = mChildOfContent.getHeight();
                    isfirst = false;
                }
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout always runs this block; after
        // that, only a change in visible height does.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard =  mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // With a 1920 px root and 1000 px visible, the difference of 920 exceeds 480, so the
            // height becomes 1000 (plus the status bar height on API 19+). At 1850 px visible, 70
            // is below 480, so the first recorded height comes back.
            if(heightDifference > usableHeightSansKeyboard/4 ){
                if (Build.VERSION.SDK_INT >= 19) {
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
                } else {
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                }
            }else {
                frameLayoutParams.height = contentHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

}
