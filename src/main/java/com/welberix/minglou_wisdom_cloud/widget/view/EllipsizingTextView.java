/*
 * Cuts multi-line text to fit maxLines and ends it with an ellipsis, measuring candidate strings
 * with StaticLayout before drawing. The untruncated text is kept in mFullText. Any outside text
 * change, max-lines change or size change marks it stale, and the next onDraw computes and sets
 * the shortened text. mProgrammaticChange keeps that internal setText from overwriting mFullText.
 */
package com.welberix.minglou_wisdom_cloud.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 多行文本超出 maxLines 时在末尾截断并显示省略号
 */
public class EllipsizingTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "…";

    private String mFullText;
    private boolean mStale;
    private boolean mProgrammaticChange;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!mProgrammaticChange) {
            mFullText = text.toString();
            mStale = true;
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        mStale = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mStale = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStale) {
            mStale = false;
            resetText();
        }
        super.onDraw(canvas);
    }

    private void resetText() {
        // Width left for text after compound padding and drawables.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int maxLines = getMaxLines();
        // Does nothing unless ellipsize is END, the view has a width, a line limit is set and text
        // exists; otherwise the shown text stays as it is.
        if (width <= 0 || maxLines <= 0 || mFullText == null || getEllipsize() != TextUtils.TruncateAt.END) {
            return;
        }
        String text = mFullText;
        Layout layout = createLayout(text, width);
        if (layout.getLineCount() > maxLines) {
            // Cuts at the end of the last allowed line and trims whitespace, before checking
            // whether the ellipsis itself fits.
            text = text.substring(0, layout.getLineEnd(maxLines - 1)).trim();
            // Drops one character at a time until the text plus the ellipsis fits within maxLines.
            // If nothing fits, only the ellipsis remains.
            while (text.length() > 0 && createLayout(text + ELLIPSIS, width).getLineCount() > maxLines) {
                text = text.substring(0, text.length() - 1);
            }
            text += ELLIPSIS;
        }
        // Sets text only when the result differs, so redraws with an unchanged result don't
        // trigger another text change.
        if (!text.contentEquals(getText())) {
            // onTextChanged fires during setText; the flag makes it skip replacing mFullText with
            // the truncated string.
            mProgrammaticChange = true;
            setText(text);
            mProgrammaticChange = false;
        }
    }

    private Layout createLayout(String text, int width) {
        // Measures with the view's own paint and line spacing, so line counts match what the view
        // will draw.
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }
}
