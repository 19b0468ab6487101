package io.dcloud.H591BDE87.adapter.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Grid adapter for lists wrapped in a HeaderAndFooterRecyclerViewAdapter (the wrapper shows the
 * header and footer rows). FreshNewMoreScrollListener calls LoadingMore at the end of the grid
 * while hasMore is set.
 */
public abstract class FreshBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public boolean hasMore = true;

    protected List<T> list;
    private int pageCount = 10;
    private int stateLasted = BaseLoadAdapter.STATE_NORMAL;
    private boolean loading = false;

    protected abstract RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void LoadingMore();

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return setItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    public void setHasMore(boolean more) {
        this.hasMore = more;
    }

    /**
     * The last load has finished.
     */
    public void setLastedStatus() {
        loading = false;
        stateLasted = hasMore ? BaseLoadAdapter.STATE_NORMAL : BaseLoadAdapter.STATE_LASTED;
    }

    public void setLoadState(int state) {
        stateLasted = state;
        loading = state == BaseLoadAdapter.STATE_LOADING;
    }

    /**
     * Back to the first-page state before a list is reloaded.
     */
    public void setLoadStateOne() {
        setLoadState(BaseLoadAdapter.STATE_NORMAL);
    }

    public int getStateLasted() {
        return stateLasted;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageCount() {
        return pageCount;
    }
}
