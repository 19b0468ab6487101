/*
 * onDraw clips the canvas to a rounded rectangle the size of the view and lets ImageView paint
 * inside it. getRadii is the single hook subclasses override to change which corners curve.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with rounded corners (radius 10dp). Subclasses choose which corners are rounded.
 */
public class OvalImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public OvalImageView(Context context) {
        // Every constructor chains to the three-argument one, so radius is always set.
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10dp converted to pixels; at density 2 this is 20 px.
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Radii of the top-left, top-right, bottom-right and bottom-left corners, x and y each.
     */
    protected float[] getRadii(float r) {
        return new float[]{r, r, r, r, r, r, r, r};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so it follows the view's current size.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, getRadii(radius), Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Restoring removes the clip, so any drawing after onDraw is not cut off.
        canvas.restoreToCount(save);
    }
}
