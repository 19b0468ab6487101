/*
 * RecyclerView adapter that shows notice records, each row with a prefixed type name, a time and
 * the message body. addData swaps the backing list and forces a full rebind, and getData hands
 * back that same list. Rows get no click handling here, though each bound view is tagged with its
 * position.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenix.space.zh.bean.smallmerchant.SmallMerchantNoticeBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MerchanNoticeAdapter extends RecyclerView.Adapter<MerchanNoticeAdapter.ViewHolder> {

    String TAG = this.getClass().getName();

    Context ctx;
    //数据列表
    private List<SmallMerchantNoticeBean> mNoticeBeanList;

    @Override
    public MerchanNoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notice, parent, false);
        MerchanNoticeAdapter.ViewHolder vh = new MerchanNoticeAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MerchanNoticeAdapter.ViewHolder holder, int position) {
        String time = mNoticeBeanList.get(position).getTime();//日期

        String content = mNoticeBeanList.get(position).getContent();

        String typeName = mNoticeBeanList.get(position).getTypeName();
        // The title becomes the fixed prefix "豆妹提醒." followed by the type name; with no type name
        // the view keeps its previous text.
        if (!StringUtils.isEmpty(typeName)) {
            holder.tv_title_show.setText("豆妹提醒." + typeName);
        }

        if (!StringUtils.isEmpty(time)) {
            holder.tv_notice_time.setText(time);
        }

        //未知信息,直接隐藏就可以了
        holder.tv_notice_title.setVisibility(View.GONE);

        //具体消息数据
        if (!StringUtils.isEmpty(content)) {
            // Empty content leaves the message view as it was, which on a recycled row is the
            // earlier message.
            holder.tv_notice_msg.setText(content);
        }

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so onBindViewHolder is not called
        // before addData supplies items.
        if (mNoticeBeanList == null || mNoticeBeanList.size() <= 0) {
            return 0;
        }
        return mNoticeBeanList.size();
    }
    public MerchanNoticeAdapter(Context ctx) {
        mNoticeBeanList = mNoticeBeanList;
        this.ctx = ctx;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title_show;
        public TextView tv_notice_time;
        public TextView tv_notice_title;
        public TextView tv_notice_msg;

        public ViewHolder(View v) {
            super(v);
            tv_title_show = (TextView) v.findViewById(R.id.tv_title_show);
            tv_notice_time = (TextView) v.findViewById(R.id.tv_notice_time);
            tv_notice_title = (TextView) v.findViewById(R.id.tv_notice_title);
            tv_notice_msg = (TextView) v.findViewById(R.id.tv_notice_msg);
        }
    }

    public void addData(List<SmallMerchantNoticeBean> mMonitorBeanList) {
        this.mNoticeBeanList = mMonitorBeanList;
        // Both branches notify, so a null list is accepted and simply empties the view through
        // getItemCount.
        if (mNoticeBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public List<SmallMerchantNoticeBean> getData() {
        // Returns the held reference itself, so changes made through it show only after the next
        // notify call.
        return mNoticeBeanList;
    }

}
