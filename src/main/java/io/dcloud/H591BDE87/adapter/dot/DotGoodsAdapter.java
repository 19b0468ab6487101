/*
 * Binds GoodsManagerBean products to product cards in a RecyclerView. Each card gets labelled text
 * fields, a product image loaded with Glide, and a status badge and action button chosen from the
 * bean's status code. The list is replaced whole through setData or addData, each followed by a
 * full refresh, and getItemCount treats a null list as empty. Taps on the edit and re-list buttons
 * go to an optional OnCardClickListener with the row position. The holder keeps the edit button's
 * original text and background so a row can switch back after showing another status.
 */
package io.dcloud.H591BDE87.adapter.dot;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import io.dcloud.H591BDE87.bean.dot.GoodsManagerBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品管理列表
 */
public class DotGoodsAdapter extends RecyclerView.Adapter<DotGoodsAdapter.ViewHolder> {
    /**
     * Shared by every image load: loads run at high priority, and a failed load shows
     * default_icon_new_round.
     */
    RequestOptions options = new RequestOptions()
            .priority(Priority.HIGH)
            .error(R.mipmap.default_icon_new_round);
    OnCardClickListener onCardClickListener;
    private ArrayList<GoodsManagerBean> mList;
    private Context mContext;

    public DotGoodsAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<GoodsManagerBean> list) {
        mList = list;
        // setData does not check for null; a null list makes getItemCount return 0.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry skips all field and status updates, but the button listeners below are
        // still attached.
        GoodsManagerBean bean = mList.get(position);
        if (bean != null) {
            String name = bean.getProductName();
            if (!StringUtils.isEmpty(name))
                holder.tvName.setText(name);
            else
                holder.tvName.setText("");

            String productSpecs = bean.getProductSpecs();
            if (!StringUtils.isEmpty(productSpecs))
                holder.tvUnion.setText("规格：" + productSpecs);
            else
                holder.tvUnion.setText("");

            String shelfLife = bean.getShelfLife();
            if (!StringUtils.isEmpty(shelfLife))
                holder.tvShelfTime.setText("保质期：" + shelfLife);

            // Concatenation never yields an empty string (a null object becomes "null"), so this
            // check never fails.
            String supplyPrice = bean.getSupplyPrice() + "";
            if (!StringUtils.isEmpty(supplyPrice))
                holder.tvSupplyPrice.setText("供应价：" + supplyPrice);

            int free = bean.getFreight();
            // Only a freight of exactly 0 counts as yes; for example, a freight of 5 shows 是否包邮：否.
            if (free == 0)
                holder.tvIsFree.setText("是否包邮：" + "是");
            else
                holder.tvIsFree.setText("是否包邮：" + "否");

            String productionDate = bean.getProductDate();
            if (!StringUtils.isEmpty(productionDate))
                holder.tvProductTime.setText("生产期：" + productionDate);

            String marketPrice = bean.getMarketPrice() + "";
            if (!StringUtils.isEmpty(marketPrice))
                holder.tvMarketingPrice.setText("市场价：" + marketPrice);

            String discount = bean.getDiscount();
            if (!StringUtils.isEmpty(discount))
                holder.tvDiscount.setText("折扣：" + discount);

            String inventory = bean.getInventory() + "";
            if (!StringUtils.isEmpty(inventory))
                holder.tvStock.setText("库存：" + inventory);

            String imgUrl = bean.getProductImage();
            // A non-empty URL is loaded into the image with the shared options, and Glide replaces
            // any earlier request on the same view.
            if (!StringUtils.isEmpty(imgUrl))
                Glide.with(mContext).load(imgUrl).apply(options).into(holder.imgProduct);
            else {
                // Cancels any load still pending for this recycled view, so a late image from a
                // previous row cannot replace the default icon set next.
                Glide.with(mContext).clear(holder.imgProduct);
                holder.imgProduct.setImageResource(R.mipmap.icon_default);
            }
            int status = bean.getStatus();//上架状态【0待审核，1拒绝，2通过，3未通过，4下架】

            // Waiting for review: only the check-status text and the pending badge show, and both
            // buttons are hidden.
            if (status == 0) {
                holder.tvCheckStatus.setVisibility(View.VISIBLE);
                holder.btnEdit.setVisibility(View.GONE);
                holder.btnApplyAgain.setVisibility(View.GONE);
                holder.tvRefuses.setVisibility(View.GONE);
                holder.img_product_status.setVisibility(View.VISIBLE);
                holder.img_product_status.setImageResource(R.mipmap.daishenhe_dot);
            } else if (status == 2) {
                holder.tvCheckStatus.setVisibility(View.GONE);
                holder.btnEdit.setVisibility(View.VISIBLE);
                holder.btnApplyAgain.setVisibility(View.GONE);
                holder.btnEdit.setText("下架商品");
                holder.btnEdit.setBackground(mContext.getResources().getDrawable(R.drawable.red_bg_corner));
                holder.img_product_status.setVisibility(View.VISIBLE);
                holder.img_product_status.setImageResource(R.mipmap.yixiajia_dot);
                holder.tvRefuses.setVisibility(View.GONE);
            } else if (status == 3) {//未通过
                holder.tvCheckStatus.setVisibility(View.GONE);
                holder.btnEdit.setVisibility(View.VISIBLE);
                holder.btnApplyAgain.setVisibility(View.GONE);
                holder.btnEdit.setText(holder.editText);
                holder.btnEdit.setBackground(holder.editBackground);
                holder.tvRefuses.setVisibility(View.VISIBLE);
                holder.img_product_status.setVisibility(View.VISIBLE);
                holder.img_product_status.setImageResource(R.mipmap.weitongguo_dot);
            } else if (status == 4) {//【0待审核，1拒绝，2通过，3未通过，4下架】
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
        // The position passed is the one given to this bind call, not re-read at click time.
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCardClickListener != null) {
                    onCardClickListener.OnEdit(v, position);
                }
            }
        });
        holder.btnApplyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCardClickListener != null) {
                    onCardClickListener.OnApplyAgain(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe, so the adapter can be attached before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces any earlier listener; passing null turns off both button callbacks.
     */
    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }

    /**
     * Replaces the list, not appends to it, then refreshes every row.
     */
    public void addData(ArrayList<GoodsManagerBean> data) {
        mList = data;
        if (mList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the list itself, so changes made through it only show after a notify call.
     */
    public List<GoodsManagerBean> getData() {
        return mList;
    }

    /**
     * OnEdit and OnApplyAgain receive the tapped button view and the row position from the two
     * bound buttons.
     */
    public interface OnCardClickListener {
        void OnCardClicked(View view, int position);

        void OnEdit(View view, int position);

        void OnApplyAgain(View view, int position);

        void OnRefuse(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;// 名称
        TextView tvUnion;// 规格
        TextView tvShelfTime;// 保质期
        TextView tvSupplyPrice;// 供应价
        TextView tvIsFree;// 是否包邮
        TextView tvProductTime;//生产期
        TextView tvMarketingPrice;// 市场价
        TextView tvDiscount;// 折扣
        TextView tvStock;// 库存
        ImageView imgProduct;// 图片
        Button btnEdit;
        Button btnApplyAgain;
        TextView tvRefuses;
        TextView tvCheckStatus;
        ImageView img_product_status;
        /**
         * Captured from the freshly inflated btn_edit in the constructor, before any bind changes
         * it, so the rejected-status branch can restore the layout's own label and background.
         */
        CharSequence editText;
        Drawable editBackground;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvUnion = (TextView) view.findViewById(R.id.tv_union);
            tvShelfTime = (TextView) view.findViewById(R.id.tv_shelf_time);
            tvSupplyPrice = (TextView) view.findViewById(R.id.tv_supply_price);
            tvIsFree = (TextView) view.findViewById(R.id.tv_is_free);
            tvProductTime = (TextView) view.findViewById(R.id.tv_product_time);
            tvMarketingPrice = (TextView) view.findViewById(R.id.tv_marketing_price);
            tvDiscount = (TextView) view.findViewById(R.id.tv_discount);
            tvStock = (TextView) view.findViewById(R.id.tv_stock);
            imgProduct = (ImageView) view.findViewById(R.id.img_product);
            btnEdit = (Button) view.findViewById(R.id.btn_edit);
            btnApplyAgain = (Button) view.findViewById(R.id.btn_apply_again);
            tvRefuses = (TextView) view.findViewById(R.id.tv_refuse);
            tvCheckStatus = (TextView) view.findViewById(R.id.tv_check_status);
            img_product_status = (ImageView) view.findViewById(R.id.img_product_status);
            // Must run after btnEdit is found and before the holder is first bound.
            editText = btnEdit.getText();
            editBackground = btnEdit.getBackground();
        }

    }
}
