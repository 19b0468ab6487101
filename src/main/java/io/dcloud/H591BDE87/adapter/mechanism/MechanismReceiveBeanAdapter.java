/*
 * Shows received records in a RecyclerView. Each row has the storer name, the creation time with
 * its "T" separator replaced by a space, the amount after a plus sign, and a fixed icon. The
 * adapter starts empty and gets its data only through addMonitorData. It is itself the click and
 * long-click listener of every row: it reads the row position back from the view's tag and hands
 * it to the registered OnRecyclerViewItemClickListener. Helpers for parsing dates and computing an
 * age are also included.
 */
package io.dcloud.H591BDE87.adapter.mechanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mechanism.MechanismReceiveBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MechanismReceiveBeanAdapter extends RecyclerView.Adapter<MechanismReceiveBeanAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener,SwipeItemClickListener {

    Context ctx;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private ButtonInterface buttonInterface;
    /**
     * Null until addMonitorData is called, and getItemCount treats null as zero rows.
     */
    private List<MechanismReceiveBean> mSceneOrderBeanList;

    public MechanismReceiveBeanAdapter(Context ctx) {

        this.ctx = ctx;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_collect_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Each view is given its listener once, when it is created. The position it reports comes
        // from the tag set in onBindViewHolder, so it stays correct when views are recycled.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        String storerName = mSceneOrderBeanList.get(position).getStorerName();
        // The name is written only when it is non-empty; otherwise the view keeps whatever text it
        // already had.
        if (storerName != null && storerName.length() > 0) {
            holder.tv_receivable_phone.setText(storerName);
        }


        String createTime = mSceneOrderBeanList.get(position).getCreateTime();
        // Replaces the "T" separator of an ISO-style timestamp with a space; a null time is left
        // for the null check below.
        createTime = createTime == null ? null : createTime.replaceAll("T", " ");
        if (createTime != null && createTime.length() > 0) {
            holder.tv_receivable_time.setText(""+createTime);
        } else {
            holder.tv_receivable_time.setText("未知");
        }

        // Joining with an empty string turns the value into text, so 12 becomes "12" and is shown
        // as "+12".
        String convertCurrency = ""+mSceneOrderBeanList.get(position).getConvertCurrency();

        if (!StringUtils.isEmpty(convertCurrency)) {
            holder.tv_receivable_amount.setText("+"+convertCurrency) ;
        }

        holder.iv_ward_main.setImageResource(R.mipmap.laidou_mechanism);


        // The tag carries the position to onClick and onLongClick.
        holder.itemView.setTag(position);
    }


    @Override
    public void onClick(View view) {
        // The tagged position is passed both as the id and as the position.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (Integer)view.getTag(),(Integer)view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(view, (Integer)view.getTag(),(Integer)view.getTag());
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;

    }

    @Override
    public int getItemCount() {

        if (mSceneOrderBeanList != null) {
            return mSceneOrderBeanList.size();
        }
        return 0;
    }

    @Override
    public void onItemClick(View itemView, int position) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_receivable_phone;
        public TextView tv_receivable_time;
        public TextView tv_receivable_amount;

        public ImageView iv_ward_main;



        public ViewHolder(View convertView) {
            super(convertView);

            tv_receivable_phone   = (TextView) convertView.findViewById(R.id.tv_receivable_phone);
            tv_receivable_time = (TextView) convertView.findViewById(R.id.tv_receivable_time);
            tv_receivable_amount  = (TextView) convertView.findViewById(R.id.tv_receivable_amount);

            iv_ward_main =  convertView.findViewById(R.id.iv_ward_main);

        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int id,int position);
        void onItemLongClick(View view, int id,int position);
    }
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    public interface ButtonInterface {
        /**
         * 对RecyclerView的添加button进行设置监听
         *
         * @param view     button的
         * @param position 带在Adapter对象的getview方法中,position是哪个button被点击了
         */
        public void onUpdateClick(View view, int position);
        public void onDeleteClick(View view, int position);
    }
    public  Date parse(String strDate) throws ParseException
    {

        // Expects year-month-day text separated by dashes. A new formatter is made on each call,
        // and text that does not match throws ParseException.
        SimpleDateFormat   format = new  SimpleDateFormat("yyyy-MM-dd");
        return  format.parse(strDate);
    }

    /**
     * Counts full years from birthDay to now. The year difference drops by one when the current
     * month is before the birth month, or is the same month with an earlier day. For example, a
     * year difference of 30 with the birth month still ahead gives 29, and so does the same month
     * with the birthday's day still ahead.
     */
    public  int getAge(Date birthDay) throws Exception
    {
        Calendar cal = Calendar.getInstance();
        if  (cal.before(birthDay))
        {
            throw  new  IllegalArgumentException( "The birthDay is before Now.It's unbelievable!" );
        }
        int  yearNow = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, but only the comparison between the two months matters
        // here.
        int  monthNow = cal.get(Calendar.MONTH);
        int  dayOfMonthNow = cal.get(Calendar. DAY_OF_MONTH );
        // The current year, month and day are read before the same calendar is reused for the
        // birthday.
        cal.setTime(birthDay);

        int  yearBirth = cal.get(Calendar.YEAR);
        int  monthBirth = cal.get(Calendar.MONTH);
        int  dayOfMonthBirth = cal.get(Calendar. DAY_OF_MONTH );
        int  age = yearNow - yearBirth;
        if (monthNow <= monthBirth)
        {
            if (monthNow == monthBirth)
            {
                if (dayOfMonthNow < dayOfMonthBirth)
                {
                    age--;
                }
            }
            else
            {
                age--;
            }
        }
        return age;
    }




    public void addMonitorData(List<MechanismReceiveBean> newdates) {
        // Replaces the list instead of appending to it, and notifyDataSetChanged then redraws
        // every row.
        this.mSceneOrderBeanList = newdates;
        notifyItemInserted(newdates.size());
        notifyDataSetChanged();
    }
}
