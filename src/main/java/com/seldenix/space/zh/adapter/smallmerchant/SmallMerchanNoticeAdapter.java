/*
 * A RecyclerView adapter that lists notices, one item_notice row each, showing the time, the type
 * name and the content of each SmallMerchantNoticeBean. The list is given through addData, which
 * replaces it and redraws everything, and getData hands back that same list. Until addData runs
 * the list is null and getItemCount reports 0, so no row is bound. Picture clicks reported through
 * childClick are passed to the ButtonInterface set with setButtonSetOnclick, or dropped if none is
 * set.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenix.space.zh.bean.smallmerchant.SmallMerchantNoticeBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SmallMerchanNoticeAdapter extends   RecyclerView.Adapter<SmallMerchanNoticeAdapter.ViewHolder> implements IChildClickCallBack {

    String TAG = getClass().getName();

    Context ctx;

    public SmallMerchanNoticeAdapter(Context ctx){
        this.ctx = ctx;
    }

    /**
     * Null until addData is called; onBindViewHolder reads it directly, so it relies on
     * getItemCount having kept positions inside this list.
     */
    private List<SmallMerchantNoticeBean> mNoticeBeanList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        String time = mNoticeBeanList.get(position).getTime();

        String typeName = mNoticeBeanList.get(position).getTypeName();

        String content = mNoticeBeanList.get(position).getContent();


        // Each field is written only when non-empty, so a recycled row keeps the text of its
        // previous item for any empty value.
        if (!StringUtils.isEmpty(time)) {
            holder.tv_notice_time.setText(time);
        }

        if (!StringUtils.isEmpty(typeName)) {
            holder.tv_notice_title.setText(typeName);
        }

        if (!StringUtils.isEmpty(content)) {
            holder.tv_notice_msg.setText(content);
        }


        // The bound position is kept on the row view as its tag; nothing in this class reads it
        // back.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {

        // A null list and an empty list both give a count of 0.
        if (mNoticeBeanList!=null&&mNoticeBeanList.size()>0) {
            return mNoticeBeanList.size();
        }else{
            return 0;
        }
    }


    public  static  class  ViewHolder extends RecyclerView.ViewHolder
    {


        public TextView tv_notice_time;
        public TextView tv_notice_title;
        public TextView tv_notice_msg;


        public ViewHolder(View view) {
            super(view);
            tv_notice_time= (TextView) view.findViewById(R.id.tv_notice_time);

            tv_notice_title= (TextView) view.findViewById(R.id.tv_notice_title);

            tv_notice_msg= (TextView) view.findViewById(R.id.tv_notice_msg);

        }
    }


    public   interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int position,int id);
        void  onItemLongClick(View view, int position, int id);
    }

    @Override
    public void childClick(String str) {

        if (buttonInterface !=null) {
            buttonInterface.onPictureClick(str);
        }

    }


    /**
     * Of these three callbacks, only onPictureClick is called from this class, through childClick.
     */
    public   interface  ButtonInterface    {
       void onDeleteClick(View view, int position);
       void onDetailsClick(View view, int position);
        void onPictureClick(String str);
    }

    private  ButtonInterface  buttonInterface;
    public  void  setButtonSetOnclick(ButtonInterface  buttonInterface){
        this.buttonInterface=buttonInterface;
    }



    /**
     * The caller's list is stored as it is, so later changes the caller makes to it appear at the
     * next bind; a null list leaves zero rows after the refresh.
     */
    public void addData(List<SmallMerchantNoticeBean> data) {
        this.mNoticeBeanList = data;
        if (data != null) {
            // Signals a full refresh of the replaced contents.
            notifyDataSetChanged();
        }else{
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the same list reference that addData stored, or null before any data.
     */
    public List<SmallMerchantNoticeBean> getData() {
        return mNoticeBeanList;
    }

}
