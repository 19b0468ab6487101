/*
 * Shows stock rows in a RecyclerView. setItemViewHolder inflates item_my_stock_current, and
 * onBindItemViewHolder fills each row from a MiniGoodStockBean: a title, an inventory count
 * coloured by a low-stock threshold, a second inventory figure and a product picture loaded with
 * Glide. Taps on the row's dialog area and the two child callbacks are passed to the
 * ButtonInterface set through setButtonSetOnclick. Each of these calls is skipped while none is
 * set. LoadingMore asks the ILoadMoreListener for more data, and addData swaps in a new list.
 */
package com.seldenix.space.zh.adapter.mini;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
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
import io.dcloud.H591BDE87.bean.mini.MiniGoodStockBean;
import io.dcloud.H591BDE87.interfaces.IChildClickApplyCancelCallBack;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MiniStockAdapter extends BaseLoadAdapter<MiniGoodStockBean> implements IChildClickCallBack, IChildClickApplyCancelCallBack {
    String TAG = getClass().getName();
    Context ctx;
    ILoadMoreListener listener;
    private ButtonInterface buttonInterface;
    /**
     * One set of Glide options is reused by every row: default_200_200 as placeholder and error
     * image, high priority and fit-center scaling.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();


    public MiniStockAdapter(Context ctx, ILoadMoreListener listener, List<MiniGoodStockBean> list) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;

    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_my_stock_current, viewGroup, false);
        return new ReportViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        final MiniGoodStockBean miniGoodStockBean = list.get(position);
        String xdTitle = miniGoodStockBean.getXDTitle();
        if (!StringUtils.isEmpty(xdTitle)) {
            reportViewHolder.tvName.setText(xdTitle);
        }
        // Counts from 0 to 9 get the warning colour. Counts of 10 and above, and negative counts,
        // get the normal colour. Example: 9 warns, while 10 and -1 do not.
        int xdInventory = miniGoodStockBean.getXDInventory();
        reportViewHolder.tvNumber.setText(xdInventory + "件");
        if (xdInventory >= 0
                &&
                xdInventory < 10
                ) {
            reportViewHolder.tvNumber.setTextColor(ctx.getResources().getColor(R.color.stock_warming_show));
        } else {
            reportViewHolder.tvNumber.setTextColor(ctx.getResources().getColor(R.color.stock_normal_show));
        }
        String CGInventory = miniGoodStockBean.getCGInventory() + "";
        reportViewHolder.tvTotalBeans.setText(CGInventory);
        // The picture address is the goods_pic base followed by the product number and
        // "/AppPic/1.jpg". Example: product 123 loads the base plus "123/AppPic/1.jpg".
        String cgProductSysNo = miniGoodStockBean.getCGProductSysNo() + "";
        if (!StringUtils.isEmpty(cgProductSysNo)) {
            String url = UrlUtils.goods_pic + cgProductSysNo + "/AppPic/1.jpg";
            Glide.with(ctx).load(url).apply(options).into(reportViewHolder.ivPic);
        }

//        显示弹窗按钮
        reportViewHolder.ll_show_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. The tap is dropped if no
                // ButtonInterface was set.
                if (buttonInterface != null) {
                    buttonInterface.onDetailsClick(v, position);
                }
            }
        });

        holder.itemView.setTag(position);
    }


    //上拉加载接口
    @Override
    protected void LoadingMore() {
        // Overrides the BaseLoadAdapter load-more hook. With no listener nothing is requested.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    @Override
    public void childClick(String GoodPictureUrl) {
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(GoodPictureUrl);
        }
    }

    @Override
    public void childApplyCancelClick(String OrderMasterId, String productSysNo) {
        if (buttonInterface != null) {
            buttonInterface.applyCancelOrder(OrderMasterId, productSysNo);
        }
    }


    /**
     * This adapter itself calls only onDetailsClick, onPictureClick and applyCancelOrder.
     * onDeleteClick is declared but never called here.
     */
    public interface ButtonInterface {

        //详细按钮
        void onDetailsClick(View v, int position);

        //点击图片
        void onPictureClick(String url);

        void applyCancelOrder(String OrderMasterId, String orderItemId);

        void onDeleteClick(View v, int position, String deleteText);
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    //定义一个回调接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int viewTpye);

        void onItemLongClick(View view, int position, int viewTpye);
    }

    /**
     * Finds the row's views once per inflated item_my_stock_current layout so binding reuses them.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPic;
        public TextView tvName, tvBean, tvNumber, tvTotalBeans;
        public LinearLayout ll_show_dialog;

        public ReportViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvName = itemView.findViewById(R.id.tv_name);
            tvBean = itemView.findViewById(R.id.tv_bean);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvTotalBeans = itemView.findViewById(R.id.tv_total_beans);
            ll_show_dialog = itemView.findViewById(R.id.ll_show_dialog);
        }
    }

    /**
     * Replaces the list instead of appending to it, then refreshes the whole view; a null list
     * keeps the current items and triggers a full refresh.
     */
    public void addData(List<MiniGoodStockBean> addList) {
        if (addList != null) {
            this.list = addList;
            if (addList != null) {
                notifyDataSetChanged();
            }
        } else {
            this.list = this.list;
            notifyDataSetChanged();
        }
    }

    public List<MiniGoodStockBean> getData() {
        return this.list;
    }

}
