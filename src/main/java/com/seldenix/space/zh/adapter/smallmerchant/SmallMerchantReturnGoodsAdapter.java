/*
 * Lists products a small merchant can return, one row per SmallMerchantRefundsBeans, showing stock
 * count, name, brand, bean and yuan prices, a picture and a plus/minus quantity counter limited to
 * the stock count. addMonitorData replaces the list, sets the data type and clears the chosen
 * quantities; onBindViewHolder then fills each row and, for type 1, restores the row's chosen
 * quantity. Every counter change is written to chosenCounts under the row's current position and
 * forwarded through ButtonInterface.addValue, and a picture tap goes to onProductPicture. The
 * callback is static, so it is shared by every instance of this adapter.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.bean.smallmerchant.SmallMerchantRefundsBeans;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 申请退货 商品数据适配器
 */
public class SmallMerchantReturnGoodsAdapter extends RecyclerView.Adapter<SmallMerchantReturnGoodsAdapter.ViewHolder> {
    Context ctx;
    String TAG =getClass().getName();
    private List<SmallMerchantRefundsBeans> mMonitorBeanList=null;
    /**
     * Set only by addMonitorData; the value 1 is the only one that changes binding, by restoring
     * saved quantities into the counter.
     */
    int dataType=0;
    /**
     * Quantity chosen per adapter position; a position that was never changed reads as 0. It is
     * cleared on each addMonitorData call so counts never carry over to a new list.
     */
    private SparseIntArray chosenCounts = new SparseIntArray();
    /**
     * The int argument is not stored; dataType comes only from addMonitorData.
     */
    public SmallMerchantReturnGoodsAdapter(Context context, int str) {
        this.ctx = context;
    }
    //创建单个Item的ViewHolder
    public SmallMerchantReturnGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_replenishment, parent, false);
        return new SmallMerchantReturnGoodsAdapter.ViewHolder(view);
    }
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200_shape)//设置占位图
            .error(R.mipmap.default_200_200_shape) //设置错误图片
            .priority(Priority.HIGH)//设置优先级
            .fitCenter();
    public void onBindViewHolder(SmallMerchantReturnGoodsAdapter.ViewHolder holder, int position) {
        final int pos = position;
        SmallMerchantRefundsBeans smallMerchantRefundsBeans = mMonitorBeanList.get(position);
        // Concatenation turns the sold count into text, which is shown as stock and reused below
        // through Integer.parseInt as the counter's maximum; a count of 8 shows as "库存8" and sets
        // the counter's upper limit to 8.
        String num = smallMerchantRefundsBeans.getSoldCount()+"";
        if (!StringUtils.isEmpty(num)) {
            holder.tv_receivable_status.setText("库存"+num);
        }
        String name = smallMerchantRefundsBeans.getProductName();
        if (!StringUtils.isEmpty(name)) {
            holder.tv_receivable_title.setText(name);
        }
        // Joins the English and Chinese brand names; the concatenation is never null and shows a
        // null part as the text "null", so the "未知" fallback runs only when both parts are empty
        // strings.
        String classify = smallMerchantRefundsBeans.getBrand_EName()+smallMerchantRefundsBeans.getBrand_Name();
        if (classify!=null&&classify.length()>0) {
            holder.tv_receivable_price.setText(classify);
        }else {
            holder.tv_receivable_price.setText("未知");
        }
        // Unit suffixes are appended to both prices, so these strings are never empty and both
        // texts are set on every bind.
        String time = smallMerchantRefundsBeans.getExchangePrice()+"豆";
        if (!StringUtils.isEmpty(time)) {
            holder.tv_receivable_time.setText(time);
        }

        String age = smallMerchantRefundsBeans.getPrice()+"元";
        if (!StringUtils.isEmpty(age)) {
            holder.tv_receivable_price2.setText(age);
        }
        // The third price view is hidden on every bind, so a reused holder never shows it.
        holder.tv_receivable_price3.setVisibility(View.GONE);

        String url = UrlUtils.goods_pic + smallMerchantRefundsBeans.getProductSysNo() + "" + "/AppPic/1Master.jpg";
        if (!StringUtils.isEmpty(url)) {
            Glide.with(ctx).load(url).apply(options).into(holder.iv_goods_pic);
        }


        // With type 1, the counter shows the quantity chosen for this position, 0 until changed.
        if (dataType == 1) {//申请退货数据初始数量为0
            holder.asu_number.setCurrentNumber(chosenCounts.get(position, 0));
        }
        // The listener is replaced on every bind. At change time it reads the position from the
        // itemView tag instead of using pos, because the tag holds the holder's latest bound
        // position; a holder rebound to another row therefore records into that row's slot. The
        // callback step is skipped when no callback is set.
        holder.asu_number.setOnChangeValueListener(new AddSubUtils2.OnChangeValueListener() {
            @Override
            public void onChangeValue(int changeValue, int isAdd) {
                int p = (int) holder.itemView.getTag();
                chosenCounts.put(p, changeValue);
                if (buttonInterface != null) {
                    buttonInterface.addValue(changeValue,p);
                }
            }
        });

        // The counter's range runs from 0, which leaves a product out of the return, up to the
        // stock count shown in this row.
        holder.asu_number.setBuyMin(0);
        int sl = Integer.parseInt(num);

        holder.asu_number.setBuyMax(sl);//设置可输入最大限制

        // Uses pos captured at bind time, so it reports the position the row had when it was
        // bound.
        holder.iv_goods_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onProductPicture(pos);
            }
        });


        // Must run on every bind, because the counter listener reads this tag to know which
        // position to update.
        holder.itemView.setTag(position);
    }


    /**
     * 返回Item总条数
     */


    public int getItemCount() {
        // Returns 0 while no list is set.
        return (mMonitorBeanList != null) ? mMonitorBeanList.size() : 0;
    }

    /**
     * 内部类，初始化你设计的单个Item中的控件
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_order_number, tv_receivable_title, tv_receivable_price, tv_receivable_time, tv_receivable_status, tv_receivable_price2, tv_receivable_price3;
        public Button btn_status;
        public ImageView iv_ward_main,iv_goods_pic;
        public AddSubUtils2 asu_number;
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
            asu_number = (AddSubUtils2) view.findViewById(R.id.asu_number);
        }
    }

    /**
     * 替换数据列表，然后调用Notify方法通知适配器更新列表
     */
    public void addMonitorData(List<SmallMerchantRefundsBeans> addMsgList, int type) {
        // Counts are cleared before the redraw so rows bind with 0 instead of quantities left over
        // from the previous list.
        dataType=type;
        chosenCounts.clear();
        mMonitorBeanList = addMsgList;
        notifyDataSetChanged();
    }


    /**
     * A static field, so all adapter instances share one callback and the latest
     * setButtonInterface call applies to all of them.
     */
    private static ButtonInterface buttonInterface;


//定制按钮监听接口
    public interface ButtonInterface {
        /**
         * Receives the new quantity and the position of the row it belongs to.
         */
        void addValue(int nsum,int pos);
        void onProductPicture(int pos);

    }

    /**
     * 点击事件
     */
    public void setButtonInterface(ButtonInterface callback) {
        SmallMerchantReturnGoodsAdapter.buttonInterface = callback;
    }
}
