/*
 * Builds a vertical stack of horizontal rows from a BaseAutoAdapter, four item views per row at
 * equal weight, and wires each item's click to the callback with its position and adapter item.
 * setAdapter removes all views and rebuilds everything. The callback is read when a click happens,
 * so it may be set before or after the adapter.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import io.dcloud.H591BDE87.adapter.mall.BaseAutoAdapter;

/**
 * Grid that lays out the item views of a BaseAutoAdapter in rows of four and reports taps through
 * OnItemClickCallBackL.
 */
public class AutoMaticPageGridView extends LinearLayout {

    private static final int COLUMNS = 4;
    private OnItemClickCallBackL onItemClickCallBack;

    public interface OnItemClickCallBackL {
        void OnItemClicked(int position, Object item);
    }

    public AutoMaticPageGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AutoMaticPageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickCallBack(OnItemClickCallBackL onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public void setAdapter(final BaseAutoAdapter adapter) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < adapter.getCounts(); i++) {
            // A new row starts at indices 0, 4, 8 and so on; e.g. 6 items make two rows, and items
            // 4 and 5 split the second row's width in half because no weight sum is set.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            View itemView = adapter.getItemView(i, row);
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.OnItemClicked(position, adapter.getItem(position));
                    }
                }
            });
            row.addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
