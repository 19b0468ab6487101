/*
 * Fills a ListView with receiving addresses. Each row shows the receiver's name, the phone, the
 * province, city, district and street address, and a checked, coloured default checkbox when the
 * address is the default one. Views are recycled through a ViewHold stored in the row tag, so
 * child lookups run only when a row is first inflated. Taps on delete, edit and the left area are
 * each passed by row position to the IAddressEditListener, which is the Context handed to the
 * constructor. The adapter keeps the caller's list by reference.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.ReceivingAddresBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ReceiverAddressapter extends BaseAdapter {
    int selection = -1;
    private ArrayList<ReceivingAddresBean> mReceivingAddresBeanList;
    private Context context;
    IAddressEditListener mIAddressEditListener = null;

    public interface IAddressEditListener {
        void onEditItem(int position);

        void onDeleteItem(int position);

        void leftOnClick(int pos);
    }

    /**
     * The context must also implement IAddressEditListener, or the cast throws ClassCastException
     * during construction.
     */
    public ReceiverAddressapter(Context context, ArrayList<ReceivingAddresBean> ReceivingAddres) {
        this.context = context;
        mReceivingAddresBeanList = ReceivingAddres;
        mIAddressEditListener = (IAddressEditListener) context;
    }

    @Override
    public int getCount() {
        if (mReceivingAddresBeanList != null) {
            return mReceivingAddresBeanList.size();
        }
        return 0;
    }

    /**
     * Returns the position rather than the bean; callers look the bean up in the list themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // The row is inflated only when nothing can be recycled. Its seven child views are found
        // once and cached in the tag for every later bind.
        if (convertView == null) {

            convertView = View.inflate(context, R.layout.item_receiving_addres, null);
            viewHold = new ViewHold();

            viewHold.tv_item_receiving_address_edit = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_edit);
            viewHold.tv_item_receiving_address_delete = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_delete);
            viewHold.tvName = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_name);
            viewHold.tvPhone = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_phone);
            viewHold.cbIsDefault = (CheckBox) convertView.findViewById(R.id.cb_item_receiving_address_default);
            viewHold.tvAddress = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_addr);
            viewHold.ll_lv_left = (LinearLayout) convertView.findViewById(R.id.ll_lv_left);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        String receiveName = mReceivingAddresBeanList.get(position).getReceiveName();
        if (!StringUtils.isEmpty(receiveName)) {
            viewHold.tvName.setText(receiveName);
        }
        // The empty-string prefix converts the phone value to text before the emptiness check.
        String phone = "" + mReceivingAddresBeanList.get(position).getReceiveCellPhone();
        if (!StringUtils.isEmpty(phone)) {
            viewHold.tvPhone.setText(phone);
        }
        // The four parts are joined in the order province, city, district and street, with no
        // separator. The city is read directly from a field, while the others come from getters.
        String address = mReceivingAddresBeanList.get(position).getArea_ProvinceName() +
                mReceivingAddresBeanList.get(position).Area_CityName +
                mReceivingAddresBeanList.get(position).getArea_DistrictName() +
                mReceivingAddresBeanList.get(position).getReceiveAddress();

        if (!StringUtils.isEmpty(address)) {
            viewHold.tvAddress.setText(address);
        }
        // For 1 the checkbox is checked, shown and given the merchant main colour. For 0 it is
        // unchecked and hidden without freeing its space. Other values leave the checkbox as the
        // recycled view had it.
        int isDefault = mReceivingAddresBeanList.get(position).getIsDefault();
        if (isDefault == 1) {
            viewHold.cbIsDefault.setChecked(true);
            viewHold.cbIsDefault.setVisibility(View.VISIBLE);
            viewHold.cbIsDefault.setTextColor(context.getResources().getColor(R.color.merchant_main_color));
        } else if (isDefault == 0) {
            viewHold.cbIsDefault.setChecked(false);
            viewHold.cbIsDefault.setVisibility(View.INVISIBLE);
        }
        // All three listeners are replaced on each bind so they report the position of the row
        // currently shown. While the listener field is null, the taps do nothing.
        viewHold.tv_item_receiving_address_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mIAddressEditListener != null) {
                    mIAddressEditListener.onDeleteItem(position);
                }
            }
        });

        viewHold.tv_item_receiving_address_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIAddressEditListener != null) {
                    mIAddressEditListener.onEditItem(position);
                }
            }
        });
        viewHold.ll_lv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIAddressEditListener != null) {
                    mIAddressEditListener.leftOnClick(position);
                }
            }
        });
        return convertView;
    }

    public void setSelection(int selections) {
        selection = selections;
    }

    private static class ViewHold {
        private TextView tvName;
        private TextView tvPhone;
        private CheckBox cbIsDefault;
        private TextView tvAddress;
        private TextView tv_item_receiving_address_delete;
        private TextView tv_item_receiving_address_edit;
        private LinearLayout ll_lv_left;

    }
}
