package io.dcloud.H591BDE87.adapter.base;

/**
 * Grid adapter for lists wrapped in a HeaderAndFooterRecyclerViewAdapter (the wrapper shows the
 * header and footer rows). FreshNewMoreScrollListener calls LoadingMore at the end of the grid
 * while hasMore is set. Unlike BaseLoadNewAdapter's shared flag, each grid keeps its own hasMore.
 */
public abstract class FreshBaseAdapter<T> extends BaseLoadNewAdapter<T> {

    /**
     * Hides the base class's static flag, so this grid's setHasMore leaves other lists alone.
     */
    public boolean hasMore = true;

    @Override
    public void setHasMore(boolean more) {
        this.hasMore = more;
    }

    /**
     * The last load has finished.
     */
    @Override
    public void setLastedStatus() {
        // Goes through setLoadState, which also clears loading.
        setLoadState(hasMore ? BaseLoadAdapter.STATE_NORMAL : BaseLoadAdapter.STATE_LASTED);
    }
}
