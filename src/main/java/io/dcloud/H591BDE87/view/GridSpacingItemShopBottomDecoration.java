/*
 * Takes each card's column from the staggered layout's span index, because staggered positions do
 * not map to columns, and falls back to position modulo spanCount for other layout params. It then
 * splits the horizontal spacing by column and adds a bottom gap.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing (in dp) for the staggered goods grid: columns are placed by their span index, and every
 * card gets the gap below it.
 */
public class GridSpacingItemShopBottomDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpacingItemShopBottomDecoration(Context context, int spanCount, int spacingDp) {
        this.spanCount = spanCount;
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams
                && ((StaggeredGridLayoutManager.LayoutParams) params).isFullSpan()) {
            return;
        }
        int column = params instanceof StaggeredGridLayoutManager.LayoutParams
                ? ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex()
                : parent.getChildAdapterPosition(view) % spanCount;
        // A negative column, from a view without an adapter position or an assigned span, leaves
        // the offsets unset.
        if (column < 0) {
            return;
        }
        // Same split as an even grid: with 2 columns and 12 px, column 0 gets left 12 and right 6,
        // and column 1 gets left 6 and right 12.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
    }
}
