/*
 * Asks the list's BaseLoadAdapter for the next page once scrolling brings the final item fully on
 * screen, provided more data exists, nothing is loading and the list holds more than one page.
 */
package io.dcloud.H591BDE87.adapter.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    String TAG = getClass().getName();
    private RecyclerView recyclerView;

    public LoadMoreScrollListener(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Uses the callback's recyclerView argument, not the stored field; the adapter must be a
        // BaseLoadAdapter or this cast fails.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        BaseLoadAdapter adapter = (BaseLoadAdapter) recyclerView.getAdapter();
        if(null == layoutManager){
            throw new RuntimeException("you should call setLayoutManager() first!!");
        }
        // Other layout managers never trigger loading.
        if (layoutManager instanceof LinearLayoutManager){
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                    .findLastVisibleItemPosition();
            // Example: with 21 items and page count 20, loading starts when position 20 is last
            // visible; position -1 is rejected before isCover runs.
            if (adapter.hasMore&&
                    adapter.getItemCount() > adapter.getPageCount()
                    && adapter.getItemCount() - 1 == lastVisibleItemPosition
                    //即使快速滑动，正处于加载状态时也不再触发加载
                    && adapter.getStateLasted()!=2&&
                    lastVisibleItemPosition>=0&&!isCover(layoutManager.findViewByPosition(lastVisibleItemPosition))
                    && !adapter.isLoading()) {
                adapter.LoadingMore();
            }
        }
    }

    public String getSysTimeyymmddhhmmss(){
        Date d = new Date();

        // SSSS pads milliseconds to four digits, so 45 ms prints as "0045".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss-SSSS");
        String sysTime = sdf.format(d);

        return sysTime;
    }


    /**
     * Returns false only when the on-screen rectangle spans the full measured width and height; a
     * clipped view counts as covered.
     */
    public boolean isCover(View view) {
        Rect rect = new Rect();
        boolean localVisibleRect = view.getGlobalVisibleRect(rect);
        if (localVisibleRect && rect.width() >= view.getMeasuredWidth()
                && rect.height() >= view.getMeasuredHeight()) {
            // localVisibleRect is true here, so this always returns false.
            return !localVisibleRect;
        }
        return true;
    }
}
