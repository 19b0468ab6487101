/*
 * Binds HaveGoodBean items into product rows that show a title, image, after-sale subsidy,
 * suggested price and an editable current price. The goodType fixed at construction decides
 * whether the shelf-life and purchase-price lines are filled (0) or hidden (1). Each bean's isEdit
 * flag chooses the label and border of the price button. A tap on that button passes the row
 * position to the registered ButtonInterface's updatePrice, and the caller is left to change the
 * bean and rebind. The list arrives through addMonitorData, so until then the count is 0.
 */
package io.dcloud.H591BDE87.adapter.newsmallmerchants;

import android.content.Context;
import android.text.InputFilter;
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
import io.dcloud.H591BDE87.bean.newsmallmerchant.HaveGoodBean;
import io.dcloud.H591BDE87.utils.EditMoneyInputFilter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HaveNewTAdapter extends RecyclerView.Adapter<HaveNewTAdapter.ViewHolder> {

    private List<HaveGoodBean> mMonitorBeanList;
    /**
     * Chosen once per adapter; values other than 0 and 1 neither fill nor hide the shelf-life and
     * purchase-price lines.
     */
    private int goodType = 0;
    Context ctx;

    /**
     * Placeholder and error share one image, scaled to fit inside the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();


    public HaveNewTAdapter(Context context, int goodType) {
        this.ctx = context;
        this.goodType = goodType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_have_new_t, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HaveGoodBean bean = mMonitorBeanList.get(position);

        String productName = bean.getProductName();
        // StringUtils.isEmpty is true for both null and "", so either leaves the title blank.
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_title.setText(productName);
        } else {
            holder.tv_title.setText("");
        }

        // Because goodType never changes after construction, rows hidden for type 1 never need to
        // be made visible again.
        if (goodType == 0) {
            String shelflifeScope = bean.getShelflifeScope();
            if (!StringUtils.isEmpty(shelflifeScope)) {
                holder.tv_quality_time.setText("保质期：" + shelflifeScope);
            } else {
                holder.tv_quality_time.setText("保质期：");
            }
            String price = bean.getPrice();
            if (!StringUtils.isEmpty(price)) {
                holder.tv_buy_price.setText("采购价：" + price);
            } else {
                holder.tv_buy_price.setText("采购价：");
            }

        } else if (goodType == 1) {
            holder.tv_quality_time.setVisibility(View.GONE);
            holder.tv_buy_price.setVisibility(View.GONE);
        }

        String subsidy = bean.getSubsidy();
        if (!StringUtils.isEmpty(subsidy)) {
            holder.tv_sell_after_price.setText("售后补贴：" + subsidy);
        } else {
            holder.tv_sell_after_price.setText("售后补贴：");
        }

        String marketPrice = bean.getMarketPrice();
        if (!StringUtils.isEmpty(marketPrice)) {
            holder.tv_stock.setText("建议售价：" + marketPrice);
        } else {
            holder.tv_stock.setText("建议售价：");
        }

        // An empty or null current price shows "0" rather than a blank field.
        String currentPrice = bean.getCurrentPrice();
        if (!StringUtils.isEmpty(currentPrice)) {
            holder.et_current_price.setText(currentPrice);
        } else {
            holder.et_current_price.setText("0");
        }

        String productImg = bean.getProductImg();
        // With no image URL, any pending load is cleared and the placeholder is shown.
        if (!StringUtils.isEmpty(productImg)) {
            Glide.with(ctx).load(productImg).apply(options).into(holder.iv_goods_pic);
        } else {
            // Clearing first stops an earlier request made for this recycled view from later
            // replacing the placeholder.
            Glide.with(ctx).clear(holder.iv_goods_pic);
            holder.iv_goods_pic.setImageResource(R.mipmap.default_200_200_shape);
        }

        holder.tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position from this bind; the callback is expected to toggle the bean's
                // edit flag and refresh the row.
                buttonInterface.updatePrice(position);
            }
        });
        // The label and border follow the bean's flag, so edit state lives in the data and
        // survives view recycling.
        if (bean.isEdit()) {
            holder.tv_state.setText("完成");
            holder.et_current_price.setBackgroundResource(R.drawable.shape_kuang_gray_new_merchant);
        } else {
            holder.tv_state.setText("修改价格");
            holder.et_current_price.setBackground(null);
        }

        // Each bind installs a fresh EditMoneyInputFilter on the price field.
        InputFilter[] filters = {new EditMoneyInputFilter()};
        holder.et_current_price.setFilters(filters);
    }

    @Override
    public int getItemCount() {
        // Guards the time before addMonitorData has supplied a list.
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }

    /**
     * Replaces the held list with the given one, then redraws every row.
     */
    public void addMonitorData(List<HaveGoodBean> datas) {
        mMonitorBeanList = datas;
        notifyItemInserted(datas.size());
        notifyDataSetChanged();
    }

    /**
     * Caches the row views once per inflated item; et_current_price is declared as a TextView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public ImageView iv_goods_pic;
        public TextView tv_state;

        public TextView tv_quality_time;
        public TextView et_current_price;
        public TextView tv_sell_after_price;
        public TextView tv_buy_price;
        public TextView tv_stock;


        public ViewHolder(View v) {
            super(v);
            tv_title = v.findViewById(R.id.tv_title);
            iv_goods_pic = v.findViewById(R.id.iv_goods_pic);
            tv_state = v.findViewById(R.id.tv_state);
            tv_quality_time = v.findViewById(R.id.tv_quality_time);
            et_current_price = v.findViewById(R.id.et_current_price);
            tv_sell_after_price = v.findViewById(R.id.tv_sell_after_price);
            tv_buy_price = v.findViewById(R.id.tv_buy_price);

            tv_stock = v.findViewById(R.id.tv_stock);

        }
    }


    /**
     * Of these callbacks, this adapter calls only updatePrice, from the price button.
     */
    public interface ButtonInterface {//回调接口，以便调用不同点击事件

        void onProductPicture(int position);

        void updatePrice(int position);

        void addValue(int position, int value);
    }

    public void setButtonInterface(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;

    }

    private ButtonInterface buttonInterface;

}
