/*
 * Draws a white, centred text label on top of a standard progress bar. Each setProgress call turns
 * the progress into a whole percentage of the maximum before the base class updates and redraws.
 * The public setText replaces the label with any string until the next setProgress.
 */
package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class TextProgressBar extends ProgressBar {  
    private String text;  
    private Paint mPaint;  
  
    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        initText();  
    }  
  
    public TextProgressBar(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        initText();  
    }  
  
    public TextProgressBar(Context context) {  
        super(context);  
        initText();  
    }  
  
    @Override  
    public void setProgress(int progress) {  
       // The label is set first because this private overload does not invalidate; the redraw
       // comes from the base setProgress.
       setText(progress);  
       super.setProgress(progress);  
          
    }  
      
    @Override  
    protected synchronized void onDraw(Canvas canvas) {  
        super.onDraw(canvas);  
        Rect rect = new Rect();  
        this.mPaint.getTextBounds(this.text, 0, this.text.length(), rect);  
        // Bounds are measured from the text baseline, so subtracting their centre centres the
        // text. For example, width 200 with bounds 0..40 gives x = 100 - 20 = 80, and the negative
        // centerY moves y below the middle.
        int x = (getWidth() / 2) - rect.centerX();  
        int y = (getHeight() / 2) - rect.centerY();  
        canvas.drawText(this.text, x, y, this.mPaint);  
    }  
  
    private void initText() {  
        this.mPaint = new Paint();  
        this.mPaint.setAntiAlias(true);  
        this.mPaint.setColor(Color.WHITE);  
    }  
  
    /** Shows this text on the bar in place of the percentage, until the next setProgress. */
    public synchronized void setText(String text) {
        this.text = text;
        invalidate();
    }

    private void setText(int progress) {  
        // Example: progress 37 of max 200 is 18.5, truncated to 18%. With max 0, progress 0 gives
        // NaN, which casts to 0.
        float i = (progress * 1.0F / this.getMax()) * 100.0F;  
        this.text = String.valueOf((int) i) + "%";  
    }  
}
