/*
 * Binds goods records into product cards in a RecyclerView, one card per list element. Callers
 * hand over the list through setData or addData, which keep the list reference itself and redraw
 * every row; getItemCount reads that same reference, so a null list shows nothing.
 * onBindViewHolder fills the text fields, loads the picture with Glide, and switches the status
 * badge and the two action buttons according to the item's status code. Button taps go to the
 * listener given to setOnCardClickListener. That field is read at tap time, so the listener can be
 * set before or after rows are bound.
 */
package com.seldenix.space.zh.adapter.dot;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.seldenix.space.zh.bean.dot.GoodsManagerBean;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DotGoodsAdapter extends RecyclerView.Adapter<DotGoodsAdapter.ViewHolder> {
    /**
     * The adapter keeps the passed list itself rather than a copy, so getData hands back the same
     * list, and changes made through it appear only after a notify call.
     */
    private ArrayList<GoodsManagerBean> mList;
    private Context mContext;
    /**
     * May be null; each button click checks it before calling.
     */
    OnCardClickListener onCardClickListener;
    /**
     * Built once and reused for every image load; a failed load shows the same default icon used
     * when an item has no URL.
     */
    RequestOptions options = new RequestOptions().priority(Priority.HIGH)
            .error(R.mipmap.icon_default);


    public DotGoodsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given list by reference and redraws all rows; a null list is accepted and shows as
     * empty.
     */
    public void setData(ArrayList<GoodsManagerBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // RecyclerView only asks for positions below getItemCount, which is 0 while mList is null,
        // so mList is non-null here. A null element skips every field update but still rebinds
        // both buttons.
        GoodsManagerBean mGoodsManagerBean = mList.get(position);
        if (mGoodsManagerBean!=null){
            //商品名称
            String productName = mGoodsManagerBean.getProductName();
            // An empty name or specs clears its view; other empty fields are skipped, so a
            // recycled holder keeps the previous item's text for those views.
            if (!StringUtils.isEmpty(productName)){
                holder.tvName.setText(productName);
            }else{
                holder.tvName.setText("");
            }
            //规格
            String productSpecs = mGoodsManagerBean.getProductSpecs();
            if (!StringUtils.isEmpty(productSpecs)){
                holder.tvUnion.setText("规格："+productSpecs);
            }else{
                holder.tvUnion.setText("");
            }
            //保质期
            String productDate = mGoodsManagerBean.getShelfLife();
            if (!StringUtils.isEmpty(productDate)){
                holder.tvShelfTime.setText("保质期："+productDate);
            }
            //供应价格
            String supplyPrice = mGoodsManagerBean.getSupplyPrice()+"";
            if (!StringUtils.isEmpty(supplyPrice)){
                holder.tvSupplyPrice.setText("供应价："+supplyPrice);
            }
            //是否包邮
            int freight = mGoodsManagerBean.getFreight();
            if(freight==0){//0表示包邮
                holder.tvIsFree.setText("是否包邮：是");
            }else{
                holder.tvIsFree.setText("是否包邮：否");
            }
            //生产期
            String productionDate = mGoodsManagerBean.getProductDate();
            if (!StringUtils.isEmpty(productionDate)){
                holder.tvProductTime.setText("生产期："+productionDate);
            }
            //市场价
            String marketingPrice = mGoodsManagerBean.getMarketPrice()+"";
            if (!StringUtils.isEmpty(marketingPrice)){
                holder.tvMarketingPrice.setText("市场价："+marketingPrice);
            }
            //折扣
            String discount = mGoodsManagerBean.getDiscount();
            if (!StringUtils.isEmpty(discount)){
                holder.tvDiscount.setText("折扣："+discount);
            }
            //库存
            String stock = mGoodsManagerBean.getInventory()+"";
            if (!StringUtils.isEmpty(stock)){
                holder.tvStock.setText("库存："+stock);
            }
            //图片
            String productImage = mGoodsManagerBean.getProductImage();
            // With no URL any pending load is cleared and the default icon is shown.
            if (!StringUtils.isEmpty(productImage)){
                // Glide ties the request to the ImageView, so a later load into the same recycled
                // view replaces this one.
                Glide.with(mContext).load(productImage).apply(options).into(holder.imgProduct);
            }else{
                // Clearing cancels an earlier request still running for this view. Without it,
                // that request could finish later and overwrite the default icon on a recycled
                // card whose new item has no picture.
                Glide.with(mContext).clear(holder.imgProduct);
                holder.imgProduct.setImageResource(R.mipmap.icon_default);
            }

            //审核状态
            int checkState = mGoodsManagerBean.getStatus();

            // Each of the four branches sets the visibility of all five status views, so a
            // recycled card never keeps the previous item's status layout. Status values other
            // than 0, 2, 3 and 4 change none of these views.
            if (checkState==0){
                holder.tvCheckStatus.setVisibility(View.VISIBLE);
                holder.btnEdit.setVisibility(View.GONE);
                holder.btnApplyAgain.setVisibility(View.GONE);
                holder.tvRefuses.setVisibility(View.GONE);
                holder.img_product_status.setVisibility(View.VISIBLE);
                holder.img_product_status.setImageResource(R.mipmap.daishenhe_dot);
            }else if(checkState==2){//下架商品
                holder.tvCheckStatus.setVisibility(View.GONE);
                holder.btnEdit.setVisibility(View.VISIBLE);
                holder.btnApplyAgain.setVisibility(View.GONE);
                // Status 2 rewrites the edit button's text and background; the status-3 branch
                // puts them back from the values the holder saved at inflation.
                holder.btnEdit.setText("下架商品");
                holder.btnEdit.setBackground(mContext.getResources().getDrawable(R.drawable.red_bg_corner));
                holder.img_product_status.setVisibility(View.VISIBLE);
                holder.img_product_status.setImageResource(R.mipmap.yixiajia_dot);
                holder.tvRefuses.setVisibility(View.GONE);
            }else if(checkState==3){//未通过
                holder.tvCheckStatus.setVisibility(View.GONE);
                holder.btnEdit.setVisibility(View.VISIBLE);
                holder.btnApplyAgain.setVisibility(View.GONE);
                // The saved text and background come from the inflated layout, which undoes any
                // change a status-2 item made to this recycled holder.
                holder.btnEdit.setText(holder.editText);
                holder.btnEdit.setBackground(holder.editBackground);
                holder.tvRefuses.setVisibility(View.VISIBLE);
                holder.img_product_status.setVisibility(View.VISIBLE);
                holder.img_product_status.setImageResource(R.mipmap.weitongguo_dot);
            }else if(checkState==4){//审核通过后，店主下架了商品
                holder.tvCheckStatus.setVisibility(View.GONE);
                holder.btnEdit.setVisibility(View.GONE);
                holder.btnApplyAgain.setVisibility(View.VISIBLE);
                holder.btnApplyAgain.setText("重新上架");
                holder.btnApplyAgain.setBackground(mContext.getResources().getDrawable(R.drawable.orange_bg_corner));
                holder.tvRefuses.setVisibility(View.GONE);
                holder.img_product_status.setVisibility(View.VISIBLE);
                holder.img_product_status.setImageResource(R.mipmap.yixiajia_dot);
            }
        }
        //编辑
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens; with no listener set, the tap does
                // nothing.
                if (onCardClickListener!=null){
                    onCardClickListener.OnEdit(v, position);
                }
            }
        });
        //重新上架
        holder.btnApplyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCardClickListener!=null){
                    onCardClickListener.OnApplyAgain(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counting a null list as empty keeps onBindViewHolder from being called before data
        // arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    /**
     * Looks up each row's views once at inflation, so binding needs no repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvUnion;
        TextView tvShelfTime;
        TextView tvSupplyPrice;
        TextView tvIsFree;
        TextView tvProductTime;
        TextView tvMarketingPrice;
        TextView tvDiscount;
        TextView tvStock;
        ImageView imgProduct;
        Button btnEdit;
        Button btnApplyAgain;
        TextView tvRefuses;
        TextView tvCheckStatus;
        ImageView img_product_status;
        CharSequence editText;
        Drawable editBackground;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvUnion = view.findViewById(R.id.tv_union);
            tvShelfTime = view.findViewById(R.id.tv_shelf_time);
            tvSupplyPrice = view.findViewById(R.id.tv_supply_price);
            tvIsFree = view.findViewById(R.id.tv_is_free);
            tvProductTime = view.findViewById(R.id.tv_product_time);
            tvMarketingPrice = view.findViewById(R.id.tv_marketing_price);
            tvDiscount = view.findViewById(R.id.tv_discount);
            tvStock = view.findViewById(R.id.tv_stock);
            imgProduct = view.findViewById(R.id.img_product);
            btnEdit = view.findViewById(R.id.btn_edit);
            btnApplyAgain = view.findViewById(R.id.btn_apply_again);
            tvRefuses = view.findViewById(R.id.tv_refuse);
            tvCheckStatus = view.findViewById(R.id.tv_check_status);
            img_product_status = view.findViewById(R.id.img_product_status);
            // Read before any binding changes the button, so these hold the layout's own text and
            // background that status 3 restores.
            editText = btnEdit.getText();
            editBackground = btnEdit.getBackground();
        }
    }

    /**
     * 单条Item点击事件
     */
    public interface OnCardClickListener {
        void OnCardClicked(View view, int position);
        /**
         * This adapter calls OnEdit from the edit button and OnApplyAgain from the relist button,
         * each with the bound position.
         */
        void OnEdit(View view, int position);

        void OnRefuse(View view, int position);

        void OnApplyAgain(View view, int position);
    }

    /**
     * 给本类绑定一个点击事件
     * @param listener
     */
    public void setOnCardClickListener(OnCardClickListener listener) {
        this.onCardClickListener = listener;
    }


    /**
     * Replaces the whole list rather than appending to it, and refreshes every row.
     */
    public void addData(ArrayList<GoodsManagerBean> productBeans) {
        // The list is kept by reference, as in setData; null is accepted and shows an empty list.
        this.mList = productBeans;
        if (productBeans != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the held list itself, or null if none has been set.
     */
    public List<GoodsManagerBean> getData() {
        return mList;
    }
}
