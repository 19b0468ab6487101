/*
 * Binds a list of goods rows into RecyclerView cards that show a title, a spec text, the share
 * price, a struck-through market price and an image loaded with Glide, and passes load-more
 * requests on to an ILoadMoreListener. Rows are read from mList, while getmList returns the
 * base-class list; the constructor and setList point both fields at the same list object. Prices
 * go through doubleTrans, so whole numbers print without a decimal part.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.smallmerchant.SharingLinkinTheGoodsBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 分享-链接信息Tab
 */

public class SharingLinkinformationsAdapter extends BaseLoadAdapter<SharingLinkinTheGoodsBean.RowsBean> {
    /**
     * Assigned by the constructor and setList; onBindItemViewHolder reads rows from this field, not from the
     * base class list.
     */
    private Context mContext;
    protected LayoutInflater inflater;
    /**
     * Row source for onBindItemViewHolder; it holds the same list object as the base-class list
     * field.
     */
    private List<SharingLinkinTheGoodsBean.RowsBean> mList;
    ILoadMoreListener listener;
    private ButtonInterface buttonInterface = null;
    /**
     * Shared by every image load: the default picture shows while loading and again if loading
     * fails, and the request runs at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_300)
            .error(R.mipmap.default_200_300).priority(Priority.HIGH);


    /**
     * The rows go to the base class list field and to mList, so binding works without a setList
     * call.
     */
    public SharingLinkinformationsAdapter(Context mContext, List<SharingLinkinTheGoodsBean.RowsBean> list, ButtonInterface buttonInterface, ILoadMoreListener listener) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mList = list;
        this.list = list;
        this.buttonInterface = buttonInterface;
        this.listener = listener;
    }

    /**
     * Replaces the rows in both fields, so binding and getmList stay on the same list; it does not
     * trigger a redraw.
     */
    public void setList(List<SharingLinkinTheGoodsBean.RowsBean> list) {
        this.mList = list;
        this.list = list;
    }

    /**
     * Creates the view holder for an item.
     */
    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_link_information, parent, false);
        return new ViewHolders(view);
    }

    /**
     * Binds the item view with its data.
     */
    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolders holders = (ViewHolders) holder;
        // The position is used directly as an index into mList, so it must lie within that list's
        // range.
        SharingLinkinTheGoodsBean.RowsBean rowsBean = mList.get(position);
        //标题
        String productTitle = rowsBean.getProductTitle();
        if (!StringUtils.isEmpty(productTitle)) {
            holders.tv_link_title.setText(productTitle);
        } else {
            holders.tv_link_title.setText(productTitle);
        }
        //规格
        String productStandard = "";
        // productStandard is the empty literal, so the spec view is set to empty text on every
        // bind.
        if (!StringUtils.isEmpty(productStandard)) {
            holders.tv_specifications_number.setText(productStandard);
        } else {
            holders.tv_specifications_number.setText(productStandard);
        }

        //现售
        String sharePrice = doubleTrans(rowsBean.getSharePrice());
        if (!StringUtils.isEmpty(sharePrice)) {
            holders.tv_now_sold.setText(sharePrice);
        } else {
            holders.tv_now_sold.setText(sharePrice);
        }
        //原价(市场价)
        String priceBasicPrice = doubleTrans(rowsBean.getPriceBasicPrice());
        if (!StringUtils.isEmpty(priceBasicPrice)) {
            // For example, a basic price of 59.0 shows as "市场价59元".
            holders.tv_market.setText("市场价" + priceBasicPrice + "元");
            // Paint.setFlags replaces the paint's whole flag set with strike-through alone; it
            // does not add that flag to the flags already set.
            holders.tv_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holders.tv_market.setText("市场价" + priceBasicPrice + "元");
            holders.tv_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        //图片
        String imageUrl = rowsBean.getImageUrl();//图片
        // With an empty URL no load is started, so a recycled holder keeps the image from its
        // previous binding.
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(mContext).load(imageUrl).apply(options).into(holders.iv_linkgoods_pic);
        }
    }

    /**
     * Loading more data execute in this method
     */
    @Override
    protected void LoadingMore() {
        // A null listener turns load-more into a no-op.
        if (listener == null) return;
        listener.loadMoreData();
    }

    /**
     * Caches the card's child views once per inflated layout; btn_buying is looked up as a
     * TextView.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {
        TextView tv_link_title, tv_specifications_number,
                tv_market, tv_now_sold, btn_buying;
        ImageView iv_linkgoods_pic;

        public ViewHolders(final View view) {
            super(view);
            tv_link_title = (TextView) view.findViewById(R.id.tv_link_title);//标题
            tv_specifications_number = (TextView) view.findViewById(R.id.tv_specifications_number);//规格编号
            tv_market = (TextView) view.findViewById(R.id.tv_market);//市场价
            tv_now_sold = (TextView) view.findViewById(R.id.tv_now_sold);//现售
            btn_buying = (TextView) view.findViewById(R.id.btn_buying);//我要买

            iv_linkgoods_pic = (ImageView) view.findViewById(R.id.iv_linkgoods_pic);//商品图片
        }
    }

    /**
     * Null and empty lists both give 0.
     */
    private int getListSize(List<SharingLinkinTheGoodsBean.RowsBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    public interface ButtonInterface {
        public void onConsultationClick(View view, int position);

        public void onPreviewClick(View view, int position);

        public void onSharingClick(View view, int position);
    }

    /**
     * Replaces the callback passed to the constructor.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public List<SharingLinkinTheGoodsBean.RowsBean> getmList() {
        // Returns the base-class list, which is the same object as mList after the constructor or
        // setList.
        return list;
    }

    /**
     * 判断一个数double值是否是整数，如果是得到整数的值，如果不是得到double的值，是整数去点后面的零
     */
    public static String doubleTrans(double num) {
        // A remainder of 0.0 means the value is whole, so it is cast to long to drop the ".0". NaN
        // and infinities fail this test and print as "NaN" or "Infinity".
        if (num % 1.0 == 0.0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }
}
