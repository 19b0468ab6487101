/*
 * Lists shopping-cart goods on an order-confirm screen as ListView rows: name, quantity, image, a
 * yen-prefixed price formatted by MoneyUtils, an optional minimum-quantity label and up to three
 * payment hints. getView recycles rows through a ViewHold tag and fills them from each item's
 * SkuBean. A null item or null sku skips all binding, so the row keeps whatever it last showed.
 * The hints follow the isWelfare flag set through setWelfareSale, and otherwise the sku's
 * sourceType. The flag is read only in getView, so a change shows up only as rows are bound again,
 * for example after notifyDataSetChanged.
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
import io.dcloud.H591BDE87.adapter.mall.ShoppingCartGoodInfoBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderConfirmListAdapter extends BaseAdapter {
    private Context context;
    private List<ShoppingCartGoodInfoBean> mDataBeanList;
    /**
     * Starts false; while true, every row shows only tvUseBean, whatever its sourceType.
     */
    private boolean isWelfare;

    public OrderConfirmListAdapter(Context context, List<ShoppingCartGoodInfoBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }

    public void setWelfareSale(boolean isWelfareSale) {
        isWelfare = isWelfareSale;
    }


    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        } else {
            return 0;
        }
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
        // Recreated on every bind; the same drawable serves as both placeholder and error image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200_shape)
                .error(R.mipmap.default_200_200_shape)
                .priority(Priority.HIGH)
                .fitCenter();

        ViewHold holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_confirm_mall_new, null);
            holder = new ViewHold();
            holder.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            holder.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            holder.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            holder.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            // These four lookups use the generic findViewById, so they need no casts.
            holder.tv_order_buy_limit = convertView.findViewById(R.id.tv_order_buy_limit);
            holder.tvUseBean = convertView.findViewById(R.id.tv_use_bean);
            holder.tvUseHongbao = convertView.findViewById(R.id.tv_use_hongbao);
            holder.tvUseGoldenBean = convertView.findViewById(R.id.tv_use_golden_bean);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }

        ShoppingCartGoodInfoBean data = mDataBeanList.get(position);
        if (data != null) {
            ShoppingCartGoodInfoBean.SkuBean sku = data.getSku();
            if (sku != null) {
                String goodName = sku.getProductName();
                // An empty or null name sets no text, so a recycled row keeps the name it last
                // showed.
                if (!StringUtils.isEmpty(goodName)) {
                    holder.tv_order_name.setText(goodName);
                }

                int amount = data.getAmount();
                holder.tv_order_number.setText("x" + amount);

                // A null image URL becomes the text "null", which passes the emptiness check below
                // and is handed to Glide.
                String goodImage = "" + sku.getImageUrl();
                if (!StringUtils.isEmpty(goodImage)) {
                    Glide.with(context.getApplicationContext())
                            .load(goodImage)
                            .apply(options)
                            .into(holder.iv_order_pic);
                }

                double price = sku.getPrice();
                // For example, a price of 12.5 is passed through MoneyUtils.formatDouble and shown
                // after "¥"; the exact digits come from that helper.
                String format = MoneyUtils.formatDouble(price);
                holder.tv_order_beans.setText("¥" + format);
                int limitAmount = data.getLimitAmount();
                // Only a limit above 1 shows the label, so 3 gives "3件起兑"; 0 or 1 hides it, which
                // also clears a label left on a recycled row.
                if (limitAmount > 1) {
                    holder.tv_order_buy_limit.setVisibility(View.VISIBLE);
                    holder.tv_order_buy_limit.setText(limitAmount + "件起兑");
                } else {
                    holder.tv_order_buy_limit.setVisibility(View.GONE);
                }

                // Welfare mode overrides sourceType completely, so the three hints are fixed here.
                if (isWelfare) {
                    holder.tvUseBean.setVisibility(View.VISIBLE);
                    holder.tvUseHongbao.setVisibility(View.GONE);
                    holder.tvUseGoldenBean.setVisibility(View.GONE);
                } else {
                    // the usable payment hints depend on the product's source type
                    int sourceType = data.getSku().getSourceType();
                    // Types 1 and 7 show tvUseBean and tvUseHongbao; types 2 and 6 show only
                    // tvUseHongbao; type 3 shows only tvUseGoldenBean; type 8 shows none.
                    if (sourceType == 1 || sourceType == 7) {
                        holder.tvUseBean.setVisibility(View.VISIBLE);
                        holder.tvUseHongbao.setVisibility(View.VISIBLE);
                        holder.tvUseGoldenBean.setVisibility(View.GONE);
                    } else if (sourceType == 2) {
                        holder.tvUseBean.setVisibility(View.GONE);
                        holder.tvUseHongbao.setVisibility(View.VISIBLE);
                        holder.tvUseGoldenBean.setVisibility(View.GONE);
                    } else if (sourceType == 3) {
                        holder.tvUseBean.setVisibility(View.GONE);
                        holder.tvUseHongbao.setVisibility(View.GONE);
                        holder.tvUseGoldenBean.setVisibility(View.VISIBLE);
                    } else if (sourceType == 6) {
                        holder.tvUseBean.setVisibility(View.GONE);
                        holder.tvUseHongbao.setVisibility(View.VISIBLE);
                        holder.tvUseGoldenBean.setVisibility(View.GONE);
                    } else if (sourceType == 8) {
                        holder.tvUseBean.setVisibility(View.GONE);
                        holder.tvUseHongbao.setVisibility(View.GONE);
                        // Any other sourceType changes no visibility, so the row keeps the hints
                        // from its previous binding.
                        holder.tvUseGoldenBean.setVisibility(View.GONE);
                    }
                }

            }

        }


        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private TextView tv_order_buy_limit;
        private TextView tvUseBean;
        private TextView tvUseHongbao;
        private TextView tvUseGoldenBean;
    }
}
