/*
 * Binds a paged list of orders into RecyclerView rows, each with an order number, a status label,
 * one action button, a nested list of items and a total. The action button's text is worked out
 * from the order status, the return or exchange state of the first item and the payment mode.
 * Later checks overwrite earlier ones, so the order of those blocks decides the final label.
 * Button taps go to a ButtonInterface set through setButtonSetOnclick, and picture taps in the
 * nested list reach the same receiver through childClick. Load-more requests are passed to an
 * ILoadMoreListener, and the class also carries age, time-difference and time-formatting helpers.
 */
package io.dcloud.H591BDE87.adapter.mechanism.purchaseBM;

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
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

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
     * Inflates rows and is handed to each nested item adapter.
     */
    Context ctx;

    /**
     * May be null, in which case LoadingMore does nothing.
     */
    ILoadMoreListener listener;

    /**
     * 传入数据的构造方法
     *
     * @param ctx
     * @param myOrderInfoBeans
     */
    public MechanismBMOrdersAdapter(Context ctx, ILoadMoreListener listener, List<MyOrderInfoBean> myOrderInfoBeans) {

        this.ctx = ctx;
        // list is the field inherited from BaseLoadAdapter; it is kept by reference and not
        // copied.
        this.list = myOrderInfoBeans;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the RecyclerView adds the row
        // itself.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_order_mechanism_bm, parent, false));

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        String orderNo = "订单号：" + list.get(position).getOrderMasterID();

        reportViewHolder.tvReportTime.setText(orderNo);
        // Codes -6 and -3 both show 退款中, while 0, 2 and 5 show 待发货; any other code leaves the
        // label empty.
        int Status = (int) list.get(position).getStatus();
        String orderStatus = "";
        switch (Status) {

            case -6://退款中
                orderStatus = "退款中";
                break;
            case -4://已退货
                orderStatus = "已退货";
                break;
            case -2://审核未通过
                orderStatus = "审核未通过";
                break;
            case -1://已取消
                orderStatus = "已取消";
                break;
            case 1://待支付
                orderStatus = "待支付";
                break;
            case 4://已签收
                orderStatus = "已签收";
                break;
            case 3://已发货
                orderStatus = "已发货";
                break;
            case -3://退款中
                orderStatus = "退款中";
                break;
            case 2:
            case 5:
            case 0:
                orderStatus = "待发货";
                break;

        }

        reportViewHolder.btnReportStatus.setText(orderStatus);

        final MyOrderInfoBean myOrderInfoBean = list.get(position);

        // Stays true unless the order holds an exchange request with RequestStatus 0 to 3; when
        // false, a signed order does not get the 删除订单 label below.
        boolean delete = true;
        List<MyOrderInfoBean.OrderItemBean> orderItem = myOrderInfoBean.getOrder_Item();

        // The order must have at least one item, and only the first item drives the return and
        // exchange label.
        MyOrderInfoBean.OrderItemBean orderItemBean = orderItem.get(0);
        // Hidden unless a status below offers an action, so a recycled row keeps no stale one.
        reportViewHolder.tvReportCarDelete.setVisibility(View.GONE);

        // The return and exchange labels apply only to shipped (3) or signed (4) orders whose
        // first item has getIsReturnExChange() equal to 0.
        if (Status == 3 || Status == 4) {
            if (orderItemBean.getIsReturnExChange() == 0) {

                if (orderItemBean.getRequest_Item() != null) {

                    // RequestType 2 is handled as an exchange; every other type uses the second
                    // set of labels.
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

                        // Of all the request states, only this range clears the delete flag.
                        if (orderItemBean.getRequest_Item().RequestStatus == 0 ||
                                orderItemBean.getRequest_Item().RequestStatus == 1
                                || orderItemBean.getRequest_Item().RequestStatus == 2
                                || orderItemBean.getRequest_Item().RequestStatus == 3) {

                            delete = false;

                            reportViewHolder.tvReportCarDelete.setText("换货中");

                            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                            reportViewHolder.tvReportCarPay.setText("商品详情");

                        }

                        if (orderItemBean.getRequest_Item().RequestStatus == 4
                                || orderItemBean.getRequest_Item().RequestStatus == 5
                                || orderItemBean.getRequest_Item().RequestStatus == 6
                                ) {

                            reportViewHolder.tvReportCarDelete.setText("换货中");

                            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                            reportViewHolder.tvReportCarPay.setText("商品详情");

                        }

                    } else {

                        if (orderItemBean.getRequest_Item().RequestStatus == -2) {

                            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                            reportViewHolder.tvReportCarDelete.setText("换货申请");
                            reportViewHolder.tvReportCarPay.setText("商品详情");

                        }

                        if (orderItemBean.getRequest_Item().RequestStatus == 5) {

                            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                            reportViewHolder.tvReportCarDelete.setText("退货中");
                            reportViewHolder.tvReportCarPay.setText("商品详情");

                        }

                        if (orderItemBean.getRequest_Item().RequestStatus == 6) {

                            reportViewHolder.tvReportCarDelete.setText("已货中");
                            reportViewHolder.tvReportCarPay.setText("商品详情");

                        }

                    }

                } else {
                    //未申请过退换货

                    reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                    reportViewHolder.tvReportCarDelete.setText("换货申请");
                    reportViewHolder.tvReportCarPay.setText("商品详情");

                }

            }

        }

        if (Status == 4) {
            orderItemBean.getIsComment();

        }

        // For statuses 0 and 2 the cancel label depends on getIsBlendPay: 1 gives 申请取消, any other
        // value gives 取消订单.
        if (Status == 0 || Status == 2) {

            if (myOrderInfoBean.getIsBlendPay() == 1) {
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("申请取消");

            } else {

                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("取消订单");

            }

        }

        // Runs after the exchange block, so for a signed order with no active exchange, 删除订单
        // replaces any exchange label set earlier.
        if (Status == -1 || Status == 4) {

            if (delete) {
                //显示删除按钮
                reportViewHolder.tvReportCarDelete.setText("删除订单");
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
            }

        }

        // Runs last, so a shipped order always ends up labelled 确认收货. For example, status 3 with
        // no request first sets 换货申请 and then 确认收货, while the detail button keeps 商品详情.
        if (Status == 3) {

            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);

            reportViewHolder.tvReportCarDelete.setText("确认收货");
        }

        List<MyOrderInfoBean.OrderItemBean> orderItemBeanList = myOrderInfoBean.getOrder_Item();
        //适配器初始化数据
        MyOrderChildMechanismBMAdapter myOrderChildMechanismCoAdapter = new MyOrderChildMechanismBMAdapter(ctx, orderItemBeanList, this, "");

        reportViewHolder.lvItemOrder.setAdapter(myOrderChildMechanismCoAdapter);
        //商品的数量
        String Count = list.get(position).getOrder_Item().size() + "";

        if (StringUtils.isEmpty(Count)) {
            reportViewHolder.tvReportCarMode.setText("共" + Count + "件商品  合计：" + list.get(position).getPointPay() + "转换豆");

        }

        // The trimmed button label is passed on, so the receiver tells the actions apart by their
        // text; position is the one captured when the row was bound.
        reportViewHolder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setButtonSetOnclick must have been called before a tap, because buttonInterface
                // is used here without a null check.
                buttonInterface.onDeleteClick(v, position, reportViewHolder.tvReportCarDelete.getText().toString().trim());
            }
        });

        reportViewHolder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onDetailsClick(v, position);
            }
        });

        String time = myOrderInfoBean.getOrderDate();

        // Takes the text between the first "(" and the last "-", then removes any remaining
        // dashes. For example, "a(12-3-4)" becomes "12-3" and then "123". The date string needs a
        // "-" after its "(".
        String retStr = time.substring(time.indexOf("(") + 1, time.lastIndexOf("-"));

        if (!StringUtils.isEmpty(retStr) && retStr.contains("-")) {

            retStr = retStr.replace("-", "");
        }

        int Count2 = orderItemBeanList.size();

        StringBuilder mChargeInforContent = new StringBuilder();
        // The item count comes from the full item list, not only the first item.
        mChargeInforContent.append("共" + Count2 + "件商品  合计：");


        int PointPay = myOrderInfoBean.PointPay;
        int GoldenPay = myOrderInfoBean.GoldenPay;
        int SpGoldenPay = myOrderInfoBean.getGoldenSpecialPay();
        myOrderInfoBean.getFreightUnit();

        // Each bean type is added only when it is positive, and the later ones are separated by
        // tabs. For example, 3 items with PointPay 100, GoldenPay 0 and SpGoldenPay 20 gives
        // "共3件商品  合计：100转换豆\t20金豆+".
        if (PointPay > 0) {

            mChargeInforContent.append(PointPay + "转换豆");
        }

        if (GoldenPay > 0) {

            mChargeInforContent.append("\t" + GoldenPay + "金豆");
        }

        if (SpGoldenPay > 0) {

            mChargeInforContent.append("\t" + SpGoldenPay + "金豆+");
        }

        // Replaces any total text set earlier in this bind.
        reportViewHolder.tvReportCarMode.setText(mChargeInforContent.toString());

        // Stores the bound position on the row view so it can be read back from the view.
        holder.itemView.setTag(position);

    }


    /**
     * Counts whole years from the year difference, minus one if this year's birthday has not come
     * yet. For example, birth month 5 day 20, checked on month 5 day 10 thirty years later, gives
     * 29.
     */
    public int getAge(Date birthDay) throws Exception {

        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {

            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");

        }

        int yearNow = cal.get(Calendar.YEAR);

        int monthNow = cal.get(Calendar.MONTH);

        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);

        int monthBirth = cal.get(Calendar.MONTH);

        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // An earlier month, or the same month with an earlier day, means the birthday is still
        // ahead this year.
        if (monthNow <= monthBirth) {

            if (monthNow == monthBirth) {

                if (dayOfMonthNow < dayOfMonthBirth) age--;

            } else {

                age--;

            }

        }

        return age;

    }

    //两个时间之间的差值
    public static String getDistanceTimes(String str1, String str2) {

        // Parses both strings with the same pattern and uses the absolute difference, so the order
        // of the arguments does not matter.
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

            // Each unit subtracts the larger units already counted; a difference of 90061000 ms
            // gives 1 day, 1 hour, 1 minute and 1 second.
            day = diff / (24 * 60 * 60 * 1000);

            hour = (diff / (60 * 60 * 1000) - day * 24);

            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);

            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        } catch (ParseException e) {

            // When parsing fails, all parts stay zero and the result is "0分0秒".
            e.printStackTrace();

        }

        StringBuffer sb = new StringBuffer();

        // Days and hours appear only when positive, while minutes and seconds always appear
        // because the difference is never negative; 5000 ms gives "0分5秒".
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

    public String getYearMonthDayHourMinuteSecond(long time) {

        // The fields are read in the fixed GMT+8 zone, whatever the device's zone is.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));

        c.setTimeInMillis(time);

        int year = c.get(Calendar.YEAR); // 获取年

        int month = (c.get(Calendar.MONTH) + 1); // 获取月

        // Values with a single digit get a leading zero, so month 3 becomes "03"; the same is done
        // for day, hour, minute and second.
        String Month = String.valueOf(month).length() == 1 ? "0" + month : month + "";

        int day = c.get(Calendar.DAY_OF_MONTH); // 获取日

        String Day = String.valueOf(day).length() == 1 ? "0" + day : day + "";

        int hour = c.get(Calendar.HOUR_OF_DAY); // 获取时

        String Hour = String.valueOf(hour).length() == 1 ? "0" + hour : hour + "";

        int minute = c.get(Calendar.MINUTE); // 分

        String Mintue = String.valueOf(minute).length() == 1 ? "0" + minute : minute + "";

        int second = c.get(Calendar.SECOND); // 秒

        String Second = String.valueOf(second).length() == 1 ? "0" + second : second + "";

        return year + "-" + Month + "-" + Day + " " + Hour + ":" + Mintue + ":" + Second;

    }

    /**
     * Looks up the row's views once when the row is created, so binding only sets their text and
     * listeners.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView tvReportTime;

        public Button btnReportStatus;

        public ListView lvItemOrder;

        public ImageView ivReportPic;

        public TextView tvReportCarMode;

        public TextView tvReportCarDelete;

        public TextView tvReportCarPay;

        public LinearLayout llReportItem;

        public LinearLayout ll_report_bottom;

        public ReportViewHolder(View view) {

            super(view);

            tvReportTime = view.findViewById(R.id.tv_report_time);

            btnReportStatus = view.findViewById(R.id.btn_report_status);

            lvItemOrder = view.findViewById(R.id.lv_item_order);

            ivReportPic = view.findViewById(R.id.iv_report_pic);

            tvReportCarMode = view.findViewById(R.id.tv_report_car_mode);

            tvReportCarDelete = view.findViewById(R.id.tv_report_car_delete);

            tvReportCarPay = view.findViewById(R.id.tv_report_car_pay);

        }

    }

    /**
     * Item的点击事件
     */
    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View v, int position, int id);

        void onItemLongClick(View v, int position, int id);

    }

    @Override
    protected void LoadingMore() {

        // Loading more is silently skipped when no listener was given.
        if (listener == null) return;

        listener.loadMoreData();

    }

    @Override
    public void childClick(String i) {

        // The URL from the nested item list is passed on only if a receiver has been set.
        if (buttonInterface != null) {

            buttonInterface.onPictureClick(i);

        }

    }

    /**
     * 按钮点击事件需要的方法
     */
    public interface ButtonInterface {

        void onDetailsClick(View view, int position);//详情

        /**
         * mOrderCancel is the label the action button showed when it was tapped.
         */
        void onDeleteClick(View view, int position, String mOrderCancel);//删除订单

        void onPictureClick(String Url);//点开图片
    }

    /**
     * Null until setButtonSetOnclick is called.
     */
    private ButtonInterface buttonInterface;

    /**
     * 按钮点击事件对外的接口
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {

        this.buttonInterface = buttonInterface;

    }

    /**
     * The given list replaces the current one; it is not appended, and every row is refreshed.
     */
    public void addData(List<MyOrderInfoBean> data) {

        // The given list replaces the current one and is not appended to; every row is refreshed.
        this.list = data;

        this.list = list;

        if (data != null) {

            notifyDataSetChanged();

        } else {

            notifyDataSetChanged();

        }

    }

    public List<MyOrderInfoBean> getData() {

        // Returns the live list, so changes to it show up after the next refresh.
        return list;

    }

}
