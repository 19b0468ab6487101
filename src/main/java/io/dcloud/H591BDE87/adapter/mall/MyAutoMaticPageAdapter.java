/*
 * Builds menu item views from a list of name/img maps for the BaseAutoAdapter parent, inflating a
 * new view on every call instead of reusing one. Each view loads its icon URL and a GIF chosen by
 * name keyword through Glide with the application context. Each view also gets square
 * itemH-by-itemH LinearLayout params with weight 1 and centre gravity.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MyAutoMaticPageAdapter extends BaseAutoAdapter {
    private Context context;
    private List<Map<String, Object>> mAdvInfoBeanList;
    /**
     * Width and height of each item in pixels, since LinearLayout.LayoutParams takes pixel sizes.
     */
    private int itemH = 0;
    RequestOptions options = new RequestOptions()
            .dontAnimate()
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();
    public MyAutoMaticPageAdapter(Context context, List<Map<String, Object>> mAdvInfoBeanList, int itemH) {
        this.context = context;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
        this.itemH = itemH;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public int getCounts() {
        // The list is not null-checked, so it must be non-null before the count is requested.
        return mAdvInfoBeanList.size();
    }
    @Override
    public View getItemView(int position, ViewGroup parent) {
        View view;
        ViewHold mVh;
        // The item is inflated without a root, so the tag and layout params below are set on
        // the item view itself.
        view = View.inflate(context, R.layout.item_grid_auto, null);
        mVh = new ViewHold();
        mVh.tv_name = (TextView) view.findViewById(R.id.item_home_name);
        mVh.iv_icon = (ImageView) view.findViewById(R.id.item_album);
        mVh.iv_animation = (ImageView) view.findViewById(R.id.iv_animation);
        mVh.iv_animations = (ImageView) view.findViewById(R.id.iv_animations);
        view.setTag(mVh);
        // Positions outside 0..size-1 still return an inflated, sized view, just with no text or
        // images bound; for a list of 8, positions -1 and 8 give empty cells.
        if (position > -1 && position < mAdvInfoBeanList.size()) {
            String name = mAdvInfoBeanList.get(position).get("name").toString();  //名字
            String url = mAdvInfoBeanList.get(position).get("img").toString();  //地址
            if (!StringUtils.isEmpty(url)) {
                // The application context ties these Glide requests to the app's lifecycle rather
                // than to an activity or fragment.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .apply(options)
                        .into(mVh.iv_icon);
            }
            if (!StringUtils.isEmpty(name)) {
                mVh.tv_name.setText(name);
                // No clearing or visibility reset is needed before a GIF is chosen, because the
                // view was just inflated; the first matching keyword wins.
                if (name.contains("豆包")) {
                    Glide.with(context.getApplicationContext()).asGif()
                            .load(R.drawable.scramble_beans)
                            .into(mVh.iv_animation);
                } else if (name.contains("红包")) {
                    Glide.with(context.getApplicationContext()).asGif()
                            .load(R.drawable.signin_user)
                            .into(mVh.iv_animation);
                } else if (name.contains("砍价")) {
                    Glide.with(context.getApplicationContext()).asGif()
                            .load(R.drawable.kanjias)
                            .into(mVh.iv_animations);
                } else {
                    mVh.iv_animation.setVisibility(View.INVISIBLE);
                }
            } else {
                mVh.tv_name.setText("");
            }
        }
        // These params only take effect when the view is placed in a LinearLayout; weight 1 shares
        // any spare space evenly among sibling items.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemH, itemH);//设置大小
        layoutParams.gravity = Gravity.CENTER;//居中
        layoutParams.weight = 1.0f;//加权

        view.setLayoutParams(layoutParams);
        return view;
    }
    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon,iv_animation,iv_animations;
    }
}
