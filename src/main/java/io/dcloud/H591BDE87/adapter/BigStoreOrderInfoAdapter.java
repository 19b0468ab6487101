/*
 * Lists the products of a store order, one row per BigStoreOrderItem. onCreateViewHolder inflates
 * the row and binds its views through the holder. onBindViewHolder loads the product image and
 * writes the name, count and price. The adapter reads the caller's list directly, so changes to it
 * need a notify call before they appear.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.cashexchange.BigStoreOrderItem;

import java.util.List;

public class BigStoreOrderInfoAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * Read by getItemCount and onBindViewHolder, and held by reference.
     */
    private List<BigStoreOrderItem> mList;

    public BigStoreOrderInfoAdapter(Context mContext, List<BigStoreOrderItem> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without being attached (false), because RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_big_store_order_info, viewGroup, false);

        BigStoreOrderInfoViewHolder  itemViewHodler = new BigStoreOrderInfoViewHolder(view);

        return itemViewHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        BigStoreOrderInfoViewHolder viewHolder1 = (BigStoreOrderInfoViewHolder) viewHolder;
        BigStoreOrderItem item = mList.get(i);
        String productImg = item.getProductImg();
        String productName = item.getProductName();
        String productNum = item.getProductNum();
        String productPrice = item.getProductPrice();
        // Glide starts the image load tied to mContext and later places the result in the recycled
        // ImageView.
        Glide.with(mContext).load(productImg).into(viewHolder1.ivOrderPic);
        viewHolder1.tvOrderName.setText(productName);
        // The count gets an "X" prefix, so "3" is shown as "X3". The price is shown as given, with
        // no unit added.
        viewHolder1.tvGoodsNum.setText("X"+productNum);
        viewHolder1.tvOrderBeans.setText(productPrice);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public class BigStoreOrderInfoViewHolder  extends  RecyclerView.ViewHolder{

        @BindView(R.id.iv_order_pic)
        ImageView ivOrderPic;
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.tv_order_beans)
        TextView tvOrderBeans;
        @BindView(R.id.ll_right_bottom)
        LinearLayout llRightBottom;
        @BindView(R.id.ll_look_detail1)
        LinearLayout llLookDetail1;
        @BindView(R.id.root_view_ll)
        LinearLayout rootViewLl;
        public BigStoreOrderInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            // After this call, the seven annotated fields refer to views inside itemView.
            ButterKnife.bind(this,itemView);
        }


    }
}
