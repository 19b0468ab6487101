/*
 * Shows a list of string maps in a RecyclerView, where each map gives a row its label and an image
 * path that Glide loads. The adapter itself is the click and long-click listener on every row and
 * reads the row position back from a tag set during binding, then forwards it to an optional
 * OnRecyclerViewItemClickListener. Data arrives through addMonitorData, and until then
 * getItemCount reports zero. It also carries helpers to parse yyyy-MM-dd dates and compute an age
 * in whole years.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PinTuanAdapter extends RecyclerView.Adapter<PinTuanAdapter.ViewHolder> implements View.OnClickListener,
        View.OnLongClickListener ,SwipeItemClickListener {
    private List<HashMap<String, String>> mMonitorBeanList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    Context ctx;
    private static ButtonInterface buttonInterface;
    String TAG = this.getClass().getName();
     /**
      * Shared by every image load: the default picture shows while loading and on failure, and the
      * image is scaled with fitCenter.
      */
     RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_300)
            .error(R.mipmap.default_200_300)
            .priority(Priority.HIGH)
            .fitCenter();
    public PinTuanAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_pin_tuan, parent,
                false);
        ViewHolder holder = new ViewHolder(view);
        // One listener serves all rows because each row finds its position in its own tag.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String labelText = mMonitorBeanList.get(position).get("labelText");
        // A missing or empty label sets empty text, so a recycled row does not keep the label of
        // the row it showed before.
        if(labelText!=null&&labelText.length()>0){
            holder.tvAddr.setText(labelText);
        }else {
            holder.tvAddr.setText("");
        }

        // The map key is spelled "picPaht"; rows without it cancel any pending load and show the
        // default image.
        String picPath = mMonitorBeanList.get(position).get("picPaht");
        if(picPath!=null&&picPath.length()>0){
            Glide.with(ctx).load(picPath).apply(options).into(holder.ivMonitorHead);
        }else {
            Glide.with(ctx).clear(holder.ivMonitorHead);
            holder.ivMonitorHead.setImageResource(R.mipmap.default_200_300);
        }

        /**
         将position保存在itemView的Tag中，以便点击时进行获取
         */
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The position from the tag is passed both as the position and as the type argument.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag(), (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (Integer) v.getTag(), (int) v.getTag());
        }
        // Returns true so the long press counts as handled, whether or not a listener is set.
        return true;
    }

    @Override
    public int getItemCount() {
        if(mMonitorBeanList!=null){
            return mMonitorBeanList.size();
        }
        return 0;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivMonitorHead;
        public TextView tvAddr;

        public ViewHolder(View view) {
            super(view);
            ivMonitorHead = (ImageView) view.findViewById(R.id.iv_monitor_head);
            tvAddr = (TextView) view.findViewById(R.id.tv_addr);
        }
    }

    /**
     * A null listener is ignored and the one set before stays in place.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        if (listener != null) {
            this.mOnItemClickListener = listener;
        }
    }

    /**
     * 创建一个回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int type);

        void onItemLongClick(View view, int position, int type);
    }

    /**
     * 创建一个回调接口
     */
    public interface ButtonInterface {
        void onDeleteClick(View v, int position);
        void onUpdateClick(View v, int position);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public Date parse(String dateStr) throws ParseException {
        // Builds a new formatter on each call; ParseException is thrown when the start of the text
        // does not match the pattern.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(dateStr);
    }

    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        // Throws IllegalArgumentException when the current time is earlier than birthDay.
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        } else {
            int yearNow = cal.get(Calendar.YEAR);
            int monthNow = cal.get(Calendar.MONTH);
            int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
            // The current year, month and day are read before the calendar is moved to the birth
            // date, because both sets of values come from the same Calendar.
            cal.setTime(birthDay);

            int yearBirth = cal.get(Calendar.YEAR);
            int monthBirth = cal.get(Calendar.MONTH);
            int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
            // Starts from the year difference and subtracts one if this year's birthday has not
            // yet come. Example: a 30-year difference, same month and a later birth day gives 29;
            // a later birth month also gives 29.
            int age = yearNow - yearBirth;
            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    if (dayOfMonthNow < dayOfMonthBirth) age--;
                } else {
                    age--;
                }
            }
            return age;
        }
    }

    /**
     * Replaces the list reference, which must not be null because its size is read, then redraws
     * every row.
     */
    public void addMonitorData(List<HashMap<String, String>> test) {
        mMonitorBeanList = test;
        notifyItemInserted(test.size());
        notifyDataSetChanged();
    }

    /**
     * Empty callback for the swipe library's item click.
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }
}
