/*
 * A TextSwitcher that cycles through a list of strings, showing each for textStillTime ms with a
 * vertical slide set by setAnimTime. The switcher is its own view factory: makeView builds each
 * single-line TextView, and style applies the shared size, padding and colour, which
 * setText(float,int,int) reapplies to children that already exist. A Handler on the main looper
 * keeps reposting the next runnable to advance currentId. startAutoScroll and stopAutoScroll use
 * the scrolling flag so that only one chain runs, and a click reports currentId modulo the list
 * size to the listener.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * A line of text that scrolls upwards through a list, one entry every few seconds.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float mTextSize = 11;
    private int mPadding = 5;
    private int textColor = 0xff000000;
    private long textStillTime = 3000;
    private long animTime = 300;
    private ArrayList<String> textList = new ArrayList<>();
    /**
     * -1 means nothing has been shown yet, and the first tick raises it to 0. It keeps growing and
     * the entry is taken modulo the size, so with three entries ticks 0, 1, 2 and 3 show entries
     * 0, 1, 2 and 0.
     */
    private int currentId = -1;
    private boolean scrolling;
    private OnItemClickListener itemClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself even when the list is empty, so an empty switcher keeps ticking until entries
     * arrive or stopAutoScroll removes it.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                currentId++;
                setText(textList.get(currentId % textList.size()));
            }
            // textStillTime is read at each tick, so a new still time takes effect from the next
            // post.
            handler.postDelayed(this, textStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before any setText, because TextSwitcher gets its two children from makeView.
        setFactory(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentId != -1 ignores clicks before the first entry is shown, including after
                // setTextList resets it.
                if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
                    itemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
    }

    /**
     * Text size (sp), padding (px) and colour of the lines.
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.textColor = textColor;
        // Only children that already exist; views built later pick up the new values through style
        // in makeView.
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    public void setAnimTime(long animDuration) {
        this.animTime = animDuration;
        // Slides in from 200 px below and out to 200 px above; these offsets are absolute pixels,
        // not fractions of the view height.
        TranslateAnimation in = new TranslateAnimation(0, 0, 200, 0);
        in.setDuration(animDuration);
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -200);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        // The next tick shows entry 0, and the text on screen stays until then.
        currentId = -1;
    }

    public void startAutoScroll() {
        // Without this guard a second post of the same runnable would run two chains and halve the
        // interval.
        if (!scrolling) {
            scrolling = true;
            handler.post(next);
        }
    }

    public void stopAutoScroll() {
        scrolling = false;
        // Drops any pending post and clears the flag so that a later start can post again.
        handler.removeCallbacks(next);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        style(t);
        return t;
    }

    private void style(TextView t) {
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        // Sized in sp, so it follows the user's font scale.
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
