/*
 * Binds a list of MyOrderInfoBean orders into RecyclerView rows. Each row shows the order number,
 * a status label, a nested ListView of the order's items through MyOrderChildAdapter, and an
 * item-count and total line. Row creation and load-more are hooks of BaseLoadAdapter, which holds
 * the list field that every bind reads by position. Load-more requests go to the ILoadMoreListener
 * given to the constructor. Delete, details and picture clicks are all reported through one
 * ButtonInterface set with setButtonSetOnclick; picture clicks arrive from the child adapter
 * through childClick.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReportFragmentAdapter extends BaseLoadAdapter<MyOrderInfoBean> implements IChildClickCallBack{
    String TAG = getClass().getName();
    /**
     * Receives delete, details and picture events once set through setButtonSetOnclick; childClick
     * skips forwarding while it is still null.
     */
    private ButtonInterface buttonInterface;
    Context ctx;
    ILoadMoreListener listener;

    /**
     * Stores the orders in the inherited list field, which onBindItemViewHolder indexes by
     * position.
     */
    public ReportFragmentAdapter(Context ctx, ILoadMoreListener listener, List<MyOrderInfoBean> list) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
    }




    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_my_order, parent, false);
        ReportViewHolder holder = new ReportViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ReportViewHolder reportHolder = (ReportViewHolder) holder;


        reportHolder.tvReportTime.setText("订单号：" + list.get(position).getOrderMasterID());

        // A code with no case, for example -5, keeps this empty label. Codes 0, 2 and 5 share the
        // awaiting-shipment text, and -6 and -3 share the refund-in-progress text.
        String statusStr = "";
        reportHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
        switch (list.get(position).getStatus()) {
            case -6:
                statusStr = "退款中";
                break;
            case -4:
                statusStr = "已退货";
                break;
            case -3:
                statusStr = "退款中";
                break;
            case -2:
                statusStr = "审核未通过";
                break;
            case -1:
                statusStr = "已取消";
                break;
            case 0:
                statusStr = "待发货";
                break;
            case 1:
                statusStr = "待支付";
                break;
            case 2:
                statusStr = "待发货";
                break;
            case 3:
                statusStr = "已发货";
                // Only status 3 hides the delete view; it is made visible again before the
                // switch on every bind, so a recycled holder does not keep it hidden.
                reportHolder.tvReportCarDelete.setVisibility(View.INVISIBLE);
                break;
            case 4:
                statusStr = "已签收";
                break;
            case 5:
                statusStr = "待发货";
                break;
        }
        reportHolder.btnReportStatus.setText(statusStr);

        // A new child adapter is built on every bind. It gets this adapter as its
        // IChildClickCallBack, so picture taps in the item list reach childClick.
        MyOrderChildAdapter adapter = new MyOrderChildAdapter(ctx, list.get(position).getOrder_Item(),this,"");
        reportHolder.lvItemOrder.setAdapter(adapter);


        String countStr = list.get(position).getOrder_Item().size()+"";
        if (!StringUtils.isEmpty(countStr)){
            // For an order with 3 items and a point payment of 120, the text reads 共3件商品
            // 合计：120转换豆.
            countStr = "共" + countStr + "件商品  合计：" + list.get(position).getPointPay() + "转换豆";
            reportHolder.tvReportCarMode.setText(countStr);
        }

        // The listeners are replaced on each bind and report the position captured at that bind.
        reportHolder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonInterface.onDeleteClick(view, position);
            }
        });
        reportHolder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonInterface.onDetailsClick(view, position);
            }
        });

        holder.itemView.setTag(position);

    }





    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }


    @Override
    public void childClick(String picture) {
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(picture);
        }
    }

    /**
     * Caches the row's views once per holder, so each bind avoids repeated findViewById lookups.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReportTime;
        public Button btnReportStatus;
        public   ListView lvItemOrder;
        public ImageView ivReportPic;
        public TextView tvReportCarMode;
        public TextView tvReportCarDelete;
        public TextView tvReportCarPay;
        public LinearLayout llReportItem;
        public LinearLayout ll_report_bottom;

        public ReportViewHolder( View view) {
            super(view);
            tvReportTime=(TextView)view.findViewById(R.id.tv_report_time);
            btnReportStatus=(Button)view.findViewById(R.id.btn_report_status);
            lvItemOrder=(ListView)view.findViewById(R.id.lv_item_order);
            ivReportPic=(ImageView)view.findViewById(R.id.iv_report_pic);
            tvReportCarMode=(TextView)view.findViewById(R.id.tv_report_car_mode);
            tvReportCarDelete=(TextView)view.findViewById(R.id.tv_report_car_delete);
            tvReportCarPay=(TextView)view.findViewById(R.id.tv_report_car_pay);
        }
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int id, int position);//单击回调

        void onItemLongClick(View view, int id, int position);//长按回调
    }

    //define interface
    public static interface ButtonInterface {
        void onDeleteClick(View view, int position);

        void onDetailsClick(View view, int position);

        void onPictureClick(String Picture);

    }
    public void setButtonSetOnclick( ReportFragmentAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * The whole list is replaced, not appended to, so a full refresh is notified.
     */
    public void addData(List<MyOrderInfoBean> mVirtualOrderInfoBeanList) {
        this.list = mVirtualOrderInfoBeanList;
        this.list = mVirtualOrderInfoBeanList;

            if (list != null) {
                    notifyDataSetChanged();
            } else {
                    notifyDataSetChanged();
        }
    }

    /**
     * Returns the same list object the adapter binds from, not a copy.
     */
    public List<MyOrderInfoBean> getData() {
        return list;
    }

}
