/*
 * Shows bean-return records. Each row shows the return time, the returned amount with minus signs
 * removed, and a fixed status text. The list field and the loading flow come from BaseLoadAdapter.
 * This class fills in row creation, row binding and the LoadingMore hook, which forwards to the
 * ILoadMoreListener given to the constructor. Row taps and long presses go through the adapter,
 * which reads the position stored in the item view's tag.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.merchant.ReturnBeanRecordBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.util.List;

public class ReturnBeanMerchantAdapter extends BaseLoadAdapter implements View.OnClickListener
        , View.OnLongClickListener, SwipeItemClickListener {
     String TAG = getClass().getName();
    ILoadMoreListener listener;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Static, so every instance shares it, and the latest buttonSetOnclick call on any instance
     * replaces it.
     */
    private static ButtonInterface buttonInterface;
    Context ctx;


    /**
     * Assigns the inherited list field directly, so the adapter reads the caller's list object.
     */
    public ReturnBeanMerchantAdapter(Context context, ILoadMoreListener l, List<ReturnBeanRecordBean> list) {
        this.ctx = context;
        this.listener = l;
        this.list = list;
    }


    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_return_beans_record, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // The adapter itself becomes the click and long-click listener of each inflated row.
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
        return vh;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the holder having been created by setItemViewHolder, which only ever
        // returns this ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;
        ReturnBeanRecordBean pointLogBean = list.get(position);

        String backTime = pointLogBean.getBackTime();
        if (backTime != null && backTime.length() > 0) {
            vh.tv_time.setText(backTime);
        }

        String backPoint = pointLogBean.getPointCount();
        if (backPoint != null && backPoint.length() > 0) {
            // replace removes every minus sign, so a stored count of "-30" is shown as 30 between
            // the label and the unit.
            vh.tv_name.setText("退豆数额：" + backPoint.replace("-", "") + "粒");
        }
        // The status text is the same for every row and does not depend on the bean.
        vh.tv_status.setText("已退豆");
        // onClick and onLongClick read this tag back as an int position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int) v.getTag());
        }
        // true consumes the long press, so no ordinary click follows it.
        return true;
    }

    @Override
    protected void LoadingMore() {
        // With no listener, a load-more request is silently dropped.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }


    /**
     * Required by SwipeItemClickListener and left empty; taps go through onClick instead.
     */
    @Override
    public void onItemClick(View v, final int i) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_status;

        public ViewHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            tv_status = (TextView) v.findViewById(R.id.tv_status);
        }
    }


    /**
     * Null is ignored, so an existing listener stays in place.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        if (mOnItemClickListener != null) {
            this.mOnItemClickListener = mOnItemClickListener;
        }
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position, int position1);

        void onItemLongClick(View v, int position, int position1);

    }

    public interface ButtonInterface {
        public void onDeleteClick(View view, int position);

        public void onUpdateClick(View view, int position);
    }


    /**
     * Replaces the inherited list with the given reference; a null list throws at size(). Every
     * row is then redrawn.
     */
    public void addMonitorData(List<ReturnBeanRecordBean> list) {
        this.list = list;
        notifyItemInserted(list.size());
        notifyDataSetChanged();
    }

}
