/*
 * Binds a paged order list in which each OrderManagerBean becomes one card with a status label, a
 * total and the first product's details. The class extends BaseLoadAdapter and overrides
 * setItemViewHolder and onBindItemViewHolder for rows. Its LoadingMore override passes load-more
 * requests to the ILoadMoreListener given to the constructor. Within this class, productsList and
 * the inherited list field are assigned together in the constructor, setData and addData, so rows
 * are bound from the same list getData returns. Picture taps arriving through childClick go on to
 * a registered ButtonInterface.
 */
package com.seldenix.space.zh.adapter.dot;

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
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.dot.OrderManagerBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

//订单列表
public class DotOrderListdapter extends BaseLoadAdapter implements IChildClickCallBack {
    private Context cxt;
    private List<OrderManagerBean> productsList;
    String TAG = this.getClass().getName();
    ILoadMoreListener listener;

    /**
     * Shared by every product image load, at high request priority; no error image is set here.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * The same list object becomes both productsList and list, so later changes the caller makes
     * to it show in both after a refresh.
     */
    public DotOrderListdapter(Context cxt,
                              List<OrderManagerBean> updateListViewDatas, ILoadMoreListener listener) {
        this.productsList = updateListViewDatas;
        this.list = updateListViewDatas;
        this.cxt = cxt;
        this.listener = listener;
    }

    /**
     * Points both fields at the new list and redraws every row.
     */
    public void setData(ArrayList<OrderManagerBean> dataBean) {
        productsList = dataBean;
        list = dataBean;
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_order, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        // Rows are read from productsList, which this class keeps equal to the inherited list
        // field.
        OrderManagerBean bean = productsList.get(position);
        if (bean != null){
            int status = bean.getStatus();
            // This list uses statuses 1 to 5. Other values, including 0, show an empty
            // label.
            if (status == 1) {
                myHolder.order_state.setText("待支付");
            } else if (status == 2) {
                myHolder.order_state.setText("待发货");
            }else if (status == 3) {
                myHolder.order_state.setText("已发货");
            }else if (status == 4) {
                myHolder.order_state.setText("已签收");
            }else if (status == 5) {
                myHolder.order_state.setText("已取消");
            } else {
                myHolder.order_state.setText("");
            }

            double totalPay = bean.getTotalPay();
            // Uses Java's double-to-text conversion, so a total of 25 shows "25.0".
            myHolder.sum_money.setText(""+totalPay);

            List<OrderManagerBean.OrderManagerBeanList> list = bean.getList();
            // A null product list throws here, and an empty one leaves every product field
            // blank.
            myHolder.tvName.setText("");
            myHolder.tvProductSpecs.setText("");
            myHolder.tvShelfTime.setText("");
            myHolder.tvSupplyPrice.setText("");
            myHolder.tvPost.setText("");
            myHolder.tvProductDate.setText("");
            myHolder.tvMarketingPrice.setText("");
            myHolder.tvDiscount.setText("");
            // Clearing cancels any load still pending for this recycled image view. An old
            // product's picture therefore cannot arrive after the new row is bound, nor remain
            // when the new product has no image.
            Glide.with(cxt).clear(myHolder.imgProduct);
            if (list.size() > 0) {
                // Only the first product of the order is shown on the card.
                OrderManagerBean.OrderManagerBeanList beanList = list.get(0);

                String productName = beanList.getProductName();
                // Each field below is filled only when its value is non-empty, since
                // StringUtils.isEmpty treats null and "" alike. Otherwise it keeps the blank set
                // above.
                if (!StringUtils.isEmpty(productName)) {
                    myHolder.tvName.setText(productName);
                }

                String productSpecs = beanList.getProductSpecs();
                if (!StringUtils.isEmpty(productSpecs)) {
                    myHolder.tvProductSpecs.setText("规格：" + (productSpecs == null ? "" : productSpecs));
                }

                String shelfLife = beanList.getShelfLife();
                if (!StringUtils.isEmpty(shelfLife)) {
                    myHolder.tvShelfTime.setText("保质期：" + (shelfLife == null ? "" : shelfLife));
                }

                String supplyPrice = beanList.getSupplyPrice()+"";
                if (!StringUtils.isEmpty(supplyPrice)) {
                    myHolder.tvSupplyPrice.setText("供应价：" + (supplyPrice == null ? "" : supplyPrice));
                }

                // The free-shipping text follows the product's freight: 0 reads "是".
                if (beanList.getFreight() == 0) {
                    myHolder.tvPost.setText("是否包邮：是");
                } else {
                    myHolder.tvPost.setText("是否包邮：否");
                }

                String productDate = beanList.getProductDate();
                if (!StringUtils.isEmpty(productDate)) {
                    myHolder.tvProductDate.setText("生产期：" + (productDate == null ? "" : productDate));
                }

                String marketPrice =  beanList.getMarketPrice()+"";
                if (!StringUtils.isEmpty(marketPrice)) {
                    myHolder.tvMarketingPrice.setText("市场价：" + (marketPrice == null ? "" : marketPrice));
                }

                String discount = beanList.getDiscount();
                if (!StringUtils.isEmpty(discount)) {
                    // A discount of "8.5" reads "折扣：8.5折".
                    myHolder.tvDiscount.setText("折扣：" + (discount == null ? "" : discount)+"折");
                }

                String productImage = beanList.getProductImage();
                if (!StringUtils.isEmpty(productImage)) {
                    Glide.with(cxt).load(productImage).apply(options).into(myHolder.imgProduct);
                }
            }
            // Stores the bound position on the row view so code holding only the view can read it
            // back. Rows whose bean is null keep whatever tag they had before.
            holder.itemView.setTag(position);
        }
    }

    @Override
    protected void LoadingMore() {
        // Returns quietly when no listener was given to the constructor.
        if (listener == null) //避免空指针
            return;
        listener.loadMoreData();
    }

    /**
     * Entry point from IChildClickCallBack. The string is passed unchanged to onPictureClick, or
     * dropped when no ButtonInterface is registered.
     */
    @Override
    public void childClick(String str) {
        if (buttonInterface != null) {
            //接口不为空
            buttonInterface.onPictureClick(str);
        }
    }

    /**
     * 定义回调接口
     */
    public interface ButtonInterface {
        void onDeleteClick(View view, int postion);

        void onDetailsClick(View view, int position);

        void onPictureClick(String shopCode);
    }

    /**
     * button点击回调事件
     */
    private ButtonInterface buttonInterface;

    /**
     * Registers the single ButtonInterface; within this adapter only its onPictureClick is called,
     * from childClick.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int shopCode);
        void onItemLongClick(View view, int position, int shopCode);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so itemView is already set when
         * these lookups run, once per created row.
         */
        TextView order_state = itemView.findViewById(R.id.order_state);
        TextView sum_money = itemView.findViewById(R.id.sum_money);

        TextView tvName = itemView.findViewById(R.id.dot_search_product_name);
        ImageView imgProduct = itemView.findViewById(R.id.dot_search_product_images);
        TextView tvProductSpecs = itemView.findViewById(R.id.item_rule_text_view);
        TextView tvShelfTime = itemView.findViewById(R.id.item_keep_text_view);
        TextView tvSupplyPrice = itemView.findViewById(R.id.item_sale_price_text_view);
        TextView tvPost = itemView.findViewById(R.id.item_post_text_view);
        TextView tvProductDate = itemView.findViewById(R.id.item_product_date_text_view);
        TextView tvMarketingPrice = itemView.findViewById(R.id.item_market_price_text_view);
        TextView tvDiscount = itemView.findViewById(R.id.item_discount_text_view);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    //增加数据
    public void addData(List<OrderManagerBean> dataBean) {
        // Updates both list and productsList, so the rows shown by onBindItemViewHolder follow
        // the new data after this call.
        productsList = dataBean;
        list = dataBean;
        if (dataBean != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 获取列表数据
     */
    public List<OrderManagerBean> getData() {
        // Returns the inherited list, which after setData or addData is the same object as
        // productsList.
        return list;
    }

}
