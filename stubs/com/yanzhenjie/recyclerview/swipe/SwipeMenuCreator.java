// Stand-in for SwipeRecyclerView 1.x's SwipeMenuCreator: fills the left and right menu of each item view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
