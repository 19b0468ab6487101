/*
 * Lists the user's saved receiving addresses for selection; each row shows a name, a phone number
 * and the city plus address, with an edit control and a checkbox. Each bind attaches listeners
 * that report the row position to the OnCardClickListener registered through
 * setOnCardClickListener. The edit control reports through OnEdit, and the checkbox reports
 * through OnCardClicked with its new checked state. setData and addData swap the backing list and
 * redraw all rows.
 */
package io.dcloud.H591BDE87.adapter.dot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.dot.ReceivingSelectAddresBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/***
 * 收货地址选择列表
 */
public class DotReAddressapter extends RecyclerView.Adapter<DotReAddressapter.ViewHolder> {

    /**
     * Null until setData or addData is called; getItemCount reports zero rows in that case.
     */
    private ArrayList<ReceivingSelectAddresBean> mReceivingAddresBeanList;
    private Context context;
    /**
     * Read when a click happens, not when the row is bound, so a listener set after binding still
     * receives clicks.
     */
    OnCardClickListener onCardClickListener;//点击事件


    public DotReAddressapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<ReceivingSelectAddresBean> productsList) {
        this.mReceivingAddresBeanList = productsList;
        notifyDataSetChanged();
    }

    @Override
    public DotReAddressapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot_adress_select, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ReceivingSelectAddresBean itemBean = mReceivingAddresBeanList.get(position);
        if (itemBean != null) {

            String receiveName = itemBean.getReceiveName();
            if (!StringUtils.isEmpty(receiveName)) {
                holder.tvName.setText(receiveName);
            }

            // Concatenating with "" turns the phone value into a String, whatever type the getter
            // returns.
            String receiveCellPhone = "" + itemBean.getReceiveCellPhone();
            if (!StringUtils.isEmpty(receiveCellPhone)) {
                holder.tvPhone.setText("" + receiveCellPhone);
            }


            String city = itemBean.getCity();
            String receiveAddress = itemBean.getAddress();

            if (!StringUtils.isEmpty(city)) {
                // City and address are joined by two spaces. No address text is set when the city
                // is empty, even if an address exists.
                holder.tvAddress.setText(city + "  " + receiveAddress);
            }

            // Each bind replaces the previous listeners on the holder's views, so a recycled row
            // reports only the position from its latest bind.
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
                        // The click has already toggled the CheckBox, so isChecked gives the state
                        // after the click.
                        onCardClickListener.OnCardClicked(position, ((CheckBox) v).isChecked());
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return mReceivingAddresBeanList == null ? 0 : mReceivingAddresBeanList.size();
    }

    /**
     * Uses the position as the id, so ids follow row order rather than the address itself.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Callbacks for row actions; pos is the adapter position captured when the row was bound.
     */
    public interface OnCardClickListener {
        void OnEdit(View view, int pos);

        void OnCardClicked(int pos, boolean isChecked);

        void OnApplyAgain(View view, int pos);

        void OnRefuse(View view, int pos);
    }

    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        CheckBox cbIsDefault;
        TextView tvAddress;
        TextView tv_item_receiving_address_delete;
        TextView item_order_adress_bianji;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.item_order_name);
            tvPhone = view.findViewById(R.id.item_order_phone);
            cbIsDefault = view.findViewById(R.id.cb_adress_select);
            tvAddress = view.findViewById(R.id.item_order_adress);
            tv_item_receiving_address_delete = view.findViewById(R.id.item_order_adress_bianji);
            item_order_adress_bianji = view.findViewById(R.id.item_order_adress_bianji);
        }

    }

    /**
     * Replaces the list rather than appending to it, the same as setData. A null list shows zero
     * rows.
     */
    public void addData(ArrayList<ReceivingSelectAddresBean> lista) {
        this.mReceivingAddresBeanList = lista;
        if (lista != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

}
