/*
 * Shows second-level categories as menu cells, each with a name and an icon. The icon address does
 * not come from the data: it is built from the category name under a fixed category-logo base
 * address. It is then loaded with Glide into the recycled cell's image view. Views are recycled
 * through convertView, with a ViewHold stored in the tag.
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
import io.dcloud.H591BDE87.bean.mall.SecondTypeBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeSecondMenuAdapter extends BaseAdapter {

    private Context context;
    private List<SecondTypeBean> secondTypeBeanList;
    String TAG = getClass().getName();

    public HomeSecondMenuAdapter(Context context, List<SecondTypeBean> secondTypeBeanList) {
        this.context = context;
        this.secondTypeBeanList = secondTypeBeanList;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells.
        if (secondTypeBeanList != null) {
            return secondTypeBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the SecondTypeBean.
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
        String name = secondTypeBeanList.get(position).getName();
        // An empty name clears the label, so a recycled cell does not show an old name.
        if (!StringUtils.isEmpty(name)) {
            viewHold.tv_name.setText(name);
        } else {
            viewHold.tv_name.setText("");
        }
        String imgUrl = "";
        // Only the text before the first slash names the logo file, so "Shoes/Bags" becomes
        // Shoes.jpg. A name without a slash, such as "Shoes", is used whole and also gives
        // Shoes.jpg.
        if (StringUtils.contains(name, "/")) {
            imgUrl = "http://cdn.mall.example/CategoryLogo/" + name.substring(0, name.indexOf("/")) + ".jpg";
        } else {
            imgUrl = "http://cdn.mall.example/CategoryLogo/" + name + ".jpg";
        }
        if (!StringUtils.isEmpty(imgUrl)) {
            // Glide is bound to the application context, so these loads are not tied to a screen's
            // lifecycle.
            Glide.with(context.getApplicationContext())
                    .load(imgUrl)
                    .apply(options)
                    .into(viewHold.iv_icon);
        }
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(context.getApplicationContext())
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
     * The same default image serves as both the placeholder and the error image, and loads run at
     * high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_200_200)
            .placeholder(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();
}
