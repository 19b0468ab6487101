/*
 * RecyclerView adapter that lists order records from a SceneOrderBean list, each row showing the
 * product name, the phone with the creation time, and the pay total. addMonitorData swaps in the
 * list and triggers a full rebind. onBindViewHolder stores the row position in the item view's
 * tag, and the click and long-click handlers registered in onCreateViewHolder read that tag back
 * to call the listener set through setOnItemClickListener. The date and age helpers stand apart
 * from this binding path.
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
import io.dcloud.H591BDE87.bean.merchant.SceneOrderBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 服务费收取列表
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {


    String TAG = this.getClass().getName();

    /**
     * Held by reference, not copied, and null until addMonitorData runs; in that case getItemCount
     * reports zero rows.
     */
    private List<SceneOrderBean> mSceneOrderBeanList;

    //预加载
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();
    Context ctx;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_receivable_phone;
        public TextView tv_receivable_time;
        public TextView tv_receivable_amount;


        public ViewHolder(View v) {
            super(v);
            tv_receivable_phone = (TextView) v.findViewById(R.id.tv_receivable_phone);

            tv_receivable_time = (TextView) v.findViewById(R.id.tv_receivable_time);
            tv_receivable_amount = (TextView) v.findViewById(R.id.tv_receivable_amount);


        }
    }

    //获取当前的上下文
    public CollectAdapter(Context ctx) {
        this.ctx = ctx;
    }

    //调用view对象
    @Override
    public CollectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_collect_list, parent, false);
        CollectAdapter.ViewHolder vh = new CollectAdapter.ViewHolder(v);
        // This one adapter handles clicks for every row, so the row position has to come from the
        // tag set during binding.
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);

        return vh;
    }

    //把数据填到view当中
    @Override
    public void onBindViewHolder(CollectAdapter.ViewHolder holder, int position) {
        String productName = mSceneOrderBeanList.get(position).getProductName();

        // A null or empty name leaves the text view untouched, so a recycled holder keeps whatever
        // name it showed last.
        if (productName != null && productName.length() > 0) {
            holder.tv_receivable_phone.setText(productName);
        }

        // Joins the phone, two tabs and the create time with each "T" replaced by a space, so an
        // ISO-style "dateTtime" value reads as "date time".
        String createTime = mSceneOrderBeanList.get(position).getMobilePhone() + "\t\t" + mSceneOrderBeanList.get(position).getCreateTime().replaceAll("T", " ");

        if (createTime != null && createTime.length() > 0) {
            holder.tv_receivable_time.setText("" + createTime);
        } else {
            holder.tv_receivable_time.setText("未知");
        }

        // String concatenation turns a null total into the text "null" instead of skipping it; the
        // shown amount gets a leading "+".
        String payAmount = "" + mSceneOrderBeanList.get(position).getTotalPayBean();
        if (!StringUtils.isEmpty(payAmount)) {
            holder.tv_receivable_amount.setText("+" + payAmount);
        }

        // Read back in onClick and onLongClick; it is set on every bind so the tag follows the row
        // that a recycled view now shows.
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
        // Returning true consumes the long press, so the ordinary click is not delivered for the
        // same touch.
        return true;
    }

    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View view, int position, int id);

        public void onItemLongClick(View view, int position, int id);

    }


    @Override
    public int getItemCount() {
        if (mSceneOrderBeanList != null) {
            return mSceneOrderBeanList.size();
        }
        return 0;
    }

    //点击事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // A null argument is ignored, so an earlier listener cannot be cleared through this
        // method.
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
    public void buttonSetOnclick(ButtonInterface updateInterface) {
        this.buttonInterface = updateInterface;
    }

    //从String类型转成Date类型
    public Date parse(String strDate) throws ParseException {
        // Builds a new formatter with the pattern yyyy-MM-dd on each call; text that does not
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
        // Starts from the difference in years and lowers it by one if this year's birthday has not
        // come yet. Example: 30 years apart, same month, today day 10 and birth day 20, so 10 < 20
        // gives 29; on day 20 or later it stays 30. Calendar months are zero-based but are only
        // compared with each other here, so the result is unaffected.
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


    public void addMonitorData(List<SceneOrderBean> mMonitorBeanList) {
        // Replaces the list reference rather than appending to it; notifyDataSetChanged then
        // rebinds every row.
        this.mSceneOrderBeanList = mMonitorBeanList;

        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }


}
