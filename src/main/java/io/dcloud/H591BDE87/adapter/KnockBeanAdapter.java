/*
 * Shows bean-packet activities, one row each with name, remaining-of-total count and time span;
 * the rows are whatever list addMonitorData last handed in, read by position in onBindViewHolder.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.BeanEnvelopeBean;

/**
 * The bean-bag activities of KnockBeanActivity (豆包详情): each row shows the activity's name, how
 * many of its bags are left and when it runs. addMonitorData hands in the whole list shown so far.
 */
public class KnockBeanAdapter extends RecyclerView.Adapter<KnockBeanAdapter.ViewHolder> {
    private final Context ctx;
    /**
     * Starts empty so getItemCount returns 0 before the first addMonitorData; a null list must not
     * be passed in.
     */
    private List<BeanEnvelopeBean> mMonitorBeanList = new ArrayList<>();

    public KnockBeanAdapter(Context ctx) {
        this.ctx = ctx;
    }

    public void addMonitorData(List<BeanEnvelopeBean> list) {
        // Takes the caller's list as is rather than appending to the old one, then redraws every
        // row.
        mMonitorBeanList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_knock_bean, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BeanEnvelopeBean bean = mMonitorBeanList.get(position);
        holder.tvName.setText(bean.getActivityName());
        // With RestAmount 3 and TotalAmount 10 the row reads "剩余3/10个豆包".
        holder.tvRest.setText("剩余" + bean.RestAmount + "/" + bean.TotalAmount + "个豆包");
        // Start and end are joined with a spaced dash, exactly as the bean holds them.
        holder.tvTime.setText(bean.StartTime + " - " + bean.EndTime);
    }

    @Override
    public int getItemCount() {
        return mMonitorBeanList.size();
    }

    /**
     * Static, so holders keep no link to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvRest;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_knock_bean_name);
            tvRest = itemView.findViewById(R.id.tv_knock_bean_rest);
            tvTime = itemView.findViewById(R.id.tv_knock_bean_time);
        }
    }
}
