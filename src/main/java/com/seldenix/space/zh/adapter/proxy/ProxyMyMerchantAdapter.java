/*
 * Renders ProxyStoreListBean stores as RecyclerView rows with five text fields: store name,
 * contact, store id, creation time and total amount. onBindViewHolder writes each field on every
 * bind, labels every field except the contact, and adds a currency suffix to the amount. addData
 * replaces the list and refreshes the whole view; getItemCount and onBindViewHolder read it, and
 * getData returns it. childClick forwards a picture string to the ButtonInterface from
 * setButtonSetOnclick when one is registered.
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

public class ProxyMyMerchantAdapter extends RecyclerView.Adapter<ProxyMyMerchantAdapter.ViewHolder> implements IChildClickCallBack {
    /**
     * Holds the caller's list reference; null until addData is called.
     */
    private List<ProxyStoreListBean> mNoticeBeanList;
    Context ctx;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int id);

        void onItemLongClick(View view, int position, int id);
    }

    /**
     * Of these callbacks, only onPictureClick is invoked from this adapter, through childClick.
     */
    public interface ButtonInterface {
        void onPictureClick(String picture);

        void onDetailsClick(View view, int position);

        void onDeleteClick(View view, int position);
    }

    private ButtonInterface buttonInterface;

    public ProxyMyMerchantAdapter(Context context) {
        ctx = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy_my_merchant, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean at this position supplies all five values.
        String storerName = mNoticeBeanList.get(position).getStorerName();
        String contact = mNoticeBeanList.get(position).getContact();
        String storeID = mNoticeBeanList.get(position).getStoreID();
        String createTime = mNoticeBeanList.get(position).getCreateTime();
        String totalMoney = mNoticeBeanList.get(position).getTotalMoney();
        // Empty values clear the field, so a recycled holder does not keep another store's value.
        if (!StringUtils.isEmpty(storerName)) {
            // The label goes in front of the name, so a store named X shows as 商户名称：X.
            holder.tv_msg1.setText("商户名称：" + storerName);
        } else {
            holder.tv_msg1.setText("");
        }
        if (!StringUtils.isEmpty(contact)) {
            // The contact carries no label and is shown as given.
            holder.tv_msg2.setText(contact);
        } else {
            holder.tv_msg2.setText("");
        }
        if (!StringUtils.isEmpty(storeID)) {
            holder.tv_msg3.setText("商户编号：" + storeID);
        } else {
            holder.tv_msg3.setText("");
        }
        if (!StringUtils.isEmpty(createTime)) {
            holder.tv_msg4.setText("创建时间：" + createTime);
        } else {
            holder.tv_msg4.setText("");
        }
        if (!StringUtils.isEmpty(totalMoney)) {
            // The amount text is not parsed: "120" shows as 活跃度：120元, and non-numeric text passes
            // through unchanged.
            holder.tv_msg5.setText("活跃度：" + totalMoney + "元");
        } else {
            holder.tv_msg5.setText("");
        }
        // Sets the row's tag to its position on each bind, because positions change when holders
        // are reused.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder never reads a null list.
        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        }
        return 0;
    }

    @Override
    public void childClick(String picture) {
        if (buttonInterface != null) {
            // With no ButtonInterface registered, the picture string is dropped.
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
        // The whole list is replaced, so a full change is notified in both cases.
        if (mNoticeBeanList != null) {
            notifyDataSetChanged();
        } else {
            // After a null list, getItemCount reports zero and the view empties.
            notifyDataSetChanged();
        }
    }

    public List<ProxyStoreListBean> getData() {
        // Returns the very list stored by addData, not a copy.
        return mNoticeBeanList;
    }
}
