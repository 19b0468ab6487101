/*
 * Supplies grid cells for a list of image URLs, each showing one rounded image. getView inflates
 * the item layout only for a fresh view and caches its ImageView in a tagged ViewHolder. It then
 * sets the cell's AbsListView layout params by position and loads the URL through Glide. The
 * placeholder and error image are the same fixed-size drawable.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.utils.GlideRoundTransform;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;

/**
 * 查找商品 gridview
 */
public class HomeGvFindGoodsAdapter extends BaseAdapter {
    String TAG = getClass().getName();
    LayoutInflater inflater = null;
    /**
     * The list must be non-null because getCount reads its size directly.
     */
    private ArrayList<String> dataList = null;
    private Context context;

    public HomeGvFindGoodsAdapter(ArrayList<String> dataList, Context context) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_home_imageview_find_goods, null);
            holder.ivPic = (ImageView) convertView.findViewById(R.id.gv_item_home_pic);
            convertView.setTag(holder);
        }
        // The holder is read from the tag in both cases, whether the view was just inflated or
        // recycled.
        holder = (ViewHolder) convertView.getTag();
        // The placeholder and the error image are the same drawable, so a failed load looks the
        // same as one still in progress.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .placeholder(R.mipmap.icon_test_472_240)
                .error(R.mipmap.icon_test_472_240)
                .priority(Priority.HIGH)
                .fitCenter()
                .transform(new GlideRoundTransform(context));
        // Position 1 gets a fixed width of 200 pixels, since AbsListView.LayoutParams takes
        // pixels, and a wrapping height. Position 0 and every other position wrap in both
        // directions. The params are set on every bind, so a recycled view that last showed
        // position 1 loses its fixed width.
        if (position == 0) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        } else if (position == 1) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(200, AbsListView.LayoutParams.WRAP_CONTENT));
        } else {
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        Glide.with(context).load(dataList.get(position)).apply(options).into(holder.ivPic);
        return convertView;
    }

    class ViewHolder {
        ImageView ivPic;
    }
}
