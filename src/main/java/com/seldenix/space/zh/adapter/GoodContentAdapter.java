/*
 * Binds topic posts into RecyclerView rows with the author's name, avatar, creation time and
 * content, using BaseLoadAdapter's item hooks and its load-more hook, which calls the
 * ILoadMoreListener. Click and long-click listeners are attached once per inflated row and read
 * the position tag that every bind writes onto the item view, so a tap reports the row shown now.
 * New pages arrive through addMonitorData, which swaps in the whole list. Two date helpers sit
 * alongside: parse reads a yyyy-MM-dd string, and getAge counts whole years since a birth date.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.GoodContentBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GoodContentAdapter extends BaseLoadAdapter<GoodContentBean> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    Context ctx;
    String TAG = getClass().getName();
    ILoadMoreListener listener;

    public GoodContentAdapter(Context ctx, ILoadMoreListener listener, List<GoodContentBean> list) {
        this.ctx = ctx;
        this.listener = listener;
        this.list = list;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_good_content, parent, false);
        ViewHolder vh = new ViewHolder(view);

        // Registered once when the row is created; the position they report comes from the tag set
        // in onBindItemViewHolder, not from this moment.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return vh;

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder1 = (ViewHolder) holder;
        final GoodContentBean goodContent = list.get(position);
        String str = goodContent.getTopicContent();
        // Empty fields are cleared, so a recycled row does not keep the old text or image.
        if (str != null && str.length() > 0) {
            viewHolder1.tv_content.setText(str);
        } else {
            viewHolder1.tv_content.setText("");
        }
        String createTime = goodContent.getCreateDate();
        if (createTime != null && createTime.length() > 0) {
            // Replaces every T with a space, so a value of the form date T time displays as date
            // and time separated by a space.
            viewHolder1.tv_time.setText(createTime.replace("T", " ") + "");
        } else {
            viewHolder1.tv_time.setText("");
        }
        String headImg = goodContent.getHeadImg();
        if (!StringUtils.isEmpty(headImg)) {
            // The stored value is a path, joined onto the UrlUtils.URL_EVALUATION prefix to form
            // the address Glide loads.
            Glide.with(ctx).load(UrlUtils.URL_EVALUATION + headImg).into(viewHolder1.iv_head);
        } else {
            // Clearing cancels any load still pending for this recycled view and empties it, so an
            // earlier row's avatar does not appear here.
            Glide.with(ctx).clear(viewHolder1.iv_head);
        }
        String customerName = goodContent.getCustomerName();
        if (!StringUtils.isEmpty(customerName)) {
            viewHolder1.tv_name.setText(customerName);
        } else {
            viewHolder1.tv_name.setText("");
        }
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag(), (int) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(view, (int) view.getTag(), (int) view.getTag());
        }
        // Returns true so the long press is consumed and no ordinary click follows it.
        return true;
    }

    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_content;
        public CircleImageView iv_head;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            iv_head = (CircleImageView) view.findViewById(R.id.iv_head);
        }
    }

    private static ButtonInterface buttonInterface;

    public interface ButtonInterface {
        void onDeleteClick(View view, int position);

        void onUpdateClick(View view, int position);
    }

    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    //定义Item点击事件的监听器
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //定义接口
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postition, int id);

        void onItemLongClick(View view, int postition, int id);
    }

    //设置Item点击事件的监听器
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        //当传入的监听器不为空，则将监听器赋给成员变量
        if (listener != null) {
            // A null argument is ignored, so once a listener is set it cannot be cleared through
            // this method.
            this.mOnItemClickListener = listener;
        }
    }

    public Date parse(String date) throws ParseException {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; text
        // that does not begin with a yyyy-MM-dd date throws ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.parse(date);
    }

    /**
     * 计算年龄
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        // Today's year, month and day are read first, because setTime below reuses cal for the
        // birth date.
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        // Starts from the plain year difference and takes one off if this year's birthday has not
        // come yet.
        int age = yearNow - yearBirth;

        // Example: born 30 years ago in month 5, day 20; now in month 5, day 10 gives 30 - 1 = 29,
        // a later month now keeps 30, an earlier month gives 29.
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
     * 通过接口回调方法更新页面数据
     */
    public void addMonitorData(List<GoodContentBean> list) {
        // Replaces the list instead of appending, so the caller passes the full accumulated list.
        this.list = list;
        notifyItemInserted(list.size());
        notifyDataSetChanged();//刷新数据
    }
}
