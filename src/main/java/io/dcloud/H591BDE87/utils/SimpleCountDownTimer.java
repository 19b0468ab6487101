/*
 * Counts down from the given milliseconds, ticking every second and writing the remaining hours,
 * minutes and seconds into the view. When the time runs out it shows zeros and calls the finish
 * listener if one is set.
 */
package io.dcloud.H591BDE87.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

//倒计时，把剩余时间写到 TextView（时:分:秒）
public class SimpleCountDownTimer extends CountDownTimer {

    public interface OnFinishListener {
        void onFinish();
    }

    private final TextView textView;
    private OnFinishListener onFinishListener;

    public SimpleCountDownTimer(long millisInFuture, TextView textView) {
        super(millisInFuture, 1000);
        this.textView = textView;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds are truncated, so 3725999 ms gives 3725 s, shown as 01:02:05. Counts of
        // 100 hours or more print with extra hour digits.
        long seconds = millisUntilFinished / 1000;
        if (textView != null) {
            textView.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        }
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            textView.setText("00:00:00");
        }
        // The listener may be set or replaced at any time before the timer ends; null skips the
        // call.
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }
}
