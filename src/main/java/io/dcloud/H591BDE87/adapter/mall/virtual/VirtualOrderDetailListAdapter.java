/*
 * Feeds a ListView with one row per VirtualOrderDetailBean, showing the product name, the price
 * after a ¥ sign, and a picture loaded by Glide. Rows are recycled through a ViewHold kept in each
 * view's tag. Every image request shares one set of Glide options.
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
import io.dcloud.H591BDE87.bean.mall.VirtualOrderDetailBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

public class VirtualOrderDetailListAdapter extends BaseAdapter {


    private Context context;
    private List<VirtualOrderDetailBean> mDataBeanList;
    /**
     * Shared by every row: the default shape shows while loading and after a failure, and
     * centerCrop fills the ImageView without distorting the picture.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)//图片加载出来前，显示的图片
            .error(R.mipmap.default_200_200_shape)//图片加载失败后，显示的图片
            .priority(Priority.HIGH)//优先级
            .centerCrop();//保持原图高宽比例不变，撑满控件；并且图片不会完全显示，但能保证原图的比例不被拉伸或扭曲


    /**
     * The list is kept by reference, not copied, so the caller's later edits to it show on the
     * next redraw.
     */
    public VirtualOrderDetailListAdapter(Context context, List<VirtualOrderDetailBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked to read it.
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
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
        ViewHold viewHold;
        // Only a fresh row is inflated and searched with findViewById; the holder goes into the
        // tag so recycled rows skip those lookups.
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
        VirtualOrderDetailBean m = mDataBeanList.get(position);
        String productName = m.getProductName();
        // An empty name clears the text, so a recycled row does not keep the previous product's
        // name.
        if (!StringUtils.isEmpty(productName)) {
            viewHold.tv_order_name.setText("" + productName);
        } else {
            viewHold.tv_order_name.setText("");
        }
        double productPrice = m.getProductPrice();
        // The MoneyUtils string is shown after ¥, so a result of "12.50" reads ¥12.50.
        String price = MoneyUtils.formatDouble(productPrice);
        viewHold.tv_order_beans.setText("¥" + price);

        m.getProductId();
        String imageUrl = m.getImageUrl();
        // Glide starts only for a non-empty URL; commons-lang isEmpty treats null as empty.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).apply(options).into(viewHold.iv_order_pic);
        }

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; it only caches the three child views of one
     * row.
     */
    private static class ViewHold {
        private TextView tv_order_name;
        private ImageView iv_order_pic;
        private TextView tv_order_beans;
    }
}
