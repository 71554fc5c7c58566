/*
 * Sets the view's own text paint to fill-and-stroke with a 0.7-pixel stroke once, at construction,
 * so every later draw of the text gets the thicker outline.
 */
package com.welberix.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 中粗字体：在普通字重上加一道细描边，比 bold 细
 */
public class MediumBoldTextView extends AppCompatTextView {

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setStrokeWidth(0.7f);
    }
}
