/*
 * Draws the tracking timeline for one shipment inside a parent row's ListView, one row per
 * ExpressListBean, each with an icon, the event text and its time. getView reuses rows through a
 * ViewHold kept in the view tag. It sets the connector lines from the row's place in the list. The
 * first row gets the red user icon and no line above, later rows get a round dot with a line
 * above, and the last row has no line below, so a single-entry list shows the icon with neither
 * line.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.LogisticsInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildItemClickCallBack;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 物流详情
 */
public class LogisticsChildAdapter extends BaseAdapter {
    private Context context;
    private List<LogisticsInfoBean.ExpressListBean> mDataBeanList;
    private String showText = "";
    /**
     * Click callback supplied by the creator; LogisticsAdapter passes itself here.
     */
    private IChildItemClickCallBack mIChildClickCallBack = null;

    public LogisticsChildAdapter(Context ctx, List<LogisticsInfoBean.ExpressListBean> list, IChildItemClickCallBack activity, String showText) {
        this.context = ctx;
        this.mDataBeanList = list;
        this.mIChildClickCallBack = activity;
        this.showText = showText;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so no rows are drawn.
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
    public View getView(final int position, View conVertView, ViewGroup parent) {
        ViewHold hold = null;
        if (conVertView == null) {
            conVertView = View.inflate(context, R.layout.item_logistics_child, null);
            hold = new ViewHold();
            hold.iv_order_pic = (ImageView) conVertView.findViewById(R.id.iv_order_pic);
            hold.tv_line_top = (TextView) conVertView.findViewById(R.id.tv_line_top);
            hold.tv_line_bottom = (TextView) conVertView.findViewById(R.id.tv_line_bottom);
            hold.tv_title = (TextView) conVertView.findViewById(R.id.tv_title);
            hold.tv_time = (TextView) conVertView.findViewById(R.id.tv_time);
            conVertView.setTag(hold);
        } else {
            hold = (ViewHold) conVertView.getTag();
        }
        final LogisticsInfoBean.ExpressListBean bean = mDataBeanList.get(position);
        // The icon and the top line are both set in each branch, so a recycled row never keeps the
        // first row's styling.
        if (position == 0) {//首条
            hold.tv_line_top.setVisibility(View.INVISIBLE);//上条线隐藏，图标变化
            hold.iv_order_pic.setImageResource(R.mipmap.logistics_red_user);//头像物流轨迹样式
        } else {
            hold.iv_order_pic.setImageResource(R.drawable.bg_round_width_10);//图标样式
            hold.tv_line_top.setVisibility(View.VISIBLE);//上条线展示
        }
        // Checked separately from the first-row test, so a row can be first and last at once.
        if (position == mDataBeanList.size() - 1) {//最后一条
            hold.tv_line_bottom.setVisibility(View.INVISIBLE);//最后一条后的线隐藏
        } else {
            hold.tv_line_bottom.setVisibility(View.VISIBLE);//最后一条后的线显示
        }
        // Text is written only when non-empty; a null bean or a blank field leaves the view as it
        // was.
        if (bean != null) {
            String title = bean.getContext();
            if (!StringUtils.isEmpty(title)) {
                hold.tv_title.setText(title);
            }
            String time = bean.getTime();
            if (!StringUtils.isEmpty(time)) {
                hold.tv_time.setText(time);
            }
        }
        return conVertView;
    }

    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_line_top;
        private TextView tv_line_bottom;
        private TextView tv_title;
        private TextView tv_time;
    }
}
