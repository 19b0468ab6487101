/*
 * Grid layout manager whose vertical scrolling can be switched off at run time through
 * setScrollEnabled, while the grid layout itself is unchanged.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridScrollLayoutManager extends GridLayoutManager {

    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
    }

    private boolean isScrollEnabled=true;


    public GridScrollLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridScrollLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public GridScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {

        // Returning false makes RecyclerView ignore vertical drags and scroll requests; the flag
        // starts true, so by default this behaves like GridLayoutManager.
        return isScrollEnabled && super.canScrollVertically();
    }
}
