/*
 * One flag gates both can-scroll checks; the constructor sets it and setScrollEnable can change it
 * later. When the flag is off, the RecyclerView treats the list as unscrollable in either
 * direction; when on, the base class's own orientation still decides.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be switched off, e.g. for a list inside a ScrollView.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnable = true;

    public ScrollLinearLayoutManager(Context context, boolean isScrollEnable) {
        super(context);
        this.isScrollEnable = isScrollEnable;
    }

    public void setScrollEnable(boolean isScrollEnable) {
        this.isScrollEnable = isScrollEnable;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnable && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnable && super.canScrollHorizontally();
    }
}
