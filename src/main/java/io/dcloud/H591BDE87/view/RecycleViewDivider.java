/*
 * A RecyclerView item decoration that reserves a strip below each item and draws a divider in it,
 * either from a drawable (the theme's listDivider by default, or a given resource) or as a solid
 * color rectangle. getItemOffsets adds mDividerHeight pixels under each child, and onDraw paints
 * into that strip across the parent's width minus its horizontal padding. The direction must be
 * LinearLayoutManager.VERTICAL or HORIZONTAL, otherwise the constructor throws
 * IllegalArgumentException.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：自定义分割线
 */

public class RecycleViewDivider extends RecyclerView.ItemDecoration {


    /**
     * 使用系统自带的listDivider
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * 使用drawable
     */
    private Drawable mDivider;
    /**
     * 使用纯色
     */
    private Paint mPaint;

    /**
     * 方向标识
     */
    private int mOrientation;

    /**
     * 分割线高度，默认为2px
     */
    private int mDividerHeight = 2;


    public RecycleViewDivider(Context context, int direction) {
        if (direction != LinearLayoutManager.VERTICAL && direction != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = direction;

        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * The divider thickness becomes the drawable's intrinsic height, which is -1 for a drawable
     * that has no intrinsic size.
     */
    public RecycleViewDivider(Context context, int direction, int dividerRes) {
        this(context, direction);
        mDivider = ContextCompat.getDrawable(context, dividerRes);
        mDividerHeight = mDivider.getIntrinsicHeight();
    }


    /**
     * The delegated constructor still loads the theme's listDivider, so when the theme defines
     * one, both that drawable and the colored rectangle are painted into the same strip.
     */
    public RecycleViewDivider(Context context, int direction, int dividerHeight, int dividerColor) {
        this(context, direction);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * 该方法提供一个 Rect 属性，将 item 包围了起来。也就是扩大了 item 布局,也就相当于提供了 Decorator 的绘制区域。
     * 这部分区域给了 item 之间的间隙区域。不然间隙无法容纳 Decorator 的空间。
     */
    @Override

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge is set, so with the default 2 px height each item gets a 2 px gap
        // beneath it and none at the sides.
        super.getItemOffsets(outRect, view, parent, state);

        // 由于Divider也有长宽高，每一个Item需要向下偏移
        outRect.set(0, 0, 0, mDividerHeight);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        //支持LinearLayout
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Here top and bottom hold horizontal x bounds: from the parent's left padding to its measured
     * width minus its right padding. The y range runs from each child's bottom plus its bottom
     * margin, over mDividerHeight pixels; a child bottom of 100 with margin 0 and height 2 gives y
     * 100 to 102.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingLeft();
        int bottom = parent.getMeasuredWidth() - parent.getPaddingRight();
        // getChildCount counts only attached children, so dividers are drawn just for the items
        // currently laid out.
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top2 = child.getBottom() + layoutParams.bottomMargin;
            int bottom2 = top2 + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(top, top2, bottom, bottom2);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(top, top2, bottom, bottom2, mPaint);
            }
        }
    }

    /**
     * Draws a vertical strip, mDividerHeight wide, to the right of each child, starting at its
     * right edge plus its right margin and spanning the parent's vertical padding box.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }


}
