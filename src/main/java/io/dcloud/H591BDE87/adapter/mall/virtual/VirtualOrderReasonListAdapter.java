/*
 * Lists selectable return reasons, one row per DictListBean, each showing the reason's name, a
 * checkbox and a toggle button. The selection is stored in each bean's select flag. A click flips
 * the flag and redraws the list, and getView copies the flag into the checkbox. getSelectData
 * gathers the selected reasons, and nothing limits how many can be selected at once. It reuses the
 * item_virtual_order_code row layout.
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

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VirtualOrderReasonListAdapter extends BaseAdapter {


    private Context context;
    /**
     * The caller's list; its beans' select flags are changed here in place.
     */
    private List<VirtualOrderReturnInfoBean.DictListBean> mDataBeanList;

    /**
     * No callback is taken, so the owner learns the choice only by calling getSelectData.
     */
    public VirtualOrderReasonListAdapter(Context context, List<VirtualOrderReturnInfoBean.DictListBean> data) {
        this.context = context;
        this.mDataBeanList = data;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows.
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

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
        // Inflates the shared code-row layout once per new row and caches name, checkbox and
        // button in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_virtual_order_code, null);
            viewHold = new ViewHold();
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);
            viewHold.btn_click = (Button) convertView.findViewById(R.id.btn_click);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        VirtualOrderReturnInfoBean.DictListBean m = mDataBeanList.get(position);

        // Shows the reason's name, clearing the text when it is empty so recycled rows show
        // nothing stale.
        String productName = m.getName();
        if (!StringUtils.isEmpty(productName)) {
            viewHold.tv_order_name.setText(productName);
        } else {
            viewHold.tv_order_name.setText("");
        }
        // The checkbox is driven only by the bean's flag and is set on every bind, because views
        // are reused across positions.
        boolean select = m.isSelect();
        if (select) {
            viewHold.cb_check.setChecked(true);
        } else {
            viewHold.cb_check.setChecked(false);
        }
        // Rebound on every getView, so the captured position always matches this row.
        viewHold.btn_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VirtualOrderReturnInfoBean.DictListBean dataBean = mDataBeanList.get(position);
                boolean selecta = dataBean.isSelect();
                if (selecta) {
                    dataBean.setSelect(false);
                    mDataBeanList.set(position, dataBean);
                } else {
                    dataBean.setSelect(true);
                    mDataBeanList.set(position, dataBean);
                }
                // Redrawing refreshes every visible checkbox from the updated flags.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Caches one row's label, button and checkbox.
     */
    private static class ViewHold {
        private TextView tv_order_name;
        private Button btn_click;
        private CheckBox cb_check;
    }

    /**
     * Builds a new list of the selected beans in list order. Flags [false, true] give only bean 1,
     * and a null or empty list gives an empty result.
     */
    public List<VirtualOrderReturnInfoBean.DictListBean> getSelectData() {
        List<VirtualOrderReturnInfoBean.DictListBean> data = new ArrayList<>();
        if (mDataBeanList != null && mDataBeanList.size() > 0) {

            for (int i = 0; i < mDataBeanList.size(); i++) {
                VirtualOrderReturnInfoBean.DictListBean dataBean = mDataBeanList.get(i);
                boolean selecta = dataBean.isSelect();
                if (selecta) {
                    data.add(dataBean);
                }
            }
        }

        return data;
    }
}
