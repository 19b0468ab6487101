// Stand-in for SwipeToLoadLayout's OnRefreshListener: called when the layout starts refreshing.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
