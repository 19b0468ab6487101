// Stand-in for PictureSelector 2.x's RecycleViewDivider: a gap under each item of a list, painted with a drawable or a colour.
package com.luck.picture.lib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private Paint paint;
    private final int dividerHeight;

    /** The orientation is the lines' own (HORIZONTAL: lines across a vertical list); every line sits under its item. */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
        dividerHeight = divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 0);
    }

    /**
     * Like the first constructor, this one ignores orientation, whereas the library uses it to
     * choose between lines across rows and lines across columns.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            } else if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
