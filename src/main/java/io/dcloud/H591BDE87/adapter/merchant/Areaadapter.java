/*
 * Shows area names in an adapter-backed list or grid and highlights one row chosen by index. Each
 * row is a map, and only its "name" entry is shown. getView reads the selected index on every
 * call, so after setSelection the caller must rebind the views before the new highlight appears.
 * Inflated row views are reused through a holder kept in the view tag.
 */
package io.dcloud.H591BDE87.adapter.merchant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

import java.util.List;
import java.util.Map;

public class Areaadapter extends BaseAdapter {
    private Context context;
    private List<Map<String, String>> mDataList;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelection changes it.
     */
    int selection = 0;

    public Areaadapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.mDataList = list;
    }

    public int getCount() {
        List<Map<String, String>> list = this.mDataList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Returns the position itself, boxed, not the map stored at that position.
     */
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        ViewHold viewHold;
        if (view == null) {
            view2 = View.inflate(this.context, R.layout.item_merchant_area, (ViewGroup) null);
            viewHold = new ViewHold();
            viewHold.tvName = (TextView) view2.findViewById(R.id.tv_item_personal_city);
            view2.setTag(viewHold);
        } else {
            view2 = view;
            viewHold = (ViewHold) view.getTag();
        }
        // Both branches set the background and the text color, so a recycled view never keeps the
        // other row's highlight state.
        if (this.selection == i) {
            view2.setBackgroundResource(R.drawable.bg_merchant_gv_press);
            viewHold.tvName.setTextColor(this.context.getResources().getColor(R.color.merchant_main_title));
        } else {
            view2.setBackgroundResource(R.drawable.bg_merchant_gv_normal);
            viewHold.tvName.setTextColor(this.context.getResources().getColor(R.color.fragment_me_order));
        }
        // Each map needs a "name" key; if the key is missing, the row gets null text.
        viewHold.tvName.setText(this.mDataList.get(i).get("name"));
        return view2;
    }

    /**
     * Only stores the index and does not refresh any views.
     */
    public void setSelection(int i) {
        this.selection = i;
    }

    public int getSelection() {
        return this.selection;
    }

    private static class ViewHold {
        private TextView tvName;

        private ViewHold() {
        }
    }
}
