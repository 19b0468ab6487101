/*
 * Lists searched products in a paged RecyclerView built on BaseLoadAdapter, showing each product's
 * details, its image and two action buttons. Data arrives through the constructor, setData or
 * addData, and each of them points both productsList (used for binding) and the base class's list
 * field at the same object. Button taps and picture clicks go to one ButtonInterface registered
 * with setButtonSetOnclick. Load-more requests are passed to the ILoadMoreListener given at
 * construction.
 */
package io.dcloud.H591BDE87.adapter.dot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.dot.DotSearchProductInfo;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DotSwSearchListAdapter extends BaseLoadAdapter implements IChildClickCallBack {
    String TAG = this.getClass().getName();
    private List<DotSearchProductInfo> productsList;
    ILoadMoreListener listener;
    private Context cxt;
    /**
     * The field initializers read itemView; Java runs them right after super(itemView) returns, so
     * the view is already set when the lookups happen.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView
        nameTV = itemView.findViewById(R.id.dot_search_product_name)
        , ruleTV = itemView.findViewById(R.id.item_rule_text_view)
        , keepTV = itemView.findViewById(R.id.item_keep_text_view)
        , salePriceTV = itemView.findViewById(R.id.item_sale_price_text_view)
        , postTV = itemView.findViewById(R.id.item_post_text_view)
        , productDateTV = itemView.findViewById(R.id.item_product_date_text_view)
        , marketPriceTV = itemView.findViewById(R.id.item_market_price_text_view)
        , discountTV = itemView.findViewById(R.id.item_discount_text_view)
        , inventoryTV = itemView.findViewById(R.id.item_inventory_text_view);

        ImageView
        productImg = itemView.findViewById(R.id.dot_search_product_image);

        Button addShopcar = itemView.findViewById(R.id.bt_add_shopcar)
                ,immediatePurchase=itemView.findViewById(R.id.bt_immediate_purchase);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * The given list is stored both here and in the base class's list field, so both refer to the
     * same items from the start.
     */
    public DotSwSearchListAdapter( Context cxt,List<DotSearchProductInfo> productsList, ILoadMoreListener listener) {
        this.productsList = productsList;
        this.list = productsList;
        this.cxt=cxt;
        this.listener=listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot_search_product, parent, false);
        return new ViewHolder(view);
    }

    public void setData(ArrayList<DotSearchProductInfo> data) {
        this.productsList = data;
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * No placeholder or error image is set, so an image view stays as it is while a load is
     * pending or after a load fails.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            //设置图片加载优先级
            .priority(Priority.HIGH)
            .fitCenter();

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Fields with empty values are cleared, so a recycled row shows no text left over from
        // another product.
        DotSearchProductInfo searchProductInfo = productsList.get(position);

        String productName = searchProductInfo.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            viewHolder.nameTV.setText(productName);
        } else {
            viewHolder.nameTV.setText("");
        }
        String rule = searchProductInfo.getProductSpecs();
        if (!StringUtils.isEmpty(rule)) {
            viewHolder.ruleTV.setText("规格：" + rule);
        } else {
            viewHolder.ruleTV.setText("");
        }
        // For an empty image address, clear cancels any pending Glide request on this view, so an
        // earlier product's image cannot arrive late, and the drawable is then blanked.
        String productImage = searchProductInfo.getProductImage();
        if (!StringUtils.isEmpty(productImage)) {
            Glide.with(cxt).load(productImage).apply(options).into(viewHolder.productImg);
        } else {
            Glide.with(cxt).clear(viewHolder.productImg);
            viewHolder.productImg.setImageDrawable(null);
        }
        String keep = searchProductInfo.getShelfLife();
        if (!StringUtils.isEmpty(keep)) {
            viewHolder.keepTV.setText("保质期：" + keep);
        } else {
            viewHolder.keepTV.setText("");
        }
        String salePrice = searchProductInfo.getSalePrice();
        if (!StringUtils.isEmpty(salePrice)) {
            viewHolder.salePriceTV.setText("供应价：" + salePrice);
        } else {
            viewHolder.salePriceTV.setText("");
        }
        String post = searchProductInfo.getPostFee();
        if (!StringUtils.isEmpty(post)) {
            viewHolder.postTV.setText("是否包邮：" + post);
        } else {
            viewHolder.postTV.setText("");
        }
        String productDate = searchProductInfo.getProductDate();
        if (!StringUtils.isEmpty(productDate)) {
            viewHolder.productDateTV.setText("生产期：" + productDate);
        } else {
            viewHolder.productDateTV.setText("");
        }
        String marketPrice = searchProductInfo.getMarketPrice();
        if (!StringUtils.isEmpty(marketPrice)) {
            viewHolder.marketPriceTV.setText("市场价：" + marketPrice);
        } else {
            viewHolder.marketPriceTV.setText("");
        }
        // The value gets the 折 suffix, e.g. "8.5" is shown as "折扣：8.5折".
        String discount = searchProductInfo.getDiscount();
        if (!StringUtils.isEmpty(discount)) {
            viewHolder.discountTV.setText("折扣：" + discount + "折");
        } else {
            viewHolder.discountTV.setText("");
        }
        String inventory = searchProductInfo.getInventory();
        if (!StringUtils.isEmpty(inventory)) {
            viewHolder.inventoryTV.setText("库存：" + inventory);
        } else {
            viewHolder.inventoryTV.setText("");
        }
        // The add-to-cart button reports through onDeleteClick with the bind-time position; it
        // does nothing when no ButtonInterface is registered.
        viewHolder.addShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null){
                    buttonInterface.onDeleteClick(view,position);
                }
            }
        });
        // The immediate-purchase button reports through onDetailsClick with the bind-time
        // position, under the same null check.
        viewHolder.immediatePurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null){
                    buttonInterface.onDetailsClick(view,position);
                }
            }
        });
        viewHolder.itemView.setTag(position);
    }

    /**
     * Does nothing when no listener was given; otherwise it asks the listener to load more data.
     */
    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }
    private ButtonInterface buttonInterface;
    /**
     * The IChildClickCallBack click is forwarded as a picture click carrying the same url.
     */
    @Override
    public void childClick(String url) {
        if (buttonInterface != null){
            buttonInterface.onPictureClick(url);
        }
    }
    public interface ButtonInterface {
        public void onPictureClick(String url);
        public void onDeleteClick(View view, int position);
        public void onDetailsClick(View view, int position);
    }
    public void setButtonSetOnclick(ButtonInterface buttonSetOnclick){
        this.buttonInterface = buttonSetOnclick;
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int id);

        void onItemLongClick(View view, int position, int id);
    }
    /**
     * Both the base class's list and productsList are replaced, so binding uses the new items.
     */
    public void addData(List<DotSearchProductInfo> head){
        productsList = head;
        list = head;
        // Both branches request a full redraw, so even a null list triggers a refresh.
        if(head != null) {
            notifyDataSetChanged();
        } else{
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the base class's list, which is the same object as productsList after the
     * constructor, setData or addData.
     */
    public List<DotSearchProductInfo> getData(){
        return list;
    }

}
