/*
 * Backs a BaseAdapter list with merchant address beans, one row per bean. Each row is built from
 * the first entry of the bean's contact list and the first entry of its area list. Row views are
 * reused through a ViewHold stored in the view's tag. The constructor casts the Context to
 * IAddressEditListener. Taps on a row's edit text and on its left block are forwarded to that
 * listener with the row position.
 */
package io.dcloud.H591BDE87.adapter.newmerchanism;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.newmerchanism.MerchantAddressMangerBean;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

public class MerchantAddressMangerAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<MerchantAddressMangerBean> mReceivingAddresBeanList;
    private Context context;


    /**
     * Starts at -1 and is changed only by setSelection.
     */
    int selection = -1;

    public void setSelection(int position) {
        selection = position;
    }

    public MerchantAddressMangerAdapter(Context context, List<MerchantAddressMangerBean> mReceivingAddresBeanList) {
        this.context = context;
        this.mReceivingAddresBeanList = mReceivingAddresBeanList;
        // The Context must implement IAddressEditListener or this cast throws ClassCastException;
        // a null context casts to null.
        mIAddressEditListener = (IAddressEditListener) context;
    }

    @Override
    public int getCount() {
        return mReceivingAddresBeanList != null ? mReceivingAddresBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the bean, so callers wanting data must index the
        // list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        if (convertView == null) {
            // Runs only when no recycled view is offered; tv_default is hidden here once and
            // getView never shows it.
            convertView = View.inflate(context, R.layout.item_receiving_addres, null);
            viewHold = new ViewHold();
            viewHold.tv_item_receiving_address_edit = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_edit);
            viewHold.tvName = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_name);
            viewHold.tvPhone = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_phone);
            viewHold.tvAddress = (TextView) convertView.findViewById(R.id.tv_item_receiving_address_addr);
            viewHold.ll_lv_left = (LinearLayout) convertView.findViewById(R.id.ll_lv_left);
            viewHold.tv_default = (TextView) convertView.findViewById(R.id.tv_default);
            viewHold.tv_default.setVisibility(View.GONE);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Each bean needs non-empty list and areaList, since get(0) is read from both without a
        // size check.
        List<MerchantAddressMangerBean.ListBean> list = mReceivingAddresBeanList.get(position).getList();
        List<MerchantAddressMangerBean.AreaListBean> areaList = mReceivingAddresBeanList.get(position).getAreaList();

        String contactName = list.get(0).getContactName();
        // There is no else branch, so an empty name leaves tvName's current text.
        if (!StringUtils.isEmpty(contactName)) {
            viewHold.tvName.setText(contactName);
        }

        // "" + turns a null mobile into the text "null".
        String contactMobile = "" + list.get(0).getContactMobile();
        if (!StringUtils.isEmpty(contactMobile)) {
            viewHold.tvPhone.setText(contactMobile);
        }

        // Province, city, district and street are joined with no separator. Any null part prints
        // as "null", so the empty branch is reached only when all four are empty strings.
        String address = areaList.get(0).getProvinceName() + areaList.get(0).getCityName() + areaList.get(0).getDistrictName() + list.get(0).getAddress();
        if (!StringUtils.isEmpty(address)) {
            viewHold.tvAddress.setText(address);
        } else {
            viewHold.tvAddress.setText("");
        }
        // A new listener is set on every bind so it captures this call's position and not the one
        // from the view's earlier use.
        viewHold.tv_item_receiving_address_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null only when the constructor was given a null context.
                if (null != mIAddressEditListener) {

                    mIAddressEditListener.onEditItem(position);
                }
            }
        });
        viewHold.ll_lv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mIAddressEditListener) {

                    mIAddressEditListener.leftOnClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Assigned once in the constructor from the cast Context.
     */
    IAddressEditListener mIAddressEditListener = null;

    /**
     * A static holder keeps no reference to the adapter; it only caches the row's views.
     */
    private static class ViewHold {
        private TextView tvName;
        private TextView tvPhone;
        private TextView tvAddress;
        private TextView tv_item_receiving_address_edit;
        private LinearLayout ll_lv_left;
        private TextView tv_default;

    }

    /**
     * Implemented by the Context given to the constructor; positions are row indexes into the bean
     * list.
     */
    public interface IAddressEditListener {
        void onDeleteItem(int position);

        void onEditItem(int position);

        void leftOnClick(int position);
    }

}
