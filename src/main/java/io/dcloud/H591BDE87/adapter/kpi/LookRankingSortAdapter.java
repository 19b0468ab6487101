/*
 * Shows sort options as a single-choice list in a RecyclerView, drawing the selected option in a
 * highlight color and the rest in a neutral one. A tap moves the selection to that option across
 * the whole list and redraws every row. It then passes the option to a listener set through
 * setButtonSetOnclick.
 */
package io.dcloud.H591BDE87.adapter.kpi;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.kpi.LookRankingSortListBean;

import java.util.List;

public class LookRankingSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<LookRankingSortListBean> lookRankingSortListBeans;

    public LookRankingSortAdapter(Context context, List<LookRankingSortListBean> lookRankingSortListBeans) {
        this.mContext = context;
        this.lookRankingSortListBeans = lookRankingSortListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_look_ranking_sort, parent, false);
        return new LookRankingViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LookRankingViewHodler hodler = (LookRankingViewHodler) holder;
        LookRankingSortListBean item = lookRankingSortListBeans.get(position);
        // Color follows the record's select flag on every bind, so the shared list holds the
        // selection, not the views.
        if (item.isSelect()) {
            hodler.item_tv.setTextColor(Color.parseColor("#F1CB31"));
        } else {
            hodler.item_tv.setTextColor(Color.parseColor("#9A9A9A"));
        }
        // Appending an empty string turns a null name into the text "null" rather than passing
        // null to setText.
        hodler.item_tv.setText(item.getSortName() + "");
        hodler.root_view_ll.setOnClickListener(view -> {
            // Clearing every flag before setting the tapped one leaves exactly one option
            // selected, even if the incoming list had several selected. notifyDataSetChanged then
            // rebinds all rows so their colors follow the flags.
            for (int i = 0; i < lookRankingSortListBeans.size(); i++) {
                lookRankingSortListBeans.get(i).setSelect(false);
            }
            item.setSelect(true);
            notifyDataSetChanged();
            if (buttonInterface != null) {
                buttonInterface.itemClick(item);
            }
        });

    }

    @Override
    public int getItemCount() {
        return lookRankingSortListBeans.size();
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        public void itemClick(LookRankingSortListBean item);
    }

    /**
     * The listener is read at tap time, after the selection has changed; when it is null the
     * selection still moves but nothing is reported.
     */
    private ButtonInterface buttonInterface;

    private static class LookRankingViewHodler extends RecyclerView.ViewHolder {
        TextView item_tv;

        LinearLayout root_view_ll;

        public LookRankingViewHodler(View view) {
            super(view);
            item_tv = (TextView) view.findViewById(R.id.item_tv);
            root_view_ll = view.findViewById(R.id.root_view_ll);
        }
    }
}
