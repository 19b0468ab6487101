/*
 * Lists HongBaoHistoryBean records, one row each with a round head picture, a phone, a bean amount
 * and a time. getView inflates the row layout on first use and keeps its five views in a tagged
 * ViewHolder. It loads the head picture with options shared by all rows, then fills only those
 * text fields whose values are non-empty. The tvShow view is visible on row 0 alone.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.HongBaoHistoryBean;
import io.dcloud.H591BDE87.view.CircleImageView;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HongBaoHistoryAdapter extends BaseAdapter {
    private List<HongBaoHistoryBean> dataList;
    private Context context;
    /**
     * The options are built once per adapter and shared by every row, since nothing in them
     * depends on position.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_200_200)
            .placeholder(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();
    private String TAG = "MenuAdapter";

    public HongBaoHistoryAdapter(Context context, ArrayList<HongBaoHistoryBean> dataList) {
        // The list is kept by reference, so the caller's later changes appear once the list view
        // refreshes. A null list gives zero rows.
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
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
            convertView = View.inflate(context, R.layout.item_menu_for_hongbao_history, null);
            holder.ivHead = (CircleImageView) convertView.findViewById(R.id.item_icon);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tvPellet = (TextView) convertView.findViewById(R.id.tv_pellet);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvShow = (TextView) convertView.findViewById(R.id.tv_show);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HongBaoHistoryBean bean = dataList.get(position);
        Glide.with(context).load(bean.getHeadPic()).apply(options).into(holder.ivHead);
        String telPhone = bean.getTelPhone();
        Log.e(TAG, "getView:   ============ arg0== " + position);
        // Only row 0 shows tvShow. INVISIBLE on the other rows hides it but keeps its space in the
        // layout.
        if (position == 0) {
            holder.tvShow.setVisibility(View.VISIBLE);
        } else {
            holder.tvShow.setVisibility(View.INVISIBLE);
        }

        // Each text field is set only when its value is non-empty; StringUtils.isEmpty treats null
        // and "" alike.
        if (!StringUtils.isEmpty(telPhone)) {
            holder.tvPhone.setText(telPhone);
        }
        String getBean = bean.getGetBean();
        if (!StringUtils.isEmpty(getBean)) {
            // The amount gets the 粒豆 suffix, so "5" is shown as "5粒豆".
            holder.tvPellet.setText(getBean + "粒豆");
        }
        String getBeanDateTime = bean.getGetBeanDateTime();
        if (!StringUtils.isEmpty(getBeanDateTime)) {
            holder.tvTime.setText(getBeanDateTime);
        }

        return convertView;
    }

    static class ViewHolder {
        private CircleImageView ivHead;
        private TextView tvPhone;
        private TextView tvPellet;
        private TextView tvTime;
        private TextView tvShow;
    }
}
