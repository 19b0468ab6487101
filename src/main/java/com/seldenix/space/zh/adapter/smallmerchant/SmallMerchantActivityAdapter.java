/*
 * A RecyclerView adapter that lists activity records, showing each record's name, mobile phone,
 * amount with its withdrawal status, and creation time. Every row view is inflated with this
 * adapter as its click and long-click listener. Taps read the position that onBindViewHolder
 * stored in the view's tag and pass it on to the OnRecyclerViewItemClickListener set through
 * setOnItemClickListener. Records arrive through addMonitorData, which replaces the list and
 * redraws it, and getItemCount reports 0 while no list has been given.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantActivityBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SmallMerchantActivityAdapter extends   RecyclerView.Adapter<SmallMerchantActivityAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {

    String TAG = getClass().getName();

    Context ctx;

    public SmallMerchantActivityAdapter(Context ctx){
        this.ctx = ctx;
    }

    private List<SmallMerchantActivityBean> mMonitorBeanList;

    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_small_merchant_activity_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // A single adapter instance listens to every row; it tells the rows apart only by their
        // view tags.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        SmallMerchantActivityBean mDataBean = mMonitorBeanList.get(position);

        String  activityName = mDataBean.getActivityName();

        // An empty name clears the field, so a recycled row does not keep the previous record's
        // name.
        if (!StringUtils.isEmpty(activityName)) {
            holder.tv_activityname.setText(activityName);
        }else{
            holder.tv_activityname.setText("");
        }


        String  mobilePhone = mDataBean.getMobilePhone();

        if (!StringUtils.isEmpty(mobilePhone)) {
            // The literal text "StringNull" is treated as a missing phone number and gets a fixed
            // label instead.
            if(mobilePhone.equals("StringNull")){
                holder.tv_mobilephone.setText("未知");
            }else{
                holder.tv_mobilephone.setText(mobilePhone );
            }
        }else{
            holder.tv_mobilephone.setText("" );
        }

        double total_amount = mDataBean.getTotal_amount();

        int  distribute_status = mDataBean.getDistribute_status();//0：未提现；1：已提现
        // The number-to-text conversion never gives an empty string, so this check always passes.
        // Only statuses 1 and 0 write text, so any other value leaves the recycled row's amount
        // and status as they were.
        if (!StringUtils.isEmpty(distribute_status+"")) {
            if(distribute_status==1){

                if(!StringUtils.isEmpty(total_amount+"")) {
                    // For example, an amount of 12.5 shows as +12.5 when the status is 1 and as
                    // 12.5 when it is 0.
                    holder.tv_rice_money.setText("+"+total_amount);
                }
                holder.tv_rice_buy_money.setText("已提现");

            }else if(distribute_status==0){
                if(!StringUtils.isEmpty(total_amount+"")) {
                    holder.tv_rice_money.setText("" + total_amount);
                }

                holder.tv_rice_buy_money.setText("未提现");

            }


        }


        String createtime = mDataBean.getCreatetime();
        if (!StringUtils.isEmpty(createtime)) {
            // An ISO-style time such as yyyy-MM-ddTHH:mm:ss is shown as yyyy-MM-dd HH:mm:ss. A
            // non-empty time without a T leaves the field unchanged.
            if(createtime.contains("T")){

                String time = createtime.replace("T", " ");
                if(time!=null&&time.length()>0){
                    holder.tv_receivable_time.setText( time);
                }else{
                    holder.tv_receivable_time.setText( "未知");
                }


            }
        }else{
            holder.tv_receivable_time.setText( "");
        }



        // Read back in onClick and onLongClick to find the tapped row.
        holder.itemView.setTag(position);
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    /**
     * The tag is unboxed to an int and passed as both the position and the id.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag(),(int) v.getTag());
        }

    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {

            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(),(int) v.getTag());
        }
        // Returning true consumes the long press, even when no listener is set.
        return true;
    }

    @Override
    public int getItemCount() {
        if (mMonitorBeanList!=null) {
            return mMonitorBeanList.size();
        }else{
            return 0;
        }
    }

    public  static  class  ViewHolder extends RecyclerView.ViewHolder
    {


        public TextView tv_rice_money;
        public TextView tv_rice_buy_money;
        public TextView tv_activityname;
        public TextView tv_receivable_time;
        public TextView tv_mobilephone;


        public ViewHolder(View view) {
            super(view);
            tv_rice_money= (TextView) view.findViewById(R.id.tv_rice_money);
            tv_rice_buy_money= (TextView) view.findViewById(R.id.tv_rice_buy_money);
            tv_activityname= (TextView) view.findViewById(R.id.tv_activityname);
            tv_receivable_time= (TextView) view.findViewById(R.id.tv_receivable_time);

            tv_mobilephone= (TextView) view.findViewById(R.id.tv_mobilephone);


        }
    }


    public   interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int position,int id);
        void  onItemLongClick(View view, int position, int id);
    }

    public   interface  ButtonInterface    {
        void onUpdateClick(View view, int position);
        void onDeleteClick(View view, int position);
    }

    /**
     * Static, so the listener is shared by every instance of this adapter, and the latest call to
     * buttonSetOnclick replaces it for all of them.
     */
    private  static  ButtonInterface  buttonInterface;
    public  void  buttonSetOnclick(ButtonInterface  buttonInterface){
        SmallMerchantActivityAdapter.buttonInterface=buttonInterface;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * data must not be null, because its size is read here. The item-inserted notice is followed
     * by a full refresh of the replaced list.
     */
    public void addMonitorData(List<SmallMerchantActivityBean> data) {
        this.mMonitorBeanList = data;
        notifyItemInserted(data.size());
        notifyDataSetChanged();
    }
}
