/*
 * Shows daily profit rows in a paged list built on BaseLoadAdapter. Each row shows the day's
 * amount in yuan, the date, and a progress bar sized against a maximum value. addMonitorData
 * supplies the list and that maximum together, and getPro turns each amount into a percentage of
 * it for the bar. Requests for more pages go to the ILoadMoreListener.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.smallmerchant.MoreInfoBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The raw base type keeps the list untyped, so each bind casts its element to MoreInfoBean.
 */
public class MoreInfoAdapter extends BaseLoadAdapter {
    Context ctx;
    ILoadMoreListener listener;
    String TAG = getClass().getName();
    /**
     * The reference value for the progress bars. It stays 0 until addMonitorData sets it, so it
     * must be set before any non-zero amount is bound.
     */
    int maxPro = 0;


    public MoreInfoAdapter(Context context, ILoadMoreListener listener, List<MoreInfoBean> list) {
        this.ctx = context;
        this.listener = listener;
        this.list = list;

    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        //更多信息页面
        RecyclerView.ViewHolder holder = new MoreInfoAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_more_info, parent, false));
        return holder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreInfoBean bean = (MoreInfoBean) list.get(position);
        MoreInfoAdapter.ViewHolder viewHolder = (MoreInfoAdapter.ViewHolder) holder;
        double amount = bean.getDayamount();
        String time = bean.getDaytime();
        // Whole amounts lose their ".0" through doubleTrans, so 25.0 shows as "25元".
        viewHolder.tvBeansCount.setText(doubleTrans(amount)+"元");

        // The bar runs from 0 to 100, which matches the percentage that getPro returns.
        viewHolder.pb_profit.setMax(100);
        viewHolder.pb_profit.setProgress(getPro(amount, maxPro));

        if (!StringUtils.isEmpty(time)) {
            viewHolder.tvTime.setText(time);
        }


        holder.itemView.setTag(position);
    }

    /**
     * Returns amount as a percentage of maxpro. The ratio is rounded up to two decimals, then
     * scaled. For example, amount 37 with maxpro 120 gives 0.3083, which rounds up to 0.31 and
     * then to 31. An amount of zero returns 0 right away, without dividing.
     */
    private int getPro(double amount, double maxpro) {
        if (amount == 0) return 0;
        // new BigDecimal(double) keeps the exact binary value of each argument. ROUND_UP rounds
        // away from zero, so the bar never looks shorter than the real share.
        double maxNum = new BigDecimal(amount).divide(new BigDecimal(maxpro), 2, BigDecimal.ROUND_UP).floatValue();
        return Math.round((float) (maxNum * 100));
    }


    @Override
    protected void LoadingMore() {
        if (listener == null) return;
        listener.loadMoreData();
    }

    /**
     * 添加数据源
     *
     */
    public void addMonitorData(List<MoreInfoBean> temp, int maxpro) {
        list = temp;
        this.maxPro = maxpro;
        notifyItemInserted(list.size());
        notifyDataSetChanged();
    }

    //如果为整数，去掉.0，
    public static String doubleTrans(double num){
        if(num%1.0==0){//.如果是整数去掉小数点
            return String.valueOf((long)num);//如果过大，long,防止成为科学计数法
        }
        return String.valueOf(num);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            tvBeansCount = itemView.findViewById(R.id.tv_beans_count);
            tvTime = itemView.findViewById(R.id.tv_time);
            pb_profit = itemView.findViewById(R.id.pb_profit);
        }

        public TextView tvBeansCount;
        public TextView tvTime;
        public ProgressBar pb_profit;
    }
}
