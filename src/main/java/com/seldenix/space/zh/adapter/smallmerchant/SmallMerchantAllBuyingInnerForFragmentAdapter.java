/*
 * Binds purchase-order rows in a RecyclerView built on BaseLoadAdapter. Each row shows a status
 * label and a nested ListView of the order's items. onBindItemViewHolder maps the bean's status
 * code to a label, hides the delete view for one status, and wires the delete and pay views to the
 * ButtonInterface set through setButtonSetOnclick. Each row's child adapter gets this adapter as
 * its IChildClickCallBack, so a click inside the nested list comes back through childClick and
 * goes on to onPictureClick. Load-more requests go to the ILoadMoreListener, and addData swaps in
 * a new list and redraws every row.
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

/**
 * 全部采买
 */
public class SmallMerchantAllBuyingInnerForFragmentAdapter extends BaseLoadAdapter implements IChildClickCallBack {
    String TAG = getClass().getName();
    Context ctx;
    ILoadMoreListener listener;
    /**
     * Passed unchanged to each row's OrderChildSmallMerchantAdapter; the constructor always
     * overwrites this default of 1.
     */
    int newSmallStoreType = 1;

    public SmallMerchantAllBuyingInnerForFragmentAdapter(Context ct, List<SmallMerchantBuyingFormBean> list, ILoadMoreListener listener, int newSmallStoreType) {
        // Stored in the list field inherited from BaseLoadAdapter, which onBindItemViewHolder
        // reads by position.
        this.list = list;
        this.ctx = ct;
        this.listener = listener;
        this.newSmallStoreType = newSmallStoreType;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_small_merchant, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        SmallMerchantBuyingFormBean bean = (SmallMerchantBuyingFormBean) list.get(position);
        int status = bean.getStatus();
        String lab = "";
        // Reset to visible on every bind because holders are recycled; without it a row reused
        // from a status-3 order would keep its delete view hidden.
        viewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
        // Codes 0, 2 and 5 share one label, and -3 and -6 share another. A code not listed here
        // leaves lab empty, so the button shows no text.
        switch (status) {
            case 0:
//待发货
                lab = "待发货";
                break;
            case 1:
//待支付
                lab = "待支付";

                break;
            case 2:
//待发货
                lab = "待发货";

                break;
            case 3:
//已发货
                lab = "已发货";
                // The delete view is shown by default; only status 3 hides it.
                viewHolder.tvReportCarDelete.setVisibility(View.INVISIBLE);
                break;
            case 4:
//已签收
                lab = "已签收";

                break;
            case 5:
                lab = "待发货";

                break;

            case -1:
//已取消
                lab = "已取消";

                break;
            case -2:
//审核不通过
                lab = "审核未通过";

                break;
            case -4:
//已全部退货
                lab = "已退货";

                break;
            case -6:
                //申请退货退款中
                lab = "退款中";


                break;

            case -3:
//退款中
                lab = "退款中";

                break;

        }

        viewHolder.btnReportStatus.setText(lab);

        // A new child adapter is built on every bind from bean.getItems(); passing this as the
        // callback routes item clicks in the nested list to childClick.
        OrderChildSmallMerchantAdapter orderChildAdapter = new OrderChildSmallMerchantAdapter(ctx, bean.getItems(), this, newSmallStoreType);
        viewHolder.lvItemOrder.setAdapter(orderChildAdapter);
        // Captures the bind-time position. buttonInterface is called here without a null check, so
        // setButtonSetOnclick must run before these views can be clicked.
        viewHolder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onDeleteClick(v, position);
            }
        });
        viewHolder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onDetailsClick(v, position);

            }
        });
        // Tags the row view with the position it was bound at.
        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // With no listener registered the load-more request is dropped.
        if (listener == null) return;
        listener.loadMoreData();
    }

    /**
     * Caches the row's child views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Button btnReportStatus;
        public ImageView ivReportPic;
        ListView lvItemOrder;
        private LinearLayout llReportItem;
        public TextView tvReportCarDelete;
        public TextView tvReportCarPay;
        public TextView tvReportCarMode;
        public LinearLayout ll_report_bottom;
        TextView tvReportTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvReportTime = (TextView) itemView.findViewById(R.id.tv_report_time);
            btnReportStatus = (Button) itemView.findViewById(R.id.btn_report_status);
            lvItemOrder = (ListView) itemView.findViewById(R.id.lv_item_order);
            ivReportPic = (ImageView) itemView.findViewById(R.id.iv_report_pic);
            tvReportCarMode = (TextView) itemView.findViewById(R.id.tv_report_car_mode);
            tvReportCarDelete = (TextView) itemView.findViewById(R.id.tv_report_car_delete);
            tvReportCarPay = (TextView) itemView.findViewById(R.id.tv_report_car_pay);

        }
    }

    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, int id, int Object);

        void onItemLongClick(View view, int id, int Object);
    }

    @Override
    public void childClick(String mProductPlateNumber) {
        // Unlike the delete and details handlers, this path checks for a missing ButtonInterface
        // and ignores the click when none is set.
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(mProductPlateNumber);

        }
    }


    private ButtonInterface buttonInterface;


    public interface ButtonInterface {

        void onDeleteClick(View view, int adapterPosition);

        void onPictureClick(String picPath);

        void onDetailsClick(View view, int adapterPosition);
    }


    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    /**
     * 方法名称：addData
     * 功能说明：将新增数据传入，并更新适配器中数据并刷新显示
     *
     * @param datas 新增加的集合
     */
    public void addData(List<SmallMerchantBuyingFormBean> datas) {
        // Replaces the whole list rather than appending to it, and refreshes every row.
        this.list = datas;
        // Both branches do the same full refresh, so the whole list is redrawn whether or not
        // datas is null.
        if (datas != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the list held now, which is the one last given to the constructor or to addData.
     */
    public List<SmallMerchantBuyingFormBean> getData() {
        return list;
    }

}
