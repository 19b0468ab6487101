/*
 * Binds a paged list of orders into RecyclerView rows, showing each order's status label, its
 * total and the details of its first line item. The constructor, setData and addData all point
 * productsList and the inherited list field at the same list. onBindItemViewHolder reads rows from
 * productsList, so the two fields must always change together. Load-more requests from the base
 * class go to the ILoadMoreListener. Picture clicks arriving through childClick go to the
 * ButtonInterface set by setButtonSetOnclick.
 */
package io.dcloud.H591BDE87.adapter.dot;

import android.content.Context;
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
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.dot.OrderManagerBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单列表
 */

public class DotOrderListdapter  extends BaseLoadAdapter implements IChildClickCallBack {
    String TAG = getClass().getName();
    private List<OrderManagerBean> productsList;
    ILoadMoreListener listener;
    private Context cxt;
    private ButtonInterface buttonInterface;
    /**
     * Shared Glide options for every product thumbnail in this list; high priority asks Glide to
     * load these images ahead of normal-priority requests.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * The list is stored by reference, so changes the caller makes to it appear once the adapter
     * is notified. The listener may be null, in which case load-more requests are ignored.
     */
    public DotOrderListdapter(Context context, List<OrderManagerBean> orderlistdata, ILoadMoreListener listener) {
        this.productsList = orderlistdata;
        this.list = orderlistdata;
        this.cxt = context;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; inflating with the
        // parent still applies the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the rows and redraws the whole list. Both fields are set because the base class
     * works off list while binding reads productsList.
     */
    public void setData(ArrayList<OrderManagerBean> productsList) {
        this.productsList = productsList;
        this.list = productsList;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position){
        // The cast relies on setItemViewHolder returning this adapter's ViewHolder for the item
        // rows bound here.
        ViewHolder mViewHolder  = (ViewHolder) holder;
        // A null entry skips all binding below, including the position tag.
        OrderManagerBean orderBean = productsList.get(position);
        if (orderBean != null) {

            // Status codes 1 to 5 map to order state labels. Any other value clears the state text.
            int status = orderBean.getStatus();
            if (status == 1){
                mViewHolder.order_state.setText("待支付");
            }else if (status == 2){
                mViewHolder.order_state.setText("待发货");;
            }else if (status == 3){
                mViewHolder.order_state.setText("已发货");
            }else if (status == 4){
                mViewHolder.order_state.setText("已签收");
            }else if (status == 5){
                mViewHolder.order_state.setText("已取消");
            } else {
                mViewHolder.order_state.setText("");
            }

            // The total is shown as Java's default double text: 25.5 becomes "25.5" and 30 becomes
            // "30.0".
            double totalPay = orderBean.getTotalPay();
            mViewHolder.sum_money.setText(""+ totalPay);
            // Only the first line item of an order is shown. getList must not return null. An
            // order with no items gets only its state and total set; its other fields are blank.
            mViewHolder.tvName.setText("");
            mViewHolder.tvProductSpecs.setText("");
            mViewHolder.tvShelfTime.setText("");
            mViewHolder.tvSupplyPrice.setText("");
            mViewHolder.tvPost.setText("");
            mViewHolder.tvProductDate.setText("");
            mViewHolder.tvMarketingPrice.setText("");
            mViewHolder.tvDiscount.setText("");
            // Cancels any pending load and removes the earlier image. Without this, a recycled row
            // would keep the picture of the order it showed before whenever this order has no item
            // or no image.
            Glide.with(cxt).clear(mViewHolder.imgProduct);
            List<OrderManagerBean.OrderManagerBeanList> listdata = orderBean.getList();
            if (listdata.size() > 0){
            OrderManagerBean.OrderManagerBeanList  list = listdata.get(0);

            String productName = list.getProductName();
            if (!StringUtils.isEmpty(productName)) {
                mViewHolder.tvName.setText(productName);
            }

            String productSpecs = list.getProductSpecs();
            if (!StringUtils.isEmpty(productSpecs)) {
                mViewHolder.tvProductSpecs.setText("规格：" + productSpecs);
            }

            String shelfLife = list.getShelfLife();
            if (!StringUtils.isEmpty(shelfLife)) {
                mViewHolder.tvShelfTime.setText("保质期：" + shelfLife);
            }
            // The value is turned into text by concatenation; for example, a supply price of 12.5
            // reads 供应价：12.5.
            String supplyPrice = "" + list.getSupplyPrice();
            if (!StringUtils.isEmpty(supplyPrice)) {
                mViewHolder.tvSupplyPrice.setText("供应价：" + supplyPrice);
            }

            // The free-shipping label follows the first item's freight: 0 means 是.
            if (list.getFreight() == 0) {
                mViewHolder.tvPost.setText("是否包邮：是");
            } else {
                mViewHolder.tvPost.setText("是否包邮：否");
            }

            String productDate = list.getProductDate();
            if (!StringUtils.isEmpty(productDate)) {
                mViewHolder.tvProductDate.setText("生产期：" + productDate);
            }

            String marketPrice = "" + list.getMarketPrice();
            if (!StringUtils.isEmpty(marketPrice)) {
                mViewHolder.tvMarketingPrice.setText("市场价：" + marketPrice);
            }

            String discount = list.getDiscount();
            if (!StringUtils.isEmpty(discount)) {
                // For example, a discount of "8.5" reads 折扣：8.5折.
                mViewHolder.tvDiscount.setText("折扣：" + discount + "折");
            }

            String productImage = list.getProductImage();
            if (!StringUtils.isEmpty(productImage)) {
                // The load follows cxt's lifecycle, and Glide cancels any request still running on
                // this ImageView before starting the new one.
                Glide.with(cxt)
                        .load(productImage)
                        .apply(options)
                        .into(mViewHolder.imgProduct);
            }
        }
        // Stores the position on the row view, so code that holds only the view can find which row
        // was bound.
        mViewHolder.itemView.setTag(position);

    }
    }
    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        } else {
            listener.loadMoreData();
        }
    }

    @Override
    public void childClick(String image) {
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(image);
        }
    }

    /**
     * Caches the row's views once per holder, so binding doesn't repeat findViewById for each row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView order_state;
        TextView sum_money;
        TextView tvName;
        TextView tvProductSpecs;
        TextView tvShelfTime;
        TextView tvSupplyPrice;
        TextView tvPost;
        TextView tvProductDate;
        TextView tvMarketingPrice;
        TextView tvDiscount;
        ImageView imgProduct;

        public ViewHolder(View view) {
            super(view);
            order_state = view.findViewById(R.id.order_state);
            sum_money = view.findViewById(R.id.sum_money);
            tvName = view.findViewById(R.id.dot_search_product_name);
            imgProduct = view.findViewById(R.id.dot_search_product_images);
            tvProductSpecs = view.findViewById(R.id.item_rule_text_view);
            tvShelfTime = view.findViewById(R.id.item_keep_text_view);
            tvSupplyPrice = view.findViewById(R.id.item_sale_price_text_view);
            tvPost = view.findViewById(R.id.item_post_text_view);
            tvProductDate = view.findViewById(R.id.item_product_date_text_view);
            tvMarketingPrice = view.findViewById(R.id.item_market_price_text_view);
            tvDiscount = view.findViewById(R.id.item_discount_text_view);

        }
    }

    public interface ButtonInterface { //自定义点击接口
        void onDetailsClick(View view, int position);    //自定义子项内容的接口方法

        void onPictureClick(String image);

        void onDeleteClick(View view, int position);    //自定义子项内容的接口方法
    }

    /**
     * Replaces any earlier listener; passing null stops picture clicks from being forwarded.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {  //设置button的事件点击
        this.buttonInterface = buttonInterface;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int type);

        void onItemLongClick(View view, int position, int type);
    }

    /**
     * Both the inherited list field and productsList change here, so onBindItemViewHolder reads
     * the new rows. The list passed in replaces the old one rather than being appended.
     */
    public void addData(List<OrderManagerBean> lista) {
        this.productsList = lista;
        this.list = lista;
        if (lista != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the inherited list field, which every setter points at the same list as
     * productsList.
     */
    public List<OrderManagerBean> getData() {
        return list;

    }
}
