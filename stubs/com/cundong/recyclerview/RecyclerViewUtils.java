// Stand-in for cundong's RecyclerViewUtils: sets the header of a HeaderAndFooterRecyclerViewAdapter list.
package com.cundong.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    /** Adds the view as the list's header, if the list's adapter is a HeaderAndFooterRecyclerViewAdapter without one. */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) adapter).getHeaderViewsCount() == 0) {
            ((HeaderAndFooterRecyclerViewAdapter) adapter).addHeaderView(view);
        }
    }
}
