/*
 * Shows the product lines of one store-pickup order detail in a RecyclerView. Each line shows the
 * name, a count such as "x2", the price, an image and an optional gift tag. setOrderSource and
 * setNoStrikePrice change how a price renders. Both are read only inside onBindViewHolder, so a
 * change appears only on rows bound afterwards, either from the next notify call or from
 * scrolling.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.OrderDetailBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 到店自提 订单详情 一个list item
 */

public class PickUpStoreOrderChildDetailAdapter extends RecyclerView.Adapter<PickUpStoreOrderChildDetailAdapter.ViewHold> {


    private Context context;
    private List<OrderDetailBean.DetailListBean> mDataBeanList;
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();
    /**
     * Defaults to false, which means prices are struck through unless the caller turns this on.
     */
    private boolean noStrikePrice;
    /**
     * Defaults to 0, which selects the plain-price style and hides the gift tag.
     */
    private int orderSource;


    /**
     * The list is kept by reference, and a null list gives zero items.
     */
    public PickUpStoreOrderChildDetailAdapter(Context context, List<OrderDetailBean.DetailListBean> dataListBeans) {
        this.context = context;
        this.mDataBeanList = dataListBeans;
    }

    public void setNoStrikePrice(boolean noStrikePrice) {
        this.noStrikePrice = noStrikePrice;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_pickup_store_order_detail_child_list, parent, false);

        PickUpStoreOrderChildDetailAdapter.ViewHold viewHold = new PickUpStoreOrderChildDetailAdapter.ViewHold(view);
        return viewHold;
    }

    @Override
    public void onBindViewHolder(ViewHold holder, int position) {
        OrderDetailBean.DetailListBean infoBean = mDataBeanList.get(position);

        holder.tv_order_name.setText(infoBean.getProductName() + "");
        holder.tv_order_number.setText("x" + infoBean.getProductNum());
        // Source 13 shows a yuan-prefixed price and hides the bean icon. Every other source shows
        // the bare price next to the bean icon.
        if (orderSource == 13) {//仅豆享惠
            holder.tv_order_beans.setText("¥" + infoBean.getProductPrice());
            holder.iv_beans.setVisibility(View.GONE);
        } else {//普通商城
            holder.tv_order_beans.setText(infoBean.getProductPrice() + "");
            holder.iv_beans.setVisibility(View.VISIBLE);
        }


        // setFlags replaces all paint flags, which is why ANTI_ALIAS is passed in both branches.
        // Setting them on every bind also clears a strike-through left over from a recycled row.
        if (noStrikePrice) {
            holder.tv_order_beans.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.tv_order_beans.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        String pic = infoBean.getImageUrl() + "";

        if (!StringUtils.isEmpty(pic)) {
            Glide.with(context.getApplicationContext()).load(pic).apply(options).into(holder.iv_order_pic);
        }

        // The gift tag appears only when the source is 8 and the price is struck through.
        if (orderSource == 8 && !noStrikePrice) {
            holder.item_one_good_gift_tv.setVisibility(View.VISIBLE);
        } else {
            holder.item_one_good_gift_tv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }


    @Override
    public long getItemId(int position) {
        // Uses the position itself as the item id.
        return position;
    }

    public static class ViewHold extends RecyclerView.ViewHolder {
        private ImageView iv_order_pic;//商品图片
        private TextView tv_order_name, tv_order_number, tv_order_beans, item_one_good_gift_tv;
        private ImageView iv_beans;

        public ViewHold(View itemView) {
            super(itemView);
            iv_order_pic = (ImageView) itemView.findViewById(R.id.iv_order_pic);
            tv_order_name = (TextView) itemView.findViewById(R.id.tv_order_name);
            tv_order_number = (TextView) itemView.findViewById(R.id.tv_order_number);
            tv_order_beans = (TextView) itemView.findViewById(R.id.tv_order_beans);
            item_one_good_gift_tv = (TextView) itemView.findViewById(R.id.item_one_good_gift_tv);
            iv_beans = (ImageView) itemView.findViewById(R.id.iv_beans);
        }
    }
}
