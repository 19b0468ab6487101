/*
 * Binds OderReturnGoodMoneyInfoBean rows into item_logisstics_list2 views for display only,
 * showing name, quantity, image, unit price, payment amount and a minimum-purchase label. getView
 * reuses the ViewHold tag on recycled rows and rebinds every field from the bean at that position
 * on each call, with no listeners attached.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.OderReturnGoodMoneyInfoBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderChildLogisticsUpdateAdapter extends BaseAdapter {
    /**
     * Taken from the constructor's ArrayList by reference; a null list yields zero rows.
     */
    private List<OderReturnGoodMoneyInfoBean> mDataBeanList;
    private Context context;

    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();


    public OrderChildLogisticsUpdateAdapter(Context context, ArrayList<OderReturnGoodMoneyInfoBean> dataBeanList) {
        this.context = context;
        this.mDataBeanList = dataBeanList;

    }

    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Assumes a valid position; the list widget only requests indexes below getCount.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_logisstics_list2, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            viewHold.ll_details = (LinearLayout) convertView.findViewById(R.id.ll_details);
            viewHold.tv_payment_amount = (TextView) convertView.findViewById(R.id.tv_payment_amount);
            viewHold.tv_order_limit = (TextView) convertView.findViewById(R.id.tv_order_limit);

            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();

        }

        final OderReturnGoodMoneyInfoBean orderItemBean = this.mDataBeanList.get(position);
        viewHold.tv_order_name.setText("" + orderItemBean.getProductName());
        viewHold.tv_order_number.setText("" + orderItemBean.getProductNum());



        // A null URL becomes the text "null" after concatenation and still reaches Glide; only an
        // empty one skips loading.
        String iAmgUrl = "" + orderItemBean.getImageUrl();
        if (!StringUtils.isEmpty(iAmgUrl)) {
            Glide.with(context.getApplicationContext()).load(iAmgUrl).apply(options).into(viewHold.iv_order_pic);
        }


        double productPrice = orderItemBean.getProductPrice();
        // The unit price is appended as a raw double in Java's default form, so 12.5 shows as
        // ¥12.5. The payment amount below goes through MoneyUtils.formatDouble instead.
        viewHold.tv_order_beans.setText("¥" + productPrice);

        orderItemBean.getProductId();
        double paymentAmount = orderItemBean.getPaymentAmount();
        viewHold.tv_payment_amount.setText("¥" + MoneyUtils.formatDouble(paymentAmount));

        int requestBuyLimit = orderItemBean.getRequestBuyLimit();
        // Shown only when the limit exceeds 1, for example 3 shows "3" plus the label suffix.
        // Otherwise INVISIBLE keeps the label's space, so rows stay the same height.
        if(requestBuyLimit>1){
            viewHold.tv_order_limit.setText(requestBuyLimit+"件起购");
            viewHold.tv_order_limit.setVisibility(View.VISIBLE);
        }else{
            viewHold.tv_order_limit.setVisibility(View.INVISIBLE);
        }


        return convertView;


    }


    /**
     * Child-view cache stored as the row's tag, so recycled rows skip findViewById.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private LinearLayout ll_details;
        private TextView tv_payment_amount;
        private TextView tv_order_limit;
    }

}
