/*
 * RecyclerView adapter that lists merchants from a MerchantBean list, each row showing the name,
 * store number, creation time, contact and a total labelled as activity. addMonitorData replaces
 * the list and rebinds every row. onBindViewHolder tags each row view with its position, and the
 * shared click and long-click handlers read that tag to call the listener from
 * setOnItemClickListener. The date and age helpers are independent of the list.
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
import io.dcloud.H591BDE87.bean.merchant.MerchantBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MerchantAdapter extends RecyclerView.Adapter<MerchantAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {


    String TAG = this.getClass().getName();

    /**
     * Kept by reference and null until addMonitorData, which getItemCount treats as an empty list.
     */
    private List<MerchantBean> mMonitorBeanList;

    //预加载
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();
    Context ctx;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tvGuardian;
        public TextView tv_sys_no;
        public TextView tv_create_time;
        public TextView tv_contact;

        public ViewHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tvGuardian = (TextView) v.findViewById(R.id.tv_guardian);
            tv_sys_no = (TextView) v.findViewById(R.id.tv_sys_no);
            tv_create_time = (TextView) v.findViewById(R.id.tv_create_time);
            tv_contact = (TextView) v.findViewById(R.id.tv_contact);


        }
    }

    //获取当前的上下文
    public MerchantAdapter(Context ctx) {
        this.ctx = ctx;
    }

    //调用view对象
    @Override
    public MerchantAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_merchant_list, parent, false);
        MerchantAdapter.ViewHolder vh = new MerchantAdapter.ViewHolder(v);
        // One handler instance serves every row, so the position has to come from the view tag.
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);

        return vh;
    }

    //把数据填到view当中
    @Override
    public void onBindViewHolder(MerchantAdapter.ViewHolder holder, int position) {
        String contact = mMonitorBeanList.get(position).getContact();

        // Contact is written only when present; otherwise a recycled row keeps its earlier contact
        // text.
        if (contact != null && contact.length() > 0) {
            holder.tv_contact.setText(contact);
        }

        String storerName = mMonitorBeanList.get(position).getStorerName();

        // A missing name shows "未知" without the label, so unlike contact this view is always
        // rewritten.
        if (storerName != null && storerName.length() > 0) {
            holder.tv_name.setText("商户名称：" + storerName);
        } else {
            holder.tv_name.setText("未知");
        }

        // Appending "" turns the store ID into text before the emptiness check.
        String sysNo = mMonitorBeanList.get(position).getStoreID() + "";

        if (!StringUtils.isEmpty(sysNo)) {
            holder.tv_sys_no.setText("商户编号：" + sysNo);
        }

        String createTime = mMonitorBeanList.get(position).getCreateTime();

        // A missing time shows "无", so this view is also rewritten on every bind.
        if (createTime != null && createTime.length() > 0) {
            holder.tv_create_time.setText("创建时间：" + createTime);
        } else {
            holder.tv_create_time.setText("无");
        }

        String totalMoney = mMonitorBeanList.get(position).getTotalMoney();
        // Shown as "活跃度：" plus the value plus "元"; a null or empty value leaves the old text.
        if (!StringUtils.isEmpty(totalMoney)) {
            holder.tvGuardian.setText("活跃度：" + totalMoney + "元");
        }

        // Reset on every bind so onClick and onLongClick report the row that a recycled view now
        // shows.
        holder.itemView.setTag(position);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {

        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int) v.getTag());
        }
        // Consuming the long press keeps the ordinary click from also firing for the same touch.
        return true;
    }

    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View view, int position, int id);

        public void onItemLongClick(View view, int position, int id);

    }


    @Override
    public int getItemCount() {
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }

    //点击事件
    public void setOnItemClickListener(MerchantAdapter.OnRecyclerViewItemClickListener listener) {
        // A null argument is ignored, so the current listener stays in place.
        if (listener != null) {
            this.mOnItemClickListener = listener;
        }

    }

    private static ButtonInterface buttonInterface;

    //接口，定义一个按钮的点击事件
    public interface ButtonInterface {
        void onUpdateClick(View view, int position);  //点击"修改"
        void onDeleteClick(View view, int position);  //点击"删除"
    }

    //按钮点击事件，回调接口函数
    public void buttonSetOnclick(MerchantAdapter.ButtonInterface updateInterface) {
        this.buttonInterface = updateInterface;
    }

    //从String类型转成Date类型
    public Date parse(String strDate) throws ParseException {
        // Builds a fresh formatter with the pattern yyyy-MM-dd on each call; text that does not
        // match throws ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.parse(strDate);
    }

    //根据生日计算年龄
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) { //出生日期晚于当前时间，无法计算
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        // Age is the year gap, minus one when this year's birthday is still ahead. Example: 40
        // years apart, birth month index 8 and current month index 3, so monthNow < monthBirth and
        // the result is 39. In the same month, a current day on or after the birth day keeps 40.
        int age = yearNow - yearBirth;   //计算整岁数
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                //monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;//当前日期在生日之前，年龄减一
                }
            } else {
                //monthNow<monthBirth
                age--;//当前月份在生日之前，年龄减一
            }
        }
        return age;
    }


    public void addMonitorData(List<MerchantBean> mMonitorBeanList) {
        // Replaces the list rather than appending; notifyDataSetChanged then rebinds every visible
        // row.
        this.mMonitorBeanList = mMonitorBeanList;

        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }


}
