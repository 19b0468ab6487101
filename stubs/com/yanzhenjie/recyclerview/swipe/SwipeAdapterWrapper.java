// Stand-in for SwipeRecyclerView 1.x's SwipeAdapterWrapper: the app's adapter plus header/footer rows and swipe menus.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;
import java.util.List;

class SwipeAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 100000, TYPE_FOOTER = 200000;

    final RecyclerView.Adapter inner;
    private final SwipeMenuRecyclerView rv;

    SwipeAdapterWrapper(SwipeMenuRecyclerView rv, RecyclerView.Adapter inner) {
        this.rv = rv;
        this.inner = inner;
    }

    private int headers() {
        return rv.headerViews.size();
    }

    private boolean isHeaderOrFooter(int position) {
        return position < headers() || position >= headers() + inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headers() + inner.getItemCount() + rv.footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers()) return TYPE_HEADER + position;
        int p = position - headers();
        if (p >= inner.getItemCount()) return TYPE_FOOTER + p - inner.getItemCount();
        return inner.getItemViewType(p);
    }

    @Override
    public long getItemId(int position) {
        return isHeaderOrFooter(position) ? RecyclerView.NO_ID : inner.getItemId(position - headers());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        List<View> fixed = viewType >= TYPE_FOOTER ? rv.footerViews : viewType >= TYPE_HEADER ? rv.headerViews : null;
        if (fixed != null) {
            View view = fixed.get(viewType - (viewType >= TYPE_FOOTER ? TYPE_FOOTER : TYPE_HEADER));
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        RecyclerView.ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
        if (rv.menuCreator != null) {
            SwipeMenu left = new SwipeMenu(), right = new SwipeMenu();
            rv.menuCreator.onCreateMenu(left, right, viewType);
            if (!left.items.isEmpty() || !right.items.isEmpty()) {
                View content = holder.itemView;
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), content, left, right, rv, holder);
                layout.setLayoutParams(lp != null ? new RecyclerView.LayoutParams(lp)
                        : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
                setItemView(holder, layout);
            }
        }
        return holder;
    }

    /** The holder's itemView becomes the row with the menus, as in the library (the field is final). */
    private static void setItemView(RecyclerView.ViewHolder holder, View view) {
        try {
            Field f = RecyclerView.ViewHolder.class.getDeclaredField("itemView");
            f.setAccessible(true);
            f.set(holder, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, java.util.Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isHeaderOrFooter(position)) return;
        if (rv.itemClickListener != null) {
            View content = holder.itemView instanceof SwipeMenuLayout ? ((SwipeMenuLayout) holder.itemView).getChildAt(0) : holder.itemView;
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition() - headers();
                    if (p >= 0 && rv.itemClickListener != null) rv.itemClickListener.onItemClick(v, p);
                }
            });
        }
        if (holder.itemView instanceof SwipeMenuLayout) ((SwipeMenuLayout) holder.itemView).smoothClose();
        inner.onBindViewHolder(holder, position - headers(), payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() < TYPE_HEADER) inner.onViewRecycled(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() < TYPE_HEADER) {
            inner.onViewAttachedToWindow(holder);
        } else if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() < TYPE_HEADER) inner.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderOrFooter(position) ? grid.getSpanCount() : original.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onDetachedFromRecyclerView(recyclerView);
    }
}
