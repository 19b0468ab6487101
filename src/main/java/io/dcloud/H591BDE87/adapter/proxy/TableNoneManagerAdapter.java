/*
 * Shows table cells as a selectable grid: each cell gets the table name and a background, and a
 * tap on its layout is reported by position to the TableNoneManagerCallBack given to the
 * constructor. Selection lives in each bean's selected field, which the adapter only reads. A
 * highlight therefore changes only after the beans are updated and the adapter refreshed. Empty
 * checks use the project's own StringUtils rather than the Apache one.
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
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.ArrayList;

public class TableNoneManagerAdapter extends BaseAdapter {
    private Context context = null;
    private ArrayList<TableManagerBean> tableManagerBeanList;
    /**
     * May be null; taps are then ignored.
     */
    private TableNoneManagerCallBack tableNoneManagerCallBack;

    public TableNoneManagerAdapter(ArrayList<TableManagerBean> proxyBeanList, Context context, TableNoneManagerCallBack tableNoneManagerCallBack) {
        tableManagerBeanList = proxyBeanList;
        this.context = context;
        this.tableNoneManagerCallBack = tableNoneManagerCallBack;
    }

    @Override
    public int getCount() {
        return tableManagerBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHold holde;
        if (convertView == null) {
            // Shares item_table_manager with TableManagerAdapter but looks up only the name and
            // the layout; tv_yulu is never touched here.
            convertView = View.inflate(context, R.layout.item_table_manager, null);
            holde = new ViewHold();
            holde.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            holde.ll_table = (LinearLayout) convertView.findViewById(R.id.ll_table);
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
        // A fresh listener replaces the one from the view's previous row on each bind, so the
        // captured position is always the row now shown.
        holde.ll_table.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tableNoneManagerCallBack != null) {
                    tableNoneManagerCallBack.itemClicks(position);
                }
            }
        });

        // The status background set here is overwritten just below, so what shows is blue when
        // selected is 1 and gray otherwise, whatever the status.
        int tableStatus = tableManagerBean.getStatus();//0:关闭 1:启用
        if (tableStatus == 0) {//关闭
            holde.ll_table.setBackground(context.getResources().getDrawable(R.drawable.shap_table_manager_gray));
        } else if (tableStatus == 1) {//启用
            holde.ll_table.setBackground(context.getResources().getDrawable(R.drawable.shap_table_manager_blue));
        }
        if (tableManagerBean.getSelected() == 1) {
            holde.ll_table.setBackground(context.getResources().getDrawable(R.drawable.shap_table_manager_blue));
        } else {
            holde.ll_table.setBackground(context.getResources().getDrawable(R.drawable.shap_table_manager_gray));
        }
        return convertView;
    }

    /**
     * Receives the list index of the tapped cell.
     */
    public interface TableNoneManagerCallBack {
        void itemClicks(int position);
    }

    private class ViewHold {
        private TextView tv_order_name;
        private LinearLayout ll_table;
    }
}
