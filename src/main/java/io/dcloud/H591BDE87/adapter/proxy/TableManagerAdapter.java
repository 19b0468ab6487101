/*
 * Backs an AdapterView with table beans, one cell per table inflated from item_table_manager. Each
 * cell shows the table name, a gray background for status 0 or blue for status 1, and tv_yulu only
 * when orderType is 1. Cell views are reused through a holder stored in the view's tag.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.TableManagerBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class TableManagerAdapter extends BaseAdapter {
    private Context context = null;
    private ArrayList<TableManagerBean> tableManagerBeanList;

    public TableManagerAdapter(ArrayList<TableManagerBean> proxyBeanList, Context context) {
        tableManagerBeanList = proxyBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The constructor's list is used directly and must be non-null; edits to it show after the
        // owner refreshes the view.
        return tableManagerBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index itself, not the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHold holde;
        // A view is inflated only when none is offered for reuse; the holder kept in its tag saves
        // the three lookups on later binds.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_table_manager, null);
            holde = new ViewHold();
            holde.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            holde.ll_table = (LinearLayout) convertView.findViewById(R.id.ll_table);
            holde.tv_yulu = (TextView) convertView.findViewById(R.id.tv_yulu);
            convertView.setTag(holde);
        } else {
            holde = (ViewHold) convertView.getTag();
        }
        TableManagerBean tableManagerBean = tableManagerBeanList.get(position);
        String tableName = tableManagerBean.getTableName();
        if (!StringUtils.isEmpty(tableName)) {
            holde.tv_order_name.setText(tableName);
        } else {
            holde.tv_order_name.setText("");
        }
        int tableStatus = tableManagerBean.getStatus();//0:关闭 1:启用
        // A status other than 0 or 1 leaves the background untouched, so a reused view keeps the
        // previous row's colour.
        if (tableStatus == 0) {//关闭
            holde.ll_table.setBackground(context.getResources().getDrawable(R.drawable.shap_table_manager_gray));
        } else if (tableStatus == 1) {//启用
            holde.ll_table.setBackground(context.getResources().getDrawable(R.drawable.shap_table_manager_blue));
        }
        int orderType = tableManagerBean.getOrderType();//0:未留座 1:已留座
        // Likewise, an orderType other than 0 or 1 keeps the previous row's tv_yulu visibility.
        if (orderType == 0) {//未留座
            holde.tv_yulu.setVisibility(View.GONE);
        } else if (orderType == 1) {//已留座
            holde.tv_yulu.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class ViewHold {
        private TextView tv_order_name;
        private LinearLayout ll_table;
        private TextView tv_yulu;
    }
}
