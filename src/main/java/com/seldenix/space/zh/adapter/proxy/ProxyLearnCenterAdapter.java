/*
 * Lists ProxyLernCenterBean entries in a RecyclerView, each row showing a title, a summary and a
 * creation time. addData replaces the list and triggers a full refresh, while getItemCount and
 * onBindViewHolder read from it. A picture string passed to childClick goes on to the
 * ButtonInterface registered with setButtonSetOnclick.
 */
package com.seldenix.space.zh.adapter.proxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H591BDE87.bean.proxy.ProxyLernCenterBean;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProxyLearnCenterAdapter extends RecyclerView.Adapter<ProxyLearnCenterAdapter.ViewHolder> implements IChildClickCallBack {
    /**
     * Null until addData supplies a list; the adapter keeps the caller's reference rather than a
     * copy.
     */
    private List<ProxyLernCenterBean> mNoticeBeanList;
    Context ctx;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int id);

        void onItemLongClick(View view, int position, int id);
    }

    public interface ButtonInterface {
        void onPictureClick(String picture);

        void onDetailsClick(View view, int position);

        void onDeleteClick(View view, int position);
    }

    private ButtonInterface buttonInterface;

    public ProxyLearnCenterAdapter(Context context) {
        ctx = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy_learn_center, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String title = mNoticeBeanList.get(position).getTitle();
        String msg = mNoticeBeanList.get(position).getSummary();
        String createTime2 = mNoticeBeanList.get(position).getCreatetime();
        // Each field is written only when its value is non-empty; otherwise the previous text
        // stays.
        if (!StringUtils.isEmpty(title)) {
            holder.tv_notice_title.setText(title);
        }
        if (!StringUtils.isEmpty(msg)) {
            holder.tv_notice_msg.setText(msg);
        }
        if (!StringUtils.isEmpty(createTime2)) {
            // All T characters become four spaces, so a date and time joined by T show up
            // separated.
            holder.tv_notice_msg2.setText(createTime2.replace("T", "    "));

        }
        // Records the position on the row view; this adapter attaches no click listener of its
        // own.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows, and onBindViewHolder is then never
        // called.
        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        }
        return 0;
    }

    @Override
    public void childClick(String picture) {
        // Without a registered ButtonInterface the picture string goes nowhere.
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(picture);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_notice_title, tv_notice_msg, tv_notice_msg2;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_notice_title = (TextView) itemView.findViewById(R.id.tv_notice_title);
            tv_notice_msg = (TextView) itemView.findViewById(R.id.tv_notice_msg);
            tv_notice_msg2 = (TextView) itemView.findViewById(R.id.tv_notice_msg2);
        }
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void addData(List<ProxyLernCenterBean> mNoticeBeanList) {
        this.mNoticeBeanList = mNoticeBeanList;
        // A full data change is signalled whether or not the list is null.
        if (mNoticeBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public List<ProxyLernCenterBean> getData() {
        // Hands back the same list object that addData stored, or null before any call.
        return mNoticeBeanList;
    }
}
