/*
 * Asks the inner adapter to load more when a grid RecyclerView scrolls so that the item at the
 * position equal to the inner adapter's item count is fully on screen. Each scroll event unwraps
 * the header/footer adapter to reach the FreshBaseAdapter. It then reads that adapter's hasMore
 * flag, item and page counts, last state and loading flag, and calls LoadingMore() only when every
 * check passes.
 */
package io.dcloud.H591BDE87.adapter.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FreshNewMoreScrollListener extends RecyclerView.OnScrollListener {
    private RecyclerView recyclerView;
    public FreshNewMoreScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Both casts expect the RecyclerView's adapter to be a HeaderAndFooterRecyclerViewAdapter
        // that wraps a FreshBaseAdapter; any other adapter throws ClassCastException. They run
        // before the layout manager null check.
        HeaderAndFooterRecyclerViewAdapter  headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        FreshBaseAdapter freshBaseAdapter = (FreshBaseAdapter) headerAndFooterRecyclerViewAdapter.getInnerAdapter();

        int lastVisibleItemPosition;

        if (layoutManager == null) throw new RuntimeException("you should call setLayoutManager() first!!");

        // Only GridLayoutManager is handled; with any other layout manager this listener does
        // nothing.
        if (layoutManager instanceof GridLayoutManager) {

            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();

            int  aStateLasted = freshBaseAdapter.getStateLasted();
            int  aShouldExecuteOnLoadMore = freshBaseAdapter.getItemCount();
            int  aPageCount  = freshBaseAdapter.getPageCount();
            //aShouldExecuteOnLoadMore 应该 == aMoreLast
            int  aMoreLast  = lastVisibleItemPosition;


            //正在加载 aStateLasted  =2时，不允许加在更多执行
            boolean hasMore = freshBaseAdapter.hasMore;
            if ( hasMore==true){
                // The list must already hold more items than one page, so a single short first
                // page never triggers loading.
                if (aShouldExecuteOnLoadMore > aPageCount){
                    // Example: with an inner count of 20 and a page count of 10, a last visible
                    // position of 20 passes when the state isn't 2, while 19 or 21 fails.
                    if (aShouldExecuteOnLoadMore == aMoreLast && aStateLasted != 2 ) {
                        if ( 0 <= lastVisibleItemPosition) {
                            View lastChildView = layoutManager.findViewByPosition(lastVisibleItemPosition);
                            boolean covered = isCover(lastChildView);
                            // The loading flag stops the many scroll events of one gesture from
                            // starting a second request while one is still running.
                            if (covered == false && Boolean.valueOf(freshBaseAdapter.isLoading()) == false) {
                                freshBaseAdapter.LoadingMore();
                            }
                        }

                    }
                }

            }

        }
    }
    //获取当前系统时间（yyyy-MM-dd HH:mm:ss-SSSS）
    public String getSysTimeyymmddhhmmss() {
        Date day = new Date();
        // Four S letters pad the milliseconds to four digits, so 45 ms prints as 0045.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss-SSSS");
        return df.format(day);
    }
    //判断View是否被遮挡（未完全显示）
    public boolean isCover(View view){
        Rect rect=new Rect();
        boolean res = view.getGlobalVisibleRect(rect);
        // A view counts as uncovered only when it is on screen and its visible rectangle is at
        // least as wide and tall as its measured size; a clipped or off-screen view returns true.
        if(res && rect.width() >= view.getMeasuredWidth() && rect.height() >= view.getMeasuredHeight()){
            res = false;
        }
        else{
            res = true;
        }
        return res;
    }
}
