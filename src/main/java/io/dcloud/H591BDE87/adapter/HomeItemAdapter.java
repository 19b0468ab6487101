/*
 * Fills one grid of sub-category cells, each showing a name and an icon loaded with Glide.
 * HomeAdapter creates one of these per category group and passes that group's list, and getView
 * binds each cell by its position. A bean with an image URL has that URL loaded directly;
 * otherwise a logo URL is built from the bean's name. In both cases a failed load falls back to
 * default_icon_new.
 */
package io.dcloud.H591BDE87.adapter;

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
import io.dcloud.H591BDE87.bean.CategoryApiBean;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {

    String TAG = getClass().getName();
    private Context context;
    private List<CategoryApiBean.ProProductSecondTypeVosBean.ProProductLevelTypeVosBean> dataList;

    /**
     * The list is kept as given; a null list makes getCount return 0.
     */
    public HomeItemAdapter(Context context, List<CategoryApiBean.ProProductSecondTypeVosBean.ProProductLevelTypeVosBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        if (null != dataList) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean; HomeAdapter's click listener reads the bean from its
        // own reference to the same list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        // The bean is read by position before the view is reused or inflated, so every bind, fresh
        // or recycled, uses the current item.
        CategoryApiBean.ProProductSecondTypeVosBean.ProProductLevelTypeVosBean proProductLevelTypeVosBean = dataList.get(position);
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_home_category, null);
            hold = new ViewHold();
            hold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            hold.iv_icon = (ImageView) convertView.findViewById(R.id.item_album);

            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        if (null != proProductLevelTypeVosBean) {
            // centerCrop fills the icon box, error swaps in default_icon_new when a load fails,
            // and HIGH priority asks Glide to schedule these loads ahead of normal ones.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.default_icon_new)
                    .priority(Priority.HIGH);
            String name = proProductLevelTypeVosBean.getName();
            String imgUrl = proProductLevelTypeVosBean.getImgUrl();

            hold.tv_name.setText(name);
            if(!StringUtils.isEmpty(imgUrl)) {
                Glide.with(context).
                        load(imgUrl).
                        apply(options).
                        into(hold.iv_icon);
            } else {
                // no image url: derive the logo from the category name (part before "/")
                String img ;
                // indexOf finds the first "/", so a name such as "水果/生鲜" yields the file name "水果"
                // and "a/b/c" yields "a"; a name without "/" is used whole, and ".jpg" is appended
                // in both cases.
                if(name.contains("/")) {
                    img = name.substring(0,name.indexOf("/"));
                    img = "http://category-images.example/CategoryLogo/"+img+".jpg";
                } else {
                    img = "http://category-images.example/CategoryLogo/"+name+".jpg";
                }

                // The built URL uses the same options, so a name with no matching logo shows
                // default_icon_new.
                Glide.with(context).
                        load(img).
                        apply(options).
                        into(hold.iv_icon);
            }
        }
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;
    }
}
