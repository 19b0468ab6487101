/*
 * Button that draws its left compound drawable and its text together as one block, centred
 * horizontally. onLayout measures the block and pads the right side so the content sits at the
 * left edge. onDraw then shifts the canvas by half of the spare width.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class LeftDrawableButton extends Button {

    private Drawable[] drawables;
    private float textWidth;
    private float bodyWidth;

    public LeftDrawableButton(Context context) {
        super(context);
        init();
    }

    public LeftDrawableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftDrawableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Captured once at construction; index 0 is the left drawable.
        drawables = getCompoundDrawables();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        textWidth = getPaint().measureText(getText().toString());

        final Drawable drawable = drawables[0];
        int width = getWidth();
        if (drawable != null) {
            int margin = 0;
            final int drawableWidth = drawable.getIntrinsicWidth();
            margin += drawableWidth;
            margin += getCompoundDrawablePadding() * 2;
            bodyWidth = textWidth + margin;
            // Example: width 300, text 80, drawable 24 and padding 8 give a body of 120 and a
            // right padding of 180, and onDraw then shifts by 90.
            setPadding(0, 0, (int) (width - bodyWidth), 0);
        }
    }

    public void setText(String text) {
        // Unchanged text returns early; otherwise requestLayout makes onLayout remeasure the
        // block.
        if(text.equals(getText().toString())) {
            return;
        }
        super.setText(text);
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //这里主要是为了让button里的原有文字水平居中显示
        canvas.translate((getWidth() - bodyWidth) / 2, 0);
        super.onDraw(canvas);
    }
}
