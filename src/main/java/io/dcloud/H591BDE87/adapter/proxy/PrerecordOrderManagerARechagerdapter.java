/*
 * Fills order-list rows with recharge records. Each row shows a fixed title, a fixed user label,
 * the amount formatted by MoneyUtils after "¥", the recharging phone, the order time and the
 * status description. The cancel, update and collection-code buttons show only for status 0. Their
 * clicks go to ButtonInterface with the index captured at bind time. The list is the caller's own
 * object, held by reference and not copied.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.PrerecordOrderBean;
import io.dcloud.H591BDE87.bean.proxy.PrerecordRechargeBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 充值记录适配器
 */
public class PrerecordOrderManagerARechagerdapter extends RecyclerView.Adapter<PrerecordOrderManagerARechagerdapter.ViewHolders> {

    private final Context mContext;
    /**
     * This must not be null, because getItemCount calls size() on it directly.
     */
    private final List<PrerecordRechargeBean> prerecordRechargeBeanList;
    protected LayoutInflater inflater;
    /**
     * The click lambdas read this field when a tap happens, so a handler set later with
     * setButtonSetOnclick also applies to rows already bound.
     */
    private ButtonInterface buttonInterface;

    public PrerecordOrderManagerARechagerdapter(final Context context, List<PrerecordRechargeBean> prerecordRechargeBeanLists, ButtonInterface buttonInterface) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.prerecordRechargeBeanList = prerecordRechargeBeanLists;
        this.buttonInterface = buttonInterface;
    }

    @NonNull
    @Override
    public PrerecordOrderManagerARechagerdapter.ViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_proxy_prerecord_order_manager_list, parent, false);
        return new ViewHolders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolders holder, int itemPosition) {
        PrerecordRechargeBean prerecordOrderBean = this.prerecordRechargeBeanList.get(itemPosition);
        holder.tv_order_name.setText("充值");
        // The amount is formatted by MoneyUtils.formatDouble, and the result is prefixed with the
        // yuan sign.
        String result = MoneyUtils.formatDouble(prerecordOrderBean.getOrderAmount());
        holder.tv_order_amount.setText("¥" + result);
        holder.tv_drop_out_amountTitle.setText("充值用户");
        result = prerecordOrderBean.getRechargePhone();
        holder.tv_drop_out_amount.setText(result);

        String orderTime = prerecordOrderBean.getOrderTime();//收单时间
        // The time is cleared when empty, so a recycled holder does not keep an older row's time.
        if (!StringUtils.isEmpty(orderTime))
            holder.tv_time.setText(orderTime);
        else
            holder.tv_time.setText("");
        // The check button is hidden on every recharge row, whatever its status.
        holder.tv_check.setVisibility(View.GONE);
        // actions are shown only while the status is 0
        if (prerecordOrderBean.getStatus() == 0) {
            // Both branches set all three buttons, so a recycled holder from a status-0 row cannot
            // leave buttons showing on a finished order.
            holder.tv_cannle_order.setVisibility(View.VISIBLE);
            holder.tv_update.setVisibility(View.VISIBLE);
            holder.tv_collection_code.setVisibility(View.VISIBLE);
        } else {
            holder.tv_cannle_order.setVisibility(View.GONE);
            holder.tv_update.setVisibility(View.GONE);
            holder.tv_collection_code.setVisibility(View.GONE);
        }
        holder.tv_order_tatus.setText(prerecordOrderBean.getStatusDesc());

        // The lambda calls buttonInterface without a null check, so a handler must be set before
        // any button is tapped. The index is the one at bind time. It stays correct only if the
        // list changes are followed by a rebind.
        holder.tv_cannle_order.setOnClickListener(view -> buttonInterface.onDeteleClick(itemPosition));

        holder.tv_update.setOnClickListener(view -> buttonInterface.onUpdateClick(itemPosition));

        holder.tv_collection_code.setOnClickListener(view -> buttonInterface.onShowQcode(itemPosition));

        // The row's position is also stored as its tag, the same index the button lambdas capture.
        holder.itemView.setTag(itemPosition);
    }

    @Override
    public int getItemCount() {
        return prerecordRechargeBeanList.size();
    }

    /**
     * Returns 0 for a null or empty order list and its size otherwise. Callers can use it without
     * a null check.
     */
    private int getListSize(List<PrerecordOrderBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }
    public static class ViewHolders extends RecyclerView.ViewHolder {
        public TextView tv_check, tv_order_name, tv_order_tatus, tv_order_amount, tv_drop_out_amountTitle,
                tv_drop_out_amount, tv_update, tv_time, tv_collection_code;
        public TextView tv_cannle_order;
        public LinearLayout lin_bootom, ll_report_item;
        public View view_line;

        public ViewHolders(View itemView) {
            super(itemView);
            tv_order_name = (TextView) itemView.findViewById(R.id.tv_order_name);
            tv_order_tatus = (TextView) itemView.findViewById(R.id.tv_order_tatus);
            tv_order_amount = (TextView) itemView.findViewById(R.id.tv_order_amount);
            tv_drop_out_amountTitle = (TextView) itemView.findViewById(R.id.tv_drop_out_amount_titlte);
            tv_drop_out_amount = (TextView) itemView.findViewById(R.id.tv_drop_out_amount);
            tv_update = (TextView) itemView.findViewById(R.id.tv_update);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_check = (TextView) itemView.findViewById(R.id.tv_check);
            tv_collection_code = (TextView) itemView.findViewById(R.id.tv_collection_code);

            view_line = itemView.findViewById(R.id.view_line);
            lin_bootom = itemView.findViewById(R.id.lin_bootom);

            ll_report_item = itemView.findViewById(R.id.ll_report_item);
            // No cast is needed here, because findViewById infers the TextView type from the
            // field.
            tv_cannle_order = itemView.findViewById(R.id.tv_cannle_order);
        }
    }

    /**
     * This replaces the handler given to the constructor. Because the lambdas read the field at
     * tap time, the change also reaches rows already on screen.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onDeteleClick(int itemPosition);
        void onUpdateClick(int itemPosition);

        /**
         * Called from the collection-code button of a status-0 row, with that row's bound index.
         */
        void onShowQcode(int itemPosition);
    }
}
