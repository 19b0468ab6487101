/*
 * Holds a row view and caches its child views by id in a SparseArray, so each id is normally
 * searched with findViewById only once per holder. getView, getViewWithLayoutParams and the
 * chainable setText all read through that cache.
 */
package com.seldenix.space.zh.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/*
*   RecyclerView的ViewHolder，引入SparseArray提高了findViewById时的效率
* */
public class CommonRcViewHolder extends RecyclerView.ViewHolder {

    private View view;
    private SparseArray<View> views;


    public CommonRcViewHolder(View itemView) {
        super(itemView);

        //缓存已查找过的控件
        views = new SparseArray<View>();
        this.view = itemView;
    }


    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        View childView = views.get(viewId);
        if (childView == null) {
            childView = view.findViewById(viewId);
            // A missing id stores null, which reads back as a miss, so the search is repeated on
            // the next call.
            views.put(viewId, childView);
        }

        // The unchecked cast fails with ClassCastException at the caller if T does not match the
        // view's real type.
        return (T) childView;
    }

    /**
     *设置View的高度和宽度动态设定
     * @param params 布局params
     */
    public <T extends View> T getViewWithLayoutParams(int viewId,ViewGroup.LayoutParams params) {
        View childView = views.get(viewId);
        if (childView == null) {
            childView = view.findViewById(viewId);
            // Params are applied only on the first lookup of an id; later calls with other params
            // return the cached view unchanged, and an id absent from the row throws here.
            childView.setLayoutParams(params);
            views.put(viewId, childView);
        }

        return (T) childView;
    }
    /**
     * 设置Textview中的文字
     */
    public CommonRcViewHolder setText(int viewId, String msg) {
        TextView childView = getView(viewId);

        childView.setText(msg);

        // Returns the holder so several setText calls can be chained.
        return this;
    }

}
