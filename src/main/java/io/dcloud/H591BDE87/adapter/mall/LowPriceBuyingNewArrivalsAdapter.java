/*
 * Fills a grid of low-price new arrivals from maps holding name, img, oldPrice, price and
 * stockNum. The constructor reads the screen width from the given Activity once. getView sizes
 * every product image and its sold-out overlay to a square a quarter of that width. Each bind
 * loads the image with Glide, sets the name, shows the sold-out overlay and text when stock is
 * zero, and formats both prices through PriceUtils, with the original price struck through. Rows
 * are recycled through a ViewHold kept in the view tag.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.utils.PriceUtils;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LowPriceBuyingNewArrivalsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each map must hold all five keys with non-null values, since getView calls toString on four
     * of them and unboxes stockNum.
     */
    private List<Map<String, Object>> mAdvInfoBeanList;
    /**
     * Screen width in pixels, fixed at construction; this instance never rereads it.
     */
    private int width = 0;
    RequestOptions options = new RequestOptions().centerCrop()
            .error(R.mipmap.default_icon_new)
            .placeholder(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();//适应;

    public LowPriceBuyingNewArrivalsAdapter(Context ctx, List<Map<String, Object>> advInfoList, Activity activity) {
        this.context = ctx;
        this.mAdvInfoBeanList = advInfoList;
        //获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        // An Activity is needed here, not just a Context, to reach its WindowManager.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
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
    public View getView(int position, View conVertView, ViewGroup parent) {
        ViewHold hold = null;
        if (conVertView == null) {
            conVertView = View.inflate(context, R.layout.item_home_low_price_new_arrivals, null);
            hold = new ViewHold();
            hold.tv_name = (TextView) conVertView.findViewById(R.id.item_home_name);
            hold.iv_icon = (ImageView) conVertView.findViewById(R.id.item_album);
            hold.tvOldprice = (TextView) conVertView.findViewById(R.id.tv_curreent_old_price);//原价
            hold.tv_curreent_price = (TextView) conVertView.findViewById(R.id.tv_curreent_price);//现价
            hold.sold_out_rl = (ImageView) conVertView.findViewById(R.id.sold_out_rl);//售罄
            hold.sold_out_tv = (TextView) conVertView.findViewById(R.id.sold_out_tv);//售罄文字

            // The strike-through is applied once, when the row is inflated. Recycled rows keep it,
            // so binding does not repeat it.
            hold.tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            conVertView.setTag(hold);
        } else {
            hold = (ViewHold) conVertView.getTag();
        }
        //高宽设置
        int realWidthSize = width / 4;
        ViewGroup.LayoutParams layoutParams = hold.iv_icon.getLayoutParams();
        layoutParams.width = (realWidthSize);
        layoutParams.height = (realWidthSize);
        hold.iv_icon.setLayoutParams(layoutParams);
        hold.iv_icon.setMaxWidth(realWidthSize);
        hold.iv_icon.setMaxHeight(realWidthSize);

        //售罄的高宽
        FrameLayout.LayoutParams relativeSoldOutLayout = (FrameLayout.LayoutParams) hold.sold_out_rl.getLayoutParams();
        relativeSoldOutLayout.width = (realWidthSize);
        relativeSoldOutLayout.height = (realWidthSize);
        hold.sold_out_rl.setLayoutParams(relativeSoldOutLayout);


        String name = mAdvInfoBeanList.get(position).get("name").toString();
        String imgurl = mAdvInfoBeanList.get(position).get("img").toString();
        final String oldPrice = mAdvInfoBeanList.get(position).get("oldPrice").toString();
        String nowPrice = mAdvInfoBeanList.get(position).get("price").toString();
        // Casting the Object to int unboxes it as an Integer. A Long or String here throws
        // ClassCastException, and a missing key throws NullPointerException.
        int stockNum = (int) mAdvInfoBeanList.get(position).get("stockNum");


        if (!StringUtils.isEmpty(imgurl)) {
            //加载图片
            Glide.with(context.getApplicationContext()).load(imgurl).apply(options).into(hold.iv_icon);
        }
        if (!StringUtils.isEmpty(name)) {
            //加载名称
            hold.tv_name.setText(name);
        } else {
            hold.tv_name.setText("");
        }
        // Only a stock of exactly zero marks the item sold out; any other value, negative
        // included, hides the overlay.
        if (stockNum == 0) {
            hold.sold_out_rl.setVisibility(View.VISIBLE);
            hold.sold_out_tv.setVisibility(View.VISIBLE);
        } else {
            hold.sold_out_rl.setVisibility(View.GONE);
            hold.sold_out_tv.setVisibility(View.GONE);
        }
        //处理价格
        if (!StringUtils.isEmpty(oldPrice)) {
            // An empty price clears its field, so a recycled row shows no earlier price.
            SpannableString oldMSg = PriceUtils.changTVsize(oldPrice);
            hold.tvOldprice.setText(oldMSg);
        } else {
            hold.tvOldprice.setText("");
        }
        if (!StringUtils.isEmpty(nowPrice)) {
            SpannableString oldMSg = PriceUtils.changTVsize(nowPrice);
            hold.tv_curreent_price.setText(oldMSg);
        } else {
            hold.tv_curreent_price.setText("");
        }
        return conVertView;
    }

    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;
        private TextView tvOldprice;
        private TextView tv_curreent_price;
        private TextView sold_out_tv;
        private ImageView sold_out_rl;
    }
}
