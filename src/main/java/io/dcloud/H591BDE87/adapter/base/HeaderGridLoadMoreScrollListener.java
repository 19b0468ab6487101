/*
 * Calls LoadingMore() on the inner adapter of a grid RecyclerView when scrolling brings the item
 * at the position equal to that adapter's item count fully into view. Each scroll event unwraps
 * the header/footer adapter to reach a BaseLoadNewAdapter. It checks hasMore, compares the item
 * count with the page count, and checks the last state, the visible position and whether a load is
 * already running. It requests the next page only when all of these pass.
 */
package io.dcloud.H591BDE87.adapter.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeaderGridLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private RecyclerView recyclerView;
    public HeaderGridLoadMoreScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The casts require a HeaderAndFooterRecyclerViewAdapter that wraps a BaseLoadNewAdapter;
        // any other adapter throws ClassCastException, even before the layout manager null check.
        HeaderAndFooterRecyclerViewAdapter  headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        BaseLoadNewAdapter baseLoadNewAdapter = (BaseLoadNewAdapter) headerAndFooterRecyclerViewAdapter.getInnerAdapter();


        int lastVisibleItemPosition;

        if (layoutManager == null) throw new RuntimeException("you should call setLayoutManager() first!!");

        // Layout managers other than GridLayoutManager are ignored, so no load is ever requested
        // for them.
        if (layoutManager instanceof GridLayoutManager) {

            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();

            int  aStateLasted = baseLoadNewAdapter.getStateLasted();
            int  aShouldExecuteOnLoadMore = baseLoadNewAdapter.getItemCount();
            int  aPageCount  = baseLoadNewAdapter.getPageCount();
            //aShouldExecuteOnLoadMore 应该 == aMoreLast
            int  aMoreLast  = lastVisibleItemPosition;
            //正在加载 aStateLasted  =2时，不允许加在更多执行
            boolean hasMore = baseLoadNewAdapter.hasMore;
            if ( hasMore==true){
                // This blocks loading until the adapter holds more than one page of items.
                if (aShouldExecuteOnLoadMore > aPageCount){
                    // Example: with a count of 30 and a page count of 10, loading is considered
                    // only when the last visible position is exactly 30 and the state is not 2.
                    if (aShouldExecuteOnLoadMore == aMoreLast && aStateLasted != 2 ) {
                        if ( 0 <= lastVisibleItemPosition) {
                            View lastChildView = layoutManager.findViewByPosition(lastVisibleItemPosition);
                            boolean covered = isCover(lastChildView);
                            // A request starts only when that view is fully visible and no load is
                            // running, so repeated scroll callbacks don't queue duplicate
                            // requests.
                            if (covered == false && Boolean.valueOf(baseLoadNewAdapter.isLoading()) == false) {
                                baseLoadNewAdapter.LoadingMore();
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
        // The SSSS pattern pads milliseconds to four digits, so 7 ms becomes 0007.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss-SSSS");
        return df.format(day);
    }
    //判断View是否被遮挡（未完全显示）
    public boolean isCover(View view){
        Rect rect=new Rect();
        boolean res = view.getGlobalVisibleRect(rect);
        // getGlobalVisibleRect returns false for a view with no visible part. A partly visible
        // view has a rectangle smaller than its measured size. In both cases isCover returns true.
        if(res && rect.width() >= view.getMeasuredWidth() && rect.height() >= view.getMeasuredHeight()){
            res = false;
        }
        else{
            res = true;
        }
        return res;
    }
}
