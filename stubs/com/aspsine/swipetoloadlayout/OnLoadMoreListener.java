// Stand-in for SwipeToLoadLayout's OnLoadMoreListener: called when the layout starts loading more.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
