/*
 * Fills a grid of home shortcuts in which each item is a map holding a "name" and an "img"
 * drawable resource id, shown in item_home_proxy views. getView reuses convertView and keeps a
 * ViewHold as its tag, so findViewById runs only when a view is first inflated.
 */
package io.dcloud.H591BDE87.adapter.proxy;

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
        // A null list counts as zero items.
        return mAdvInfoBeanList != null ? mAdvInfoBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the map. Callers that need the data read it through
        // getmAdvInfoBeanList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        if (convertView == null) {
            // Inflated without a parent, then cached with its ViewHold tag for reuse.
            convertView = View.inflate(context, R.layout.item_home_proxy, null);
            viewHold = new ViewHold();
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon = (ImageView) convertView.findViewById(R.id.item_album);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // Each map needs a non-null "name" and an Integer "img". A missing name makes toString
        // throw NullPointerException, and a missing or non-Integer img fails the cast or the
        // unboxing.
        String name = mAdvInfoBeanList.get(position).get("name").toString();
        int imgId = (Integer) mAdvInfoBeanList.get(position).get("img");
        viewHold.iv_icon.setImageResource(imgId);
        viewHold.tv_name.setText(name);

        return convertView;
    }

    public List<Map<String, Object>> getmAdvInfoBeanList() {
        return mAdvInfoBeanList;
    }


    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;
    }

}
