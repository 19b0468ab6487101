/*
 * Fills a RecyclerView with RetailDetailItemBean records, one item_retail_detail row per bean.
 * Each row shows the product name, quantity, paid price and settlement amount (both prefixed with
 * ¥), the product type text, a product image loaded through Glide, and one date with its label.
 * The type given to the constructor stays fixed for the adapter's lifetime and decides, for every
 * row, whether the creation date or the settlement date is shown. Row clicks go to an optional
 * OnItemClickListener, which is read when the click happens, so it can be set before or after rows
 * are bound.
 */
package io.dcloud.H591BDE87.adapter.retail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.retail.RetailDetailItemBean;
import io.dcloud.H591BDE87.view.OvalImageView2;

import java.util.List;

public class RetailDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list is stored directly, not copied, so later changes to it show up only after
     * the caller notifies the adapter.
     */
    private List<RetailDetailItemBean> retailDetailItemBeans;
    /**
     * 0 selects the creation label and date, and any other value selects the settlement label and
     * date.
     */
    private int type;

    public interface OnItemClickListener {
        public void onItemClick(RetailDetailItemBean itemBean);
    }

    /**
     * Null until setItemClickListener is called; clicks made while it is null are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public RetailDetailAdapter(Context context, List<RetailDetailItemBean> retailDetailItemBeans, int type) {
        this.context = context;
        this.retailDetailItemBeans = retailDetailItemBeans;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_retail_detail, parent, false);
        return new RetailDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because there is one view type and onCreateViewHolder creates only
        // RetailDetailViewHolder.
        RetailDetailViewHolder viewHolder = (RetailDetailViewHolder) holder;
        // Final so the click lambda can capture it; position indexes the list directly and must be
        // below its size.
        final RetailDetailItemBean itemBean = retailDetailItemBeans.get(position);
        String goodName = itemBean.getProductName();
        String imgUrl = itemBean.getProductImg();
        String retailAmount = itemBean.getSettleAmount();
        String realPayPrice = itemBean.getProductPrice();
        String buyNum = itemBean.getProductNum();
        String markDesc = itemBean.getProductTypeDesc();
        String createTime = itemBean.getCreateDate();
        String settleTime = itemBean.getSettleDate();
        viewHolder.tvProductName.setText(goodName);
        viewHolder.tvBuyAmount.setText(buyNum);
        // The price is plain string concatenation, so the bean's text appears after the sign
        // exactly as stored, with no number formatting.
        viewHolder.tvRealPayPrice.setText("¥" + realPayPrice);
        viewHolder.tvRetailAmount.setText("¥" + retailAmount);
        // For example, type 0 shows "生成时间:" with createDate, and type 1 shows "结算时间:" with
        // settleDate; both lines test the same condition, so label and value always match.
        viewHolder.tvCreateTitle.setText(type == 0 ? "生成时间:" : "结算时间:");
        viewHolder.tvCreateTime.setText(type == 0 ? createTime : settleTime);
        viewHolder.tvMark.setText(markDesc);
        // The placeholder is shown while the request is pending, so a recycled row does not keep
        // the previous product's image during loading.
        Glide.with(context).load(imgUrl)
                .fallback(R.mipmap.default_200_200)//再来判断是否为null，如果null即这里出错，则会显示事先放好的图片
                .placeholder(R.mipmap.default_200_200)
                .into(viewHolder.ivProductImg);
        // A new listener is set on every bind, replacing the old one, so a recycled row reports
        // the bean at its current position.
        viewHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(itemBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return retailDetailItemBeans.size();
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Static nested class, so it holds no adapter reference; it caches the row's child views once
     * per inflated row.
     */
    public static class RetailDetailViewHolder extends RecyclerView.ViewHolder {
        private OvalImageView2 ivProductImg;
        private TextView tvMark;
        private ImageView ivMark;

        private TextView tvProductName;
        private TextView tvBuyTitle;
        private TextView tvBuyAmount;
        private TextView tvRealPayPrice;

        private LinearLayout rightViewLl;

        private TextView tvRetailAmount;
        private TextView tvCreateTitle;
        private TextView tvCreateTime;


        /**
         * The ids must exist in item_retail_detail; findViewById returns null for a missing id,
         * and the bind would then fail on that view.
         */
        private void initView(View itemView) {
            ivProductImg = itemView.findViewById(R.id.iv_product_img);
            tvMark = itemView.findViewById(R.id.tv_mark);
            ivMark = itemView.findViewById(R.id.iv_mark);

            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvBuyTitle = itemView.findViewById(R.id.tv_buy_title);
            tvBuyAmount = itemView.findViewById(R.id.tv_buy_amount);
            tvRealPayPrice = itemView.findViewById(R.id.tv_real_pay_price);

            rightViewLl = itemView.findViewById(R.id.right_view_ll);

            tvRetailAmount = itemView.findViewById(R.id.tv_retail_amount);
            tvCreateTitle = itemView.findViewById(R.id.tv_create_title);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
        }

        public RetailDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }
    }
}
