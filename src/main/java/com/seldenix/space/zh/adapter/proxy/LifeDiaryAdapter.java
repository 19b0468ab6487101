/*
 * Shows ProxyLifeDiaryBean entries in a RecyclerView, each row holding a title and a creation
 * time. addData swaps in the list and signals a full refresh; getItemCount and onBindViewHolder
 * read it, and getData hands the same list back. childClick forwards a picture string to the
 * ButtonInterface given through setButtonSetOnclick, if one is set.
 */
package com.seldenix.space.zh.adapter.proxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenix.space.zh.bean.proxy.ProxyLifeDiaryBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LifeDiaryAdapter extends RecyclerView.Adapter<LifeDiaryAdapter.ViewHolder> implements IChildClickCallBack {
    private List<ProxyLifeDiaryBean> mNoticeBeanList;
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

    /**
     * The list starts out null, so the adapter reports no rows until addData is called.
     */
    public LifeDiaryAdapter(Context context) {
        this.mNoticeBeanList = mNoticeBeanList;
        ctx = context;
    }

    @Override
    public LifeDiaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy_life_diary, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LifeDiaryAdapter.ViewHolder holder, int position) {
        String title = mNoticeBeanList.get(position).getTitle();
        String createDate = mNoticeBeanList.get(position).getCreateDate();
        // A null or empty value leaves whatever text the view already shows.
        if (!StringUtils.isEmpty(title)) {
            holder.tv_notice_title.setText(title);
        }
        if (!StringUtils.isEmpty(createDate)) {
            // Every T in the value is replaced by four spaces, so a timestamp that joins date and
            // time with a T shows them apart.
            holder.tv_notice_msg.setText(createDate.replace("T","    "));

        }
        // Stores the position on the row view for any code that reads the tag later.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        }
        return 0;
    }

    @Override
    public void childClick(String picture) {
        if (buttonInterface!=null){
            buttonInterface.onPictureClick(picture);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_notice_title, tv_notice_msg;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_notice_title = (TextView) itemView.findViewById(R.id.tv_notice_title);
            tv_notice_msg = (TextView) itemView.findViewById(R.id.tv_notice_msg);
        }
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void addData(List<ProxyLifeDiaryBean> mNoticeBeanList) {
        this.mNoticeBeanList = mNoticeBeanList;
        if (mNoticeBeanList != null) {
            // Notifies a full change, since the new list may replace earlier data.
            notifyDataSetChanged();
        } else {
            // A null list is notified too; getItemCount then reports zero rows and the list on
            // screen empties.
            notifyDataSetChanged();
        }
    }
/**
 * Returns the stored list object itself, so changes the caller makes to it show after the next
 * notify.
 */
public List<ProxyLifeDiaryBean> getData(){
        return mNoticeBeanList;
}
}
