/*
 * Binds MiniStockExchangeBean rows into RecyclerView items inflated from item_my_stock, filling
 * title, count, unit bean price, bean total and a product picture that Glide loads from a URL
 * built from the product number. When BaseLoadAdapter calls LoadingMore, the adapter asks its
 * ILoadMoreListener for more data. Picture and cancel clicks from the child callbacks are passed
 * to the ButtonInterface registered through setButtonSetOnclick, or dropped if none is registered.
 * addData swaps in a new list and redraws every row.
 */
package com.seldenix.space.zh.adapter.mini;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.interfaces.IChildClickApplyCancelCallBack;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MiniStockExchangeAdapter extends BaseLoadAdapter<MiniStockExchangeBean> implements IChildClickCallBack, IChildClickApplyCancelCallBack {
    String TAG = getClass().getName();
    Context ctx;
    ILoadMoreListener listener;
    /**
     * One request setup is shared by every row: the same default image shows while loading and
     * when loading fails, and the picture is scaled to fit inside the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH).fitCenter();

    /**
     * The list is stored by reference in the inherited list field, so the caller and the adapter
     * share one List object.
     */
    public MiniStockExchangeAdapter(Context context, ILoadMoreListener listener, List<MiniStockExchangeBean> dataList) {
        this.ctx = context;
        this.list = dataList;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_my_stock, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        MiniStockExchangeBean miniStockExchangeBean = list.get(position);

        String name = miniStockExchangeBean.getTitle();///商品名
        if (!StringUtils.isEmpty(name)) {
            reportViewHolder.tvName.setText(name);
        }
        int count = miniStockExchangeBean.getCount();
        // A count of 3 is shown as "x3".
        reportViewHolder.tvNumber.setText("x" + count);///商品数量

        String beans = miniStockExchangeBean.getBeanPrice() + "豆";
        reportViewHolder.tvBean.setText(beans);

        // The total is read from the bean as given, not computed from price times count; a total
        // of 150 shows as "总计：150豆".
        String totalBeans = miniStockExchangeBean.getTotalPrice() + "";
        reportViewHolder.tvTotalBeans.setText("总计：" + totalBeans + "豆");

        // ProductSysNo is an int, so this text has at least one digit and a picture is requested
        // for every row; product 1024 gives UrlUtils.goods_pic + "1024/AppPic/1.jpg".
        String productSysNo = miniStockExchangeBean.getProductSysNo()+"";
        /**
         * getProductSysNo			为商品主键
         */
        if (!StringUtils.isEmpty(productSysNo)) {
            String strPicUrl = UrlUtils.goods_pic + productSysNo + "/AppPic/1.jpg";
            Glide.with(ctx)
                    .load(strPicUrl)
                    .apply(options)
                    .into(reportViewHolder.ivPic);
        }
        // The row's position is stored as the item view's tag for any code that reads the tag
        // back.
        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // Without a listener, reaching the load-more point does nothing.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * Looks up the five row views once per holder, so binding only has to set their content.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView ivPic;
        public TextView tvNumber;
        public TextView tvBean;
        public TextView tvTotalBeans;

        public ReportViewHolder(View v) {
            super(v);
            ivPic = v.findViewById(R.id.iv_pic);
            tvName = v.findViewById(R.id.tv_name);
            tvBean = v.findViewById(R.id.tv_bean);
            tvNumber = v.findViewById(R.id.tv_number);
            tvTotalBeans = v.findViewById(R.id.tv_total_beans);
        }
    }


    /**
     * Passes a picture click on with its product number, but only after setButtonSetOnclick has
     * supplied a receiver.
     */
    @Override
    public void childClick(String SysNo) {
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(SysNo);
        }
    }

    /**
     * Passes the order number and then the product number on to applyCancelOrder when a receiver
     * is set.
     */
    @Override
    public void childApplyCancelClick(String orderSysNo, String productNo) {
        if (buttonInterface != null) {
            buttonInterface.applyCancelOrder(orderSysNo, productNo);
        }
    }

    /**
     * ================接口======================
     */
    public interface ButtonInterface {
        void onPictureClick(String productNo);

        void onDetailsClick(View v, int position);

        void onDeleteClick(View v, int position, String productNo);

        void applyCancelOrder(String orderSysNo, String productNo);
    }

    //ItemClick接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion, int infoId);

        void onItemLongClick(View view, int postion, int infoId);
    }

    //定义接口类型的变量
    private MiniStockExchangeAdapter.ButtonInterface buttonInterface;

    /**
     * Registers the receiver for the forwarded clicks; passing null turns the forwarding off
     * again.
     */
    public void setButtonSetOnclick(MiniStockExchangeAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Replaces the whole list rather than appending to it. A non-null list triggers a full
     * refresh. A null list triggers a full refresh.
     */
    public void addData(List<MiniStockExchangeBean> dataList) {
        // The given list object becomes the adapter's list; no items are copied or merged.
        this.list = dataList;

        if (dataList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the list the adapter binds from, not a copy.
     */
    public List<MiniStockExchangeBean> getData() {
        return list;
    }
}
