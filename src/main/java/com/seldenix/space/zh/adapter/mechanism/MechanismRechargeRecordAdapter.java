/*
 * Shows recharge records as RecyclerView rows with bean text, amount, time and status, keeping the
 * records in the list field inherited from BaseLoadAdapter. The constructor and addData set that
 * list by reference. LoadingMore passes the base class's load-more hook on to the
 * ILoadMoreListener given at construction. childClick relays a monitorId to whichever
 * ButtonInterface was last set through setButtonSetOnclick.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.mechanism.MechanismRechargeRecordBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MechanismRechargeRecordAdapter extends BaseLoadAdapter implements IChildClickCallBack {
    /**
     * Holds the runtime class name, so a subclass instance reports the subclass name.
     */
    String TAG=this.getClass().getName();
    Context ctx;
    ILoadMoreListener listener;
    public MechanismRechargeRecordAdapter(Context context, List<MechanismRechargeRecordBean> list, ILoadMoreListener iloadMoreListener) {
        this.list = list;
        this.ctx =context;
        this.listener = iloadMoreListener;
       
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mechanism_recharge_record, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }






    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    	ViewHolder viewHolder = (ViewHolder)holder;
    	// The base class is used raw, so each element needs a cast to MechanismRechargeRecordBean.
    	MechanismRechargeRecordBean bean = (MechanismRechargeRecordBean) list.get(position);
 

        // The literal 粒 suffix makes this string non-empty, so the beans text is always set; for a
        // count of 50 the text ends in 50粒.
        String beansText= bean.getPointName()+bean.getPointCount()+"粒";


        if (!StringUtils.isEmpty(beansText)){
        	viewHolder.tv_mechanism_beans.setText(beansText);
        }
        
        
        String money = bean.getMoney();
        if (!StringUtils.isEmpty(money)){
        	// The amount is wrapped between the 充值金额 prefix and the 元 suffix, so 100 shows as
        	// 充值金额100元.
        	viewHolder.tv_mechanism_money.setText("充值金额" + money +"元");
        }
        
        // As with money, a null or empty time or status skips setText and leaves the view's
        // current text.
        String presentTime = bean.getPresentTime();
        if (!StringUtils.isEmpty(presentTime)){
        	viewHolder.tv_mechanism_time.setText(presentTime);
        }
        
        String status = bean.getStatus();
        if (!StringUtils.isEmpty(status)){
        	viewHolder.tv_mechanism_status.setText(status+"");
        }
        
        holder.itemView.setTag(position);
    
    }

    @Override
    protected void LoadingMore() {
        // Without a listener the load-more request is dropped.
        if (listener == null) return;
        listener.loadMoreData();
    }


    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View v, int position, int id);
        void onItemLongClick(View view, int position, int id);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
    	public TextView tv_mechanism_beans;
    	public TextView tv_mechanism_status;
    	public TextView tv_mechanism_money;
    	public TextView tv_mechanism_time;
        public ViewHolder(View view) {
            super(view);
            tv_mechanism_beans = view.findViewById(R.id.tv_mechanism_beans);
            tv_mechanism_status = view.findViewById(R.id.tv_mechanism_status);
            tv_mechanism_money = view.findViewById(R.id.tv_mechanism_money);
            tv_mechanism_time = view.findViewById(R.id.tv_mechanism_time);
        }

    }


    public static interface ButtonInterface {
        public void onPictureClick(String monitorId);
        public void onDetailsClick(View view, int position);
        public void onDeleteClick(View view, int position);


    }

    /**
     * Null until setButtonSetOnclick is called; childClick checks it on every call, so it can be
     * set after rows are bound.
     */
    private ButtonInterface buttonInterface;

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }



    /**
     * Replaces the list and refreshes every row.
     */
    public void addData(List<MechanismRechargeRecordBean> data) {
        // Both branches notify the same way, so a null list is accepted and the rows are refreshed
        // either way.
        list = data;
        if (list !=null) {
            notifyDataSetChanged();
        }else {
            notifyDataSetChanged();
        }

    }

    public List<MechanismRechargeRecordBean> getData(){
        // Returns the held list itself, not a copy, so callers edit the adapter's data directly.
        return list;
    }


    
    @Override
    public void childClick(String monitorId){
    	if (buttonInterface != null){
    		buttonInterface.onPictureClick(monitorId);
        }
    }

}
