/*
 * Shows a list of category entries, each as a name and a logo image. getView inflates the category
 * item layout for fresh views and keeps the TextView and ImageView in a tagged ViewHold. It then
 * writes the entry's title and builds the logo address from that title under a fixed category-logo
 * base path before handing it to Glide. A null entry is logged and its view is returned without
 * new content.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.DataBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {
    String TAG = getClass().getName();
    /**
     * Holds the entry of the most recent getView call. It is overwritten on each bind and read
     * only within that call.
     */
    DataBean.DataListBean mDataListBean = null;
    private Context context;
    private List<DataBean.DataListBean> mDataListBeanList;

    public HomeItemAdapter(Context context, List<DataBean.DataListBean> mDataListBeanList) {
        this.context = context;
        this.mDataListBeanList = mDataListBeanList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position.
        if (mDataListBeanList != null) {
            return mDataListBeanList.size();
        } else {
            return 0;
        }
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
        ViewHold hold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_category, null);
            hold = new ViewHold();
            hold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            hold.iv_icon = (ImageView) convertView.findViewById(R.id.item_album);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        mDataListBean = mDataListBeanList.get(position);
        // For a null entry nothing is written, so a recycled view keeps the text and image of the
        // row it showed before.
        if (mDataListBean != null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.icon_default)
                    .priority(Priority.HIGH)
                    .fitCenter();
            // The title must be non-null, since contains is called on it directly below.
            String classiFicationName = mDataListBean.getTitle();
            hold.tv_name.setText(classiFicationName);
            String imgUrl = "";
            // The logo name is the part of the title before the first slash, otherwise the whole
            // title. "Tea/Coffee" and "Tea" both load "Tea.jpg".
            if (classiFicationName.contains("/")) {
                String substring = classiFicationName.substring(0, classiFicationName.indexOf("/"));
                imgUrl = "http://images.example/CategoryLogo/" + substring + ".jpg";
            } else {
                imgUrl = "http://images.example/CategoryLogo/" + classiFicationName + ".jpg";
            }
            Glide.with(context).load(imgUrl).apply(options).into(hold.iv_icon);
        } else {
            Log.e(TAG, "二级菜单里面的item   对象为空了    " + mDataListBean);
        }
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;
    }
}
