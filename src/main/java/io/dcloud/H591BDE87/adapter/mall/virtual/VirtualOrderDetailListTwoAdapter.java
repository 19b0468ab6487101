/*
 * Shows one row per VirtualOrderDetailTwoBean in a ListView, with the product name, a ¥ price and
 * a Glide-loaded picture. It works like the adapter for VirtualOrderDetailBean, except that its
 * Glide options have no centerCrop, so the ImageView's own scale type applies. Views are recycled
 * through a ViewHold stored in each row's tag.
 */
package io.dcloud.H591BDE87.adapter.mall.virtual;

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
import io.dcloud.H591BDE87.bean.mall.VirtualOrderDetailTwoBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

public class VirtualOrderDetailListTwoAdapter extends BaseAdapter {

    /**
     * Placeholder and error image are the same default shape, and requests run at high priority;
     * with no crop set, the layout's scale type decides how the picture fits.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)//图片加载出来前，显示的图片
            .error(R.mipmap.default_200_200_shape)//图片加载失败后，显示的图片
            .priority(Priority.HIGH)//优先级
            ;


    private List<VirtualOrderDetailTwoBean> mDataBeanList;
    private Context context;

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public VirtualOrderDetailListTwoAdapter(Context context, List<VirtualOrderDetailTwoBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        // With a null list this reports no rows, so getView never reads the list.
        return 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // A new row is inflated and its views found once; the holder is then attached with setTag
        // and read back with getTag on reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_history_child_list_width_button_virtual, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // The ListView only asks for positions below getCount, so this index is in range.
        VirtualOrderDetailTwoBean m = mDataBeanList.get(position);

        String productName = m.getProductName();
        // Every branch sets the text, because a recycled view may still hold another product's
        // name.
        if (!StringUtils.isEmpty(productName)) {
            viewHold.tv_order_name.setText("" + productName);
        } else {
            viewHold.tv_order_name.setText("");
        }
        double productPrice = m.getProductPrice();
        // Whatever MoneyUtils.formatDouble returns follows the ¥ sign, so a value formatted as
        // "8.00" appears as ¥8.00.
        String price = MoneyUtils.formatDouble(productPrice);
        viewHold.tv_order_beans.setText("¥" + price);

        m.getProductId();
        String imageUrl = m.getImageUrl();
        // The image is requested only when the URL is non-null and non-empty; Glide then applies
        // the shared placeholder and error image.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(imageUrl)){
            Glide.with(context).load(imageUrl).apply(options).into(viewHold.iv_order_pic);
        }

        return convertView;
    }

    /**
     * Static nested holder for one row's name, price and picture views.
     */
    private static class ViewHold {
        private TextView tv_order_name;
        private ImageView iv_order_pic;
        private TextView tv_order_beans;
    }

}
