/*
 * Lists receivable records in a RecyclerView, showing each customer phone, creation time and a
 * bean amount. The type given to the constructor picks which amount is shown: the total paid beans
 * for type 1 and the sent beans for type 2. addMonitorData replaces the whole list and redraws it,
 * and getItemCount reads from that list. Row clicks and long presses are caught by the adapter
 * itself and forwarded with the position stored in each row's tag.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.bean.merchant.ReceivableBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReceivabesAdapter extends RecyclerView.Adapter<ReceivabesAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    String TAG = this.getClass().getName();
    private List<ReceivableBean> mMonitorBeanList;
    Context ctx;

    /**
     * Glide request settings: the same default image while loading and on failure, high priority,
     * and fit-centre scaling.
     */
    RequestOptions options = new RequestOptions().
            placeholder(R.mipmap.default_200_200).
            error(R.mipmap.default_200_200).
            priority(Priority.HIGH).
            fitCenter();

    /**
     * Any value other than 1 or 2 leaves the amount text as the layout set it.
     */
    int type = 1;//1就是收钱 2是给豆

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;  //点击事件监听器的声明

    //更新接口
    private static ButtonInterface buttonInterface;

    //创建构造函数
    public ReceivabesAdapter(Context context, int type) //构造函数
    {
        this.ctx = context;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_receivalbe_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter is every row's click handler; onClick tells rows apart by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {
        String customerPhone_string = mMonitorBeanList.get(position).getCustomerPhone();
        if (customerPhone_string != null && customerPhone_string.length() > 0) {
            holder.tv_receivable_phone.setText(customerPhone_string);
        }

        String createTime_string = mMonitorBeanList.get(position).getCreateTime();
        if (createTime_string != null && createTime_string.length() > 0) {
            // Every T in the time string becomes a space, so a date and time joined by T is shown
            // as two space-separated parts.
            holder.tv_receivable_time.setText("" + createTime_string.replaceAll("T", " "));
        }else{
            // An empty or missing time shows the placeholder text instead of leaving the recycled
            // row's old time.
            holder.tv_receivable_time.setText("未知");
        }

        // The total is turned into text up front; it is only shown when type is 1.
        String phone_bean = "" + mMonitorBeanList.get(position).getTotalPayBean();

        String send_bean = mMonitorBeanList.get(position).getSend_bean();
        if (type == 1) {
            //            交易豆
            if (!StringUtils.isEmpty(phone_bean)) {
                holder.tv_receivable_amount.setText("+" + phone_bean);
            }
        }else if (type == 2){
//            赠送豆
            if (!StringUtils.isEmpty(send_bean)) {
                holder.tv_receivable_amount.setText("+" + send_bean);
            }
        }
        // Stores the bound position for the click handlers, which unbox it with an int cast.
        holder.itemView.setTag(position);
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    //创建ViewHolder并且实例化控件
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView tv_receivable_phone,tv_receivable_time,tv_receivable_amount;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_receivable_phone = itemView.findViewById(R.id.tv_receivable_phone);
            tv_receivable_time = itemView.findViewById(R.id.tv_receivable_time);
            tv_receivable_amount = itemView.findViewById(R.id.tv_receivable_amount);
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
        // Returning true consumes the long press so no ordinary click follows it.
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

    public Date parse(String strDate) throws ParseException {
        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, from being
        // shared; text that does not begin with a yyyy-MM-dd date throws ParseException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.parse(strDate);
    }

    public void addMonitorData(List<ReceivableBean> monitorBeanList) {
        mMonitorBeanList = monitorBeanList;
        // The list reference is stored, not copied, and it must be non-null because size() is read
        // straight away; notifyDataSetChanged then redraws every row.
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }
}
