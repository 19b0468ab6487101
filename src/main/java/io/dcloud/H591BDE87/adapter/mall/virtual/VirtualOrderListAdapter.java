/*
 * Lists refund items by their code, each row with a checkbox and a button that flips the item's
 * select flag. The selection is stored in the beans, not the views. getView copies isSelect into
 * the checkbox. A click toggles the bean, redraws the list with notifyDataSetChanged, and then
 * calls the IChekPrice listener. getSelectData collects the selected beans on demand, so the
 * listener can read the new selection from inside updateData.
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

public class VirtualOrderListAdapter extends BaseAdapter {


    private Context context;
    /**
     * Shared with the caller; clicks change the select flags of these beans directly.
     */
    private List<VirtualOrderReturnInfoBean.RefundItemsBean> mDataBeanList;

    /**
     * The listener may be null, in which case clicks only toggle and redraw.
     */
    public VirtualOrderListAdapter(Context context, List<VirtualOrderReturnInfoBean.RefundItemsBean> data, IChekPrice ichekPrice) {
        this.context = context;
        this.mDataBeanList = data;
        chekPrice = ichekPrice;
    }

    @Override
    public int getCount() {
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

    /**
     * Told after every toggle, once the list has been redrawn.
     */
    IChekPrice chekPrice = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // Inflates item_virtual_order_code once per new row and caches its name, checkbox and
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
        VirtualOrderReturnInfoBean.RefundItemsBean m = mDataBeanList.get(position);

        // The row's label is the item's code; an empty code clears the label so recycled rows show
        // nothing stale.
        String productName = m.getVirCode();
        if (!StringUtils.isEmpty(productName)) {
            viewHold.tv_order_name.setText(productName);
        } else {
            viewHold.tv_order_name.setText("");
        }
        // The checkbox only mirrors the bean's flag; it is set on every bind because a recycled
        // view may carry another row's state.
        boolean select = m.isSelect();
        if (select) {
            viewHold.cb_check.setChecked(true);
        } else {
            viewHold.cb_check.setChecked(false);
        }
        // A new listener is attached on every bind, since a recycled button may belong to a
        // different position now.
        viewHold.btn_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean at click time through the captured final position, so the flag is
                // toggled on whatever the list holds there.
                VirtualOrderReturnInfoBean.RefundItemsBean dataBean = mDataBeanList.get(position);
                boolean selecta = dataBean.isSelect();
                if (selecta) {
                    dataBean.setSelect(false);
                    mDataBeanList.set(position, dataBean);
                } else {
                    dataBean.setSelect(true);
                    mDataBeanList.set(position, dataBean);
                }
                // Redraws first so the checkbox shows the new flag, then notifies the listener,
                // which can call getSelectData to see the change.
                notifyDataSetChanged();
                if (chekPrice != null) {
                    chekPrice.updateData();
                }
            }
        });

        return convertView;
    }

    /**
     * Holds one row's label, button and checkbox.
     */
    private class ViewHold {
        private TextView tv_order_name;
        private Button btn_click;
        private CheckBox cb_check;
    }

    /**
     * 数据更新回传
     */
    public interface IChekPrice {
        public void updateData();
    }

    /**
     * Returns a new list of the selected beans in list order, never null. For example, flags
     * [true, false, true] give beans 0 and 2. The beans are the adapter's own objects, not copies.
     */
    public List<VirtualOrderReturnInfoBean.RefundItemsBean> getSelectData() {
        List<VirtualOrderReturnInfoBean.RefundItemsBean> data = new ArrayList<>();
        // A null or empty list yields an empty result.
        if (mDataBeanList != null && mDataBeanList.size() > 0) {

            for (int i = 0; i < mDataBeanList.size(); i++) {
                VirtualOrderReturnInfoBean.RefundItemsBean dataBean = mDataBeanList.get(i);
                boolean selecta = dataBean.isSelect();
                if (selecta) {
                    data.add(dataBean);
                }
            }
        }

        return data;
    }

}
