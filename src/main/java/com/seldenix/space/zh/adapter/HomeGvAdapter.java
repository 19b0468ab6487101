/*
 * Binds a list of image URL strings to grid cells, each showing one rounded image. getView
 * inflates the single-image item layout only when no recycled view is passed. It keeps that view's
 * ImageView in a ViewHolder stored as the view's tag. Glide then loads the URL at that position
 * with a placeholder, an error image and a rounded transform.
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
import com.seldenix.space.zh.utils.GlideRoundTransform;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;

/**
 * 第一组图片
 */
public class HomeGvAdapter extends BaseAdapter {
    LayoutInflater inflater = null;
    /**
     * Each entry is one image URL. The list must be non-null, because getCount reads its size
     * directly.
     */
    private ArrayList<String> dataList = null;
    private Context context;

    public HomeGvAdapter(ArrayList<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return dataList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating and calling findViewById happen only for a fresh view; a recycled view already
        // carries its holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_home_imageview, null);
            holder.ivPic = (ImageView) convertView.findViewById(R.id.gv_item_home_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The options are rebuilt on every bind. The same drawable serves as placeholder while
        // loading and as the image shown when the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_test)
                .error(R.mipmap.icon_test)
                .priority(Priority.HIGH)
                .fitCenter()
                .transform(new GlideRoundTransform(context));
        // Loading into the holder's ImageView replaces any earlier Glide request on that recycled
        // view, so a slow old load can't overwrite the new cell.
        Glide.with(context).load(dataList.get(position)).apply(options).into(holder.ivPic);
        return convertView;
    }

    class ViewHolder {
        ImageView ivPic;
    }
}
