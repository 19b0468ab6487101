/*
 * Shows each product of an order-confirmation list as one row: picture, name, quantity, cash
 * price, an optional minimum-quantity label and which of three payment labels apply. Rows come
 * from the shared list by position, and recycled row views are reused through a cached holder of
 * child views. The source type decides which payment labels are visible.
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
import io.dcloud.H591BDE87.bean.mall.HotDoorProductInfoBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HotDoorOrderConfirmListAdapter extends BaseAdapter {

    /**
     * Kept by reference and may be null; getCount then reports zero rows, so getView is never
     * asked for a position in a null list.
     */
    private List<HotDoorProductInfoBean> mDataBeanList;
    private Context context;

    public HotDoorOrderConfirmListAdapter(Context context, List<HotDoorProductInfoBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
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
        // Built again on each call; the same default drawable is shown while the picture loads and
        // if it fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200_shape)
                .error(R.mipmap.default_200_200_shape)
                .priority(Priority.HIGH)
                .fitCenter();
        // The child views are looked up only when a row is first inflated; the holder travels in
        // the view's tag, so a recycled view reads it back instead of searching again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_confirm_mall_new_1, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            viewHold.tv_order_buy_limit = convertView.findViewById(R.id.tv_order_buy_limit);
            viewHold.tvUseBean = convertView.findViewById(R.id.tv_use_bean);
            viewHold.tvUseHongbao = convertView.findViewById(R.id.tv_use_hongbao);
            viewHold.tvUseGoldenBean = convertView.findViewById(R.id.tv_use_golden_bean);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // The position is below getCount, so it is valid for the current list; a null entry leaves
        // the recycled row's old contents in place.
        HotDoorProductInfoBean mDataBean = mDataBeanList.get(position);
        if (mDataBean != null) {
            String tvName = mDataBean.getProductName();
            if (!StringUtils.isEmpty(tvName)) {
                viewHold.tv_order_name.setText(tvName);
            }
            int number = mDataBean.getNumber();
            // A quantity of 3 is shown as "x3".
            viewHold.tv_order_number.setText("x" + number);
            String imgUrl = mDataBean.getImgUrl();
            if (!StringUtils.isEmpty(imgUrl)) {
                // Loading through the application context ties the request to the application's
                // lifetime rather than to a screen.
                Glide.with(context.getApplicationContext()).load(imgUrl).apply(options).into(viewHold.iv_order_pic);
            }
            double beans = mDataBean.getCashPrice();
            // The price goes through MoneyUtils.formatDouble and gets a "¥" prefix.
            viewHold.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(beans));
            int requestBuyLimit = mDataBean.getRequestBuyLimit();
            // Only a limit above one is shown, as the number followed by a fixed suffix, so 5
            // shows with the suffix while 0 or 1 hides the label.
            if (requestBuyLimit > 1) {
                viewHold.tv_order_buy_limit.setVisibility(View.VISIBLE);
                viewHold.tv_order_buy_limit.setText(requestBuyLimit + "件起兑");
            } else {
                viewHold.tv_order_buy_limit.setVisibility(View.GONE);
            }
            int sourceType = mDataBean.getSourceType();
            // Types 1 and 7 show the bean and Hongbao labels, 2 and 6 show only Hongbao, and 3
            // shows only the golden-bean label. Any other type leaves all three labels as the
            // recycled view had them.
            if (sourceType == 1 || sourceType == 7) {
                viewHold.tvUseBean.setVisibility(View.VISIBLE);
                viewHold.tvUseHongbao.setVisibility(View.VISIBLE);
                viewHold.tvUseGoldenBean.setVisibility(View.GONE);
            } else if (sourceType == 2) {
                viewHold.tvUseBean.setVisibility(View.GONE);
                viewHold.tvUseHongbao.setVisibility(View.VISIBLE);
                viewHold.tvUseGoldenBean.setVisibility(View.GONE);
            } else if (sourceType == 3) {
                viewHold.tvUseBean.setVisibility(View.GONE);
                viewHold.tvUseHongbao.setVisibility(View.GONE);
                viewHold.tvUseGoldenBean.setVisibility(View.VISIBLE);
            } else if (sourceType == 6) {
                viewHold.tvUseHongbao.setVisibility(View.VISIBLE);
                viewHold.tvUseBean.setVisibility(View.GONE);
                viewHold.tvUseGoldenBean.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holds the child views found at inflation so that rebinding a recycled row needs no further
     * lookups.
     */
    private static class ViewHold {

        private ImageView iv_order_pic;
        private TextView tv_order_name, tv_order_beans, tv_order_number,tv_order_buy_limit;
        private TextView tvUseBean,tvUseHongbao,tvUseGoldenBean;
    }
}
