/*
 * Shows replenishment order rows in a RecyclerView: the order number, a product picture loaded
 * with Glide, the product name and a price whose source field depends on the pay type. setData and
 * addMonitorData each replace the whole list by reference and then refresh every row. Until one of
 * them is called, the item count is 0. Each bound row view is tagged with its adapter position.
 */
package io.dcloud.H591BDE87.adapter.merchant;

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
import io.dcloud.H591BDE87.bean.merchant.SmallMerchantReplenishmentSuccesBean;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SmallMerchantReplenishmentSuccesAdapter extends RecyclerView.Adapter<SmallMerchantReplenishmentSuccesAdapter.ViewHolder> {

    Context ctx;
    String TAG = getClass().getName();

    private List<SmallMerchantReplenishmentSuccesBean> mMonitorBeanList;//要加载的数据list

    /**
     * Shared Glide options: the same default image shows while loading and when a load fails, and
     * loads run at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH);

    //构造函数
    public SmallMerchantReplenishmentSuccesAdapter(Context context, int type) {
        this.ctx = context;
    }

    //设置新的数据
    public void setData(ArrayList<SmallMerchantReplenishmentSuccesBean> mMonitorBeans) {
        // The caller's list is kept by reference, not copied, so later changes to it appear on the
        // next refresh.
        this.mMonitorBeanList = mMonitorBeans;
        notifyDataSetChanged();//刷新数据
    }

    @Override
    public SmallMerchantReplenishmentSuccesAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_layout_smallreplenishment, viewGroup, false);
        SmallMerchantReplenishmentSuccesAdapter.ViewHolder holder = new SmallMerchantReplenishmentSuccesAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SmallMerchantReplenishmentSuccesAdapter.ViewHolder viewHolder, int i) {
        // A null entry skips all text and image setting; the row only gets its position tag.
        SmallMerchantReplenishmentSuccesBean mMonitorBean = mMonitorBeanList.get(i);
        if (mMonitorBean != null) {
            String orderMasterID = mMonitorBean.getOrderMasterID();
            // Each field is written only when it is non-empty, so a recycled row keeps its earlier
            // text for any field that is empty here.
            if (!StringUtils.isEmpty(orderMasterID)) {
                viewHolder.tv_small_order_order_number.setText("订单编号：" + orderMasterID);
            }
            String product_sysno = mMonitorBean.getProduct_SysNo();
            // The picture path is the UrlUtils.goods_pic base, then the product number, then a
            // fixed first-image suffix; for example, product number 42 gives base +
            // "42/AppPic/1.jpg".
            String url = UrlUtils.goods_pic + product_sysno + "/AppPic/1.jpg";
            if (!StringUtils.isEmpty(url)) {
                // Glide is bound to the application context, so the load is not tied to an
                // activity's lifecycle.
                Glide.with(ctx.getApplicationContext())
                        .load(url)
                        .apply(options)
                        .into(viewHolder.iv_small_order_pic);
            }
            String productName = mMonitorBean.getProductName();
            if (!StringUtils.isEmpty(productName)) {
                viewHolder.tv_small_order_title.setText(productName);
            }
            String payType = mMonitorBean.getPayType();
            if (!StringUtils.isEmpty(payType)) {
                // The pay type selects the price field: "1" uses the current point price, "2" the
                // current golden price, and "3" the special golden price. Each is written into the
                // same point view with its own label. Any other value leaves that view as it was.
                if (payType.equals("1")) {

                    String price_CurrentPoint = mMonitorBean.getPrice_CurrentPoint();
                    if (!StringUtils.isEmpty(price_CurrentPoint)) {
                        viewHolder.tv_small_order_point.setText("转换豆" + price_CurrentPoint + "粒");
                    }
                } else if (payType.equals("2")) {
                    String price_CurrentGolden = mMonitorBean.getPrice_CurrentGolden();
                    if (!StringUtils.isEmpty(price_CurrentGolden)) {
                        viewHolder.tv_small_order_point.setText("金豆" + price_CurrentGolden + "粒");
                    }
                } else if (payType.equals("3")) {
                    String price_CurrentGoldenSpecial = mMonitorBean.getPrice_CurrentGoldenSpecial();
                    if (!StringUtils.isEmpty(price_CurrentGoldenSpecial)) {
                        viewHolder.tv_small_order_point.setText("金豆+" + price_CurrentGoldenSpecial + "粒");
                    }
                }
            }
        }
        viewHolder.itemView.setTag(i);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before data arrives.
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }

    //替换为新的数据列表并刷新
    public void addMonitorData(List<SmallMerchantReplenishmentSuccesBean> listData) {
        // Replaces rather than appends: the given list becomes the whole data set, and the final
        // full refresh rebinds every row.
        this.mMonitorBeanList = listData;
        notifyItemInserted(listData.size());
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_small_order_order_number;
        public ImageView iv_small_order_pic;
        public TextView tv_small_order_title;
        public TextView tv_small_order_point;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_small_order_order_number = (TextView) itemView.findViewById(R.id.tv_small_order_order_number);
            iv_small_order_pic = (ImageView) itemView.findViewById(R.id.iv_small_order_pic);
            tv_small_order_title = (TextView) itemView.findViewById(R.id.tv_small_order_title);
            tv_small_order_point = (TextView) itemView.findViewById(R.id.tv_small_order_point);
        }
    }


    private SmallMerchantReplenishmentSuccesAdapter.ButtonInterface buttonInterface;


    //按键点击接口
    public interface ButtonInterface {
        void addValue(int position, int resultV);
    }

    public void setButtonInterface(SmallMerchantReplenishmentSuccesAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

}
