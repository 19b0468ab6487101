/*
 * Draws a vertical timeline of refund steps, one row per VirtualOrderRefundTimeShowBean, each with
 * a title, a description and a time. The marker and the connecting lines depend on the row's place
 * in the list. The first row has a distinct icon and no line above it, and the last row has no
 * line below it. So the rows join into one continuous line.
 */
package io.dcloud.H591BDE87.adapter.mall.virtual;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.VirtualOrderRefundTimeShowBean;
import io.dcloud.H591BDE87.interfaces.IChildItemClickCallBack;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VirtualOrderRefundTimeAdapter extends BaseAdapter {


    private Context context;
    private List<VirtualOrderRefundTimeShowBean> mDataBeanList;
    /**
     * Stored from the constructor; may be null.
     */
    private IChildItemClickCallBack mIChildClickCallBack = null;

    /**
     * Keeps the caller's list and callback as given, not copies.
     */
    public VirtualOrderRefundTimeAdapter(Context context, List<VirtualOrderRefundTimeShowBean> data, IChildItemClickCallBack iChildItemClickCallBack) {
        this.context = context;
        this.mDataBeanList = data;
        mIChildClickCallBack = iChildItemClickCallBack;
    }

    @Override
    public int getCount() {

        // Requires a non-null list.
        return mDataBeanList.size();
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
        // Inflates item_virtual_order_refund_detailed once and caches the marker, the two lines
        // and the three texts in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_virtual_order_refund_detailed, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_line_top = (TextView) convertView.findViewById(R.id.tv_line_top);
            viewHold.tv_line_bottom = (TextView) convertView.findViewById(R.id.tv_line_bottom);
            viewHold.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHold.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            viewHold.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        final VirtualOrderRefundTimeShowBean m = mDataBeanList.get(position);

        // Both branches set the icon and the top line, because a recycled view may come from
        // another position. With three rows, only row 0 gets the logistics icon and a hidden top
        // line.
        if (position == 0) {
            viewHold.tv_line_top.setVisibility(View.INVISIBLE);
            viewHold.iv_order_pic.setImageResource(R.mipmap.logistics_red_user);
        } else {
            viewHold.iv_order_pic.setImageResource(R.drawable.bg_round_width_10);
            viewHold.tv_line_top.setVisibility(View.VISIBLE);
        }

        // With three rows, only row 2 hides its bottom line. A single row hides both lines and
        // uses the first-row icon.
        if (position == mDataBeanList.size() - 1) {
            viewHold.tv_line_bottom.setVisibility(View.INVISIBLE);
        } else {
            viewHold.tv_line_bottom.setVisibility(View.VISIBLE);
        }

        // The title comes from the bean's name; an empty name clears the field.
        String title = m.getName();
        if (!StringUtils.isEmpty(title)) {
            viewHold.tv_title.setText(title);
        } else {
            viewHold.tv_title.setText("");
        }

        // An empty description clears the field so no stale text stays on recycled rows.
        String desc = m.getDesc();
        if (!StringUtils.isEmpty(desc)) {
            viewHold.tv_desc.setText(desc);
        } else {
            viewHold.tv_desc.setText("");
        }

        // The time is shown as given; an empty value clears it.
        String time = m.getTime();
        if (!StringUtils.isEmpty(time)) {
            viewHold.tv_time.setText(time);
        } else {
            viewHold.tv_time.setText("");
        }


        return convertView;
    }

    /**
     * Caches one timeline row's marker image, connector lines and texts.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_line_top;
        private TextView tv_line_bottom;
        private TextView tv_title;
        private TextView tv_desc;
        private TextView tv_time;
    }


}
