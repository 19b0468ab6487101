/*
 * Shows notices in item_notice rows with time, type name and content, each filled only when
 * non-empty. addData swaps in the list and rebinds everything, and getItemCount reports 0 for a
 * null or empty list. As an IChildClickCallBack, the adapter forwards the string from childClick
 * to the registered ButtonInterface.onPictureClick.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantNoticeBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SmallMerchanNoticeAdapter extends RecyclerView.Adapter<SmallMerchanNoticeAdapter.ViewHolder> implements IChildClickCallBack {

    String TAG = this.getClass().getName();
    Context ctx;
    /**
     * Notices shown. This is the caller's list itself, replaced by addData and returned by
     * getData.
     */
    private List<SmallMerchantNoticeBean> mNoticeBeanList;
    private ButtonInterface buttonInterface;

    public SmallMerchanNoticeAdapter(Context ctx) {
        this.ctx = ctx;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public SmallMerchanNoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView can add it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notice, viewGroup, false);
        return new SmallMerchanNoticeAdapter.ViewHolder(view);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String Time =mNoticeBeanList.get(position).getTime();
        String TypeName =mNoticeBeanList.get(position).getTypeName();
        String Content =mNoticeBeanList.get(position).getContent();

        // Empty or null fields are skipped, leaving the text the view already has; for a recycled
        // holder that is the previous notice's text.
        if (!StringUtils.isEmpty(Time)){
            holder.tv_notice_time.setText(Time);
        }
        if (!StringUtils.isEmpty(TypeName)){
            holder.tv_notice_title.setText(TypeName);
        }
        if (!StringUtils.isEmpty(Content)){
            holder.tv_notice_msg.setText(Content);
        }


        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // Null and empty lists both count as 0 items, so binding never runs without data.
        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        }
        return 0;
    }

    @Override
    public void childClick(String s) {
        if (buttonInterface !=null){
            buttonInterface.onPictureClick(s);
        }
    }

    public interface ButtonInterface {
        void onDeleteClick(View view, int position);
        void onDetailsClick(View view, int position);
        void onPictureClick(String coverUrl);
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * A full refresh follows in every case; a null list leaves getItemCount at 0, so every row
     * disappears.
     */
    public void addData(List<SmallMerchantNoticeBean> data) {
        this.mNoticeBeanList = data;
        if (data != null) {
            notifyDataSetChanged();
        } else
            notifyDataSetChanged();
    }
    /**
     * Returns the held list itself, or null if none was set.
     */
    public List<SmallMerchantNoticeBean> getData() {
        return mNoticeBeanList;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_notice_time, tv_notice_title,tv_notice_msg;

        /**
         * Finds the three text views once per holder.
         */
        public ViewHolder(View view) {
            super(view);
            tv_notice_time = (TextView) view.findViewById(R.id.tv_notice_time);
            tv_notice_title = (TextView) view.findViewById(R.id.tv_notice_title);
            tv_notice_msg = (TextView) view.findViewById(R.id.tv_notice_msg);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int layer);

        void onItemLongClick(View view, int position, int layer);
    }
}
