/*
 * Lists order-tracking steps in a RecyclerView; each row shows a status message, a creation time
 * and a circle marker. onBindViewHolder reads the step at the given position and falls back to
 * empty text for missing values. It colours the marker by position: the last entry gets
 * red_radius_bg and every earlier one gets gray_radius_bg. The constructor keeps the caller's
 * list, and a null list yields zero items.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.OrderTrackingBean;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

public class OrderFlowPathAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<OrderTrackingBean.TakeawayOrderProcessListBean> mAdvInfoBeanList;

    public OrderFlowPathAdapter(Context context, List<OrderTrackingBean.TakeawayOrderProcessListBean> mAdvInfoBeanList) {
        this.context = context;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot applies the parent's layout params but leaves adding the
        // view to RecyclerView.
        return new ViewHold(LayoutInflater.from(context).inflate(R.layout.item_order_flow_path, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHold hold = (ViewHold) holder;

        OrderTrackingBean.TakeawayOrderProcessListBean dataBean = mAdvInfoBeanList.get(position);
        String takeawayStatusMsg = dataBean.getTakeawayStatusMsg();
        // Both branches set the text, so a recycled holder never keeps an old status message.
        if (!StringUtils.isEmpty(takeawayStatusMsg)) {
            hold.item_status_tv.setText(takeawayStatusMsg);
        } else {
            hold.item_status_tv.setText("");
        }
        hold.item_time_tv.setText(dataBean.getCreateTime() != null ? dataBean.getCreateTime() : "");
        // The check uses the current size on each bind; with 4 steps only position 3 is red, and
        // after a step is appended the old last row must be rebound to turn gray.
        if (position == mAdvInfoBeanList.size() - 1) {//最后一个
            hold.item_circle_tv.setBackground(context.getResources().getDrawable(R.drawable.red_radius_bg));
        } else {
            hold.item_circle_tv.setBackground(context.getResources().getDrawable(R.drawable.gray_radius_bg));
        }
    }

    @Override
    public int getItemCount() {
        if (mAdvInfoBeanList != null) {
            return mAdvInfoBeanList.size();
        } else {
            return 0;
        }
    }

    private static class ViewHold extends RecyclerView.ViewHolder {
        private TextView item_status_tv;
        private TextView item_circle_tv;
        private TextView item_time_tv;

        public ViewHold(View view) {
            super(view);
            item_status_tv = view.findViewById(R.id.item_status_tv);
            item_circle_tv = view.findViewById(R.id.item_circle_tv);
            item_time_tv = view.findViewById(R.id.item_time_tv);
        }
    }

    /**
     * Position-based IDs; RecyclerView uses them only when stable IDs are enabled.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
