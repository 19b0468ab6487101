/*
 * Paged product list adapter over BaseLoadAdapter using the same item layout. Each RowsBean row
 * shows a title, share price, struck-through market price and a Glide image. A tap on the buy
 * control is passed to ButtonInterface.onSharingClick with the row's position. BaseLoadAdapter
 * defines the view-holder creation, binding and LoadingMore hooks implemented here. mList, which
 * is read while binding, and the base list returned by getmList hold the same object from
 * construction on, and setList replaces both together.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingLinkinTheGoodsBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SharingLinkinformationsAdapter extends BaseLoadAdapter<SharingLinkinTheGoodsBean.RowsBean> {

    /**
     * Rows read while binding; set by the constructor and by setList.
     */
    private List<SharingLinkinTheGoodsBean.RowsBean>  mList;
    private ButtonInterface buttonInterface = null;
    private Context mContext;
    protected LayoutInflater inflater;
    /**
     * Receives loadMoreData when LoadingMore runs; null means no more rows are requested.
     */
    ILoadMoreListener listener;

    RequestOptions options  = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH);


    /**
     * Swaps in a new row list for both fields. It makes no notify call itself.
     */
    public void setList(List<SharingLinkinTheGoodsBean.RowsBean> list) {
        this.mList = list;
        this.list = mList;
    }

    /**
     * The rows go to mList and the base list, so binding works without a setList call.
     */
    public SharingLinkinformationsAdapter(Context context, List<SharingLinkinTheGoodsBean.RowsBean> list, ButtonInterface buttonInterface, ILoadMoreListener listener) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(this.mContext);
        this.mList = list;
        this.list = list;
        this.buttonInterface = buttonInterface;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_link_information,
                parent, false);
        return new ViewHolders(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ViewHolders holders = (ViewHolders) holder;
            final SharingLinkinTheGoodsBean.RowsBean rowsBean = mList.get(position);
            String  ProductTitle = rowsBean.getProductTitle();
            if (!StringUtils.isEmpty(ProductTitle)){
                holders.tv_link_title.setText(ProductTitle);
            }else {
                holders.tv_link_title.setText(ProductTitle);
            }
            // The spec line is set to empty text on every bind.
            String  number = "";
            if (!StringUtils.isEmpty(number)){
                holders.tv_specifications_number.setText(number);
            }else {
                holders.tv_specifications_number.setText(number);
            }

            // Share price formatted by doubleTrans and shown with no prefix: 8.0 becomes 8, and
            // 8.25 stays 8.25.
            String PriceCurrentPrice = doubleTrans(rowsBean.getSharePrice());
            if (StringUtils.isEmpty(PriceCurrentPrice)){
                holders.tv_now_sold.setText( PriceCurrentPrice );
            }else {
                holders.tv_now_sold.setText( PriceCurrentPrice );
            }
            // The market price gets the 市场价…元 wrapper and a strike-through; setFlags clears the
            // paint's other flags.
            String  PriceBasicPrice= doubleTrans(rowsBean.getPriceBasicPrice());
            if (!StringUtils.isEmpty(PriceBasicPrice)){
                holders.tv_market.setText("市场价"+PriceBasicPrice+"元");
                holders.tv_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                holders.tv_market.setText("市场价"+PriceBasicPrice+"元");
                holders.tv_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            String  imageUrl = rowsBean.getImageUrl();
            if (!StringUtils.isEmpty(imageUrl)){
                // Loads against mContext; when that is an Activity, Glide ties the request to its
                // lifecycle.
                Glide.with(mContext).load(imageUrl).apply(options).into(holders.iv_linkgoods_pic);
            }
            // Each bind sets a new listener that captures this bind's position; with a null
            // callback the tap does nothing.
            holders.btn_buying.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onSharingClick(v, position);
                    }
                }
            });
    }

    @Override
    protected void LoadingMore() {
        // Without a listener no more rows are requested.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * Null and empty lists both give 0.
     */
    private int getListSize(List<SharingLinkinTheGoodsBean.RowsBean> list) {
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    /**
     * Returns the base list, which is the same object as mList.
     */
    public List<SharingLinkinTheGoodsBean.RowsBean> getmList(){
        return list;
    }
    /**
     * Inner (non-static) holder, so each instance keeps a reference to its adapter.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {

        TextView tv_link_title;
        TextView tv_specifications_number,tv_market;
        TextView tv_now_sold;
        TextView btn_buying;
        ImageView iv_linkgoods_pic;


        public ViewHolders(View view) {
            super(view);
            tv_link_title= (TextView)view.findViewById(R.id.tv_link_title);
            tv_specifications_number = (TextView)view.findViewById(R.id.tv_specifications_number);
            tv_market = (TextView)view.findViewById(R.id.tv_market);
            tv_now_sold = (TextView)view.findViewById(R.id.tv_now_sold);
            // Typed as TextView, which also accepts a Button in the layout.
            btn_buying = (TextView)view.findViewById(R.id.btn_buying);
            iv_linkgoods_pic = (ImageView)view.findViewById(R.id.iv_linkgoods_pic);
        }

    }

    /**
     * Only onSharingClick is invoked by this adapter's code.
     */
    public interface ButtonInterface {
        void onSharingClick(View view, int position);
        void onConsultationClick(View view, int position);
        void onPreviewClick(View view, int position);
    }




    /**
     * Whole-valued doubles print without a decimal part via a long cast: 30.0 gives 30, while 30.5
     * gives 30.5. NaN and infinities print as themselves. Whole values past the long range clamp
     * to Long.MAX_VALUE or Long.MIN_VALUE.
     */
    public static String doubleTrans(double num) {
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

}
