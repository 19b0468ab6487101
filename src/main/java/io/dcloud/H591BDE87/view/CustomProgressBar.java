package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar of a flash-sale row: how much of the stock is sold, with the percentage drawn on
 * the bar. The row sets its state (102 while the sale runs).
 */
public class CustomProgressBar extends ProgressBar {

    private int state;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style is passed as the default style attribute, so the widget draws as a
        // bar, not a spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 10);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The integer percentage rounds down: 7 of 30 gives 23%. A max of 0 shows 0%.
        String text = (getMax() > 0 ? getProgress() * 100 / getMax() : 0) + "%";
        // Ascent is negative, so subtracting ascent plus descent centres the text box vertically.
        canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
    }
}
