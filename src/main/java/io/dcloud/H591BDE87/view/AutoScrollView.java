/*
 * Scrolls its content slowly upward on a timer, the way a ticker does, and wraps back to the top.
 * startRoll runs a Timer that posts one step to the UI thread every speed milliseconds. pauseRoll
 * and restartRoll only flip a flag that each step checks, so the timer keeps running. stopRoll or
 * cancelRoll ends it.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.Timer;
import java.util.TimerTask;

public class AutoScrollView extends ScrollView {
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Period and first delay of the timer in milliseconds. The default of 50 with a 1 px step
     * gives about 20 px per second.
     */
    private long speed = 50;
    private int eachRollLength = 1;
    private boolean isCanScroll = false;
    private boolean scrollEnable = false;

    public AutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoScrollView(Context context) {
        this(context, null);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scrollEnable is false, the view never takes a touch stream away from its children
        // to start a drag.
        return scrollEnable;
    }

    /**
     * Cancels any earlier timer first, so repeated calls never leave two timers stepping together.
     * The rolling then starts again from the top.
     */
    public void startRoll() {
        cancelRoll();
        smoothScrollTo(0, 0);
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick scrolls on the UI thread, where pauseRoll and restartRoll set the flag.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isCanScroll) {
                            return;
                        }
                        // Wraps once the scroll offset reaches the view's own height.
                        if (getScrollY() >= getHeight()) {
                            smoothScrollTo(0, 0);
                        } else {
                            smoothScrollBy(0, eachRollLength);
                        }
                    }
                });
            }
        };
        isCanScroll = true;
        timer.schedule(timerTask, speed, speed);
    }

    public void pauseRoll() {
        isCanScroll = false;
    }

    public void restartRoll() {
        isCanScroll = true;
    }

    public void stopRoll() {
        cancelRoll();
    }

    public void cancelRoll() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    public void setEachRollLength(int eachRollLength) {
        this.eachRollLength = eachRollLength;
    }

    /**
     * Takes effect only on the next startRoll, because the period is fixed when the timer is
     * scheduled. The step length, by contrast, is read on every tick.
     */
    public void setSpeed(long speed) {
        this.speed = speed;
    }
}
