/*
 * Shows a list of bean-packet records, with one inflated row per BeanRecordItemBean.
 * onCreateViewHolder inflates the row and lets the holder bind its views. onBindViewHolder fills
 * in the time, type and totals, and shows or hides the share area by how old the record is. Taps
 * on the detail text, the whole row or the share area are passed to one optional
 * OnClickReceiveBeanItemListener. The listener is read when the tap happens, so it can be set
 * before or after binding.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.BeanRecordItemBean;
import io.dcloud.H591BDE87.utils.DateUtils;

import java.util.List;

public class BeanRecordAdapter extends RecyclerView.Adapter{
    /**
     * Kept by reference and never copied, so the caller must call the notify methods after
     * changing it. getItemCount and onBindViewHolder both read it directly.
     */
    private List<BeanRecordItemBean> mList;
    private   Context mContext;
    public BeanRecordAdapter(Context mContext, List<BeanRecordItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_adapter_beans_record, viewGroup, false);

        BeanRecordViewHolder  itemViewHodler = new BeanRecordViewHolder(view);

        return itemViewHodler;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns BeanRecordViewHolder.
        BeanRecordViewHolder viewHolder1 = (BeanRecordViewHolder) viewHolder;
        BeanRecordItemBean beanItem = mList.get(i);
            //创建时间
        String createDate = beanItem.getCreateDate();
            //创建时间 //用于判断是否过期 过期就不能在分享了
        long stampTime;
        // If the date cannot be parsed, the record counts as created just now, so the share area
        // stays visible.
        try {
            stampTime = DateUtils.dateToStamp(createDate);
        } catch (Exception e) {
            stampTime = System.currentTimeMillis();
        }
        long currTime = System.currentTimeMillis();
        long timeDifference = currTime - stampTime;
        // 24 × 60 × 60 × 1000 = 86,400,000 ms. A record made 25 hours ago gives 90,000,000, so the
        // share area is hidden. One made exactly 24 hours ago is not greater than the limit, so it
        // stays visible.
        if (timeDifference > 24 * 60 * 60 * 1000) {
            //表示过期
            viewHolder1.tvBeansShare.setVisibility(View.GONE);
        } else {
            //表示未过期
            viewHolder1.tvBeansShare.setVisibility(View.VISIBLE);
        }

        int envelopType = beanItem.getEnvelopType();
        String beanAmountSum = beanItem.getBeanAmountSum();
        String envelopNumSum = beanItem.getEnvelopNumSum();
        String receiveBeanNumSum = beanItem.getReceiveBeanNumSum();
        String receiveBeanAmountSum = beanItem.getReceiveBeanAmountSum();
        String id = beanItem.getId();
        String path = beanItem.getPath();
        String remark = beanItem.getRemark();
        // An empty date leaves the text unchanged, so a recycled row keeps the time from the item
        // it showed before.
        if (!TextUtils.isEmpty(createDate)){
            viewHolder1.tvReceiveTime.setText(createDate);
        }
        // Only types 0 and 1 set a label. Any other value leaves whatever text the recycled view
        // already held.
        if (envelopType == 0) {
            viewHolder1.tvBeansType.setText("普通豆包");
        } else if (envelopType == 1) {
            viewHolder1.tvBeansType.setText("拼手气豆包");
        }
        // Each total falls back to "0" plus its unit when the string is null or empty. For
        // example, "50" becomes "50粒".
        if (!TextUtils.isEmpty(beanAmountSum)){
            viewHolder1.tvBeansTotalAmount.setText(beanAmountSum + "粒");
        }else {
            viewHolder1.tvBeansTotalAmount.setText("0粒");
        }

        if (!TextUtils.isEmpty(envelopNumSum)){
            viewHolder1.tvBeansTotalNum.setText(envelopNumSum + "个");
        }else {
            viewHolder1.tvBeansTotalNum.setText("0个");
        }

        if (!TextUtils.isEmpty(receiveBeanNumSum)){
            viewHolder1.tvReceivePersonNum.setText( receiveBeanNumSum + "人");
        }else {
            viewHolder1.tvReceivePersonNum.setText("0人");
        }

        if (!TextUtils.isEmpty(receiveBeanAmountSum))
        {
            viewHolder1.tvReceiveBeanNum.setText(receiveBeanAmountSum + "粒");
        }else {
            viewHolder1.tvReceiveBeanNum.setText("0粒");
        }
        // The listener field is checked at tap time rather than at bind time, so setting it after
        // binding still takes effect.
        viewHolder1.tvBeansDetail.setOnClickListener(v -> {
            if (onClickReceiveBeanItemListener != null) {
                onClickReceiveBeanItemListener.clickDetail(id);
            }
        });
        // Passes the id, path and remark captured at bind time, so the values are those of the
        // item in this position when it was last bound.
        viewHolder1.tvBeansShare.setOnClickListener(v -> {
            if (onClickReceiveBeanItemListener != null) {
                onClickReceiveBeanItemListener.clickShareBtn(id, path, remark);
            }
        });

        //条目点击查看详情
        viewHolder1.itemBeanRecordLayout.setOnClickListener(v -> {
            // A tap on the whole row triggers the same detail callback as the detail text does.
            if (onClickReceiveBeanItemListener != null) {
                onClickReceiveBeanItemListener.clickDetail(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * An inner (non-static) class, so each holder belongs to an adapter instance.
     */
    public class BeanRecordViewHolder extends  RecyclerView.ViewHolder{

        @BindView(R.id.tv_receive_time)
        TextView tvReceiveTime;
        @BindView(R.id.tv_beans_type)
        TextView tvBeansType;
        @BindView(R.id.tv_beans_total_amount)
        TextView tvBeansTotalAmount;
        @BindView(R.id.tv_beans_total_num)
        TextView tvBeansTotalNum;
        @BindView(R.id.tv_receive_person_num)
        TextView tvReceivePersonNum;
        @BindView(R.id.tv_receive_bean_num)
        TextView tvReceiveBeanNum;
        @BindView(R.id.tv_beans_detail)
        TextView tvBeansDetail;
        @BindView(R.id.tv_beans_share)
        LinearLayout tvBeansShare;
        @BindView(R.id.item_bean_record_layout)
        LinearLayout itemBeanRecordLayout;
        public BeanRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching view-binding class. After this, each
            // field refers to a view inside itemView.
            ButterKnife.bind(this,itemView);
        }


    }
    /**
     * 点击事件的回调
     */
    public interface OnClickReceiveBeanItemListener{
        //点击分享按钮
        void clickShareBtn(String id, String path, String remark);
        //点击详情
        void clickDetail(String id);
    }

    /**
     * Optional and public. While it is null, taps do nothing.
     */
    public OnClickReceiveBeanItemListener onClickReceiveBeanItemListener;
    public void setOnClickReceiveBeanItemListener(OnClickReceiveBeanItemListener onClickReceiveBeanItemListener) {
        this.onClickReceiveBeanItemListener = onClickReceiveBeanItemListener;
    }
}
