/*
 * Shows police-office notices in a RecyclerView, one row per bean with title, summary and creation
 * time. The list is handed in through addData, replacing the previous one, and getItemCount
 * reports 0 until a non-empty list is set. Picture clicks that arrive through childClick are
 * passed on to the ButtonInterface registered with setButtonSetOnclick.
 */
package com.seldenix.space.zh.adapter.proxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H591BDE87.bean.proxy.ProxyPolicyNoticeBean;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 代理---警务室----通知公告的adapter
 */
public class ProxyPoliceNoticeAdapter extends RecyclerView.Adapter<ProxyPoliceNoticeAdapter.ViewHolder> implements IChildClickCallBack {



    private List<ProxyPolicyNoticeBean> mNoticeBeanList;
    private ButtonInterface buttonInterface;

    Context ctx;

    public ProxyPoliceNoticeAdapter(Context ctx) {
        this.ctx = ctx;
    }


    //Item的点击事件,可以考虑自己去实现
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int viewType, int index);
        void onItemLongClick(View view, int viewType, int index);
    }

    //接口并写set方法
    public interface ButtonInterface {
        void onDetailsClick(View view, int i);
        void onDeleteClick(View view, int i);
        void onPictureClick(String url);
    }


    /**
     * Finds the three text views of item_proxy_policynotice once per holder, so binding does not
     * have to look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_notice_title;
        public TextView tv_notice_msg;
        public TextView tv_notice_msg2;
        public ViewHolder(View view) {
            super(view);

            tv_notice_title = view.findViewById(R.id.tv_notice_title);
            tv_notice_msg = view.findViewById(R.id.tv_notice_msg);
            tv_notice_msg2 = view.findViewById(R.id.tv_notice_msg2);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy_policynotice, parent, false);

        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Binding assumes a list has been set: onBindViewHolder is only reached for positions
        // below getItemCount, which is 0 while the list is null.
        String title = mNoticeBeanList.get(position).getTitle();
        String summary = mNoticeBeanList.get(position).getSummary();
        String createtime = mNoticeBeanList.get(position).getCreatetime();

        if (!StringUtils.isEmpty(title)) {
            holder.tv_notice_title.setText(title);
        }

        if (!StringUtils.isEmpty(summary)) {
            holder.tv_notice_msg.setText(summary);
        }

        if (!StringUtils.isEmpty(createtime)) {
            // A time in the form yyyy-MM-ddTHH:mm:ss.fff is cut to its first 19 characters and the
            // T becomes two spaces, giving yyyy-MM-dd  HH:mm:ss; a value containing T but shorter
            // than 19 characters throws StringIndexOutOfBoundsException.
            if(createtime.contains("T")){
                holder.tv_notice_msg2.setText(createtime.substring(0,19).replace("T","  "));
            }else{
                holder.tv_notice_msg2.setText(createtime);
            }

        }

        // Stores the adapter position on the row view so click handlers can read it back from the
        // view.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {

        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        }

        return 0;
    }

    @Override
    public void childClick(String picturePath) { //点击图片回调
        // With no ButtonInterface registered, picture clicks are dropped.
        if(buttonInterface != null) {
            buttonInterface.onPictureClick(picturePath);
        }
    }


    //对外方法,设置点击接口
    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }


    /**
     * The whole list is replaced, not appended to; both a non-null list and null trigger a
     * full refresh.
     */
    public void addData(List<ProxyPolicyNoticeBean> datas) {
        this.mNoticeBeanList = datas;

        if (datas != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }

    public List<ProxyPolicyNoticeBean> getData() {
        return this.mNoticeBeanList;
    }
}
