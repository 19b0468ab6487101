/*
 * Shows a list of rows in a RecyclerView, where each row is a map of strings with a label and an
 * image loaded through Glide. addMonitorData swaps in the whole list and refreshes the view; until
 * it is called the list is null and getItemCount reports zero rows. Each row view is created with
 * the adapter itself as its click and long-click listener. onBindViewHolder stores the row
 * position as the view tag, so those handlers can pass it to the OnRecyclerViewItemClickListener
 * registered through setOnItemClickListener. The class also carries two date helpers, parse and
 * getAge, that never touch the list.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PinTuanAdapter extends RecyclerView.Adapter<PinTuanAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    String TAG = getClass().getName();
    Context ctx;
    /**
     * Rows are read by the keys "labelText" and "picPaht". The caller's list is kept by reference,
     * and the field stays null until addMonitorData is called.
     */
    private List<HashMap<String, String>> mMonitorBeanList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Shared by every image load: the same default drawable stands in while loading and on
     * failure, loads get high priority, and the image is scaled to fit inside the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();
    public interface ButtonInterface{
        void onUpdateClick(View view, int pos);

        void onDeleteClick(View view, int pos);
    }

    private PinTuanAdapter.ButtonInterface buttonInterface;
    public PinTuanAdapter(Context ctx) {
        this.ctx= ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_pin_tuan, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The whole row is the click target; onClick and onLongClick below recover the row
        // position from the tag that binding sets.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String labelText = mMonitorBeanList.get(position).get("labelText");
        // An absent or empty label clears the text, so a recycled holder does not keep the
        // previous row's label.
        if (labelText != null && labelText.length() > 0) {
            holder.tvAddr.setText(labelText);
        } else {
            holder.tvAddr.setText("");
        }
        String picPaht = mMonitorBeanList.get(position).get("picPaht");
        // With no picture path, any pending load is cancelled and the default image is shown.
        if (picPaht != null && picPaht.length() > 0) {
            // Loading with the application context ties the request to the application's lifetime
            // rather than to that of ctx.
            Glide.with(ctx.getApplicationContext()).load(picPaht).apply(options).into(holder.ivMonitorHead);
        } else {
            Glide.with(ctx.getApplicationContext()).clear(holder.ivMonitorHead);
            holder.ivMonitorHead.setImageResource(R.mipmap.default_200_200_shape);
        }
        // The tag is set again on every bind, so after recycling it names the row currently shown.
        holder.itemView.setTag(position);
    }

    @Override
    public void onItemClick(View itemView, int position) {


    }

    @Override
    public void onClick(View view) {

        //存在mOnItemClickListener时才触发接口
        if (mOnItemClickListener != null) {
            //通过getTag()获取点击item的position作为参数回传出去
            mOnItemClickListener.onItemClick(view, (int) view.getTag(), (int) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        //存在mOnItemClickListener时才触发接口
        if (mOnItemClickListener != null) {
            //通过getTag()获取点击item的position作为参数回传出去
            mOnItemClickListener.onItemLongClick(view, (int) view.getTag(), (int) view.getTag());
        }
        // Returning true marks the long press as handled, whether or not a listener is set.
        return true;
    }

    /**
     * 在activity或者fragment中使用此方法需要提供一种回调方式，比如定义接口，在fragment中实现接口
     * 点击事件，然后传递出去
     */
    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View view, int data, int id);

        public void onItemLongClick(View view, int data, int id);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before any data arrives.
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        //设置接口
        this.mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAddr;
        public ImageView ivMonitorHead;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMonitorHead = itemView.findViewById(R.id.iv_monitor_head);
            tvAddr = itemView.findViewById(R.id.tv_addr);
        }
    }

    public void buttonSetOnclick(PinTuanAdapter.ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;

    }

    /**
     * Builds a new formatter on each call for year-month-day text; text that does not match that
     * pattern raises ParseException.
     */
    public Date parse(String strDate) throws ParseException {
        SimpleDateFormat simpledateformat=new SimpleDateFormat("yyyy-MM-dd");
        Date date=simpledateformat.parse(strDate);
        return date;
    }

    /**
     * Counts whole years from birthDay to now: the difference in years, minus one when the current
     * month and day have not yet reached the birthday's. For example, a 30-year difference with
     * both dates in the same month, today the 10th and the birthday the 15th, gives 29. A birthDay
     * later than now raises IllegalArgumentException.
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, but they are only compared with each other, so this does
        // not change the result.
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            }else{
                // monthNow<monthBirth
                age--;
            }
        }
        return age;
    }

    /**
     * Replaces the list rather than appending to it, and notifyDataSetChanged redraws every row. A
     * null argument throws NullPointerException at the size call.
     */
    public void addMonitorData(List<HashMap<String, String>> mMonitorBeanList) {
        this.mMonitorBeanList = mMonitorBeanList;
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }
}
