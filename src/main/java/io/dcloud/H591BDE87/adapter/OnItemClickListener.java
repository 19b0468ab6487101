package io.dcloud.H591BDE87.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 事件监听
 */
public interface OnItemClickListener<T> {
    //点击 parent Item数据 view 被点击的视图 position RecyclerView item的postion
    public void onItemClick(ViewGroup parent, View view, T t, int position);

    //长按
    public boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
