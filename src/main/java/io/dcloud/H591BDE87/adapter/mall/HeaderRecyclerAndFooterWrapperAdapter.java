/*
 * Wraps another RecyclerView adapter and puts header rows before its items and footer rows after
 * them, translating positions so the inner adapter only sees its own indexes. Headers carry a
 * layout type and a data object and are bound through the abstract onBindHeaderHolder, while
 * footers are prebuilt Views that are never rebound. Headers and footers get view types from
 * separate high ranges keyed by their insertion slot, which onCreateViewHolder and the span logic
 * use to tell them apart from inner rows. In grid and staggered layouts both kinds are made to
 * span the full width.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import io.dcloud.H591BDE87.adapter.ViewHolder;

/**
 * 带头部布局和尾部布局的包装适配器
 * 头部和尾部的区别在于：有无对应的数据源
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Protected so subclasses can reach it; of the methods here, only getInnerItemCount checks it
     * for null.
     */
    protected RecyclerView.Adapter mInnerAdapter;
    /**
     * Header keys are this base plus the slot index, and footer keys are the footer base plus
     * theirs, so inner view types must stay outside these ranges or onCreateViewHolder will treat
     * them as headers or footers.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 1000000;
    private static final int BASE_ITEM_TYPE_FOOTER = 2000000;

    /**
     * Maps each header's view-type key to a one-entry map from layout type to data;
     * SparseArrayCompat keeps keys sorted, and since keys grow with each add, keyAt(i) is the i-th
     * header in order.
     */
    private SparseArrayCompat<SparseArrayCompat> mHeaderDatas = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();


    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    /**
     * 获取Header的个数,0表示无数据
     */
    public int getHeaderViewCount() {
        return mHeaderDatas.size();
    }

    /**
     * 获取Footer的个数
     */
    public int getFooterViewCount() {
        return mFooterViews.size();
    }

    /**
     * 获取Item的个数
     */
    private int getInnerItemCount() {
        int count = 0;
        if (mInnerAdapter != null) {
            count = mInnerAdapter.getItemCount();
        }
        return count;
    }

    // check index in headrs index range
    public boolean isHeaderViewPos(int position) {
        // With 2 headers, 5 inner items and 1 footer, positions 0-1 are headers, 2-6 map to inner
        // 0-4, and 7 is the footer, for a total count of 8.
        return getHeaderViewCount() > position;
    }

    // check index in footer index range
    public boolean isFooterViewPos(int position) {
        return position >= (getHeaderViewCount() + getInnerItemCount());
    }

    // add header to collection
    public void addHeaderView(int type, Object object) {
        SparseArrayCompat compat = new SparseArrayCompat();
        compat.put(type, object);
        // The key is the base plus the current size, so keys restart at the base after
        // clearHeaderView; nothing is notified, so callers must refresh the RecyclerView after
        // changing headers or footers.
        mHeaderDatas.put(BASE_ITEM_TYPE_HEADER + mHeaderDatas.size(), compat);
    }

    // replace the data of the header with this type, or add a new header
    public void setHeaderView(int type, Object object) {
        boolean isBreak = false;
        // The loop does not stop at the first match, so every header with this layout type gets
        // the new data; a header is appended only when none matches.
        for (int i = 0; i < mHeaderDatas.size(); i++) {
            SparseArrayCompat compat = mHeaderDatas.valueAt(i);
            if (type == (int) compat.keyAt(0)) {
                compat.setValueAt(0, object);
                isBreak = true;
            }
        }
        if (!isBreak) {
            addHeaderView(type, object);
        }
    }

    // add header which appoint request location
    public void setHeaderView(int index, int type, Object object) {
        // An index inside the range replaces that slot's entry with a new map and keeps its
        // view-type key; any index at or past the end appends at the end rather than at that
        // index.
        if (mHeaderDatas.size() > index) {
            SparseArrayCompat compat = new SparseArrayCompat();
            compat.put(type, object);
            mHeaderDatas.setValueAt(index, compat);
        } else if (mHeaderDatas.size() == index) {
            addHeaderView(type, object);
        } else {
            addHeaderView(type, object);
        }
    }

    public void addFooterView(View v) {
        // Footers are keyed like headers but store the View itself, and that same View becomes the
        // item view.
        mFooterViews.put(BASE_ITEM_TYPE_FOOTER + mFooterViews.size(), v);
    }

    public void clearHeaderView() {
        mHeaderDatas.clear();
    }

    public void clearFooterView() {
        mFooterViews.clear();
    }

    public void setFooterView(View view) {
        // Leaves exactly one footer.
        clearFooterView();
        addFooterView(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // A header's view type is the key at its slot; a footer's is found by subtracting the
            // header and inner counts from the position.
            int type = mHeaderDatas.keyAt(position);
            return type;
        } else if (isFooterViewPos(position)) {
            int type = mFooterViews.keyAt(position - getHeaderViewCount() - getInnerItemCount());
            return type;
        }
        // Inner rows get mInnerAdapter's own type.
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header's layout type is passed to ViewHolder.get as the layout to inflate, and the
        // same value reaches onBindHeaderHolder as layoutId.
        if (mHeaderDatas.get(viewType) != null) {
            // header and footer view holder to render it.
            return ViewHolder.get(parent.getContext(), null, parent, mHeaderDatas.get(viewType).keyAt(0), -1);
        } else if (mFooterViews.get(viewType) != null) {
            return new ViewHolder(parent.getContext(), mFooterViews.get(viewType));
        }
        // inner view holder to render it.
        RecyclerView.ViewHolder holder = mInnerAdapter.onCreateViewHolder(parent, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            // render header data
            int type = mHeaderDatas.get(getItemViewType(position)).keyAt(0);
            onBindHeaderHolder((ViewHolder) holder, position, type, mHeaderDatas.get(getItemViewType(position)).get(type));
        } else if (isFooterViewPos(position)) {
            // footer view don't need data update.
            return;
        } else {
            // render inner data
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getInnerItemCount() + getHeaderViewCount() + getFooterViewCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // Wraps any existing lookup so header and footer types span the full row, while other
            // positions use the old lookup or 1; only a GridLayoutManager set before the adapter
            // is attached gets this.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (mHeaderDatas.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    } else if (mFooterViews.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int position, int layoutId, Object data);


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);

        // Staggered layouts have no span lookup, so full width is set on the holder's layout
        // params when a header or footer is attached.
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p =
                        (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }
}
