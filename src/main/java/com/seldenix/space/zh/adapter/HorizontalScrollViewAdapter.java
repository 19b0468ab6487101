/*
 * Adapter for a list of image URLs in which each cell shows one image. getView inflates the
 * gallery item layout against the parent without attaching it and caches the ImageView in a tagged
 * ViewHolder. It then loads the URL through Glide with a placeholder and an error image. getItem
 * returns the URL string at the position.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;

import java.util.List;

/**
 * 使用HorizontalScrollView+linearLayout来实现横向滚动 这里可以看出部分代码与GridView的代码类似。
 */
public class HorizontalScrollViewAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list must be non-null because getCount and getItem read it directly.
     */
    private List<String> mDatas;

    public HorizontalScrollViewAdapter(Context context, List<String> mDatas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
    }

    /**
     * 获得数据的条数
     */
    public int getCount() {
        return mDatas.size();
    }

    /**
     * 获得某一位置的数据
     */
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * 获得ID
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing the parent without attaching lets the item keep layout params suited to that
            // parent.
            convertView = mInflater.inflate(R.layout.activity_index_gallery_item, parent, false);
            viewHolder.mImg = (ImageView) convertView.findViewById(R.id.id_index_gallery_item_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String strings = mDatas.get(position);
        // A null entry becomes an empty string before it reaches Glide.
        if (strings == null) {
            strings = "";
        }

        // The options are rebuilt on each bind. The placeholder and the error image are the same
        // drawable.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .placeholder(R.mipmap.zhanwei_bir)
                .error(R.mipmap.zhanwei_bir)
                .priority(Priority.HIGH)
                .fitCenter();
        Glide.with(mContext).load(strings).apply(options).into(viewHolder.mImg);
        return convertView;
    }

    private class ViewHolder {
        ImageView mImg;
    }

}
