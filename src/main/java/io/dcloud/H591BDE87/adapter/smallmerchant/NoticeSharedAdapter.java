/*
 * Shows notices as item_notice_shared rows of time, title and message. Unlike the retail adapters,
 * the constructor takes no data: the list starts null and is replaced wholesale by addData, which
 * then refreshes the whole view. getItemCount reports 0 while the list is null or empty, so no row
 * is bound before data arrives. getData hands back the same list reference that the adapter uses
 * for binding.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.smallmerchant.NoticeSharedBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NoticeSharedAdapter extends RecyclerView.Adapter<NoticeSharedAdapter.ViewHolder> {
    String TAG = this.getClass().getName();
    Context ctx;
    /**
     * Null until addData; getItemCount guards this, and onBindViewHolder relies on that guard.
     */
    private List<NoticeSharedBean> mNoticeBeanList;

    public NoticeSharedAdapter(Context ctx) {
        this.ctx = ctx;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public NoticeSharedAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the parent's context, not the ctx field, to get the inflater.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notice_shared, viewGroup, false);
        return new ViewHolder(view);
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // All three values come from the same element at this position.
        String creatTime = mNoticeBeanList.get(position).getCreateDate();
        String title = mNoticeBeanList.get(position).getMessageTitle();
        String msg = mNoticeBeanList.get(position).getMessageDesc();

        // StringUtils.isEmpty treats null and "" alike, and both leave the text empty.
        if (!StringUtils.isEmpty(creatTime)) {
            // replaceAll takes a regex, but "T" matches only the letter itself, so every T becomes
            // three spaces; for example, "aTb" becomes "a   b", which splits a date and time
            // joined by T.
            String res = creatTime.replaceAll("T", "   ");
            holder.tv_notice_time.setText(res);
        } else {
            // Clearing explicitly stops a recycled row from keeping the previous notice's time;
            // the title and message branches do the same.
            holder.tv_notice_time.setText("");
        }
        if (!StringUtils.isEmpty(title)) {
            holder.tv_notice_title.setText(title);
        } else {
            holder.tv_notice_title.setText("");
        }
        if (!StringUtils.isEmpty(msg)) {
            holder.tv_notice_msg.setText(msg);
        } else {
            holder.tv_notice_msg.setText("");
        }
        // Stores the bound index as an Integer tag on the row, so code holding the view can look
        // up which entry it shows.
        holder.itemView.setTag(position);
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        } else {
            return 0;
        }
    }


    // 创建ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_notice_time;
        public TextView tv_notice_title;
        public TextView tv_notice_msg;

        public ViewHolder(View view) {
            super(view);
            // The title view's id is tv_title_show, not tv_notice_title; the other two ids match
            // their field names.
            tv_notice_time = (TextView) view.findViewById(R.id.tv_notice_time);
            tv_notice_title = (TextView) view.findViewById(R.id.tv_title_show);
            tv_notice_msg = (TextView) view.findViewById(R.id.tv_notice_msg);

        }
    }

    /**
     * Stored by setButtonSetOnclick; may be null if no callback is registered.
     */
    private NoticeSharedAdapter.ButtonInterface buttonInterface;

    public interface ButtonInterface {
        public void onDetailsClick(View view, int position);

        public void onDeleteClick(View view, int position);

        public void onPictureClick(String path);
    }

    public void setButtonSetOnclick(NoticeSharedAdapter.ButtonInterface callback) {
        this.buttonInterface = callback;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int type, int position);

        void onItemLongClick(View view, int type, int position);
    }

    /**
     * Keeps the given list itself rather than a copy, replacing any earlier one; both branches
     * call notifyDataSetChanged, so passing null also refreshes the view into an empty list.
     */
    public void addData(List<NoticeSharedBean> mResultBeans) {
        this.mNoticeBeanList = (List<NoticeSharedBean>) mResultBeans;
        if (this.mNoticeBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, or null before addData; changes made to it need a notify
     * call to appear.
     */
    public List<NoticeSharedBean> getData() {
        return mNoticeBeanList;
    }
}
