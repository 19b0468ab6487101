/*
 * Starts loading the next page when the last item of a wrapped BaseLoadNewAdapter scrolls fully
 * into view. Each scroll event checks the shared static hasMore flag, the adapter's counts, state
 * and loading flag, and isCover's test that the item's on-screen rectangle is as big as its
 * measured size.
 */
package io.dcloud.H591BDE87.adapter.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 支持遮罩页面上加载分页数据
 */
public class HeaderLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private RecyclerView recyclerView;

    public HeaderLoadMoreScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Both casts require a HeaderAndFooterRecyclerViewAdapter that wraps a BaseLoadNewAdapter.
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        BaseLoadNewAdapter headerAdapter = (BaseLoadNewAdapter) adapter.getInnerAdapter();
        int lastVisibleItemPosition = 0;
        if (layoutManager == null) {
            throw new RuntimeException("you should call setLayoutManager() first!!");
        }
        if (layoutManager instanceof LinearLayoutManager) {
            // With 20 inner items and a page count of 10, loading can start only when position 19
            // is the last visible one.
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            //当该条件为 true 时 加载更多
            //如果hasMore 为false 不执行下拉请求操作
            if ((BaseLoadNewAdapter.hasMore) && (headerAdapter.getItemCount() > headerAdapter.getPageCount() && (headerAdapter.getItemCount() - 1 == lastVisibleItemPosition) && (headerAdapter.getStateLasted() != 2)
                    && (lastVisibleItemPosition >= 0) && !isCover(layoutManager.findViewByPosition(lastVisibleItemPosition))) && !headerAdapter.isLoading()) {
                // Loading is set before the request, so the scroll events that keep arriving fail
                // the isLoading check instead of starting a second load.
                headerAdapter.setLoading(true);
                headerAdapter.LoadingMore();
            }
        }
    }


    public String getSysTimeyymmddhhmmss() {

        Date date = new Date();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss-SSSS");
        String time1 = sdf1.format(date);

        return time1;
    }

    // 判断View是否被遮盖。false：没有被遮盖， true：被遮盖
    public boolean isCover(View view) {
        Rect rect = new Rect();
        boolean notCover = view.getGlobalVisibleRect(rect);
        // A partly clipped view, e.g. 80 of its 120 measured pixels visible, counts as covered.
        notCover = notCover && (rect.width() >= view.getMeasuredWidth() && rect.height() >= view.getMeasuredHeight());
        return !notCover;
    }
}
