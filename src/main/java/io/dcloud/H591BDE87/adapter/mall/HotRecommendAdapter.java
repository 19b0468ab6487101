/*
 * Fills a list view of recommended products from maps read by key: name, image URL, price and
 * stock count. Each cell's picture and sold-out overlay are forced to a square of the width given
 * by the caller. A stock of zero shows the overlay. Recycled cells reuse a cached holder, and an
 * empty image URL clears any pending load before the default picture is set.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.utils.PriceUtils;
import io.dcloud.H591BDE87.view.OvalImageView;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HotRecommendAdapter extends BaseAdapter {

    /**
     * Each map must hold non-null "name", "img" and "price" values, since toString is called on
     * them, and an Integer under "stockNum".
     */
    private List<Map<String, Object>> mAdvInfoBeanList;
    private Context context;
    /**
     * Side in pixels of the square picture and overlay in every cell.
     */
    private int width = 0;

    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_icon_new)
            .placeholder(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();

    public HotRecommendAdapter(Context context, List<Map<String, Object>> mAdvInfoBeanList, Activity activity, int width) {
        this.context = context;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
        this.width = width;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_resh_hot_recommend, null);
            viewHold = new ViewHold();
            viewHold.tv_name = convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon = convertView.findViewById(R.id.item_album);
            viewHold.tv_curreent_price = convertView.findViewById(R.id.tv_curreent_price);
            viewHold.sold_out_rl = convertView.findViewById(R.id.sold_out_rl);
            viewHold.sold_out_tv = convertView.findViewById(R.id.sold_out_tv);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // The picture and the overlay get the same square size so that the overlay covers the
        // picture exactly; the overlay's params are cast to FrameLayout.LayoutParams, so its
        // parent must be a FrameLayout.
        ViewGroup.LayoutParams ll = viewHold.iv_icon.getLayoutParams();
        ll.width = width;
        ll.height = width;
        viewHold.iv_icon.setLayoutParams(ll);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHold.sold_out_rl.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        layoutParams.gravity = Gravity.CENTER;
        viewHold.sold_out_rl.setLayoutParams(layoutParams);

        String tvName = mAdvInfoBeanList.get(position).get("name").toString();
        String imgUrl = mAdvInfoBeanList.get(position).get("img").toString();
        String tvPrice = mAdvInfoBeanList.get(position).get("price").toString();

        // The cast unboxes an Integer; a missing value or one of another type fails here. Only a
        // stock of exactly 0 shows the overlay and its text; any other number hides them.
        int surplusmount = (int) (mAdvInfoBeanList.get(position).get("stockNum"));
        if (surplusmount == 0) {
            viewHold.sold_out_rl.setVisibility(View.VISIBLE);
            viewHold.sold_out_tv.setVisibility(View.VISIBLE);
        } else {
            viewHold.sold_out_rl.setVisibility(View.GONE);
            viewHold.sold_out_tv.setVisibility(View.GONE);
        }

        // An empty URL skips the load and shows the default picture instead.
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(context.getApplicationContext()).load(imgUrl).apply(options).into(viewHold.iv_icon);
        } else {
            // Clearing cancels any load still pending for the recycled view, so it cannot later
            // replace the default picture.
            Glide.with(context.getApplicationContext()).clear(viewHold.iv_icon);
            viewHold.iv_icon.setImageResource(R.mipmap.default_icon_new);
        }

        if (!StringUtils.isEmpty(tvName)) {
            viewHold.tv_name.setText(tvName);
        } else {
            viewHold.tv_name.setText("");
        }

        if (!StringUtils.isEmpty(tvPrice)) {
            // The price text goes through PriceUtils.changTVsize, and the result is shown behind a
            // "¥" sign.
            SpannableString spannableString = PriceUtils.changTVsize(tvPrice);
            viewHold.tv_curreent_price.setText("¥" + spannableString);
        } else {
            viewHold.tv_curreent_price.setText("¥" + 0);
        }
        return convertView;
    }

    /**
     * Holds the views found when a cell is first inflated, so reused cells skip the lookups.
     */
    private static class ViewHold {

        private OvalImageView iv_icon,sold_out_rl;
        private TextView tv_name, tv_curreent_price,sold_out_tv;
    }
}
