/*
 * Shows product beans as item_product rows, and setData swaps the whole list and redraws it. Each
 * row gets the product's fields as labeled text, an image set from a resource id, and a set of
 * status views chosen by the product's status. Status 1 shows the status text, status 2 shows the
 * edit button and the refusal text, and status 3 shows the reapply button. A card listener with
 * four callbacks can be registered through setOnCardClickListener.
 */
package io.dcloud.H591BDE87.adapter.dot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.dot.ProductBean;

import java.util.ArrayList;

/**
 * 道馆：商品页面条目适配器
 */
public class DotManageGoodsAdapter extends RecyclerView.Adapter<DotManageGoodsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until setData is called, and getItemCount treats null as empty.
     */
    private ArrayList<ProductBean> mList;
    OnCardClickListener onCardClickListener;

    public DotManageGoodsAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Keeps the caller's list reference and redraws every row. Passing null leaves zero rows.
     */
    public void setData(ArrayList<ProductBean> list) {

        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Caches each row's child views once, when the row layout is inflated.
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


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            tvUnion = itemView.findViewById(R.id.tv_union);
            tvShelfTime = itemView.findViewById(R.id.tv_shelf_time);
            tvSupplyPrice = itemView.findViewById(R.id.tv_supply_price);
            tvIsFree = itemView.findViewById(R.id.tv_is_free);
            tvProductTime = itemView.findViewById(R.id.tv_product_time);
            tvMarketingPrice = itemView.findViewById(R.id.tv_marketing_price);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            tvStock = itemView.findViewById(R.id.tv_stock);
            imgProduct = itemView.findViewById(R.id.img_product);
            btnEdit = itemView.findViewById(R.id.btn_edit);
            btnApplyAgain = itemView.findViewById(R.id.btn_apply_again);

            // The field tvRefuses is bound to the view id tv_refuse.
            tvRefuses = itemView.findViewById(R.id.tv_refuse);
            tvCheckStatus = itemView.findViewById(R.id.tv_check_status);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // getItemCount returns 0 for a null list, so binding only runs once a list is present.
        ProductBean productBean = mList.get(position);


        holder.tvName.setText(productBean.getName());
        holder.tvUnion.setText("规格：" + productBean.getUnit());
        holder.tvShelfTime.setText("保质期：" + productBean.getShelfLifeTime());
        holder.tvSupplyPrice.setText("供应价：" + productBean.getPrice());

        // Maps the free-shipping flag to 是 for true and 否 for false.
        String isPost = productBean.isFreeFare() == true ? "是" : "否";

        holder.tvIsFree.setText("是否包邮：" + isPost);

        holder.tvProductTime.setText("生产期：" + productBean.getProductDate());
        holder.tvMarketingPrice.setText("市场价：" + productBean.getMarketPrice());
        holder.tvDiscount.setText("折扣：" + productBean.getDiscount());
        holder.tvStock.setText("库存：" + productBean.getStock());


        // getImg is used as a drawable resource id and set as the view's background, not as its
        // image source.
        holder.imgProduct.setBackgroundResource(productBean.getImg());

        // Each case sets all four status views, so a recycled row shows nothing left over from its
        // previous status. A status outside 1 to 3 matches no case and changes no visibility.
        switch (productBean.getStatus()) {
            case 1:
                holder.tvCheckStatus.setVisibility(View.VISIBLE);
                holder.btnEdit.setVisibility(View.GONE);
                holder.btnApplyAgain.setVisibility(View.GONE);
                holder.tvRefuses.setVisibility(View.GONE);

                break;

            case 2:
                holder.tvCheckStatus.setVisibility(View.GONE);
                holder.btnEdit.setVisibility(View.VISIBLE);
                holder.btnApplyAgain.setVisibility(View.GONE);
                holder.tvRefuses.setVisibility(View.VISIBLE);

                break;

            case 3:
                holder.tvCheckStatus.setVisibility(View.GONE);
                holder.btnEdit.setVisibility(View.GONE);
                holder.btnApplyAgain.setVisibility(View.VISIBLE);
                holder.tvRefuses.setVisibility(View.GONE);

                break;
        }

    }


    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set.
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row detached from the parent. No listeners are attached here.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product, parent, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;

    }

    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }


    /**
     * Each callback receives the tapped view and the row position.
     */
    public interface OnCardClickListener {
        void OnCardClicked(View v, int position);

        void OnEdit(View v, int position);

        void OnApplyAgain(View v, int position);

        void OnRefuse(View v, int position);
    }

}
