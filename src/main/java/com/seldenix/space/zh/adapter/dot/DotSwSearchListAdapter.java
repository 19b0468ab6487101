/*
 * Shows product search results in a RecyclerView row layout, built on BaseLoadAdapter. The
 * constructor, setData and addData each store the given list in both productsList, which binding
 * reads, and the base class's list field, so those two always point at the same list. Each row
 * copies the non-empty text fields of a DotSearchProductInfo into labelled views and loads its
 * image with Glide. The two row buttons and childClick report to one ButtonInterface set through
 * setButtonSetOnclick. The LoadingMore override passes the load-more request on to the
 * ILoadMoreListener given at construction.
 */
package com.seldenix.space.zh.adapter.dot;

import android.content.Context;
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
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.dot.DotSearchProductInfo;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DotSwSearchListAdapter extends BaseLoadAdapter implements IChildClickCallBack {
    String TAG = this.getClass().getName();
    /**
     * One shared set of Glide options for every row image: center-crop, then fit-center, at high
     * priority.
     */
    RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH).fitCenter();
    /**
     * The list that onBindItemViewHolder indexes by adapter position.
     */
    private List<DotSearchProductInfo> productsList;
    private Context cxt;
    /**
     * May be null, in which case LoadingMore does nothing.
     */
    ILoadMoreListener listener;


    /**
     * The caller's list is held by reference and not copied, so later changes the caller makes
     * show up on the next bind.
     */
    public DotSwSearchListAdapter(Context c, List<DotSearchProductInfo> productsList, ILoadMoreListener l) {

        this.productsList = productsList;
        this.list = productsList;
        cxt = c;
        listener = l;

    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {


        // Passing parent with attachToRoot false keeps the root's layout params and leaves
        // attaching the row to RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot_search_product, parent, false);
        ViewHolder holder = new ViewHolder(inflate);

        return holder;
    }

    /**
     * Replaces both list references, then redraws every row.
     */
    public void setData(ArrayList<DotSearchProductInfo> productsList) {

        this.productsList = productsList;
        this.list = productsList;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on setItemViewHolder building only this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;

        DotSearchProductInfo goodsInfo = productsList.get(position);

        String productName = goodsInfo.getProductName();
        // StringUtils.isEmpty is true for both null and "", so a missing value writes no text into
        // its view.
        if (!StringUtils.isEmpty(productName)) {
            viewHolder.nameTV.setText(productName);
        }

        String productSpecs = goodsInfo.getProductSpecs();
        if (!StringUtils.isEmpty(productSpecs)) {
            // Each value gets a fixed label in front, so specs "500g" shows as "规格：500g".
            viewHolder.ruleTV.setText("规格：" + productSpecs);
        }

        //商品图片
        String productImage = goodsInfo.getProductImage();
        if (!StringUtils.isEmpty(productImage)) {

            Glide.with(cxt).load(productImage).apply(options).into(viewHolder.productImg);
        }

        //保质期
        String shelfLife = goodsInfo.getShelfLife();
        if (!StringUtils.isEmpty(shelfLife)) {
            viewHolder.keepTV.setText("保质期：" + shelfLife);
        }

        //供应价
        String salePrice = goodsInfo.getSalePrice();
        if (!StringUtils.isEmpty(salePrice)) {
            viewHolder.salePriceTV.setText("供应价：" + salePrice);
        }

        //是否包邮
        String postFee = goodsInfo.getPostFee();
        if (!StringUtils.isEmpty(postFee)) {
            viewHolder.postTV.setText("是否包邮：" + postFee);
        }

        //生产期
        String productDate = goodsInfo.getProductDate();
        if (!StringUtils.isEmpty(productDate)) {
            viewHolder.productDateTV.setText("生产期：" + productDate);
        }

        //市场价
        String marketPrice = goodsInfo.getMarketPrice();
        if (!StringUtils.isEmpty(marketPrice)) {
            viewHolder.marketPriceTV.setText("市场价：" + marketPrice);
        }

        //折扣
        String discount = goodsInfo.getDiscount();
        // The discount is wrapped by a label and a suffix, so "8.5" shows as "折扣：8.5折".
        if (!StringUtils.isEmpty(discount)) {
            viewHolder.discountTV.setText("折扣：" + discount + "折");
        }

        //库存
        String inventory = goodsInfo.getInventory();
        if (!StringUtils.isEmpty(inventory)) {
            viewHolder.inventoryTV.setText("库存：" + inventory);
        }


        // The position is captured when the row is bound and is passed to onDeleteClick on each
        // add-to-cart click. Nothing happens if no ButtonInterface has been set.
        viewHolder.addShopcar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (buttonInterface != null) {

                    buttonInterface.onDeleteClick(v, position);
                }
            }
        });
        // The immediate-purchase button reports to onDetailsClick with the bound position.
        viewHolder.immediatePurchase.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (buttonInterface != null) {

                    buttonInterface.onDetailsClick(v, position);
                }
            }
        });

        // Stores the bound position on the row view as its tag.
        viewHolder.itemView.setTag(position);
    }

    /**
     * Hook from BaseLoadAdapter that hands the load-more request to the listener.
     */
    @Override
    protected void LoadingMore() {

        if (listener != null) {
            listener.loadMoreData();
        }

    }

    /**
     * Forwards a picture URL to onPictureClick on the same ButtonInterface that handles the
     * buttons.
     */
    @Override
    public void childClick(String url) {
        if (buttonInterface != null) {
            //接口实例化后的回调方法
            buttonInterface.onPictureClick(url);
        }

    }

    /**
     * Looks up every view of item_dot_search_product once, so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTV;
        TextView ruleTV;
        ImageView productImg;
        TextView keepTV;
        TextView salePriceTV;
        TextView postTV;
        TextView productDateTV;
        TextView marketPriceTV;
        TextView discountTV;
        TextView inventoryTV;
        Button addShopcar;
        Button immediatePurchase;

        public ViewHolder(View view) {
            super(view);

            nameTV = itemView.findViewById(R.id.dot_search_product_name);
            ruleTV = itemView.findViewById(R.id.item_rule_text_view);
            productImg = itemView.findViewById(R.id.dot_search_product_image);
            keepTV = itemView.findViewById(R.id.item_keep_text_view);
            salePriceTV = itemView.findViewById(R.id.item_sale_price_text_view);
            postTV = itemView.findViewById(R.id.item_post_text_view);
            productDateTV = itemView.findViewById(R.id.item_product_date_text_view);
            marketPriceTV = itemView.findViewById(R.id.item_market_price_text_view);
            discountTV = itemView.findViewById(R.id.item_discount_text_view);
            inventoryTV = itemView.findViewById(R.id.item_inventory_text_view);
            addShopcar = itemView.findViewById(R.id.bt_add_shopcar);
            immediatePurchase = itemView.findViewById(R.id.bt_immediate_purchase);
        }


    }


    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View v, int type, int position);

        void onItemLongClick(View v, int type, int position);
    }

    //声明一下接口
    public interface ButtonInterface {
        /**
         * Called by the add-to-cart button with its row position.
         */
        void onDeleteClick(View view, int position);

        /**
         * Called by the immediate-purchase button with its row position.
         */
        void onDetailsClick(View view, int position);

        /**
         * Called from childClick with the URL it was given.
         */
        void onPictureClick(String urls);
    }

    //定义接口对象
    private ButtonInterface buttonInterface;

    //点击事件初始化的方法
    public void setButtonSetOnclick(ButtonInterface up) {
        //向外提供方法 可以被调用完成实例化接口新对象的工作
        this.buttonInterface = up;
    }


    /**
     * 添加数据
     */
    public void addData(List<DotSearchProductInfo> d) {
        // Despite its name, this replaces the data rather than appending to it, like setData, but
        // it accepts any List.
        this.productsList = d;
        this.list = d;
        if (d != null) {
            // The whole list is replaced, so a full redraw follows.
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public List<DotSearchProductInfo> getData() {
        // This returns the base list field, which setData, addData and the constructor keep
        // equal to productsList.
        return list;
    }

}
