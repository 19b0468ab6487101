/*
 * Shows notices in a RecyclerView, with each row holding a time, a title, and a message. The data
 * arrives through addData, which replaces the whole list and refreshes every row; until then the
 * count is zero, so no row is bound. Each row's position is stored in its item view's tag. The
 * adapter also acts as an IChildClickCallBack, forwarding a product number to an optional
 * ButtonInterface set through setButtonSetOnclick.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenix.space.zh.bean.NoticeBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> implements IChildClickCallBack {

    String TAG = getClass().getName();
    Context ctx;
    /**
     * Starts null and is set only by addData.
     */
    private List<NoticeBean> mNoticeBeanList;
    private ButtonInterface buttonInterface;

    public NoticeAdapter(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves adding it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notice, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 设置Item显示内容
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String create_time = mNoticeBeanList.get(position).getCreateTime();
        String notice_title = mNoticeBeanList.get(position).getNoticeTitle();
        String notice_msg = mNoticeBeanList.get(position).getNoticeContent();
        // Each "T" becomes three spaces, so a value of the form dateTtime shows the date and time
        // apart. An empty field is not set at all, so a reused holder keeps its earlier text for
        // that field.
        if (!StringUtils.isEmpty(create_time)) {

            String time = create_time.replaceAll("T", "   ");
            holder.tv_notice_time.setText(time);
        }
        if (!StringUtils.isEmpty(notice_title)) {
            holder.tv_notice_title.setText(notice_title);
        }
        if (!StringUtils.isEmpty(notice_msg)) {
            holder.tv_notice_msg.setText(notice_msg);
        }
        //将position保存在我们的itemView的Tag中，以便点击时获取
        holder.itemView.setTag(position);
    }

    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        // A null list and an empty list both count as 0.
        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_notice_time ;
        public TextView tv_notice_title ;
        public TextView tv_notice_msg ;

        /**
         * The three text views are looked up once per holder, and each bind reuses them.
         */
        public ViewHolder(View view) {
            super(view);
            tv_notice_time = (TextView) view.findViewById(R.id.tv_notice_time);
            tv_notice_title = (TextView) view.findViewById(R.id.tv_notice_title);
            tv_notice_msg = (TextView) view.findViewById(R.id.tv_notice_msg);
        }


    }

    @Override
    public void childClick(String productNo) {

        // Forwarded only after a listener has been set; otherwise the click is dropped.
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(productNo);
        }
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * RecyclerView 上下两个item的点击监听   这部分的逻辑业务可以根据自己的需求写
     */
    public interface ButtonInterface {
        /**
         * Receives the product number passed through childClick.
         */
        void onPictureClick(String productNo);

        void onDetailsClick(View v, int position);

        void onDeleteClick(View v, int position);

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int TYPE);

        void onItemLongClick(View view, int position, int TYPE);
    }

    /**
     * Replaces rather than appends, and keeps the caller's list itself. A null argument empties
     * the view, because getItemCount then returns 0. Both branches do a full refresh.
     */
    public void addData(List<NoticeBean> noticeBeanList) {
        mNoticeBeanList = noticeBeanList;
        if (noticeBeanList != null) {
            //数据被整体替换，需要刷新整个列表
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public List<NoticeBean> getData() {
        return mNoticeBeanList;
    }
}
