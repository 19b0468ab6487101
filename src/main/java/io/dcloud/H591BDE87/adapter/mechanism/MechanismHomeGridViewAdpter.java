/*
 * Adapts a list of maps to a grid of home-screen entries, each an icon with a name. Each map must
 * hold a "name" value, shown through toString, and an "img" value that is an Integer resource id,
 * which Glide loads into the icon.
 */
package io.dcloud.H591BDE87.adapter.mechanism;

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
    String TAG = this.getClass().getName();

    private Context context;

    private List<Map<String, Object>> mAdvInfoBeanList;

    public MechanismHomeGridViewAdpter(Context context, List<Map<String, Object>> mAdvInfoBeanList) {
        this.context = context;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
    }

    @Override
    public int getCount() {

        // A null list gives an empty grid instead of failing.
        if (mAdvInfoBeanList != null) {
            return mAdvInfoBeanList.size();
        }

        return 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // Only fresh views are inflated and get a holder cached in their tag; recycled views reuse
        // that holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_mechnism, null);
            viewHold = new ViewHold();
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon = (ImageView) convertView.findViewById(R.id.item_album);
            convertView.setTag(viewHold);

        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // The options are rebuilt on each bind, and the load is given high priority.
        RequestOptions options = new RequestOptions()
                .centerCrop()//设置中心切割
                .priority(Priority.HIGH)
                .fitCenter();


        String userName = mAdvInfoBeanList.get(position).get("name").toString();
        // The cast unboxes the value, so a missing "img" key or a non-Integer value throws here.
        int id = (int) mAdvInfoBeanList.get(position).get("img");

        Glide.with(context).load(id).apply(options).into(viewHold.iv_icon);
        viewHold.tv_name.setText(userName);
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_icon;
        private TextView tv_name;
    }
}
