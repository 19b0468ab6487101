/*
 * Binds the line items of an exchange order to rows showing name, quantity, price and a product
 * image. The constructor reads the screen width once from the activity, and each bind sizes the
 * image from it. Three setter-supplied settings shape the text: canShowBackSum adds the returnable
 * quantity, while orderSonSource and orderSource choose between points, yuan and bean pricing. The
 * two source setters refresh every row; the back-sum setter does not.
 */
package io.dcloud.H591BDE87.adapter.cashexchange;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.cashexchange.ExchangeOrderDetailedBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.view.SDAdaptiveTextView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单详情
 */

public class ExchangeOrderDetailedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ExchangeOrderDetailedBean.DetailListBean> dishOrderItemsBeanArrayList = null;

    private Context context = null;
    private int width = 0;

    /**
     * Shared Glide options: the default icon is shown while loading and on error.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).priority(Priority.HIGH);
    private boolean canShowBackSum;
    private int orderSource;
    private int orderSonSource;


    public ExchangeOrderDetailedAdapter(ArrayList<ExchangeOrderDetailedBean.DetailListBean> dishOrderItemsBeanArrayList, Context context, SkiActivity activity) {
        this.dishOrderItemsBeanArrayList = dishOrderItemsBeanArrayList;
        this.context = context;
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Pixel width of the whole screen, not of the list; it is used only to size product
        // images.
        width = outMetrics.widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.item_take_out_food_consume_list1, viewGroup, false));
    }

    /**
     * Doesn't refresh rows, so it takes effect for rows bound after the call, or after a source
     * setter refreshes them.
     */
    public void setCanShowBackSum(boolean canShowBackSum) {
        this.canShowBackSum = canShowBackSum;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
        notifyDataSetChanged();
    }

    public void setOrderSonSource(int orderSonSource) {
        this.orderSonSource = orderSonSource;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReportViewHolder holder = (ReportViewHolder) viewHolder;
        ExchangeOrderDetailedBean.DetailListBean bean = dishOrderItemsBeanArrayList.get(i);
        String productName = bean.getProductName();
        //菜名
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_food_name.setText(productName);
            try {
                // The plain text is set first, and the adaptive version is deferred with post so
                // it runs later on the UI thread; exceptions thrown by the post call itself are
                // ignored.
                holder.tv_food_name.post(() -> holder.tv_food_name.setAdaptiveText(productName));
            } catch (Exception e) {

            }
        } else {
            holder.tv_food_name.setText("");
        }
        //退货数量
        int surplusProductNum = 0;//剩余可退数量
        // 菜 数量
        int productNum = 0;
        // A missing returnable count is treated as zero, which also hides the returnable part of
        // the quantity text.
        if (bean.getSurplusProductNum() == null) {
            surplusProductNum = 0;
        } else {
            surplusProductNum = bean.getSurplusProductNum();
        }
        productNum = (int) bean.getProductNum();
        // With back sums shown, 2 ordered and 1 returnable, the text reads "x2   可退数量*1"; with 0
        // returnable it is just "x2".
        if (canShowBackSum && surplusProductNum != 0) {
            holder.tv_number.setText("x" + productNum + "   可退数量*" + surplusProductNum);
        } else {
            holder.tv_number.setText("x" + productNum);
        }
        //价格
        double productPrice = bean.getProductPrice();
        // 积分
        String productIntegral = bean.getProductIntegral();

        // Integral pricing applies only when the sub source is 3 and an integral value exists. A
        // zero cash price drops the "+…元" part, e.g. "100积分", while a price of 5.0 gives
        // "100积分+5.0元". Otherwise source 13 shows a yuan amount and every other source shows
        // beans.
        if (orderSonSource == 3 && !TextUtils.isEmpty(productIntegral)) {
            holder.tv_price.setText(productIntegral + "积分" + (productPrice != 0 ? "+" + productPrice + "元" : ""));
        } else if (orderSource == 13) {
            holder.tv_price.setText("¥" + MoneyUtils.formatDouble(productPrice));
        } else {
            holder.tv_price.setText(MoneyUtils.formatDouble(productPrice) + "豆");
        }

        //图片
        String productImageUrl = bean.getImageUrl();
        if (!StringUtils.isEmpty(productImageUrl)) {
            // Glide is tied to the application context, so these loads aren't bound to an activity
            // lifecycle.
            Glide.with(context.getApplicationContext()).load(productImageUrl).apply(options).into(holder.iv_food_pic);
        } else {
            Glide.with(context.getApplicationContext()).load(R.mipmap.default_icon).apply(options).into(holder.iv_food_pic);
        }

        int size = width;

        ViewGroup.LayoutParams layoutParams = holder.iv_food_pic.getLayoutParams();

        // The image side is a third of the screen width minus 60 px, e.g. 1080 / 3 - 60 = 300 px
        // square.
        layoutParams.width = size / 3 - 60;
        layoutParams.height = size / 3 - 60;
        holder.iv_food_pic.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, because it is used directly as the
        // data source.
        return dishOrderItemsBeanArrayList.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are the row positions, so they change whenever rows shift.
        return i;
    }

    /**
     * Looks up the four views of item_take_out_food_consume_list1; tv_food_name must be an
     * SDAdaptiveTextView for the cast to succeed.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_food_pic;//菜品图片
        public TextView tv_price, tv_number;//价格、数量
        public SDAdaptiveTextView tv_food_name;//菜名

        public ReportViewHolder(View view) {
            super(view);
            tv_food_name = (SDAdaptiveTextView) view.findViewById(R.id.tv_food_name);
            iv_food_pic = view.findViewById(R.id.iv_food_pic);
            tv_price = view.findViewById(R.id.tv_price);
            tv_number = view.findViewById(R.id.tv_number);
        }
    }

}
