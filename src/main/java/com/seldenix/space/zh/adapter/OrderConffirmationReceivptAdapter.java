/*
 * Lists the products of an order being confirmed as received: each row shows the name, a price
 * chosen by pay type, a quantity, and a picture. Row views are inflated once and reused, with
 * child views cached in a ViewHold kept in the tag. No click handling is attached. Unlike the
 * other order adapters, it builds the picture address from a fixed host string instead of the
 * shared prefix.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.OrderDetailProductBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderConffirmationReceivptAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as given; each bind reads the item at its position from this list.
     */
    private List<OrderDetailProductBean> mDataBeanList;
    String TAG = getClass().getName() + "标题 ";

    public OrderConffirmationReceivptAdapter(Context context, List<OrderDetailProductBean> list) {
        this.context = context;
        this.mDataBeanList = list;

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
        // The layout is inflated only when no reused row is given; later binds read the cached
        // views from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_order_confirm_receipt, null);
            hold = new ViewHold();
            hold.iv_order_pic = (ImageView) view.findViewById(R.id.iv_order_pic);
            hold.tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
            hold.tv_order_beans = (TextView) view.findViewById(R.id.tv_order_beans);
            hold.tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
            view.setTag(hold);
        } else {
            hold = (ViewHold) view.getTag();
        }
        OrderDetailProductBean goodBean = mDataBeanList.get(position);
        hold.tv_order_name.setText(goodBean.getProduct_Name() + "");

        // Case 4 shows point and price together; point 20 and price 5 show as "20转换豆5元". The
        // default case sets nothing, so a reused row keeps its previous text.
        switch (goodBean.getPayType()){
            case 1:
                hold.tv_order_beans.setText(goodBean.getPoint()+"转换豆");
                break;
            case 2:
                hold.tv_order_beans.setText(goodBean.getPointGet()+"金豆");
                break;
            case 3:
                hold.tv_order_beans.setText(goodBean.getPointGoldenSpecial()+"金豆+");
                break;
            case 4:
                hold.tv_order_beans.setText(goodBean.getPoint()+"转换豆"+goodBean.getPrice()+"元");
                break;

            default:
                break;
        }
        // A quantity of 4 shows as "x4".
        hold.tv_order_number.setText("x" + goodBean.getQuantity());

        String productNo = mDataBeanList.get(position).getProductSysNo() + "";

        // Loading is skipped only when the product number prints as empty, since the concatenation
        // never yields null.
        if (!StringUtils.isEmpty(productNo)) {
            // The address is a fixed host path, then the product number, then "/AppPic/1.jpg".
            String productUrl = "http://test.img.shop.example/UploadFiles/Product/" + productNo + "/AppPic/1.jpg";
            Glide.with(view).load(productUrl).apply(options).into(hold.iv_order_pic);
        }

        String productNoBack = "" + goodBean.getProductSysNo();

        return view;
    }


    /**
     * Caches one row's four child views, found once per inflated row.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_beans;
        private TextView tv_order_name;
        private TextView tv_order_number;
    }

}
