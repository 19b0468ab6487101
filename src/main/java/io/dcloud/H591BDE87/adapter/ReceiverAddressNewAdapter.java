/*
 * Fills a ListView with delivery addresses. Each row shows the contact name, the phone, the area
 * joined to the detailed address, and a default tag when the address is the default one. Rows
 * reuse their views through a ViewHold kept in the view tag, so lookups by id happen only when a
 * row is first inflated. Taps on the edit control and on the left area are passed by row position
 * to the IAddressEditListener, which is the Context given to the constructor. The adapter holds
 * the caller's list, not a copy.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.ReceivingAddresNewBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ReceiverAddressNewAdapter extends BaseAdapter {
    int selection = -1;
    private ArrayList<ReceivingAddresNewBean> mReceivingAddresBeanList;
    private Context context;
    IAddressEditListener mIAddressEditListener = null;

    public interface IAddressEditListener {
        void onEditItem(int position);

        void onDeleteItem(int position);

        void leftOnClick(int pos);
    }

    /**
     * The context must implement IAddressEditListener; otherwise the cast throws
     * ClassCastException while the adapter is being built.
     */
    public ReceiverAddressNewAdapter(Context context, ArrayList<ReceivingAddresNewBean> ReceivingAddres) {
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
     * Returns the position itself rather than the address bean, so a caller that needs the bean
     * must index the list.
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
        // With no view to recycle, the row is inflated, its child views are looked up once and
        // they are kept in the tag for later calls.
        if (convertView == null) {

            convertView = View.inflate(context, R.layout.item_receiving_addres, null);
            viewHold = new ViewHold();

            viewHold.tv_item_receiving_address_edit = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_edit);
            viewHold.tvName = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_name);
            viewHold.tvPhone = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_phone);
            viewHold.tvAddress = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_addr);
            viewHold.ll_lv_left = (LinearLayout) convertView.findViewById(R.id.ll_lv_left);
            viewHold.tv_default = (TextView) convertView.findViewById(R.id.tv_default);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        String ContactName = mReceivingAddresBeanList.get(position).getContactName();
        if (!StringUtils.isEmpty(ContactName)) {
            viewHold.tvName.setText(ContactName);
        }
        // Prefixing an empty string turns the phone value into text, whatever its type.
        String phone = "" + mReceivingAddresBeanList.get(position).getContactCellPhone();
        if (!StringUtils.isEmpty(phone)) {
            viewHold.tvPhone.setText(phone);
        }
        // The area and the detail are joined with no separator between them.
        String address = mReceivingAddresBeanList.get(position).getArea() +
                mReceivingAddresBeanList.get(position).getAddressDetail();


        // A default row (1) indents the address with leading spaces and shows the default tag. A
        // non-default row (0) shows the plain address and hides the tag while keeping its space.
        // Any other value leaves the text and the tag as the recycled view had them.
        int isDefault = mReceivingAddresBeanList.get(position).getIsDefault();
        if (isDefault == 1) {
            if (!StringUtils.isEmpty(address)) {
                viewHold.tvAddress.setText("           " + address);
            } else {
                viewHold.tvAddress.setText("           ");
            }
            viewHold.tv_default.setVisibility(View.VISIBLE);
        } else if (isDefault == 0) {
            if (!StringUtils.isEmpty(address)) {
                viewHold.tvAddress.setText(address);
            } else {
                viewHold.tvAddress.setText("");
            }
            viewHold.tv_default.setVisibility(View.INVISIBLE);
        }


        // Listeners are set on every call, so each one captures the position of the row now shown
        // and not the row the recycled view was first built for.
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
        private TextView tvAddress;
        private TextView tv_item_receiving_address_edit;
        private TextView tv_default;
        private LinearLayout ll_lv_left;

    }
}
