/*
 * Shows a list of HeroItemBean records in a RecyclerView, one row per record with its creation
 * time, daily ranking and daily amount. addMonitorData hands in the list, which getItemCount and
 * onBindViewHolder then read; before that the adapter is empty. Each row view gets this adapter as
 * its click and long-click listener when it is created. onBindViewHolder tags each row with its
 * position, which the listeners read back and pass on to the registered
 * OnRecyclerViewItemClickListener.
 */
package com.seldenix.space.zh.adapter.proxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenix.space.zh.bean.proxy.HeroItemBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HeroHistorydAdapter extends RecyclerView.Adapter<HeroHistorydAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    String TAG = this.getClass().getName();
    /**
     * Holds the caller's list reference as given, and stays null until addMonitorData runs.
     */
    private List<HeroItemBean> mMonitorBeanList;
    /**
     * Receives row clicks and long clicks; while it is null, taps do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    Context ctx;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int id);

        void onItemLongClick(View view, int position, int id);
    }

    public interface ButtonInterface {
        void onDeleteClick(View view, int position);

        void onUpdateClick(View view, int position);
    }

    private ButtonInterface buttonInterface;

    public HeroHistorydAdapter(Context context, int type) {
        this.ctx = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_proxy_hero_history_list_record, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter itself handles taps. Because a view serves many positions over time, the
        // position comes from the tag set at bind time, not from this call.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(HeroHistorydAdapter.ViewHolder holder, int position) {
        HeroItemBean mBean = mMonitorBeanList.get(position);
        String createTime = mBean.getCreateTime();
        if (!StringUtils.isEmpty(createTime)) {
            holder.tv_receivable_time_show.setText(createTime);
        }
        // Appending an empty string turns the ranking into text that is never null or empty, so
        // this check always passes and the field is always set.
        String ming = mBean.getDayRanking() + "";
        if (ming != null && ming.length() > 0) {
            holder.tv_mingci.setText(ming);
        }

        String monny = mBean.getDayBean() + "";
        if (!StringUtils.isEmpty(monny)) {
            holder.tv_benefit.setText(monny);
        }
        // The tag must be refreshed on every bind because recycled views move to new positions;
        // onClick and onLongClick cast it back to int.
        holder.itemView.setTag(position);
    }

    /**
     * 监听器
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), (int) v.getTag());
        }
    }

    /**
     * 长按监听器
     */
    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int) v.getTag());
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    @Override
    public void onItemClick(View itemView, int position) {
    }

    @Override
    public int getItemCount() {
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // A null listener is ignored, so once a listener is set this method cannot clear it.
        if (listener != null) {
            this.mOnItemClickListener = listener;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_receivable_amount, tv_receivable_time_show, tv_mingci, tv_benefit;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_receivable_time_show = (TextView) itemView.findViewById(R.id.tv_receivable_time_show);
            tv_mingci = (TextView) itemView.findViewById(R.id.tv_mingci);
            tv_benefit = (TextView) itemView.findViewById(R.id.tv_benefit);
            tv_receivable_amount = (TextView) itemView.findViewById(R.id.tv_receivable_amount);
        }
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void addMonitorData(List<HeroItemBean> mMonitorBeanList) {
        this.mMonitorBeanList = mMonitorBeanList;
        // A full change is signalled right after this, so every row is rebound against the new
        // list.
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }

}
