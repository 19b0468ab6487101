/*
 * Shows stock items in a RecyclerView: addMonitorData swaps in a new list and refreshes, and
 * onBindViewHolder fills each row with the product name, sold count, brand and picture. Tapping a
 * picture calls ButtonInterface.onProductPicture with the position the row was bound at.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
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
import com.jmf.addsubutils.AddSubUtils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantStockBean;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.ViewHolder> {
    String TAG=getClass().getName();

    Context ctx;
    RequestOptions options=new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();
    private List<SmallMerchantStockBean> mMonitorBeanList;

    public StockAdapter(Context ctx, int type){
        this.ctx=ctx;
    }

    /**
     * Looks every child view up once, when the holder is created.
     */
    public static class ViewHolder extends  RecyclerView.ViewHolder {
        public TextView tv_order_number,tv_receivable_title,tv_receivable_price,tv_receivable_time,tv_receivable_status,tv_receivable_price2,tv_receivable_price3;
        public Button btn_status;
        public ImageView iv_ward_main,iv_goods_pic;
        public AddSubUtils asu_number;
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
        // Rows come from the stock layout; attachToRoot false leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_stock, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    private ButtonInterface buttonInterface;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // getItemCount returns 0 while the list is null, so binding only happens after
        // addMonitorData has set a list.
        SmallMerchantStockBean mDataBean = mMonitorBeanList.get(position);




        String productName=mDataBean.getProductName();
        if(!StringUtils.isEmpty(productName)){
            holder.tv_receivable_title.setText(productName);
        }

        // The sold count goes into the second price field.
        String soldCount=mDataBean.getSoldCount()+"";
        if(!StringUtils.isEmpty(soldCount)){
            holder.tv_receivable_price2.setText(soldCount);
        }

        // The brand goes into the third price field, set only when non-empty.
        String brand_Name=mDataBean.getBrand_Name();
        if (!StringUtils.isEmpty(brand_Name)){
            holder.tv_receivable_price3.setText(""+brand_Name);
        }
        // The picture URL is the goods_pic base, then the product number, then
        // "/AppPic/1Master.jpg".
        String goods_pic = UrlUtils.goods_pic + mDataBean.getProductSysNo() + "/AppPic/1Master.jpg";
        if (!StringUtils.isEmpty(goods_pic)){
            Glide.with(ctx).load(goods_pic).apply(options).into(holder.iv_goods_pic);
        }
        // The position is captured at bind time and passed to the host on tap.
        holder.iv_goods_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonInterface.onProductPicture(position);

            }
        });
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
     * Keeps the given list itself and redraws every row.
     */
    public void addMonitorData(List<SmallMerchantStockBean> mMonitorBeanList1) {

        mMonitorBeanList=mMonitorBeanList1;
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();


    }

    /**
     * Callbacks to the host; this adapter calls onProductPicture when a picture is tapped.
     */
    public interface ButtonInterface{
        void addValue(int sum, int position);
        void onProductPicture(int position);
    }

    public void setButtonInterface(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;

    }

}
