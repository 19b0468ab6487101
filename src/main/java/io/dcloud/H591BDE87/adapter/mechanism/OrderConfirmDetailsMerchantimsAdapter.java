/*
 * Fills a list with the products of an order being confirmed, one row per product showing an
 * image, the name, an "x" quantity and a price. The price amount and unit are chosen from the
 * product's payment type. Row views are reused through a ViewHold kept in each view's tag, so
 * their child views are looked up only once per inflated row.
 */
package io.dcloud.H591BDE87.adapter.mechanism;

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
import io.dcloud.H591BDE87.bean.mechanism.MechanismShopDataBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 机构 创建订单 用户详细信息适配器
 */

public class OrderConfirmDetailsMerchantimsAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to start Glide image loads.
     */
    private Context context;
    /**
     * Kept by reference, so changes to the caller's list show up after the view is refreshed.
     */
    private List<MechanismShopDataBean> mDataBeanList;


    public OrderConfirmDetailsMerchantimsAdapter(Context context, List<MechanismShopDataBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        return mDataBeanList != null ? mDataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the item at position.
        return mDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The same drawable is used while loading and when loading fails, so a row always shows a
        // picture of the expected shape.
        final RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200_shape)
                .error(R.mipmap.default_200_200_shape)
                .priority(Priority.HIGH)
                .fitCenter();
        ViewHold viewHold;
        // A null convertView means a new row: inflate it and cache its children; otherwise reuse
        // the holder stored in the tag.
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

        MechanismShopDataBean bean = mDataBeanList.get(position);
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        viewHold.tv_order_name.setText("" + bean.getProductName());
        viewHold.tv_order_number.setText("x" + bean.getProductNum());
        // The image is loaded only when the string form of the sys number is not empty; the
        // application context keeps the load from depending on an Activity.
        if (!StringUtils.isEmpty("" + mDataBeanList.get(position).getSysNo())) {
            String textUrl = mDataBeanList.get(position).getImgPath();
            Glide.with(context.getApplicationContext())
                    .load(textUrl)
                    .apply(options)
                    .into(viewHold.iv_order_pic);

        }
        // Types 0 and 1 show conversion beans, 2 shows gold beans and 3 shows gold beans with a
        // "+"; for example, type "2" with GoldenPoint 50 shows "50金豆".
        String Price_PayType = "" + bean.getPrice_PayType();
        if (Price_PayType.equals("1") || Price_PayType.equals("0")) {
            String CurrencyPoint = "" + bean.getCurrencyPoint();
            viewHold.tv_order_beans.setText(CurrencyPoint + "转换豆");
        } else if (Price_PayType.equals("2")) {
            String GoldenPoint = "" + bean.getGoldenPoint();
            viewHold.tv_order_beans.setText(GoldenPoint + "金豆");
        } else if (Price_PayType.equals("3")) {
            String GoldenPoint = "" + bean.getGoldenPoint();
            viewHold.tv_order_beans.setText(GoldenPoint + "金豆+");
        }

        return convertView;
    }

    /**
     * Caches the four child views of a row so findViewById runs only when a row is first inflated.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
    }
}
