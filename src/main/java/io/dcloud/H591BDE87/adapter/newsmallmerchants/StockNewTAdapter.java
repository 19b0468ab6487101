/*
 * Lists a small merchant's stock products in a RecyclerView. Each row shows name, shelf life,
 * current price, after-sale subsidy, purchase price, sold count, brand and a picture loaded with
 * Glide. The picture size is derived from the screen width, which is read once in the constructor.
 * Tapping a row's state label reports the row position through ButtonInterface.onBuy. Data arrives
 * through addMonitorData, which keeps the given list and redraws all rows.
 */
package io.dcloud.H591BDE87.adapter.newsmallmerchants;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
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
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantStockBean;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class StockNewTAdapter extends RecyclerView.Adapter<StockNewTAdapter.ViewHolder> {
    private List<SmallMerchantStockBean> mMonitorBeanList;
    private Context ctx;

    /**
     * Reads the activity's display width in pixels once; width is set nowhere else, so a later
     * change in screen width is not picked up.
     */
    public StockNewTAdapter(Context ctx, int needTBuy, Activity activity) {
        this.ctx = ctx;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm); // 获得dm
        width = dm.widthPixels;
    }

    private int width = 0;

    /**
     * Shared Glide options: the default shape image shows while loading and on failure, and the
     * picture is scaled to fit inside the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH).fitCenter();


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取Item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_stock_new_t, parent, false);
        //创建ViewHolder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ViewGroup.LayoutParams params = holder.iv_goods_pic.getLayoutParams();
        //取图片控件当前的布局参数
        int height = width / 3;//屏幕宽度的三分之一
        params.height = height - 30;
        params.width = height - 30;
        //把图片宽高设为屏幕宽度的三分之一减30
        holder.iv_goods_pic.setLayoutParams(params);

        SmallMerchantStockBean smallMerchantStockBean = mMonitorBeanList.get(position);
        String productName = smallMerchantStockBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_title.setText(productName);
        } else {
            holder.tv_title.setText("");
        }
        // Appending "" turns the value into its string form before the emptiness check, and the
        // label shows that form.
        String shelflifeScope = smallMerchantStockBean.getShelflifeScope() + "";
        if (!StringUtils.isEmpty(shelflifeScope)) {
            holder.tv_quality_time.setText("保质期：" + shelflifeScope);
        } else {
            holder.tv_quality_time.setText("保质期：");
        }
        // The double prints in Java's default form, so 12.5 gives 当前售价：12.5.
        double storePrice = smallMerchantStockBean.getPrice();
        holder.tv_current_price.setText("当前售价：" + storePrice);
        String subsidy = smallMerchantStockBean.getSubsidy();
        if (!StringUtils.isEmpty(subsidy)) {
            holder.tv_sell_after_price.setText("售后补贴：" + subsidy);
        } else {
            holder.tv_sell_after_price.setText("售后补贴：0");
        }
        String purchase_UnitPrice = smallMerchantStockBean.getPrice_StorePrice() + "";
        if (!StringUtils.isEmpty(purchase_UnitPrice)) {
            holder.tv_buy_price.setText("采购价：" + purchase_UnitPrice);
        } else {
            holder.tv_buy_price.setText("采购价：0");
        }
        // The stock-left label is filled from getSoldCount.
        int number = smallMerchantStockBean.getSoldCount();
        String specifications = smallMerchantStockBean.getBrand_Name();
        if (!StringUtils.isEmpty(specifications)) {
        }
        holder.tv_stock.setText("库存剩余：" + number);
        // The picture URL is built from UrlUtils.goods_pic, the product's ProductSysNo and a fixed
        // master-image path.
        String picture = UrlUtils.goods_pic + smallMerchantStockBean.getProductSysNo() + "/AppPic/1Master.jpg";
        if (!StringUtils.isEmpty(picture)) {
            Glide.with(ctx).load(picture).apply(options).into(holder.iv_goods_pic);
        }
        holder.tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {

                    // position is the one captured at bind time; it stays current only while rows
                    // are rebound after list changes, as addMonitorData does.
                    buttonInterface.onBuy(position);
                }
            }
        });
        String brand_Name = smallMerchantStockBean.getBrand_Name();
        if (!StringUtils.isEmpty(brand_Name)) {
            holder.tv_guige.setText(brand_Name);
        } else {
            holder.tv_guige.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        } else {
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_title;
        public TextView tv_quality_time;
        public TextView tv_current_price;
        public TextView tv_sell_after_price;
        public TextView tv_buy_price;
        public TextView tv_state;
        public TextView tv_stock;
        public TextView tv_guige;
        public ImageView iv_goods_pic;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_quality_time = itemView.findViewById(R.id.tv_quality_time);
            tv_current_price = itemView.findViewById(R.id.tv_current_price);
            tv_sell_after_price = itemView.findViewById(R.id.tv_sell_after_price);
            tv_buy_price = itemView.findViewById(R.id.tv_buy_price);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_stock = itemView.findViewById(R.id.tv_stock);
            tv_guige = itemView.findViewById(R.id.tv_guige);
            iv_goods_pic = itemView.findViewById(R.id.iv_goods_pic);
        }
    }

    //添加数据
    public void addMonitorData(List<SmallMerchantStockBean> MonitorBeanList) {
        // Keeps the given list by reference, and it must not be null, since size() is called on
        // it. The full notifyDataSetChanged then redraws every row after the insert notice.
        this.mMonitorBeanList = MonitorBeanList;
        notifyItemInserted(MonitorBeanList.size());
        notifyDataSetChanged();
    }


    private ButtonInterface buttonInterface;

    //创建set方法
    public void setButtonInterface(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Of these three methods, this class calls only onBuy.
     */
    public interface ButtonInterface {
        void onProductPicture(int i);

        void onBuy(int position);

        void addValue(int i, int value);
    }


}
