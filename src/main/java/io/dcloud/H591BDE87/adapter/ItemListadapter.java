/*
 * Shows one item_personal_city row per map in the list, using each map's "name" entry as the text,
 * and highlights the row at the stored selection index.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

import java.util.LinkedHashMap;
import java.util.List;

public class ItemListadapter extends BaseAdapter {
    private List<LinkedHashMap<String, String>> mDataList;
    private Context context;
    /**
     * -1 leaves every row unhighlighted until setSelection is called.
     */
    int selection = -1;

    public ItemListadapter(Context mf, List<LinkedHashMap<String, String>> data) {
        this.context = mf;
        this.mDataList = data;
    }

    @Override
    public int getCount() {
        if (mDataList != null) {
            return mDataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return mDataList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        // The holder is created only together with a new view and stored in its tag for reuse.
        if (view == null) {
            view = View.inflate(context, R.layout.item_personal_city, null);
            viewHold = new ViewHold();
            viewHold.tvName = (TextView) view.findViewById(R.id.tv_item_personal_city);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        // The background is set in both branches so that recycled rows drop a highlight they no
        // longer own.
        if (selection == i) {
            view.setBackgroundResource(R.drawable.shap_head_selector);
        } else {
            view.setBackgroundDrawable(null);
        }
        // Rows display only the "name" key; other entries in the map are not shown here.
        viewHold.tvName.setText(mDataList.get(i).get("name"));
        return view;
    }

    private static class ViewHold {
        private TextView tvName;
    }

    public void setSelection(int position) {
        // Stores the index only; the list must redraw before the highlight moves.
        selection = position;
    }
}
