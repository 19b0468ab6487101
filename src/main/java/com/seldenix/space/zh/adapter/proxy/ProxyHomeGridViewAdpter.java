/*
 * Feeds a grid of cells, each described by a map with a "name" entry and an "img" entry, through a
 * BaseAdapter. Each cell shows the drawable and its label. Inflated cells are reused through a
 * holder kept in the view's tag.
 */
package com.seldenix.space.zh.adapter.proxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

import java.util.List;
import java.util.Map;

public class ProxyHomeGridViewAdpter extends BaseAdapter {
    String TAG = this.getClass().getName();

    private Context context;
    private List<Map<String, Object>> mAdvInfoBeanList;

    public ProxyHomeGridViewAdpter(Context context, List<Map<String, Object>> mAdvInfoBeanList) {
        this.context = context;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
    }

    @Override
    public int getCount() {
        if (mAdvInfoBeanList != null) {
            return mAdvInfoBeanList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the map, so a caller that wants the entry must
        // index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_proxy, null);
            hold = new ViewHold();
            // The holder is stored in the tag so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(hold);
            hold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            hold.iv_icon = (ImageView) convertView.findViewById(R.id.item_album);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        // Every map must hold a non-null "name" and an Integer "img" drawable resource id, which
        // the cast below unboxes.
        String name = mAdvInfoBeanList.get(position).get("name").toString();
        int img = (int) mAdvInfoBeanList.get(position).get("img");
        hold.iv_icon.setImageResource(img);
        hold.tv_name.setText(name);
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_icon;
        private TextView tv_name;
    }

}
