/*
 * Binds a list of order-detail beans to list rows, inflating each row once and caching its child
 * views in a holder stored in the row's tag. getView fills in the name, quantity, image, a price
 * prefixed with "¥" and an optional minimum-purchase tag. It then maps the bean's order state to a
 * status label in the top text view. Three click targets in each row report to the one callback
 * given to the constructor, passing the row position and either an empty string or the trimmed
 * text of the tapped label, so the receiver tells the actions apart by that text. The list is held
 * by reference and read again on every bind.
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

public class ReturnGoodsDetailsListAdapter extends BaseAdapter {
    private Context context;
    private List<OrderDetailInfoBean> mDataBeanList;
    /**
     * Receives every click from every row; it may be null, and each listener checks it when the
     * click fires, so clicks are simply dropped until one is set.
     */
    private IChildClickButtonWidthTextCallBack mIChildClickCallBack = null;
    private String showText = "";

    /**
     * Keeps the caller's list itself, not a copy, so edits the caller makes to it appear after the
     * owning list view is asked to refresh.
     */
    public ReturnGoodsDetailsListAdapter(Context context, List<OrderDetailInfoBean> dataBean, IChildClickButtonWidthTextCallBack iChildClickCallBack, String showText) {
        this.context = context;
        this.mDataBeanList = dataBean;
        mIChildClickCallBack = iChildClickCallBack;
        this.showText = showText;
    }

    //  商品图片加载参数
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();
    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks for a row and mDataBeanList.get
        // is never reached on null.
        return mDataBeanList != null ? mDataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean, so getItem(3) yields 3.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // Inflates and looks up the child views only for a fresh row; a recycled convertView
        // already carries its ViewHold in the tag, which skips the findViewById calls.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_list_return_good_details, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            viewHold.ll_details = (RelativeLayout) convertView.findViewById(R.id.ll_details);
            viewHold.tv_order_show_top = (TextView) convertView.findViewById(R.id.tv_order_show_top);
            viewHold.tv_order_show_bottom = (TextView) convertView.findViewById(R.id.tv_order_show_bottom);
            viewHold.tv_order_show_limit = (TextView) convertView.findViewById(R.id.tv_order_show_limit);
            viewHold.ll_details_bottom = (LinearLayout) convertView.findViewById(R.id.ll_details_bottom);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Every field below is set again on each bind, because a recycled row keeps showing the
        // previous item's values until they are overwritten.
        OrderDetailInfoBean shopLikeBean = mDataBeanList.get(position);

        // Concatenating with "" turns a null into the text "null" instead of passing null to
        // setText.
        viewHold.tv_order_name.setText("" + shopLikeBean.getProductName());
        viewHold.tv_order_number.setText("" + shopLikeBean.getProductNum());
        String imageUrl = "" + shopLikeBean.getImageUrl();
        // The load runs only for a non-empty URL string. Glide is given the application context,
        // so the request follows the application's lifecycle rather than the screen's, and options
        // shows the default square while loading and on error.
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(context.getApplicationContext()).load(imageUrl).apply(options).into(viewHold.iv_order_pic);
        }
        double productPrice = shopLikeBean.getProductPrice();
        viewHold.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(productPrice));

        // Example: a limit of 3 shows "3件起购"; a limit of 1 or less hides the tag, and INVISIBLE
        // keeps its space in the layout.
        int requestBuyLimit = shopLikeBean.getRequestBuyLimit();
        if (requestBuyLimit > 1) {
            viewHold.tv_order_show_limit.setText(requestBuyLimit + "件起购");
            viewHold.tv_order_show_limit.setVisibility(View.VISIBLE);
        } else {
            viewHold.tv_order_show_limit.setVisibility(View.INVISIBLE);
        }


        shopLikeBean.getProductId();
        // A tap on the whole row reports an empty string, which sets it apart from the two text
        // labels.
        viewHold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null)
                    mIChildClickCallBack.childClick(position, "");
            }
        });

        ViewHold finalViewHold = viewHold;
        // The label text is read when the click happens, so the callback gets whatever status this
        // row shows at that moment, such as the label set for state 5.
        viewHold.tv_order_show_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null)
                    mIChildClickCallBack.childClick(position, finalViewHold.tv_order_show_top.getText().toString().trim());
            }
        });
        viewHold.tv_order_show_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null)
                    mIChildClickCallBack.childClick(position, finalViewHold.tv_order_show_bottom.getText().toString().trim());
            }
        });



        // The bottom block is hidden on every bind, whatever the state.
        viewHold.ll_details_bottom.setVisibility(View.INVISIBLE);
        // States 5, 8 and 12 show the same label, while 6 and 9 each show their own. Every shown
        // label gets the yellow text colour with its background removed. Any other state makes the
        // top label INVISIBLE but leaves its old text in place, and a tap on it still passes that
        // text.
        int orderState = shopLikeBean.getOrderState();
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


        return convertView;
    }

    /**
     * Caches one row's child views so they are looked up once per inflated row; the adapter reads
     * the fields directly.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private RelativeLayout ll_details;
        private TextView tv_order_show_top;
        private TextView tv_order_show_bottom;
        private TextView tv_order_show_limit;
        private LinearLayout ll_details_bottom;

    }
}
