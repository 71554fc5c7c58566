/*
 * A text view that counts down in one-second steps, writes the seconds left into its own text, and
 * reports the start, each tick and the finish to one listener. A listener must be set before
 * initTimer, which first cancels any running timer so only one ticks at a time.
 */
package com.welberix.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 短信验证码重发倒计时：initTimer 开始 60 秒倒计时，文字显示剩余秒数
 */
public class TimeCountDown extends AppCompatTextView {
    private CountDownTimer mTimer;
    private OnTimerCountDownListener mListener;

    public TimeCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimerCountDownListener(OnTimerCountDownListener listener) {
        this.mListener = listener;
    }

    /**
     * Restarts the countdown: onCountDownStart, then onCountDownLoading once a second with the
     * seconds left, then onCountDownFinish.
     */
    public void initTimer() {
        cancel();
        mListener.onCountDownStart();
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the first tick shows 60 rather than 59: with 59,990 ms left,
                // (59,990 + 999) / 1000 = 60.
                int seconds = (int) ((millisUntilFinished + 999) / 1000);
                setText(seconds + "s后重新发送");
                mListener.onCountDownLoading(seconds);
            }

            @Override
            public void onFinish() {
                mListener.onCountDownFinish();
            }
        }.start();
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public interface OnTimerCountDownListener {
        void onCountDownError();

        void onCountDownLoading(int seconds);

        void onCountDownStart();

        void onCountDownFinish();
    }
}
