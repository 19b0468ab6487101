/*
 * Lists product search results in a paging RecyclerView built on BaseLoadAdapter. Each row shows
 * the product name, a price label and amount chosen by pay type, and a product picture that Glide
 * loads from a URL built from the product number. A tap on a row's root layout sends the position
 * to the ItemClickOne set through setItemClickOne. Load-more requests go to the ILoadMoreListener
 * given to the constructor.
 */
package io.dcloud.H591BDE87.adapter.mechanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.SearchProductsBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.List;

public class MechanismSearchAdapter extends BaseLoadAdapter<SearchProductsBean>  {
    Context ctx;
    ILoadMoreListener listener;

    /**
     * Shared by all rows: the default image shows while a picture loads and when a load fails.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * Null until setItemClickOne is called, so row taps are ignored until then.
     */
    ItemClickOne itemClickOne = null;

    public MechanismSearchAdapter(Context ctx, ILoadMoreListener listener, List<SearchProductsBean> list) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        return new MechanismSearchAdapter.SearchViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_recycler_layout_search_list, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        SearchProductsBean searchProductsBean = list.get(position);
        MechanismSearchAdapter.SearchViewHolder userInfoOrderViewHolder = (MechanismSearchAdapter.SearchViewHolder) holder;

        String productName = searchProductsBean.getProductName();
        // A null or empty name shows a fixed unknown label instead.
        if (productName != null && productName.length() > 0) {
            userInfoOrderViewHolder.tvAddr.setText(productName);
        } else {
            userInfoOrderViewHolder.tvAddr.setText("未知");
        }
        int payType = searchProductsBean.getPayType();

        // Pay type 1 shows the conversion-bean amount, 2 the gold-bean amount, and any other value
        // the gold-plus amount.
        if (payType ==1) {
            userInfoOrderViewHolder.tv_name.setText("转换豆:");
            // The point value is shown only when it is not -9999 and both status values are 0;
            // otherwise the price field is shown. Either value is followed by the unit suffix, and
            // the same rule holds in each branch.
            if (searchProductsBean.getCurrencyPoint()!=-9999 && searchProductsBean.getStatus() == 0 && searchProductsBean.getActive_Status() == 0 ){
                userInfoOrderViewHolder.tvGuardian.setText(searchProductsBean.getCurrencyPoint() + "粒");
            }else {
                userInfoOrderViewHolder.tvGuardian.setText(searchProductsBean.getExchangePrice() + "粒");
            }


        }else if (payType ==2) {
            userInfoOrderViewHolder.tv_name.setText("金豆:");
            if (searchProductsBean.getGoldenPoint() !=-9999 && searchProductsBean.getStatus() == 0 && searchProductsBean.getActive_Status() == 0 ){
                userInfoOrderViewHolder.tvGuardian.setText(searchProductsBean.getGoldenPoint() + "粒");
            }else {
                userInfoOrderViewHolder.tvGuardian.setText(searchProductsBean.getGoldenPrice() + "粒");
            }

        }else  {
            userInfoOrderViewHolder.tv_name.setText("金豆+:");
            if (searchProductsBean.getGoldenSpecialPoint()!=-9999 && searchProductsBean.getStatus() == 0 && searchProductsBean.getActive_Status() == 0 ){
                userInfoOrderViewHolder.tvGuardian.setText(searchProductsBean.getGoldenSpecialPoint() + "粒");
            }else {
                userInfoOrderViewHolder.tvGuardian.setText(searchProductsBean.getGoldenSpecialPrice()+ "粒");
            }

        }


        // The URL is the goods_pic base, then the product number, then a fixed picture path.
        String picUrl =UrlUtils. goods_pic + searchProductsBean.getProductSysNo()+"//AppPic/1.jpg";
        if (picUrl != null && picUrl.length() > 0) {
            Glide.with(ctx.getApplicationContext())
                    .load(picUrl)
                    .apply(options)
                    .into(userInfoOrderViewHolder.ivMonitorHead);
        }

        //绑定监听
        userInfoOrderViewHolder.ll_search_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (itemClickOne!=null) {
                    // The position captured at bind time is passed on. The listener is replaced on
                    // each bind, so the position matches the row's current item.
                    itemClickOne.clickOne(position);
                }

            }
        });

        holder.itemView.setTag(position);
    }


    public class SearchViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public ImageView ivMonitorHead;
        public TextView tvAddr;
        public TextView tvGuardian;
        LinearLayout ll_search_root;

        public SearchViewHolder(View convertView) {
            super(convertView);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            ivMonitorHead = (ImageView) convertView.findViewById(R.id.iv_monitor_head);
            tvAddr = (TextView) convertView.findViewById(R.id.tv_addr);
            tvGuardian = (TextView) convertView.findViewById(R.id.tv_guardian);
            ll_search_root =  convertView.findViewById(R.id.ll_search_root);
        }
    }


    @Override
    protected void LoadingMore() {
        // Ignored when no listener was supplied.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    //添加数据的方法
    public void addData(List<SearchProductsBean> newdates) {

        // Replaces the list rather than appending to it, then refreshes every row.
        this.list =newdates;

        notifyDataSetChanged();
    }


    public void setItemClickOne (ItemClickOne itemClickOne) {

        this.itemClickOne = itemClickOne;

    }



    /**
     * Returns the held list itself, so changes to it affect the rows shown after the next refresh.
     */
    public List<SearchProductsBean> getData() {
        return list;
    }

    /**
     * Host callback for taps on a search row.
     */
    public  interface ItemClickOne{

        public  void  clickOne(int position);


    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int id, int position);

        void onItemLongClick(View view, int id, int position);
    }
}
