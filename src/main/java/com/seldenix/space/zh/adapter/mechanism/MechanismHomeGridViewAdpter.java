/*
 * Feeds a grid of home-screen entries, each drawn from a map that holds a "name" text and an "img"
 * drawable resource id. Recycled views are reused through a holder stored as the view's tag.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;

import java.util.List;
import java.util.Map;

public class MechanismHomeGridViewAdpter extends BaseAdapter {
    String TAG =this.getClass().getName();
    private Context context;
    private List<Map<String, Object>> mAdvInfoBeanList;

    public MechanismHomeGridViewAdpter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.mAdvInfoBeanList = list;
    }

    /**
     * A null list gives an empty grid instead of an exception.
     */
    public int getCount() {
        if (mAdvInfoBeanList != null) {
            return mAdvInfoBeanList.size();
        }
        return 0;
    }

    /**
     * Returns the boxed position, not the entry map; the map is read from the list passed in.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // A view is inflated only when none is recycled, and its holder saves the id lookups on
        // reuse.
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = View.inflate(context, R.layout.item_home_mechnism, null);
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon = (ImageView) convertView.findViewById(R.id.item_album);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .fitCenter();

        // Each map needs "name" and "img" entries. img is unboxed to int, so it must be an Integer
        // resource id.
        String name = mAdvInfoBeanList.get(position).get("name").toString();
        int image = (int) mAdvInfoBeanList.get(position).get("img");
        Glide.with(context).load(image).apply(options).into(viewHold.iv_icon);

        viewHold.tv_name.setText(name);
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_icon;
        private TextView tv_name;
    }
}
