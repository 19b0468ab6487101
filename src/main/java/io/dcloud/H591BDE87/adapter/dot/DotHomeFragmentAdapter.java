/*
 * Shows DotHomeInfoBean products as cards in a RecyclerView. Each card has a name, spec, image and
 * labelled price, date, shipping, discount and stock lines, plus two buttons whose taps go to an
 * optional ButtonInterface with the row position. The product list is swapped in whole by
 * addMonitorData or addData and every row is redrawn; until a list is set, the count is zero.
 * Images load through Glide with one shared RequestOptions.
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
import io.dcloud.H591BDE87.bean.dot.DotHomeInfoBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DotHomeFragmentAdapter extends RecyclerView.Adapter<DotHomeFragmentAdapter.ViewHolder> {


    Context cxt;
    /**
     * One options object reused for every image load, with high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop().priority(Priority.HIGH)
            .fitCenter();
    private ButtonInterface buttonInterface;
    private List<DotHomeInfoBean> productsList;

    public DotHomeFragmentAdapter(Context cxt) {
        super();

        this.cxt = cxt;
    }

    @Override
    public DotHomeFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_dot_search_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only called for positions under getItemCount, which is 0 while productsList is null, so
        // the list is non-null here.
        DotHomeInfoBean item = productsList.get(position);

        String value = item.getTitle();
        if (!StringUtils.isEmpty(value))
            holder.nameTV.setText(value);

        // Concatenated without a check, so a null spec value would appear as the text null.
        holder.ruleTV.setText("规格：" + item.getNorms());

        String imgUrl = item.getImg();
        if (!StringUtils.isEmpty(imgUrl))
            Glide.with(cxt).load(imgUrl).apply(options).into(holder.productImg);

        // addShopcar reports through onDeleteClick and immediatePurchase through onDetailsClick,
        // each with the position from this bind; with no interface set, taps are ignored.
        holder.addShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // 接口实例化后的业务逻辑
                    buttonInterface.onDeleteClick(v, position);
                }
            }
        });

        // 点击详情
        holder.immediatePurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // 接口实例化后的业务逻辑
                    buttonInterface.onDetailsClick(v, position);
                }
            }
        });

        holder.keepTV.setText("保质期：" + item.getQualityDate());
        holder.salePriceTV.setText("供应价：" + item.getSalePrice());
        holder.postTV.setText("是否包邮：" + item.getExpress());
        holder.productDateTV.setText("生产期：" + item.getProduceDate());
        holder.marketPriceTV.setText("市场价：" + item.getProducePrice());
        // The discount gets a 折 suffix, so a rate of 8 reads 折扣：8折.
        holder.discountTV.setText("折扣：" + item.getRate() + "折");
        holder.inventoryTV.setText("库存：" + item.getInventory());

        // Stores the bound position on the row view, so code holding only the view can find its
        // index.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {

        if (productsList != null) {
            return productsList.size();
        } else {
            return 0;

        }
    }
    //刷新监测数据

    public void addMonitorData(List<DotHomeInfoBean> list) {
        // The list must be non-null, since size() is called on it right away; the full refresh
        // that follows redraws every row regardless of the insert notice.
        productsList = list;
        notifyItemInserted(productsList.size());
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier callback; null turns off both buttons' callbacks.
     */
    public void setButtonSetOnclick(ButtonInterface bfi) {
        buttonInterface = bfi;
    }

    /**
     * Replaces the list, not appends to it, and refreshes every row.
     */
    public void addData(List<DotHomeInfoBean> data) {
        productsList = data;
        if (data != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }


    /**
     * Returns the adapter's list itself, not a copy.
     */
    public List<DotHomeInfoBean> getData() {
        return productsList;
    }


    /**
     * Declares item and long-press callbacks that report the row view, a type code and a position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int type, int position);

        void onItemLongClick(View v, int type, int position);

    }

    public interface ButtonInterface {
        // 利用接口的方法去用到被调用者数据
        void onDeleteClick(View v, int position);

        void onDetailsClick(View v, int position);

        // 不仅获取到点击事件，还获得点击的编号
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; the constructor looks up every
     * view once, so binding needs no further searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        Button addShopcar;    //添加购物车 and buy Immediately

        Button immediatePurchase;

        TextView nameTV;
        TextView ruleTV;

        ImageView productImg;
        TextView keepTV;        //保质期
        TextView salePriceTV;   //供应价
        TextView postTV;      //是否包邮
        TextView productDateTV; //生产期
        TextView marketPriceTV; //市场价
        TextView discountTV;   //折扣
        TextView inventoryTV;   //库存

        public ViewHolder(View v) {
            super(v);

            nameTV = (TextView) v.findViewById(R.id.dot_search_product_name);
            ruleTV = (TextView) v.findViewById(R.id.item_rule_text_view);

            productImg = (ImageView) v.findViewById(R.id.dot_search_product_image);

            keepTV = (TextView) v.findViewById(R.id.item_keep_text_view);
            salePriceTV = (TextView) v.findViewById(R.id.item_sale_price_text_view);
            postTV = (TextView) v.findViewById(R.id.item_post_text_view);
            productDateTV = (TextView) v.findViewById(R.id.item_product_date_text_view);
            marketPriceTV = (TextView) v.findViewById(R.id.item_market_price_text_view);
            discountTV = (TextView) v.findViewById(R.id.item_discount_text_view);
            inventoryTV = (TextView) v.findViewById(R.id.item_inventory_text_view);

            addShopcar = (Button) v.findViewById(R.id.bt_add_shopcar);

            immediatePurchase = (Button) v.findViewById(R.id.bt_immediate_purchase);


        }

    }

}
