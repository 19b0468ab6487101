/*
 * Lists order groups, with each row holding a nested ListView of its orders plus a total count and
 * amount. Every bind builds a new OnlineOrderListAdapter for the row's order list and pushes the
 * adapter-wide order source and gift distribution way into it; both setters refresh all rows so
 * the nested lists pick up new values. Clicks reported through childClick become the row position
 * and order group code, which are handed to the ButtonInterface supplied by the caller.
 */
package io.dcloud.H591BDE87.adapter.cashexchange;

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

import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.cashexchange.OnlineOrderBean;
import io.dcloud.H591BDE87.interfaces.IChildItemClickCallBack;
import io.dcloud.H591BDE87.interfaces.IChildOrderListButtonCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 电子商品列表
 */
public class OnlineOrderDetailAdapter extends RecyclerView.Adapter implements IChildItemClickCallBack, IChildOrderListButtonCallBack {
    /**
     * Row data; getItemCount reads it directly, so it must be non-null whenever the list is laid
     * out.
     */
    private List<OnlineOrderBean> myOrderInfoBeanList = null;
    Context ctx = null;
    ILoadMoreListener listener = null;
    ButtonInterface buttonInterface = null;
    private int orderSource;

    private int giftDistributionWay;


    public OnlineOrderDetailAdapter(Context ctx, List<OnlineOrderBean> myOrderInfoBeanList, ButtonInterface buttonInterface) {
        this.myOrderInfoBeanList = myOrderInfoBeanList;
        this.ctx = ctx;
        this.listener=listener;
        this.buttonInterface = buttonInterface;
    }

    /**
     * 当列表中的按钮被点击 需要传递按钮被点击的position
     * 和 订单组的标识  用来请求订单列表
     */
    public interface ButtonInterface {
        /**
         * The position arrives as a decimal string, e.g. "3", not as an int.
         */
        void onButtonOnClick(String position, String orderGroupCode);
    }


    //子项的点击 事件  点击后按钮被点击
    @Override
    public void childClick(int position) {
        // Does nothing when no ButtonInterface was given or the list is empty; otherwise position
        // must be a valid index into the list.
        if (buttonInterface != null && myOrderInfoBeanList != null && myOrderInfoBeanList.size() > 0) {
            OnlineOrderBean onlineOrderBean = myOrderInfoBeanList.get(position);
            if (onlineOrderBean != null) {
                // 这里获取订单组的id值
                String orderGroupCode = onlineOrderBean.getOrderGroupCode() + "";
                if (!StringUtils.isEmpty(orderGroupCode)) {
                    // 将位置和 订单组的id值传入
                    buttonInterface.onButtonOnClick(position + "", orderGroupCode);

                } else {
                    // Shown instead of the callback when the group code is empty.
                    MessageDialog.show(ctx, "", "\n订单组id为空，无法查看订单列表!");
                }
            }
        }
    }


    @Override
    public void buttonClickBack(String type, String orderCode, String orderGroupCode) {

    }

    public void setGiftDistributionWay(int giftDistributionWay) {
        this.giftDistributionWay = giftDistributionWay;
        notifyDataSetChanged();
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_online_detail, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        List<OnlineOrderBean.OrderListBean> orderList = myOrderInfoBeanList.get(position).getOrderList();
        final OnlineOrderListAdapter onlineOrderListAdapter;
        if (orderList != null && orderList.size() > 0) {
            // A fresh nested adapter is created on each bind, so a recycled row never keeps
            // another row's orders; the settings are passed in right after it is attached.
            onlineOrderListAdapter = new OnlineOrderListAdapter(ctx, null, orderList);
            viewHolder.lvItemOrder.setAdapter(onlineOrderListAdapter);

            onlineOrderListAdapter.setGiftDistributionWay(giftDistributionWay);
            onlineOrderListAdapter.setOrderSource(orderSource);

            OnlineOrderBean.OrderListBean bean = orderList.get(0);
            double payPrice = 0;//合计金额
            double totalOrderPrice = 0;//合计金额
            int itemSum = 0;//合计数量
            // Null entries are skipped. Both amounts add up the same productPrice values, and
            // itemSum adds productNum; e.g. prices 10 and 5.5 with quantities 1 and 2 give 15.5
            // for each amount and 3 items.
            for (int j = 0; j < orderList.size(); j++) {
                //循环得到合计数量
                int itemNum = 0;
                OnlineOrderBean.OrderListBean orderItemsBean = orderList.get(j);
                if (orderItemsBean != null) {
                    totalOrderPrice += orderItemsBean.getProductPrice();
                    payPrice += orderItemsBean.getProductPrice();
                    itemNum = orderItemsBean.getProductNum();
                    itemSum += itemNum;
                }
            }

            //支付金额
            String money = MoneyUtils.saveOneBitTwoRound(payPrice)+"";
            viewHolder.tv_report_car_num.setText("共计" + itemSum + "件");

            // Each part appears only when non-zero: the "¥" amount, then " + " only when both are
            // non-zero, then the plain total. Because both sums are equal, a 15.5 total shows the
            // formatted value on each side of " + ", and a zero total gives empty text.
            viewHolder.tvReportCarMode.setText((payPrice!=0?("¥"+MoneyUtils.formatDouble(payPrice)):"")+(totalOrderPrice!=0&&payPrice!=0?" + ":"")+(totalOrderPrice!=0?(""+MoneyUtils.formatDouble(totalOrderPrice)):""));

            // The bean icon follows the total; the empty branch below doesn't touch it.
            if (totalOrderPrice == 0) {
                viewHolder.icon_bean.setVisibility(View.GONE);
            } else {
                viewHolder.icon_bean.setVisibility(View.VISIBLE);
            }
        } else {
            // A row with a null or empty order list shows zero totals and gets no nested adapter.
            viewHolder.tvReportCarMode.setText("¥0");
            viewHolder.tv_report_car_num.setText("共计0件");
        }
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return myOrderInfoBeanList.size();
    }


    /**
     * Replaces the list with the one passed, then refreshes every row.
     */
    public void addData(List<OnlineOrderBean> bean) {
        this.myOrderInfoBeanList = bean;
        if (bean != null) {
            //局部刷新
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list reference, so changes made to it show up after the next
     * refresh.
     */
    public List<OnlineOrderBean> getData() {
        return myOrderInfoBeanList;
    }

    /**
     * Looks up the row's views in item_online_detail; icon_bean and tv_report_car_num are private
     * but are read by the outer adapter, which Java allows for nested classes.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public ListView lvItemOrder;//订单列表

        public LinearLayout llReportItem;//文本内容

        public TextView tvReportCarMode;//支付方式
        //下面这3个为多余的组建
        public TextView tvReportTime;//订单时间
        public Button btnReportStatus;//订单状态
        public TextView tvMenuLeft, tvMenuRight;//支付方式与实付金额
        public ImageView ivReportPic;//表情
        public LinearLayout ll_report_bottom;//支付方式
        private TextView tv_report_car_num;
        private ImageView icon_bean;

        public ReportViewHolder(View view) {
            super(view);
            tvReportTime = view.findViewById(R.id.tv_report_time);
            btnReportStatus = view.findViewById(R.id.btn_report_status);
            lvItemOrder = view.findViewById(R.id.lv_item_order);
            tvReportCarMode = view.findViewById(R.id.tv_report_car_mode);
            tvMenuLeft = view.findViewById(R.id.tv_menu_left);
            tvMenuRight = view.findViewById(R.id.tv_menu_right);
            tv_report_car_num = view.findViewById(R.id.tv_report_car_num);
            icon_bean = view.findViewById(R.id.icon_bean);
        }
    }

}
