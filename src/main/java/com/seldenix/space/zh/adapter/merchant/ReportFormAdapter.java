/*
 * Lists merchant bean records in a RecyclerView, reusing the receivable row layout with an extra
 * icon. For each record it shows the note, the creation time and the bean count, and the source
 * type picks both the icon and whether the count gets a plus or minus sign. Type 3 also looks at
 * the note to pick the sign. addMonitorData replaces the list and redraws it, and clicks on a row
 * reach the item listener with the position from the row's tag.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H591BDE87.bean.merchant.MerchantReportBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReportFormAdapter extends RecyclerView.Adapter<ReportFormAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    String TAG = this.getClass().getName();
    private List<MerchantReportBean> mMonitorBeanList;
    Context ctx;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;  //点击事件监听器的声明

    //更新接口
    private static ButtonInterface buttonInterface;

    //创建构造函数
    public ReportFormAdapter(Context context, int type) //构造函数
    {
        this.ctx = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same row layout as the receivable list; the icon view is looked up in the
        // ViewHolder.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_receivalbe_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {
        String note_string = mMonitorBeanList.get(position).getNote();
        if (note_string != null && note_string.length() > 0) {
            // The note text goes into the view named for a phone number, since the layout is
            // shared.
            holder.tv_receivable_phone.setText(note_string);
        }

        String customerPhone_string = mMonitorBeanList.get(position).getCreateTime();
        if (customerPhone_string != null && customerPhone_string.length() > 0) {
            holder.tv_receivable_time.setText("" + customerPhone_string);
        }else{
            // An empty time clears the text so a reused row does not keep another record's time.
            holder.tv_receivable_time.setText("");
        }

        String beanCount_string = "" + mMonitorBeanList.get(position).getBeanCount();
//        按来源类型设置图标和金额正负号
        int status = mMonitorBeanList.get(position).getFromType();
        if (status == 1) {
            holder.iv_ward_main.setImageResource(R.mipmap.laidou_mini);
            if (!StringUtils.isEmpty(beanCount_string)) {
                holder.tv_receivable_amount.setText("+" + beanCount_string);
            }
        }else if (status == 2){
            holder.iv_ward_main.setImageResource(R.mipmap.tixian_mini2);
            if (!StringUtils.isEmpty(beanCount_string)) {
                holder.tv_receivable_amount.setText("-" + beanCount_string);
            }
        }else if (status == 3){
            holder.iv_ward_main.setImageResource(R.mipmap.caigou_mini);
//            备注含“取消”时显示为加
            if (!StringUtils.isEmpty(beanCount_string) && !StringUtils.isEmpty(note_string)) {
                if (note_string.contains("取消")) {
                    holder.tv_receivable_amount.setText("+" + beanCount_string);
                }else{
                    holder.tv_receivable_amount.setText("-" + beanCount_string);
                }
            }
        }else if (status == 4){
            holder.iv_ward_main.setImageResource(R.mipmap.tixian_mini);
            if (!StringUtils.isEmpty(beanCount_string)) {
                holder.tv_receivable_amount.setText("+" + beanCount_string);
            }
        }else if (status == 5){
            holder.iv_ward_main.setImageResource(R.mipmap.zengdou_mini);
            if (!StringUtils.isEmpty(beanCount_string)) {
                holder.tv_receivable_amount.setText("-" + beanCount_string);
            }
        }

        // The position tag is what onClick and onLongClick unbox to report the row.
        holder.itemView.setTag(position);
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    //创建ViewHolder并且实例化控件
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView tv_receivable_phone,tv_receivable_time,tv_receivable_amount;
        public ImageView iv_ward_main;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_receivable_phone = itemView.findViewById(R.id.tv_receivable_phone);
            tv_receivable_time = itemView.findViewById(R.id.tv_receivable_time);
            tv_receivable_amount = itemView.findViewById(R.id.tv_receivable_amount);
            iv_ward_main = itemView.findViewById(R.id.iv_ward_main);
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
        // Returning true consumes the long press, so no ordinary click is delivered for it.
        return true;
    }

    @Override
    public int getItemCount() {
        // Zero rows are reported until addMonitorData has set a list.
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

    public void addMonitorData(List<MerchantReportBean> monitorBeanList) {
        mMonitorBeanList = monitorBeanList;
        // The list must be non-null because size() is read right away; notifyDataSetChanged then
        // redraws every row.
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }
}
