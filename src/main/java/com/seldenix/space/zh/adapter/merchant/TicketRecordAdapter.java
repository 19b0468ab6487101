/*
 * Shows ticket purchase records in a RecyclerView. Each row gets an order number, a face-value
 * title and image, a purchase count, a creation time cut out of a text field, an amount and a
 * status label. The data arrive through addMonitorData. onBindViewHolder stores each row's
 * position in its view tag, and onClick/onLongClick read that tag back to call the registered
 * OnRecyclerViewItemClickListener. The static buttonInterface field is shared by every instance.
 * The date helpers parse and getAge are not called by binding.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.bean.merchant.TickRecordBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

/**
 * The adapter is itself the click and long-click listener for every row view, so one object serves
 * all rows and tells them apart by the view tag.
 */
public class TicketRecordAdapter extends RecyclerView.Adapter<TicketRecordAdapter.ViewHolder> implements
        View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {

    String TAG = this.getClass().getName();
    private List<TickRecordBean> mMonitorBeanList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Static, so the last value passed to buttonSetOnclick is shared by every TicketRecordAdapter
     * instance.
     */
    private static ButtonInterface buttonInterface;
    /**
     * One Glide option set reused for every row image: the same placeholder while loading and on
     * error, high priority, and fit-center scaling.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)  //等待时的图片
            .error(R.mipmap.default_200_200)    //加载失败图片
            .priority(Priority.HIGH)//优先级
            .fitCenter();
    Context ctx;

    /**
     * Only the context is kept, for Glide loads. The list stays null until addMonitorData, so the
     * adapter reports zero rows until then.
     */
    public TicketRecordAdapter(Context context, int gvWidth) {
        ctx = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to the
        // parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_ticket_record_list,
                        parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Clicks reach this adapter's onClick/onLongClick, which find the row through the tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {

        // The list is non-null here, because getItemCount returns 0 while it is null, so no row is
        // bound.
        TickRecordBean tickRecordBean = mMonitorBeanList.get(position);
        String orderID = tickRecordBean.getOrderID();//订单编号
        // An empty order ID leaves the text view with whatever it already showed.
        if (!StringUtils.isEmpty(orderID)) {
            holder.tv_order_number.setText("订单编号：" + orderID);
        }

        // Only the face values 100, 300, 500 and 1000 set a title and an image. Any other value
        // leaves both views unchanged.
        String beanAmount = tickRecordBean.getBeanAmount() + "";//面值
        if (beanAmount != null && beanAmount.length() > 0) {
            if (beanAmount.equals("100")) {
                holder.tv_receivable_title.setText("面值为100粒转换豆的提货券");
                Glide.with(ctx).load("http://assets.example/Ni/thj_100.jpg")
                        .apply(options)
                        .into(holder.iv_ward_main);
            } else if (beanAmount.equals("300")) {
                holder.tv_receivable_title.setText("面值为300粒转换豆的提货券");
                Glide.with(ctx).load("http://assets.example/Ni/thj_300.jpg")
                        .apply(options)
                        .into(holder.iv_ward_main);
            } else if (beanAmount.equals("500")) {
                holder.tv_receivable_title.setText("面值为500粒转换豆的提货券");
                Glide.with(ctx).load("http://assets.example/Ni/thj_500.jpg")
                        .apply(options)
                        .into(holder.iv_ward_main);
            } else if (beanAmount.equals("1000")) {
                Glide.with(ctx).load("http://assets.example/Ni/thj_1000.jpg")
                        .apply(options)
                        .into(holder.iv_ward_main);
                holder.tv_receivable_title.setText("面值为1000粒转换豆的提货券");
            }
        }

        // The count is turned into text by concatenation, so a count of 3 shows as "购买数量：3份".
        String count = tickRecordBean.getCount() + "";//数目
        if (count != null && count.length() > 0) {
            holder.tv_receivable_price.setText("购买数量：" + count + "份");
        } else {
            holder.tv_receivable_price.setText("未知");
        }

        // 创建时间：取 "(" 与 "-" 之间的毫秒数
        String createTime = tickRecordBean.getCreateTime() + "";
        // If there is no "(", indexOf gives -1, so the start becomes 0. A null createTime becomes
        // the text "null", which has no "-", so the end is -1 and the check below skips it.
        int createTimeStart = createTime.indexOf("(") + 1;
        int createTimeEnd = createTime.indexOf("-", createTimeStart);
        if (tickRecordBean.getCreateTime() != null && createTimeEnd > createTimeStart) {
            // Takes the digits between "(" and the first "-" after it. For example, "(1500000000000-" gives
            // 1500000000000 ms. Without such a "-" the time is not set; the text between them must be digits
            // only, or parseLong throws while binding.
            String createTime2 = createTime.substring(createTimeStart, createTimeEnd);
            Long createTimeTemp = Long.parseLong(createTime2);
            // The milliseconds are shown as yyyy-MM-dd HH:mm:ss in GMT+8.
            String snapDate = getYearMonthDayHourMinuteSecond(createTimeTemp);
            holder.tv_receivable_time.setText(snapDate);
        }

        // The "¥" prefix means this string always has at least one character, so the emptiness
        // test below always passes.
        String money = "¥" + tickRecordBean.getMoney();//金额
        if (!StringUtils.isEmpty(money)) {
            holder.tv_receivable_status.setText(money);
        }
        // Status 0, 1 and 2 map to unpaid, paid and shipped. Any other value leaves the button
        // text as it was.
        int status = tickRecordBean.getStatus();
        if (status == 0) {
            holder.btn_status.setText("待支付");
        } else if (status == 1) {
            holder.btn_status.setText("已支付");
        } else if (status == 2) {
            holder.btn_status.setText("已发货");
        }

        // The tag is refreshed on every bind, so a recycled view always carries the position it
        // currently shows.
        holder.itemView.setTag(position);
    }

    /**
     * 解析 yyyy-MM-dd 格式的日期
     */
    public Date parse(String dateStr) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.parse(dateStr);
    }

    /**
     * Subtracts the birth year from the current year, then takes one off if this year's birthday
     * has not yet come. For example, a year difference of 24 with today in month 3, day 10 and a
     * birth in month 3, day 15 gives 23.
     */
    public int getAge(Date birthDay) throws Exception {

        Calendar cal = Calendar.getInstance();
        // Cal.getInstance()后已经被设定为了 当前时间
        if (cal.before(birthDay)) {
            // 当前系统时间在 出生日期之前 抛出参数异常 退出执行
            throw new IllegalArgumentException("The birthDay is before Now."
                    + "It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);// 当前年
        int monthNow = cal.get(Calendar.MONTH);// 当前月
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // 当前日（这个月的第几天）
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        // 计算年龄 本年减去出生年即为“大概年龄”
        int age = yearNow - yearBirth;
        // An earlier month, or the same month with an earlier day, means the birthday is still
        // ahead this year.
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

    /**
     * The swipe-library click callback does nothing. Row clicks are handled through onClick
     * instead.
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding doesn't search the
     * layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_order_number;//订单编号
        public TextView tv_receivable_title;//标题
        public TextView tv_receivable_price;//数目
        public TextView tv_receivable_time;//时间
        public TextView tv_receivable_status;//金额
        public Button btn_status;//交易状态
        public ImageView iv_ward_main;//提货券图片


        public ViewHolder(View v) {
            super(v);
            tv_order_number = (TextView) v.findViewById(R.id.tv_order_number);
            tv_receivable_title = (TextView) v.findViewById(R.id.tv_receivable_title);
            tv_receivable_price = (TextView) v.findViewById(R.id.tv_receivable_price);
            tv_receivable_time = (TextView) v.findViewById(R.id.tv_receivable_time);
            tv_receivable_status = (TextView) v.findViewById(R.id.tv_receivable_status);
            btn_status = (Button) v.findViewById(R.id.btn_status);
            iv_ward_main = (ImageView) v.findViewById(R.id.iv_ward_main);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position from onBindViewHolder. It is passed as both resultid and
        // position.
        if (mOnItemClickListener != null) {
            // 注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag(),
                    (int) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemClickListener != null) {
            // 注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(view, (int) view.getTag(),
                    (int) view.getTag());
        }
        // Returning true marks the long press as handled.
        return true;
    }

    /**
     * A null listener is ignored, and any previous listener stays in place.
     */
    public void setOnItemClickListener(
            OnRecyclerViewItemClickListener listener) {
        if (listener != null) {
            this.mOnItemClickListener = listener;
        }
    }

    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, int resultid, int position);

        void onItemLongClick(View view, int resultid, int position);
    }

    /**
     * Writes the static field, so the change applies to every instance.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        TicketRecordAdapter.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onDeleteClick(View view, int joson);

        void onUpdateClick(View view, int joson);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show on the next refresh.
     * beanList must be non-null, because size() is called on it.
     */
    public void addMonitorData(List<TickRecordBean> beanList) {
        mMonitorBeanList = beanList;
        notifyItemInserted(beanList.size());
        notifyDataSetChanged();
    }

    /**
     * The result ignores the device time zone because GMT+8 is fixed here. The parts are joined as
     * year-month-day hour:minute:second.
     */
    public String getYearMonthDayHourMinuteSecond(long time) {
        StringBuilder snapDate = new StringBuilder();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January (0) becomes 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        String ss_month;
        String ss_day;
        String ss_hour;
        String ss_minute;
        String ss_second;
        // Single-digit values get a leading zero, so month 1 becomes "01" and hour 8 becomes "08".
        ss_month = String.valueOf(month).length() == 1 ? "0" + month : String.valueOf(month);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        ss_day = String.valueOf(day).length() == 1 ? "0" + day : String.valueOf(day);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        ss_hour = String.valueOf(hour).length() == 1 ? "0" + hour : String.valueOf(hour);
        int minute = calendar.get(Calendar.MINUTE);
        ss_minute = String.valueOf(minute).length() == 1 ? "0" + minute : String.valueOf(minute);
        int second = calendar.get(Calendar.SECOND);
        ss_second = String.valueOf(second).length() == 1 ? "0" + second : String.valueOf(second);
        return snapDate.append(year + "-").append(ss_month + "-").append(ss_day + " ").append(ss_hour + ":").append(ss_minute + ":").append(ss_second).toString();
    }
}
