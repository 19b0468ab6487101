/*
 * Turns a list of image URL strings into image views for a horizontal gallery, one ImageView per
 * entry. getView reuses views through a ViewHolder kept in the view tag and loads each URL with
 * Glide. The round default icon is shown both while loading and when a load fails.
 */
package io.dcloud.H591BDE87.adapter;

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

public class HorizontalScrollViewAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<String> mDatas;

	/**
	 * The data list is kept as given; each entry is one image URL.
	 */
	public HorizontalScrollViewAdapter(Context context, List<String> datas) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mDatas = datas;

	}

	@Override
	public int getCount() {
		return mDatas.size();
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
			// Inflating with the parent and false applies the item layout's params without
			// attaching the view, which the hosting view does itself.
			convertView = mInflater.inflate(R.layout.activity_index_gallery_item, parent, false);
			holder.mImg = (ImageView) convertView.findViewById(R.id.id_index_gallery_item_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String data = mDatas.get(position);
		// A null entry is replaced by an empty string before it is passed to Glide.
		if(data == null) {
			data = "";
		}
		// The options are rebuilt on every bind, with default_icon_new_round as both the
		// placeholder and the error image.
		RequestOptions options = new RequestOptions()
				.centerCrop()
				.fitCenter()
				.placeholder(R.mipmap.default_icon_new_round)
				.error(R.mipmap.default_icon_new_round)
				.priority(Priority.HIGH)
				.fitCenter();
		Glide.with(mContext)
				.load(data)
				.apply(options)
				.into(holder.mImg);
		return convertView;
	}

	private class ViewHolder {
		ImageView mImg;
	}

}
