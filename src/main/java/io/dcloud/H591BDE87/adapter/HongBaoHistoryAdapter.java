/*
 * Drives a ListView of received red-packet history, with one row per HongBaoHistoryBean showing an
 * avatar, a phone number, the bean amount and the time received. getView reuses rows through a
 * ViewHolder stored in the view tag, loads the avatar with Glide on every bind, and fills the text
 * fields from the bean. Only the first row shows the tvShow label.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.HongBaoHistoryBean;
import io.dcloud.H591BDE87.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/***获得红包记录**/
public class HongBaoHistoryAdapter extends BaseAdapter {

	private List<HongBaoHistoryBean> dataList;
	private Context context;
	private String TAG = "MenuAdapter";
	/**
	 * While the avatar loads it shows default_200_200 as a placeholder, and it keeps that image if
	 * the load fails.
	 */
	RequestOptions options = new RequestOptions()
			.centerCrop()
			.error(R.mipmap.default_200_200)
			.placeholder(R.mipmap.default_200_200)
			.priority(Priority.HIGH)
			.fitCenter();

	public HongBaoHistoryAdapter(Context context,
								 ArrayList<HongBaoHistoryBean> orderBeans) {
		// The list is stored by reference, not copied, and a null list makes getCount return 0.
		this .dataList = orderBeans;
		this .context = context;
	}

	@Override
	public int getCount() {
		if (null != dataList) {
			return dataList.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Unlike getItemId, which returns the position, this returns the bean itself.
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HongBaoHistoryAdapter.ViewHolder holder = null;
		if (null == convertView) {
			holder = new HongBaoHistoryAdapter.ViewHolder();
			convertView = View.inflate(context, R.layout.item_menu_for_hongbao_history, null);
			/** 头像*/
			holder.ivHead = (CircleImageView) convertView.findViewById(R.id.item_icon);
			/** 电话*/
			holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
			/** 金额*/
			holder.tvPellet = (TextView) convertView.findViewById(R.id.tv_pellet);
			/** 获得时间 */
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tvShow = (TextView) convertView.findViewById(R.id.tv_show);
			convertView.setTag(holder);
		} else {
			holder = (HongBaoHistoryAdapter.ViewHolder) convertView.getTag();
		}
		HongBaoHistoryBean bean = dataList.get(position);
		// The avatar load runs on every bind, so a recycled row's image is replaced, showing the
		// placeholder first.
		Glide.with(context)
				.load(bean.getHeadPic())
				.apply(options)
				.into(holder.ivHead);
		String telPhone = bean.getTelPhone();
		Log.e(TAG, "getView:   ============ arg0== " + position);

		// Only position 0 shows the label. INVISIBLE keeps the label's space in the other rows, so
		// their layout matches the first row's.
		if(position == 0) {
			holder.tvShow.setVisibility(View.VISIBLE);
		} else {
			holder.tvShow.setVisibility(View.INVISIBLE);
		}


		// Each text field is set only when its value is non-empty; an empty value leaves the
		// TextView's current text unchanged.
		if(!StringUtils.isEmpty(telPhone)) {
			holder.tvPhone.setText(telPhone);
		}
		String getBean = bean.getGetBean();
		if(!StringUtils.isEmpty(getBean)) {
			// The amount is shown with a suffix, so getBean "5" displays "5粒豆".
			holder.tvPellet.setText(getBean+"粒豆");
		}
		String getBeanDateTime = bean.getGetBeanDateTime();
		if(!StringUtils.isEmpty(getBeanDateTime)) {
			holder.tvTime.setText(getBeanDateTime);
		}

		return convertView;
	}

	static class ViewHolder {
		/**头像*/
		private CircleImageView ivHead;
		/**电话号码*/
		private TextView tvPhone;
		/**获得多少粒豆*/
		private TextView tvPellet;
		/**获得红包的时间*/
		private TextView tvTime;
		/**显示*/
		private TextView tvShow;

	}
}
