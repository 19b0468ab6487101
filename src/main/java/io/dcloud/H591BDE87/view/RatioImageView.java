/*
 * An ImageView whose height follows its width through a width-to-height ratio, and which tints its
 * drawable gray while pressed. The ratio comes from the RatioImageView styleable when inflated
 * through the two-argument constructor, or from setRatio; a ratio of 0 leaves the parent's height
 * spec in force.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import io.dcloud.H591BDE87.R;

public class RatioImageView extends ImageView {

    //图片宽高比
    private float mRatio = 0f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mRatio = t.getFloat(0, 0);
        t.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes effect on the next measure pass; this method does not request a layout by itself.
     */
    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasure;
        if (mRatio != 0) {
            // The height is forced to width divided by ratio: a width of 300 px and a ratio of 1.5
            // give exactly 200 px, and the cast drops any fraction.
            heightMeasure = MeasureSpec.makeMeasureSpec((int) (widthSize / mRatio), MeasureSpec.EXACTLY);
        } else {
            heightMeasure = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasure);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate() gives this view its own drawable state, so the gray multiply filter
                    // does not tint other users of the same drawable.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
        }
        // The super call still handles clicks, so the tint adds visual feedback without consuming
        // the event.
        return super.onTouchEvent(event);
    }
}
