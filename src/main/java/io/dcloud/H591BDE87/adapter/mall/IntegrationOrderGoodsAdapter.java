/*
 * Shows the product images of one merged order as thumbnails in a RecyclerView, one per
 * ProductItemsBean. Binding loads each image with Glide. It also shows or hides a gift label based
 * on the order source passed to the constructor, using IntegrationOrderAdapterHelp to choose the
 * visibility. Taps on any thumbnail call a single ItemClickListener that takes no arguments, so
 * the receiver learns only that the order was tapped, not which product.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.OrderFormMergeListBean;
import io.dcloud.H591BDE87.utils.integrationorder.IntegrationOrderAdapterHelp;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class IntegrationOrderGoodsAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<OrderFormMergeListBean.ProductItemsBean> mDataBeanList;
    private String showText = "";
    /**
     * Order source given by the caller; every row uses the same value to decide whether the gift
     * label is visible.
     */
    private String orderSource;
    /**
     * Uses default_icon as both the placeholder and the error image, scaled to fit inside the
     * view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();


    public IntegrationOrderGoodsAdapter(Context context, List<OrderFormMergeListBean.ProductItemsBean> list,String showText,String orderSource) {
        this.context = context;
        this.mDataBeanList = list;
        this.showText=showText;
        this.orderSource=orderSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHold(LayoutInflater.from(context).inflate(R.layout.item_integration_order_good_child, parent,false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHold viewHold = (ViewHold) holder;
        // The "" prefix makes a null URL the text "null", so the empty check passes and the load
        // still runs.
        String imgurl = "" + mDataBeanList.get(position).getProductImageUrl();
        if (!StringUtils.isEmpty(imgurl)) {
            Glide.with(context.getApplicationContext()).load(imgurl).apply(options).into(viewHold.iv_order_pic);
        }
        // The helper's result goes straight to setVisibility, so it must be one of the View
        // visibility constants.
        viewHold.item_more_good_gift_tv.setVisibility(IntegrationOrderAdapterHelp.getGiftIsVisibilit(orderSource));
        // The listener is set on the whole item view, so any tap on the thumbnail counts. With no
        // listener registered, the tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHold extends RecyclerView.ViewHolder {

        private ImageView iv_order_pic;
        private LinearLayout root_view_ll;
        private TextView item_more_good_gift_tv;

        public ViewHold(View view) {
            super(view);
            iv_order_pic = (ImageView) view.findViewById(R.id.iv_order_pic);
            item_more_good_gift_tv = (TextView) view.findViewById(R.id.item_more_good_gift_tv);
            root_view_ll = (LinearLayout) view.findViewById(R.id.root_view_ll);
        }
    }

    /**
     * Null until setItemClickListener runs.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener buttonClickListener) {
        this.itemClickListener = buttonClickListener;
    }

    public interface ItemClickListener {
        void itemClick();
    }
}
