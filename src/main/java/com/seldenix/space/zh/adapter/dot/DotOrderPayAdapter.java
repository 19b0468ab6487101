/*
 * Lists the items of an order being paid: each OrderPayBean row shows an image, a name, a supply
 * price and a quantity. setData or addData replace the list and redraw all rows. RecyclerView
 * creates rows from item_dot_oeder in onCreateViewHolder and fills them in onBindViewHolder, with
 * images loaded through Glide.
 */
package com.seldenix.space.zh.adapter.dot;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.dot.OrderPayBean;

import io.dcloud.H591BDE87.R;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DotOrderPayAdapter extends RecyclerView.Adapter<DotOrderPayAdapter.ViewHolder> {
    /**
     * Starts empty so there are zero rows before any data arrives; callers' lists replace it by
     * reference.
     */
    private ArrayList<OrderPayBean> mList = new ArrayList<>();
    private Context mContext;

    /**
     * Every image load runs at high priority and shows icon_default if it fails.
     */
    RequestOptions options = new RequestOptions()
            .priority(Priority.HIGH)
            .error(R.mipmap.icon_default);

    public DotOrderPayAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<OrderPayBean> data){
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DotOrderPayAdapter.ViewHolder holder, int position) {
        // Fields with no value are cleared, so recycled rows do not show the previous item's
        // image, name, price or count.
        OrderPayBean bean = mList.get(position);
        if (bean != null){
            String productImage = bean.getProductImage();
            if (!StringUtils.isEmpty(productImage)){
                Glide.with(mContext).load(productImage).apply(options).into(holder.order_img);
            } else {
                Glide.with(mContext).clear(holder.order_img);
            }

            String productName = bean.getProductName();
            if (!StringUtils.isEmpty(productName)){
                holder.order_prd_name.setText(productName);
            } else {
                holder.order_prd_name.setText("");
            }

            String price = bean.getPrice();
            if (!StringUtils.isEmpty(price)){
                // The raw price string is wrapped, so "12.50" becomes "供应价：12.50元".
                holder.order_prd_price.setText("供应价："+price+"元");
            } else {
                holder.order_prd_price.setText("");
            }

            String quantity = bean.getQuantity();
            if (!StringUtils.isEmpty(quantity)){
                // A quantity of "3" is shown as "x3".
                holder.order_prd_count.setText("x"+quantity);
            } else {
                holder.order_prd_count.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {
        // Null counts as zero rows, since setData and addData both accept null.
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public DotOrderPayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, but the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot_oeder, parent, false);
        DotOrderPayAdapter.ViewHolder holder = new DotOrderPayAdapter.ViewHolder(view);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView order_img;
        TextView order_prd_name;
        TextView order_prd_price;
        TextView order_prd_count;

        /**
         * Looks up the four views once per created row, so binding only sets their content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            order_img = itemView.findViewById(R.id.order_img);
            order_prd_name = itemView.findViewById(R.id.order_prd_name);
            order_prd_price = itemView.findViewById(R.id.order_prd_price);
            order_prd_count = itemView.findViewById(R.id.order_prd_count);
        }
    }


    //增加数据
    public void addData(ArrayList<OrderPayBean> dataBean) {
        // Replaces the list instead of appending, and refreshes all rows.
        mList = dataBean;
        if (dataBean != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 获取列表数据
     */
    public List<OrderPayBean> getData() {
        // Returns the adapter's own list reference, not a copy.
        return mList;
    }

}
