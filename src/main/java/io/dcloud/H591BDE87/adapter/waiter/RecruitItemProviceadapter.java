/*
 * Shows a list of province names, one per row, and highlights the row whose position matches
 * selection. Each row is inflated from item_recruit_province once, and its views are cached in a
 * ViewHold stored as the row's tag, so recycled rows skip the lookups. The selected row gets a
 * white background and a visible marker view, while every other row gets find_top_color and a
 * hidden marker. setSelection only stores the index, so rows show it the next time getView runs
 * for them.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.waiter.ProvincesBean;

import java.util.List;

public class RecruitItemProviceadapter extends BaseAdapter {
    private List<ProvincesBean> provinceListBeanList;
    private Context context;
    /**
     * Starts at -1, which matches no position, so no row is highlighted until setSelection is
     * called.
     */
    int selection = -1;

    public RecruitItemProviceadapter(Context ctx, List<ProvincesBean> list) {
        this.context = ctx;
        this.provinceListBeanList = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows zero rows instead of failing.
        return provinceListBeanList != null ? provinceListBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, and the position must lie within the list.
        return provinceListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // A null convertView means a fresh row, so the layout is inflated and its views are looked
        // up once. A recycled row reuses the holder kept in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_recruit_province, null);
            viewHold = new ViewHold();
            viewHold.tvName = convertView.findViewById(R.id.tv_item_personal_city);
            viewHold.root_view_ll = convertView.findViewById(R.id.root_view_ll);
            viewHold.select_v = convertView.findViewById(R.id.select_v);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Both branches set the background and the marker visibility, because a recycled row may
        // still carry the look of the row it showed before.
        if (selection == position) {
            convertView.setBackgroundResource(R.color.white);
            viewHold.select_v.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundResource(R.color.find_top_color);
            viewHold.select_v.setVisibility(View.INVISIBLE);
        }
        viewHold.tvName.setText(provinceListBeanList.get(position).getProvinceName());
        return convertView;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    /**
     * Caches the row's child views so getView can reach them through the tag without searching
     * again.
     */
    private static class ViewHold {
        private TextView tvName;
        private  LinearLayout root_view_ll;
        private View select_v;

    }

}
