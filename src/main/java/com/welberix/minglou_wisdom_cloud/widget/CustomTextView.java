/*
 * An AppCompatTextView subclass with no added behaviour. Its three constructors forward to the
 * superclass, so it can be built in code or inflated from XML, with or without a default style
 * attribute.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 数字、日期及筛选项文字
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
