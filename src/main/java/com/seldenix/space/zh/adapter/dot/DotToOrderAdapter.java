/*
 * Shows orders in rows of item_product_order. Each row shows an order's status and total amount,
 * then the details of only the first product in that order. setData and addData both replace mList
 * with the caller's list and redraw every row, and getItemCount counts a null list as empty.
 * Product images load through Glide, and a failed load shows icon_default. setOnCardClickListener
 * stores an OnCardClickListener in a package-visible field.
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

public class DotToOrderAdapter extends RecyclerView.Adapter<DotToOrderAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so the adapter shows zero rows until data is set.
     */
    private ArrayList<OrderManagerBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * If a product image fails to load, icon_default is shown in its place.
     */
    RequestOptions options = new RequestOptions()
            .priority(Priority.HIGH)
            .error(R.mipmap.icon_default);

    public DotToOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Holds the caller's list itself, not a copy.
     */
    public void setData(ArrayList<OrderManagerBean> selects) {
        this.mList = selects;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        OrderManagerBean orderManagerBean = mList.get(position);


        // A null entry returns early, so none of that row's views are written.
        if (orderManagerBean == null) return;


        // Only status 1 (awaiting receipt) and 0 (awaiting shipment) set a label; any other value
        // leaves order_state unchanged.
        int status = orderManagerBean.getStatus();
        if (status == 1) {

            holder.order_state.setText("待收货");
        } else if (status == 0) {

            holder.order_state.setText("待发货");
        }

        //订单总金额
        double totalPay = orderManagerBean.getTotalPay();
        // A double joined with "" prints in Java's default form, so 12.5 shows "12.5" and 10 shows
        // "10.0".
        holder.sum_money.setText(totalPay + "");

        //订单可能有多个商品，只显示第一个
        List<OrderManagerBean.OrderManagerBeanList> list = orderManagerBean.getList();

        // Only index 0 is read. An order with an empty item list writes none of the product views.
        if (list.size() > 0) {

            OrderManagerBean.OrderManagerBeanList orderManagerBeanList = list.get(0);

            String productName = orderManagerBeanList.getProductName();
            if (!StringUtils.isEmpty(productName)) {
                holder.tvName.setText(productName);   //名称
            }

            String productSpecs = orderManagerBeanList.getProductSpecs();
            if (!StringUtils.isEmpty(productSpecs)) {
                holder.tvProductSpecs.setText("规格：" + productSpecs);   //规格
            }

            String shelfLife = orderManagerBeanList.getShelfLife();
            if (!StringUtils.isEmpty(shelfLife)) {
                holder.tvShelfTime.setText("保质期：" + shelfLife);  //保质期
            }

            // Joining with "" turns the price value into text before the empty check and the
            // label.
            String supplyPrice = orderManagerBeanList.getSupplyPrice() + "";
            if (!StringUtils.isEmpty(supplyPrice)) {
                holder.tvSupplyPrice.setText("供应价：" + supplyPrice); //供应价
            }


            // The free-postage label follows the product's freight (0 means yes).
            if (orderManagerBeanList.getFreight() == 0) {

                holder.tvPost.setText("是否包邮：是");
            }else{
                holder.tvPost.setText("是否包邮：否");

            }

            String productDate = orderManagerBeanList.getProductDate();
            if (!StringUtils.isEmpty(productDate)) {
                holder.tvProductDate.setText("生产期：" + productDate);   //日期
            }

            String marketProce = orderManagerBeanList.getMarketPrice() + "";
            if (!StringUtils.isEmpty(marketProce)) {
                holder.tvMarketingPrice.setText("市场价：" + marketProce);   //市场价
            }

            // A discount of "9" is shown as "折扣：9折".
            String discount = orderManagerBeanList.getDiscount();
            if (!StringUtils.isEmpty(discount)) {
                holder.tvDiscount.setText("折扣：" + discount + "折");
            }


            //商品图片
            String productImage = orderManagerBeanList.getProductImage();
            if (!StringUtils.isEmpty(productImage)) {

                Glide.with(mContext).load(productImage).apply(options).into(holder.imgProduct);
            }

        }


    }

    @Override
    public int getItemCount() {
        // setData and addData may store null, so null is reported as no rows.
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against viewGroup but not attached; RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_order, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }




    /**
     * Holds the order-level views (order_state, sum_money) and the first-product views, each
     * looked up once.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvProductSpecs;
        TextView tvShelfTime;
        TextView tvSupplyPrice;
        TextView tvProductDate;                  //生产期
        TextView tvMarketingPrice;                  //市场价
        TextView tvDiscount;//折扣
        ImageView imgProduct;
        TextView order_state;//状态
        TextView sum_money;//金钱
        TextView tvPost;

        public ViewHolder(View itemView) {
            super(itemView);
            order_state=itemView.findViewById(R.id.order_state);
            sum_money=itemView.findViewById(R.id.sum_money);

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


    //声明一个接口
    public interface OnCardClickListener {

        void OnCardClicked(View view, int position);

        void OnEdit(View view, int position);

        void OnRefuse(View view, int position);

        void OnApplyAgain(View view, int position);

    }

    //定义一个内部接口对象
    OnCardClickListener onCardClickListener;

    //点击事件初始化的方法
    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        //向外提供方法 可以被调用完成实例化接口新对象的工作
        this.onCardClickListener = onCardClickListener;
    }

    /**
     * 添加数据
     */
    public void addData(ArrayList<OrderManagerBean> d) {
        // The passed list replaces the current one; the whole data set is signalled as changed.
        this.mList = d;
        if (d != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns mList itself, so the caller sees the same list the rows are bound from.
     */
    public List<OrderManagerBean> getData() {
        return mList;
    }

}
