/*
 * Lists the products on an order confirmation screen from ProdeceAllInfoBean items: each row shows
 * the name, the current price for the item's pay type, a quantity, and a picture. Row views are
 * inflated once and reused through a ViewHold in the tag. The pay type is compared as a string.
 * Each picture URL is written to the error log before the image is loaded. No click handling is
 * attached.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderConfirmDetailsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as given; each bind reads the item at its position from this list.
     */
    private List<ProdeceAllInfoBean> mDataBeanList;
    String TAG = getClass().getName() + "标题 ";


    public OrderConfirmDetailsAdapter(Context context, List<ProdeceAllInfoBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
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
        // The placeholder shows while loading, the same image replaces a failed load, and
        // fitCenter scales without cropping.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_300)
                .error(R.mipmap.default_200_300)
                .priority(Priority.HIGH)
                .fitCenter();
        ViewHold hold;
        View view = convertView;
        // Inflated views are reused; the price text is cleared before each bind.
        if (view == null) {
            // Inflated only when no reused row is given, with its views cached in the tag.
            view = View.inflate(context, R.layout.item_order_confirm_menber, null);
            hold = new ViewHold();
            hold.iv_order_pic = (ImageView) view.findViewById(R.id.iv_order_pic);
            hold.tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
            hold.tv_order_beans = (TextView) view.findViewById(R.id.tv_order_beans);
            hold.tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
            view.setTag(hold);
        } else {
            hold = (ViewHold) view.getTag();
        }
        ProdeceAllInfoBean goodBean = mDataBeanList.get(position);
        hold.tv_order_name.setText(goodBean.getProductName() + "");
        String payType = goodBean.getPayType();
        // Pay type is a string: "1" shows conversion beans, "2" golden beans, "3" golden beans
        // plus; other values show no price.
        hold.tv_order_beans.setText("");
        // A null or empty pay type skips all three comparisons, so the cleared text stays. Because
        // the literal is compared with equals on the field, a padded value such as " 1" matches
        // nothing.
        if (!StringUtils.isEmpty(payType)) {
            if (payType.equals("1")) {
                hold.tv_order_beans.setText(goodBean.getPrice_CurrentPoint() + "转换豆");
            } else if (payType.equals("2")) {
                hold.tv_order_beans.setText(goodBean.getPrice_CurrentGolden() + "金豆");
            } else if (payType.equals("3")) {
                hold.tv_order_beans.setText(goodBean.getPrice_CurrentGoldenSpecial() + "金豆+");
            }

        }
        // The quantity comes from getQty; 5 shows as "x5".
        hold.tv_order_number.setText("x" + goodBean.getQty());
        // The concatenation never yields null, so loading is skipped only when the product number
        // prints as empty.
        String productNo = mDataBeanList.get(position).getProductSysNo() + "";

        if (!StringUtils.isEmpty(productNo)) {
            // The URL is the shared prefix, then the product number, then "/AppPic/1.jpg".
            String productUrl = UrlUtils.goods_pic + productNo + "/AppPic/1.jpg";
            // Logs every built URL at error level, once per bind.
            Log.e(TAG, "getView:  +++++++++++++++++++   确认订单  商品URL = "+ productUrl );
            Glide.with(view).load(productUrl).apply(options).into(hold.iv_order_pic);
        }

        String productNoBack = "" + goodBean.getProduct_SysNo();

        return view;
    }


    /**
     * Caches one row's four child views so binding skips findViewById.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_beans;
        private TextView tv_order_name;
        private TextView tv_order_number;
    }
}
