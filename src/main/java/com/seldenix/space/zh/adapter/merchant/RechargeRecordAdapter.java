/*
 * Lists merchant recharge records in a RecyclerView, one row per MerchantRechargeRecordBean. Each
 * row shows a title built from the point name and count, the top-up money, the present time and
 * the status. addMonitorData replaces the list and redraws it, and getItemCount returns zero while
 * no list is set. The adapter is the click and long-click handler for every row and forwards the
 * position held in the row's tag to the item listener.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H591BDE87.bean.merchant.MerchantRechargeRecordBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    String TAG = this.getClass().getName();
    private List<MerchantRechargeRecordBean> mMonitorBeanList;
    Context ctx;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;  //点击事件监听器的声明

    //更新接口
    private static ButtonInterface buttonInterface;

    //创建构造函数
    public RechargeRecordAdapter(Context context, int type) //构造函数
    {
        // Only the context is kept from the constructor arguments.
        this.ctx = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_recharge_record_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Rows share this adapter as their click handler and are told apart by the tag set during
        // binding.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {
        MerchantRechargeRecordBean merchantRechargeRecordBean = mMonitorBeanList.get(position);
        // The two values are joined as text with no separator, e.g. name "A" and count 3 give
        // "A3".
        String title_string = merchantRechargeRecordBean.getPointName() + merchantRechargeRecordBean.getPointCount();
        if (title_string != null && title_string.length() > 0) {
            holder.tv_receivable_title.setText(title_string);
        }

        String money = mMonitorBeanList.get(position).getMoney();
        // Missing or empty money shows the "未知" placeholder rather than leaving old text on a
        // reused row.
        if (money != null && money.length() > 0) {
            holder.tv_receivable_price.setText("充值金额" +money);
        }else{
            holder.tv_receivable_price.setText("未知");
        }

        // Prefixing with "" turns the value into text before it is shown.
        String presentTime_string = "" + mMonitorBeanList.get(position).getPresentTime();
        if (!StringUtils.isEmpty(presentTime_string)) {
            holder.tv_receivable_time.setText(presentTime_string);
        }

        String status_string = "" + mMonitorBeanList.get(position).getStatus();
        if (!StringUtils.isEmpty(status_string)) {
            holder.tv_receivable_status.setText(status_string);
        }
        // Saves the bound position as the row's tag for onClick and onLongClick to read back.
        holder.itemView.setTag(position);
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    //创建ViewHolder并且实例化控件
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView tv_receivable_title,tv_receivable_price,tv_receivable_time,tv_receivable_status;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_receivable_title = itemView.findViewById(R.id.tv_receivable_title);
            tv_receivable_price = itemView.findViewById(R.id.tv_receivable_price);
            tv_receivable_time = itemView.findViewById(R.id.tv_receivable_time);
            tv_receivable_status = itemView.findViewById(R.id.tv_receivable_status);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), (int)v.getTag());
        }
    }


    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int)v.getTag());
        }
        // Returns true so the long press is consumed and no ordinary click follows.
        return true;
    }

    @Override
    public int getItemCount() {
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int position ,int method);
        void onItemLongClick(View view , int position , int method);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //自定义一个回调接口来实现Button的点击，并传递点击的位置给调用者

    public interface ButtonInterface {
        void onUpdateClick(View view, int position);
        void onDeleteClick(View view, int position);
    }

    //        创建暴露给外面调用的函数
    public void buttonSetOnclick(ButtonInterface relizeInterface) {
        buttonInterface = relizeInterface;
    }

    public void addMonitorData(List<MerchantRechargeRecordBean> monitorBeanList) {
        mMonitorBeanList = monitorBeanList;
        // Needs a non-null list, since size() is called on it at once; the full redraw after it
        // refreshes every row.
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }
}
