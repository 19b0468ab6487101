/*
 * Lists ranked staff entries in a RecyclerView. Each row shows the entry's name and post with
 * labelled prefixes and a rank number taken from its position.
 */
package io.dcloud.H591BDE87.adapter.kpi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.kpi.QueryWaiterRankingBean;

import java.util.List;

public class LookRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The rank shown comes only from an entry's order in this list, so the caller must pass the
     * list already sorted.
     */
    private final List<QueryWaiterRankingBean> lookRankingListBeans;

    public LookRankingAdapter(Context context, List<QueryWaiterRankingBean> lookRankingListBeans) {
        this.mContext = context;
        this.lookRankingListBeans = lookRankingListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_look_ranking, parent, false);
        return new LookRankingViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LookRankingViewHodler hodler = (LookRankingViewHodler) holder;
        QueryWaiterRankingBean lookRankingListBean = lookRankingListBeans.get(position);
        // Position is zero-based, so the first row shows 1. The addition runs before the string
        // concatenation, so position 2 gives "3", not "21".
        hodler.levelRankingTv.setText(position + 1 + "");
        hodler.nameTv.setText("姓名：" + lookRankingListBean.getName());
        hodler.posTv.setText("岗位：" + lookRankingListBean.getPostName());
    }

    @Override
    public int getItemCount() {
        return lookRankingListBeans.size();
    }

    /**
     * Keeps the three text views, looked up once per inflated row.
     */
    private static class LookRankingViewHodler extends RecyclerView.ViewHolder {
        TextView levelRankingTv;
        TextView nameTv;
        TextView posTv;

        public LookRankingViewHodler(View view) {
            super(view);
            levelRankingTv = (TextView) view.findViewById(R.id.level_ranking_tv);
            nameTv = (TextView) view.findViewById(R.id.name_tv);
            posTv = (TextView) view.findViewById(R.id.pos_tv);
        }
    }
}
