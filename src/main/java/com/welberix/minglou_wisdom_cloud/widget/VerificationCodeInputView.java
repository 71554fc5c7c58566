/*
 * Shows four-digit code entry as four boxes that sit under a hidden EditText, which receives the
 * actual keystrokes. The EditText covers the boxes with transparent text and background and
 * accepts at most four numeric characters. Each text change rebuilds the boxes' characters and
 * borders from getCode. It then tells the listener either that the input changed or, at exactly
 * four characters, what the full code is.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;

/**
 * 验证码输入框：4 个方格，输满后回调 onComplete
 */
public class VerificationCodeInputView extends FrameLayout {

    /**
     * Number of boxes. It is also the EditText's length limit and the length that triggers
     * onComplete.
     */
    private static final int COUNT = 4;

    private TextView[] mBoxes = new TextView[COUNT];
    private EditText mEditText;
    private OnInputListener mOnInputListener;
    private float mDensity;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        LinearLayout boxLayout = new LinearLayout(context);
        // Box height of 48dp. The EditText gets the same height so it exactly overlays the row of
        // boxes.
        int size = (int) (48 * mDensity);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            // Zero width with weight 1 splits the row equally among the boxes, with 8dp margins on
            // each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1.0f);
            params.leftMargin = params.rightMargin = (int) (8 * mDensity);
            boxLayout.addView(box, params);
            mBoxes[i] = box;
        }
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // With transparent text and background and no cursor, only the boxes are visible, while
        // taps still land on and focus the EditText.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setLongClickable(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter drops input past four characters, so afterTextChanged never sees more
        // than COUNT.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are refreshed before the listener is called, and also when no listener
                // is set.
                updateBoxes();
                if (mOnInputListener == null) {
                    return;
                }
                // onComplete fires each time the text reaches four characters; any other length,
                // including deleting back below four, fires onInput.
                if (s.length() == COUNT) {
                    mOnInputListener.onComplete(s.toString());
                } else {
                    mOnInputListener.onInput();
                }
            }
        });
        // The first pass shows empty boxes with the first box highlighted.
        updateBoxes();
    }

    private void updateBoxes() {
        String code = getCode();
        for (int i = 0; i < COUNT; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Each box gets its own new drawable because each box's stroke color depends on its
            // position.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(4 * mDensity);
            // The highlighted box is the next empty one, clamped to the last box. Example: 2
            // characters highlight index 2, and 4 characters highlight index 3. The stroke is 1dp,
            // truncated to whole pixels.
            drawable.setStroke((int) mDensity, ContextCompat.getColor(getContext(),
                    i == Math.min(code.length(), COUNT - 1) ? R.color.colorAmount : R.color.msg_color_hint_two));
            mBoxes[i].setBackground(drawable);
        }
    }

    public String getCode() {
        return mEditText.getText().toString();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInput();

        void onComplete(String code);
    }
}
