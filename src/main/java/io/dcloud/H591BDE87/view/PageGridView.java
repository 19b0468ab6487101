/*
 * A two-row horizontal GridLayoutManager fills adapter positions column by column, so setAdapter
 * reorders a PagingAdapter's data to make each page read row by row, then records pageCount for
 * the indicator. Clicks are caught on every attached child and passed on by adapter position,
 * which after reordering indexes the rearranged data list. When scrolling stops,
 * onScrollStateChanged snaps to the nearest page and, once settled, selects that page's dot.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally paged menu grid: pages of ROWS x COLUMNS cells, read row by row, that snap to whole
 * pages and move the attached MyPageIndicator. setAdapter pads the adapter's data with its
 * getEmpty() fillers to whole pages and orders it for the horizontal grid, in place, so a clicked
 * position indexes the same (shared) data list.
 */
public class PageGridView extends RecyclerView {

    private static final int ROWS = 2;
    private static final int COLUMNS = 4;
    private OnItemClickListener onItemClickListener;
    private MyPageIndicator pageIndicator;
    private int pageCount;

    public interface OnItemClickListener {
        void onItemClick(PageGridView parent, int position);
    }

    public abstract static class PagingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract List getData();

        public abstract Object getEmpty();
    }

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, ROWS, GridLayoutManager.HORIZONTAL, false));
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Replaces any click listener the adapter put on the item view, each time the view
                // is attached.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getChildAdapterPosition(v);
                        if (onItemClickListener != null && position != NO_POSITION) {
                            onItemClickListener.onItemClick(PageGridView.this, position);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof PagingAdapter) {
            PagingAdapter pagingAdapter = (PagingAdapter) adapter;
            // getData must return a modifiable list, since it is padded and rewritten in place.
            List data = pagingAdapter.getData();
            int pageSize = ROWS * COLUMNS;
            // With 10 items and 8 cells per page, 6 fillers are added to make 16 items and two
            // pages; an empty list stays empty and gives pageCount 0.
            while (data.size() % pageSize != 0) {
                data.add(pagingAdapter.getEmpty());
            }
            List ordered = new ArrayList(data);
            for (int i = 0; i < data.size(); i++) {
                int page = i / pageSize;
                int index = i % pageSize;
                // A cell's index within a page is row * 4 + column, and it moves to column * 2 +
                // row. Item 5 (row 1, column 1) goes to slot 3, the second slot of the grid's
                // second column.
                ordered.set(page * pageSize + (index % COLUMNS) * ROWS + index / COLUMNS, data.get(i));
            }
            data.clear();
            data.addAll(ordered);
            // Left unchanged for other adapters, which keep the previous count.
            pageCount = data.size() / pageSize;
        }
        super.setAdapter(adapter);
        if (pageIndicator != null) {
            pageIndicator.initIndicator(pageCount);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPageIndicator(MyPageIndicator pageIndicator) {
        this.pageIndicator = pageIndicator;
        pageIndicator.initIndicator(pageCount);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        int width = getWidth();
        if (state != SCROLL_STATE_IDLE || width == 0) {
            return;
        }
        int offset = computeHorizontalScrollOffset();
        // Assumes one page equals the view width. With width 720 and offset 1000, page rounds to 1
        // and smoothScrollBy(-280) follows; when that scroll stops, the offset equals 720 and dot
        // 1 is selected.
        int page = Math.round((float) offset / width);
        if (offset != page * width) {
            smoothScrollBy(page * width - offset, 0);
        } else if (pageIndicator != null) {
            pageIndicator.setSelectedPage(page);
        }
    }
}
