/*
 * Shows the dishes of a meal order, one RecyclerView row per DishOrderItemsBean, with name,
 * quantity, sale price and an optional add-ons line. dishType decides both how the quantity is
 * formatted and whether the row's nested list is shown. Set meals (30 and 31) get a fresh
 * DinnerOrderDetailChildAdapter for their package items. That child adapter receives isCampaign
 * and dishType, and uses them to decide whether to show the add-on price. setActivity only changes
 * the flag read by later binds and does not redraw rows already on screen.
 * getCheckdishOrderItemsBeanArrayList and getAllData read back the same list the caller passed in,
 * including each bean's isSelect flag.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.DinnerOrderDetailBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述：点菜订单适配器
 */

public class DinnerOrder2DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes show up at the next bind and in
     * getAllData.
     */
    private ArrayList<DinnerOrderDetailBean.DishOrderItemsBean> dishOrderItemsBeanArrayList;
    private Context context;
    private boolean isEdit = false;//是否右上角编辑按钮状态
    private boolean isCheckEdit = false;//是否是多选状态、
    /**
     * Passed unchanged to every child adapter built in showChild.
     */
    private int isCampaign = 1;// 1  参加，2 不参加活动
    private int orderState;

    public DinnerOrder2DetailAdapter(ArrayList<DinnerOrderDetailBean.DishOrderItemsBean> dishOrderItemsBeanArrayList, Context context, int orderState) {
        this.dishOrderItemsBeanArrayList = dishOrderItemsBeanArrayList;
        this.context = context;
        this.orderState = orderState;
    }

    public void setActivity(int isCampaign){
        this.isCampaign = isCampaign;
    }

    public void setEditStatus(boolean editStatus) {
        isEdit = editStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dinner_order_detail2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        final DinnerOrderDetailBean.DishOrderItemsBean itemBean = dishOrderItemsBeanArrayList.get(position);

        String dishName = itemBean.getDishName();
        // A null or empty name clears the text, so a recycled row does not keep the previous
        // dish's name.
        if (!StringUtils.isEmpty(dishName)) {
            reportViewHolder.tv_name.setText(dishName);
        } else {
            reportViewHolder.tv_name.setText("");
        }

        // Any isDirect value other than 0 or 1 leaves the gifts line as it was, and the next check
        // may still hide it.
        int isDirect = itemBean.getIsDirect();
        if (isDirect == 0){
            reportViewHolder.tv_gifts.setVisibility(View.GONE);
        }else if (isDirect == 1){
            reportViewHolder.tv_gifts.setVisibility(View.VISIBLE);
        }

        String dishAdditional = itemBean.getProductListStr();
        // An empty add-on string hides the line even when isDirect is 1. For example, isDirect 1
        // with a null product string ends up GONE with empty text.
        if (!StringUtils.isEmpty(dishAdditional)){
            reportViewHolder.tv_gifts.setText(dishAdditional);
        }else {
            reportViewHolder.tv_gifts.setVisibility(View.GONE);
            reportViewHolder.tv_gifts.setText("");
        }

        // 10 单品 ,11赠送菜
        // 20 称重 , 30 套餐 31 选择性套餐
        double dishNumber = itemBean.getDishNumber();
        int dishType = itemBean.getDishType();
        // Only weighed dishes (20) keep their fractional quantity, formatted by
        // MoneyUtils.formatDouble. All other types are cast to int, which truncates: a quantity of
        // 2.0 shows "x2".
        if (dishType == 20) {
            reportViewHolder.tv_nubmer.setText("x" + MoneyUtils.formatDouble(dishNumber));
        } else {
            reportViewHolder.tv_nubmer.setText("x" + (int) dishNumber);
        }
        double orderSalePrice = itemBean.getOrderSalePrice();
        reportViewHolder.tv_price.setText("¥" + MoneyUtils.formatDouble(orderSalePrice));

        // Only set meals 30 and 31 show the nested list; types 10, 11 and 20 hide it. Any other
        // dishType leaves the list's visibility as the previous bind left it.
        if (dishType == 10) {//普通
            reportViewHolder.lv_show_child.setVisibility(View.GONE);
        } else if (dishType ==11){
            reportViewHolder.lv_show_child.setVisibility(View.GONE);
        } else if (dishType == 20) {// 称重
            if (itemBean.getDishNumber() == 0) {
                reportViewHolder.lv_show_child.setVisibility(View.GONE);
            } else {
                reportViewHolder.lv_show_child.setVisibility(View.GONE);
            }
        } else if (dishType == 30) {// 普通套餐
            reportViewHolder.lv_show_child.setVisibility(View.VISIBLE);
            showChild(itemBean, reportViewHolder, isCampaign, dishType);//dishType 普通 和 选择性 影响原价 加价是否显示
        } else if (dishType == 31) {//选择性
            reportViewHolder.lv_show_child.setVisibility(View.VISIBLE);
            showChild(itemBean, reportViewHolder, isCampaign, dishType);//dishType 普通 和 选择性 影响原价 加价是否显示
        }
    }

    /**
     * Builds a new list of the items whose isSelect flag is true, in list order. The beans
     * themselves are shared with the backing list. A null or empty backing list gives an empty
     * result.
     */
    public ArrayList<DinnerOrderDetailBean.DishOrderItemsBean> getCheckdishOrderItemsBeanArrayList() {
        ArrayList<DinnerOrderDetailBean.DishOrderItemsBean> checkdishOrderItemsBeanArrayList = new ArrayList<>();
        if (dishOrderItemsBeanArrayList!=null&&dishOrderItemsBeanArrayList.size()>0){
            for (int i = 0; i < dishOrderItemsBeanArrayList.size(); i++) {
                DinnerOrderDetailBean.DishOrderItemsBean dishOrderItemsBean = dishOrderItemsBeanArrayList.get(i);
                if (dishOrderItemsBean.isSelect()){
                    checkdishOrderItemsBeanArrayList.add(dishOrderItemsBean);
                }
            }
        }
        return checkdishOrderItemsBeanArrayList;
    }

    /**
     * Returns the backing list itself when it has items, so edits through it reach this adapter.
     * Otherwise it returns a new empty list that is not attached to the adapter.
     */
    public ArrayList<DinnerOrderDetailBean.DishOrderItemsBean> getAllData(){
        if (dishOrderItemsBeanArrayList!=null&&dishOrderItemsBeanArrayList.size()>0){
            return dishOrderItemsBeanArrayList;
        }
        return new ArrayList<>();
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }


    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_nubmer;
        public TextView tv_price;
        public MyListView lv_show_child;
        public LinearLayout ll_activity_show;
        public TextView tv_gifts;


        public ReportViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_nubmer = (TextView) itemView.findViewById(R.id.tv_nubmer);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            lv_show_child = (MyListView) itemView.findViewById(R.id.lv_show_child);
            ll_activity_show = (LinearLayout) itemView.findViewById(R.id.ll_activity_show);
            tv_gifts = (TextView) itemView.findViewById(R.id.tv_gifts);
        }
    }

    /**
     * A new child adapter is built on every bind. The nested list therefore always reflects the
     * current item's package dishes and the isCampaign value in force at bind time.
     */
    private void showChild(DinnerOrderDetailBean.DishOrderItemsBean itemBean, ReportViewHolder reportViewHolder, int activity, int dishType) {
        List<DinnerOrderDetailBean.DishOrderItemsBean.PackageDishItemsBean> packageDishItems = itemBean.getPackageDishItems();
        DinnerOrderDetailChildAdapter dinnerOrderDetailChildAdapter = new DinnerOrderDetailChildAdapter(packageDishItems, context, activity, dishType);
        reportViewHolder.lv_show_child.setAdapter(dinnerOrderDetailChildAdapter);
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the list must be non-null here.
        return dishOrderItemsBeanArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id moves with the index when items are inserted or
        // removed.
        return position;
    }

    /**
     * Stores the multi-select flag and redraws every row through notifyDataSetChanged.
     */
    public void setCheckStatus(boolean isCheck) {
        isCheckEdit = isCheck;
        notifyDataSetChanged();
    }
}
