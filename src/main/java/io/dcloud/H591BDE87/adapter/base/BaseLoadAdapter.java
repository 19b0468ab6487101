package io.dcloud.H591BDE87.adapter.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * List adapter with a load-more footer row after the items. Subclasses bind the items
 * (setItemViewHolder / onBindItemViewHolder) and fetch the next page in LoadingMore, which
 * LoadMoreScrollListener calls when the footer scrolls fully into view while hasMore is set.
 * The screen reports the outcome with setHasMore and setLastedStatus (or setErrorStatus).
 */
public abstract class BaseLoadAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 上拉加载更多 */
    public static final int STATE_NORMAL = 1;
    /** 正在加载 */
    public static final int STATE_LOADING = 2;
    /** 没有更多 */
    public static final int STATE_LASTED = 3;
    /** 加载失败 */
    public static final int STATE_ERROR = 4;

    /**
     * Negative, so it never equals the default type 0 that super.getItemViewType gives item rows.
     */
    private static final int TYPE_FOOTER = -100;

    protected List<T> list;
    public boolean hasMore = true;
    private int pageCount = 10;
    private int stateLasted = STATE_NORMAL;
    private boolean loading = false;
    private int bottomViewType = 1;
    private int loadingMoreViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showLoadingMoreView = true;
    private String loadMoredTipe = "没有更多了";

    protected abstract RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void LoadingMore();

    private int getListSize() {
        return list == null ? 0 : list.size();
    }

    /**
     * The items plus the footer row; an empty list has no footer.
     */
    @Override
    public int getItemCount() {
        int size = getListSize();
        // For example, 10 items give 11 rows with the footer at position 10. With the loading view
        // hidden, the count stays at 10.
        return size == 0 || !showLoadingMoreView ? size : size + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the row just past the items is the footer; with the footer hidden, no position
        // reaches it.
        if (position == getListSize()) {
            return TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loadingMoreViewHeight));
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setTextColor(Color.GRAY);
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return setItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            TextView footer = (TextView) holder.itemView;
            // Type 2 gives a transparent footer; any other value gives a white one.
            footer.setBackgroundColor(bottomViewType == 2 ? Color.TRANSPARENT : Color.WHITE);
            // Loading wins over error, and error wins over no-more. hasMore false shows the
            // no-more tip even in the normal state.
            if (stateLasted == STATE_LOADING) {
                footer.setText("正在加载...");
            } else if (stateLasted == STATE_ERROR) {
                footer.setText("加载失败，上拉重试");
            } else if (stateLasted == STATE_LASTED || !hasMore) {
                footer.setText(loadMoredTipe);
            } else {
                footer.setText("上拉加载更多");
            }
            return;
        }
        onBindItemViewHolder(holder, position);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * The last load has finished: the footer shows "more" or "no more" by hasMore.
     */
    public void setLastedStatus() {
        loading = false;
        // hasMore is read here, so setHasMore must be called before this.
        stateLasted = hasMore ? STATE_NORMAL : STATE_LASTED;
        notifyFooter();
    }

    public void setErrorStatus() {
        loading = false;
        stateLasted = STATE_ERROR;
        notifyFooter();
    }

    /**
     * Any state but STATE_LOADING also clears loading.
     */
    public void setLoadState(int state) {
        stateLasted = state;
        loading = state == STATE_LOADING;
        notifyFooter();
    }

    public int getStateLasted() {
        return stateLasted;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Sets the state to loading but does not refresh the footer. Passing false leaves the state as
     * it was.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            stateLasted = STATE_LOADING;
        }
    }

    /**
     * Page size: loading more starts only once the list holds more rows than this.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * 1: footer on a white row, 2: footer on the list background.
     */
    public void setBottomViewType(int bottomViewType) {
        this.bottomViewType = bottomViewType;
    }

    /**
     * height is a layout height in pixels or a LayoutParams constant, and it applies to footers
     * created after the call. show false drops the footer row entirely.
     */
    public void setLoadingMoreViewH(int height, boolean show) {
        this.loadingMoreViewHeight = height;
        this.showLoadingMoreView = show;
    }

    public void setLoadMoredTipe(String tip) {
        this.loadMoredTipe = tip;
    }

    private void notifyFooter() {
        // With no items or a hidden footer there is no footer row to refresh.
        if (getListSize() > 0 && showLoadingMoreView) {
            notifyItemChanged(getListSize());
        }
    }

    /**
     * Local time as 14 digits from year to second, using a new formatter on each call.
     */
    public String getSysTimeyymmddhhmmss() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
