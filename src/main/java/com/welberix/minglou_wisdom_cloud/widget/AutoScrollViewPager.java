/*
 * A ViewPager subclass that adds no behaviour of its own. Its two constructors pass through, so it
 * works from code or from layout XML.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 引导页 ViewPager
 */
public class AutoScrollViewPager extends ViewPager {

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
