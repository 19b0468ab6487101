/*
 * initIndicator rebuilds the dots from scratch and selects page 0. setSelectedPage then recolours
 * every existing dot, so it only has an effect after initIndicator, and a page outside 0 to
 * count-1 leaves all dots grey.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of page dots under a PageGridView: one dot per page, the current page's dot highlighted.
 */
public class MyPageIndicator extends LinearLayout {

    public MyPageIndicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public MyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int pageCount) {
        removeAllViews();
        // Six density-independent pixels: at density 3 that gives 18 px dots with 9 px margins on
        // either side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        setSelectedPage(0);
    }

    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            // A fresh oval is made for each dot on each call, so no two dots share one drawable's
            // state.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == page ? Color.RED : Color.LTGRAY);
            getChildAt(i).setBackground(dot);
        }
    }
}
