/*
 * Works out each cell's offsets from its adapter position minus headerCount and its column within
 * the GridLayoutManager's span count. Other layout managers count as one column.
 */
package io.dcloud.H591BDE87.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid whose adapter has headerCount full-width rows before the
 * items and footerCount after them (header and footer rows get no gap). Sizes are in pixels.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final int headerCount;
    private final int footerCount;

    public GridDividerItemDecoration(int horizontalSpace, int verticalSpace, int headerCount, int footerCount) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.headerCount = headerCount;
        this.footerCount = footerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // Views without an adapter position, and rows outside the item range, get zero offsets;
        // e.g. with 1 header, 1 footer and 10 rows in all, positions 0 and 9 get none.
        if (position == RecyclerView.NO_POSITION || position < headerCount || position >= itemCount - footerCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int index = position - headerCount;
        int column = index % spanCount;
        // Each column's left plus the previous column's right equals horizontalSpace, which keeps
        // the gaps even; e.g. with 3 columns and 30 px, column 0 gets left 30 and right 10, and
        // column 1 gets left 20 and right 20.
        outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
        outRect.right = (column + 1) * horizontalSpace / spanCount;
        outRect.top = index < spanCount ? verticalSpace : 0;
        outRect.bottom = verticalSpace;
    }
}
