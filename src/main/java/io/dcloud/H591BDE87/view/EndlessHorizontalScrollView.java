/*
 * Lays items out in one horizontal row, each a fixed share of the visible width, and steps the row
 * along one item at a time on a timer so it loops without end. setTextData or setImageData
 * measures the width, fills the inner LinearLayout with two copies of the list and starts the
 * loop. The Handler then steps the scroll and jumps back to zero once a full copy has passed. Its
 * message queue is the shared state: the setters and onAttachedToWindow clear it before starting
 * again, and onDetachedFromWindow clears it to stop.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.List;

public class EndlessHorizontalScrollView extends HorizontalScrollView {
    /**
     * Width of one copy of the data in pixels; at this scroll position the second copy shows
     * exactly what position zero shows.
     */
    private int maxScrollWidth;
    private int itemWidth;
    /**
     * The single child of the scroll view; every item view is added here with width itemWidth.
     */
    private LinearLayout llData;
    private static final int MESSAGE_SCROLL = 10010;
    /**
     * Milliseconds between scroll steps, also used as the first delay and the delay after
     * reattaching; being static, all instances share it.
     */
    private static int offset = 1 * 1000;

    Context ctx;
    public EndlessHorizontalScrollView(Context context) {
        this(context, null);
    }
    public EndlessHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public EndlessHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ctx=context;
        init();
    }

    private void init() {
        llData = new LinearLayout(getContext());
        llData.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams llParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        llData.setLayoutParams(llParams);
        addView(llData);
    }

    /**
     * Shows the items as text, pageSize items per visible width, and starts auto-scrolling.
     * The list is doubled so the scroll can jump back to the start seamlessly.
     */
    public void setTextData(final List<String> data, final int pageSize) {
        // Deferred with post so it runs on the UI thread after the pending layout pass, when
        // getMeasuredWidth is set; pageSize must be above zero because it divides the width.
        this.post(new Runnable() {
            @Override
            public void run() {
                int width = EndlessHorizontalScrollView.this.getMeasuredWidth();
                EndlessHorizontalScrollView.this.pageSize = pageSize;
                // Example: a 1080 px wide view with pageSize 4 gives itemWidth 270, and five items
                // give maxScrollWidth 1350 while the doubled row is 2700 px wide.
                itemWidth = width / pageSize;
                maxScrollWidth = data.size() * itemWidth;
                // Works on a doubled copy, leaving the caller's list as it is, and replaces the views
                // and scroll loop of any earlier call.
                final List<String> items = new ArrayList<>(data);
                items.addAll(data);
                llData.removeAllViews();
                handler.removeCallbacksAndMessages(null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);

                for (int i = 0; i < items.size(); i++) {
                    TextView textView = new TextView(EndlessHorizontalScrollView.this.getContext());

                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    String item = items.get(i);
                    textView.setText(item);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    llData.addView(textView, params);
                }

                // Starts the scroll loop after one pause.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(MESSAGE_SCROLL);
                    }
                }, offset);
            }
        });
    }

    private int pageSize;
    /**
     * Each MESSAGE_SCROLL moves one step and schedules the next message, so the chain runs until
     * the queue is cleared. Built without a Looper argument, it runs on the thread that constructs
     * the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_SCROLL) {
                int delay = 0;
                // With the example numbers, after five steps scrollX is 1350 and items five to
                // eight, copies of items zero to three, are showing, so scrollTo(0, 0) changes
                // nothing visible.
                if (getScrollX() >= maxScrollWidth) {
                    scrollTo(0, 0);
                } else {
                    smoothScrollBy(itemWidth, 0);
                    // Only a real step waits offset; after a jump the next message comes at once,
                    // so the row keeps moving without an extra pause.
                    delay = offset;
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendEmptyMessage(MESSAGE_SCROLL);
                    }
                }, delay);
            }
        }
    };

    /**
     * Shows the items as images loaded from the given addresses, pageSize items per visible width,
     * and starts auto-scrolling. The list is doubled so the scroll can jump back to the start seamlessly.
     */
    public void setImageData(final List<String> data, final int pageSize) {
        this.post(new Runnable() {
            @Override
            public void run() {
                int width = EndlessHorizontalScrollView.this.getMeasuredWidth();
                EndlessHorizontalScrollView.this.pageSize = pageSize;
                itemWidth = width / pageSize;
                maxScrollWidth = data.size() * itemWidth;
                final List<String> items = new ArrayList<>(data);
                items.addAll(data);
                llData.removeAllViews();
                handler.removeCallbacksAndMessages(null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                for (int i = 0; i < items.size(); i++) {
                    ImageView imageView = new ImageView(EndlessHorizontalScrollView.this.getContext());

                    String item = items.get(i);

                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.default_icon_new_round)
                            .error(R.mipmap.default_icon_new_round)
                            .priority(Priority.HIGH);
                    // Glide loads each address asynchronously into its view, showing the
                    // placeholder while loading and the same drawable on failure.
                    Glide.with(ctx).load("" + item).apply(options).into(imageView);

                    llData.addView(imageView, params);
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(MESSAGE_SCROLL);
                    }
                }, offset);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the loop stopped at detach once data has been set.
        if (itemWidth > 0) {
            // Clearing first leaves a single message chain, since two chains would each step the
            // row.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(MESSAGE_SCROLL, offset);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing every callback and message ends the chain, so no step runs on a detached view.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
