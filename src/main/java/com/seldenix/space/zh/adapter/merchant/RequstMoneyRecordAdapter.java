/*
 * Shows withdrawal records in a RecyclerView, one row per RequestMoneyReconrdBean, with its point
 * name and count, amount, time and status. The list starts as null, so the adapter reports zero
 * rows until addMonitorData supplies a list. Each bind stores the row's position in the item
 * view's tag. The adapter is also each row's click and long-click listener: it reads that tag back
 * and passes the position to the single OnRecyclerViewItemClickListener set through
 * setOnItemClickListener.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H591BDE87.bean.merchant.RequestMoneyReconrdBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RequstMoneyRecordAdapter extends RecyclerView.Adapter<RequstMoneyRecordAdapter.ViewHolder> implements View.OnClickListener
        , View.OnLongClickListener, SwipeItemClickListener {

    String TAG = getClass().getName();
    private List<RequestMoneyReconrdBean> mMonitorBeanList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Static, so it is shared by every instance of this adapter, and each call to buttonSetOnclick
     * on any instance replaces it.
     */
    private static ButtonInterface buttonInterface;
    Context ctx;

    /**
     * Stores only the context, so the adapter has no rows until addMonitorData is called.
     */
    public RequstMoneyRecordAdapter(Context context, int state) {
        this.ctx = context;
    }

    /**
     * Required by SwipeItemClickListener and left empty; row taps are handled by onClick below
     * instead.
     */
    @Override
    public void onItemClick(View v, final int i) {

    }

    @Override
    public RequstMoneyRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_request_money_record_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // The adapter is registered once per created view, so one listener object serves every
        // row, and a recycled row keeps it.
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RequestMoneyReconrdBean pointLogBean = mMonitorBeanList.get(position);
        // Name and count are joined with a colon, so a bean with name "A" and count 3 shows "A:3".
        String pointName = pointLogBean.getPointName() + ":" + pointLogBean.getPointCount();
        if (!StringUtils.isEmpty(pointName)) {
            holder.tv_receivable_title.setText(pointName);
        }

        // The amount is placed between the label text and the unit, so a money value of 12.5
        // appears as that label, then 12.5, then the unit.
        String reuestMoney = pointLogBean.getMoney() + "";
        if (reuestMoney != null && reuestMoney.length() > 0) {
            holder.tv_receivable_price.setText("提现金额：" + reuestMoney + "元");
        } else {
            holder.tv_receivable_price.setText("");
        }
        String reuestTime = pointLogBean.getPresentTime() + "";
        if (!StringUtils.isEmpty(reuestTime)) {
            holder.tv_receivable_time.setText(reuestTime);
        }
        String reuestStatus =pointLogBean.getStatus();
        if (!StringUtils.isEmpty(reuestStatus)) {
            holder.tv_receivable_status.setText(reuestStatus);
        }
        // onClick and onLongClick unbox this tag to an int, so every row that can be tapped must
        // have been bound first.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The same tag value is passed as both position arguments.
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int) v.getTag());
        }
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // normal click for it.
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list, before addMonitorData has run, counts as zero rows, so no bind reads the
        // list.
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }


    /**
     * Finds the row's child views once, when the holder is created, so binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_order_number;
        public TextView tv_receivable_title;
        public TextView tv_receivable_price;
        public TextView tv_receivable_time;
        public TextView tv_receivable_status;
        public Button btn_status;
        public ImageView iv_ward_main;

        public ViewHolder(View v) {
            super(v);
            tv_order_number = (TextView) v.findViewById(R.id.tv_order_number);
            tv_receivable_title = (TextView) v.findViewById(R.id.tv_receivable_title);
            tv_receivable_price = (TextView) v.findViewById(R.id.tv_receivable_price);
            tv_receivable_time = (TextView) v.findViewById(R.id.tv_receivable_time);
            tv_receivable_status = (TextView) v.findViewById(R.id.tv_receivable_status);
            btn_status = (Button) v.findViewById(R.id.btn_status);
            iv_ward_main = (ImageView) v.findViewById(R.id.iv_ward_main);
        }
    }

    /**
     * A null argument is ignored, so a listener that is already set cannot be cleared through this
     * method.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        if (mOnItemClickListener != null) {
            this.mOnItemClickListener = mOnItemClickListener;
        }
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Both position parameters receive the same value from onClick and onLongClick.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position, int position1);

        void onItemLongClick(View v, int position, int position1);

    }

    public interface ButtonInterface {
        public void onDeleteClick(View view, int position);

        public void onUpdateClick(View view, int position);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear on
     * the next rebind. A null argument throws on size(). notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void addMonitorData(List<RequestMoneyReconrdBean> mMonitorBeanList) {
        this.mMonitorBeanList = mMonitorBeanList;
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }
}
