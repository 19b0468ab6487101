/*
 * Backs a ListView of returned or exchanged products with a BaseAdapter. Each row shows the image,
 * name, quantity, a yuan-prefixed price and a minimum-purchase note. Rows are reused through the
 * convertView tag, which holds a ViewHold with the row's child views. Clicks on the details area
 * and on the two text views go to the IChildClickButtonWidthTextCallBack as the row position plus
 * text. The text is empty for the details area and is the view's trimmed text for the other two.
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
import io.dcloud.H591BDE87.bean.mall.OderReturnGoodMoneyInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildClickButtonWidthTextCallBack;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品退货  第二个布局 商品详情
 */

public class ReturnExchangeDetailsListAdapter extends BaseAdapter {


    private Context context;
    private List<OderReturnGoodMoneyInfoBean> mDataBeanList;

    /**
     * May be null, in which case every click in a row is ignored.
     */
    private IChildClickButtonWidthTextCallBack mIChildClickCallBack = null;
    private String showText = "";


    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();

    public ReturnExchangeDetailsListAdapter(Context context, List<OderReturnGoodMoneyInfoBean> dataListBeans,
                                            IChildClickButtonWidthTextCallBack mIChildClickCallBack, String showText) {
        this.context = context;
        this.mDataBeanList = dataListBeans;
        this.mIChildClickCallBack = mIChildClickCallBack;
        this.showText = showText;
    }



    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    /**
     * Returns the position itself, boxed, rather than the bean at that position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHold viewHold;
        // A fresh row is inflated only when the ListView offers no view to reuse. The holder is
        // kept in the view's tag so reused rows skip the findViewById lookups.
        if (convertView == null) {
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
            viewHold.ll_details_bottom = convertView.findViewById(R.id.ll_details_bottom);


            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        OderReturnGoodMoneyInfoBean infoBean = mDataBeanList.get(position);

        viewHold.tv_order_name.setText(infoBean.getProductName() + "");

        // Quantity is shown as the bare number, with no "x" prefix.
        viewHold.tv_order_number.setText(infoBean.getProductNum() + "");


        String pic = infoBean.getImageUrl() + "";

        if (!StringUtils.isEmpty(pic)) {
            Glide.with(context.getApplicationContext()).load(pic).apply(options).into(viewHold.iv_order_pic);
        }

        double amount = infoBean.getProductPrice();
        // The price is shown with a yuan sign before it.
        viewHold.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(amount));

        int requestBuyLimit = infoBean.getRequestBuyLimit();
        // A limit above 1 shows a note, e.g. 3 becomes "3件起购". A limit of 0 or 1 hides the note
        // but keeps its space.
        if (requestBuyLimit > 1) {
            viewHold.tv_order_show_limit.setText(requestBuyLimit + "件起购");
            viewHold.tv_order_show_limit.setVisibility(View.VISIBLE);
        } else {
            viewHold.tv_order_show_limit.setVisibility(View.INVISIBLE);
        }

        //商品详情
        infoBean.getProductId();
        // An empty text in the callback marks a click on the details area rather than on one of
        // the text views.
        viewHold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null) {
                    mIChildClickCallBack.childClick(position, "");
                }
            }
        });


        final ViewHold finalViewHold = viewHold;
        // The text sent is read and trimmed at click time, so the callback gets whatever the view
        // shows then.
        viewHold.tv_order_show_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null) {
                    mIChildClickCallBack.childClick(position, finalViewHold.tv_order_show_top.getText().toString().trim());
                }
            }
        });

        viewHold.tv_order_show_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChildClickCallBack != null) {
                    mIChildClickCallBack.childClick(position, finalViewHold.tv_order_show_bottom.getText().toString().trim());
                }
            }
        });

        // Hidden on every bind, whatever the row's data.
        viewHold.ll_details_bottom.setVisibility(View.INVISIBLE);

        return convertView;
    }


    /**
     * Holds the child views of one row, stored in that row's tag.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;//商品图片
        private TextView tv_order_name, tv_order_beans, tv_order_number;
        private TextView tv_order_show_top;
        private TextView tv_order_show_bottom, tv_order_show_limit;

        private RelativeLayout ll_details;
        private LinearLayout ll_details_bottom;


    }


    @Override
    public long getItemId(int position) {
        // Uses the position itself as the item id.
        return position;
    }


}
