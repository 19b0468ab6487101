/*
 * Binds each dish of a takeout order to a RecyclerView row that shows its name, quantity, price
 * and cover image. The adapter keeps the caller's list, and both getItemCount and onBindViewHolder
 * read from it. ReportViewHolder looks up the four views once when a row is inflated. After that,
 * onBindViewHolder refills them each time a row is bound or reused. Images load through Glide with
 * the shared options, which show the default icon while loading and when loading fails.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.TakeOutFoodDetailInfoBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class TakeOutFoodConsumeDetailedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<TakeOutFoodDetailInfoBean.DishOrderItemsBean> dishOrderItemsBeanArrayList;

    private Context context;
    private boolean isEdit = false;
    private boolean isCheckEdit = false;
    private int isCampaign = 1;
    /**
     * Shared by every image load in this adapter: the default icon is both the placeholder and the
     * error image, and each request is marked high priority.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);

    public interface DeleteRecordCallBack {
    }

    /**
     * Stores the given list reference rather than a copy, so changes the caller makes to that list
     * are seen on the next count or bind.
     */
    public TakeOutFoodConsumeDetailedAdapter(ArrayList<TakeOutFoodDetailInfoBean.DishOrderItemsBean> dishOrderItemsBeanArrayList, Context context) {
        super();
        this.dishOrderItemsBeanArrayList = dishOrderItemsBeanArrayList;
        this.context = context;

    }
    public void setActivity(int isCampaign) {
        this.isCampaign = isCampaign;
    }

    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.item_take_out_food_consume_list, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder reportHolder = (ReportViewHolder) holder;
        TakeOutFoodDetailInfoBean.DishOrderItemsBean dishOrderItemsBean = dishOrderItemsBeanArrayList.get(position);
        // 菜名
        String dishName = dishOrderItemsBean.getDishName();
        // A null or empty name is written as an empty string so a reused row never keeps the
        // previous dish's name.
        if (!StringUtils.isEmpty(dishName)) {
            reportHolder.tv_food_name.setText(dishName);
        } else {
            reportHolder.tv_food_name.setText("");
        }
        // 数量
        double dishNumber = dishOrderItemsBean.getDishNumber();
        // The double quantity is cast to int, which drops any fraction: 2.0 shows as "x2" and 2.7
        // also shows as "x2".
        reportHolder.tv_number.setText("x" + (int) dishNumber);
        // 菜价
        double orderSalePrice = dishOrderItemsBean.getOrderSalePrice();
        reportHolder.tv_price.setText("￥" + MoneyUtils.formatDouble(orderSalePrice));
        String coverImage = dishOrderItemsBean.getCoverImage();
        if (!StringUtils.isEmpty(coverImage)) {
            // Loads through the application context, so the request follows the application's
            // lifecycle rather than a single activity's.
            Glide
                    .with(context.getApplicationContext())
                    .load(coverImage)
                    .apply(options)
                    .into(reportHolder.iv_food_pic);
        } else {
            // With no cover URL the default icon still goes through Glide, so any earlier request
            // on this recycled ImageView is replaced and cannot later overwrite the icon.
            Glide
                    .with(context.getApplicationContext())
                    .load(R.mipmap.default_icon)
                    .apply(options)
                    .into(reportHolder.iv_food_pic);
        }
    }

    @Override
    public int getItemCount() {
        return dishOrderItemsBeanArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id; RecyclerView only relies on it when stable ids are
        // enabled.
        return position;
    }


    /**
     * Caches the name, price, quantity and image views of one row so binding does not repeat
     * findViewById lookups.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_food_name;
        public TextView tv_price;
        public TextView tv_number;
        public ImageView iv_food_pic;

        public ReportViewHolder(View view) {
            super(view);


            tv_food_name = view.findViewById(R.id.tv_food_name);
            iv_food_pic = view.findViewById(R.id.iv_food_pic);

            tv_price = view.findViewById(R.id.tv_price);
            tv_number = view.findViewById(R.id.tv_number);

        }
    }
}
