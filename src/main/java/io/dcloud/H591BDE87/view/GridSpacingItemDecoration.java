/*
 * Gives each grid cell left and right offsets from its column, which is its position modulo
 * spanCount, plus a bottom gap, and a top gap for the first row only. The dp spacing is rounded to
 * pixels once.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing (in dp) around and between the cells of a grid with spanCount columns.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(Context context, int spanCount, int spacingDp) {
        this.spanCount = spanCount;
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position are left untouched.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Assumes every item spans one column; e.g. with spanCount 2 and spacing 10 px, column 0
        // gets left 10 and right 5.
        int column = position % spanCount;
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
