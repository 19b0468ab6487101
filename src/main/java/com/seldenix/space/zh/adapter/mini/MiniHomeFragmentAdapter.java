/*
 * Shows the mini supermarket home product list: each row gets an image built from the product
 * number and a price label. Three tap targets (two text views and the image) forward the view and
 * row position to an optional ButtonInterface. Data comes in through addData, which keeps the
 * caller's list and redraws every row, and getItemCount treats a null list as empty.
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
import io.dcloud.H591BDE87.bean.mini.MiniSupermarketBean;
import io.dcloud.H591BDE87.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 小超市首页商品列表
 */

public class MiniHomeFragmentAdapter extends RecyclerView.Adapter<MiniHomeFragmentAdapter.ViewHolder> {

    Context ctx;
    /**
     * Shared by every bind: the large default image shows while loading and on failure.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_big)//图片加载出来前，显示的图片
            .error(R.mipmap.default_big)//图片加载失败后，显示的图片
            .priority(Priority.HIGH);

    public MiniHomeFragmentAdapter(final Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public MiniHomeFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mini_home, parent, false);
        MiniHomeFragmentAdapter.ViewHolder viewHolder = new MiniHomeFragmentAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Runs only when addData has supplied a non-empty list, since getItemCount returns 0
     * otherwise.
     */
    @Override
    public void onBindViewHolder(MiniHomeFragmentAdapter.ViewHolder holder, final int position) {

        // Image URL is the cart picture base, then the ProductSysNo, then the master picture file
        // name.
        String search_Url = UrlUtils.SHOPPING_CART_PIC + myOrderInfoBeanList.get(position).getProductSysNo() + "/MixListMasterPic/1.jpg";
        if (!StringUtils.isEmpty(search_Url)) {
            Glide.with(ctx).load(search_Url).apply(options).into(holder.iv_pic);
        }
        // The price text gets the bean-unit suffix, e.g. "15" shows as "15豆"; an empty price
        // leaves the label as it was.
        String desc = myOrderInfoBeanList.get(position).getPrice();
        if (!StringUtils.isEmpty(desc)) {
            holder.tv_beans.setText(desc + "豆");
        }

        // tv_add taps go to onDeleteClick and tv_add_order taps go to onDetailsClick. The callback
        // is checked at tap time, so it can be set after rows are bound.
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onDeleteClick(v, position);
                }
            }
        });

        holder.tv_add_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onDetailsClick(v, position);
                }
            }
        });

        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onImgDetailsClick(v, position);
                }
            }
        });

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows.
        if (myOrderInfoBeanList != null && myOrderInfoBeanList.size() > 0) {
            return myOrderInfoBeanList.size();
        }
        return 0;
    }

    /**
     * Instance field, so each adapter keeps its own callback; while it is null, taps are ignored.
     */
    private MiniHomeFragmentAdapter.ButtonInterface buttonInterface;

    public void setButtonSetOnclick(MiniHomeFragmentAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onDeleteClick(View view, int position);

        void onDetailsClick(View view, int position);

        void onImgDetailsClick(View view, int position);
    }

    private List<MiniSupermarketBean> myOrderInfoBeanList;

    /**
     * Keeps a reference to the caller's list and does not copy it. Every call is reported as a
     * full data set change.
     */
    public void addData(List<MiniSupermarketBean> datas) {
        //刷新数据
        myOrderInfoBeanList = datas;
        if (myOrderInfoBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the stored reference itself, so changes made through it reach the bound rows on the
     * next redraw.
     */
    public List<MiniSupermarketBean> getData(){
        return myOrderInfoBeanList;
    }

    /**
     * Looks up the row's image, price and two action views once per inflated layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_beans;
        public ImageView iv_pic;
        public TextView tv_add;
        public TextView tv_add_order;


        public ViewHolder(View view) {
            super(view);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            tv_beans = (TextView) view.findViewById(R.id.tv_beans);
            tv_add = (TextView) view.findViewById(R.id.tv_add);
            tv_add_order = (TextView) view.findViewById(R.id.tv_add_order);
        }
    }

    //添加点击事件接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int type);

        void onItemLongClick(View view, int position, int type);
    }
}
