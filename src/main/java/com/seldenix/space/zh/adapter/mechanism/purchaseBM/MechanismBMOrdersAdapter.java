/*
 * Renders a paged list of purchase orders, one card per order, in a RecyclerView, and sends the
 * card's button clicks to a host through ButtonInterface. For each order the bind step turns the
 * numeric order status, and any return or exchange request on the first item, into the status
 * badge, the action button label and the total line. It then gives the card's ListView a child
 * adapter that lists every item in the order. Image taps in that child adapter come back through
 * childClick and go on to onPictureClick, and load-more requests go to the ILoadMoreListener. The
 * class also has standalone date and time helpers that bind does not call.
 */
package com.seldenix.space.zh.adapter.mechanism.purchaseBM;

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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class MechanismBMOrdersAdapter extends BaseLoadAdapter<MyOrderInfoBean> implements IChildClickCallBack {

    /**
     * Context used to inflate card layouts and passed on to each card's child adapter.
     */
    Context ctx;
    /**
     * Receives load-more requests, and may be null, in which case LoadingMore does nothing.
     */
    ILoadMoreListener listener;

    /**
     * Replaces the list reference rather than appending, then refreshes the whole list.
     */
    public void addData(List<MyOrderInfoBean> datas) {
        //设置数据源为集合变量的状态
        this.list = datas;

        if (datas != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }
    public List<MyOrderInfoBean> getData() {
        return list;
    }
    /**
     * Takes the initial list as-is, by reference, just as addData does.
     */
    public MechanismBMOrdersAdapter(Context context, ILoadMoreListener mListener, List<MyOrderInfoBean> mData) {
        this.ctx = context;
        list = mData;
        listener = mListener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView can attach the card itself.
        return new ReportViewHolder(LayoutInflater.from(ctx)
                .inflate(R.layout.item_order_mechanism_bm, parent, false));
    }

    /**
     * 绑定item对应的视图与属性
     */
    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;

        reportViewHolder.tvReportTime.setText("订单号：" + list.get(position).getOrderMasterID());
        int statusFlag = list.get(position).getStatus();

        String status = "";
        // Status codes map to badge text, and several codes share a label: -6 and -3 both show
        // 退款中, and 0, 2 and 5 all show 待发货. Any other code leaves the badge empty.
        switch (statusFlag) {
            case -6:
                status = "退款中";
                break;
            case -4:
                status = "已退货";
                break;
            case -3:
                status = "退款中";
                break;
            case -2:
                status = "审核未通过";
                break;
            case -1:
                status = "已取消";
                break;
            case 0:
                status = "待发货";
                break;
            case 1:
                status = "待支付";
                break;
            case 2:
                status = "待发货";
                break;
            case 3:
                status = "已发货";
                break;
            case 4:
                status = "已签收";
                break;
            case 5:
                status = "待发货";
                break;
            default:
                break;
        }
        reportViewHolder.btnReportStatus.setText(status);
        final MyOrderInfoBean orderInfoBean = list.get(position);
        //一条子项
        MyOrderInfoBean.OrderItemBean orderItemBean = orderInfoBean.getOrder_Item().get(0);
        // Hidden first so that a recycled holder does not keep the action button from an earlier
        // order; each branch below shows it again when needed.
        reportViewHolder.tvReportCarDelete.setVisibility(View.GONE);

        boolean show = true;

        // Return and exchange labels apply only to shipped (3) or signed (4) orders whose first
        // item has IsReturnExChange of 0. A RequestType of 2 is read as an exchange, and any other
        // type goes through the switch below.
        if ((statusFlag == 3 || statusFlag == 4) && orderItemBean.getIsReturnExChange() == 0) {
            if (orderItemBean.getRequest_Item() != null) {
                if (orderItemBean.getRequest_Item().RequestType == 2) {
                    if (orderItemBean.getRequest_Item().RequestStatus == -3) {
                        reportViewHolder.tvReportCarDelete.setText("换货申请中");
                        reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                        reportViewHolder.tvReportCarPay.setText("商品详情");
                    }
                    if (orderItemBean.getRequest_Item().RequestStatus == -2) {
                        reportViewHolder.tvReportCarDelete.setText("换货申请");
                        reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                        reportViewHolder.tvReportCarPay.setText("商品详情");
                    }
                    if (orderItemBean.getRequest_Item().RequestStatus == 0
                            || orderItemBean.getRequest_Item().RequestStatus == 1
                            || orderItemBean.getRequest_Item().RequestStatus == 2
                            || orderItemBean.getRequest_Item().RequestStatus == 3) {
                        reportViewHolder.tvReportCarDelete.setText("换货中");
                        reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                        reportViewHolder.tvReportCarPay.setText("商品详情");
                        // While an exchange is in progress (RequestStatus 0 to 3), clearing show
                        // keeps the later 删除订单 label from replacing 换货中 on a signed order.
                        show = false;
                    }

                    if (orderItemBean.getRequest_Item().RequestStatus == 4 || orderItemBean.getRequest_Item().RequestStatus == 5 || orderItemBean.getRequest_Item().RequestStatus == 6) {
                        reportViewHolder.tvReportCarDelete.setText("换货中");
                        reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                        reportViewHolder.tvReportCarPay.setText("商品详情");
                    }
                } else {
                    // Only request statuses -2, 5 and 6 change the labels here. Status 6 updates
                    // the text but leaves visibility as it already was.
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
                            reportViewHolder.tvReportCarDelete.setText("已货中");
                            reportViewHolder.tvReportCarPay.setText("商品详情");
                            break;
                        default:
                            break;
                    }

                }

            } else {
                // With no request on record, the card offers to start one.
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("换货申请");
                reportViewHolder.tvReportCarPay.setText("商品详情");

            }
        }

        if (statusFlag == 4) {
            orderItemBean.getIsComment();
        }

        // Cancel-stage orders: a blend-paid order (IsBlendPay 1) gets 申请取消 and any other gets
        // 取消订单.
        if (statusFlag == 0 || statusFlag == 2) {

            if (orderInfoBean.getIsBlendPay() == 1) {
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("申请取消");
            } else {
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("取消订单");
            }

        }

        // The blocks from here on run after the exchange logic, so they can overwrite its label.
        // For example, a signed order (4) with RequestStatus -2 first gets 换货申请 and then ends up
        // as 删除订单.
        if ((statusFlag == -1 || statusFlag == 4) && show == true) {
            reportViewHolder.tvReportCarDelete.setText("删除订单");
            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
        }

        // Every shipped order ends with 确认收货 on the action button, whatever the exchange logic set
        // earlier.
        if (statusFlag == 3) {
            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
            reportViewHolder.tvReportCarDelete.setText("确认收货");
        }

        final List<MyOrderInfoBean.OrderItemBean> orderItemsBean = orderInfoBean.getOrder_Item();
        // A new child adapter is built on each bind with an empty showText. This adapter is passed
        // as the callback, so item image taps come back through childClick.
        MyOrderChildMechanismBMAdapter mOrderItemAdapter = new MyOrderChildMechanismBMAdapter(ctx, orderItemsBean, this, "");
        reportViewHolder.lvItemOrder.setAdapter(mOrderItemAdapter);



        String num = "" + list.get(position).getOrder_Item().size();
        if (StringUtils.isEmpty(num)) {
            reportViewHolder.tvReportCarMode.setText("共" + num + "件商品  合计：" + list.get(position).getPointPay() + "转换豆");
        }

        reportViewHolder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the button's current label, trimmed, so the host can tell which action
                // (cancel, delete, confirm receipt, exchange and so on) was tapped.
                buttonInterface.onDeleteClick(view, position, reportViewHolder.tvReportCarDelete.getText().toString().trim());
            }
        });

        reportViewHolder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                buttonInterface.onDetailsClick(view, position);
            }
        });


        String timeTicker = orderInfoBean.getOrderDate();
        timeTicker = timeTicker.substring(timeTicker.indexOf("(") + 1, timeTicker.lastIndexOf("-"));
        if (!StringUtils.isEmpty(timeTicker) && timeTicker.contains("-")) {
            timeTicker = timeTicker.replace("-", "");
        }

        // Builds the total line from the non-zero payment parts, each after a tab. For example, 2
        // items with PointPay 100, GoldenPay 0 and GoldenSpecialPay 20 give "共2件商品
        // 合计：100转换豆\t20金豆+".
        StringBuilder timer = new StringBuilder();
        int num_size = orderItemsBean.size();
        timer.append("共" + num_size + "件商品  合计：");
        int point = orderInfoBean.PointPay;
        int gold = orderInfoBean.GoldenPay;
        int goldspecial = orderInfoBean.getGoldenSpecialPay();
        orderInfoBean.getFreightUnit();

        if (point > 0) {
            timer.append(point + "转换豆");
        }

        if (gold > 0) {
            timer.append("\t" + gold + "金豆");
        }
        if (goldspecial > 0) {
            timer.append("\t" + goldspecial + "金豆+");
        }

        reportViewHolder.tvReportCarMode.setText(timer.toString());

        // Stores the adapter position on the card view.
        holder.itemView.setTag(position);

    }

    /**
     * Computes whole years between birthDay and now. It subtracts the years, then takes one off if
     * this year's birthday has not come yet. For example, a year difference of 24 with the current
     * month earlier than the birth month gives 23; in the same month, the day of month decides.
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }

        return age;
    }

    /**
     * Returns the absolute gap between two "yyyy-MM-dd HH:mm:ss" strings as days, hours, minutes
     * and seconds, so the order of the arguments does not matter.
     */
    public static String getDistanceTimes(String str1, String str2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            // Each unit takes away the larger units already counted. For example, a diff of
            // 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, so the result is
            // "1天1小时1分1秒".
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            // If parsing fails, every part stays 0 and the result is "0分0秒".
            e.printStackTrace();
        }
        StringBuffer sb = new StringBuffer();
        // Days and hours are left out when they are zero, but minutes and seconds are always
        // appended, because they can never be negative.
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (min >= 0) {
            sb.append(min + "分");
        }
        if (sec >= 0) {
            sb.append(sec + "秒");
        }
        return sb.toString();
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in a fixed GMT+8 zone, whatever the
     * device time zone is.
     */
    public String getYearMonthDayHourMinuteSecond(long timeStamp) {
        String axisTime = "";
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(timeStamp);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added before padding.
        int month = calendar.get(Calendar.MONTH) + 1;
        String yue = "";
        // Single-digit values get a leading zero, so month 3 becomes "03". The same rule is used
        // for day, hour, minute and second.
        if (String.valueOf(month).length() == 1) {
            yue = "0" + month;
        } else {
            yue = String.valueOf(month);
        }
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        String ri = "";
        if (String.valueOf(day).length() == 1) {
            ri = "0" + day;
        } else {
            ri = String.valueOf(day);
        }
        int houre = calendar.get(Calendar.HOUR_OF_DAY);


        String hou = "";
        if (String.valueOf(houre).length() == 1) {
            hou = "0" + houre;
        } else {
            hou = String.valueOf(houre);
        }
        int minute = calendar.get(Calendar.MINUTE);


        String fen = "";
        if (String.valueOf(minute).length() == 1) {
            fen = "0" + minute;
        } else {
            fen = String.valueOf(minute);
        }
        int second = calendar.get(Calendar.SECOND);

        String miao = "";
        if (String.valueOf(second).length() == 1) {
            miao = "0" + second;
        } else {
            miao = String.valueOf(second);
        }
        axisTime = year + "-" + yue + "-" + ri + " " + hou + ":" + fen + ":" + miao;
        return axisTime;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int flag);

        void onItemLongClick(View view, int position, int flag);
    }

    /**
     * 适配器中的按钮事件抛接口到Activity
     */
    private ButtonInterface buttonInterface;

    /**
     * 接口回调
     */

    public interface ButtonInterface {
        /**
         * Receives the string the child adapter passes to childClick when an item image is tapped.
         */
        void onPictureClick(String productNo);

        /**
         * The third argument is the action button's trimmed label at the moment of the click.
         */
        void onDeleteClick(View view, int position, String smallcl);

        void onDetailsClick(View view, int position);
    }

    /**
     * Holds the views of one order card, looked up once from item_order_mechanism_bm.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView tvReportTime;
        public LinearLayout ll_report_bottom;
        public Button btnReportStatus;
        public LinearLayout llReportItem;
        public ImageView ivReportPic;
        public ListView lvItemOrder;
        public TextView tvReportCarMode;
        public TextView tvReportCarDelete;
        public TextView tvReportCarPay;


        public ReportViewHolder(View itemView) {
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

    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        } else {
            listener.loadMoreData();
        }
    }

    @Override
    public void childClick(String orderNo) {
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(orderNo);
        }
    }

    /**
     * Set this before the user can tap the action or details buttons: those click handlers call
     * buttonInterface without a null check, while childClick does check.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;

    }


}
