/*
 * Shows search-result products in a RecyclerView. Each row gets the product name, a currency label
 * and amount chosen by pay type, and a product image that Glide loads from a path built from the
 * product's system number. Data arrives through addMonitorData, which swaps in the whole list and
 * triggers a full rebind, and getItemCount is zero before that call. The most recently bound
 * holder is kept in a field, and each row's position is stored as its view tag, though this
 * adapter registers no click handling itself.
 */
package com.seldenix.space.zh.adapter;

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
import com.seldenix.space.zh.bean.SearchProductsBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

public class MonitorAdapter extends RecyclerView.Adapter<MonitorAdapter.SearchViewHolder> {
    String TAG = getClass().getName();
    private List<SearchProductsBean> mMonitorBeanList;
    Context ctx;
    /**
     * Shared Glide options for every row: a default image while loading and on failure, high
     * priority, and fit-center scaling.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)//加载成功之前占位图
            .error(R.mipmap.default_200_200)//加载错误之后的错误图
            .priority(Priority.HIGH)//express优先级 加载优先级 HIGH IMMEDIATE LOW NORMAL
            .fitCenter();//居中显示
    /**
     * Overwritten on every bind, so it holds whichever row was bound most recently rather than any
     * particular row.
     */
    SearchViewHolder searchViewHolder = null;

    public MonitorAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_search_list, parent, false);
        SearchViewHolder viewHolder = new SearchViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder searchViewHolder, int position) {
        this.searchViewHolder = searchViewHolder;
        //填充真实数据
        String pageNumTemp = mMonitorBeanList.get(position).getProductName();
        // A null or empty product name is shown as 未知.
        if (pageNumTemp != null && pageNumTemp.length() > 0) {
            searchViewHolder.tvAddr.setText(pageNumTemp);
        } else {
            searchViewHolder.tvAddr.setText("未知");
        }
        //输出：1：转换豆，2：金豆，3：金豆+
        int payType = mMonitorBeanList.get(position).getPayType();
        SearchProductsBean itemSeachTemp = mMonitorBeanList.get(position);
        if (payType == 1) {
            searchViewHolder.tv_name.setText("转换豆:");
            // The point amount is shown only when it is not -9999 and both status fields are 0;
            // otherwise the matching price field is shown, and the same rule repeats for the other
            // two pay types.
            if (itemSeachTemp.getCurrencyPoint() != -9999 && itemSeachTemp.getStatus() == 0 && itemSeachTemp.getActive_Status() == 0) {
                searchViewHolder.tvGuardian.setText(itemSeachTemp.getCurrencyPoint() + "粒");
            } else {
                searchViewHolder.tvGuardian.setText(itemSeachTemp.getExchangePrice() + "粒");
            }
        } else if (payType == 2) {
            searchViewHolder.tv_name.setText("金豆:");
            if (itemSeachTemp.getGoldenPoint() != -9999 && itemSeachTemp.getStatus() == 0 && itemSeachTemp.getActive_Status() == 0) {
                searchViewHolder.tvGuardian.setText(itemSeachTemp.getGoldenPoint() + "粒");
            } else {
                searchViewHolder.tvGuardian.setText(itemSeachTemp.getGoldenPrice() + "粒");
            }
        } else {
            searchViewHolder.tv_name.setText("金豆+:");
            if (itemSeachTemp.getGoldenSpecialPoint() != -9999 && itemSeachTemp.getStatus() == 0 && itemSeachTemp.getActive_Status() == 0) {
                searchViewHolder.tvGuardian.setText(itemSeachTemp.getGoldenSpecialPoint() + "粒");
            } else {
                searchViewHolder.tvGuardian.setText(itemSeachTemp.getGoldenSpecialPrice() + "粒");
            }
        }

        // The image path is built from the product system number; concatenation always gives a
        // non-empty string, so Glide is asked to load an image for every row.
        String imageUrlTemp = "http://test.img.example/UploadFiles/Product/" +
                mMonitorBeanList.get(position).getProductSysNo() + "//AppPic/1.jpg";
        if (imageUrlTemp != null && imageUrlTemp.length() > 0) {
            // Glide.with(ctx) ties the request to the context given at construction, and into()
            // replaces any earlier request on the recycled image view.
            Glide.with(ctx).load(imageUrlTemp).apply(options).into(searchViewHolder.ivMonitorHead);
        }
        //将数据保存在itemView的Tag中，以便点击时进行获取
        searchViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces the list reference instead of appending, and notifyDataSetChanged rebinds all rows;
     * a null argument throws on size().
     */
    public void addMonitorData(List<SearchProductsBean> monitorBeanListTemp) {
        mMonitorBeanList = monitorBeanListTemp;
        notifyItemInserted(monitorBeanListTemp.size());//通知RecyclerView进行改变
        notifyDataSetChanged();
    }

    //内部类SearchViewHolder
    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivMonitorHead;
        public TextView tvAddr;
        public TextView tv_name;
        public TextView tvGuardian;
        LinearLayout ll_search_root;

        /**
         * Looks up the row's views once per holder, so binding does not search the layout again.
         */
        public SearchViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ivMonitorHead = (ImageView) itemView.findViewById(R.id.iv_monitor_head);
            tvAddr = (TextView) itemView.findViewById(R.id.tv_addr);
            tvGuardian = (TextView) itemView.findViewById(R.id.tv_guardian);
            ll_search_root = (LinearLayout) itemView.findViewById(R.id.ll_search_root);
        }
    }

}
