/*
 * Binds image URL strings to grid cells and treats position 2 specially: that cell uses a
 * two-image layout and its string holds two URLs separated by a comma. Every other cell uses a
 * one-image layout with a single URL. getView picks or inflates the right layout, telling recycled
 * views apart by whether their ViewHolder has a second ImageView. It then reads the holder back
 * from the tag and starts Glide loads with rounded, placeholder-backed options.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.utils.GlideRoundTransform;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;

/**
 * 第二组图片
 */
public class HomeGvBigCardsAdapter extends BaseAdapter {
    String TAG = getClass().getName();
    LayoutInflater inflater = null;
    /**
     * The list must be non-null because getCount reads its size directly. The entry at index 2 is
     * expected to hold the comma-separated pair.
     */
    private ArrayList<String> dataList = null;
    private Context context;

    public HomeGvBigCardsAdapter(ArrayList<String> dataList, Context context) {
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
        // Item 2 uses a two-image layout and all other items use a one-image layout. A recycled
        // convertView is reused only when it came from the same kind of layout.
        if (position == 2) {
            // A holder whose ivPicTwo is null was built from the one-image layout, so the second
            // ImageView serves as the marker for which layout a view holds.
            if (convertView == null || ((ViewHolder) convertView.getTag()).ivPicTwo == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_home_imageview_big_cards_twoitem, null);
                holder.ivPic = (ImageView) convertView.findViewById(R.id.gv_item_home_pic);
                holder.ivPicTwo = (ImageView) convertView.findViewById(R.id.gv_item_home_pic_two);
                convertView.setTag(holder);
            }
        } else {
            // A non-null ivPicTwo means the view came from the two-image layout, so a one-image
            // cell must inflate its own.
            if (convertView == null || ((ViewHolder) convertView.getTag()).ivPicTwo != null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_home_imageview_big_cards, null);
                holder.ivPic = (ImageView) convertView.findViewById(R.id.gv_item_home_pic);
                convertView.setTag(holder);
            }
        }
        // The holder is read from the tag in every case, so it is the new holder after an inflate
        // or the cached one after reuse.
        holder = (ViewHolder) convertView.getTag();
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_test)
                .error(R.mipmap.icon_test)
                .priority(Priority.HIGH)
                .fitCenter()
                .transform(new GlideRoundTransform(context));
        if (position == 2) {
            // 此位置的数据是以逗号分隔的两个图片地址
            String strings = dataList.get(position);
            // A null or empty string, or one without a comma, starts no load at all for this cell.
            if (strings != null && strings.length() > 0 && strings.contains(",")) {
                // The string is split at the first comma. "a.jpg,b.jpg" gives picOne "a.jpg" and
                // picTwo "b.jpg"; with more commas, "a,b,c" gives picTwo "b,c".
                String picOne = strings.substring(0, strings.indexOf(","));
                String picTwo = strings.substring(strings.indexOf(",") + 1, strings.length());
                // Both requests share the same options, so the two halves get the same
                // placeholder, error image and rounding.
                RequestBuilder<Drawable> load = Glide.with(context).load(picOne).apply(options);
                RequestBuilder<Drawable> load2 = Glide.with(context).load(picTwo).apply(options);
                load.into(holder.ivPic);
                load2.into(holder.ivPicTwo);
            }
        } else {
            Glide.with(context).load(dataList.get(position)).apply(options).into(holder.ivPic);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivPic;
        ImageView ivPicTwo;
    }
}
