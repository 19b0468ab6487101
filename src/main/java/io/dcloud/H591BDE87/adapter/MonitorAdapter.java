/*
 * Shows searched products in a RecyclerView. addMonitorData replaces the list and refreshes all
 * rows. onBindViewHolder fills in the product name, a pay-type label with its point or price, and
 * a product image that Glide loads with a shared placeholder and error image. The pay type picks
 * one of three getter pairs, and each pair shows the point value instead of the price only when
 * that point is not -9999 and the product's Status and Active_Status are both 0. The adapter keeps
 * the most recently bound holder in searchViewHolder.
 */
package io.dcloud.H591BDE87.adapter;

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
import io.dcloud.H591BDE87.bean.SearchProductsBean;

import java.util.List;

public class MonitorAdapter extends RecyclerView.Adapter<MonitorAdapter.SearchViewHolder> {

    Context ctx;
    String TAG = getClass().getName();

    private List<SearchProductsBean> mMonitorBeanList;
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();
    /**
     * Overwritten on every bind, so it refers to whichever row was bound last, not to any
     * particular position.
     */
    SearchViewHolder searchViewHolder = null;
    public MonitorAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_search_list, parent, false);

        return new SearchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, final int position) {

        searchViewHolder = holder;

        //名称
        String userName = mMonitorBeanList.get(position).getProductName();
        // A null or empty product name falls back to the fixed placeholder text.
        if (userName != null && userName.length() > 0) {
            holder.tvAddr.setText(userName);
        } else {
            holder.tvAddr.setText("未知");
        }

        int payType = mMonitorBeanList.get(position).getPayType();
        SearchProductsBean searchProductsBean = mMonitorBeanList.get(position);
        // Pay types 1 and 2 have their own labels and getters; every other value, not just 3,
        // takes the third branch.
        if(payType == 1){
            holder.tv_name.setText("转换豆:");
            // The code treats -9999 as no point value: with point 120, Status 0 and Active_Status
            // 0 the row shows 120, but if the point is -9999 or either status is non-zero, the
            // exchange price is shown instead.
            if(searchProductsBean.getCurrencyPoint() != -9999 && searchProductsBean.getStatus() == 0 && searchProductsBean.getActive_Status() == 0){
                holder.tvGuardian.setText(searchProductsBean.getCurrencyPoint() + "粒");
            }else{
                holder.tvGuardian.setText(searchProductsBean.getExchangePrice() + "粒");
            }
        }else if(payType == 2){
            holder.tv_name.setText("金豆:");
            if(searchProductsBean.getGoldenPoint() != -9999 && searchProductsBean.getStatus() == 0 && searchProductsBean.getActive_Status() == 0){
                holder.tvGuardian.setText(searchProductsBean.getGoldenPoint() + "粒");
            }else{
                holder.tvGuardian.setText(searchProductsBean.getGoldenPrice() + "粒");
            }
        }else{
            holder.tv_name.setText("金豆+:");
            if(searchProductsBean.getGoldenSpecialPoint() != -9999 && searchProductsBean.getStatus() == 0 && searchProductsBean.getActive_Status() == 0){
                holder.tvGuardian.setText(searchProductsBean.getGoldenSpecialPoint() + "粒");
            }else{
                holder.tvGuardian.setText(searchProductsBean.getGoldenSpecialPrice() + "粒");
            }
        }

        //商品图片
        String HeadPicUrl = "http://test.img.mall.example/UploadFiles/Product/"+mMonitorBeanList.get(position).getProductSysNo()+"//AppPic/1.jpg";
        if (HeadPicUrl != null && HeadPicUrl.length() > 0) {
            // Glide shows the placeholder while loading and the error image when the request
            // fails, and loading into the holder's view replaces any request still pending for a
            // recycled row.
            Glide.with(ctx).load(HeadPicUrl).apply(options).into(holder.ivMonitorHead);
        }

        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mMonitorBeanList != null ? mMonitorBeanList.size() : 0;
    }


    /**
     * 自定义的ViewHolder，减少findViewById调用次数
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public ImageView  ivMonitorHead;
        public TextView   tvAddr;
        public TextView         tvGuardian;
        public TextView tv_name;

        LinearLayout ll_search_root;

        public SearchViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ivMonitorHead = (ImageView) itemView.findViewById(R.id.iv_monitor_head);
            tvAddr = (TextView) itemView.findViewById(R.id.tv_addr);
            tvGuardian = (TextView) itemView.findViewById(R.id.tv_guardian);

            ll_search_root = (LinearLayout) itemView.findViewById(R.id.ll_search_root);
        }
    }

    public void addMonitorData(List<SearchProductsBean> loadList) {
        // Replaces the list rather than appending to it; a null list throws at size, and
        // notifyDataSetChanged rebinds every visible row.
        mMonitorBeanList = loadList;
        //更新RecyclerView局部Item
        notifyItemInserted(loadList.size());
        //刷新全部数据
        notifyDataSetChanged();

    }
}
