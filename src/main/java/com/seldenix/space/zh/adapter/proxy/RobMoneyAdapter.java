/*
 * Lists rows built from string maps, each showing an image loaded with Glide and a label. The keys
 * used are labelText and picPaht. When binding, each row's view gets its position as its tag. The
 * click and long-click listeners set in onCreateViewHolder read that tag back and pass it to the
 * listener registered through setOnItemClickListener. addMonitorData replaces the whole list.
 */
package com.seldenix.space.zh.adapter.proxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.List;

/**
 * 代理中的——抢包列表分配适配器
 */
public class RobMoneyAdapter extends RecyclerView.Adapter<RobMoneyAdapter.ViewHolder> implements View.OnClickListener,View.OnLongClickListener, SwipeItemClickListener {

    String TAG = this.getClass().getName();
    private List<HashMap<String,String>> mMonitorBeanList;

    //自定义的Item点击接口(此处没有使用类自带的，将itemView的点击，长按传出去)
    private RobMoneyAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //Item的点击事件,可以考虑自己去实现
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int viewType, int index);
        void onItemLongClick(View view , int viewType,int index);
    }

    //接口并写set方法
    public interface  ButtonInterface {
        void onUpdateClick(View v, int i);
        void onDeleteClick(View v, int i);
    }
    /**
     * Being static, this one ButtonInterface is shared by every RobMoneyAdapter instance, and a
     * later setter call overwrites it for all of them.
     */
    private static RobMoneyAdapter.ButtonInterface buttonInterface;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivMonitorHead;
        public TextView tvAddr;
        public ViewHolder(View view) {
            super(view);

            ivMonitorHead = (ImageView) view.findViewById(R.id.iv_monitor_head);
            tvAddr = (TextView) view.findViewById(R.id.tv_addr);

        }
    }

    Context ctx;

    public RobMoneyAdapter(Context ctx) {
        this.ctx = ctx;
    }


    @Override
    public RobMoneyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_rob_money, parent, false);

        ViewHolder holder = new ViewHolder(view);

        // The adapter itself handles clicks on every row; the position comes from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

        return holder;
    }

    /**
     * A single set of request options is shared by all rows: a placeholder while loading, the same
     * image on error, high priority and fitCenter scaling.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_300) //加载成功之前占位图
            .error(R.mipmap.default_200_300)//加载错误之后的错误图
            .priority(Priority.HIGH)//指定加载的优先级
            .fitCenter();//指定图片的缩放类型为fitCenter （等比例缩放图片，宽或者是高等于ImageView的宽或者是高。）

    @Override
    public void onBindViewHolder(RobMoneyAdapter.ViewHolder holder, final int position) {

        // A row map without these keys gives null, which leaves the label empty and skips the
        // image load.
        String labelText = mMonitorBeanList.get(position).get("labelText");
        String picPath = mMonitorBeanList.get(position).get("picPaht");


        if(labelText != null && labelText.length() > 0){
            holder.tvAddr.setText(labelText);
        }else{
            holder.tvAddr.setText("");
        }

        if(picPath != null && picPath.length() > 0){
            //设置显示图片
            Glide.with(ctx).load(picPath).apply(options).into(holder.ivMonitorHead);
        }

        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag written in onBindViewHolder is passed as both viewType and index, so a
            // listener receives the position twice.
            mOnItemClickListener.onItemClick(view, (int)view.getTag(), (int)view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(view, (int)view.getTag(), (int)view.getTag());
        }
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }

    @Override
    public int getItemCount() {
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }

    public void setOnItemClickListener(RobMoneyAdapter.OnRecyclerViewItemClickListener listener) {
        // A null listener is ignored, so once a listener is registered it cannot be cleared this
        // way.
        if (listener != null) {//传入的点击事件接口不为空时才注册
            this.mOnItemClickListener = listener;
        }
    }
    //对外方法,设置点击接口
    public void buttonSetOnclick(RobMoneyAdapter.ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }
    /**
     * datas must not be null, because datas.size() is called on it; the full refresh that follows
     * redraws every row from the new list.
     */
    public void addMonitorData(List<HashMap<String, String>> datas) {
        this.mMonitorBeanList = datas;

        notifyItemInserted(datas.size());
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View itemView, int position) {
    }




}
