/*
 * Fills an AdapterView list of recommended products, where each row shows a name, a price prefixed
 * with ¥, a square image and a sold-out overlay. getView reuses inflated rows through a ViewHold
 * stored as the row tag. It sizes the image and overlay from the width passed to the constructor
 * and loads the image with Glide. Row taps go to the mClickProductListener given to the
 * constructor, with the product id as text.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.RecommendedForYouBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.TDevice;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;
import io.dcloud.H591BDE87.view.OvalImageRoundView;

import java.util.List;

public class AdvItemNewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read on every getView without copying; getCount returns 0 while it is null.
     */
    private List<RecommendedForYouBean.HomeRecommendBean> mAdvInfoBeanList;
    private mClickProductListener mclickListener = null;
    /**
     * Width in pixels from which each row's square image side is computed.
     */
    private int scWidth;
    /**
     * Glide options shared by every row; the same default image shows while loading and on
     * failure.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_200_200)
            .placeholder(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();

    public AdvItemNewAdapter(Context context, List<RecommendedForYouBean.HomeRecommendBean> mAdvInfoBeanList, mClickProductListener clickListener, int scWidth) {
        this.context = context;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
        this.mclickListener = clickListener;
        this.scWidth = scWidth;
    }

    @Override
    public int getCount() {
        return mAdvInfoBeanList != null ? mAdvInfoBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; callers that need the bean index the list
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHold holder;
        // A fresh row is inflated and its views looked up once; recycled rows get them back from
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_adv_new, null);
            holder = new ViewHold();
            holder.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            holder.iv_icon = (OvalImageRoundView) convertView.findViewById(R.id.item_album);
            holder.item_home_number = (TextView) convertView.findViewById(R.id.item_home_number);
            holder.sold_out_rl = (OvalImageRoundView) convertView.findViewById(R.id.sold_out_rl);
            holder.sold_out_tv = (TextView) convertView.findViewById(R.id.sold_out_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        final String name = mAdvInfoBeanList.get(position).getProductName();
        final String icon = mAdvInfoBeanList.get(position).getImgUrl();
        final String Number = "¥" + MoneyUtils.formatDouble(mAdvInfoBeanList.get(position).getPriceCurrentPrice());
        // Concatenation turns a null id into the text "null", so productId is never null here.
        final String productId = "" + mAdvInfoBeanList.get(position).getProductId();

        holder.tv_name.setText(name);
        holder.item_home_number.setText(Number );
        int widthScreen;
        // Side of the square image: scWidth minus TDevice.dipToPx of 60, split in three. For
        // example, 1080 px wide with 60 converted to 180 px gives (1080 - 180) / 3 = 300.
        widthScreen = (scWidth - (int) TDevice.dipToPx(context.getResources(), 60)) / 3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthScreen, widthScreen);
        holder.iv_icon.setLayoutParams(params);
        // The overlay keeps its own layout params and is only resized, so it matches the image
        // size.
        FrameLayout.LayoutParams paramsInit = (FrameLayout.LayoutParams) holder.sold_out_rl.getLayoutParams();
        paramsInit.width = widthScreen;
        paramsInit.height = widthScreen;
        holder.sold_out_rl.setLayoutParams(paramsInit);
        // A stock of exactly 0 shows the overlay and its text; any other value, negative included,
        // hides both.
        if (mAdvInfoBeanList.get(position).getStockNum()==0){
            holder.sold_out_rl.setVisibility(View.VISIBLE);
            holder.sold_out_tv.setVisibility(View.VISIBLE);
        }else {
            holder.sold_out_rl.setVisibility(View.GONE);
            holder.sold_out_tv.setVisibility(View.GONE);
        }
        // Glide is bound to the application context, so the request is not tied to the hosting
        // screen's lifecycle.
        if (!StringUtils.isEmpty(icon)) {
            Glide.with(context.getApplicationContext()).load(icon).apply(options).into(holder.iv_icon);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps pass the id as text to the listener; an empty id shows a warning toast
                // instead.
                if (!StringUtils.isEmpty(productId)) {
                    mclickListener.clickProduct(productId);
                } else {
                    Toasty.warning(context,"产品id为空！").show();
                }
            }
        });
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_name;
        private TextView item_home_number, sold_out_tv;
        private OvalImageRoundView iv_icon, sold_out_rl;
    }

    public interface mClickProductListener {
        public void clickProduct(String productId);
    }
}
