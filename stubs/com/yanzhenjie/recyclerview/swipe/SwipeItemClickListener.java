// Stand-in for SwipeRecyclerView 1.x's SwipeItemClickListener: a tap on a list item (position without headers).
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
