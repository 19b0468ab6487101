/*
 * Shows a merchant's stock list, one row per SmallMerchantStockBean, with product name, sold
 * count, brand name and picture. addMonitorData stores the list and redraws every row;
 * onBindViewHolder reads each bean by position and loads the picture through Glide with shared
 * options. Tapping a picture reports the row's bound position through the static ButtonInterface,
 * which setButtonInterface installs for all instances at once.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils;
import com.seldenix.space.zh.bean.smallmerchant.SmallMerchantStockBean;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 库存数据适配器
 */
public class StockAdapter extends RecyclerView.Adapter<StockAdapter.ViewHolder> {
    Context ctx;
    String TAG =getClass().getName();
    /**
     * Null until addMonitorData runs; getItemCount returns 0 until then.
     */
    private List<SmallMerchantStockBean> mMonitorBeanList=null;
    /**
     * The int argument is not stored; only the context is kept, for Glide.
     */
    public StockAdapter(Context context, int str) {
        this.ctx = context;
    }

    //创建单个Item的ViewHolder
    public StockAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_stock, parent, false);
        return new StockAdapter.ViewHolder(view);
    }
    /**
     * Built once per adapter and reused for every picture: the default shape image shows while
     * loading and on failure, loads run at high priority, and the picture is fitted and centered.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200_shape)//设置占位图
            .error(R.mipmap.default_200_200_shape) //设置错误图片
            .priority(Priority.HIGH)//设置优先级
            .fitCenter();
    public void onBindViewHolder(StockAdapter.ViewHolder holder, int position) {
        final int pos = position;
        SmallMerchantStockBean data = mMonitorBeanList.get(position);
        String name = data.getProductName();
        // Name and brand are set only when non-empty, so a reused row otherwise keeps its earlier
        // text; the sold-count text is never empty because concatenation with an empty string
        // always produces some text.
        if (!StringUtils.isEmpty(name)) {
            holder.tv_receivable_title.setText(name);
        }
        String num = data.getSoldCount()+"";
        if (!StringUtils.isEmpty(num)) {
            holder.tv_receivable_price2.setText(num);
        }

        String classify = data.getBrand_Name();
        if (!StringUtils.isEmpty(classify)) {
            holder.tv_receivable_price3.setText(""+classify);
        }

       // The picture path is the product number followed by a fixed suffix; for example, 57 gives
       // goods_pic + "57/AppPic/1Master.jpg".
       String url = UrlUtils.goods_pic + data.getProductSysNo() + "" + "/AppPic/1Master.jpg";
        if (!StringUtils.isEmpty(url)) {
            Glide.with(ctx).load(url).apply(options).into(holder.iv_goods_pic);
        }

        // Uses pos captured at bind time, so the tap reports the position the row had when it was
        // bound.
        holder.iv_goods_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              buttonInterface.onProductPicture(pos);
            }
        });
    }
    /**
     * 返回Item总条数
     */
    public int getItemCount() {
        return (mMonitorBeanList != null) ? mMonitorBeanList.size() : 0;
    }
    /**
     * 内部类，初始化你设计的单个Item中的控件
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Several views are looked up here, but this adapter fills only the title, the second and
         * third price texts, and the goods picture.
         */
        public TextView tv_order_number, tv_receivable_title, tv_receivable_price, tv_receivable_time, tv_receivable_status, tv_receivable_price2, tv_receivable_price3;
        public Button btn_status;
        public ImageView iv_ward_main,iv_goods_pic;
        public AddSubUtils asu_number;
        public ViewHolder(View view) {
            super(view);
            tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
            tv_receivable_title = (TextView) view.findViewById(R.id.tv_receivable_title);
            tv_receivable_price = (TextView) view.findViewById(R.id.tv_receivable_price);
            tv_receivable_time = (TextView) view.findViewById(R.id.tv_receivable_time);
            tv_receivable_status = (TextView) view.findViewById(R.id.tv_receivable_status);
            tv_receivable_price2 = (TextView) view.findViewById(R.id.tv_receivable_price2);
            tv_receivable_price3 = (TextView) view.findViewById(R.id.tv_receivable_price3);
            btn_status = (Button) view.findViewById(R.id.btn_status);
            iv_ward_main = (ImageView) view.findViewById(R.id.iv_ward_main);
            iv_goods_pic = (ImageView) view.findViewById(R.id.iv_goods_pic);
            asu_number = (AddSubUtils) view.findViewById(R.id.asu_number);
        }
    }
    /**
     * A static field, so every StockAdapter instance shares one callback and the latest
     * setButtonInterface call applies to all of them.
     */
    private static ButtonInterface buttonInterface;
    /**
     * 替换数据列表，然后调用Notify方法通知适配器更新列表
     */
    public void addMonitorData(List<SmallMerchantStockBean> addMsgList) {
        // size() is read on the argument, so the list must be non-null; the notifyDataSetChanged
        // that follows redraws every row.
        mMonitorBeanList = addMsgList;
        notifyItemInserted(addMsgList.size());
        notifyDataSetChanged();
    }
    //定制按钮监听接口
    public interface ButtonInterface {
        void addValue(int nsum,int pos);
        void onProductPicture(int pos);

    }

    /**
     * 点击事件
     */
    public void setButtonInterface(ButtonInterface callback) {
        StockAdapter.buttonInterface = callback;
    }
}
