/*
 * Lists store set-meal records: addMonitorData swaps in a new list and redraws, and
 * onBindViewHolder fills three text views per row from the record at that position.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.MealSuperBean;

import java.util.List;

/**
 * The set-meal orders of a store: product, the customer's phone and time, and the beans paid.
 */
public class MealSuperAdapter extends RecyclerView.Adapter<MealSuperAdapter.ViewHolder> {

    /**
     * Null until addMonitorData is called; getItemCount treats that as an empty list.
     */
    private List<MealSuperBean> mMealSuperBeanList;
    Context ctx;
    int type;

    public MealSuperAdapter(Context ctx, int type) {
        this.ctx = ctx;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_collect_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MealSuperBean bean = mMealSuperBeanList.get(position);
        // The first text view carries the product name, with null shown as empty text.
        holder.tv_receivable_phone.setText(bean.getProductName() == null ? "" : bean.getProductName());
        // A missing time shows "未知"; otherwise each T becomes a space, so text in the form
        // yyyy-MM-ddTHH:mm:ss reads yyyy-MM-dd HH:mm:ss.
        String time = bean.getCreateTime() == null ? "未知" : bean.getCreateTime().replaceAll("T", " ");
        // Phone and time share one line, separated by two tabs.
        holder.tv_receivable_time.setText(bean.getCustomerPhone() + "\t\t" + time);
        // The paid beans get a plus sign, e.g. 30 shows "+30".
        holder.tv_receivable_amount.setText("+" + bean.getTotalPayBean());
    }

    @Override
    public int getItemCount() {
        return mMealSuperBeanList != null ? mMealSuperBeanList.size() : 0;
    }

    /**
     * Replaces rather than appends, then redraws every row.
     */
    public void addMonitorData(List<MealSuperBean> list) {
        mMealSuperBeanList = list;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_receivable_phone;
        public TextView tv_receivable_time;
        public TextView tv_receivable_amount;

        public ViewHolder(View v) {
            super(v);
            tv_receivable_phone = v.findViewById(R.id.tv_receivable_phone);
            tv_receivable_time = v.findViewById(R.id.tv_receivable_time);
            tv_receivable_amount = v.findViewById(R.id.tv_receivable_amount);
        }
    }
}
