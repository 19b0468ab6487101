/*
 * Supplies RecyclerView rows for a list of RewardItemBean. Each row is inflated from
 * item_reward_detail, and its views are located by ButterKnife into a RewardDetailViewHolder. The
 * row count is the size of the list given to the constructor.
 */
package io.dcloud.H591BDE87.adapter.cashexchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.cashexchange.RewardItemBean;

import java.util.List;

/**
 * Extends the raw Adapter type, so the bind callback receives a plain RecyclerView.ViewHolder and
 * needs a cast to reach the reward fields.
 */
public class RewardDetailAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<RewardItemBean> mList;


    public RewardDetailAdapter(Context mContext, List<RewardItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the stored context rather than parent's; attachToRoot false leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reward_detail, parent, false);
        RewardDetailViewHolder holder = new RewardDetailViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The list is held by reference and must not be null.
        return mList.size();
    }


    /**
     * A non-static inner class, so each holder keeps an implicit reference to its adapter.
     */
    public class RewardDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_detail_title)
        TextView tvDetailTitle;
        @BindView(R.id.tv_detail_time)
        TextView tvDetailTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.img_right)
        ImageView imgRight;
        @BindView(R.id.lin_item)
        LinearLayout linItem;

        public RewardDetailViewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
