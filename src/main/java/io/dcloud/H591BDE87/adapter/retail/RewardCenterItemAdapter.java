/*
 * Shows reward-center menu entries as item_reward_center tiles, each with the entry name and an
 * icon picked by the bean's integer type. Types 1 through 8 each map to one mipmap icon set as the
 * view background, and other values set nothing. A tap forwards the tile's bean to an optional
 * OnClickItemListener, registered through setOnClickItemListener and read at click time.
 */
package io.dcloud.H591BDE87.adapter.retail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.retail.RewardCenterItemBean;

import java.util.List;

public class RewardCenterItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<RewardCenterItemBean> mRewardCenterItemBeanList;

    public interface OnClickItemListener {
        public void onItemClick(RewardCenterItemBean itemBean);
    }

    /**
     * Null until setOnClickItemListener runs; taps while it is null do nothing.
     */
    public OnClickItemListener mOnClickItemListener;

    public RewardCenterItemAdapter(Context context, List<RewardCenterItemBean> rewardCenterItemBeanList) {
        this.mContext = context;
        this.mRewardCenterItemBeanList = rewardCenterItemBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reward_center, parent, false);
        return new RewardCenterItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RewardCenterItemViewHolder viewHolder = (RewardCenterItemViewHolder) holder;
        // Final so the click lambda captures this row's bean.
        final RewardCenterItemBean itemBean = mRewardCenterItemBeanList.get(position);
        String itemName = itemBean.getItemName();
        int itemType = itemBean.getType();
        viewHolder.tvItemName.setText(itemName);
        // 按条目类型设置图标
        switch (itemType) {
            // Only 1 to 8 have a case, and there is no default; for any other type the ImageView
            // keeps its existing background, which on a recycled tile is an earlier entry's icon.
            case 1:
                // setBackgroundResource changes the view's background, not its image source, so
                // the layout's src drawable, if any, is drawn on top.
                viewHolder.ivTopIcon.setBackgroundResource(R.mipmap.icon_set_reward_type);
                break;
            case 2:
                viewHolder.ivTopIcon.setBackgroundResource(R.mipmap.icon_cash_reward_good);
                break;
            case 3:
                viewHolder.ivTopIcon.setBackgroundResource(R.mipmap.icon_reward_good_order);
                break;
            case 4:
                viewHolder.ivTopIcon.setBackgroundResource(R.mipmap.icon_buy_coupon_trade);
                break;
            case 5:
                viewHolder.ivTopIcon.setBackgroundResource(R.mipmap.me_service_exchange);
                break;
            case 6:
                viewHolder.ivTopIcon.setBackgroundResource(R.mipmap.proxy_service_09);
                break;
            case 7:
                viewHolder.ivTopIcon.setBackgroundResource(R.mipmap.icon_retail_account);
                break;
            case 8:
                viewHolder.ivTopIcon.setBackgroundResource(R.mipmap.icon_mine_receive_info);
                break;
        }

        // The listener is replaced on each bind, so a recycled tile reports its current bean, not
        // the one it first showed.
        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onItemClick(itemBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRewardCenterItemBeanList.size();
    }

    /**
     * Can be set after binding, because each click reads the field at that moment.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter; it is created only by
     * onCreateViewHolder.
     */
    public class RewardCenterItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivTopIcon;
        private TextView tvItemName;

        public RewardCenterItemViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            ivTopIcon = itemView.findViewById(R.id.iv_top_icon);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
        }
    }
}
