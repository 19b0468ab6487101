/*
 * Lists the product names of an offline payment result in a ListView-style BaseAdapter. getView
 * reuses a recycled row when one is offered and keeps its TextView in a small holder stored as the
 * view's tag. A null list gives a count of zero.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.OffLinePayResultBean;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

public class OffLineShowOrderAdapter extends BaseAdapter {
    private Context context;
    private List<OffLinePayResultBean.ItemsBean> mAdvInfoBeanList;

    public OffLineShowOrderAdapter(Context context, List<OffLinePayResultBean.ItemsBean> mAdvInfoBeanList) {
        this.context = context;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for any.
        int size = 0;
        if (mAdvInfoBeanList != null) {
            size = mAdvInfoBeanList.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHold viewHold;
        // A fresh row is inflated and its holder attached as the tag; a recycled row gets its
        // holder back from that tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_show_order_info, null);
            viewHold = new ViewHold();
            viewHold.tv_show_name = (TextView) convertView.findViewById(R.id.tv_show_name);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        String productName = mAdvInfoBeanList.get(position).getProductName();

        // Empty names, as judged by the project's own StringUtils, clear the text so a recycled
        // row does not keep the previous product's name.
        if (!StringUtils.isEmpty(productName)) {
            viewHold.tv_show_name.setText(productName);
        }else {
            viewHold.tv_show_name.setText("");
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHold {
        private TextView tv_show_name;
    }
}
