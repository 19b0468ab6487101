/*
 * Keeps hours, minutes and seconds from the setters. start() turns them into a seconds count that
 * a main-thread Runnable decrements and redisplays each second until it reaches zero. The setters
 * alone change nothing on screen, so start() must follow them. stop() and detaching from the
 * window cancel the pending tick.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Flash-sale countdown showing HH:MM:SS, counting down once a second from the time set through
 * setTimeHour/Minute/Second after start(), and stopping at 00:00:00.
 */
public class EasyCountDownSpikeTextureView extends AppCompatTextView {

    private long remainSeconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remainSeconds > 0) {
                remainSeconds--;
            }
            showTime();
            // The tick that reaches zero shows 00:00:00 and schedules no further tick.
            if (remainSeconds > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };
    private int hour;
    private int minute;
    private int second;

    public EasyCountDownSpikeTextureView(Context context) {
        super(context);
    }

    public EasyCountDownSpikeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeHour(int hour) {
        this.hour = hour;
    }

    public void setTimeMinute(int minute) {
        this.minute = minute;
    }

    public void setTimeSecond(int second) {
        this.second = second;
    }

    public void start() {
        handler.removeCallbacks(tick);
        // E.g. 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725 seconds, shown as 01:02:05.
        remainSeconds = hour * 3600L + minute * 60L + second;
        showTime();
        if (remainSeconds > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    private void showTime() {
        // Hours are not wrapped at 24, so 90000 seconds show as 25:00:00.
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", remainSeconds / 3600, remainSeconds % 3600 / 60, remainSeconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
