/*
 * Binds a list of recharge records into RecyclerView rows showing the bean amount, the total paid
 * formatted to two decimals, and the pay time, and forwards row clicks and long clicks to an
 * optional listener. The list comes from addMonitorData, not the constructor, so getItemCount
 * reports zero until that call. During binding, each row's position is stored as its item view's
 * tag, and onClick and onLongClick read it back from there. The date helpers parse and getAge
 * stand apart and are not used by the binding path.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.RechargeRecordBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户  充值详单
 */

public class MenberRechargeRecordAdapter extends RecyclerView.Adapter<MenberRechargeRecordAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    String TAG = getClass().getName();
    /**
     * Rows to display; null until addMonitorData is called, and getItemCount treats null as zero
     * rows.
     */
    private List<RechargeRecordBean> mMonitorBeanList;
    Context ctx;
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)//加载成功之前占位图
            .error(R.mipmap.default_200_200)//加载错误之后的错误图
            .priority(Priority.HIGH)//express优先级 加载优先级 HIGH IMMEDIATE LOW NORMAL
            .fitCenter();//居中显示

    /**
     * 通过构造函数传入数据列表
     *
     * @param ctx
     * @param loginType
     */
    public MenberRechargeRecordAdapter(Context ctx, int loginType) {
        this.ctx = ctx;
    }

    /**
     * Receiver for row clicks; it stays null until setOnItemClickListener gets a non-null
     * listener, and the click handlers do nothing while it is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int tag, int position);

        void onItemLongClick(View view, int tag, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter itself is the click and long-click listener for every row view, so one
        // handler serves all rows and identifies the row from the view tag set in
        // onBindViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_recharge_record_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    /**
     * item显示类型
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_receivable_title;
        public TextView tv_receivable_price;
        public TextView tv_receivable_status;
        public TextView tv_receivable_time;

        public ViewHolder(View view) {
            super(view);
            tv_receivable_title = (TextView) view.findViewById(R.id.tv_receivable_title);
            tv_receivable_price = (TextView) view.findViewById(R.id.tv_receivable_price);
            tv_receivable_time = (TextView) view.findViewById(R.id.tv_receivable_time);
            tv_receivable_status = (TextView) view.findViewById(R.id.tv_receivable_status);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //将数据保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);

        // Concatenation never yields null, so the title is always set; a null bean amount shows as
        // the text null between the prefix and suffix.
        String pageNumTemp = "转换豆" + mMonitorBeanList.get(position).getBeanAmount() + "粒";
        if (pageNumTemp != null && pageNumTemp.length() > 0) {
            holder.tv_receivable_title.setText(pageNumTemp);
        }
        String totalPriceTemp = mMonitorBeanList.get(position).getTotalPay();
        if (totalPriceTemp != null && totalPriceTemp.length() > 0) {
            // BigDecimal parses the server string and DecimalFormat renders two decimals, so
            // "12.5" becomes ¥12.50; a non-numeric string throws NumberFormatException here.
            BigDecimal priceTemp = new BigDecimal(totalPriceTemp);
            DecimalFormat df = new DecimalFormat("#0.00");
            holder.tv_receivable_status.setText("¥" + df.format(priceTemp.doubleValue()));
        }

        // Appending an empty string turns a null pay time into the text null, which isEmpty does
        // not treat as empty, so the time view is always set.
        String createTimeTemp = mMonitorBeanList.get(position).getPayTime() + "";
        if (!StringUtils.isEmpty(createTimeTemp)) {
            holder.tv_receivable_time.setText(createTimeTemp);
        }
    }

    /**
     * item点击事件对应的position
     */
    @Override
    public void onClick(View v) {
        // The tag holds the Integer position written in onBindViewHolder, and the same value is
        // passed as both the tag and the position arguments.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int) v.getTag());
        }
        // Returning true consumes the long press, so the ordinary click does not also fire for it.
        return true;
    }

    @Override
    public int getItemCount() {
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * A null listener is ignored, so an existing listener cannot be cleared through this method.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        if (listener != null) {
            this.mOnItemClickListener = listener;
        }
    }

    public interface ButtonInterface {
        public void onUpdateClick(View view, int i);

        public void onDeleteClick(View view, int i);
    }

    private static ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * Builds a new yyyy-MM-dd formatter on each call, using the default locale and time zone;
     * unparseable input throws ParseException.
     */
    public Date parse(String strDate) throws ParseException {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(strDate);
    }

    /**
     * 根据生日算出年龄
     *
     * @throws Exception
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }


        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // The same Calendar is reused, so the current fields must be read before it is moved to
        // the birthday.
        cal.setTime(birthDay);


        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);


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

    /**
     * Replaces the list reference instead of appending, and notifyDataSetChanged makes the
     * RecyclerView rebind every row; a null argument throws on size().
     */
    public void addMonitorData(List<RechargeRecordBean> monitorBeanListTemp) {
        mMonitorBeanList = monitorBeanListTemp;
        notifyItemInserted(monitorBeanListTemp.size());//通知RecyclerView进行改变
        notifyDataSetChanged();
    }
}
