/*
 * Fills the product rows of one order in an AdapterView. Each getView call inflates or reuses an
 * item_order_child row, sets the name, the pay-type amount, the quantity and the product image,
 * and attaches two click listeners again. Tapping the image hands the product number to the
 * IChildClickCallBack given at construction. Tapping the show-text label starts
 * OrderEvaluateActivity with the item's SysNo. The showText passed in is the same for every row
 * and decides whether that label gets text or loses its background.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.ui.order.OrderEvaluateActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyOrderChildAdapter extends BaseAdapter {

    private Context                     context;
    private List<MyOrderInfoBean.OrderItemBean> mDataBeanList;
    private IChildClickCallBack         mIChildClickCallBack = null;
    private String showText = "";

    public MyOrderChildAdapter(Context context, List<MyOrderInfoBean.OrderItemBean> dataBeanList, IChildClickCallBack iChildClickCallBack, String showText) {
        this.context = context;
        mDataBeanList = dataBeanList;
        mIChildClickCallBack = iChildClickCallBack;
        this.showText = showText;
    }

    @Override
    public int getCount() {
        int count = 0;
        if(mDataBeanList != null){
            count = mDataBeanList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the item bean, so callers do not get the order
        // item from this method.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Options are rebuilt on every getView call and show the default image while loading and
        // on failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200)
                .error(R.mipmap.default_200_200)
                .priority(Priority.HIGH)
                .fitCenter();

        ViewHold viewHold = null;
        // A recycled row keeps its ViewHold in the tag, so the findViewById lookups happen only
        // for newly inflated rows.
        if (convertView ==null){
            convertView = View.inflate(context, R.layout.item_order_child,null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            viewHold.tv_order_show_text = (TextView) convertView.findViewById(R.id.tv_order_show_text);
            convertView.setTag(viewHold);
        }else {
            viewHold = (ViewHold) convertView.getTag();
        }

        MyOrderInfoBean.OrderItemBean dataBean = mDataBeanList.get(position);

        //订单名称
        viewHold.tv_order_name.setText(""+dataBean.getProductName());

        //金豆等
        int payType = dataBean.getPayType();
        // Values 1, 2 and 3 select the point getter and its suffix; any other pay type leaves the
        // text untouched, so a recycled row keeps what it last showed.
        if(payType == 1){
            viewHold.tv_order_beans.setText(dataBean.getPoint()+"转换豆");
        }else if(payType == 2){
            viewHold.tv_order_beans.setText(dataBean.getPointGet()+"金豆");
        }else if(payType == 3){
            viewHold.tv_order_beans.setText(dataBean.getPointGoldenSpecial()+"金豆+");
        }

        //数量
        int quantity = dataBean.getQuantity();
        viewHold.tv_order_number.setText("x"+quantity);


        //图片
        String productSysNo = ""+mDataBeanList.get(position).getProductSysNo();
        if(!StringUtils.isEmpty(productSysNo)){
            // The URL is UrlUtils.goods_pic followed by the product number and the fixed image
            // path, and loading with the application context ties the request to the application
            // rather than to one activity's lifecycle.
            String picUrl = UrlUtils.goods_pic + productSysNo +"/AppPic/1.jpg";
            Glide.with(context.getApplicationContext()).load(picUrl).apply(options).into(viewHold.iv_order_pic);
        }

        //商品的ID
        final String productNoBack = ""+dataBean.getProductSysNo();
        //商品图片的点击回调
        viewHold.iv_order_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //回传商品productNo的值
                if (mIChildClickCallBack != null){
                    // Each bind replaces the previous listener, which passes the product number
                    // captured at bind time; with a null callback, image taps do nothing.
                    mIChildClickCallBack.childClick(productNoBack);
                }

            }
        });
        // The label text is set only when showText is non-empty; otherwise only its background is
        // removed.
        if(!StringUtils.isEmpty(showText)){
            viewHold.tv_order_show_text.setText(showText);
        }else{
            viewHold.tv_order_show_text.setBackground(null);
        }
        //晒单的点击，打开评价页面
        viewHold.tv_order_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is looked up again at click time from the bound position, so it
                // reflects the list's contents at the moment of the tap.
                String SysNo = "" + mDataBeanList.get(position).getSysNo();
                Bundle bundle = new Bundle();
                // The item's SysNo travels in the intent extras under the "comment_sysno" key.
                bundle.putString("comment_sysno", SysNo);
                Intent intent = new Intent(context, OrderEvaluateActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private TextView tv_order_show_text;
    }

}
