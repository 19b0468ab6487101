/*
 * Binds a list of return-money beans to rows that reuse the goods-details row layout, caching the
 * child views in a holder kept in each row's tag. getView fills in the name, quantity, image, a
 * price prefixed with "¥" and a minimum-purchase tag, then writes the formatted payment amount
 * into the bottom label. Taps on the row, the top label and the bottom label all go to the one
 * constructor callback. Each passes the row position with the tapped label's trimmed text, or an
 * empty string for the row itself.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.OderReturnGoodMoneyInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildClickButtonWidthTextCallBack;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReturnGoodsDetailsMoneyListAdapter extends BaseAdapter {
    private Context context;
    private List<OderReturnGoodMoneyInfoBean> mDataBeanList;
    /**
     * While this is null, row clicks are dropped, since each listener checks it when the click
     * fires.
     */
    private IChildClickButtonWidthTextCallBack mIChildClickCallBack = null;
    private String showText = "";

    public ReturnGoodsDetailsMoneyListAdapter(Context context, List<OderReturnGoodMoneyInfoBean> dataBean, IChildClickButtonWidthTextCallBack iChildClickCallBack, String showText) {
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
        // A null list reports zero rows, so getView never reads from it.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // Only the views this adapter writes to or listens on are looked up; the layout's bottom
        // block keeps whatever state it was inflated with.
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

            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Each bind overwrites every field it sets, because a recycled row keeps the previous
        // item's values.
        OderReturnGoodMoneyInfoBean shopLikeBean = mDataBeanList.get(position);

        viewHold.tv_order_name.setText("" + shopLikeBean.getProductName());
        viewHold.tv_order_number.setText("" + shopLikeBean.getProductNum());
        // Concatenation turns a null URL into the text "null", so only an empty string skips the
        // Glide load.
        String imageUrl = "" + shopLikeBean.getImageUrl();
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(context.getApplicationContext()).load(imageUrl).apply(options).into(viewHold.iv_order_pic);
        }

        double productPrice = shopLikeBean.getProductPrice();
        viewHold.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(productPrice));

        int requestBuyLimit = shopLikeBean.getRequestBuyLimit();
        // Example: a limit of 2 shows "2件起购", while 0 or 1 hides the tag and keeps its space.
        if (requestBuyLimit > 1) {
            viewHold.tv_order_show_limit.setText(requestBuyLimit + "件起购");
            viewHold.tv_order_show_limit.setVisibility(View.VISIBLE);
        } else {
            viewHold.tv_order_show_limit.setVisibility(View.INVISIBLE);
        }


        shopLikeBean.getProductId();
        viewHold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null)
                    mIChildClickCallBack.childClick(position, "");
            }
        });

        ViewHold finalViewHold = viewHold;
        viewHold.tv_order_show_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null)
                    mIChildClickCallBack.childClick(position, finalViewHold.tv_order_show_top.getText().toString().trim());
            }
        });
        // The bottom label holds the payment amount, so a tap on it passes that formatted amount
        // text to the callback.
        viewHold.tv_order_show_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null)
                    mIChildClickCallBack.childClick(position, finalViewHold.tv_order_show_bottom.getText().toString().trim());
            }
        });

        // It is set after the listeners are attached; the order does not matter, because the text
        // is read only when a click fires. Unlike the price, no "¥" sign is added here.
        double paymentAmount = shopLikeBean.getPaymentAmount();
        viewHold.tv_order_show_bottom.setText(MoneyUtils.formatDouble(paymentAmount));

        return convertView;
    }

    /**
     * Holds one row's child views, looked up once when the row is inflated.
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
    }
}
