/*
 * Shows a list of notices, each with a time, title and content, in a plain RecyclerView adapter.
 * Data arrives through addData, which swaps the whole list and refreshes every row; until then,
 * and after a null list, the count is zero. The adapter also implements IChildClickCallBack:
 * childClick forwards the given string to the ButtonInterface set through setButtonSetOnclick.
 * Nothing in the adapter calls the details or delete callbacks, or uses
 * OnRecyclerViewItemClickListener.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.NoticeBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> implements IChildClickCallBack {

    Context ctx;

    String TAG = getClass().getName();

    /**
     * Optional; childClick drops events while it is unset.
     */
    private ButtonInterface buttonInterface;

    private List<NoticeBean> mNoticeBeanList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the parent's context for inflation, so the stored ctx is not needed to build rows.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        ViewHolder viewHolder = new ViewHolder(contentView);
        return viewHolder;
    }

    public NoticeAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {

        // getItemCount is zero unless the list is non-null and non-empty, so by the time a row is
        // bound the list holds this position.
        String createTime = mNoticeBeanList.get(position).getCreateTime();

        String noticeTitle = mNoticeBeanList.get(position).getNoticeTitle();

        String noticeContent = mNoticeBeanList.get(position).getNoticeContent();

        if (!StringUtils.isEmpty(createTime)) {
            // replaceAll takes a regex and swaps every capital T for three spaces, so "dayTtime"
            // becomes "day   time"; a T elsewhere in the string is replaced too.
            String replaceTime = createTime.replaceAll("T", "   ");
            holder.tv_notice_time.setText(replaceTime);
        }

        // Title and content are only written when non-empty, so empty values leave the holder's
        // current text in place.
        if (!StringUtils.isEmpty(noticeTitle)) {
            holder.tv_notice_title.setText(noticeTitle);
        }

        if (!StringUtils.isEmpty(noticeContent)) {
            holder.tv_notice_msg.setText(noticeContent);
        }

        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so RecyclerView never calls onBindViewHolder on
        // it.
        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0){
            return mNoticeBeanList.size();
        }
        return 0;
    }

    @Override
    public void childClick(String str) {
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(str);
        }
    }

    /**
     * 按钮接口
     */
    public interface ButtonInterface {
        void onDetailsClick(View view, int postion); // 按钮的点击事件

        void onDeleteClick(View view, int postion); // 按钮的点击事件

        void onPictureClick(String inviteCode); // 按钮的点击事件
    }

    /**
     * 设置itemClick监听的接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion, int childPosition);

        void onItemLongClick(View view, int postion, int childPosition);
    }

    /**
     * Replaces any earlier listener; passing null turns childClick into a no-op.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface1) {
        this.buttonInterface = buttonInterface1;
    }

    /**
     * Static, so the holder does not keep a reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 通知时间
         */
        public TextView tv_notice_time;
        /**
         * 通知标题
         */
        public TextView tv_notice_title;

        /**
         * 通知内容
         */
        public TextView tv_notice_msg;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_notice_time = (TextView) itemView.findViewById(R.id.tv_notice_time);
            tv_notice_title = (TextView) itemView.findViewById(R.id.tv_notice_title);
            tv_notice_msg = (TextView) itemView.findViewById(R.id.tv_notice_msg);
        }
    }

    /**
     * Replaces the whole list with the given one and refreshes every row.
     */
    public void addData(List<NoticeBean> mNoticeBeanList) {
        // The caller's list is stored by reference, not copied, and null is allowed, which
        // getItemCount then reports as zero rows.
        this.mNoticeBeanList = mNoticeBeanList;
        if (mNoticeBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the stored list itself, or null if none has been given.
     */
    public List<NoticeBean> getData() {
        return mNoticeBeanList;
    }
}
