/*
 * Lists a province's ChildrenBeanX entries as text rows and highlights one selected row.
 * setSelection stores a position. getView compares each bound position with it, then either sets
 * the selector drawable as background or clears it, and shows the entry's text.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.H591BDE87.bean.ProvinceListBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

public class ItemCityAdapter extends BaseAdapter {

    private Context context;
    /**
     * A null list reports zero rows.
     */
    private List<ProvinceListBean.ChildrenBeanX> provinceListBeanList;

    public ItemCityAdapter(Context context, List<ProvinceListBean.ChildrenBeanX> provinceListBeanList) {
        this.context = context;
        this.provinceListBeanList = provinceListBeanList;
    }

    @Override
    public int getCount() {
        if (provinceListBeanList != null) {
            return provinceListBeanList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return provinceListBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The value -1 matches no position, so no row is highlighted until setSelection is called.
     */
    int selection = -1;

    /**
     * Storing the position does not notify the list. Rows already on screen keep their background
     * until they are bound again.
     */
    public void setSelection(int i) {
        selection = i;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_personal_city, null);
            hold = new ViewHold();
            hold.tvName = (TextView) convertView.findViewById(R.id.tv_item_personal_city);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        // The background is set in both branches, so a recycled view that was highlighted is
        // cleared when it shows another row.
        if (selection == position) {
            convertView.setBackgroundResource(R.drawable.shap_head_selector);
        } else {
            convertView.setBackgroundDrawable(null);
        }
        ProvinceListBean.ChildrenBeanX mDataListBean = provinceListBeanList.get(position);

        hold.tvName.setText(mDataListBean.getText());
        return convertView;
    }

    private static class ViewHold {
        private TextView tvName;
    }
}
