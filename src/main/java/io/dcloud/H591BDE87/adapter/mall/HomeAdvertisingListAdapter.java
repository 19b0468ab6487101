/*
 * Shows advertised products from a list of string-keyed maps as rows with a square picture, a
 * title, a struck-through market price and a cash price. Each row's views are found once and kept
 * as the view tag. Every bind reads five fields from the map, sizes the picture to ivWidth and
 * loads it through Glide, falling back to fixed defaults for empty values.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.OvalImageView;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HomeAdvertisingListAdapter extends BaseAdapter {
    private Context context;

    /**
     * Each map must hold non-null values for productTitle, imgUrl, priceBasicPrice, cashPrice and
     * priceCurrentPrice, since getView calls toString on each; a null list just yields no rows.
     */
    private List<Map<String, Object>> mAdvInfoBeanList;
    /**
     * Side length in pixels of the square picture, chosen by the caller.
     */
    private int ivWidth;

    public HomeAdvertisingListAdapter(Context context, List<Map<String, Object>> mAdvInfoBeanList, int ivWidth) {
        this.context = context;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
        this.ivWidth = ivWidth;
    }

    @Override
    public int getCount() {
        if (mAdvInfoBeanList != null) {
            return mAdvInfoBeanList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_advertising_list, null);
            viewHold = new ViewHold();
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon = (OvalImageView) convertView.findViewById(R.id.item_album);
            viewHold.tvOldprice = (TextView) convertView.findViewById(R.id.tv_curreent_old_price);
            viewHold.tv_curreent_price = (TextView) convertView.findViewById(R.id.tv_curreent_price);
            // Strike-through is set once at inflation and stays on the recycled TextView.
            viewHold.tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        String productTitle = mAdvInfoBeanList.get(position).get("productTitle").toString();
        String imgUrl = mAdvInfoBeanList.get(position).get("imgUrl").toString();
        String priceBasicPrice = mAdvInfoBeanList.get(position).get("priceBasicPrice").toString();
        String cashPrice = mAdvInfoBeanList.get(position).get("cashPrice").toString();
        String priceCurrentPrice = mAdvInfoBeanList.get(position).get("priceCurrentPrice").toString();

        ViewGroup.LayoutParams lp = viewHold.iv_icon.getLayoutParams(); // 取图片控件当前的布局参数
        lp.width = ivWidth;
        lp.height = ivWidth;
        viewHold.iv_icon.setLayoutParams(lp);

        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(context.getApplicationContext())
                    .load(imgUrl)
                    .apply(options)
                    .into(viewHold.iv_icon);
        } else {
            // Clearing cancels any pending load on this recycled view, so an earlier row's image
            // cannot land on it after the default icon is set.
            Glide.with(context.getApplicationContext()).clear(viewHold.iv_icon);
            viewHold.iv_icon.setImageResource(R.mipmap.default_80_80);
        }

        if (!StringUtils.isEmpty(productTitle)) {
            viewHold.tv_name.setText(productTitle);
        } else {
            viewHold.tv_name.setText("");
        }
        // The market price prefers priceCurrentPrice, then priceBasicPrice, then 0; for example,
        // an empty current price and a basic price of 99 give 市场价：99元.
        if (!StringUtils.isEmpty(priceCurrentPrice)) {
            viewHold.tvOldprice.setText("市场价：" + priceCurrentPrice + "元");
        } else {
            if (!StringUtils.isEmpty(priceBasicPrice)) {
                viewHold.tvOldprice.setText("市场价：" + priceBasicPrice + "元");
            } else {
                viewHold.tvOldprice.setText("市场价：0元");
            }

        }
        // An empty cash price shows ¥0.
        if (!StringUtils.isEmpty(cashPrice)) {
            viewHold.tv_curreent_price.setText("¥" + cashPrice);
        } else {
            viewHold.tv_curreent_price.setText("¥0");
        }
        return convertView;
    }

    @Override
    public long getItemId(int itemId) {
        return itemId;
    }

    private static class ViewHold {
        private OvalImageView iv_icon;
        private TextView tv_name, tvOldprice, tv_curreent_price;
    }

    /**
     * centerCrop fills the square and cuts off what overflows; placeholder and error use the same
     * default icon as the empty-URL branch.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_80_80)
            .placeholder(R.mipmap.default_80_80)
            .priority(Priority.HIGH);
}
