/*
 * Shows the products of an order awaiting receipt confirmation in a ListView-style BaseAdapter.
 * Each row holds a product image, name, price line and quantity, and recycled rows keep their
 * views in a holder stored as the view's tag. The price line depends on the exchange type from
 * getPayType. The image URL is built from the product number and loaded with Glide using a
 * placeholder and error image.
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

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderConffirmationReceivptAdapter extends BaseAdapter {


    private Context context;

    private List<OrderDetailProductBean> mDataBeanList;

    public OrderConffirmationReceivptAdapter(Context context, List<OrderDetailProductBean> dataBeanList) {
        this.context = context;
        this.mDataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        int size = 0;
        if (mDataBeanList != null) {
            size = mDataBeanList.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHold viewHold;
        // Built again on every getView call, and used both while the image loads and when the load
        // fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200_shape)   //当网络不存在、加载失败、占位图片
                .error(R.mipmap.default_200_200_shape)
                .priority(Priority.HIGH)
                .fitCenter();
        // New rows are inflated and their holder saved as the tag; recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_confirm_receipt, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        OrderDetailProductBean orderDetailProductBean = mDataBeanList.get(position);

        // Concatenation turns a null name into the text "null" rather than leaving the view blank.
        String productName = "" + orderDetailProductBean.getProduct_Name();

        //商品名称
        viewHold.tv_order_name.setText(productName);

        // * 商品兑换类型,1=转换豆，2=金豆，3=金豆+，4=换购
        int payType = orderDetailProductBean.getPayType();

        // Picks the price line by exchange type. For example, type 4 with 100 points and a price
        // of 9.9 shows "100转换豆9.9元". Any other type leaves the text unchanged, so a recycled row
        // keeps its previous price line.
        switch (payType) {
            case 1:
                //转换豆
                viewHold.tv_order_beans.setText(orderDetailProductBean.getPoint() + "转换豆");
                break;
            case 2:
                viewHold.tv_order_beans.setText(orderDetailProductBean.getPointGet() + "金豆");
                break;
            case 3:
                //金豆+
                viewHold.tv_order_beans.setText(orderDetailProductBean.getPointGoldenSpecial() + "金豆+");
                break;
            case 4:
                //全额换购
                viewHold.tv_order_beans.setText(orderDetailProductBean.getPoint() + "转换豆" + orderDetailProductBean.getPrice() + "元");
                break;


        }

        // Prefixes the quantity with "x", so 3 shows as "x3".
        viewHold.tv_order_number.setText("x" + orderDetailProductBean.getQuantity());
        // The product number concatenated with "" is never empty, so the image load below always
        // runs.
        String productSysNo = "" + mDataBeanList.get(position).getProductSysNo();

        if (!StringUtils.isEmpty(productSysNo)) {
            // The product number is placed into a fixed path to form the picture URL.
            String s = "http://test.img.example/UploadFiles/Product/" + productSysNo + "/AppPic/1.jpg";
            // Loads through the application context, so the request is not tied to an activity's
            // lifecycle.
            Glide.with(context.getApplicationContext()).load(s).apply(options).into(viewHold.iv_order_pic);
        }

        orderDetailProductBean.getProductSysNo();


        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the image and three text views looked up when the row is first inflated.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name, tv_order_number, tv_order_beans;
    }
}
