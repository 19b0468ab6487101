/*
 * Lists hot goods one row per item, reading directly from the list it is given, so the list's size
 * is the row count and its order is the row order. Every row uses the same layout.
 * onBindViewHolder fills the title, a specification text, the sell and market prices and a rounded
 * picture from the item at the same position.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingLinkinTheGoodsBean;
import io.dcloud.H591BDE87.utils.DensityUtil;
import io.dcloud.H591BDE87.utils.GlideUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OpenSharingLinkinformationHostAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Kept by reference; OpenSharingLinkinformationAdpater passes its hot list here, so refilling
     * that list shows up after the next rebind.
     */
    private final List<SharingLinkinTheGoodsBean.RowsBean> mList;

    public OpenSharingLinkinformationHostAdpater(Context context, List<SharingLinkinTheGoodsBean.RowsBean> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_open_link_information, parent, false);
        return new OpenSharingLinkinformationHostAdpater.ViewHolders(view);



    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolders vh = (ViewHolders) viewHolder;
        // 商品名称
        SharingLinkinTheGoodsBean.RowsBean rowsBean = mList.get(position);

        String productTitle = rowsBean.getProductTitle();
        if (!StringUtils.isEmpty(productTitle)) {
            vh.tv_link_title.setText(productTitle);
        } else {
            vh.tv_link_title.setText(productTitle);
        }


        //sku
        String skuSalesSpecDescription = "";
        // The specification string is a fixed empty string, so this text view is cleared on every
        // bind.
        if (!StringUtils.isEmpty(skuSalesSpecDescription)) {

            vh.tv_specifications_number.setText(skuSalesSpecDescription);
        } else {
            vh.tv_specifications_number.setText(skuSalesSpecDescription);
        }


        //售价
        String sharePrice = "￥" + doubleTrans(rowsBean.getSharePrice());

        vh.tv_now_sold.setText(sharePrice);
        // The market price is drawn struck through below; doubleTrans turns 30.0 into ￥30 and 29.9
        // into ￥29.9.
        String marketPrice = "￥" + doubleTrans(rowsBean.getPriceBasicPrice());
        vh.tv_market.setText(marketPrice);
        vh.tv_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //pic
        String imageUrl = rowsBean.getImageUrl();
        // The 10 dp corner radius is converted to pixels for the screen density, and default_80_80
        // is passed as the default image resource.
        GlideUtils.setRoundingRadius(mContext, vh.iv_linkgoods_pic, R.mipmap.default_80_80, DensityUtil.dip2px(mContext, 10), imageUrl);


    }

    /**
     * Uses the same rule as OpenSharingLinkinformationAdpater.doubleTrans: a zero fraction prints
     * as a whole number, any other value prints as Double's text.
     */
    public static String doubleTrans(double value) {
        if (value % 1.0 == 0.0) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's text views and picture once when the holder is created, so binding only
     * writes to them.
     */
    public static class ViewHolders extends RecyclerView.ViewHolder {

        TextView tv_link_title, tv_specifications_number, tv_market, tv_now_sold, btn_buying;

        ImageView iv_linkgoods_pic;

        public ViewHolders(View itemView) {
            super(itemView);

            tv_link_title = itemView.findViewById(R.id.tv_link_title);
            tv_specifications_number = itemView.findViewById(R.id.tv_specifications_number);
            tv_market = itemView.findViewById(R.id.tv_market);
            tv_now_sold = itemView.findViewById(R.id.tv_now_sold);
            btn_buying = itemView.findViewById(R.id.btn_buying);
            iv_linkgoods_pic = itemView.findViewById(R.id.iv_linkgoods_pic);

        }
    }
}
