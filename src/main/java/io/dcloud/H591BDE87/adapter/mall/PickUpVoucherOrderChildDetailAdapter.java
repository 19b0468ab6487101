/*
 * Shows the lines of a pickup-voucher order group in a RecyclerView. Each line shows the product,
 * count, price, an optional gift tag, a pickup time window and a status text, plus one right-hand
 * action button. The order source and each line's status, return counts, trade state and show flag
 * together decide whether that button is shown and what it reads. A click on the button hands the
 * line's order id and the button's current text to the listener registered with
 * setOnItemClickListener, and the receiver decides the action from that text.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.SelectOrderGroupDetailBean;
import io.dcloud.H591BDE87.utils.integrationorder.IntegrationOrderAdapterHelp;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 自提券订单详情 一个list item
 */

public class PickUpVoucherOrderChildDetailAdapter extends RecyclerView.Adapter<PickUpVoucherOrderChildDetailAdapter.ViewHold> {


    private Context context;
    private List<SelectOrderGroupDetailBean.OrderListBean> mDataBeanList;
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();
    /**
     * Set in the constructor and changeable later. Sources 6 and 9 show the gift tag, and only
     * sources 3, 4 and 9 can show the action button.
     */
    private int orderSource;


    /**
     * The list is kept by reference, and a null list gives zero items.
     */
    public PickUpVoucherOrderChildDetailAdapter(Context context, List<SelectOrderGroupDetailBean.OrderListBean> dataListBeans, int orderSource) {
        this.context = context;
        this.mDataBeanList = dataListBeans;
        this.orderSource = orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_pickup_voucher_order_detail_child_list, parent, false);

        PickUpVoucherOrderChildDetailAdapter.ViewHold viewHold = new PickUpVoucherOrderChildDetailAdapter.ViewHold(view);
        return viewHold;
    }

    @Override
    public void onBindViewHolder(ViewHold holder, int position) {
        SelectOrderGroupDetailBean.OrderListBean infoBean = mDataBeanList.get(position);
        // orderId is read here once so the click lambda below reports the id of the row bound last
        // to this holder.
        int orderStatus = infoBean.getOrderStatus();
        String orderId = infoBean.getOrderId();
        int returnedNum = infoBean.getReturnedNum();//退货数量
        int productNum = infoBean.getProductNum();
        int tradeState = infoBean.getTradeState();
        int isShow = infoBean.getIsShow();

        holder.tv_order_name.setText(infoBean.getProductName() + "");
        holder.tv_order_number.setText("x" + infoBean.getProductNum());
        holder.tv_order_beans.setText(infoBean.getProductPrice() + "");

        String pic = infoBean.getProductImage() + "";

        if (!StringUtils.isEmpty(pic)) {
            Glide.with(context.getApplicationContext()).load(pic).apply(options).into(holder.iv_order_pic);
        }

        if (orderSource == 6 || orderSource == 9) {
            holder.item_one_good_gift_tv.setVisibility(View.VISIBLE);
        } else {
            holder.item_one_good_gift_tv.setVisibility(View.GONE);
        }

        // The pickup window is shown only when both times are non-empty. INVISIBLE keeps the
        // line's space, so rows stay the same height.
        if (TextUtils.isEmpty(infoBean.getGiftTakeBeginTime()) || TextUtils.isEmpty(infoBean.getGiftTakeEndTime())) {
            holder.tv_buying_time.setVisibility(View.INVISIBLE);
        } else{
            holder.tv_buying_time.setVisibility(View.VISIBLE);
            holder.tv_buying_time.setText("提货时间：" + infoBean.getGiftTakeBeginTime() + "至" + infoBean.getGiftTakeEndTime());
        }

        // The status text comes from IntegrationOrderAdapterHelp.voucherStateTxt, chosen by the
        // order status.
        holder.tv_report_car_mode.setText(IntegrationOrderAdapterHelp.voucherStateTxt(infoBean.getOrderStatus()));
        // For example, source 3 with status 5, 1 of 2 items returned and trade state 1 shows
        // "退换货". With 2 of 2 returned, the button hides. Status 1 with isShow 1 shows "取消订单".
        // Status 4 or 7 with isShow 1 shows "删除订单". Every other case hides the button, including
        // any source other than 3, 4 or 9.
        if (orderSource == 3 || orderSource == 4 || orderSource == 9) {
            if (orderStatus == 3 || orderStatus == 5 || orderStatus == 6 || orderStatus == 8 || orderStatus == 9) {
                // 仍有未退货数量时可退换货
                if (returnedNum < productNum && tradeState == 1) {
                    holder.rl_right_btn.setVisibility(View.VISIBLE);
                    holder.tv_right_btn.setText("退换货");
                } else {
                    holder.rl_right_btn.setVisibility(View.GONE);
                }
            } else if (orderStatus == 1 && isShow==1) {
                holder.rl_right_btn.setVisibility(View.VISIBLE);
                holder.tv_right_btn.setText("取消订单");
            }else if ((orderStatus == 4 || orderStatus == 7 )&& isShow==1){
                holder.rl_right_btn.setVisibility(View.VISIBLE);
                holder.tv_right_btn.setText("删除订单");
            } else {
                holder.rl_right_btn.setVisibility(View.GONE);
            }
        } else{
            holder.rl_right_btn.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the previous row's listener. It reads the
        // button text at click time, so the receiver gets whichever action label the row shows.
        holder.tv_right_btn.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                String btnTxt = holder.tv_right_btn.getText().toString();
                onItemClickListener.onItemClick(orderId, btnTxt);

            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHold extends RecyclerView.ViewHolder {
        private ImageView iv_order_pic;//商品图片
        private TextView tv_order_name, tv_order_number, tv_order_beans, item_one_good_gift_tv, tv_buying_time, tv_report_car_mode, tv_right_btn;
        private RelativeLayout rl_right_btn;

        public ViewHold(View itemView) {
            super(itemView);
            iv_order_pic = (ImageView) itemView.findViewById(R.id.iv_order_pic);
            tv_order_name = (TextView) itemView.findViewById(R.id.tv_order_name);
            tv_order_number = (TextView) itemView.findViewById(R.id.tv_order_number);
            tv_order_beans = (TextView) itemView.findViewById(R.id.tv_order_beans);
            item_one_good_gift_tv = (TextView) itemView.findViewById(R.id.item_one_good_gift_tv);
            tv_buying_time = itemView.findViewById(R.id.tv_buying_time);
            tv_report_car_mode = itemView.findViewById(R.id.tv_report_car_mode);
            rl_right_btn = itemView.findViewById(R.id.rl_right_btn);
            tv_right_btn = itemView.findViewById(R.id.tv_right_btn);
        }
    }

    /**
     * 右侧按钮的点击事件
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Passing null makes button clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the line's order id and the action label shown on its button.
     */
    public interface OnItemClickListener {
        void onItemClick(String orderId, String text);
    }
}
