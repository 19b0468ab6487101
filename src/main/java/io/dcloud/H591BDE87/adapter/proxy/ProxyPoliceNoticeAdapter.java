/*
 * Shows policy notices in a RecyclerView, one row per ProxyPolicyNoticeBean with its title,
 * summary and creation time shown unchanged. The list arrives through addData, which rebinds every
 * row; getItemCount keeps the list at zero rows until then. A picture click reaching childClick is
 * forwarded to the ButtonInterface registered through setButtonSetOnclick, when one exists.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.ProxyPolicyNoticeBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProxyPoliceNoticeAdapter extends RecyclerView.Adapter<ProxyPoliceNoticeAdapter.ViewHolder> implements IChildClickCallBack {

    Context ctx;
    /**
     * References the caller's list rather than copying it; it stays null until addData. Changes
     * made by the caller appear only after a notify.
     */
    private List<ProxyPolicyNoticeBean> mNoticeBeanList;

    /**
     * Optional callback from setButtonSetOnclick, checked for null in childClick.
     */
    private ButtonInterface buttonInterface;

    public static class ViewHolder extends RecyclerView.ViewHolder  {

        // 每个Item中的View控件
        public TextView tv_notice_title;
        public TextView tv_notice_msg;

        public TextView tv_notice_msg2;
        public ViewHolder(View itemView) {
            super(itemView);
            // 实例化相关的View控件

            tv_notice_title=itemView.findViewById(R.id.tv_notice_title);
            tv_notice_msg=itemView.findViewById(R.id.tv_notice_msg);
            tv_notice_msg2=itemView.findViewById(R.id.tv_notice_msg2);



        }

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int itemViewType);
        void onItemLongClick(View view,int postion, int itemViewType);
    }

    public ProxyPoliceNoticeAdapter(Context ctx) {
        this.ctx = ctx;
    }


    /**
     * attachToRoot is false because RecyclerView attaches the row to the parent itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 将自定义的布局文件转化成View对象，以填充到Item中

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy_policynotice, parent, false);

        return new ViewHolder(view);
    }


    /**
     * Empty values clear the text on recycled holders.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 绑定ViewHolder中控件的数据


        String title = mNoticeBeanList.get(position).getTitle();
        // These reads are safe from a null list because getItemCount gives 0 rows in that case.
        String msg = mNoticeBeanList.get(position).getSummary();
        String createTime=mNoticeBeanList.get(position).getCreateTimeString();

        // isEmpty is true for null and "", so a whitespace-only title is still shown.
        if (! StringUtils.isEmpty(title)) {
            holder.tv_notice_title.setText(title);
        } else {
            holder.tv_notice_title.setText("");
        }
        if (! StringUtils.isEmpty(msg)) {
            holder.tv_notice_msg.setText(msg);
        } else {
            holder.tv_notice_msg.setText("");
        }
        if (! StringUtils.isEmpty(createTime)) {
            // Unlike the learning-center rows, the time string is shown without any character
            // replacement.
            holder.tv_notice_msg2.setText(createTime);
        } else {
            holder.tv_notice_msg2.setText("");
        }

        // Tags the row with the position it was bound at, so tag readers get the list index from
        // the latest bind.
        holder.itemView.setTag(position);



    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows.
        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        }
        return 0;
    }

    @Override
    public void childClick(String id) {
        if(buttonInterface != null){
            buttonInterface.onPictureClick(id);
        }
    }

    public interface ButtonInterface{
        void onDetailsClick(View view,int position);
        void onDeleteClick(View view,int position);
        void onPictureClick(String id);
    }
    /**
     * Overwrites any earlier callback, and null turns forwarding off.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }



    /**
     * notifyDataSetChanged runs for a null list as well, which empties the view because
     * getItemCount then returns 0.
     */
    public void addData(List<ProxyPolicyNoticeBean> mNoticeBeanList) {
        this.mNoticeBeanList = mNoticeBeanList;

        if (mNoticeBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the stored reference itself, which is null before addData.
     */
    public List<ProxyPolicyNoticeBean> getData() {
        return mNoticeBeanList;
    }



}
