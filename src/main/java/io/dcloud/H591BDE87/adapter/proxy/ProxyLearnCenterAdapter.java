/*
 * Shows learning-center entries in a RecyclerView, one row per bean with its title, summary and
 * creation time. The owner passes the list to addData, which rebinds every row; until then
 * getItemCount returns zero, so no row is bound without a list. A picture click that reaches
 * childClick goes to the ButtonInterface given to setButtonSetOnclick, but only if one was set.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.ProxyLernCenterBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProxyLearnCenterAdapter extends RecyclerView.Adapter<ProxyLearnCenterAdapter.ViewHolder> implements IChildClickCallBack {

    Context ctx;
    /**
     * Holds the caller's list itself, not a copy, and stays null until addData. Changes made to it
     * from outside show only after another notify call.
     */
    private List<ProxyLernCenterBean> mNoticeBeanList;

    /**
     * Stays null until setButtonSetOnclick is called, and childClick checks it, so clicks that
     * come earlier are dropped.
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

    public ProxyLearnCenterAdapter(Context ctx) {
        this.ctx = ctx;
    }


    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself, while the
     * parent still supplies the layout params.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 将自定义的布局文件转化成View对象，以填充到Item中

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy_learn_center, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 绑定ViewHolder中控件的数据


        String title = mNoticeBeanList.get(position).getTitle();
        String msg = mNoticeBeanList.get(position).getSummary();
        String createTime=mNoticeBeanList.get(position).getCreateTimeString();

        // StringUtils.isEmpty is true for both null and "", so those values skip setText, but
        // whitespace-only text is still shown.
        if (! StringUtils.isEmpty(title)) {
            holder.tv_notice_title.setText(title);
        }
        if (! StringUtils.isEmpty(msg)) {
            holder.tv_notice_msg.setText(msg);
        }
        if (! StringUtils.isEmpty(createTime)) {
            // Every T in the string is replaced with four spaces, not just the first one. A value
            // shaped like yyyy-MM-ddTHH:mm:ss is shown as yyyy-MM-dd    HH:mm:ss.
            holder.tv_notice_msg2.setText(createTime.replace("T","    "));
        }

        // Stores the index this row was bound at as the item view's tag, so code that reads the
        // tag gets the list position from the last bind.
        holder.itemView.setTag(position);



    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows, and this keeps onBindViewHolder
        // from indexing a list that is missing.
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
     * Replaces any earlier callback. Passing null turns picture forwarding off.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }



    /**
     * Both branches notify, so a null list also refreshes the view, which then shows no rows
     * because getItemCount returns 0.
     */
    public void addData(List<ProxyLernCenterBean> mNoticeBeanList) {
        this.mNoticeBeanList = mNoticeBeanList;

        if (mNoticeBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the same reference that addData stored, and null before the first call.
     */
    public List<ProxyLernCenterBean> getData() {
        return mNoticeBeanList;
    }



}
