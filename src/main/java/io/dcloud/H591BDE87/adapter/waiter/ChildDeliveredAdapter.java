/*
 * Shows delivery times as a collapsible list: collapsed, only the first time appears, and
 * expanded, all of them appear. A single open flag, shared by every row, decides both the item
 * count and the arrow image. Tapping any row flips that flag and redraws the whole list. Every row
 * shows the total number of deliveries, not its own index.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;

import java.util.List;

public class ChildDeliveredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context ctx;

    private List<String> recruitSotreTypeBeans;
    /**
     * Starts collapsed. setOpen changes it without notifying, so a caller must refresh the adapter
     * itself.
     */
    private boolean open = false;

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView
                content_tv,//投递时间内容
                num_tv;//已投次数

        public LinearLayout first_ll;
        public RelativeLayout root_view_rl;//根布局
        public ImageView arrow_iv;


        public ViewHolder(View itemView) {
            super(itemView);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            first_ll = (LinearLayout) itemView.findViewById(R.id.first_ll);
            num_tv = (TextView) itemView.findViewById(R.id.num_tv);
            arrow_iv = (ImageView) itemView.findViewById(R.id.arrow_iv);
            root_view_rl = (RelativeLayout) itemView.findViewById(R.id.root_view_rl);
        }
    }

    public ChildDeliveredAdapter(Context context, List<String> recruitSotreTypeBeans) {
        this.recruitSotreTypeBeans = recruitSotreTypeBeans;
        this.ctx = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_delivered_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String newsBean = recruitSotreTypeBeans.get(position);
        ViewHolder childViewHolder = ((ViewHolder) holder);
        // A null entry leaves content_tv unchanged, so it keeps the text from the row this holder
        // last showed.
        if (newsBean != null) {
            childViewHolder.content_tv.setText("投递时间：" + newsBean);
        }
        // The header block appears only on the first row; later rows hide it as INVISIBLE, which
        // keeps its space, rather than GONE.
        if (position == 0) {
            childViewHolder.first_ll.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.first_ll.setVisibility(View.INVISIBLE);
        }
        // With a single time there is nothing to expand, so the arrow is hidden; otherwise it
        // points up when open and down when collapsed. Example: three times, collapsed, show one
        // row with a down arrow and 已投3次; after a tap, all three rows show with an up arrow.
        if (recruitSotreTypeBeans.size() == 1) {
            childViewHolder.arrow_iv.setVisibility(View.GONE);
        } else {
            childViewHolder.arrow_iv.setVisibility(View.VISIBLE);
            if (open) {
                childViewHolder.arrow_iv.setImageResource(R.mipmap.arrow_top);
            } else {
                childViewHolder.arrow_iv.setImageResource(R.mipmap.arrow_bottom);
            }
        }
        childViewHolder.num_tv.setText("已投" + recruitSotreTypeBeans.size() + "次");
        childViewHolder.root_view_rl.setOnClickListener(v-> {
            // Toggling and then refreshing the whole list makes getItemCount switch between one
            // row and all rows in one step.
            open = !open;
            notifyDataSetChanged();
        });
    }


    @Override
    public int getItemCount() {
        if (recruitSotreTypeBeans != null) {
            // Collapsed shows at most one row, and none for an empty list.
            return open ? recruitSotreTypeBeans.size() : Math.min(1, recruitSotreTypeBeans.size());
        } else {
            return 0;
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
