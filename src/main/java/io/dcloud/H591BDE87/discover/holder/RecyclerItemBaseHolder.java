package io.dcloud.H591BDE87.discover.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the discover list's holders: keeps the adapter that bound it.
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private and not set by the constructor. It stays null until setRecyclerBaseAdapter
     * is called.
     */
    RecyclerView.Adapter recyclerBaseAdapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public RecyclerView.Adapter getRecyclerBaseAdapter() {
        return recyclerBaseAdapter;
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter recyclerBaseAdapter) {
        this.recyclerBaseAdapter = recyclerBaseAdapter;
    }
}
