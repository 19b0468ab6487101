/*
 * Shows receiving addresses in a ListView, one row each with name, phone, the joined province,
 * city, district and street, and a checkbox shown only for the default address. The constructor
 * casts the context to IAddressEditListener, so the hosting context must implement it. Taps on
 * delete, edit and the left area call that listener with the row position. Rows reuse inflated
 * views through a holder kept in each view's tag.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh.bean.ReceivingAddresBean;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ReceiverAddressapter extends BaseAdapter {

    private Context context;

    private ArrayList<ReceivingAddresBean> mReceivingAddresBeanList;
    int selection = -1;
    IAddressEditListener mIAddressEditListener=null;

    public ReceiverAddressapter(Context context, ArrayList<ReceivingAddresBean> receivingAddresBeanList) {
        this.context = context;
        this.mReceivingAddresBeanList = receivingAddresBeanList;
        // Throws ClassCastException if the context does not implement IAddressEditListener.
        mIAddressEditListener = (IAddressEditListener) context;
    }

    @Override
    public int getCount() {
        if (mReceivingAddresBeanList != null)
            return mReceivingAddresBeanList.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mReceivingAddresBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // Inflates and looks up views only for a new row; a recycled convertView brings its holder
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_receiving_addres, null);
            viewHold = new ViewHold();
            viewHold.tv_item_receiving_address_edit = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_edit);
            viewHold.tvName = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_name);
            viewHold.tvPhone = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_phone);
            viewHold.cbIsDefault = (CheckBox) convertView.findViewById(R.id.cb_item_receiving_address_default);
            viewHold.tvAddress = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_addr);
            viewHold.tv_item_receiving_address_delete = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_delete);
            viewHold.ll_lv_left = (LinearLayout) convertView.findViewById(R.id.ll_lv_left);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        String name = mReceivingAddresBeanList.get(position).getReceiveName();
        // Text is set only when the name is non-empty, so an empty name leaves whatever the
        // recycled view showed before.
        if (!StringUtils.isEmpty(name)) {
            viewHold.tvName.setText(name);
        }
        // String concatenation turns a null phone value into the text null, which still passes the
        // emptiness check.
        String phone = "" + mReceivingAddresBeanList.get(position).getReceiveCellPhone();
        if (!StringUtils.isEmpty(phone)) {
            viewHold.tvPhone.setText(phone);
        }
        // The four parts are joined with no separator, and a null part appears as the text null.
        String address = mReceivingAddresBeanList.get(position).getArea_ProvinceName() + mReceivingAddresBeanList.get(position).Area_CityName +
                mReceivingAddresBeanList.get(position).getArea_DistrictName() + mReceivingAddresBeanList.get(position).getReceiveAddress();
        if (!StringUtils.isEmpty(address)) {
            viewHold.tvAddress.setText(address);
        }
        int isDefault = mReceivingAddresBeanList.get(position).getIsDefault();
        // Only the values 1 and 0 are handled, and the highlight colour is applied only for the
        // default address; other values leave the checkbox as the recycled view had it.
        if (isDefault == 1) {
            viewHold.cbIsDefault.setChecked(true);
            viewHold.cbIsDefault.setVisibility(View.VISIBLE);
            viewHold.cbIsDefault.setTextColor(context.getResources().getColor(R.color.merchant_main_color));

        } else if (isDefault == 0) {
            viewHold.cbIsDefault.setChecked(false);
            viewHold.cbIsDefault.setVisibility(View.INVISIBLE);
        }
        // Listeners are set again on every bind so that each one captures this row's position, not
        // the position of a row the view showed before.
        viewHold.tv_item_receiving_address_delete.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mIAddressEditListener!=null){
                    mIAddressEditListener.onDeleteItem(position);
                }
            }
        });
        viewHold.tv_item_receiving_address_edit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mIAddressEditListener!=null){
                    mIAddressEditListener.onEditItem(position);
                }
            }
        });
        viewHold.ll_lv_left.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mIAddressEditListener!=null){
                    mIAddressEditListener.leftOnClick(position);
                }
            }
        });
        return convertView;
    }


    public interface  IAddressEditListener {
        void onDeleteItem(int position);
        void onEditItem(int position);
        void leftOnClick(int position);
    }
    public void setSelection(int selection) {
        this.selection = selection;
    }

    /**
     * Holds the row's view references between binds.
     */
    private static class ViewHold {
        private TextView tv_item_receiving_address_edit;
        private TextView tv_item_receiving_address_delete;
        private LinearLayout ll_lv_left;
        private TextView tvName;
        private TextView tvPhone;
        private TextView tvAddress;
        private CheckBox cbIsDefault;
    }

}
