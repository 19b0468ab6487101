/*
 * Shows receiving addresses for selection: each ReceivingSelectAddresBean row gives a name, a
 * phone, the city with the address, an edit button and a default checkbox. setData or addData
 * replace the list and refresh all rows. Each bind attaches click listeners that report the row's
 * position to the single OnCardClickListener registered through setOnCardClickListener. Taps do
 * nothing while no listener is set.
 */
package com.seldenix.space.zh.adapter.dot;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seldenix.space.zh.bean.dot.ReceivingSelectAddresBean;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class DotReAddressapter extends RecyclerView.Adapter<DotReAddressapter.ViewHolder> {
    private Context context;

    private ArrayList<ReceivingSelectAddresBean> mReceivingAddresBeanList;

    public DotReAddressapter(Context context) {
        this.context = context;

    }

    public void setData(ArrayList<ReceivingSelectAddresBean> data) {
        this.mReceivingAddresBeanList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DotReAddressapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot_adress_select, parent, false);
        DotReAddressapter.ViewHolder holder = new DotReAddressapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final DotReAddressapter.ViewHolder holder, final int position) {
        // Binding happens only after a non-null list is set, because getItemCount returns 0 for
        // null.
        ReceivingSelectAddresBean bean = mReceivingAddresBeanList.get(position);
        if (bean != null) {
            String receiveName = bean.getReceiveName();
            if (!StringUtils.isEmpty(receiveName)) {
                holder.tvName.setText(receiveName);
            }

            // Appending "" turns the phone value into text whatever its type.
            String receiveCellPhone = bean.getReceiveCellPhone() + "";
            if (!StringUtils.isEmpty(receiveCellPhone)) {
                holder.tvPhone.setText(receiveCellPhone);
            }

            String city = bean.getCity();
            String address = bean.getAddress();
            // City and address are joined by two spaces, so city "A" and address "B" read "A  B".
            // The address line is written only when the city is non-empty.
            if (!StringUtils.isEmpty(city)) {
                holder.tvAddress.setText(city + "  " + address);
            }

            // Listeners are set on every bind, replacing those from the row's previous item. The
            // captured position stays current because every data change here calls
            // notifyDataSetChanged, which rebinds the rows.
            holder.item_order_adress_bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCardClickListener != null) {
                        onCardClickListener.OnEdit(v, position);
                    }
                }
            });

            holder.cbIsDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCardClickListener != null) {
                        // A CheckBox toggles before its click listener runs, so isChecked() gives
                        // the new state after the tap.
                        onCardClickListener.OnCardClicked(position,((CheckBox)v).isChecked());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mReceivingAddresBeanList == null ? 0 : mReceivingAddresBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal row positions, so an item's id changes if rows before it are added or removed.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        CheckBox cbIsDefault;
        TextView tvAddress;
        TextView tv_item_receiving_address_delete;
        TextView item_order_adress_bianji;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.item_order_name);
            tvPhone = itemView.findViewById(R.id.item_order_phone);
            cbIsDefault = itemView.findViewById(R.id.cb_adress_select);
            tvAddress = itemView.findViewById(R.id.item_order_adress);
            tv_item_receiving_address_delete = itemView.findViewById(R.id.item_order_adress_bianji);
            item_order_adress_bianji = itemView.findViewById(R.id.item_order_adress_bianji);
        }
    }

    //回调
    OnCardClickListener onCardClickListener;

    /**
     * One listener at a time; a later call replaces the earlier one.
     */
    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }

    public interface OnCardClickListener {
        void OnApplyAgain(View view, int position);

        void OnRefuse(View view, int position);

        void OnEdit(View view, int position);

        void OnCardClicked(int position, boolean isChecked);
    }


    //增加数据
    public void addData(ArrayList<ReceivingSelectAddresBean> dataBean) {
        // Replaces the list and refreshes all rows rather than appending.
        mReceivingAddresBeanList = dataBean;
        if (dataBean != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

}
