/*
 * Serves the order's product rows through the BaseAdapter contract from a list held by reference
 * since construction. getView reuses recycled row views, keeping their child lookups in a ViewHold
 * stored as the view's tag, and builds each picture address from the goods picture base and the
 * product's system number.
 */
package com.seldenix.space.zh.adapter.merchant;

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
import io.dcloud.H591BDE87.bean.mini.MiniShopDataBean;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.List;

/**
 * 商户 创建订单 商品明细适配器: one row per product of the merchant's order (picture, name,
 * conversion beans, quantity).
 */
public class OrderConfirmDetailsMerchantAdapter extends BaseAdapter {
    private Context context;
    private List<MiniShopDataBean> mDataBeanList;

    public OrderConfirmDetailsMerchantAdapter(Context context, List<MiniShopDataBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so the host shows an empty list.
        return mDataBeanList != null ? mDataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; no stable ids are kept.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200_shape)
                .error(R.mipmap.default_200_200_shape)
                .priority(Priority.HIGH)
                .fitCenter();
        ViewHold viewHold;
        // Only a fresh view pays for inflation and the four lookups; a recycled one gets them back
        // from its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_confirm_menber, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        MiniShopDataBean bean = mDataBeanList.get(position);
        viewHold.tv_order_name.setText("" + bean.getTitle());
        // A count of 3 shows as "x3".
        viewHold.tv_order_number.setText("x" + bean.getCount());
        // A cb of 20 shows as "20转换豆".
        viewHold.tv_order_beans.setText(bean.getCb() + "转换豆");
        // Tied to the application context, the load does not follow the host screen's lifecycle;
        // system number 1001 loads goods_pic followed by "1001/AppPic/1.jpg".
        Glide.with(context.getApplicationContext())
                .load(UrlUtils.goods_pic + bean.getSysNo() + "/AppPic/1.jpg")
                .apply(options)
                .into(viewHold.iv_order_pic);
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
    }
}
