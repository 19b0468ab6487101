/*
 * Shows a paged list of MyOrderInfoBean orders in a RecyclerView built on BaseLoadAdapter, which
 * declares the list field used here. Each row maps the order status to a label and sets the text
 * and visibility of the action button tvReportCarDelete from the status, the pay mode and the
 * first item's return or exchange request. It also nests a MyOrderChildAdapter for the goods and
 * sums the paid amounts. Clicks go to a ButtonInterface set through setButtonSetOnclick, which
 * must be set before any button is tapped. The row position is read back from the itemView tag
 * written at the end of binding.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.List;

public class OrderMenberAdapter extends BaseLoadAdapter implements IChildClickCallBack {
    String TAG = this.getClass().getName();
    Context ctx;
    /**
     * May be null, in which case LoadingMore does nothing.
     */
    ILoadMoreListener listener;
    private ButtonInterface buttonInterface;

    public OrderMenberAdapter(Context ctx, ILoadMoreListener listener, List<MyOrderInfoBean> list) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;


        // The cast is needed because list comes from the base class; every element must be a
        // MyOrderInfoBean.
        final MyOrderInfoBean bean = (MyOrderInfoBean) list.get(position);

        reportViewHolder.tvReportTime.setText("订单号：" + bean.getOrderMasterID());


        int status = bean.getStatus();
        String message = "";
        // Statuses 2 and 5 share the label of 0, and -6 shares the label of -3; a status with no
        // case leaves message empty, so the status button shows blank text.
        switch (status) {
            case 0:
            case 2:
            case 5:
                message = "待发货";
                break;

            case 1:
                message = "待支付";
                break;

            case 3:
                message = "已发货";
                break;

            case 4:
                message = "已签收";
                break;
            case -1:
                message = "已取消";
                break;

            case -2:
                message = "审核未通过";
                break;

            case -4:
                message = "已退货";
                break;

            case -6:
            case -3:
                message = "退款中";
                break;

        }

        // Only the first order item decides the exchange buttons, so getOrder_Item() must hold at
        // least one item.
        MyOrderInfoBean.OrderItemBean orderItemBean = bean.getOrder_Item().get(0);
        // false while an exchange is in progress, which keeps the delete button from showing
        boolean hideBtn = true;
        // Runs only for shipped or signed orders (3 or 4) whose first item has
        // getIsReturnExChange() == 0; for status 3 the button text set here is later replaced by
        // "确认收货", and for status 4 it stays only while hideBtn is false.
        if ((status == 3 || status == 4) && orderItemBean.getIsReturnExChange() == 0) {
            if (orderItemBean.getRequest_Item() != null) {
                // For RequestType 2, RequestStatus values outside -3 to 6 match no branch and
                // leave the row's earlier texts.
                if (orderItemBean.getRequest_Item().RequestType == 2) {
                    if (orderItemBean.getRequest_Item().RequestStatus == -3) {
                        reportViewHolder.tvReportCarDelete.setText("换货申请中");
                        reportViewHolder.tvReportCarPay.setText("商品详情");
                    }
                    if (orderItemBean.getRequest_Item().RequestStatus == -2) {
                        reportViewHolder.tvReportCarDelete.setText("换货申请");
                        reportViewHolder.tvReportCarPay.setText("商品详情");
                    }
                    if (orderItemBean.getRequest_Item().RequestStatus == 0 || orderItemBean.getRequest_Item().RequestStatus == 1 || orderItemBean.getRequest_Item().RequestStatus == 2 || orderItemBean.getRequest_Item().RequestStatus == 3) {
                        reportViewHolder.tvReportCarDelete.setText("换货中");
                        reportViewHolder.tvReportCarPay.setText("商品详情");
                        hideBtn = false;
                    }
                    if (orderItemBean.getRequest_Item().RequestStatus == 4 || orderItemBean.getRequest_Item().RequestStatus == 5 || orderItemBean.getRequest_Item().RequestStatus == 6) {
                        reportViewHolder.tvReportCarDelete.setText("换货中");
                        reportViewHolder.tvReportCarPay.setText("商品详情");
                    }
                } else {
                    // For any other request type, only RequestStatus -2, 5 and 6 set texts; other
                    // values leave the row's earlier texts.
                    switch (orderItemBean.getRequest_Item().RequestStatus) {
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

            } else {
                // With no request yet, the button offers "换货申请" and the second button becomes
                // "商品详情".
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("换货申请");
                reportViewHolder.tvReportCarPay.setText("商品详情");
            }
        }


        // Passed on to the child adapter; it is non-empty only for signed orders whose first item
        // has getIsComment() == 0.
        String buttonName = "";
        if ((status == 4) && orderItemBean.getIsComment() == 0) {
            buttonName = "立即评价";
        }


        // Statuses 0 and 2 offer cancellation; orders with getIsBlendPay() == 1 show "申请取消"
        // instead of "取消订单".
        if (status == 0 || status == 2) {
            if (bean.getIsBlendPay() == 1) {
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("申请取消");
            } else {
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("取消订单");
            }
        }
        // For example, status 4 with a type-2 request at RequestStatus 1 leaves hideBtn false, so
        // the button keeps "换货中" instead of becoming "删除订单".
        if (status == -1 || status == 4) {
            if (hideBtn) {
                //删除按钮
                reportViewHolder.tvReportCarDelete.setText("删除订单");
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
            }
        } else if (status == 3) {
            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
            reportViewHolder.tvReportCarDelete.setText("确认收货");
        }
        // Statuses without an action clear the label and hide the button a recycled view may hold.
        if (status != 0 && status != 2 && status != 3 && status != 4 && status != -1) {
            reportViewHolder.tvReportCarDelete.setText("");
            reportViewHolder.tvReportCarDelete.setVisibility(View.GONE);
        }


        final String finalButtonName = buttonName;
        // The label is read at click time, not at bind time, so the callback gets the text the
        // button shows then, such as "确认收货", and chooses its action from that string.
        reportViewHolder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int posi = (int) holder.itemView.getTag();//在tag中获取position，保证position的一致性
                buttonInterface.onDeleteClick(v, posi, reportViewHolder.tvReportCarDelete.getText().toString().trim());
            }
        });

        reportViewHolder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int posi = (int) holder.itemView.getTag();//在tag中获取position，保证position的一致性
                // The details callback always receives an empty button name.
                buttonInterface.onDetailsClick(v, posi, "");
            }
        });


        reportViewHolder.btnReportStatus.setText(message);

        List<MyOrderInfoBean.OrderItemBean> order = bean.getOrder_Item();
        // A new child adapter is built on every bind; this adapter serves as its
        // IChildClickCallBack, and finalButtonName tells it which button text to use.
        MyOrderChildAdapter adapter = new MyOrderChildAdapter(ctx, order, this, finalButtonName);
        reportViewHolder.lvItemOrder.setAdapter(adapter);

        // For example, 2 items with PointPay 100, GoldenPay 0 and GoldenSpecialPay 5 give "共2件商品
        // 合计：100转换豆\t5金豆+"; zero amounts are left out, so all zeros leave only the count prefix.
        int size = order.size();
        StringBuilder builder = new StringBuilder();
        builder.append("共" + size + "件商品  合计：");

        int pointPay = bean.PointPay;
        int goldenPay = bean.GoldenPay;
        int goldenSpecialPay = bean.getGoldenSpecialPay();
        bean.getFreightUnit();
        if (pointPay > 0) {
            builder.append(pointPay + "转换豆");
        }
        if (goldenPay > 0) {
            builder.append("\t" + goldenPay + "金豆");
        }
        if (goldenSpecialPay > 0) {
            builder.append("\t" + goldenSpecialPay + "金豆+");
        }
        reportViewHolder.tvReportCarMode.setText(builder.toString());


        holder.itemView.setTag(position);//将position保存在itemView的Tag中，以便点击时进行获取
    }

    @Override
    protected void LoadingMore() {
        if (listener == null) return;
        listener.loadMoreData();
    }

    @Override
    public void childClick(String type) {

    }

    /**
     * 创建一个回调接口
     */
    public interface ButtonInterface {
        void onDeleteClick(View view, int position, String btnName);

        void onDetailsClick(View view, int position, String btnName);

        void onPictureClick(String type, String url);
    }

    /**
     * 交给调用方完成回调设置
     **/
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        // Must be called before any row button is tapped, because both click listeners call
        // buttonInterface without a null check.
        this.buttonInterface = buttonInterface;
    }

    /**
     * Replaces the whole list instead of appending to it, and refreshes every row.
     */
    public void addData(List<MyOrderInfoBean> list) {
        this.list = list;
        if (list != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }


    public List<MyOrderInfoBean> getData() {
        // Returns the held list itself, not a copy, so outside edits show only after a notify
        // call.
        return list;
    }

    /**
     * Finds its views once when constructed; ll_report_bottom is never looked up here.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReportTime;
        public Button btnReportStatus;
        public LinearLayout ll_report_bottom;
        public ListView lvItemOrder;
        public TextView tvReportCarDelete;
        public TextView tvReportCarMode;
        public TextView tvReportCarPay;

        public ReportViewHolder(View view) {
            super(view);

            tvReportTime = (TextView) view.findViewById(R.id.tv_report_time);
            btnReportStatus = (Button) view.findViewById(R.id.btn_report_status);
            lvItemOrder = (ListView) view.findViewById(R.id.lv_item_order);
            tvReportCarMode = (TextView) view.findViewById(R.id.tv_report_car_mode);
            tvReportCarDelete = (TextView) view.findViewById(R.id.tv_report_car_delete);
            tvReportCarPay = (TextView) view.findViewById(R.id.tv_report_car_pay);
        }
    }

}
