/*
 * Lists refundable goods in a RecyclerView; each row has an add/subtract quantity control ranging
 * from zero to the item's sold count. addMonitorData replaces the list, sets dataType and clears
 * chosenCounts. onBindViewHolder fills the row, restores a remembered quantity when dataType is 1,
 * and records each change in chosenCounts, keyed by the position stored in the item view's tag.
 * Quantity changes go to ButtonInterface when one is set; picture taps call its onProductPicture
 * with the bound position.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.util.SparseIntArray;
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
import com.jmf.addsubutils.AddSubUtils2;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantRefundsBeans;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SmallMerchantReturnGoodsAdapter extends RecyclerView.Adapter<SmallMerchantReturnGoodsAdapter.ViewHolder> {
    String TAG=getClass().getName();

    Context ctx;
    RequestOptions options=new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();
    private List<SmallMerchantRefundsBeans> mMonitorBeanList;

    public SmallMerchantReturnGoodsAdapter(Context ctx, int type){
        this.ctx=ctx;

    }

    /**
     * Looks every child view up once, when the holder is created.
     */
    public static class ViewHolder extends  RecyclerView.ViewHolder {
        public TextView tv_order_number,tv_receivable_title,tv_receivable_price,tv_receivable_time,tv_receivable_status,tv_receivable_price2,tv_receivable_price3;
        public Button btn_status;
        public ImageView iv_ward_main,iv_goods_pic;
        public AddSubUtils2 asu_number;
        public ViewHolder(View view) {
            super(view);
            tv_order_number = view.findViewById(R.id.tv_order_number);
            tv_receivable_title = view.findViewById(R.id.tv_receivable_title);
            tv_receivable_price = view.findViewById(R.id.tv_receivable_price);
            tv_receivable_time = view.findViewById(R.id.tv_receivable_time);
            tv_receivable_status = view.findViewById(R.id.tv_receivable_status);
            tv_receivable_price2 = view.findViewById(R.id.tv_receivable_price2);
            tv_receivable_price3 = view.findViewById(R.id.tv_receivable_price3);
            btn_status = view.findViewById(R.id.btn_status);
            iv_ward_main = view.findViewById(R.id.iv_ward_main);
            iv_goods_pic = view.findViewById(R.id.iv_goods_pic);
            asu_number = view.findViewById(R.id.asu_number);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_replenishment, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


     private ButtonInterface buttonInterface;
     /**
      * Set by addMonitorData; with value 1 each bind shows the quantity chosen for that row.
      */
     int dataType=0;
     /**
      * Maps adapter position to the quantity chosen there; get(position, 0) gives 0 for rows never
      * changed.
      */
     private SparseIntArray chosenCounts = new SparseIntArray();
    @Override

    public void onBindViewHolder(final  ViewHolder holder, final int position) {
        SmallMerchantRefundsBeans mDataBean = mMonitorBeanList.get(position);
        // The sold count as text; it is shown after a fixed prefix and later parsed again as the
        // quantity maximum.
        String numbers=""+mDataBean.getSoldCount();
        if (!StringUtils.isEmpty(numbers)){
            holder.tv_receivable_status.setText("\u5e93\u5b58"+ numbers);
        }

        String productName=mDataBean.getProductName();
        if(!StringUtils.isEmpty(productName)){
            holder.tv_receivable_title.setText(productName);
        }

        // The two brand name parts are joined; the fallback text is shown only when the joined
        // string is empty.
        String brand_Name=mDataBean.getBrand_EName()+mDataBean.getBrand_Name();
        if(brand_Name!=null && brand_Name.length()>0){
            holder.tv_receivable_price.setText(brand_Name);
        }else{
            holder.tv_receivable_price.setText("\u672a\u77e5");

        }

        // Each price is followed by its own fixed unit suffix.
        String exchangePrice=mDataBean.getExchangePrice()+"\u8c46";
        if(!StringUtils.isEmpty(exchangePrice)){
            holder.tv_receivable_time.setText(exchangePrice);
        }
        String price=mDataBean.getPrice()+"\u5143";
        if(!StringUtils.isEmpty(price)){
            holder.tv_receivable_price2.setText(price);
        }

        // This layout hides the third price field.
        holder.tv_receivable_price3.setVisibility(View.GONE);
        // This adapter loads "1Master.jpg" under the product number, unlike the "1.jpg" used for
        // refund details.
        String goods_pic = UrlUtils.goods_pic + mDataBean.getProductSysNo() + "/AppPic/1Master.jpg";
        if (!StringUtils.isEmpty(goods_pic)){
            Glide.with(ctx).load(goods_pic).apply(options).into(holder.iv_goods_pic);
        }
        // Data type 1 shows the quantity chosen for this position, 0 until changed
        if (dataType==1){
            holder.asu_number.setCurrentNumber(chosenCounts.get(position, 0));
        }
        // Set on every bind, replacing the listener a reused holder had for its earlier row; the
        // callback's own position parameter is not used.
        holder.asu_number.setOnChangeValueListener(new AddSubUtils2.OnChangeValueListener() {
            @Override
            public void onChangeValue(int sum, int position) {
                // The item's adapter position is kept in the view tag
                int tag= (int) holder.itemView.getTag();
                // Recording the sum lets a later bind with dataType 1 restore it after the row
                // scrolls off and back.
                chosenCounts.put(tag, sum);
                if (buttonInterface!=null){
                    buttonInterface.addValue(sum,tag);
                }


            }
        });
        // The quantity can range from 0 to the stock count
        holder.asu_number.setBuyMin(0);
        holder.asu_number.setBuyMax(Integer.parseInt(numbers));


        holder.iv_goods_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound.
                buttonInterface.onProductPicture(position);

            }
        });
        // Stored last in the bind; the change listener only reads it later, when the user changes
        // the quantity.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        if (mMonitorBeanList!=null){
            return mMonitorBeanList.size();
        }else {
            return 0;
        }
    }


    /**
     * The counts are cleared because their positions belong to the list being replaced.
     */
    public void addMonitorData(List<SmallMerchantRefundsBeans> mMonitorBeanList1,int dataType) {
        this.dataType=dataType;
        chosenCounts.clear();
        mMonitorBeanList=mMonitorBeanList1;
        notifyDataSetChanged();


    }

    /**
     * Callbacks to the host: addValue gets the new quantity and the row's position,
     * onProductPicture the position of the tapped picture.
     */
    public interface ButtonInterface{
        void addValue(int sum, int position);
        void onProductPicture(int position);
    }

    public void setButtonInterface(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;

    }

}
