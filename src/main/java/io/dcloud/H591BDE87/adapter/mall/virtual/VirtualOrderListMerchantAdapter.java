/*
 * Feeds a ListView of virtual codes that a merchant can tick. Each row shows the code and,
 * depending on the order type, either an amount or a product name, plus a checkbox that mirrors
 * the bean's selected flag. Tapping the row's button flips that flag on the bean itself and
 * redraws the list. It then calls IChekPrice.updateData, so the host can read the current choice
 * back through getSelectData.
 */
package io.dcloud.H591BDE87.adapter.mall.virtual;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.merchant.CheckVirCodeListBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VirtualOrderListMerchantAdapter extends BaseAdapter {
    private Context context;
    private List<CheckVirCodeListBean.VirCodeListBean> mDataBeanList;
    /**
     * Optional; when it is null, selection changes are not reported to anyone.
     */
    IChekPrice chekPrice = null;

    public VirtualOrderListMerchantAdapter(Context context, List<CheckVirCodeListBean.VirCodeListBean> mDataBeanList, IChekPrice chekPrice) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.chekPrice = chekPrice;
    }

    @Override
    public int getCount() {
        // The list must be non-null here, since there is no empty fallback.
        return mDataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // Recycled views carry their holder in the tag, so the findViewById lookups run once per
        // inflated row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_virtual_order_code, null);
            viewHold = new ViewHold();
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_check_money = (TextView) convertView.findViewById(R.id.tv_check_money);
            viewHold.cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);
            viewHold.btn_click = (Button) convertView.findViewById(R.id.btn_click);

            convertView.setTag(viewHold);

        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        CheckVirCodeListBean.VirCodeListBean dataBean = mDataBeanList.get(position);
        String virCode = dataBean.getVirCode();
        if (!StringUtils.isEmpty(virCode)) {
            viewHold.tv_order_name.setText(virCode);
        } else {
            // Blank text is set explicitly so a recycled row does not keep an earlier code.
            viewHold.tv_order_name.setText("");
        }
        String virProductName = dataBean.getVirProductName();
        // The denomination is turned into text and passed through MoneyUtils.subZeroAndDot before
        // it is shown.
        String money = MoneyUtils.subZeroAndDot(String.valueOf(dataBean.getDenomination()));

        int orderType = dataBean.getOrderType();

        // Type 1 shows the amount after a yuan sign and type 2 shows the product name. Only these
        // two types write this field.
        if (orderType == 1) {
            if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(money)) {
                viewHold.tv_check_money.setText("￥" + money);
            } else {
                viewHold.tv_check_money.setText("");
            }
        } else if (orderType == 2) {
            if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(virProductName)) {
                viewHold.tv_check_money.setText(virProductName);
            } else {
                viewHold.tv_check_money.setText("");
            }
        }


        // The checkbox state is rebuilt from the bean's flag on every bind, so the model, not the
        // widget, holds the selection.
        if (dataBean.isSelect()) {
            viewHold.cb_check.setChecked(true);
        } else {
            viewHold.cb_check.setChecked(false);
        }

        viewHold.btn_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is fetched again by the bound position. The listener is reassigned on
                // every bind, so it always refers to the row's current item.
                CheckVirCodeListBean.VirCodeListBean virCodeListBean = mDataBeanList.get(position);

                if (virCodeListBean.isSelect()) {
                    virCodeListBean.setSelect(false);
                    mDataBeanList.set(position, virCodeListBean);

                } else {
                    virCodeListBean.setSelect(true);
                    mDataBeanList.set(position, virCodeListBean);

                }

                // Redrawing is needed for the checkbox to show the new flag, because the click
                // changes only the model.
                notifyDataSetChanged();

                if (chekPrice != null) {
                    chekPrice.updateData();
                }

            }
        });

        return convertView;
    }

    public ArrayList<CheckVirCodeListBean.VirCodeListBean> getSelectData() {

        // Builds a new list of the selected beans in list order. It is empty when nothing is
        // ticked or when the data list is null or empty.
        ArrayList<CheckVirCodeListBean.VirCodeListBean> selectList = new ArrayList<>();

        if (mDataBeanList != null && mDataBeanList.size() > 0) {

            for (int i = 0; i < mDataBeanList.size(); i++) {

                CheckVirCodeListBean.VirCodeListBean dataBean = mDataBeanList.get(i);
                if (dataBean.isSelect()) {
                    selectList.add(dataBean);
                }
            }

        }
        return selectList;
    }

    private class ViewHold {

        private CheckBox cb_check;
        private TextView tv_order_name;
        private TextView tv_check_money;
        private Button btn_click;
    }

    /**
     * Implemented by the host and called after each selection toggle.
     */
    public interface IChekPrice {

        public void updateData();
    }

}
