/*
 * A paged RecyclerView adapter, built on BaseLoadAdapter, that lists orders. Each row shows a
 * status label mapped from the order's numeric status and a nested ListView of the order's items,
 * drawn by OrderChildSmallMerchantAdapter. Each row's delete and details views send the row's
 * position to the ButtonInterface. Each child adapter gets this adapter as its
 * IChildClickCallBack, so picture taps travel from childClick to onPictureClick. Requests for more
 * data from the base class go to the ILoadMoreListener, and addData replaces the inherited list.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantBuyingFormBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import io.dcloud.H591BDE87.R;

import java.util.List;
import io.dcloud.H591BDE87.adapter.smallmerchant.OrderChildSmallMerchantAdapter;

public class SmallMerchantAllBuyingForFragmentAdapter extends BaseLoadAdapter implements IChildClickCallBack {

    String TAG = getClass().getName();

    Context ctx;
    /**
     * Overwritten by the constructor and passed to every child adapter created in
     * onBindItemViewHolder.
     */
    int newSmallStoreType = 1;


    ILoadMoreListener listener;

    public SmallMerchantAllBuyingForFragmentAdapter(Context ctx, List<SmallMerchantBuyingFormBean> mTripinfoBeanList,
                                                    ILoadMoreListener listener,int newSmallStoreType) {
        super();
        // The rows are kept in the list field inherited from BaseLoadAdapter, which this class
        // reads and replaces.
        super.list = mTripinfoBeanList;
        this.ctx = ctx;
        this.listener = listener;
        this.newSmallStoreType =newSmallStoreType;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_small_merchant, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position2) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // The inherited list is expected to hold SmallMerchantBuyingFormBean items, because each
        // one is cast to that type.
        final SmallMerchantBuyingFormBean mBuyingFormBean = (SmallMerchantBuyingFormBean) list.get(position2);

        int  report_status = mBuyingFormBean.getStatus();

        String status = "";

        // Made visible again on every bind, because a recycled row may still be hidden from an
        // earlier status 3.
        viewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
        // Several codes share a label: 0, 2 and 5 give one label, and -6 and -3 give another. An
        // unlisted code leaves status empty, so the button shows no text.
        switch(report_status){


            case -6://仅退款
                status="退款中";
                break;
            case -4://已退货以及已退款,已完成
                status="已退货";
                break;
            case -3://退款中
                status="退款中";
                break;
            case -2://审核未通过
                status="审核未通过";
                break;
            case -1:
                status="已取消";
                break;
            case 0:
                status="待发货";
                break;
            case 1:
                status="待支付";
                break;
            case 2:
                status="待发货";
                break;
            case 3: //待收货
                status="已发货";
                // Only status 3 hides the delete view; it is made visible again before the switch
                // for other statuses.
                viewHolder.tvReportCarDelete.setVisibility(View.INVISIBLE);
                break;
            case 4: //已经收货,已完成
                status="已签收";
                break;
            case 5:
                status="待发货";
                break;
            default:

                break;
        }

        viewHolder.btnReportStatus.setText(status);

        // A new child adapter is created on every bind, so the item list always matches the bound
        // order.
        OrderChildSmallMerchantAdapter mOrderChildAdapter = new OrderChildSmallMerchantAdapter(ctx, mBuyingFormBean.getItems(), this,newSmallStoreType);
        viewHolder.lvItemOrder.setAdapter(mOrderChildAdapter);

        viewHolder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setButtonSetOnclick must have
                // been called before any tap. The position is the one captured when the row was
                // bound.
                buttonInterface.onDeleteClick(v, position2);
            }
        });

        viewHolder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the row's bound position to onDetailsClick.
                buttonInterface.onDetailsClick(v, position2);
            }
        });

        // Stores the bound position on the row view; nothing in this class reads it back.
        holder.itemView.setTag(position2);
    }

    @Override
    protected void LoadingMore() {
        // With no listener, a load-more request is ignored.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public Button btnReportStatus;
        TextView tvReportTime;

        ListView lvItemOrder;

        public TextView tvReportCarDelete;
        public TextView tvReportCarPay;

        public TextView tvReportCarMode;
        public ImageView ivReportPic;

        private LinearLayout llReportItem;

        public LinearLayout ll_report_bottom;


        public ViewHolder(View view) {
            super(view);

            tvReportTime = (TextView) view.findViewById(R.id.tv_report_time);
            btnReportStatus = (Button) view.findViewById(R.id.btn_report_status);
            lvItemOrder = (ListView) view.findViewById(R.id.lv_item_order);

            ivReportPic = (ImageView) view.findViewById(R.id.iv_report_pic);
            tvReportCarMode = (TextView) view.findViewById(R.id.tv_report_car_mode);
            tvReportCarDelete = (TextView) view.findViewById(R.id.tv_report_car_delete);
            tvReportCarPay = (TextView) view.findViewById(R.id.tv_report_car_pay);

        }
    }

    @Override
    public void childClick(String str) {
        // A null interface drops the click, unlike the delete and details handlers.
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(str);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int id);

        void onItemLongClick(View view, int position, int id);
    }

    public interface ButtonInterface {
        void onDeleteClick(View view, int position);

        void onDetailsClick(View view, int position);

        void onPictureClick(String str);
    }

    private ButtonInterface buttonInterface;

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void addData(List<SmallMerchantBuyingFormBean> data) {
        // The given list replaces the inherited one by reference, and a null list is stored as it
        // is.
        this.list = data;
        // The list is replaced, so a non-null list is announced as a full refresh.
        if (data != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the inherited list as it is, cast to the bean type's list.
     */
    public List<SmallMerchantBuyingFormBean> getData() {
        return list;
    }

}
