/*
 * Lists a merchant's returned-bean records, each showing a time, an amount and a fixed status,
 * using the hooks BaseLoadAdapter exposes. Rows live in the inherited list field, which the
 * constructor and addMonitorData set. The adapter is the click and long-click listener for every
 * row view. Binding stores the row position as the view's tag, and the click handlers read it back
 * and pass it to the OnRecyclerViewItemClickListener. LoadingMore passes load-more requests on to
 * the ILoadMoreListener.
 */
package io.dcloud.H591BDE87.adapter.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.merchant.ReturnBeanRecordBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.List;

public class ReturnBeanMerchantAdapter extends BaseLoadAdapter implements
        View.OnClickListener, View.OnLongClickListener,
        SwipeItemClickListener {

    String TAG = getClass().getName();
    /**
     * Stays null until setOnItemClickListener gets a non-null listener; before that, clicks are
     * ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    Context ctx = null;


    /**
     * May be null, and then LoadingMore returns without doing anything.
     */
    ILoadMoreListener listener;

    public ReturnBeanMerchantAdapter(Context ctx, ILoadMoreListener iLoadMoreListener, List<ReturnBeanRecordBean> list) {

        this.ctx = ctx;
        this.listener = iLoadMoreListener;
        // Stored in the list field inherited from BaseLoadAdapter.
        this.list = list;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_return_beans_record, parent, false);
        ReturnBeanMerchantAdapter.ViewHolder holder = new ReturnBeanMerchantAdapter.ViewHolder(view);
        // One adapter instance listens on every row, so the handlers find out which row was tapped
        // only through the tag set in onBindItemViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // Each element is cast to ReturnBeanRecordBean, so the list must hold only that type.
        ReturnBeanRecordBean returnBeanRecordBean = (ReturnBeanRecordBean) list.get(position);
        //退豆时间
        String returnBonusTime = returnBeanRecordBean.getBackTime();
        if (returnBonusTime != null && returnBonusTime.length() > 0) {
            holder.tv_time.setText(returnBonusTime);
        }
        //退豆数额
        String returnBonusPrice = returnBeanRecordBean.getPointCount();
        if (returnBonusPrice != null && returnBonusPrice.length() > 0) {
            // Every minus sign is removed, e.g. a point count of "-20" is shown as "退豆数额：20粒".
            holder.tv_name.setText("退豆数额：" + returnBonusPrice.replace("-", "") + "粒");
        }

        //状态信息
        holder.tv_status.setText("已退豆");

        // An Integer tag is needed because onClick and onLongClick cast it with (int).
        viewHolder.itemView.setTag(position);
    }


    @Override
    public void onClick(View v) {
        // 位置取自绑定时设置的 tag
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // 位置取自绑定时设置的 tag
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int) v.getTag());
        }
        // Returning true consumes the long press, so a click is not also delivered for it.
        return true;
    }

    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // A null argument is ignored, so a listener once set cannot be cleared through this
        // method.
        if (listener != null) {
            mOnItemClickListener = listener;
        }

    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_status;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_status = view.findViewById(R.id.tv_status);
        }
    }


    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        void onUpdateClick(View view, int position);

        void onDeleteClick(View view, int position);
    }

    /**
     * Replaces the list reference with the given list and then redraws every row.
     */
    public void addMonitorData(List<ReturnBeanRecordBean> list) {
        this.list = list;
        notifyItemInserted(list.size());
        notifyDataSetChanged();
    }


    //define interface
    public interface OnRecyclerViewItemClickListener {
        /**
         * 单击
         *
         * @param view
         * @param type
         * @param position
         */
        void onItemClick(View view, int type, int position);

        /**
         * 长按
         *
         * @param view
         * @param type
         * @param position
         */
        void onItemLongClick(View view, int type, int position);
    }
}
