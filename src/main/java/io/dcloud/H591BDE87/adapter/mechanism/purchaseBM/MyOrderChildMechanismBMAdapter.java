/*
 * A BaseAdapter that shows the line items of one order as item_order_child rows, with the item
 * name, a price text chosen by pay type, the quantity and a product picture loaded through Glide.
 * Each row's views are found once and cached in a ViewHold kept as the row's tag, and recycled
 * rows reuse it. A tap on the picture reports the product number to the callback given to the
 * constructor. A tap on the shared label opens OrderEvaluateActivity with that item's sysNo. The
 * label text is the same for every row.
 */
package io.dcloud.H591BDE87.adapter.mechanism.purchaseBM;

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

public class MyOrderChildMechanismBMAdapter extends BaseAdapter {

    private Context context;
    private List<MyOrderInfoBean.OrderItemBean> mDataBeanList;

    /**
     * Gets the product number as a string when a picture is tapped; it may be null, and then
     * picture taps do nothing.
     */
    IChildClickCallBack mIChildClickCallBack = null;

    /**
     * One label text for all rows; an empty value clears the label's background instead of setting
     * its text.
     */
    String showText = "";

    public MyOrderChildMechanismBMAdapter(Context context, List<MyOrderInfoBean.OrderItemBean> mDataBeanList, IChildClickCallBack mIChildClickCallBack, String showText) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.mIChildClickCallBack = mIChildClickCallBack;
        this.showText = showText;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDataBeanList != null ? mDataBeanList.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // Built again on each call; the default image is shown while loading and also if loading
        // fails, and fitCenter scales the picture to fit the view without cropping.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200)
                .error(R.mipmap.default_200_200)
                .priority(Priority.HIGH)
                .fitCenter();
        // Only a freshly inflated row runs findViewById; the holder is stored as the tag so that
        // recycled rows can skip the lookups.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_order_child, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            viewHold.tv_order_show_text = convertView.findViewById(R.id.tv_order_show_text);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        MyOrderInfoBean.OrderItemBean orderItemBean = mDataBeanList.get(position);

        viewHold.tv_order_name.setText(orderItemBean.getProductName() + "");
        int payTypeInt = orderItemBean.getPayType();
        // Pay types 1, 2 and 3 choose which point field and suffix are shown, e.g. pay type 2 with
        // pointGet 50 gives "50金豆"; other values set no text here.
        if (payTypeInt == 1) {
            viewHold.tv_order_beans.setText(orderItemBean.getPoint() + "转换豆");
        } else if (payTypeInt == 2) {
            viewHold.tv_order_beans.setText(orderItemBean.getPointGet() + "金豆");
        } else if (payTypeInt == 3) {
            viewHold.tv_order_beans.setText(orderItemBean.getPointGoldenSpecial() + "金豆+");
        }
        viewHold.tv_order_number.setText("x" + orderItemBean.getQuantity());
        String productNo = orderItemBean.getProductSysNo() + "";
        if (!StringUtils.isEmpty(productNo)) {
            String productPic = orderItemBean.getProductMasterImg();
            // A null image URL or a "NotFoundPic" placeholder is replaced by the
            // standard goods path, e.g. number 123 gives goods_pic + "123/AppPic/1.jpg".
            if (productPic == null || productPic.contains("NotFoundPic")) {
                productPic = UrlUtils.goods_pic + productNo + "/AppPic/1.jpg";
            }
            // Using the application context ties the Glide request to the application's lifecycle
            // instead of to a screen.
            Glide.with(context.getApplicationContext()).load(productPic).apply(options).into(viewHold.iv_order_pic);
        }


        //传递数据
        final String productNoBack = orderItemBean.getProductSysNo() + "";
        // The listener is set again on every bind, so a recycled view reports the number of the
        // row it now shows, not the row it first showed.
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

        // The sysNo is read from the list when the tap happens, using the position captured at
        // bind time, and is passed under the key "comment_sysno".
        viewHold.tv_order_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sysNo = mDataBeanList.get(position).getSysNo()+"";
                // 跳转到页面进行评价
                Bundle bundle = new Bundle();
                bundle.putString("comment_sysno", sysNo);
                Intent intent = new Intent(context, OrderEvaluateActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * The fields are filled once per inflated view and read back through getTag on reuse.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private TextView tv_order_show_text;
    }

}
