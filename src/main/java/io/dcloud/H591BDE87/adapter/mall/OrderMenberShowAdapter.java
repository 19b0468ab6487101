/*
 * Shows a paged list of grouped orders in a RecyclerView. Each row shows the group's order number,
 * two menu buttons and a nested list of its sub-orders drawn by OrderChildShowAdapter. A tap on a
 * menu button sends the row position and that button's current label to the host's ButtonInterface
 * through onButtonOnClick. A tap inside the nested list comes back through childClick and goes out
 * as onDetailedOnClick with an empty state. The host registers the interface with
 * setButtonSetOnclick and swaps data with addData, and load-more requests go to its
 * ILoadMoreListener.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.mall.HistoryOrderInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildItemClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.List;

public class OrderMenberShowAdapter  extends BaseLoadAdapter  implements IChildItemClickCallBack {
    Context ctx;
    ILoadMoreListener listener;
    private ButtonInterface buttonInterface;

    /**
     * The caller's list is kept by reference in the inherited list field, not copied.
     */
    public OrderMenberShowAdapter(Context ctx, ILoadMoreListener listener, List<HistoryOrderInfoBean> list) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_order_history_show, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        HistoryOrderInfoBean bean = (HistoryOrderInfoBean) list.get(position);
        reportViewHolder.tvReportTime.setText("订单号：" + bean.getOrderGroupId());
        reportViewHolder.tvMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the row's tag when the tap happens, and the bind sets
                // that tag as its last step.
                int pos = (int) holder.itemView.getTag();
                // The trimmed button label is sent as the state, so the host picks the action by
                // the text shown, not by which side was tapped.
                buttonInterface.onButtonOnClick(pos, reportViewHolder.tvMenuLeft.getText().toString().trim());
            }
        });
        reportViewHolder.tvMenuRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) holder.itemView.getTag();
                buttonInterface.onButtonOnClick(pos, reportViewHolder.tvMenuRight.getText().toString().trim());
            }
        });
        List<HistoryOrderInfoBean.SopOrderListBean> sopOrderList = bean.getSopOrderList();
        // A nested adapter is created only when the group has at least one sub-order. It gets this
        // adapter as its child-click callback, which routes taps in the inner list to childClick.
        if (sopOrderList != null && sopOrderList.size() > 0) {
            OrderChildShowAdapter adapter = new OrderChildShowAdapter(ctx, sopOrderList, this,"");
            reportViewHolder.lvItemOrder.setAdapter(adapter);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // An empty builder is written, so this field is set to empty text on every bind.
        reportViewHolder.tvReportCarMode.setText(stringBuilder.toString());
        // Stores the bound position for the two button listeners above to read.
        holder.itemView.setTag(position);
    }


    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReportTime;
        public Button btnReportStatus;
        public LinearLayout llReportItem;
        public ListView lvItemOrder;
        public ImageView ivReportPic;
        public TextView tvReportCarMode;

        public TextView tvMenuLeft;
        public TextView tvMenuRight;
        public LinearLayout ll_report_bottom;

        public ReportViewHolder(View convertView) {
            super(convertView);
            tvReportTime = convertView.findViewById(R.id.tv_report_time);
            btnReportStatus = convertView.findViewById(R.id.btn_report_status);

            lvItemOrder = convertView.findViewById(R.id.lv_item_order);
            ivReportPic = convertView.findViewById(R.id.iv_report_pic);
            tvReportCarMode = convertView.findViewById(R.id.tv_report_car_mode);
            tvMenuLeft = convertView.findViewById(R.id.tv_menu_left);
            tvMenuRight = convertView.findViewById(R.id.tv_menu_right);

        }
    }

    @Override
    protected void LoadingMore() {
        // Without a listener, a load-more request does nothing.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    @Override
    public void childClick(int position) {
        // Child taps are dropped until setButtonSetOnclick has been called. The position passed on
        // is the one the nested adapter reports.
        if (buttonInterface != null) {
            buttonInterface.onDetailedOnClick(position, "");
        }
    }


    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    //添加数据的方法
    public void addData(List<HistoryOrderInfoBean> newdates) {

        // The list is replaced, not appended to, and the whole view is refreshed whether or not
        // the new list is null.
        this.list = newdates;
        if (list != null) {
            notifyDataSetChanged();
        } else {
            this.notifyDataSetChanged();
        }
    }

    public List<MyOrderInfoBean> getData() {
        return list;
    }

    /**
     * Host callbacks: onDetailedOnClick fires for taps inside a sub-order list, and
     * onButtonOnClick for the two menu buttons, with the button label as the state.
     */
    public interface ButtonInterface {
        /**
         * 对RecyclerView的添加button进行设置监听
         *
         * @param position 带在Adapter对象的getview方法中,position是哪个button被点击了
         */
        public void onDetailedOnClick(int position, String state);

        public void onButtonOnClick(int position, String state);
    }

}
