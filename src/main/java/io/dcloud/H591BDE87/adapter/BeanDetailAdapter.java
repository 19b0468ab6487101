/*
 * Binds a list of received-bean records to rows of one layout: onCreateViewHolder inflates the row
 * and caches its five views in BeanDetailViewHolder, and onBindViewHolder fills them from the
 * record at the row's position.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.ReceiveBeansDetailBean;

import java.util.List;

/**
 * One row per receiver of a bean packet: head picture, phone, time, beans received, and the
 * best-luck mark. The list is held by reference, so the caller notifies after changing it.
 */
public class BeanDetailAdapter extends RecyclerView.Adapter {
    private List<ReceiveBeansDetailBean> mList;
    private Context mContext;

    public BeanDetailAdapter(Context mContext, List<ReceiveBeansDetailBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false: the RecyclerView adds the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_beans_detail, viewGroup, false);
        return new BeanDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns BeanDetailViewHolder.
        BeanDetailViewHolder holder = (BeanDetailViewHolder) viewHolder;
        ReceiveBeansDetailBean bean = mList.get(i);
        Glide.with(mContext).load(bean.getImageUrl()).into(holder.ivHead);
        holder.tvPhone.setText(bean.getCellPhone());
        holder.tvTime.setText(bean.getCreateDate());
        // A null bean count reads as zero: null shows "0粒", "12" shows "12粒".
        holder.tvBeanNum.setText((bean.getBeanNum() == null ? "0" : bean.getBeanNum()) + "粒");
        // An optimum of 0 hides the mark with INVISIBLE, not GONE, so the mark's space stays
        // reserved and rows keep the same layout; any other value shows it.
        holder.tvOptimum.setVisibility(bean.getOptimum() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Counts straight from the list given at construction, so that list must not be null.
        return mList.size();
    }

    public class BeanDetailViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvPhone;
        TextView tvTime;
        TextView tvBeanNum;
        TextView tvOptimum;

        public BeanDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvBeanNum = itemView.findViewById(R.id.tv_bean_num);
            tvOptimum = itemView.findViewById(R.id.tv_optimum);
        }
    }
}
