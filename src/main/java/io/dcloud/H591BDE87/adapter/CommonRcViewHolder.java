/*
 * A general RecyclerView holder that finds child views by id and caches them in a SparseArray. The
 * first getView call for an id calls findViewById, and later calls return the cached view. setText
 * goes through that cache and returns the holder, so calls can be chained.
 */
package io.dcloud.H591BDE87.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommonRcViewHolder extends  RecyclerView.ViewHolder{
    /**
     * A cache from view id to child view, filled lazily and never cleared while the holder lives.
     */
    private SparseArray<View> views;

    private View view;
    public CommonRcViewHolder(@NonNull View itemView) {
        super(itemView);

        views = new SparseArray<>();
        view  =  itemView;
    }

    /**
     * The cast to T is unchecked. Asking for the wrong type fails with a ClassCastException where
     * the caller assigns the result.
     */
    public <T extends View> T getView(int viewId) {
        View childView = views.get(viewId);
        if (childView == null) {
            childView = view.findViewById(viewId);
            views.put(viewId, childView);
        }
        return (T) childView;
    }

    /**
     * The params are applied only on the first lookup of an id. Once the view is cached, later
     * calls return it without applying the new params.
     */
    public <T extends View> T getViewWithLayoutParams(int viewId, ViewGroup.LayoutParams params) {
        View childView = views.get(viewId);
        if (childView == null) {
            childView = view.findViewById(viewId);
            childView.setLayoutParams(params);
            views.put(viewId, childView);
        }
        return (T) childView;
    }

    /**
     * 设置文字
     */
    public CommonRcViewHolder setText(int viewId, String charSequence) {
        // Throws if the id does not resolve to a view under itemView.
        TextView view = getView(viewId);
        view.setText(charSequence);
        return this;
    }

}
