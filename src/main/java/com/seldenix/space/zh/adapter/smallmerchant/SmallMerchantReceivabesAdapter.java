/*
 * Shows one receivable per RecyclerView row: meal money, activity money, total pay bean, and the
 * customer phone joined to the creation time. Clicks and long clicks on any row go to this
 * adapter. It reads the position tagged during binding and passes it to the
 * OnRecyclerViewItemClickListener. The list arrives only through addMonitorData, which replaces it
 * and redraws. The ButtonInterface field is static, so all instances share it.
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
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantReceivabesBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.util.List;

public class SmallMerchantReceivabesAdapter extends RecyclerView.Adapter<SmallMerchantReceivabesAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    String TAG = getClass().getName();
    Context ctx;
    int type = 1;

    private List<SmallMerchantReceivabesBean> mMonitorBeanList;
    /**
     * Static, so the last buttonSetOnclick call on any instance sets it for all of them.
     */
    private static ButtonInterface buttonInterface;

    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            //设置错误最终显示
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_rice_money;

        public TextView tv_rice_buy_money;

        public TextView tv_other_money;
        public TextView tv_receivable_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_rice_money = (TextView) itemView.findViewById(R.id.tv_rice_money);
            tv_rice_buy_money = (TextView) itemView.findViewById(R.id.tv_rice_buy_money);
            tv_other_money = (TextView) itemView.findViewById(R.id.tv_other_money);
            tv_receivable_time = (TextView) itemView.findViewById(R.id.tv_receivable_time);
        }
    }

    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, int id, int Object);

        void onItemLongClick(View view, int id, int Object);
    }


    public SmallMerchantReceivabesAdapter(Context ct, int type) {
        ctx = ct;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_small_merchant_receivalbe_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // This adapter is the listener for every row; onBindViewHolder's tag tells the rows apart.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return viewHolder;
    }

    /*
    * onBindViewHolder将模型层传过来的数据和值设置给holder
    * */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        SmallMerchantReceivabesBean mVin = mMonitorBeanList.get(position);

        double mealMoney = mVin.getMealMoney();
        // Doubles are appended in Java's default text form, so 12.5 shows "+12.5" and 3 shows
        // "+3.0", with no fixed number of decimals.
        holder.tv_rice_money.setText("+" + mealMoney);

        double activityMoney = mVin.getActivityMoney();
        holder.tv_rice_buy_money.setText("+" + activityMoney);

        double payBean = mVin.getTotalPayBean();
        holder.tv_other_money.setText("+" + payBean);
        // A tab and then a space separate the phone from the time. getCreateTime must not return
        // null, because replace is called on its result.
        String phone = mVin.getCustomerPhone() + "\t";
        // Swaps every "T" for a space, so a date and time joined by "T" read as two words.
        String createTime = mVin.getCreateTime().replace("T", " ");
        holder.tv_receivable_time.setText(phone + " " + createTime);
        // onClick and onLongClick read this tag back as an Integer.
        holder.itemView.setTag(position);
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The bound position is passed for both int arguments.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag(), (Integer) v.getTag());
        }

    }

    //长按监听
    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (Integer) v.getTag(), (Integer) v.getTag());
        }
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    @Override
    public int getItemCount() {

        // Before addMonitorData runs the list is null, so the adapter reports zero rows.
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        } else {
            return 0;
        }

    }

    public void setOnItemClickListener(SmallMerchantReceivabesAdapter.OnRecyclerViewItemClickListener listener) {
        // A null argument is ignored, so a listener cannot be cleared through this method once it
        // is set.
        if (listener != null) {
            this.mOnItemClickListener = listener;

        }
    }

    public void buttonSetOnclick(SmallMerchantReceivabesAdapter.ButtonInterface buttonInterface) {

        SmallMerchantReceivabesAdapter.buttonInterface = buttonInterface;


    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    public interface ButtonInterface {

        void onDeleteClick(View view, int adapterPosition);

        void onUpdateClick(View view, int adapterPosition);
    }

    public void addMonitorData(List<SmallMerchantReceivabesBean> datas) {
        this.mMonitorBeanList = datas;

        // datas must not be null, since its size is read before notifyDataSetChanged rebinds every
        // row.
        notifyItemInserted(datas.size());
        notifyDataSetChanged();
    }
}
