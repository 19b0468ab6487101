package io.dcloud.H591BDE87.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager whose scrolling can be switched off, e.g. for a grid inside a ScrollView.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnable = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnable(boolean isScrollEnable) {
        this.isScrollEnable = isScrollEnable;
    }

    @Override
    public boolean canScrollVertically() {
        // Only vertical scrolling is switched; a horizontal grid keeps scrolling.
        return isScrollEnable && super.canScrollVertically();
    }
}
