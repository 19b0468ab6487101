/*
 * Binds account records into RecyclerView rows, one row per AccountSimpleBean showing its note,
 * bean count, time and bean type. Row creation and binding are the item hooks of BaseLoadAdapter,
 * and its LoadingMore hook passes load-more requests to the ILoadMoreListener. Fetched pages come
 * back through addMonitorData, which swaps in the whole list and redraws every row.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.AccountSimpleBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AccountAdapter extends BaseLoadAdapter<AccountSimpleBean> {

    Context ctx;
    /**
     * Last status passed to addMonitorData; it is -1 until the first call.
     */
    int status = -1;
    ILoadMoreListener listener;
    String TAG = getClass().getName();

    public AccountAdapter(Context ctx, ILoadMoreListener listener, List<AccountSimpleBean> list) {
        this.ctx = ctx;
        this.listener = listener;
        // The list reference is kept as given, so later changes the caller makes to it show up
        // after the next notify.
        this.list = list;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself, while
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_account_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountSimpleBean prpducts = list.get(position);
        ViewHolder viewHolder1 = (ViewHolder) holder;
        String note = prpducts.getNote();
        String beans = prpducts.getBeans();
        String time = prpducts.getTime();
        String beanType = prpducts.getBeanType();
        // Each field shows its value when non-empty and is cleared otherwise, so a recycled holder
        // never keeps the text of the row it showed before.
        if (!StringUtils.isEmpty(note)) {
            viewHolder1.tvName.setText(note);
        } else {
            viewHolder1.tvName.setText("");
        }
        if (!StringUtils.isEmpty(beans)) {
            viewHolder1.tvBeansCount.setText(beans);
        } else {
            viewHolder1.tvBeansCount.setText("");
        }
        if (!StringUtils.isEmpty(time)) {
            viewHolder1.tvTime.setText(time);
        } else {
            viewHolder1.tvTime.setText("");
        }
        if (!StringUtils.isEmpty(beanType)) {
            viewHolder1.tvBeansType.setText(beanType);
        } else {
            viewHolder1.tvBeansType.setText("");
        }

        // The tag holds the adapter position and is rewritten on every bind, so a recycled view
        // carries the index it shows now.
        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // With no listener the load-more request is dropped.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    // 加载更多更新数据
    public void addMonitorData(List<AccountSimpleBean> list, int status) {
        // Replaces the list instead of appending to it, so the caller passes the full accumulated
        // list, not only the new page.
        this.list = list;
        this.status = status;
        notifyItemInserted(list.size());
        notifyDataSetChanged();//刷新数据
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once in the constructor, so binding reuses these references instead of
         * searching the layout again.
         */
        public TextView tvName, tvTime, tvBeansCount, tvBeansType;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvBeansCount = (TextView) view.findViewById(R.id.tv_beans_count);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvBeansType = (TextView) view.findViewById(R.id.tv_beans_type);
        }
    }
}
