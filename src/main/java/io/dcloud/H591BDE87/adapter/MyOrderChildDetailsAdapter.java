/*
 * Fills the product rows of an order detail using the item_order_child_for_merchant layout.
 * getView inflates or reuses a row, then sets the product name, an amount chosen by pay type, the
 * quantity and a product image loaded by Glide. Unlike MyOrderChildAdapter, it attaches no click
 * listeners. Pay type 4 combines a point amount with a price in yuan.
 */
package io.dcloud.H591BDE87.adapter;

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
import io.dcloud.H591BDE87.bean.OrderDetailProductBean;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyOrderChildDetailsAdapter extends BaseAdapter {

    private Context                     context;
    private List<OrderDetailProductBean> mDataBeanList;

    public MyOrderChildDetailsAdapter(Context context, List<OrderDetailProductBean> dataBeanList) {
        this.context = context;
        mDataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (mDataBeanList != null) {
            count = mDataBeanList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the OrderDetailProductBean, and getItemId returns the same
        // number.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Built for each row; the shape variant of the default image serves as both placeholder
        // and error image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200_shape)
                .error(R.mipmap.default_200_200_shape)
                .priority(Priority.HIGH)
                .fitCenter();

        ViewHold viewHold = null;
        // The ViewHold stored in the tag lets recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_child_for_merchant, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        OrderDetailProductBean dataBean = mDataBeanList.get(position);

        //订单名称
        viewHold.tv_order_name.setText("" + dataBean.getProduct_Name());
        //金豆等
        int payType = dataBean.getPayType();
        // Case 4 shows both amounts, so point 50 and price 9.9 give "50转换豆9.9元"; pay types outside
        // 1 to 4 leave the recycled text as it was.
        switch (payType) {
            case 1:
                viewHold.tv_order_beans.setText(dataBean.getPoint() + "转换豆");
                break;
            case 2:
                viewHold.tv_order_beans.setText(dataBean.getPointGet() + "金豆");
                break;
            case 3:
                viewHold.tv_order_beans.setText(dataBean.getPointGoldenSpecial() + "金豆+");
                break;
            case 4:
                viewHold.tv_order_beans.setText(dataBean.getPoint()+"转换豆"+dataBean.getPrice()+"元");
                break;
        }

        //数量
        int quantity = dataBean.getQuantity();
        // The quantity is shown with an "x" prefix, so 3 becomes "x3".
        viewHold.tv_order_number.setText("x" + quantity);

        //图片
        String productSysNo = "" + mDataBeanList.get(position).getProductSysNo();
        if (!StringUtils.isEmpty(productSysNo)) {
            // Uses the same URL scheme as the order list: UrlUtils.goods_pic, the product number,
            // then the fixed image path.
            String picUrl = UrlUtils.goods_pic + productSysNo + "/AppPic/1.jpg";
            Glide.with(context.getApplicationContext()).load(picUrl).apply(options).into(viewHold.iv_order_pic);
        }


        //商品的ID
        final String productNoBack = "" + dataBean.getProductSysNo();

        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView  tv_order_name;
        private TextView  tv_order_beans;
        private TextView  tv_order_number;
    }

}
