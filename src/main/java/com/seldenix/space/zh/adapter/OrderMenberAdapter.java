/*
 * Binds order records into RecyclerView rows by overriding BaseLoadAdapter's hooks; the order list
 * itself lives in the inherited list field. For each order it maps the numeric status to a status
 * label, then chooses the text and visibility of the action view from the order status and the
 * first item's return or exchange request. It also builds a totals line from the point and golden
 * amounts. A nested MyOrderChildAdapter shows the order's items and reports image taps back
 * through childClick. Action taps, detail taps and image taps all go to the one ButtonInterface
 * set by setButtonSetOnclick, and the action tap passes the view's current text so the listener
 * can tell which action was shown.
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

public class OrderMenberAdapter extends BaseLoadAdapter implements IChildClickCallBack{
    /**
     * Used both to inflate row layouts and to build each nested item adapter.
     */
    Context ctx;
    /**
     * May be null; LoadingMore then does nothing.
     */
    ILoadMoreListener listener;
    String TAG = this.getClass().getName();
    /**
     * Stays null until setButtonSetOnclick is called. childClick checks it for null, but the
     * action and detail click handlers call it directly, so it must be set before a row can be
     * clicked.
     */
    private  ButtonInterface buttonInterface;
    /**
     * Keeps the given list reference as the adapter's data, so later changes to that list show up
     * on the next refresh.
     */
    public OrderMenberAdapter(Context ctx, ILoadMoreListener listener,List<MyOrderInfoBean> infos ) {
        this.ctx = ctx;
        this.list = infos;this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent with attachToRoot false, so the parent's layout params apply while
        // RecyclerView still attaches the view itself.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_my_order, parent, false);
        RecyclerView.ViewHolder holder = new ReportViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
         // The inherited list is untyped, so each element is cast; position must be inside the
         // list.
         final MyOrderInfoBean bean = (MyOrderInfoBean) list.get(position);
        reportViewHolder.tvReportTime.setText("订单号：" + bean.getOrderMasterID());

        int status = bean.getStatus();
        String statusStr = "";
        // Several codes share a label: 0, 2 and 5 share one label, and -3 and -6 share another. A
        // code not listed leaves statusStr empty, so the status button shows blank text.
        switch (status) {
            case 1:
                statusStr = "待支付";
                break;
            case 0:
            case 2:
            case 5:
                statusStr = "待发货";
                break;
            case 3:
                statusStr = "已发货";
                break;
            case 4:
                statusStr = "已签收";
                break;

            case -1:
                statusStr = "已取消";
                break;

            case -2:
                statusStr = "审核未通过";
                break;

            case -3:
            case -6:
                statusStr = "退款中";
                break;

            case -4:
                statusStr = "已退货";
                break;
        }
        String edit = "";
        List<MyOrderInfoBean.OrderItemBean> orderItemBean = bean.getOrder_Item();
        // Only the first item decides the exchange action; an order whose item list is empty
        // throws IndexOutOfBoundsException here.
        MyOrderInfoBean.OrderItemBean  itemOrder = orderItemBean.get(0);
        // true while an exchange of the first item is being processed
        boolean isReplace = false;
       if (status == 3||status == 4){                       //已发货和已签收状态下显示换货
           if (itemOrder.getIsReturnExChange()==0){                 //判断是否可退货
               // When the first item has no request at all, the branch at the else below shows the
               // exchange-application text with the detail text.
               if (itemOrder.getRequest_Item()!=null){
                   // RequestType 2 is checked against statuses -3, -2, 0 to 3, and 4 to 6. Any
                   // other type only reacts to -2, 5 and 6, and other statuses leave both views as
                   // this or an earlier bind left them.
                   if (itemOrder.getRequest_Item().RequestType == 2) {
                       if (itemOrder.getRequest_Item().RequestStatus == -3) {                    //换货状态
                           reportViewHolder.tvReportCarDelete.setText("换货申请中");
                           reportViewHolder.tvReportCarPay.setText("商品详情");
                       }

                       if (itemOrder.getRequest_Item().RequestStatus == -2) {
                           reportViewHolder.tvReportCarDelete.setText("换货申请");
                           reportViewHolder.tvReportCarPay.setText("商品详情");
                       }
                       // Only statuses 0 to 3 set isReplace. Statuses 4 to 6 get the same
                       // in-progress text but reset it to false, so an order with status 4 and
                       // RequestStatus 5 has its text replaced by the delete text further down.
                       if (itemOrder.getRequest_Item().RequestStatus == 0 || itemOrder.getRequest_Item().RequestStatus == 1||
                               itemOrder.getRequest_Item().RequestStatus == 2 || itemOrder.getRequest_Item().RequestStatus == 3) {
                           reportViewHolder.tvReportCarDelete.setText("换货中");
                           reportViewHolder.tvReportCarPay.setText("商品详情");
                           isReplace = true;
                       }else {
                           isReplace = false;

                       }
                       if (itemOrder.getRequest_Item().RequestStatus == 4 || itemOrder.getRequest_Item().RequestStatus == 5||
                               itemOrder.getRequest_Item().RequestStatus == 6) {
                           reportViewHolder.tvReportCarDelete.setText("换货中");
                           reportViewHolder.tvReportCarPay.setText("商品详情");
                       }
                   } else {
                       switch (itemOrder.getRequest_Item().RequestStatus){

                           case -2:
                               reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                               reportViewHolder.tvReportCarDelete.setText("换货申请");
                               reportViewHolder.tvReportCarPay.setText("商品详情");
                               break;
                           case 5:
                               reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                               reportViewHolder.tvReportCarDelete.setText("退货中");
                               reportViewHolder.tvReportCarPay.setText("商品详情");
                               break;
                           case 6:
                               reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                               reportViewHolder.tvReportCarDelete.setText("已货中");
                               reportViewHolder.tvReportCarPay.setText("商品详情");
                               break;
                       }
                   }
               }else {
                   reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                   reportViewHolder.tvReportCarDelete.setText("换货申请");
                   reportViewHolder.tvReportCarPay.setText("商品详情");
               }

               }else {                                          //不允许退货
               isReplace = false;
           }
       }else {
           isReplace = false;
       }
        // The edit label is handed to the child adapter, and is non-empty only for signed orders
        // whose first item has not been commented on.
        if (status == 4&&itemOrder.getIsComment()==0){
            edit = "立即评价";
        }
        // Statuses 0 and 2 get a cancel action, with wording that depends on whether
        // getIsBlendPay() is 1.
        if (status == 0||status == 2){
            if (bean.getIsBlendPay()==1){
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("申请取消");
            }else {
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("取消订单");
            }

       }
       // Statuses -1 and 4 overwrite any earlier text with the delete-order text, except while an
       // exchange of the first item is in progress.
       if (status == -1||status == 4){
           if (!isReplace){
               reportViewHolder.tvReportCarDelete.setText("删除订单");
               reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
           }

       }
        // Status 3 always ends with the confirm-receipt text, replacing any exchange text set
        // above. For example, status 3 with RequestType 2 and RequestStatus 1 first gets the
        // in-progress text, which is then overwritten here.
        if (status == 3){
            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
            reportViewHolder.tvReportCarDelete.setText("确认收货");
        }
        // Statuses without an action clear the label and hide the button a recycled view may hold.
        if (status != 0 && status != 2 && status != 3 && status != 4 && status != -1){
            reportViewHolder.tvReportCarDelete.setText("");
            reportViewHolder.tvReportCarDelete.setVisibility(View.GONE);
        }

        // The row position is read from the itemView tag set at the end of this bind rather than
        // from the bound position, so each click reports the row's latest position.
        reportViewHolder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) holder.itemView.getTag();
                // Passes the trimmed current text of the action view, which is how the listener
                // knows whether this is a cancel, delete, confirm or exchange tap.
                buttonInterface.onDeleteClick(v, position,reportViewHolder.tvReportCarDelete.getText().toString().trim());
            }
        });


        reportViewHolder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) holder.itemView.getTag();
                // Detail taps always pass empty text.
                buttonInterface.onDetailsClick(v, position,"");
            }
        });
        reportViewHolder.btnReportStatus.setText(statusStr);

        List<MyOrderInfoBean.OrderItemBean> orderItemBeans = bean.getOrder_Item();
         // A new child adapter is built on every bind. Passing this as the IChildClickCallBack
         // routes item image taps to childClick.
         MyOrderChildAdapter mMyOrderChildAdapter = new MyOrderChildAdapter(ctx, orderItemBeans,this,edit);
        reportViewHolder.lvItemOrder.setAdapter(mMyOrderChildAdapter);
        int length = orderItemBeans.size();
        StringBuilder  textYue = new StringBuilder();
        // Example: 2 items, PointPay 100, GoldenPay 0 and GoldenSpecialPay 30 give "共2件商品
        // 合计：100转换豆\t30金豆+". Amounts of zero or less are left out.
        textYue.append("共" + length + "件商品" + "  合计：");
        int point = bean.PointPay;
        int golden = bean.GoldenPay;
        int goldenspecial = bean.getGoldenSpecialPay();
        bean.getFreightUnit();
        if (point>0){
            textYue.append(point+"转换豆");

        }
        if (golden>0){
            textYue.append("\t"+golden+"金豆");
        }
        if (goldenspecial>0){
            textYue.append("\t"+goldenspecial+"金豆+");
        }
        reportViewHolder.tvReportCarMode.setText(textYue.toString());

        // Stored last so the click handlers above can read the current position back from the
        // view.
        holder.itemView.setTag(position);
    }



    @Override
    protected void LoadingMore() {
        if(listener == null){
            return;
        }
        listener.loadMoreData();
    }

    @Override
    public void childClick(String url) {
        if(buttonInterface!=null){
            buttonInterface.onPictureClick(url,"");
        }
    }


    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Replaces the data reference, which may be null, and refreshes the whole list in both
     * branches.
     */
    public void addData(List<MyOrderInfoBean> mMonitorBeanList) {
        this.list = mMonitorBeanList;
        if (mMonitorBeanList!=null){
            notifyDataSetChanged();
        }else {
            notifyDataSetChanged();
        }
    }
    public List<MyOrderInfoBean> getData() {
        return list;
    }

    /**
     * 创建一个回调接口
     */
    public interface ButtonInterface {
        void onDeleteClick(View v, int position,String buttonText);
        void onDetailsClick(View v, int position,String buttonText);
        void onPictureClick(String v,String url);
    }



    /**
     * 创建一个回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int type);

        void onItemLongClick(View view, int position, int type);
    }

    /**
     * Looks up each row view once when the holder is created, so later binds reuse the references.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReportTime;
        public Button btnReportStatus;
        public ListView lvItemOrder;
        public LinearLayout llReportItem;

        public ImageView ivReportPic;
        public TextView tvReportCarMode;

        public TextView tvReportCarDelete;
        public TextView tvReportCarPay;

        public LinearLayout ll_report_bottom;

        public ReportViewHolder(View view) {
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


}
