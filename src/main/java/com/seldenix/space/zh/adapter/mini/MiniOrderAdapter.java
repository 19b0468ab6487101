/*
 * Binds purchase orders to RecyclerView rows. setItemViewHolder inflates item_my_order, and
 * onBindItemViewHolder fills the order number, a status label, a nested list of the order's items,
 * the parsed purchase time and a payment total. One action text view per row takes its label from
 * the order status, the first item's return or exchange request and the blended-pay flag. Its
 * click, and the detail view's click, go to the ButtonInterface set through setButtonSetOnclick.
 * Clicks inside the nested list arrive through the two child callback methods and are forwarded to
 * the same ButtonInterface. LoadingMore asks the ILoadMoreListener for more data, and addData
 * swaps in a new list.
 */
package com.seldenix.space.zh.adapter.mini;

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
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildClickApplyCancelCallBack;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import io.dcloud.H591BDE87.R;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class MiniOrderAdapter extends BaseLoadAdapter<MyOrderInfoBean> implements IChildClickCallBack, IChildClickApplyCancelCallBack {
    String              TAG             = getClass().getName();
    Context             ctx;
    ILoadMoreListener   listener;
    /**
     * Receives row action clicks and forwarded child clicks. It stays null until
     * setButtonSetOnclick is called, and the two row listeners below call it without checking.
     */
    private ButtonInterface buttonInterface;

    public MiniOrderAdapter(Context ctx, ILoadMoreListener listener, List<MyOrderInfoBean> list) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_my_order, viewGroup, false);
        return new ReportViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        final MyOrderInfoBean myOrderInfoBean = list.get(position);
        // Only the first order item drives the return and exchange labels, so every order needs at
        // least one item or get(0) throws.
        final MyOrderInfoBean.OrderItemBean orderItemBean = myOrderInfoBean.getOrder_Item().get(0);
        reportViewHolder.tvReportTime.setText("订单号：" + list.get(position).getOrderMasterID());
        String status = "";
        int orderStatus = list.get(position).getStatus();
        // Maps the numeric status to the text on btnReportStatus. Codes 0, 2 and 5 share one
        // label, and -6 and -3 share another. Any other code leaves the label empty.
        switch (orderStatus) {
            case -6:
                status = "退款中";
                break;

            case -4:
                //-4 已退货
                status = "已退货";
                break;

            case -3:
                // -3 退款中。
                status = "退款中";
                break;

            case -2:
                // -2 审核未通过
                status = "审核未通过";
                break;
            // 0 待发货
            case 0:
                status = "待发货";
                break;
            // 1 待 支付。
            case 1:
                status = "待支付";
                break;

            // -1 已取消
            case -1:
                status = "已取消";
                break;
            case 2:
                status = "待发货";
                break;

            //3 已发货
            case 3:
                status = "已发货";
                break;

            // 4 已签收
            case 4:
                status = "已签收";
                break;

            case 5:
                status = "待发货";
                break;
        }
        // temp stays true unless the first item has a type 2 request with status 0 to 3. Only in
        // that case does the status -1/4 block below keep the exchange label instead of writing
        // "删除订单".
        boolean temp = true;

        // Covers shipped (3) and signed (4) orders whose first item has IsReturnExChange 0. Later
        // blocks run afterwards and overwrite tvReportCarDelete: status 3 always ends on "确认收货".
        // So the only text here that survives is "换货中" from the type 2, status 0 to 3 case, and
        // only for status 4. The "商品详情" text on tvReportCarPay is kept in every case.
        if (orderStatus == 3 || orderStatus == 4) {

            if (orderItemBean.getIsReturnExChange() == 0) {
                if (orderItemBean.getRequest_Item() != null) {

                    // Type 2 requests go through separate if checks rather than else-if, so one
                    // request status can match more than one check. The if/else below resets temp
                    // for every status outside 0 to 3.
                    if (orderItemBean.getRequest_Item().RequestType == 2) {
                        if (orderItemBean.getRequest_Item().RequestStatus == -3) {
                            reportViewHolder.tvReportCarDelete.setText("换货申请中");
                            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                            reportViewHolder.tvReportCarPay.setText("商品详情");

                        }

                        // -2   换货申请
                        if (orderItemBean.getRequest_Item().RequestStatus == -2) {
                            reportViewHolder.tvReportCarDelete.setText("换货申请");
                            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                            reportViewHolder.tvReportCarPay.setText("商品详情");

                        }
                        // Example: status 4 with a type 2 request at RequestStatus 1 shows "换货中"
                        // and sets temp false, so the delete block leaves it. RequestStatus 5 also
                        // shows "换货中" through the next check, but temp is true, so status 4 then
                        // overwrites it with "删除订单".
                        if (orderItemBean.getRequest_Item().RequestStatus == 0
                                || orderItemBean.getRequest_Item().RequestStatus == 1
                                || orderItemBean.getRequest_Item().RequestStatus == 2
                                || orderItemBean.getRequest_Item().RequestStatus == 3
                                ) {
                            reportViewHolder.tvReportCarDelete.setText("换货中");
                            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                            reportViewHolder.tvReportCarPay.setText("商品详情");
                            temp = false;
                        } else {
                            temp = true;
                        }

                        //展示 换货中按钮
                        if (orderItemBean.getRequest_Item().RequestStatus == 4
                                || orderItemBean.getRequest_Item().RequestStatus == 5
                                || orderItemBean.getRequest_Item().RequestStatus == 6) {
                            reportViewHolder.tvReportCarDelete.setText("换货中");
                            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                            reportViewHolder.tvReportCarPay.setText("商品详情");
                        }

                    } else {
                        // Other request types set labels only for -2, 5 and 6. Any other request
                        // status leaves the views unchanged, and temp is forced true afterwards.
                        switch (orderItemBean.getRequest_Item().RequestStatus) {
                            // -2   换货申请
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
                                reportViewHolder.tvReportCarDelete.setText("已货中");
                                reportViewHolder.tvReportCarPay.setText("商品详情");
                                break;

                            default:
                                break;
                        }
                        temp = true;
                    }
                } else {
                    // With no request item yet, the exchange-request label is offered.
                    reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                    reportViewHolder.tvReportCarDelete.setText("换货申请");
                    reportViewHolder.tvReportCarPay.setText("商品详情");
                    temp = true;
                }
            }

        }



        // Codes 0 and 2 offer cancellation. A blended-pay order (IsBlendPay 1) shows "申请取消"
        // instead of "取消订单", and the click handler receives whichever text is shown.
        if (orderStatus == 0 || orderStatus == 2) {
            if (myOrderInfoBean.getIsBlendPay() == 1) {
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("申请取消");
            } else {
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("取消订单");
            }

        }

        if (orderStatus == -1 || orderStatus == 4) {
            if (temp) {
                reportViewHolder.tvReportCarDelete.setText("删除订单");
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
            }

        }
        if (orderStatus == 3) {
            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
            reportViewHolder.tvReportCarDelete.setText("确认收货");
        }


        reportViewHolder.btnReportStatus.setText(status);
        List<MyOrderInfoBean.OrderItemBean> orderItemBeanList = myOrderInfoBean.getOrder_Item();

        // Passing this adapter as both child callbacks routes picture and apply-cancel clicks from
        // the nested list through childClick and childApplyCancelClick to buttonInterface. A new
        // child adapter is built on every bind.
        MyOrderChildMiniAdapter myOrderChildAdapter = new MyOrderChildMiniAdapter(ctx,myOrderInfoBean,this,this,"");
        reportViewHolder.lvItemOrder.setAdapter(myOrderChildAdapter);

        String sizeGoodNum = (list.get(position).getOrder_Item().size()) + "";
        if (StringUtils.isEmpty(sizeGoodNum)) {
            reportViewHolder.tvReportCarMode.setText("共" + sizeGoodNum + "件商品  合计：" + list.get(position).getPointPay() + "转换豆");
        }
        //设置点击事件
        reportViewHolder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed current label is passed so the receiver can tell which action the
                // text view stands for. The position is the one captured at bind time.
                buttonInterface.onDeleteClick(v, position, reportViewHolder.tvReportCarDelete.getText().toString().trim());
            }
        });
        reportViewHolder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onDetailsClick(v, position);
            }
        });


        // 购买时间

        //类型转换 "/Date(" 和 ")/" 是微软datetime序列化后的样子
        String orderDate = myOrderInfoBean.getOrderDate();
        //这是截取 (和-中间的部分
        String goodTime = orderDate.substring(orderDate.indexOf("(") + 1, orderDate.lastIndexOf("-"));
        // The substring takes the text between the first "(" and the last "-", so orderDate must
        // contain both in that order or substring throws. Example: "/Date(1500000000000-0800)/"
        // gives "1500000000000". Any dash still left, such as a leading minus, is removed before
        // parsing, and a non-numeric remainder makes Long.parseLong throw.
        if (!StringUtils.isEmpty(goodTime)&&goodTime.contains("-")) {
            goodTime = goodTime.replace("-","");
        }
        //毫秒数
        long time = Long.parseLong(goodTime);
        // The millisecond value is formatted as year-month-day hour:minute:second in GMT+8. The
        // purchase-time label is set only when that text is non-empty.
        String yearMonthDay = getYearMonthDayHourMinuteSecond(time);
        if (!StringUtils.isEmpty(yearMonthDay)) {
            reportViewHolder.tv_buying_time.setText("采购时间:" + yearMonthDay);
        }
        // 合计
        int pointPay;
        //金豆数量
        int goldenPay;
        int goldenSpecialPay;
        // The total starts with the item count, then appends each amount above zero in a fixed
        // order, skipping zero or negative amounts. Example: two items with PointPay 100,
        // GoldenPay 0 and GoldenSpecialPay 5 give "共2件商品  合计：100转换豆\t5金豆+".
        int goodSize = orderItemBeanList.size();
        StringBuilder shopCountBuilder = new StringBuilder();
        shopCountBuilder.append("共" + goodSize + "件商品  合计：");
        pointPay = myOrderInfoBean.PointPay;
        goldenPay = myOrderInfoBean.GoldenPay;
        goldenSpecialPay = myOrderInfoBean.getGoldenSpecialPay();
        myOrderInfoBean.getFreightUnit();

        if (pointPay > 0) {
            shopCountBuilder.append(pointPay + "转换豆");
        }
        if (goldenPay > 0) {
            shopCountBuilder.append("\t" + goldenPay + "金豆");
        }
        if (goldenSpecialPay > 0) {
            shopCountBuilder.append("\t" + goldenSpecialPay + "金豆+");
        }

        // This replaces any earlier text on tvReportCarMode, so this summary is what the row
        // shows.
        reportViewHolder.tvReportCarMode.setText(shopCountBuilder.toString());
        holder.itemView.setTag(position);

    }

    /**
     * Uses a fixed GMT+8 zone whatever the device setting, and pads each field below 10 with a
     * leading zero. Calendar months start at 0, hence the +1. Example: time 0 gives "1970-01-01
     * 08:00:00".
     */
    public String getYearMonthDayHourMinuteSecond(long time) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        cal.setTimeInMillis(time);
        int year = cal.get(Calendar.YEAR);      //获取年
        int month = cal.get(Calendar.MONTH);   //获取月份
        month = month + 1;
        String monthS = String.valueOf(month).length() == 1 ? "0" + month : String.valueOf(month);
        int day = cal.get(Calendar.DATE);       //获取日
        String dayS = String.valueOf(day).length() == 1 ? "0" + day : String.valueOf(day);
        int hour = cal.get(Calendar.HOUR_OF_DAY);//小时
        String hourS = String.valueOf(hour).length() == 1 ? "0" + hour : String.valueOf(hour);
        int minute = cal.get(Calendar.MINUTE);  //分
        String minuteS = String.valueOf(minute).length() == 1 ? "0" + minute : String.valueOf(minute);
        int second = cal.get(Calendar.SECOND);   //秒
        String secondS = String.valueOf(second).length() == 1 ? "0" + second : String.valueOf(second);

        String getyhms = String.valueOf(year) + "-" + monthS + "-" + dayS
                + " " + hourS + ":" + minuteS + ":" + secondS;
        return getyhms;

    }

    /**
     * Overrides the BaseLoadAdapter load-more hook. Without a listener nothing is requested.
     */
    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * Forwarded from the nested item list, and ignored until a ButtonInterface is set.
     */
    @Override
    public void childClick(String goodPicUrl) {
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(goodPicUrl);
        }
    }

    @Override
    public void childApplyCancelClick(String OrderMasterId, String productSysNo) {
        if (buttonInterface != null) {
            buttonInterface.applyCancelOrder(OrderMasterId, productSysNo);
        }
    }

    /**
     * Receiver of this adapter's clicks. Delete and details come from the row's two text views,
     * while picture and apply-cancel come from the nested item list.
     */
    public interface ButtonInterface {
        //删除按钮
        void onDeleteClick(View v, int position, String deleteText);

        //详细按钮
        void onDetailsClick(View v, int position);

        //点击图片
        void onPictureClick(String url);

        void applyCancelOrder(String OrderMasterId, String orderItemId);
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    //定义一个回调接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int viewTpye);

        void onItemLongClick(View view, int position, int viewTpye);
    }

    /**
     * Finds the views of item_my_order once per inflated row so binding does not search again.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView    tvReportTime;
        public Button      btnReportStatus;
        public ListView    lvItemOrder;
        public ImageView   ivReportPic;
        public TextView    tvReportCarMode;
        public TextView    tvReportCarDelete;
        public TextView    tv_buying_time;
        public TextView    tvReportCarPay;
        public LinearLayout llReportItem;
        public LinearLayout ll_report_bottom;

        public ReportViewHolder(View itemView) {
            super(itemView);
            tvReportTime = itemView.findViewById(R.id.tv_report_time);
            btnReportStatus = itemView.findViewById(R.id.btn_report_status);
            lvItemOrder = itemView.findViewById(R.id.lv_item_order);
            tv_buying_time = itemView.findViewById(R.id.tv_buying_time);
            ivReportPic = itemView.findViewById(R.id.iv_report_pic);
            tvReportCarMode = itemView.findViewById(R.id.tv_report_car_mode);
            tvReportCarDelete = itemView.findViewById(R.id.tv_report_car_delete);
            tvReportCarPay = itemView.findViewById(R.id.tv_report_car_pay);
        }
    }

    /**
     * Replaces the list instead of appending to it, then refreshes every row.
     */
    public void addData(List<MyOrderInfoBean> addList) {
        // The given reference is stored as is, including null, before the refresh.
        this.list = addList;
        if (addList != null) {
            this.list = this.list;
            if (addList != null) {
                notifyDataSetChanged();
            }
        } else {
            this.list = this.list;
            notifyDataSetChanged();
        }
    }

    public List<MyOrderInfoBean> getData() {
        return this.list;
    }
}
