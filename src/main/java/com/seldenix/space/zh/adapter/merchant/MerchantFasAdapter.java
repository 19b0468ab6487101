/*
 * Supplies BaseLoadAdapter with fan rows from its shared list field, which the constructor and
 * addMonitorData replace whole rather than append to. Each bound row view carries its position as
 * a tag, and the adapter itself is the click and long-click listener of every row, forwarding that
 * tag to the single item listener if one is set. Requests for more rows go only to the
 * ILoadMoreListener given at construction.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.merchant.MerchantFanInfoBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The store's fans, page by page: each row shows the fan's id, the waiter who brought the fan and
 * when; the next page is asked of the listener when the footer comes into view.
 */
public class MerchantFasAdapter extends BaseLoadAdapter<MerchantFanInfoBean> implements View.OnClickListener, View.OnLongClickListener {

    private Context cxt;
    private ILoadMoreListener listener;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public MerchantFasAdapter(Context cxt, ILoadMoreListener listener, List<MerchantFanInfoBean> fans) {
        this.cxt = cxt;
        this.listener = listener;
        list = fans;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_fans, parent, false);
        // One listener instance serves all rows; the row is told apart by the tag set in
        // onBindItemViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        MerchantFanInfoBean fan = list.get(position);
        // StringUtils.isEmpty is true for null and for an empty string, and then the numeric
        // system number is shown instead, e.g. an empty id with system number 42 shows "42".
        mHolder.tv_fans_id.setText(StringUtils.isEmpty(fan.getCustomerID()) ? "" + fan.getCustomerSysNo() : fan.getCustomerID());
        mHolder.tv_fans_waiter.setText(StringUtils.isEmpty(fan.getWaiterName()) ? "" : fan.getWaiterName());
        // Every T becomes a space, so a date-time joined by T is shown with a space; a missing
        // time shows nothing.
        mHolder.tv_fans_time.setText(fan.getCreateTime() == null ? "" : fan.getCreateTime().replaceAll("T", " "));
        // Set on every bind, since a recycled view would otherwise still report the position it
        // had before.
        mHolder.itemView.setTag(position);
    }

    /** The whole list to show (first page or all pages so far). */
    public void addMonitorData(List<MerchantFanInfoBean> fans) {
        list = fans;
        notifyDataSetChanged();
    }

    @Override
    protected void LoadingMore() {
        // With no listener, reaching the footer fetches nothing.
        if (listener != null) listener.loadMoreData();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The same position is passed as both arguments.
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int) v.getTag());
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int mPressedPosition);

        void onItemLongClick(View view, int position, int mPressedPosition);
    }

    public interface ButtonInterface {
        void onUpdateClick(View v, int position);

        void onDeleteClick(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_fans_id, tv_fans_waiter, tv_fans_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_fans_id = itemView.findViewById(R.id.tv_fans_id);
            tv_fans_waiter = itemView.findViewById(R.id.tv_fans_waiter);
            tv_fans_time = itemView.findViewById(R.id.tv_fans_time);
        }
    }
}
