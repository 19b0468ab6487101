/*
 * Builds ListView rows for the products of one order, reusing inflated rows through a view cache
 * stored in each row's tag. Each row shows the name, quantity and price, plus a delayed-delivery
 * tip, a minimum-purchase label and an after-sales status label chosen from the order state. Taps
 * on the details area and on the two label views all go to one IChildClickButtonWidthTextCallBack
 * with the row position. The details area sends an empty string, and each label sends its current
 * trimmed text, so the receiver tells the taps apart by that text.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.OrderDetailInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildClickButtonWidthTextCallBack;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderChildDetailsNewAdapter extends BaseAdapter {
    private List<OrderDetailInfoBean> mDataBeanList;
    private IChildClickButtonWidthTextCallBack mIChildClickCallBack = null;
    private Context context;
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * The callback may be null, in which case every tap in the row is ignored.
     */
    public OrderChildDetailsNewAdapter(Context context, List<OrderDetailInfoBean> mDataBeanList, IChildClickButtonWidthTextCallBack mIChildClickCallBack, String stausStr) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.mIChildClickCallBack = mIChildClickCallBack;
    }

    @Override
    public int getCount() {
        return mDataBeanList != null ? mDataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the bean. Callers who need the bean must
        // index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // A new row is inflated only when the ListView offers no recycled view. Its child views
        // are looked up once and stored as the row's tag for later reuse.
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the layout's root element
            // are not applied.
            convertView = View.inflate(context, R.layout.item_order_history_child_list_width_button, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            viewHold.ll_details = convertView.findViewById(R.id.ll_details);
            viewHold.tv_order_show_top = convertView.findViewById(R.id.tv_order_show_top);
            viewHold.tv_order_show_bottom = convertView.findViewById(R.id.tv_order_show_bottom);
            viewHold.tv_order_show_limit = convertView.findViewById(R.id.tv_order_show_limit);
            viewHold.trips_rl = convertView.findViewById(R.id.trips_rl);
            viewHold.trips_tv = convertView.findViewById(R.id.trips_tv);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        OrderDetailInfoBean bean = mDataBeanList.get(position);
        viewHold.tv_order_name.setText("" + bean.getProductName());
        viewHold.tv_order_number.setText("x" + bean.getProductNum());
        // The tip shows only when the flag is exactly 1, using the bean's description text. Any
        // other value hides the tip.
        if (bean.getDelayDeliver() == 1) {
            viewHold.trips_rl.setVisibility(View.VISIBLE);
            viewHold.trips_tv.setText(bean.getDelayDeliverDes() + "");
        } else {
            viewHold.trips_rl.setVisibility(View.GONE);
        }

        //加载图片
        String imgUrl = "" + bean.getImageUrl();
        //url不为空才加载
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(context.getApplicationContext()).load(imgUrl).apply(options).into(viewHold.iv_order_pic);
        }
        // Holds the bean's product price for this line, which is shown with a yuan sign after
        // MoneyUtils formatting.
        double orderTotalPrice = bean.getProductPrice();
        viewHold.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(orderTotalPrice));
        int requestBuyLimit = bean.getRequestBuyLimit();
        // The label shows only for limits above 1; for example, a limit of 3 shows "3件起购". For
        // smaller limits the label is INVISIBLE, so it still takes space and the rows stay
        // aligned.
        if (requestBuyLimit > 1) {
            viewHold.tv_order_show_limit.setText("" + requestBuyLimit + "件起购");
            viewHold.tv_order_show_limit.setVisibility(View.VISIBLE);
        } else {
            viewHold.tv_order_show_limit.setVisibility(View.INVISIBLE);
        }

        bean.getProductId();
        viewHold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null) {
                    mIChildClickCallBack.childClick(position, "");
                }
            }
        });

        // viewHold is assigned on two paths, so it is not effectively final. The anonymous
        // listeners below need this final copy to capture it.
        final ViewHold finalViewHold = viewHold;
        viewHold.tv_order_show_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null) {
                    // Reads the label text at tap time, so the receiver gets whatever text the
                    // most recent bind set.
                    mIChildClickCallBack.childClick(position, finalViewHold.tv_order_show_top.getText().toString().trim());
                }
            }
        });

        viewHold.tv_order_show_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null) {
                    // This adapter never sets the bottom label's text or visibility, so the value
                    // sent is whatever the layout gives that view.
                    mIChildClickCallBack.childClick(position, finalViewHold.tv_order_show_bottom.getText().toString().trim());
                }
            }
        });

        //按订单状态显示售后标签
        int orderState = bean.getOrderState();
        // States 5, 8 and 12 share one label text, while 6 and 9 each have their own. All five
        // clear the background and use the order_list_yello colour. Any other state makes the
        // label INVISIBLE, so it keeps its space.
        if (orderState == 5) {
            viewHold.tv_order_show_top.setVisibility(View.VISIBLE);
            viewHold.tv_order_show_top.setText("退换中");
            viewHold.tv_order_show_top.setBackground(null);
            viewHold.tv_order_show_top.setTextColor(context.getResources().getColor(R.color.order_list_yello));
        } else if (orderState == 6) {
            viewHold.tv_order_show_top.setVisibility(View.VISIBLE);
            viewHold.tv_order_show_top.setText("已退换货");
            viewHold.tv_order_show_top.setBackground(null);
            viewHold.tv_order_show_top.setTextColor(context.getResources().getColor(R.color.order_list_yello));
        } else if (orderState == 8) {
            viewHold.tv_order_show_top.setVisibility(View.VISIBLE);
            viewHold.tv_order_show_top.setText("退换中");
            viewHold.tv_order_show_top.setBackground(null);
            viewHold.tv_order_show_top.setTextColor(context.getResources().getColor(R.color.order_list_yello));
        } else if (orderState == 9) {
            viewHold.tv_order_show_top.setVisibility(View.VISIBLE);
            viewHold.tv_order_show_top.setText("已退款");
            viewHold.tv_order_show_top.setBackground(null);
            viewHold.tv_order_show_top.setTextColor(context.getResources().getColor(R.color.order_list_yello));
        } else if (orderState == 12) {
            viewHold.tv_order_show_top.setVisibility(View.VISIBLE);
            viewHold.tv_order_show_top.setText("退换中");
            viewHold.tv_order_show_top.setBackground(null);
            viewHold.tv_order_show_top.setTextColor(context.getResources().getColor(R.color.order_list_yello));
        } else {
            viewHold.tv_order_show_top.setVisibility(View.INVISIBLE);
        }


        // Returns either the recycled row or the new one, now filled for this position.
        return convertView;
    }

    /**
     * The view cache stored as each row's tag. It lets getView skip findViewById on recycled rows.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private LinearLayout ll_details;
        private TextView tv_order_show_top;
        private TextView tv_order_show_bottom;
        private TextView tv_order_show_limit;
        private RelativeLayout trips_rl;
        private TextView trips_tv;
    }


}
