/*
 * Shows product search results, one row per DotSearchProductInfo, with the image, specs, shelf
 * life, prices, postage, production date, discount and stock, plus two buttons. Each bind fills or
 * clears every view, so a recycled row shows nothing from an earlier product. Button clicks report
 * the row position to the ButtonInterface given to setButtonSetOnclick. setData, addData and
 * addMonitorData all replace the backing list and redraw every row, and getItemCount treats a null
 * list as empty.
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
import io.dcloud.H591BDE87.bean.dot.DotSearchProductInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 点单搜索列表
 */

public class DotSearchListAdapter extends RecyclerView.Adapter<DotSearchListAdapter.ViewHolder> {

    /**
     * Null until one of the setters runs, so getItemCount reports zero rows until then.
     */
    private List<DotSearchProductInfo> productsList;
    private Context cxt;
    private ButtonInterface buttonInterface;
    /**
     * Shared Glide options for every thumbnail in this list, loaded at high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .fitCenter();

    public DotSearchListAdapter(Context context) {
        this.productsList = productsList;
        this.cxt = context;
    }

    @Override
    public DotSearchListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot_search_product, parent, false);
        return new ViewHolder(view);
    }

    public void setData(ArrayList<DotSearchProductInfo> productsList) {
        this.productsList = productsList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DotSearchListAdapter.ViewHolder holder, final int position) {
        // The entry must not be null, because its getters are called below without a check.
        DotSearchProductInfo searchProductInfo = productsList.get(position);

        String productName = searchProductInfo.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.nameTV.setText(productName);
        } else {
            holder.nameTV.setText("");
        }
        String productSpecs = searchProductInfo.getProductSpecs();
        if (!StringUtils.isEmpty(productSpecs)) {
            holder.ruleTV.setText("规格：" + productSpecs);
        } else {
            holder.ruleTV.setText("");
        }
        String productImage = searchProductInfo.getProductImage();
        if (!StringUtils.isEmpty(productImage)) {
            Glide.with(cxt)
                    .load(productImage)
                    .apply(options)
                    .into(holder.productImg);
        } else {
            Glide.with(cxt).clear(holder.productImg);
            // After the request is cleared, the drawable is also set to null, so the view is left
            // empty.
            holder.productImg.setImageDrawable(null);
        }
        String shelfLife = searchProductInfo.getShelfLife();
        if (!StringUtils.isEmpty(shelfLife)) {
            holder.keepTV.setText("保质期：" + shelfLife);
        } else {
            holder.keepTV.setText("");
        }
        String supplyPrice = searchProductInfo.getSalePrice();
        if (!StringUtils.isEmpty(supplyPrice)) {
            holder.salePriceTV.setText("供应价：" + supplyPrice);
        } else {
            holder.salePriceTV.setText("");
        }
        String postFee = searchProductInfo.getPostFee();
        if (!StringUtils.isEmpty(postFee)) {
            // The postage value is shown exactly as received; for example, "0" reads 是否包邮：0.
            holder.postTV.setText("是否包邮：" + postFee);
        } else {
            holder.postTV.setText("");
        }
        String productDate = searchProductInfo.getProductDate();
        if (!StringUtils.isEmpty(productDate)) {
            holder.productDateTV.setText("生产期：" + productDate);
        } else {
            holder.productDateTV.setText("");
        }
        String markerPrice = searchProductInfo.getMarketPrice();
        if (!StringUtils.isEmpty(markerPrice)) {
            holder.marketPriceTV.setText("市场价：" + markerPrice);
        } else {
            holder.marketPriceTV.setText("");
        }
        String discount = searchProductInfo.getDiscount();
        if (!StringUtils.isEmpty(discount)) {
            // For example, a discount of "8.5" reads 折扣：8.5折.
            holder.discountTV.setText("折扣：" + discount + "折");
        } else {
            holder.discountTV.setText("");
        }
        String inventory = searchProductInfo.getInventory();
        if (!StringUtils.isEmpty(inventory)) {
            // For example, an inventory of "20" reads 库存：20.
            holder.inventoryTV.setText("库存：" + inventory);
        } else {
            holder.inventoryTV.setText("");
        }

        // The add-to-cart button reports through onDeleteClick and the purchase button reports
        // through onDetailsClick. The listener is read at click time, and clicks are dropped when
        // none is set.
        holder.addShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onDeleteClick(v, position);
                }
            }
        });
        holder.immediatePurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onDetailsClick(v, position);
                }
            }
        });
        // Stores the position on the row view, so code that holds only the view can find which row
        // was bound.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return productsList == null ? 0 : productsList.size();
    }

    /**
     * An inner class, not a static one, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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

            nameTV = view.findViewById(R.id.dot_search_product_name);
            ruleTV = view.findViewById(R.id.item_rule_text_view);
            productImg = view.findViewById(R.id.dot_search_product_image);
            keepTV = view.findViewById(R.id.item_keep_text_view);
            salePriceTV = view.findViewById(R.id.item_sale_price_text_view);
            postTV = view.findViewById(R.id.item_post_text_view);
            productDateTV = view.findViewById(R.id.item_product_date_text_view);
            marketPriceTV = view.findViewById(R.id.item_market_price_text_view);
            discountTV = view.findViewById(R.id.item_discount_text_view);
            inventoryTV = view.findViewById(R.id.item_inventory_text_view);
            addShopcar = view.findViewById(R.id.bt_add_shopcar);
            immediatePurchase = view.findViewById(R.id.bt_immediate_purchase);

        }
    }

    public interface ButtonInterface { //自定义点击接口
        void onDetailsClick(View view, int position);    //自定义子项内容的接口方法

        void onDeleteClick(View view, int position);    //自定义子项内容的接口方法
    }

    /**
     * Replaces any earlier listener; passing null stops button clicks from being reported.
     */
    public void setButtonSetOnclick(DotSearchListAdapter.ButtonInterface buttonInterface) {  //设置button的事件点击
        this.buttonInterface = buttonInterface;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int type);

        void onItemLongClick(View view, int position, int type);
    }

    /**
     * data must not be null, because size() is read right away. The full refresh that follows
     * redraws every row after the insert notice.
     */
    public void addMonitorData(List<DotSearchProductInfo> data) {
        this.productsList = data;
        notifyItemInserted(productsList.size());
        notifyDataSetChanged();
    }

    /**
     * Replaces the list rather than appending to it. A null list shows zero rows.
     */
    public void addData(List<DotSearchProductInfo> lista) {
        this.productsList = lista;
        if (lista != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, which may be null before any setter has run.
     */
    public List<DotSearchProductInfo> getData() {
        return productsList;

    }
}
