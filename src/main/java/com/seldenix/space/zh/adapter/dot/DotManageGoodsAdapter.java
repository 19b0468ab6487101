/*
 * Fills product cards from ProductBean items, using the same item_product row layout and view ids
 * as DotGoodsAdapter. setData keeps the list reference and redraws all rows, and getItemCount
 * treats a null list as empty. onBindViewHolder sets the nine text fields and uses the item's
 * image value as a background resource. It then shows the review label, edit button, relist button
 * or refusal text according to the item's status code, which here runs 1, 2 and 3 rather than the
 * codes DotGoodsAdapter uses.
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

import com.seldenix.space.zh.bean.dot.ProductBean;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;

public class DotManageGoodsAdapter extends RecyclerView.Adapter<DotManageGoodsAdapter.ViewHolder> {
    /**
     * Held by reference; setData replaces it without copying.
     */
    private ArrayList<ProductBean> mList;
    private Context mContext;
    OnCardClickListener onCardClickListener;

    public DotManageGoodsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(ArrayList<ProductBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // mList is non-null here because getItemCount returns 0 for a null list. The element
        // itself must be non-null, since its getters are called without a check.
        ProductBean mProductBean = mList.get(position);
        holder.tvName.setText(mProductBean.getName());
        holder.tvUnion.setText("规格："+mProductBean.getUnit());
        holder.tvShelfTime.setText("保质期："+mProductBean.getShelfLifeTime());
        holder.tvSupplyPrice.setText("供应价："+mProductBean.getPrice());

        // Turns the boolean into 是 or 否 for the free-shipping label.
        String free = mProductBean.isFreeFare() ?"是":"否";
        holder.tvIsFree.setText("是否包邮："+free);

        holder.tvProductTime.setText("生产期："+mProductBean.getProductDate());
        holder.tvMarketingPrice.setText("市场价："+mProductBean.getMarketPrice());
        holder.tvDiscount.setText("折扣："+mProductBean.getDiscount());
        holder.tvStock.setText("库存："+mProductBean.getStock());
        // getImg must return a drawable resource id. The id is set as the view's background rather
        // than its image, and it loads without Glide.
        holder.imgProduct.setBackgroundResource(mProductBean.getImg());

        // Each branch sets all four status views, so a recycled card drops the previous item's
        // layout. Other status values leave those views as they were last bound.
        if(mProductBean.getStatus()==1){//待审核
            holder.tvCheckStatus.setVisibility(View.VISIBLE);
            holder.btnEdit.setVisibility(View.GONE);
            holder.btnApplyAgain.setVisibility(View.GONE);
            holder.tvRefuses.setVisibility(View.GONE);
        }else if(mProductBean.getStatus()==2){//未通过
            holder.tvCheckStatus.setVisibility(View.GONE);
            holder.btnEdit.setVisibility(View.VISIBLE);
            holder.btnApplyAgain.setVisibility(View.GONE);
            holder.tvRefuses.setVisibility(View.VISIBLE);
        }else if(mProductBean.getStatus()==3){//审核通过后，店主下架了商品
            holder.tvCheckStatus.setVisibility(View.GONE);
            holder.btnEdit.setVisibility(View.GONE);
            holder.btnApplyAgain.setVisibility(View.VISIBLE);
            holder.tvRefuses.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    /**
     * Unlike the DotGoodsAdapter holder, this one keeps no status badge and no saved button
     * defaults, because binding here never changes button text or background.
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
        }
    }

    /**
     * 单条Item点击事件
     */
    public interface OnCardClickListener {
        void OnCardClicked(View view, int position);
        void OnEdit(View view, int position);

        void OnRefuse(View view, int position);

        void OnApplyAgain(View view, int position);
    }

    /**
     * 给本类绑定一个点击事件
     * @param listener
     */
    public void setOnCardClickListener(OnCardClickListener listener) {
        // Only stores the listener; onBindViewHolder in this adapter attaches no click handlers.
        this.onCardClickListener = listener;
    }



}
