/*
 * Shows waiters as a single-choice RecyclerView list; each row shows the name with the id in
 * parentheses and a selected or unselected icon from the bean's selected flag. Tapping a row
 * clears the flag on every bean, then sets it on the tapped one and refreshes all rows, so at most
 * one bean is selected at a time. Callers find the choice by scanning the beans from getData.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.ConsumePayWaiterBean;

import java.util.List;

public class WaiterAdapter extends RecyclerView.Adapter {
    private Context ctx;
    /**
     * The constructor's list must be non-null; clearData and addData change it in place, so the
     * caller's list changes too.
     */
    private List<ConsumePayWaiterBean> waiterBeanList;

    public WaiterAdapter(Context ctx, List<ConsumePayWaiterBean> data) {
        this.ctx = ctx;
        this.waiterBeanList = data;
    }

    public List<ConsumePayWaiterBean> getData() {
        return waiterBeanList;
    }

    public void clearData() {
        // No refresh is sent here; the view catches up at the next notify, such as the one addData
        // sends.
        waiterBeanList.clear();
    }

    public void addData(List<ConsumePayWaiterBean> more) {
        // Appends after the current items rather than replacing them, so clearData comes first to
        // swap the whole list.
        waiterBeanList.addAll(more);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_adapter_waiter, parent, false);
        return new WaiterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WaiterViewHolder waiterViewHolder = ((WaiterViewHolder) holder);
        final ConsumePayWaiterBean consumePayWaiterBean = waiterBeanList.get(position);
        // Renders as "name (id)"; a null name or id shows as the text "null".
        waiterViewHolder.waiterTv.setText(consumePayWaiterBean.getWaiterName() + " (" + consumePayWaiterBean.getWaiterId() + ")");
        if (consumePayWaiterBean.isSelected()) {
            waiterViewHolder.waiterIv.setBackgroundResource(R.mipmap.waiter_select);
        } else {
            waiterViewHolder.waiterIv.setBackgroundResource(R.mipmap.waiter_unselect);
        }
        // Set again on each bind, so the captured bean is always this row's.
        waiterViewHolder.waiterRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只能选中一个
                for (int i = 0; i < waiterBeanList.size(); i++) {
                    waiterBeanList.get(i).setSelected(false);
                }
                // The loop above has already cleared this bean, so the toggle always ends at true;
                // tapping the selected row leaves it selected.
                consumePayWaiterBean.setSelected(!consumePayWaiterBean.isSelected());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check; the list is expected from the constructor.
        return waiterBeanList.size();
    }

    public static class WaiterViewHolder extends RecyclerView.ViewHolder {
        private TextView waiterTv;
        private ImageView waiterIv;
        private RelativeLayout waiterRl;

        public WaiterViewHolder(View itemView) {
            super(itemView);
            waiterTv = (TextView) itemView.findViewById(R.id.waiterTv);
            waiterIv = (ImageView) itemView.findViewById(R.id.waiterIv);
            waiterRl = (RelativeLayout) itemView.findViewById(R.id.waiter_rl);
        }
    }
}
