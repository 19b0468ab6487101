/*
 * Lists completed replenishment orders. Each row shows the order number, a product picture loaded
 * with Glide, the product name, and a price picked by the order's payType. Data comes either from
 * setData or from addMonitorData. Both replace the list reference and redraw all rows, and
 * getItemCount reports zero until one of them has run. There is no click handling here: rows only
 * display data, and the stored ButtonInterface is kept in a static field shared by every instance.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.merchant.SmallMerchantReplenishmentSuccesBean;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SmallMerchantReplenishmentSuccesAdapter
        extends RecyclerView.Adapter<SmallMerchantReplenishmentSuccesAdapter.ViewHolder> {
    String TAG = getClass().getName();
    private static ButtonInterface buttonInterface;
    private List<SmallMerchantReplenishmentSuccesBean> mMonitorBeanList;
    Context ctx;
    /**
     * One options object per adapter, used for every image load. The same drawable serves as
     * placeholder and as error image, and the request is marked high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_300)
            .error(R.mipmap.default_200_300)
            .priority(Priority.HIGH);

    public SmallMerchantReplenishmentSuccesAdapter(Context context, int state) {
        this.ctx = context;
    }

    /**
     * Takes an ArrayList rather than any List and only triggers a full redraw.
     */
    public void setData(ArrayList<SmallMerchantReplenishmentSuccesBean> mMonitorBeanList) {
        this.mMonitorBeanList = mMonitorBeanList;
        notifyDataSetChanged();
    }

    @Override
    public SmallMerchantReplenishmentSuccesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_smallreplenishment, parent, false);
        // No click listeners are attached, unlike the other record adapters.
        return new SmallMerchantReplenishmentSuccesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SmallMerchantReplenishmentSuccesAdapter.ViewHolder holder, int position) {
        SmallMerchantReplenishmentSuccesBean smallMerchantReplenishmentSuccesBean =
                mMonitorBeanList.get(position);
        // A null bean leaves every view in the row untouched, but the tag is still set below.
        if (smallMerchantReplenishmentSuccesBean != null) {
            String orderMasterID = smallMerchantReplenishmentSuccesBean.getOrderMasterID();
            if (!StringUtils.isEmpty(orderMasterID)) {
                holder.tv_small_order_order_number.setText("订单编号：" + orderMasterID);
            }
            String sysNo = smallMerchantReplenishmentSuccesBean.getProduct_SysNo();
            // The picture URL is the UrlUtils.goods_pic base followed by the product sys number
            // and a fixed path, so sys number "42" gives goods_pic + "42/AppPic/1.jpg".
            String img = UrlUtils.goods_pic + sysNo + "/AppPic/1.jpg";
            if (!StringUtils.isEmpty(img)) {
                // Glide.with(ctx) ties the load to the adapter's context, and the request shows
                // the placeholder until the picture arrives or fails.
                Glide.with(ctx).load(img).apply(options)
                        .into(holder.iv_small_order_pic);
            }
            String productName = smallMerchantReplenishmentSuccesBean.getProductName();
            if (!StringUtils.isEmpty(productName)) {
                holder.tv_small_order_title.setText(productName);
            }

            // payType picks both the price field and the label. "1" uses the current-point price,
            // "2" the golden price and "3" the special golden price with a plus after the label,
            // so payType "2" with golden price "10" shows "金豆10粒". Any other value leaves the
            // price view as it was.
            String payType = smallMerchantReplenishmentSuccesBean.getPayType();
            if (!StringUtils.isEmpty(payType)) {
                if (payType.equals("1")) {
                    String point = smallMerchantReplenishmentSuccesBean.getPrice_CurrentPoint();
                    if (!StringUtils.isEmpty(point)) {
                        holder.tv_small_order_point.setText("转换豆" + point + "粒");
                    }
                } else if (payType.equals("2")) {
                    String goodPoint = smallMerchantReplenishmentSuccesBean.getPrice_CurrentGolden();
                    if (!StringUtils.isEmpty(goodPoint)) {
                        holder.tv_small_order_point.setText("金豆" + goodPoint + "粒");
                    }
                } else if (payType.equals("3")) {
                    String support = smallMerchantReplenishmentSuccesBean.getPrice_CurrentGoldenSpecial();
                    if (!StringUtils.isEmpty(support)) {
                        holder.tv_small_order_point.setText("金豆+" + support + "粒");
                    }
                }
            }

        }

        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null list, before setData or addMonitorData, counts as no rows.
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_small_order_order_number;
        public ImageView iv_small_order_pic;
        public TextView tv_small_order_title;
        public TextView tv_small_order_point;

        public ViewHolder(View v) {
            super(v);
            tv_small_order_order_number = (TextView) v.findViewById(R.id.tv_small_order_order_number);
            iv_small_order_pic = (ImageView) v.findViewById(R.id.iv_small_order_pic);
            tv_small_order_title = (TextView) v.findViewById(R.id.tv_small_order_title);
            tv_small_order_point = (TextView) v.findViewById(R.id.tv_small_order_point);
        }
    }

    public interface ButtonInterface {
        public void addValue(int i, int j);
    }


    /**
     * Accepts any List, holds the caller's reference, and throws at size() on null. A full redraw
     * follows.
     */
    public void addMonitorData(List<SmallMerchantReplenishmentSuccesBean> mMonitorBeanList) {
        this.mMonitorBeanList = mMonitorBeanList;
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }

    public void setButtonInterface(ButtonInterface buttonInterface) {
        // Writes the static field, so the interface is shared across all instances of this
        // adapter.
        this.buttonInterface = buttonInterface;
    }

}
