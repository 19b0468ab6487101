/*
 * Binds a list of order beans into rows of the item_product_order layout, one row per order.
 * setData and addData replace the whole list reference and then force every row to redraw.
 * onBindViewHolder fills each row in two parts. First it shows the order's status label and total
 * pay. If the order's product list has at least one entry, it then fills the product fields from
 * the first entry only and loads that entry's image with the shared Glide options.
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
import io.dcloud.H591BDE87.bean.dot.OrderManagerBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DotToOrderAdapter extends RecyclerView.Adapter<DotToOrderAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives. setData and
     * addData store the caller's list itself rather than a copy, so later changes the caller makes
     * to that list appear after the next notify.
     */
    private ArrayList<OrderManagerBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Shared by every row's image load: requests run at high priority, and the round default icon
     * is shown when a load fails.
     */
    RequestOptions options = new RequestOptions()
            .priority(Priority.HIGH)
            .error(R.mipmap.default_icon_new_round);

    public DotToOrderAdapter(Context context) {
        mContext = context;
    }
    /**
     * Accepts null; getItemCount then reports 0 rows instead of failing.
     */
    public void setData(ArrayList<OrderManagerBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DotToOrderAdapter.ViewHolder holder, int i) {
        // A null entry skips all binding, so the row keeps whatever text and image the recycled
        // holder showed for its previous item.
        OrderManagerBean bean = mList.get(i);
        if (bean != null) {
            int status = bean.getStatus();
            // Only status 1 (待收货) and 0 (待发货) set a label; any other status clears the text.
            if(status == 1 ){
                holder.order_state.setText("待收货");
            } else if(status == 0){
                holder.order_state.setText("待发货");
            } else {
                holder.order_state.setText("");
            }
            // Concatenation uses Java's double formatting, so a total of 10 shows as 10.0 and 12.5
            // shows as 12.5.
            double total = bean.getTotalPay();
            holder.sum_money.setText(total+"");
            // getList is used without a null check. An empty list skips every product field, which
            // then keep the recycled holder's earlier content.
            List<OrderManagerBean.OrderManagerBeanList> bean_list = bean.getList();
            if(bean_list.size()>0){
                OrderManagerBean.OrderManagerBeanList listData=bean_list.get(0);
                String product_name=listData.getProductName();
                if (!StringUtils.isEmpty(product_name)) {
                    holder.tvName.setText(product_name);
                } else {
                    holder.tvName.setText("");
                }
                String product_specs=listData.getProductSpecs();
                if (!StringUtils.isEmpty(product_specs)) {
                    holder.tvProductSpecs.setText("规格："+product_specs);
                } else {
                    holder.tvProductSpecs.setText("");
                }
                String shelf_life=listData.getShelfLife();
                if (!StringUtils.isEmpty(shelf_life)) {
                    holder.tvShelfTime.setText("保质期："+shelf_life);
                } else {
                    holder.tvShelfTime.setText("");
                }
                // Concatenating with an empty string turns a null result into the text null, so
                // that case still passes the emptiness check and gets the label.
                String supply_price=listData.getSupplyPrice()+"";
                if (!StringUtils.isEmpty(supply_price)) {
                    holder.tvSupplyPrice.setText("供应价："+supply_price);
                }
                // The free-shipping text follows the product's freight: 0 shows 是, any other
                // value shows 否.
                if(listData.getFreight() == 0){
                    holder.tvPost.setText("是否包邮：是");
                }else {
                    holder.tvPost.setText("是否包邮：否");
                }
                String product_date=listData.getProductDate();
                if (!StringUtils.isEmpty(product_date)) {
                    holder.tvProductDate.setText("生产期："+product_date);
                } else {
                    holder.tvProductDate.setText("");
                }
                // Built the same way as the supply price, so a null market price shows as the text
                // null after the label.
                String market_price=listData.getMarketPrice()+"";
                if (!StringUtils.isEmpty(market_price)) {
                    holder.tvMarketingPrice.setText("市场价："+market_price);
                }
                // The discount text goes between a prefix and a suffix unchanged; for example, 8.5
                // becomes the label, then 8.5, then the trailing character.
                String discount = listData.getDiscount();
                if(!StringUtils.isEmpty(discount)){
                    holder.tvDiscount.setText("折扣："+discount+"折");
                } else {
                    holder.tvDiscount.setText("");
                }
                // When there is no URL, clearing the view cancels any pending load and removes the
                // recycled holder's earlier product image.
                String image_big = listData.getProductImage();
                if (!StringUtils.isEmpty(image_big)) {
                    Glide.with(mContext)
                            .load(image_big)
                            .apply(options)
                            .into(holder.imgProduct);
                } else {
                    Glide.with(mContext).clear(holder.imgProduct);
                }


            }

        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list stored by setData or addData.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup organViewPager, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // attachment to RecyclerView.
        View view = LayoutInflater.from(organViewPager.getContext())
                .inflate(R.layout.item_product_order, organViewPager, false);
        return new ViewHolder(view);
    }

    OnCardClickListener onCardClickListener;

    public void setOnCardClickListener(OnCardClickListener listener) {
        onCardClickListener = listener;
    }

    /**
     * Looks up each view once in the constructor, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imgProduct;
        TextView tvProductSpecs;
        TextView tvShelfTime;
        TextView tvSupplyPrice;
        TextView tvPost;
        TextView tvProductDate;
        TextView tvMarketingPrice;
        TextView tvDiscount;
        TextView order_state,sum_money;

        public ViewHolder(View itemView) {
            super(itemView);
            order_state = (TextView)itemView.findViewById(R.id.order_state);
            sum_money = (TextView)itemView.findViewById(R.id.sum_money);
            this.tvName = itemView.findViewById(R.id.dot_search_product_name);
            this.imgProduct = itemView.findViewById(R.id.dot_search_product_images);
            this.tvProductSpecs = itemView.findViewById(R.id.item_rule_text_view);
            this.tvShelfTime = itemView.findViewById(R.id.item_keep_text_view);
            this.tvSupplyPrice = itemView.findViewById(R.id.item_sale_price_text_view);
            this.tvPost = itemView.findViewById(R.id.item_post_text_view);
            this.tvProductDate = itemView.findViewById(R.id.item_product_date_text_view);
            this.tvMarketingPrice = itemView.findViewById(R.id.item_market_price_text_view);
            this.tvDiscount = itemView.findViewById(R.id.item_discount_text_view);

        }
    }

    /**
     * 追加数据
     */
    public void addData(ArrayList<OrderManagerBean> list) {
        // Replaces the list reference, then refreshes every row.
        mList = list;
        if (list != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public List<OrderManagerBean> getData() {
        return mList;
    }

    /**
     * Each callback receives the tapped view and the row's adapter position.
     */
    public interface OnCardClickListener {
        void OnCardClicked(View view, int position);

        void OnApplyAgain(View view, int position);

        void OnEdit(View view, int position);

        void OnRefuse(View view, int position);
    }
}
