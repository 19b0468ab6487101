/*
 * Shows a list of return records, one row per SmallMerchantRefundRecordBean, with product picture,
 * name, time, price, quantity and status. addData swaps in the whole list and redraws, and
 * onBindViewHolder then reads each bean by position. The cancel control is shown only for records
 * whose status is "待审核". Its click sends that record's SysNo, as a string, to the ButtonInterface
 * installed through setButtonSetOnclick. childClick forwards picture clicks to the same callback
 * when one is set.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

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
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantRefundRecordBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 退货记录适配器
 */
public class SmallMerchantRefundsRecordAdapter extends RecyclerView.Adapter<SmallMerchantRefundsRecordAdapter.ViewHolder> implements IChildClickCallBack {
    String TAG =getClass().getName();
    Context ctx;
    /**
     * Null until addData runs; getItemCount reports 0 while it is null, so RecyclerView has no
     * rows to bind before data arrives.
     */
    private List<SmallMerchantRefundRecordBean> myOrderInfoBeanList=null;
    public SmallMerchantRefundsRecordAdapter(Context context) {
        this.ctx = context;
    }
    /**
     * Receives cancel and picture clicks; stays null until setButtonSetOnclick is called.
     */
    private ButtonInterface buttonInterface;

    //创建单个Item的ViewHolder
    public SmallMerchantRefundsRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_small_merchant_refunds_record, parent, false);
        return new SmallMerchantRefundsRecordAdapter.ViewHolder(view);
    }

    /**
     * Built once per adapter and reused for every image load: the default image shows while
     * loading and on failure, loads run at high priority, and the picture is scaled to fit,
     * centered.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200)//设置占位图
            .error(R.mipmap.default_200_200) //设置错误图片
            .priority(Priority.HIGH)//设置优先级
            .fitCenter();

    public void onBindViewHolder(SmallMerchantRefundsRecordAdapter.ViewHolder holder, int position) {
        final int pos = position;
        // The picture path is the product id followed by a fixed suffix; for example, product id
        // 57 gives goods_pic + "57/AppPic/1Master.jpg".
        String url = UrlUtils.goods_pic + myOrderInfoBeanList.get(position).getProductId() + "" + "/AppPic/1Master.jpg";
        if (!StringUtils.isEmpty(url)) {
            Glide.with(ctx).load(url).apply(options).into(holder.i_pic);
        }
        // Each text field below is set only when its value is non-empty; otherwise the view keeps
        // the text it already had, which for a reused holder is the previous row's.
        String goodsname = myOrderInfoBeanList.get(position).getProductName();
        if (!StringUtils.isEmpty(goodsname)) {
            holder.tv_name.setText(goodsname);
        }
        String time = myOrderInfoBeanList.get(position).getCreateTime();
        if (!StringUtils.isEmpty(time)) {
            holder.tv_time.setText(time);
        }

        String num = myOrderInfoBeanList.get(position).getProductPrice();
        if (!StringUtils.isEmpty(num)) {
            holder.tv_beans.setText(num);
        }

        String productNum = myOrderInfoBeanList.get(position).getProductNum();
        if (!StringUtils.isEmpty(productNum)) {
            // The quantity is prefixed with "X", so a product number of 3 shows as "X3".
            holder.tv_number.setText("X"+productNum);
        }
        String status = myOrderInfoBeanList.get(position).getStatus();
        if (!StringUtils.isEmpty(status)) {
            holder.tv_status.setText(status);
            // Visibility is set in both branches because holders are reused, so the button's state
            // must not carry over from another row; with an empty status neither branch runs.
            if(status.equals("待审核")){
                holder.tv_cancel_return.setVisibility(View.VISIBLE);
            }else{
                holder.tv_cancel_return.setVisibility(View.GONE);
            }
        }
        // Reads the list with pos captured at bind time, so it sends the SysNo of the record shown
        // when the row was bound; concatenation with an empty string turns the SysNo into text.
        holder.tv_cancel_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onCancelClick(""+myOrderInfoBeanList.get(pos).getSysNo());
            }
        });

        holder.itemView.setTag(position);
    }
    /**
     * 返回Item总条数
     */
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one.
        return (myOrderInfoBeanList != null && myOrderInfoBeanList.size() > 0) ? myOrderInfoBeanList.size() : 0;
    }
    @Override
    public void childClick(String syno) {

        // The click is ignored when no callback is set.
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(syno);
        }
    }
    /**
     * 内部类，初始化你设计的单个Item中的控件
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView i_pic;
        TextView tv_name;
        TextView tv_time;
        TextView tv_beans;
        TextView tv_number;
        TextView tv_status;
        TextView tv_cancel_return;

        public ViewHolder(View view) {
            super(view);
            i_pic = (ImageView) view.findViewById(R.id.i_pic);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_beans = (TextView) view.findViewById(R.id.tv_beans);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_cancel_return = (TextView) view.findViewById(R.id.tv_cancel_return);

        }
    }
    //定制按钮监听接口
    public interface ButtonInterface {
        void onPictureClick(String syno);
        void onDeleteClick(View view, int position);
        void onDetailsClick(View view, int position);
        void onCancelClick(String syno);
    }

    /**
     * 点击事件
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * 替换数据列表，然后调用Notify方法通知适配器更新列表
     */
    public void addData(List<SmallMerchantRefundRecordBean> addMsgList) {
        // Stores the caller's list reference, so later changes the caller makes appear on the next
        // bind; both branches notify, and a null list simply shows zero rows.
        myOrderInfoBeanList = addMsgList;
        if( myOrderInfoBeanList!=null){
            notifyDataSetChanged();
        }else {
            notifyDataSetChanged();
        }
    }

    public List<SmallMerchantRefundRecordBean> getData() {
        // Returns the same list reference that addData stored, or null before any data has been
        // set.
        return myOrderInfoBeanList;
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int itemId);

        void onItemLongClick(View view, int position, int itemId);
    }
}
