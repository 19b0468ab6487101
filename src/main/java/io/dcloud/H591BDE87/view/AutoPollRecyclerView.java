/*
 * Scrolls the list 2 px on both axes about every 16 ms through a Runnable that reposts itself
 * while running is set. Attaching to the window starts the loop and detaching stops it, so
 * callbacks do not outlive the view.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that scrolls itself slowly and steadily while it is attached (a running list of
 * rewards); start() and stop() switch the scrolling.
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * About one frame at 60 frames per second.
     */
    private static final long TIME_AUTO_POLL = 16;
    private boolean running;
    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing any pending task first means repeated start() calls never run two scroll loops
        // at once.
        stop();
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
