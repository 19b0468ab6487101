/*
 * Shows paged RowsBean items from item_link_information on top of BaseLoadAdapter, which defines
 * the setItemViewHolder, onBindItemViewHolder and LoadingMore hooks overridden here. Each row gets
 * its title, the share price as bare text, a struck-through market price, a Glide image and a buy
 * control. Taps on that control go to ButtonsInterface.onSharingbuyClick with the row's position.
 * Binding reads mList, while getmList returns the base class's list. Only setList fills both with
 * the same list, so setList has to run before rows are bound.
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

public class SharingLinkinformationListorysAdapter extends BaseLoadAdapter<SharingLinkinTheGoodsBean.RowsBean> {

    /**
     * Rows read during binding; null until setList is called.
     */
    private List<SharingLinkinTheGoodsBean.RowsBean>  mList;
    private ButtonsInterface buttonInterface = null;
    private Context mContext;
    protected LayoutInflater inflater;
    /**
     * Asked for the next page by LoadingMore. It may be null, in which case nothing is requested.
     */
    ILoadMoreListener listener;

    RequestOptions options  = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH);


    /**
     * Stores one list reference in both fields, so the rows bound and the rows returned by
     * getmList stay the same object.
     */
    public void setList(List<SharingLinkinTheGoodsBean.RowsBean> list) {
        this.mList = list;
        this.list = mList;
    }

    /**
     * Keeps the context, an inflater, both callbacks and the rows; the rows go only to the base
     * class's list.
     */
    public SharingLinkinformationListorysAdapter(Context context, List<SharingLinkinTheGoodsBean.RowsBean> list, ButtonsInterface buttonInterface, ILoadMoreListener listener) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(this.mContext);
        this.list = list;
        this.buttonInterface = buttonInterface;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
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
            String  number = "";
            if (!StringUtils.isEmpty(number)){
                holders.tv_specifications_number.setText(number);
            }else {
                holders.tv_specifications_number.setText(number);
            }

            // doubleTrans drops a trailing .0, so a share price of 20.0 shows as 20 and 19.9 as
            // 19.9, with no label or currency around it.
            String PriceCurrentPrice = doubleTrans(rowsBean.getSharePrice());
            if (StringUtils.isEmpty(PriceCurrentPrice)){
                holders.tv_now_sold.setText( PriceCurrentPrice );
            }else {
                holders.tv_now_sold.setText( PriceCurrentPrice );
            }
            // Market price text such as 市场价20元 with a line through it; setFlags leaves only the
            // strike-through flag on the paint.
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
                // Glide is given the application context here, so the load is not bound to the
                // lifecycle of the screen showing the list.
                Glide.with(mContext.getApplicationContext()).load(imageUrl).apply(options).into(holders.iv_linkgoods_pic);
            }
            // A fresh listener is set on each bind, replacing the one from the row this holder
            // showed before; it reports the position captured at bind time.
            holders.btn_buying.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onSharingbuyClick(v, position);
                    }
                }
            });
    }

    @Override
    protected void LoadingMore() {
        // No listener means no further page is requested.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * Gives 0 for a null or empty list, else its size.
     */
    private int getListSize(List<SharingLinkinTheGoodsBean.RowsBean> list) {
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    public void setButtonSetOnclick(ButtonsInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    /**
     * Returns the base class's list, the same object as mList once setList has run.
     */
    public List<SharingLinkinTheGoodsBean.RowsBean> getmList(){
        return list;
    }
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
            // Held as a TextView, so the view with this id may be a Button or any other TextView
            // subclass.
            btn_buying = (TextView)view.findViewById(R.id.btn_buying);
            iv_linkgoods_pic = (ImageView)view.findViewById(R.id.iv_linkgoods_pic);
        }

    }

    /**
     * Of these callbacks, only onSharingbuyClick is called from this adapter.
     */
    public interface ButtonsInterface {
        void onSharingbuyClick(View view, int position);
        void onConsultationbuyClick(View view, int position);
        void onPreviewbuyClick(View view, int position);
    }




    /**
     * A remainder of 0 modulo 1.0 means a whole number, which is cast to long to drop the
     * fraction: 20.0 gives 20, while 19.5 gives 19.5. NaN and infinities fail the test and print
     * as NaN or Infinity. Whole values beyond the long range are clamped, so 1e20 prints as
     * 9223372036854775807.
     */
    public static String doubleTrans(double num) {
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

}
