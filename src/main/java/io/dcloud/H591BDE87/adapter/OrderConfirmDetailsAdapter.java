/*
 * Binds a list of ProdeceAllInfoBean items to ListView rows that show a name, a price chosen by
 * pay type, a quantity and a product picture. getCount reads the held list on every call, so a
 * null list shows no rows. getView reuses convertView through a ViewHold tag and fills each row
 * from the item at that position. It then starts a Glide load whose URL is built from
 * UrlUtils.goods_pic and the product's system number. The constructor keeps the caller's list
 * reference, so later changes to that list appear once the host refreshes the view.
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
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderConfirmDetailsAdapter extends BaseAdapter {
    private Context context;
    private List<ProdeceAllInfoBean> mDataBeanList;

    public OrderConfirmDetailsAdapter(Context context, List<ProdeceAllInfoBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }


    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        } else {
            return 0;
        }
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
        // Built anew on each call; the same placeholder drawable shows while the image loads and
        // again if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200_shape)
                .error(R.mipmap.default_200_200_shape)
                .priority(Priority.HIGH)
                .fitCenter();

        ViewHold holder;
        // A new row inflates the layout once and stores its four child views in a ViewHold set as
        // the tag; a recycled row reads that tag back, so setTag must run before the view is
        // returned.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_confirm_menber, null);
            holder = new ViewHold();
            holder.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            holder.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            holder.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            holder.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }


        ProdeceAllInfoBean orderItemBean = mDataBeanList.get(position);
        // The empty-string prefix turns a null name into the text "null" instead of throwing.
        holder.tv_order_name.setText("" + orderItemBean.getProductName());
        String payType = orderItemBean.getPayType();
        // An empty, null or unrecognised pay type shows no price, so a recycled row does not keep
        // the previous item's price.
        holder.tv_order_beans.setText("");
        if (!StringUtils.isEmpty(payType)) {
            if (payType.equals("1")) {//转换豆
                holder.tv_order_beans.setText(orderItemBean.getPrice_CurrentPoint() + "转换豆");

            } else if (payType.equals("2")) {//金豆
                holder.tv_order_beans.setText(orderItemBean.getPrice_CurrentGolden() + "金豆");
            } else if (payType.equals("3")) {
                holder.tv_order_beans.setText(orderItemBean.getPrice_CurrentGoldenSpecial() + "金豆+");
            }

        }
        // For example, a quantity of 3 is shown as "x3".
        holder.tv_order_number.setText("x" + orderItemBean.getQty());

        // Joining with "" turns a null number into the text "null" instead of failing; for a
        // number 1024 the URL becomes goods_pic + "1024/AppPic/1.jpg".
        String goodImage = "" + mDataBeanList.get(position).getProductSysNo();
        if (!StringUtils.isEmpty(goodImage)) {
            goodImage = UrlUtils.goods_pic + goodImage + "/AppPic/1.jpg";
            // The application context ties this request to the app's lifecycle rather than to the
            // hosting screen.
            Glide.with(context.getApplicationContext())
                    .load(goodImage)
                    .apply(options)
                    .into(holder.iv_order_pic);
        }

        return convertView;
    }

    /**
     * Holds a row's child views so that findViewById runs only when the row is first inflated.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
    }
}
