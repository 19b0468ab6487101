/*
 * Lists the items of one order inside an order card's ListView. Each row shows the product name, a
 * price whose unit depends on the pay type, the quantity and an image loaded with Glide. Rows are
 * recycled through a ViewHold stored as the row's tag. Tapping the image passes the product number
 * to the IChildClickCallBack. Tapping the text label opens OrderEvaluateActivity with the item's
 * SysNo.
 */
package com.seldenix.space.zh.adapter.mechanism.purchaseBM;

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
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import com.seldenix.space.zh.ui.order.OrderEvaluateActivity;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyOrderChildMechanismBMAdapter extends BaseAdapter {
    /**
     * Receives image taps, and may be null, since it is checked at click time.
     */
    IChildClickCallBack mIChildClickCallBack = null;
    /**
     * Label text for each row's tv_order_show_text. When it is empty, the label's background is
     * removed instead.
     */
    String showText = "";

    private List<MyOrderInfoBean.OrderItemBean> mDataBeanList;
    private Context context;

    public MyOrderChildMechanismBMAdapter(Context context, List<MyOrderInfoBean.OrderItemBean> mDataBeanList,
                                          IChildClickCallBack mIChildClickCallBack, String showText) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.mIChildClickCallBack = mIChildClickCallBack;
        this.showText = showText;
    }

    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        } else {
            return 10;
        }
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The same default image is used both while loading and on a failed load, and fitCenter
        // scales the picture to fit inside the ImageView.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200)
                .error(R.mipmap.default_200_200)
                .priority(Priority.HIGH)
                .fitCenter();
        ViewHold viewHold;
        // A new row is inflated and its views looked up only when no recycled view is given. A
        // reused row gets its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_child, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            viewHold.tv_order_show_text = (TextView) convertView.findViewById(R.id.tv_order_show_text);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        MyOrderInfoBean.OrderItemBean mOrderItemBean = mDataBeanList.get(position);

        viewHold.tv_order_name.setText("" + mOrderItemBean.getProductName());
        // Pay type picks the price field and unit: 1 shows Point with 转换豆, 2 shows PointGet with
        // 金豆, and 3 shows PointGoldenSpecial with 金豆+.
        int flag = mOrderItemBean.getPayType();
        if (flag == 1) {
            viewHold.tv_order_beans.setText(mOrderItemBean.getPoint() + "转换豆");
        } else if (flag == 2) {
            viewHold.tv_order_beans.setText(mOrderItemBean.getPointGet() + "金豆");
        } else if (flag == 3) {
            viewHold.tv_order_beans.setText(mOrderItemBean.getPointGoldenSpecial() + "金豆+");
        }

        viewHold.tv_order_number.setText("x" + mOrderItemBean.getQuantity());
        String ProductSysNo = "" + mDataBeanList.get(position).getProductSysNo();
        if (!StringUtils.isEmpty(ProductSysNo)) {
            String pic = mOrderItemBean.getProductMasterImg();
            // An image path containing NotFoundPic is replaced by a URL built from
            // UrlUtils.goods_pic, the product number and "/AppPic/1.jpg". This needs
            // ProductMasterImg to be non-null.
            if (pic.contains("NotFoundPic")) {
                pic = UrlUtils.goods_pic + ProductSysNo + "/AppPic/1.jpg";
            } else {
                pic = mOrderItemBean.getProductMasterImg();
            }
            // Passing the row view to Glide ties the request to that view.
            Glide.with(convertView).load(pic).apply(options).into(viewHold.iv_order_pic);
        }
        // Kept in a final local so the click listener can use it after getView returns.
        final String productNoBack = "" + mOrderItemBean.getProductSysNo();

        viewHold.iv_order_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null) {
                    mIChildClickCallBack.childClick(productNoBack);
                }
            }
        });
        if (!StringUtils.isEmpty(showText)) {
            viewHold.tv_order_show_text.setText(showText);
        } else {
            viewHold.tv_order_show_text.setBackground(null);
        }
        viewHold.tv_order_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SysNo is read when the label is tapped, looked up by the captured position, and
                // sent to the evaluation screen under the key "comment_sysno".
                String commentSysno = "" + mDataBeanList.get(position).getSysNo();
                Bundle bundle = new Bundle();
                bundle.putString("comment_sysno", commentSysno);
                Intent mIntent = new Intent(context, OrderEvaluateActivity.class);
                mIntent.putExtras(bundle);
                context.startActivity(mIntent);
            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private TextView tv_order_show_text;
    }
}
