/*
 * Shows one order per RecyclerView row: product name and quantity, customer phone, creation time,
 * and an amount whose source depends on newSmallStoreType. onCreateViewHolder makes the adapter
 * itself the click and long-click listener of every row. onBindViewHolder tags each row with its
 * position, so those handlers can pass it to the OnRecyclerViewItemClickListener. Data arrives
 * only through addMonitorData, which replaces the list and redraws. The ButtonInterface sits in a
 * static field, so every instance of this class shares it.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantOrderFormInfoBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.text.DecimalFormat;
import java.util.List;

public class SmallMerchantOrderAdapter extends RecyclerView.Adapter<SmallMerchantOrderAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    String TAG = getClass().getName();
    Context ctx;
    int type = 1;
    /**
     * Chooses the amount shown: 1 gives the product price, any other value gives the total pay
     * bean.
     */
    int newSmallStoreType = 1;

    private List<SmallMerchantOrderFormInfoBean> mMonitorBeanList;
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
        public ImageView iv_ward_main;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_rice_money = (TextView) itemView.findViewById(R.id.tv_rice_money);
            tv_rice_buy_money = (TextView) itemView.findViewById(R.id.tv_rice_buy_money);
            tv_other_money = (TextView) itemView.findViewById(R.id.tv_other_money);
            tv_receivable_time = (TextView) itemView.findViewById(R.id.tv_receivable_time);
            iv_ward_main = (ImageView) itemView.findViewById(R.id.iv_ward_main);
        }
    }

    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, int id, int Object);

        void onItemLongClick(View view, int id, int Object);
    }


    public SmallMerchantOrderAdapter(Context ct, int type, int newSmallStoreType) {
        ctx = ct;
        this.type = type;
        this.newSmallStoreType = newSmallStoreType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_small_merchant_order_form_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One listener object, this adapter, serves every row; rows are told apart by the tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return viewHolder;
    }

    /*
    * onBindViewHolder将模型层传过来的数据和值设置给holder
    * */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        SmallMerchantOrderFormInfoBean mVin = mMonitorBeanList.get(position);

        // Prefixing "" makes productName non-null, and a null name becomes the text "null". An
        // empty name skips setText and leaves whatever a recycled holder showed before.
        String productName = "" + mVin.getProductName();
        if (productName != null && productName.length() > 0) {
            // Example: name "Rice" with quantity 3 gives "Rice   X3".
            holder.tv_rice_money.setText(productName + "   X" + mVin.getProductNum());
        }

        String phone = "" + mVin.getCustomerPhone();
        if (phone != null && phone.length() > 0) {
            holder.tv_rice_buy_money.setText(phone);
        }
        String createTime = "" + mVin.getCreateTime();
        if (createTime != null && createTime.length() > 0) {
            holder.tv_other_money.setText(createTime);
        }
        String bean = "+" + mVin.getTotalPayBean();
        // Example: a price of 12.5 becomes "+12.50" through doubleToString.
        String productPrice = "+" + doubleToString(mVin.getProductPice());

        // Value 1 shows the price next to one icon; any other value shows the bean total next to
        // another.
        if (newSmallStoreType == 1) {
            holder.iv_ward_main.setImageResource(R.mipmap.qian);
            if (productPrice != null && productPrice.length() > 0) {
                holder.tv_receivable_time.setText(productPrice + "");
            } else {
                holder.tv_receivable_time.setText("未知");
            }
        } else {
            holder.iv_ward_main.setImageResource(R.mipmap.tangdou);
            if (bean != null && bean.length() > 0) {
                holder.tv_receivable_time.setText(bean + "");
            } else {
                holder.tv_receivable_time.setText("未知");
            }


        }

        holder.itemView.setTag(position);
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the bound position as an Integer, and it is passed for both int
            // arguments.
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


    @Override
    public void onItemClick(View itemView, int position) {

    }

    public void setOnItemClickListener(SmallMerchantOrderAdapter.OnRecyclerViewItemClickListener listener) {
        // A null argument is ignored, so a listener cannot be cleared through this method once it
        // is set.
        if (listener != null) {
            this.mOnItemClickListener = listener;

        }
    }

    public void buttonSetOnclick(SmallMerchantOrderAdapter.ButtonInterface buttonInterface) {

        SmallMerchantOrderAdapter.buttonInterface = buttonInterface;


    }


    public interface ButtonInterface {

        void onDeleteClick(View view, int adapterPosition);

        void onUpdateClick(View view, int adapterPosition);
    }

    public void addMonitorData(List<SmallMerchantOrderFormInfoBean> datas) {
        this.mMonitorBeanList = datas;

        // datas must not be null, since its size is read before the redraw; notifyDataSetChanged
        // then rebinds every row.
        notifyItemInserted(datas.size());
        notifyDataSetChanged();
    }

    /**
     * Always gives two decimals: 7 becomes "7.00" and 0.5 becomes "0.50".
     */
    public static String doubleToString(double num) {
        DecimalFormat df = new DecimalFormat("0.00");
        String rate = df.format(num);

        return rate;
    }
}
