/*
 * Lists product search results in RecyclerView rows, each with a product name, a price label and
 * amount chosen by pay type, and a product picture loaded by Glide. Data sits in the list
 * inherited from BaseLoadAdapter, set by the constructor or addData. LoadingMore forwards the
 * load-more hook to the ILoadMoreListener. Taps on a row's root layout go to the ItemClickOne
 * callback with the position captured when the row was bound.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.SearchProductsBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.List;

public class MechanismSearchAdapter extends BaseLoadAdapter<SearchProductsBean> {

    Context ctx;
    ILoadMoreListener listener;

    public MechanismSearchAdapter(Context context, ILoadMoreListener iloadMoreListener, List<SearchProductsBean> list) {
        this.ctx = context;
        this.list = list;
        this.listener = iloadMoreListener;
      
    }

    /**
     * Built once per adapter and shared by every image load: the default image shows while loading
     * and on error, with high priority and centred fitting.
     */
    RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200)
                //设置错误加载的图片
                .error(R.mipmap.default_200_200)
                .priority(Priority.HIGH)
                .fitCenter();

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_recycler_layout_search_list, parent, false);
        return new SearchViewHolder(view);
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public ImageView ivMonitorHead;
        public TextView tvAddr;
        public TextView tvGuardian;
        LinearLayout ll_search_root;
        public SearchViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            ivMonitorHead = view.findViewById(R.id.iv_monitor_head);
            tvAddr = view.findViewById(R.id.tv_addr);
            tvGuardian = view.findViewById(R.id.tv_guardian);
            ll_search_root=(LinearLayout) view.findViewById(R.id.ll_search_root);
        }

    }


    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SearchProductsBean bean = list.get(position);
        SearchViewHolder viewHolder = (SearchViewHolder) holder;

        String productName = bean.getProductName();
        if (productName != null && productName.length() > 0) {
            // The product name goes into tvAddr; a null or empty name shows 未知.
            viewHolder.tvAddr.setText(productName);
        } else {
            viewHolder.tvAddr.setText("未知");
        }


        int payType = bean.getPayType();

       
        // Pay type 1 uses the conversion-bean label and fields, 2 the golden-bean ones, and every
        // other value the golden-plus ones. In each branch the point value is shown only when it
        // is not -9999 and both status fields are 0; otherwise the price field is shown. Example:
        // pay type 2, golden point 120, status 0 and active status 0 give 120粒; with status 1 the
        // golden price appears instead.
        if(payType == 1) {
        	viewHolder.tv_name.setText("转换豆:");
        	if(bean.getCurrencyPoint()==-9999||bean.getStatus()!=0||bean.getActive_Status()!=0) {
        		viewHolder.tvGuardian.setText(bean.getExchangePrice()+"粒");
        	}else {
        		viewHolder.tvGuardian.setText(bean.getCurrencyPoint()+"粒");
        	}
        }else if(payType == 2) {
        	viewHolder.tv_name.setText("金豆:");
        	if(bean.getGoldenPoint()==-9999||bean.getStatus()!=0||bean.getActive_Status()!=0) {
        		viewHolder.tvGuardian.setText(bean.getGoldenPrice()+"粒");
        	}else {
        		viewHolder.tvGuardian.setText(bean.getGoldenPoint()+"粒");
        	}
        }else {
        	viewHolder.tv_name.setText("金豆+:");
        	if(bean.getGoldenSpecialPoint()==-9999||bean.getStatus()!=0||bean.getActive_Status()!=0) {
        		viewHolder.tvGuardian.setText(bean.getGoldenSpecialPrice()+"粒");
        	}else {
        		viewHolder.tvGuardian.setText(bean.getGoldenSpecialPoint()+"粒");
        	}
        }

        // Concatenation never yields null or empty, so the check always passes; the path is
        // goods_pic, then the product number, then //AppPic/1.jpg.
        String url=UrlUtils.goods_pic+bean.getProductSysNo()+"//AppPic/1.jpg";
        if (url !=null && url.length()>0){
            Glide.with(ctx).load(url).apply(options).into(viewHolder.ivMonitorHead);
        }



        // A new listener is attached on every bind and captures that bind's position; itemClickOne
        // is read at tap time, so a callback set after binding still receives taps.
        viewHolder.ll_search_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickOne!=null){
                    itemClickOne.clickOne(position);
                }

            }
        });

        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // With no listener the request is dropped.
        if (listener == null) return;
        listener.loadMoreData();
    }


    public void addData(List<SearchProductsBean> data) {
        // Replaces the list reference without copying and redraws every row.
        list = data;
        notifyDataSetChanged();
    }

    public List<SearchProductsBean> getData(){
        return list;
    }


    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View v, int position, int id);
        void onItemLongClick(View view, int position, int id);
    }

    ItemClickOne itemClickOne=null;

    public interface ItemClickOne {
        public void clickOne(int position);
    }

    
    public void setItemClickOne(ItemClickOne itemClickOne) {
        this.itemClickOne = itemClickOne;
	}
}
