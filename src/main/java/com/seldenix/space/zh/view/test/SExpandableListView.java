package com.seldenix.space.zh.view.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

/**
 * An ExpandableListView that asks its listener for the next page when it is scrolled to the end,
 * with a footer that says whether a page is loading or none is left.
 */
public class SExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener mLoadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean pullRefreshEnabled = true;
    private boolean isLoading;
    private boolean isNoMore;
    private final TextView footer;

    public SExpandableListView(Context context) {
        this(context, null);
    }

    public SExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setPadding(0, 24, 0, 24);
        footer.setGravity(android.view.Gravity.CENTER);
        footer.setVisibility(View.GONE);
        // Passing false for isSelectable keeps the footer from taking clicks or selection.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setmLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Disabling hides the footer, so a "loading" text left from an earlier request does not
        // stay on screen.
        if (!enabled) footer.setVisibility(View.GONE);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /** A page has arrived and more may follow. */
    public void setLoadMoreData() {
        isLoading = false;
        footer.setVisibility(View.GONE);
    }

    /** A page has arrived; noMore says that it was the last. */
    public void setNoMore(boolean noMore) {
        isLoading = false;
        isNoMore = noMore;
        // With noMore false the footer is hidden, and loading can start again the next time
        // scrolling stops at the end.
        footer.setText("没有更多了");
        footer.setVisibility(noMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checks only when scrolling stops. isLoading blocks a second request until
        // setLoadMoreData or setNoMore is called.
        if (scrollState != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || isLoading || isNoMore) {
            return;
        }
        // getCount includes the footer. For example, 10 rows plus the footer give a count of 11,
        // so loading starts once position 10 is visible.
        if (getLastVisiblePosition() >= getCount() - 1) {
            isLoading = true;
            footer.setText("加载中...");
            footer.setVisibility(View.VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
