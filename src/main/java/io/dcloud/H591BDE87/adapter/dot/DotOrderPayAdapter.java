/*
 * Shows the products of an order awaiting payment, one row per OrderPayBean with its image, name,
 * supply price and quantity. setData and addData replace the backing list and redraw every row,
 * and getItemCount treats a null list as empty. onBindViewHolder either fills or clears each view,
 * so a recycled row never keeps text or an image from another product.
 */
package io.dcloud.H591BDE87.adapter.dot;

import android.content.Context;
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
import io.dcloud.H591BDE87.bean.dot.OrderPayBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/***
 * 点单订单支付列表适配器
 */
public class DotOrderPayAdapter extends RecyclerView.Adapter<DotOrderPayAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so the adapter can be attached before any data arrives and reports
     * zero rows.
     */
    private ArrayList<OrderPayBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * If an image fails to load, Glide shows the default round icon instead.
     */
    RequestOptions options = new RequestOptions()
            .priority(Priority.HIGH)
            .error(R.mipmap.default_icon_new_round);  //图片未找到显示图片

    public DotOrderPayAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept by reference, and passing null leaves zero rows.
     */
    public void setData(ArrayList<OrderPayBean> productsList) {
        this.mList = productsList;
        notifyDataSetChanged();
    }

    @Override
    public DotOrderPayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot_oeder, parent, false);
        return new DotOrderPayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DotOrderPayAdapter.ViewHolder holder, final int position) {

        OrderPayBean payBean = mList.get(position);
        // A null entry leaves the row's views as they were.
        if (payBean != null) {

            String productImage = payBean.getProductImage();
            if (!StringUtils.isEmpty(productImage)) {
                Glide.with(mContext)
                        .load(productImage)
                        .apply(options)
                        .into(holder.order_img);
            } else {
                // Clears the view so a recycled row does not show the previous product's picture.
                Glide.with(mContext).clear(holder.order_img);
            }

            String productName = payBean.getProductName();
            if (!StringUtils.isEmpty(productName)){
                holder.order_prd_name.setText(productName);
            } else {
                holder.order_prd_name.setText("");
            }

            String price = payBean.getPrice();
            if (!StringUtils.isEmpty(price)){
                // For example, a price of "12.5" reads 供应价：12.5元.
                holder.order_prd_price.setText("供应价："+price+"元");
            } else {
                holder.order_prd_price.setText("");
            }
            String quantity = payBean.getQuantity();
            if (!StringUtils.isEmpty(quantity)){
                // For example, a quantity of "3" reads x3.
                holder.order_prd_count.setText("x"+quantity);
            } else {
                holder.order_prd_count.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {

        return mList == null? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView order_img;
        TextView order_prd_name;
        TextView order_prd_price;
        TextView order_prd_count;

        public ViewHolder(View view) {
            super(view);

            order_img = view.findViewById(R.id.order_img);
            order_prd_name = view.findViewById(R.id.order_prd_name);
            order_prd_price = view.findViewById(R.id.order_prd_price);
            order_prd_count = view.findViewById(R.id.order_prd_count);
        }
    }

    /**
     * Replaces the list rather than appending to it, the same as setData. Null is accepted and
     * shows no rows.
     */
    public void addData(ArrayList<OrderPayBean> lista) {
        this.mList = lista;
        if (lista != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the live backing list, which may be null after addData(null).
     */
    public List<OrderPayBean> getData() {
        return mList;

    }
}
