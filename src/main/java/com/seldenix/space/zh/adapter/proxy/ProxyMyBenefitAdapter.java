/*
 * Renders ProxyStoreListBean stores as RecyclerView rows of five text fields: name, contact, store
 * id, creation time and total amount. Labels are added in code to every field except the contact,
 * and the amount also gets a currency suffix. addData replaces the list and signals a full
 * refresh; getItemCount and onBindViewHolder read it, and getData returns it. childClick passes a
 * picture string on to the ButtonInterface set through setButtonSetOnclick, when one is set.
 */
package com.seldenix.space.zh.adapter.proxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenix.space.zh.bean.proxy.ProxyStoreListBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProxyMyBenefitAdapter extends RecyclerView.Adapter<ProxyMyBenefitAdapter.ViewHolder> implements IChildClickCallBack {
    /**
     * Null until addData runs; getItemCount returns 0 in that state.
     */
    private List<ProxyStoreListBean> mNoticeBeanList;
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

    public ProxyMyBenefitAdapter(Context context) {
        ctx = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy_my_benefit, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All five values are read from the same bean at this position.
        String storerName = mNoticeBeanList.get(position).getStorerName();
        String contact = mNoticeBeanList.get(position).getContact();
        String storeID = mNoticeBeanList.get(position).getStoreID();
        String createTime = mNoticeBeanList.get(position).getCreateTime();
        String totalMoney = mNoticeBeanList.get(position).getTotalMoney();
        // A null or empty value leaves the field's current text untouched.
        if (!StringUtils.isEmpty(storerName)) {
            holder.tv_msg1.setText("商户名称：" + storerName);
        }
        if (!StringUtils.isEmpty(contact)) {
            // The contact is shown as it is, without a label.
            holder.tv_msg2.setText(contact);
        }
        if (!StringUtils.isEmpty(storeID)) {
            holder.tv_msg3.setText("商户编号：" + storeID);
        }
        if (!StringUtils.isEmpty(createTime)) {
            holder.tv_msg4.setText("创建时间：" + createTime);
        }
        if (!StringUtils.isEmpty(totalMoney)) {
            // The value is not parsed: a totalMoney of "35" shows as 活跃度：35元, and any other text
            // passes through the same way.
            holder.tv_msg5.setText("活跃度：" + totalMoney + "元");
        }
        // Stores the position on the row view as its tag.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // Zero rows for both a null list and an empty list.
        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        }
        return 0;
    }

    @Override
    public void childClick(String picture) {
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(picture);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_msg1, tv_msg2, tv_msg3, tv_msg4, tv_msg5;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_msg1 = (TextView) itemView.findViewById(R.id.tv_msg1);
            tv_msg2 = (TextView) itemView.findViewById(R.id.tv_msg2);
            tv_msg3 = (TextView) itemView.findViewById(R.id.tv_msg3);
            tv_msg4 = (TextView) itemView.findViewById(R.id.tv_msg4);
            tv_msg5 = (TextView) itemView.findViewById(R.id.tv_msg5);
        }
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void addData(List<ProxyStoreListBean> mNoticeBeanList) {
        this.mNoticeBeanList = mNoticeBeanList;
        // A full data-set change is posted for a new list, so removed rows are refreshed too.
        if (mNoticeBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public List<ProxyStoreListBean> getData() {
        // Returns the stored list object itself, or null before addData.
        return mNoticeBeanList;
    }
}
