/*
 * Shows a list of timed sale products in a RecyclerView, with one row per bean and no header. The
 * constructor stores the caller's list and click callback. onCreateViewHolder inflates a row and
 * caches its child views in the holder, and onBindViewHolder fills those views from the bean at
 * that position. Binding also writes back to the bean: it records whether the current time lies
 * inside the bean's begin/end window, and it sets the buy button's visibility, enabled state and
 * look from that window and the stock count. Taps on the button or the row go to the callback with
 * the bound bean.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.PanicBuyProductBean;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.DensityUtil;
import io.dcloud.H591BDE87.utils.GlideUtils;
import io.dcloud.H591BDE87.utils.PriceUtils;

import java.util.List;

public class WelfareSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final WelfareTopicsOnClickLiseter mWelfareTopicsOnClickLiseter;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so after
     * the caller changes it the adapter must be notified before the rows match.
     */
    private final List<PanicBuyProductBean> mHotDoorProductInfoBeanList;
    private String mImageUrl = "";

    public WelfareSaleAdapter(Context context, List<PanicBuyProductBean> productInfoBeanList, WelfareTopicsOnClickLiseter welfareTopicsOnClickLiseter) {
        this.mContext = context;
        this.mWelfareTopicsOnClickLiseter = welfareTopicsOnClickLiseter;
        this.mHotDoorProductInfoBeanList = productInfoBeanList;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_welfare_sale_item, parent, false);
        return new WelfareTopicsItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions map one-to-one to list indices, since this adapter has no header row.
        PanicBuyProductBean bean = mHotDoorProductInfoBeanList.get(position);
        WelfareTopicsItemViewHolder holder1 = ((WelfareTopicsItemViewHolder) holder);
        holder1.txtGoodsName.setText(bean.getProductTitle());
        GlideUtils.setRoundingRadius(mContext, holder1.imgGoodsShow, R.mipmap.default_200_200, DensityUtil.dip2px(mContext, 5),
                bean.getImgUrl());
        SpannableString rmbSpan1 = PriceUtils.changTVsize("￥" + bean.getPriceCurrentPrice());
        holder1.txtGoodsMoney.setText(rmbSpan1);
        SpannableString rmbSpan2 = PriceUtils.changTVsize("市场价￥" + bean.getPriceBasicPrice());
        holder1.txtGoodsDiscountMoney.setText(rmbSpan2);
        holder1.txtGoodsDiscountMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横划线
        // The buy button's visibility, the bean's in-activity flag and the time text are only set
        // when both times are non-empty; otherwise this bind leaves them unchanged.
        String beginTime = bean.getBeginTime();
        String endTime = bean.getEndTime();
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            // The result is stored on the bean through setInActivityTime, so a bean handed out by
            // a click carries the flag from its latest bind.
            if (CommonUtils.isInTimeRange(beginTime, endTime)) {
                holder1.txtGoodsBuy.setVisibility(View.VISIBLE);
                bean.setInActivityTime(true);
            } else {
                holder1.txtGoodsBuy.setVisibility(View.GONE);
                bean.setInActivityTime(false);
            }
            holder1.tvFlashSale.setText(beginTime + "-" + endTime);
        }
        // Only a stock of exactly 0 gives the disabled gray state; any other value, including a
        // negative one, gets the enabled red button. This check is independent of the time window,
        // so a row outside its window can be set enabled while its button is hidden.
        if (bean.getStockNum() == 0) {
            holder1.txtGoodsBuy.setEnabled(false);
            holder1.txtGoodsBuy.setText("已售罄");
            holder1.txtGoodsBuy.setBackgroundResource(R.drawable.bg_gray_shape15_fill);
        } else {
            holder1.txtGoodsBuy.setEnabled(true);
            holder1.txtGoodsBuy.setText("立即抢购");
            holder1.txtGoodsBuy.setBackgroundResource(R.drawable.bg_red_shape15_fill);
        }
        // Tag visibility is the same for every row here: the first tag shown, the other two
        // hidden.
        holder1.txtGoodsTag1.setVisibility(View.VISIBLE);
        holder1.txtGoodsTag2.setVisibility(View.GONE);
        holder1.txtGoodsTag3.setVisibility(View.GONE);
        // Both lambdas capture this row's bean, and rebinding a recycled holder replaces them, so
        // a click always reports the bean last bound to that holder.
        holder1.txtGoodsBuy.setOnClickListener(view -> mWelfareTopicsOnClickLiseter.gotoBuyClick(bean));
        holder1.itemView.setOnClickListener(view -> mWelfareTopicsOnClickLiseter.gotoDetailsClick(bean));
    }

    /**
     * Stores the URL and calls notifyDataSetChanged, which rebinds every row.
     */
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHotDoorProductInfoBeanList.size();
    }

    public interface WelfareTopicsOnClickLiseter {
        void gotoDetailsClick(PanicBuyProductBean item);

        void gotoBuyClick(PanicBuyProductBean item);
    }

    /**
     * Looks up each child view once when the row is inflated, so binding does no view-tree
     * searches.
     */
    private static class WelfareTopicsItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imgGoodsShow;
        private final TextView txtGoodsName;
        private final TextView txtGoodsMoney;
        private final TextView txtGoodsDiscountMoney;
        private final TextView txtGoodsTag1;
        private final TextView txtGoodsTag2;
        private final TextView txtGoodsTag3;
        private final TextView txtGoodsBuy;
        private LinearLayout llFlashSale;
        private TextView tvFlashSale;

        public WelfareTopicsItemViewHolder(View view) {
            super(view);
            imgGoodsShow = view.findViewById(R.id.img_list_item_welfare_topics_item_goods_show);
            txtGoodsName = view.findViewById(R.id.txt_list_item_welfare_topics_item_goods_name);
            txtGoodsMoney = view.findViewById(R.id.txt_list_item_welfare_topics_item_goods_money);
            txtGoodsDiscountMoney = view.findViewById(R.id.txt_list_item_welfare_topics_item_goods_discount_money);
            txtGoodsTag1 = view.findViewById(R.id.txt_list_item_welfare_topics_item_goods_tips1);
            txtGoodsTag2 = view.findViewById(R.id.txt_list_item_welfare_topics_item_goods_tips2);
            txtGoodsTag3 = view.findViewById(R.id.txt_list_item_welfare_topics_item_goods_tips3);
            txtGoodsBuy = view.findViewById(R.id.txt_list_item_welfare_topics_item_go_buy);
            llFlashSale = view.findViewById(R.id.ll_flash_sale_time);
            tvFlashSale = view.findViewById(R.id.tv_flash_sale_time);
        }
    }
}
