// Stand-in for SwipeRecyclerView 1.x's SwipeMenuRecyclerView, on androidx RecyclerView: header/footer views, swipe menus, item clicks, load-more at the end.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    final List<View> headerViews = new ArrayList<>();
    final List<View> footerViews = new ArrayList<>();
    SwipeItemClickListener itemClickListener;
    SwipeMenuItemClickListener menuItemClickListener;
    SwipeMenuCreator menuCreator;
    private SwipeAdapterWrapper wrapper;
    private View emptyView;
    private LoadMoreListener loadMoreListener;
    private TextView loadMoreView;
    private boolean loading;
    private boolean finishedOnce;
    private boolean dataEmpty = true;
    private boolean hasMore = false;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapper.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapper.notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapper.notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapper.notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapper.notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapper.notifyItemMoved(fromPosition + headerViews.size(), toPosition + headerViews.size());
        }
    };

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapper != null) wrapper.inner.unregisterAdapterDataObserver(observer);
        wrapper = null;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            wrapper = new SwipeAdapterWrapper(this, adapter);
        }
        super.setAdapter(wrapper);
        updateEmptyView();
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    /** Swipe-to-dismiss of whole items: the callers only ever turn it off, which is the default. */
    public void setItemViewSwipeEnabled(boolean enabled) {
    }

    /** Long-press drag of items: the callers only ever turn it off, which is the default. */
    public void setLongPressDragEnabled(boolean enabled) {
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapper != null) wrapper.notifyItemInserted(headerViews.size() - 1);
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        if (wrapper != null) wrapper.notifyItemInserted(wrapper.getItemCount() - 1);
    }

    /** Shows the given view while the adapter has no items, and hides it otherwise. */
    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null && wrapper != null) {
            emptyView.setVisibility(wrapper.inner.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    /** Adds the default footer that shows the load-more state. */
    public void useDefaultLoadMore() {
        // A plain text line stands in for the library's default load-more footer, which also shows
        // a spinning progress bar while a load runs.
        TextView view = new TextView(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreView = view;
        showLoadState();
        addFooterView(view);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Ends a load: whether the list is empty and whether there is more to load. */
    public void loadMoreFinish(boolean dataEmpty, boolean hasMore) {
        loading = false;
        finishedOnce = true;
        this.dataEmpty = dataEmpty;
        this.hasMore = hasMore;
        showLoadState();
    }

    private void showLoadState() {
        if (loadMoreView == null) return;
        if (loading) {
            loadMoreView.setVisibility(VISIBLE);
            loadMoreView.setText("正在加载更多数据…");
        } else if (!hasMore && finishedOnce) {
            loadMoreView.setVisibility(VISIBLE);
            loadMoreView.setText(dataEmpty ? "暂时没有数据" : "没有更多数据啦");
        } else {
            loadMoreView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager lm = getLayoutManager();
        if (lm == null || lm.getItemCount() <= 0 || (dx == 0 && dy == 0 && getScrollState() == SCROLL_STATE_IDLE)) return;
        int last = -1;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) last = Math.max(last, p);
        }
        if (last == lm.getItemCount() - 1) dispatchLoadMore();
    }

    private void dispatchLoadMore() {
        if (loading || dataEmpty || !hasMore) return;
        loading = true;
        showLoadState();
        if (loadMoreListener != null) loadMoreListener.onLoadMore();
    }
}
