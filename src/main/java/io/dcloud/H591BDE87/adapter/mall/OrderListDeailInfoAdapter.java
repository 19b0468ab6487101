/*
 * Fills one row per product of an order with its name, image, price, quantity, buy limit and
 * payment details. Each row shows the actual amount paid and a summary line built from the order
 * total, the bean deduction and the red-packet deduction. Rows hold no click handling, and a
 * holder on each view's tag avoids repeated view lookups.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.OrderListOrderDetailInfoBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderListDeailInfoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each entry is one row. A null list makes getCount return zero.
     */
    private List<OrderListOrderDetailInfoBean> mDataBeanList;

    public OrderListDeailInfoAdapter(Context context, List<OrderListOrderDetailInfoBean> dataBeanList) {
        this.context = context;
        this.mDataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        return mDataBeanList != null ? mDataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Options are rebuilt on each bind. A failed load shows the same drawable as the
        // placeholder.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200_shape)
                .error(R.mipmap.default_200_200_shape).priority(Priority.HIGH).fitCenter();
        final ViewHold viewHold;
        // Inflation and lookups happen only for a new view. A recycled view returns its cached
        // holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_list_order_detail_info, null);
            viewHold = new ViewHold();
            viewHold.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            viewHold.tv_buy_limit = (TextView) convertView.findViewById(R.id.tv_buy_limit);
            viewHold.tv_guige = (TextView) convertView.findViewById(R.id.tv_guige);
            viewHold.tv_menu_left = (TextView) convertView.findViewById(R.id.tv_menu_left);
            viewHold.tv_menu_right = (TextView) convertView.findViewById(R.id.tv_menu_right);
            viewHold.tv_actual_payment = (TextView) convertView.findViewById(R.id.tv_actual_payment);
            viewHold.tv_show_pay = (TextView) convertView.findViewById(R.id.tv_show_pay);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        OrderListOrderDetailInfoBean finalOrderListOrderDetailInfoBean = (OrderListOrderDetailInfoBean) mDataBeanList.get(position);
        // A null entry returns the row without binding, so a recycled view keeps the previous
        // product's contents.
        if (finalOrderListOrderDetailInfoBean == null || finalOrderListOrderDetailInfoBean == null)
            return convertView;
        String productName = finalOrderListOrderDetailInfoBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            viewHold.tv_order_name.setText(productName);
        }
        double productPrice = finalOrderListOrderDetailInfoBean.getProductPrice();
        int productNum = finalOrderListOrderDetailInfoBean.getProductNum();
        // A productNum of 2 shows as "x2".
        viewHold.tv_order_number.setText("x" + productNum);
        String imgUrl = finalOrderListOrderDetailInfoBean.getImgUrl();
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(context.getApplicationContext()).load(imgUrl).apply(options).into(viewHold.iv_order_pic);
        }

        viewHold.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(productPrice));
        int requestBuyLimit = finalOrderListOrderDetailInfoBean.getRequestBuyLimit();
        // Only limits above 1 show the label. A limit of 0 or 1 uses INVISIBLE, which keeps its
        // space.
        if (requestBuyLimit > 1) {
            viewHold.tv_buy_limit.setVisibility(View.VISIBLE);
            viewHold.tv_buy_limit.setText(requestBuyLimit + "件起购");
        } else {
            viewHold.tv_buy_limit.setVisibility(View.INVISIBLE);
        }
        viewHold.tv_guige.setVisibility(View.INVISIBLE);
        double paymentAmount = finalOrderListOrderDetailInfoBean.getPaymentAmount();
        // The paid amount is shown apart from the summary line, formatted the same way as the unit
        // price.
        viewHold.tv_actual_payment.setText("¥" + MoneyUtils.formatDouble(paymentAmount));

        String showPayString;
        double orderAmount = finalOrderListOrderDetailInfoBean.getOrderAmount();//订单总额
        double converBeanAmount = finalOrderListOrderDetailInfoBean.getConverBeanAmount();//	红豆转化粒
        double beanAmount = finalOrderListOrderDetailInfoBean.getBeanAmount();//红包金额
        // All three amounts pass through MoneyUtils.formatDouble. The two deductions are labelled
        // as subtractions, the bean one counted in grains and the red packet in yen.
        showPayString = "总额:¥" + MoneyUtils.formatDouble(orderAmount) + " 豆:减" + MoneyUtils.formatDouble(converBeanAmount) + "粒 红包:减¥" + MoneyUtils.formatDouble(beanAmount);
        if (!StringUtils.isEmpty(showPayString)) {
            viewHold.tv_show_pay.setText(showPayString);
        } else {
            viewHold.tv_show_pay.setText("");
        }
        return convertView;
    }

    /**
     * Holds the looked-up child views of one row.
     */
    private static class ViewHold {
        private TextView tv_status;
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private TextView tv_buy_limit;
        private TextView tv_guige;
        private TextView tv_menu_left;
        private TextView tv_menu_right;
        private TextView tv_actual_payment;//实付款
        private TextView tv_show_pay;//总额及抵扣明细
    }
}
