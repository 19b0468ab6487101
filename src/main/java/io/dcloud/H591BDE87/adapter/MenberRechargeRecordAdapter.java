/*
 * Feeds a RecyclerView with recharge records. addMonitorData swaps in the whole list and triggers
 * a full rebind. onCreateViewHolder inflates each row and makes the adapter its click and
 * long-click listener. onBindViewHolder fills in the bean amount, the formatted payment and the
 * pay time, and tags the row view with its position. The click handlers read that tag back and
 * pass it to the single OnRecyclerViewItemClickListener, so a row must be bound before its click
 * can be reported. parse and getAge are standalone date helpers that nothing else in the adapter
 * calls.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.RechargeRecordBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MenberRechargeRecordAdapter extends RecyclerView.Adapter<MenberRechargeRecordAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {

    Context ctx;
    String TAG = getClass().getName();

    private List<RechargeRecordBean> mMonitorBeanList;
    /**
     * Static, so the ButtonInterface set through buttonSetOnclick on any instance is shared by
     * every instance of this adapter.
     */
    private static ButtonInterface  buttonInterface;
    // 自定义的监听回调接口对象
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * 自定义监听事件接口回调
     */
    public interface OnRecyclerViewItemClickListener {

        /**
         * Both callbacks receive the row's adapter position as position and again as id, because
         * the adapter reads both from the same view tag.
         */
        void onItemClick(View view,int position, int id);

        void onItemLongClick(View view,int position, int id);
    }


    public MenberRechargeRecordAdapter(Context ctx, int defItem) {
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_recharge_record_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        // The adapter itself listens to every row and tells rows apart through the position tag
        // set in onBindViewHolder.
        itemView.setOnClickListener(this);
        // 注意这个要和 setOnItemClickListener 区别开
        itemView.setOnLongClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The title always carries the fixed prefix and suffix around the bean amount, so the row
        // text is always set.
        String title = "转换豆" + mMonitorBeanList.get(position).getBeanAmount() + "粒";
        if (title != null && title.length() > 0) {
            holder.tv_receivable_title.setText(title);
        }

        // The total pay string is parsed as a BigDecimal, so a non-numeric value throws
        // NumberFormatException; a value such as "12.5" is shown as "¥12.50" by the "#0.00"
        // pattern.
        String price = mMonitorBeanList.get(position).getTotalPay();
        if (price != null && price.length() > 0) {
            BigDecimal big_price = new BigDecimal(price);
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            holder.tv_receivable_status.setText("¥" + decimalFormat.format(big_price.doubleValue()));
        }

        //支付时间
        String currTime = mMonitorBeanList.get(position).getPayTime()+"";
        if (!StringUtils.isEmpty(currTime)) {
            holder.tv_receivable_time.setText(currTime+"");
        }

        // onClick and onLongClick cast this tag back to int; it is refreshed on every bind, so a
        // recycled row reports its new position.
        holder.itemView.setTag(position);
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(int) v.getTag(),(int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(v,(int) v.getTag(),(int) v.getTag());
        }
        // Returning true consumes the long press, so the normal click listener does not also fire
        // for it.
        return true;
    }


    @Override
    public int getItemCount() {
        return mMonitorBeanList != null ? mMonitorBeanList.size() : 0;
    }

    /**
     * Required by SwipeItemClickListener; row clicks are handled through onClick and the position
     * tag instead.
     */
    @Override
    public void onItemClick(View view, int position) {

    }


    /**
     * 自定义的ViewHolder，减少findViewById调用次数
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView   tv_receivable_title;
        public TextView   tv_receivable_price;
        public TextView tv_receivable_status;
        public TextView   tv_receivable_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_receivable_title = (TextView) itemView.findViewById(R.id.tv_receivable_title);
            tv_receivable_price = (TextView) itemView.findViewById(R.id.tv_receivable_price);
            tv_receivable_time = (TextView) itemView.findViewById(R.id.tv_receivable_time);
            tv_receivable_status = (TextView) itemView.findViewById(R.id.tv_receivable_status);
        }
    }

    /**
     * 设置Item点击监听
     *
     * @param listener
     */

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // A null listener is ignored, so once a listener is set it cannot be cleared through this
        // method.
        if (listener != null) {
            this.mOnItemClickListener = listener;
        }
    }
    //接口回调
    public interface ButtonInterface {
        void onDeleteClick(View view,int position);
        void onUpdateClick(View view,int position);
    }

    public  void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /*字符串转日期
     * */
    public Date parse(String strDate) throws ParseException {
        // A new SimpleDateFormat is built on each call; text that does not begin with the
        // dash-separated year-month-day pattern throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd").parse(strDate);
    }

    /**
     * 根据生日计算年龄的Java代码
     * @param birthDay--生日的类型为Date
     * @return 返回值age--为年,一个整型的数字
     * @exception Exception
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        // The current year, month and day are read before setTime reuses the same Calendar for the
        // birth date.
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the difference in calendar years and subtracts one when this year's birthday
        // has not come yet, meaning the birth month is later or the month is the same and the
        // birth day is later; for example a year difference of 30 with birth month index 5 and
        // current month index 3 gives 29, and the same month with current day 10 and birth day 12
        // also gives 29.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    public void addMonitorData(List<RechargeRecordBean> moreBean) {
        // The new list replaces the old one rather than being appended, calling size on it means a
        // null argument throws, and notifyDataSetChanged then rebinds every visible row.
        mMonitorBeanList = moreBean;
        //更新RecyclerView局部Item
        notifyItemInserted(moreBean.size());
        //刷新全部数据
        notifyDataSetChanged();

    }
}
