/*
 * Shows orders as item_product_order rows. Each row shows the order status text and total pay,
 * then details of only the first product in the order's goods list. That product's picture is
 * loaded through Glide with shared options. setData and addData both replace the whole list and
 * redraw it. Each product field is written only when its value is non-empty, so an empty value
 * leaves the text from an earlier bind on a recycled row.
 */
package io.dcloud.H591BDE87.adapter.dot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.dot.OrderManagerBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DotOrderAdapter extends RecyclerView.Adapter<DotOrderAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list, so the row count is 0 before any data arrives. setData or addData
     * can later replace it with null, which getItemCount also counts as 0.
     */
    private ArrayList<OrderManagerBean> mList = new ArrayList<>();
    OnCardClickListener onCardClickListener;
    /**
     * One shared options object is used for every image load. It requests high priority and shows
     * default_icon_new_round when a load fails.
     */
    RequestOptions options = new RequestOptions()
            .priority(Priority.HIGH)

            .error(R.mipmap.default_icon_new_round);

    public DotOrderAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(ArrayList<OrderManagerBean> list) {

        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Caches each row's child views once per inflated layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView order_state;
        TextView sum_money;
        TextView tvName;
        ImageView imgProduct;
        TextView tvProductSpecs;
        TextView tvShelfTime;
        TextView tvSupplyPrice;
        TextView tvPost;
        TextView tvProductDate;
        TextView tvMarketingPrice;
        TextView tvDiscount;


        public ViewHolder(@NonNull View itemView) {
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

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        int status;
        // The list must not be null here, which holds because getItemCount returns 0 for a null
        // list.
        OrderManagerBean orderManagerBean = mList.get(position);
        // A null order leaves the row's views exactly as an earlier bind left them.
        if (orderManagerBean != null){

            status = orderManagerBean.getStatus();
            // Status 1 shows 待收货 and status 0 shows 待发货. Any other value leaves the status text
            // unchanged.
            if (status==1){
                holder.order_state.setText("待收货");
            }else if (status==0){
                holder.order_state.setText("待发货");
            }

            double totalFare = orderManagerBean.getTotalPay();
            // The double is shown in Java's default string form, so 12.5 displays as "12.5" and 10
            // displays as "10.0".
            holder.sum_money.setText( totalFare +"");

            // getList must not return null. An empty goods list skips every product field, and
            // only the first entry is ever shown.
            List<OrderManagerBean.OrderManagerBeanList> goods = orderManagerBean.getList();
            if (goods.size()>0){
                OrderManagerBean.OrderManagerBeanList productBean = goods.get(0);
                String productName = productBean.getProductName();
                if (!StringUtils.isEmpty(productName)){
                    holder.tvName.setText(productName);
                }
                String productSpecs = productBean.getProductSpecs();
                if (!StringUtils.isEmpty(productSpecs)){
                    holder.tvProductSpecs.setText("规格："+productSpecs);
                }
                String shelfLife = productBean.getShelfLife();
                if (!StringUtils.isEmpty(shelfLife)){
                    holder.tvShelfTime.setText("保质期："+shelfLife );
                }
                // Appending "" gives the price's string form, which is never empty, so this label
                // is always written.
                String supplyPrice = productBean.getSupplyPrice() + "";
                if (!StringUtils.isEmpty(supplyPrice)){
                    holder.tvSupplyPrice.setText("供应价："+supplyPrice);
                }
                // The free-shipping text follows the product's freight (0 means 是).
                if (productBean.getFreight()==0){
                    holder.tvPost.setText("是否包邮：是");
                }else {
                    holder.tvPost.setText("是否包邮：否");
                }
                String productDate = productBean.getProductDate();
                if (!StringUtils.isEmpty(productDate)){
                    holder.tvProductDate.setText("生产期："+productDate);
                }
                String marketPrice = productBean.getMarketPrice() + "";
                if (!StringUtils.isEmpty(marketPrice)){
                    holder.tvMarketingPrice.setText("市场价："+marketPrice);
                }
                // The discount text has 折 appended, so "8.5" displays as 折扣：8.5折.
                String discount = productBean.getDiscount();
                if (!StringUtils.isEmpty(discount)){
                    holder.tvDiscount.setText("折扣："+discount+"折");
                }

                // The picture is requested only when the image URL is non-empty.
                String productImage = productBean.getProductImage();
                if (!StringUtils.isEmpty(productImage)){
                    Glide.with(mContext).load(productImage)
                            .apply(options)
                            .into(holder.imgProduct);
                }


            }
        }



    }


    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, otherwise the list's size.
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row detached from the parent, because RecyclerView attaches it itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_order, parent, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;

    }


    private void showView(int position) {



    }

    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }


    public interface OnCardClickListener {
        void OnCardClicked(View v, int position);

        void OnEdit(View v, int position);

        void OnApplyAgain(View v, int position);

        void OnRefuse(View v, int position);
    }




    /**
     * Works the same as setData, replacing the held list rather than appending to it, then
     * redrawing every row.
     */
    public void addData(ArrayList<OrderManagerBean> list) {
        this.mList = list;
        if (list != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the held list itself, which may be null after a null was passed in.
     */
    public List<OrderManagerBean> getData() {
        return mList;
    }


}
