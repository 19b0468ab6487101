/*
 * Fills a list with the product lines of one order: each row shows the product name, a price whose
 * field and unit depend on the pay type, a quantity, and a picture fetched from a URL built from
 * the product number. A row view is inflated once and then reused, with its child views cached in
 * a ViewHold kept in the view's tag. A tap on the picture passes the product number to the
 * callback given at construction. A tap on the label opens OrderEvaluateActivity for that row's
 * item, so the context must be able to start activities. The label shows the same text on every
 * row.
 */
package com.seldenix.space.zh.adapter;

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

public class MyOrderChildAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as given, not copied, so later changes to this list show up after the adapter is told
     * to refresh.
     */
    private List<MyOrderInfoBean.OrderItemBean> mDataBeanList;
    String TAG = getClass().getName() + "标题 ";

    /**
     * Receives picture taps; when null, tapping the picture does nothing.
     */
    IChildClickCallBack mIChildClickCallBack = null;
    /**
     * Shared by every row's label; when empty, the label gets no text and loses its background.
     */
    String showText = "";

    public MyOrderChildAdapter(Context context, List<MyOrderInfoBean.OrderItemBean> list, IChildClickCallBack callBack, String showTextIn) {
        this.context = context;
        this.mDataBeanList = list;
        this.mIChildClickCallBack = callBack;
        this.showText = showTextIn;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Built again on each bind: the placeholder shows while loading, the same image replaces a
        // failed load, and fitCenter scales the picture to fit without cropping.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200)
                .error(R.mipmap.default_200_200)
                .priority(Priority.HIGH)
                .fitCenter();
        ViewHold hold;
        View view = convertView;
        // A null convertView means no row is free to reuse, so the layout is inflated and its
        // views looked up once; reused rows read them back from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_order_child, null);
            hold = new ViewHold();
            hold.iv_order_pic = (ImageView) view.findViewById(R.id.iv_order_pic);
            hold.tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
            hold.tv_order_beans = (TextView) view.findViewById(R.id.tv_order_beans);
            hold.tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
            hold.tv_order_show_text = (TextView) view.findViewById(R.id.tv_order_show_text);
            view.setTag(hold);
        } else {
            hold = (ViewHold) view.getTag();
        }
        MyOrderInfoBean.OrderItemBean orderItemBean = mDataBeanList.get(position);

        hold.tv_order_name.setText(orderItemBean.getProductName() + "");
        // Pay type 1 shows point with the conversion-bean unit, 2 shows pointGet in golden beans,
        // and 3 shows pointGoldenSpecial with "金豆+". Any other value sets no text, so a reused row
        // keeps the price from its last bind.
        int payType = orderItemBean.getPayType();
        if (payType == 1) {
            hold.tv_order_beans.setText(orderItemBean.getPoint() + "转换豆");
        } else if (payType == 2) {
            hold.tv_order_beans.setText(orderItemBean.getPointGet() + "金豆");
        } else if (payType == 3) {
            hold.tv_order_beans.setText(orderItemBean.getPointGoldenSpecial() + "金豆+");
        }

        // A quantity of 3 shows as "x3".
        hold.tv_order_number.setText("x" + orderItemBean.getQuantity());
        // The concatenation never yields null, so the check below skips loading only when the
        // product number itself prints as an empty string.
        String productNo = mDataBeanList.get(position).getProductSysNo() + "";

        if (!StringUtils.isEmpty(productNo)) {
            // The URL is the shared prefix, then the product number, then "/AppPic/1.jpg"; product
            // number 1024 gives the prefix followed by "1024/AppPic/1.jpg".
            String productUrl = UrlUtils.goods_pic + productNo + "/AppPic/1.jpg";
            Glide.with(view).load(productUrl).apply(options).into(hold.iv_order_pic);
        }

        // Declared final so the listener below can capture it. The listener is set again on every
        // bind, so a reused row reports its current product.
        final String productNoBack = "" + orderItemBean.getProductSysNo();
        hold.iv_order_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null) {
                    mIChildClickCallBack.childClick(productNoBack);
                }
            }
        });
        if (!StringUtils.isEmpty(showText)) {
            hold.tv_order_show_text.setText(showText);
        } else {
            hold.tv_order_show_text.setBackground(null);
        }

        // The item is looked up by position when the tap happens, and its sysNo is sent as the
        // string extra "comment_sysno".
        hold.tv_order_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment_sysno = "" + mDataBeanList.get(position).getSysNo();
                Bundle bundle = new Bundle();
                bundle.putString("comment_sysno", comment_sysno);
                Intent intent = new Intent(context, OrderEvaluateActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return view;
    }


    /**
     * Caches one row's child views so that binding does not repeat findViewById.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_beans;
        private TextView tv_order_name;
        private TextView tv_order_number;
        private TextView tv_order_show_text;
    }
}
