/*
 * Shows a header image followed by a list of product beans in one RecyclerView. getItemViewType
 * marks position 0 as the header and every later position as a product, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder maps product positions to list index position
 * - 1. The header image comes from mImageUrl, which setImageUrl replaces before forcing a full
 * rebind. Product rows show prices formatted by MoneyUtils and tags chosen by source type. Taps on
 * a row's buy button or card go to the callback given at construction.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.HomeSecondSearchBean;
import io.dcloud.H591BDE87.utils.DensityUtil;
import io.dcloud.H591BDE87.utils.GlideUtils;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.PriceUtils;

import java.util.List;

public class WelfareTopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; they
     * must stay distinct, since each method tests for one code and treats anything else as the
     * other type.
     */
    private final int TYPE_HEAD = 0;
    private final int TYPE_ITEM = 1;
    private final Context mContext;
    private final WelfareTopicsOnClickLiseter mWelfareTopicsOnClickLiseter;
    private final List<HomeSecondSearchBean> mHotDoorProductInfoBeanList;
    /**
     * Header image URL, read only when binding position 0 and replaced through setImageUrl.
     */
    private String mImageUrl = "";

    public WelfareTopicsAdapter(Context context, List<HomeSecondSearchBean> productInfoBeanList, WelfareTopicsOnClickLiseter welfareTopicsOnClickLiseter) {
        this.mContext = context;
        this.mWelfareTopicsOnClickLiseter = welfareTopicsOnClickLiseter;
        this.mHotDoorProductInfoBeanList = productInfoBeanList;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_welfare_topics_head, parent, false);
            return new WelfareTopicsHeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_welfare_topics_item, parent, false);
            return new WelfareTopicsItemViewHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == TYPE_ITEM) {
            // Position 0 is the header, so position 1 reads list index 0 and position n reads
            // index n - 1.
            HomeSecondSearchBean bean = mHotDoorProductInfoBeanList.get(position - 1);
            WelfareTopicsItemViewHolder holder1 = ((WelfareTopicsItemViewHolder) holder);
            // Both listeners capture this bean; the details tap is on the card container, not on
            // itemView.
            holder1.txtGoodsBuy.setOnClickListener(view -> mWelfareTopicsOnClickLiseter.gotoBuyClick(bean));
            holder1.consShow.setOnClickListener(view -> mWelfareTopicsOnClickLiseter.gotoDetailsClick(bean));
            holder1.txtGoodsName.setText(bean.getProductTitle());
            GlideUtils.setRoundingRadius(mContext, holder1.imgGoodsShow, R.mipmap.default_200_200, DensityUtil.dip2px(mContext, 5),
                    bean.getImgUrl());
            // Prices go through MoneyUtils.formatDouble before the currency prefix is added and
            // PriceUtils builds the sized span.
            SpannableString rmbSpan1 = PriceUtils.changTVsize("￥" + MoneyUtils.formatDouble(bean.getPriceCurrentPrice()));
            holder1.txtGoodsMoney.setText(rmbSpan1);
            SpannableString rmbSpan2 = PriceUtils.changTVsize("市场价￥" + MoneyUtils.formatDouble(bean.getPriceBasicPrice()));
            holder1.txtGoodsDiscountMoney.setText(rmbSpan2);
            holder1.txtGoodsDiscountMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横划线

            // Source type picks which of the three tags show: 1 or 7 shows the first two, 2 only
            // the second, 3 only the third, and any other value all three. Every branch sets all
            // three tags, so a recycled holder never keeps the previous row's tags.
            int sourceType = bean.getSourceType();
            if (sourceType == 1 || sourceType == 7) {
                holder1.txtGoodsTag1.setVisibility(View.VISIBLE);
                holder1.txtGoodsTag2.setVisibility(View.VISIBLE);
                holder1.txtGoodsTag3.setVisibility(View.GONE);
            } else if (sourceType == 2) {
                holder1.txtGoodsTag1.setVisibility(View.GONE);
                holder1.txtGoodsTag2.setVisibility(View.VISIBLE);
                holder1.txtGoodsTag3.setVisibility(View.GONE);
            } else if (sourceType == 3) {
                holder1.txtGoodsTag1.setVisibility(View.GONE);
                holder1.txtGoodsTag2.setVisibility(View.GONE);
                holder1.txtGoodsTag3.setVisibility(View.VISIBLE);
            } else {
                holder1.txtGoodsTag1.setVisibility(View.VISIBLE);
                holder1.txtGoodsTag2.setVisibility(View.VISIBLE);
                holder1.txtGoodsTag3.setVisibility(View.VISIBLE);
            }
        } else {
            // Header binding reads only mImageUrl, so setImageUrl is the way to change what it
            // shows.
            WelfareTopicsHeadViewHolder holder1 = ((WelfareTopicsHeadViewHolder) holder);
            GlideUtils.setThumbnail(mContext, holder1.imgShow, R.mipmap.icon_service_activity_top, mImageUrl);
        }
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        // notifyDataSetChanged rebinds every row, products included, even though only the header
        // reads the URL.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one more than the list size, to make room for the header: 3 products give 4 rows,
        // and an empty list gives 1 row holding just the header.
        return mHotDoorProductInfoBeanList.size() >= 1 ? mHotDoorProductInfoBeanList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a product.
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_ITEM;
    }

    /**
     * Callback for the two tap targets of a product row, each receiving the bean bound to that
     * row.
     */
    public interface WelfareTopicsOnClickLiseter {
        void gotoDetailsClick(HomeSecondSearchBean item);

        void gotoBuyClick(HomeSecondSearchBean item);
    }

    /**
     * Caches the product row's child views once at inflation; consShow is the card container whose
     * tap opens details.
     */
    private static class WelfareTopicsItemViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout consShow;
        private final ImageView imgGoodsShow;
        private final TextView txtGoodsName;
        private final TextView txtGoodsMoney;
        private final TextView txtGoodsDiscountMoney;
        private final TextView txtGoodsTag1;
        private final TextView txtGoodsTag2;
        private final TextView txtGoodsTag3;
        private final TextView txtGoodsBuy;

        public WelfareTopicsItemViewHolder(View view) {
            super(view);
            consShow = view.findViewById(R.id.const_list_item_welfare_topics_item_goods_show);
            imgGoodsShow = view.findViewById(R.id.img_list_item_welfare_topics_item_goods_show);
            txtGoodsName = view.findViewById(R.id.txt_list_item_welfare_topics_item_goods_name);
            txtGoodsMoney = view.findViewById(R.id.txt_list_item_welfare_topics_item_goods_money);
            txtGoodsDiscountMoney = view.findViewById(R.id.txt_list_item_welfare_topics_item_goods_discount_money);
            txtGoodsTag1 = view.findViewById(R.id.txt_list_item_welfare_topics_item_goods_tips1);
            txtGoodsTag2 = view.findViewById(R.id.txt_list_item_welfare_topics_item_goods_tips2);
            txtGoodsTag3 = view.findViewById(R.id.txt_list_item_welfare_topics_item_goods_tips3);
            txtGoodsBuy = view.findViewById(R.id.txt_list_item_welfare_topics_item_go_buy);
        }
    }

    /**
     * Holds only the header image view, looked up once at inflation.
     */
    private static class WelfareTopicsHeadViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imgShow;

        public WelfareTopicsHeadViewHolder(View view) {
            super(view);
            imgShow = view.findViewById(R.id.img_list_item_welfare_topic_head_show);
        }
    }
}
