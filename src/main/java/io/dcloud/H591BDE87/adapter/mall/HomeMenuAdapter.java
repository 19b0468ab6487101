/*
 * Fills a menu AdapterView from maps that each give a "name" label and an "img" icon URL. Views
 * are recycled through convertView, with a ViewHold in the tag holding the icon and the label.
 * Icons are loaded through Glide only when the URL is not empty.
 */
package io.dcloud.H591BDE87.adapter.mall;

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

import org.apache.commons.lang3.StringUtils;

public class HomeMenuAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, Object>> mAdvInfoBeanList;
    String TAG = getClass().getName();

    public HomeMenuAdapter(Context context, List<Map<String, Object>> advInfoList) {
        this.context = context;
        this.mAdvInfoBeanList = advInfoList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        if (mAdvInfoBeanList != null) {
            return mAdvInfoBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the map entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_menu, null);
            viewHold = new ViewHold();
            viewHold.tv_name = convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon = convertView.findViewById(R.id.item_album);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Both keys are read as strings for every row, and the label is set after the icon load
        // has started.
        String name = mAdvInfoBeanList.get(position).get("name").toString();
        String imgUrl = mAdvInfoBeanList.get(position).get("img").toString();
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(viewHold.iv_icon);
        }
        viewHold.tv_name.setText(name);
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_icon;
        private TextView tv_name;
    }

    /**
     * The same default image serves as both the placeholder and the error image.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_200_200)
            .placeholder(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();
}
