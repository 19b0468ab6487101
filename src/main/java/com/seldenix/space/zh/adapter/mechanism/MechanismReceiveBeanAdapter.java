/*
 * Binds MechanismReceiveBean records to RecyclerView rows showing the storer name, creation time,
 * a plus-signed currency amount and a fixed icon. addMonitorData supplies the list; until then
 * getItemCount reports zero rows. onBindViewHolder tags each row view with its position. The
 * adapter registers itself as click and long-click listener in onCreateViewHolder, then reads that
 * tag to tell the OnRecyclerViewItemClickListener which row was touched. parse and getAge are
 * separate date helpers that the rows never call.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenix.space.zh.bean.mechanism.MechanismReceiveBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MechanismReceiveBeanAdapter extends RecyclerView.Adapter<MechanismReceiveBeanAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private List<MechanismReceiveBean> mSceneOrderBeanList;

    /**
     * Static, so buttonSetOnclick on any instance replaces the interface seen by every instance of
     * this adapter.
     */
    private static ButtonInterface buttonInterface;

    Context ctx;


    public MechanismReceiveBeanAdapter(Context ctx) {
        this.ctx = ctx;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_collect_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One adapter instance listens for every row; the row is identified later from the tag set
        // at bind time, not from this holder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return viewHolder;
    }

    //定义数据和视图的绑定(即将相关数据对应到视图组件上)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        String storerName = mSceneOrderBeanList.get(position).getStorerName();
        // A null or empty name skips setText, leaving whatever the view already shows.
        if (!(storerName == null || storerName.length() <= 0)) {
            viewHolder.tv_receivable_phone.setText(storerName);
        }


        String createTime = mSceneOrderBeanList.get(position).getCreateTime();
        if (createTime != null) {
            // Every literal T becomes a space, so a value shaped yyyy-MM-ddTHH:mm:ss displays as
            // yyyy-MM-dd HH:mm:ss.
            createTime = createTime.replaceAll("T", " ");
        }
        if (!(createTime == null || createTime.length() <= 0)) {
            viewHolder.tv_receivable_time.setText("" + createTime);
        } else {
            // A null or empty time falls back to the 未知 text.
            viewHolder.tv_receivable_time.setText("未知");
        }

        // The amount is turned into a string by appending "", so an amount of 50 displays as
        // "+50".
        String convertCurrency = mSceneOrderBeanList.get(position).getConvertCurrency() + "";
        if (!StringUtils.isEmpty(convertCurrency)) {
            viewHolder.tv_receivable_amount.setText("+" + convertCurrency);
        }



       viewHolder.iv_ward_main.setImageResource(R.mipmap.laidou_mechanism);


        viewHolder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // The tagged position is passed as both the position and the id argument; with no listener
        // set, the click is ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(int)v.getTag(),(int)v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(v,(int)v.getTag(),(int)v.getTag());
        }
        // Returning true consumes the long press, so no ordinary click is delivered for it.
        return true;
    }

    @Override
    public int getItemCount() {
        if (mSceneOrderBeanList != null) {
            return mSceneOrderBeanList.size();
        }
        return 0;
    }

    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View v, int position, int id);
        void onItemLongClick(View view, int position, int id);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }



    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_receivable_phone;
        public TextView tv_receivable_amount;
        public TextView tv_receivable_time;
        public ImageView iv_ward_main;



        public ViewHolder(View view) {
            super(view);


            tv_receivable_phone = view.findViewById(R.id.tv_receivable_phone);
            tv_receivable_time = view.findViewById(R.id.tv_receivable_time);
            tv_receivable_amount = view.findViewById(R.id.tv_receivable_amount);
            iv_ward_main = view.findViewById(R.id.iv_ward_main);




        }

    }


    public static interface ButtonInterface {

        public void onUpdateClick(View view, int position);

        public void onDeleteClick(View view, int position);


    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        MechanismReceiveBeanAdapter.buttonInterface = buttonInterface;
    }


    public Date parse(String strDate) throws ParseException {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.parse(strDate);
    }

    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // The year difference drops by one while this year's birthday is still ahead: a later
        // birth month, or the same month with a later day. Example: thirty years apart, now month
        // 3 day 10, birth month 3 day 15, gives 29.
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

    public void addMonitorData(List<MechanismReceiveBean> list) {
        // The list is held by reference, not copied, so the caller's later edits appear at the
        // next refresh; a null list fails at size().
        mSceneOrderBeanList = list;
        notifyItemInserted(list.size());
        notifyDataSetChanged();
    }

    /**
     * The swipe library's item callback does nothing; clicks reach callers only through onClick
     * and onLongClick.
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }
}
