package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of a CommonAdapter row (or a header row): its views looked up by id, as CommonRcViewHolder does.
 */
public class ViewHolder extends CommonRcViewHolder {

    /**
     * context is not kept.
     */
    public ViewHolder(Context context, View itemView) {
        super(itemView);
    }

    /** A new row inflated from layoutId into parent (a RecyclerView reuses holders, not convertView). */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        return new ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /**
     * The row view under the name list-style holders use for it.
     */
    public View getConvertView() {
        return itemView;
    }
}
