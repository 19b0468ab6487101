/*
 * Shows ranking-history rows from HeroItemBean: the creation time, the day ranking and the day
 * bean value. The list starts null and is replaced as a whole by addMonitorData; until then
 * getItemCount reports 0. The adapter is itself the click and long-click listener of every row
 * view. The row's position is stored in the view tag during binding. That tag is read back in
 * onClick and onLongClick and passed on to the registered OnRecyclerViewItemClickListener.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.HeroItemBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HeroHistorydAdapter extends RecyclerView.Adapter<HeroHistorydAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    String TAG = getClass().getName();
    Context ctx;
    private List<HeroItemBean> mMonitorBeanList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private ButtonInterface buttonInterface;

    ///interface回调
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the row view and its bound position. The adapter passes that same position as
         * the id argument.
         */
        void onItemClick(View view, int position, int id);

        void onItemLongClick(View view, int position, int id);
    }

    /**
     * The type argument is not stored. The data list stays null until addMonitorData is called.
     */
    public HeroHistorydAdapter(Context context, int type) {
        this.ctx = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_receivable_time_show, tv_mingci, tv_benefit,
                tv_receivable_amount;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_receivable_time_show = (TextView) itemView.findViewById(R.id.tv_receivable_time_show);
            tv_mingci = (TextView) itemView.findViewById(R.id.tv_mingci);
            tv_benefit = (TextView) itemView.findViewById(R.id.tv_benefit);
            tv_receivable_amount = (TextView) itemView.findViewById(R.id.tv_receivable_amount);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_proxy_hero_history_list_record, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listeners are attached once, when the row view is created. The position they report
        // comes from the tag that each later bind overwrites, so it follows holder recycling.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HeroItemBean heroItemBean = mMonitorBeanList.get(position);
        String tiem = heroItemBean.getCreateTime();
        // An empty time leaves the text alone, so a recycled row keeps whatever text it last
        // showed.
        if (!StringUtils.isEmpty(tiem))
            holder.tv_receivable_time_show.setText(tiem);

        // Concatenating with "" never gives null and always gives at least one character, so this
        // check always passes.
        tiem = "" + heroItemBean.getDayRanking();
        if (tiem != null && tiem.length() > 0)
            holder.tv_mingci.setText(tiem);

        // As above, the concatenated string is never empty, so this view is always updated.
        String income = "" + heroItemBean.getDayBean();
        if (!StringUtils.isEmpty(income))
            holder.tv_benefit.setText(income);
        // This Integer tag is what the click handlers cast back. A row clicked before it is first
        // bound would have no tag.
        holder.itemView.setTag(position);
    }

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
        // Returning true consumes the long press, so onClick does not also fire for the same
        // gesture.
        return true;
    }

    @Override
    public int getItemCount() {
        // This null guard covers the time before addMonitorData first supplies a list.
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }

        return 0;
    }

    /**
     * This is the swipe library's item callback, and its body is empty; row clicks reach callers
     * through onClick instead.
     */
    @Override
    public void onItemClick(View itemView, int position) {
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onDeleteClick(View view, int position);

        void onUpdateClick(View view, int position);
    }

    public void addMonitorData(List<HeroItemBean> mMonitorBeanList) {
        // The passed list must not be null, because size() is called on it right away. The full
        // data-set refresh redraws every row.
        this.mMonitorBeanList = mMonitorBeanList;
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }
}
