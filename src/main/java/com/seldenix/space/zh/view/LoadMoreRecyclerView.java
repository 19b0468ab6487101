/*
 * RecyclerView that asks its LoadMoreAdapter for more items whenever a scroll leaves the last item
 * fully visible. setManager and setLoadMoreAdapter must both be called before any scrolling,
 * because onScrolled uses both fields.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.seldenix.space.zh.adapter.LoadMoreAdapter;

public class LoadMoreRecyclerView extends RecyclerView {

    private LinearLayoutManager mLinearLayoutManager;
    private LoadMoreAdapter mAdapter;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // With no fully visible item this is -1, which equals an empty adapter's count minus one,
        // so loadMore also runs when the list is empty.
        int lastVisiblePosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
        if (lastVisiblePosition == mAdapter.getItemCount() - 1) {
            mAdapter.loadMore();
        }
    }

    public void setManager() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return mLinearLayoutManager;
    }

    public void setLoadMoreAdapter(LoadMoreAdapter adapter) {
        this.mAdapter = adapter;
        setAdapter(adapter);
    }

}
