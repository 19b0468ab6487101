/*
 * Shows each OrderManagerBean as one order card: the order's status label and total, plus details
 * of the first product in its list. setData and addData swap in a new list and redraw every row.
 * RecyclerView then asks getItemCount for the size, onCreateViewHolder for new row views and
 * onBindViewHolder to fill a row for a given position. Product images load through Glide with the
 * shared options, and getData hands out the same list the rows are bound from.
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
import com.seldenix.space.zh.bean.dot.OrderManagerBean;

import io.dcloud.H591BDE87.R;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DotOrderAdapter extends RecyclerView.Adapter<DotOrderAdapter.ViewHolder> {
    /**
     * Starts as an empty list so the adapter shows zero rows before any data arrives. setData and
     * addData replace it with the caller's list reference rather than a copy.
     */
    private ArrayList<OrderManagerBean> mList = new ArrayList<>();
    private Context mContext;
    OnCardClickListener onCardClickListener;

    /**
     * Shared by every image load: high request priority, and icon_default is shown when a load
     * fails.
     */
    RequestOptions options = new RequestOptions()
            .priority(Priority.HIGH)
            .error(R.mipmap.icon_default);

    public DotOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the list reference and redraws every row. A null argument gives zero rows, because
     * getItemCount treats null as empty.
     */
    public void setData(ArrayList<OrderManagerBean> data){
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DotOrderAdapter.ViewHolder holder, int position) {
        OrderManagerBean bean = mList.get(position);
        if (bean != null){
            // Only statuses 1 and 0 set a label; any other value leaves the label text untouched.
            int status = bean.getStatus();
            if (status == 1) {
                holder.order_state.setText("待收货");
            } else if (status == 0) {
                holder.order_state.setText("待发货");
            }

            double totalPay = bean.getTotalPay();
            // Java's double-to-text conversion is used, so 25 shows as "25.0" and 12.5 as "12.5".
            holder.sum_money.setText(""+totalPay);

            // bean.getList() must not be null here; when it is empty, no product field is written.
            List<OrderManagerBean.OrderManagerBeanList> list = bean.getList();
            if (list.size() > 0) {
                // Only the first product of the order appears on the card, however many the order
                // holds.
                OrderManagerBean.OrderManagerBeanList beanList = list.get(0);

                // Each field below is written only when its value is non-empty;
                // StringUtils.isEmpty is true for both null and "".
                String productName = beanList.getProductName();
                if (!StringUtils.isEmpty(productName)) {
                    holder.tvName.setText(productName);
                }

                String productSpecs = beanList.getProductSpecs();
                if (!StringUtils.isEmpty(productSpecs)) {
                    holder.tvProductSpecs.setText("规格：" + (productSpecs == null ? "" : productSpecs));
                }

                String shelfLife = beanList.getShelfLife();
                if (!StringUtils.isEmpty(shelfLife)) {
                    holder.tvShelfTime.setText("保质期：" + (shelfLife == null ? "" : shelfLife));
                }

                String supplyPrice = beanList.getSupplyPrice()+"";
                if (!StringUtils.isEmpty(supplyPrice)) {
                    holder.tvSupplyPrice.setText("供应价：" + (supplyPrice == null ? "" : supplyPrice));
                }

                // The free-shipping text follows the product's freight: only 0 shows "是".
                if (beanList.getFreight() == 0) {
                    holder.tvPost.setText("是否包邮：是");
                } else {
                    holder.tvPost.setText("是否包邮：否");
                }

                String productDate = beanList.getProductDate();
                if (!StringUtils.isEmpty(productDate)) {
                    holder.tvProductDate.setText("生产期：" + (productDate == null ? "" : productDate));
                }

                String marketPrice =  beanList.getMarketPrice()+"";
                if (!StringUtils.isEmpty(marketPrice)) {
                    holder.tvMarketingPrice.setText("市场价：" + (marketPrice == null ? "" : marketPrice));
                }

                String discount = beanList.getDiscount();
                if (!StringUtils.isEmpty(discount)) {
                    // The discount is wrapped as 折扣：<value>折, so a discount of "8.5" reads
                    // "折扣：8.5折".
                    holder.tvDiscount.setText("折扣：" + (discount == null ? "" : discount)+"折");
                }

                String productImage = beanList.getProductImage();
                if (!StringUtils.isEmpty(productImage)) {
                    // Glide.with(mContext) ties the request to that context's lifecycle, and
                    // into() replaces any earlier request on the same image view.
                    Glide.with(mContext).load(productImage).apply(options).into(holder.imgProduct);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls onBindViewHolder in that
        // case.
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public DotOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_order, parent, false);
        DotOrderAdapter.ViewHolder holder = new DotOrderAdapter.ViewHolder(view);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView order_state;
        /* 商品名称 */
        TextView tvName;
        /* 商品图片 */
        ImageView imgProduct;
        /* 商品规格 */
        TextView tvProductSpecs;
        /* 保质期 */
        TextView tvShelfTime;
        /* 价格 */
        TextView tvSupplyPrice;
        /* 是否包邮 */
        TextView tvPost;
        /* 生产期 */
        TextView tvProductDate;
        /* 市场价 */
        TextView tvMarketingPrice;
        /* 折扣 */
        TextView tvDiscount;
        TextView sum_money;

        /**
         * Looks up the row's views once per created row, so binding only sets their content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            order_state = itemView.findViewById(R.id.order_state);
            sum_money = itemView.findViewById(R.id.sum_money);

            tvName = itemView.findViewById(R.id.dot_search_product_name);
            imgProduct = itemView.findViewById(R.id.dot_search_product_images);
            tvProductSpecs = itemView.findViewById(R.id.item_rule_text_view);
            tvShelfTime = itemView.findViewById(R.id.item_keep_text_view);
            tvSupplyPrice = itemView.findViewById(R.id.item_sale_price_text_view);
            tvPost = itemView.findViewById(R.id.item_post_text_view);
            tvProductDate = itemView.findViewById(R.id.item_product_date_text_view);
            tvMarketingPrice = itemView.findViewById(R.id.item_market_price_text_view);
            tvDiscount = itemView.findViewById(R.id.item_discount_text_view);
        }
    }

    /**
     * The adapter keeps a single listener, so a later call replaces the earlier one.
     */
    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }

    public interface OnCardClickListener {
        void OnApplyAgain(View view, int position);

        void OnRefuse(View view, int position);

        void OnEdit(View view, int position);

        void OnCardClicked(View view, int position);
    }

    //增加数据
    public void addData(ArrayList<OrderManagerBean> dataBean) {
        // Replaces the whole list rather than appending. It then signals a full data set change.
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
    public List<OrderManagerBean> getData() {
        // Returns the adapter's own list reference, so changes made through it appear after the
        // next notify call.
        return mList;
    }

    private void showView(int iid) {

    }

}
