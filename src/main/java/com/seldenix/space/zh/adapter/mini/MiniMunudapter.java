/*
 * Shows rows built from maps, each with an image address under "url" and a caption under "title".
 * getView inflates item_mini_menu only when no row view is passed in, caches its image and text
 * views in a ViewHold tag, then loads the image with Glide and sets the caption.
 */
package com.seldenix.space.zh.adapter.mini;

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

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class MiniMunudapter
        extends BaseAdapter
{

    int selection = -1;
    private Context                    context;
    private ArrayList<HashMap<String, String>> mMapData;

    public MiniMunudapter(Context context, ArrayList<HashMap<String, String>> mMapData)
    {
        this.context = context;
        this.mMapData = mMapData;
    }

    @Override
    public int getCount()
    {
        // A null data list counts as zero rows instead of throwing.
        return mMapData != null ? mMapData.size() : 0;
    }

    @Override
    public Object getItem(int i)
    {
        return mMapData.size();
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        ViewHold holder = null;
        // A new row is inflated and its views are found once and stored as the view's tag. A
        // recycled view skips that lookup and reuses its holder.
        if (view == null) {
            view = View.inflate(context, R.layout.item_mini_menu, null);
            holder = new ViewHold();
            holder.iv = (ImageView) view.findViewById(R.id.iv_pic);
            holder.tv = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(holder);

        }
        else {
            holder = (ViewHold) view.getTag();
        }
        // A fresh options object is built on every call, using the defaul image as both
        // placeholder and error image, at high priority.
        RequestOptions options = new RequestOptions().fitCenter().centerCrop().placeholder(R.mipmap.defaul).error(R.mipmap.defaul).priority(
                Priority.HIGH);
        // Each map is read by the keys "url" and "title". An empty or missing value skips the
        // image load or the text update for that row.
        final String url = mMapData.get(position).get("url");
        if (!StringUtils.isEmpty(url)) {
            Glide.with(context).load(url).apply(options).into(holder.iv);
        }
        if (!StringUtils.isEmpty(mMapData.get(position).get("title"))) {
            holder.tv.setText(mMapData.get(position).get("title"));
        }
        return view;


    }

    public void setSelection(int position) {
        selection = position;
    }

    private static class ViewHold
    {
        private ImageView iv;
        private TextView  tv;
    }

}
