/*
 * Shows searched products as cards with name, specs, picture, prices and stock, plus two buttons
 * on each card. The list comes in through addData or addMonitorData, which keep the passed list
 * and redraw the view, and getItemCount treats a missing list as empty. onBindViewHolder fills
 * each card from the element at its position. It wires the add-to-cart button to onDeleteClick and
 * the buy button to onDetailsClick of the ButtonInterface set through setButtonSetOnclick, and
 * both pass the bound position.
 */
package com.seldenix.space.zh.adapter.dot;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.dot.DotHomeInfoBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DotHomeFragmentAdapter extends RecyclerView.Adapter<DotHomeFragmentAdapter.ViewHolder> {

    /**
     * 展示的数据源
     */
    private List<DotHomeInfoBean> productsList;
    /**
     * Shared by every image load this adapter makes.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .fitCenter();
    /**
     * 按钮点击回调
     */
    private ButtonInterface buttonInterface;
    /**
     * Passed to Glide.with for each image load.
     */
    Context cxt;
    /**
     * 监听事件，回调
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int parentPosition, int childPosition);
        void onItemLongClick(View view, int parentPosition, int childPosition);
    }

    public DotHomeFragmentAdapter(Context cxt) {
        this.cxt= cxt;
    }

    /**
     * 创建Item的View
     */
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot_search_product, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 适配器与数据的绑定，从position处获取信息
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Only positions below getItemCount arrive here, so the list is non-null. Each element
        // must be non-null, since its getters are called without a check.
        DotHomeInfoBean productBean = productsList.get(position);
        //名称
        String title = productBean.getTitle();
        // An empty title leaves the previous item's name on a recycled card. An empty image URL
        // below likewise starts no load and keeps the old picture.
        if (!StringUtils.isEmpty(title)){
            viewHolder.nameTV.setText(title);
        }
        //规格
        viewHolder.ruleTV.setText("规格："+productBean.getNorms());
        //图片
        String img = productBean.getImg();
        if (!StringUtils.isEmpty(img)){
            Glide.with(cxt).load(img).apply(options).into(viewHolder.productImg);
        }
        // The add-to-cart button reports through onDeleteClick and the buy button through
        // onDetailsClick. Each passes the position bound here and does nothing while no interface
        // is set.
        viewHolder.addShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(buttonInterface != null){
                    buttonInterface.onDeleteClick(view, position);
                }
            }
        });

        viewHolder.immediatePurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(buttonInterface != null){
                    buttonInterface.onDetailsClick(view, position);
                }
            }
        });


        //保质期
        viewHolder.keepTV.setText("保质期："+ productBean.getQualityDate());
        //供应价
        viewHolder.salePriceTV.setText("供应价："+ productBean.getSalePrice());
        //是否包邮
        viewHolder.postTV.setText("是否包邮："+ productBean.getExpress());
        //生产期
        viewHolder.productDateTV.setText("生产期："+ productBean.getProduceDate());
        //市场价
        viewHolder.marketPriceTV.setText("市场价："+ productBean.getProducePrice());
        //折扣
        viewHolder.discountTV.setText("折扣："+ productBean.getRate()+"折");
        //库存
        viewHolder.inventoryTV.setText("库存："+ productBean.getInventory());

        // Stores the bound position on the row view, so code holding only the view can read which
        // item it shows.
        viewHolder.itemView.setTag(position);
    }

    /**
     * 获取有多少个Item
     */
    @Override
    public int getItemCount() {
        if (productsList!= null) {
            return productsList.size();
        }else return 0;
    }

    /**
     * Replaces the list; it does not append. The whole view is refreshed for the new list.
     */
    public void addData(List<DotHomeInfoBean> dotHomeInfoBeans) {
        // Keeps the passed list by reference; a null list shows no rows.
        this.productsList = dotHomeInfoBeans;
        if (dotHomeInfoBeans != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public List<DotHomeInfoBean> getData() {
        return productsList;
    }

    /**
     * Replaces the list as addData does, but Bean must not be null because its size is read. It
     * signals an insertion at index Bean.size() and then asks for a full refresh that redraws
     * every row.
     */
    public void addMonitorData(List<DotHomeInfoBean> Bean) {
        this.productsList = Bean;
        notifyItemInserted(Bean.size());
        notifyDataSetChanged();
    }

    /**
     * 设置按钮监听事件
     * @param buttonInterface
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        // Stored and read again on each tap, so it can be set at any time.
        this.buttonInterface = buttonInterface;
    }

    /**
     * Declared as an inner class rather than a static one, so each holder keeps a reference to its
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView nameTV,
                    ruleTV,
                    keepTV,
                    salePriceTV,
                    postTV,
                    productDateTV,
                    marketPriceTV,
                    discountTV,
                    inventoryTV;
        Button addShopcar, immediatePurchase;
        ImageView productImg;
        public ViewHolder(View view) {
            super(view);
            nameTV = (TextView) view.findViewById(R.id.dot_search_product_name);
            ruleTV = (TextView) view.findViewById(R.id.item_rule_text_view);
            productImg = (ImageView) view.findViewById(R.id.dot_search_product_image);
            keepTV = (TextView) view.findViewById(R.id.item_keep_text_view);
            salePriceTV = (TextView) view.findViewById(R.id.item_sale_price_text_view);
            postTV = (TextView) view.findViewById(R.id.item_post_text_view);
            productDateTV = (TextView) view.findViewById(R.id.item_product_date_text_view);
            marketPriceTV = (TextView) view.findViewById(R.id.item_market_price_text_view);
            discountTV = (TextView) view.findViewById(R.id.item_discount_text_view);
            inventoryTV= (TextView) view.findViewById(R.id.item_inventory_text_view);
            addShopcar = (Button)view.findViewById(R.id.bt_add_shopcar);
            immediatePurchase = (Button) view.findViewById(R.id.bt_immediate_purchase);
        }
    }

    /**
     * 按钮点击事件需要的方法
     */
    public interface ButtonInterface{
        public void onDeleteClick(View view, int position);
        public void onDetailsClick(View view, int position);
    }
}
