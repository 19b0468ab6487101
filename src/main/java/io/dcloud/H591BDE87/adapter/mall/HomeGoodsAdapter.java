/*
 * Fills an AdapterView with one image per entry, taken from the "img" key of each map and loaded
 * through Glide. Rows are recycled through convertView, with a ViewHold kept in the view tag so
 * findViewById runs only when a row is first inflated.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HomeGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, Object>> mAdvInfoBeanList;

    public HomeGoodsAdapter(Context context, List<Map<String, Object>> advInfoList) {
        this.context = context;
        this.mAdvInfoBeanList = advInfoList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (mAdvInfoBeanList != null) {
            return mAdvInfoBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the map, so callers must index the source list
        // themselves.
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
            convertView = View.inflate(context, R.layout.item_home_goods, null);
            viewHold = new ViewHold();
            viewHold.iv_bg_pic = convertView.findViewById(R.id.iv_bg_pic);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // The value under "img" is turned into a string, and an empty one skips the load.
        String imgUrl = mAdvInfoBeanList.get(position).get("img").toString();
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(viewHold.iv_bg_pic);
        }
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_bg_pic;
    }

    /**
     * The same default image serves as both the placeholder and the error image.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_80_80)
            .placeholder(R.mipmap.default_80_80)
            .priority(Priority.HIGH)
            .fitCenter();
}
