/*
 * Fills the nested list of a set-meal row with its package dishes: name, count, original price and
 * an add-on price. Whether the add-on price shows is decided first by isActivity and then by
 * dishType, which overrides it for types 30 and 31. Row views are reused through a ViewHold stored
 * as each view's tag.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.DinnerOrderDetailBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DinnerOrderDetailChildAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * Read directly by getCount and getView on every call; the adapter keeps no copy of it.
     */
    private List<DinnerOrderDetailBean.DishOrderItemsBean.PackageDishItemsBean> packageDishItemsBeanList;
    private int isActivity = 1;// 1 参加  2 不参加
    private int dishType = 30;

    public DinnerOrderDetailChildAdapter(List<DinnerOrderDetailBean.DishOrderItemsBean.PackageDishItemsBean> packageDishItemsBeanList,
                                         Context context, int activity, int dishType) {
        this.packageDishItemsBeanList = packageDishItemsBeanList;
        this.context = context;
        this.isActivity = activity;
        this.dishType = dishType;
    }

    public void setIsActivity(int isActivity){
        this.isActivity = isActivity;
    }


    @Override
    public int getCount() {
        return packageDishItemsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean, so anything needing the bean reads the list itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // The first use inflates the row and caches its view lookups in the tag. A recycled
        // convertView reuses both and skips the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_dinner_oerder_detail_child, null);
            viewHold = new ViewHold();
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHold.tv_show_or_price = (TextView) convertView.findViewById(R.id.tv_show_or_price);
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHold.tv_nubmer = (TextView) convertView.findViewById(R.id.tv_nubmer);
            viewHold.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        final DinnerOrderDetailBean.DishOrderItemsBean.PackageDishItemsBean packageDishItemsBean = packageDishItemsBeanList.get(position);
        String dishName = packageDishItemsBean.getDishName();
        // An empty or null name clears the text so a reused row does not show the previous dish.
        if (!StringUtils.isEmpty(dishName)){
            viewHold.tv_name.setText(""+dishName);
        }else {
            viewHold.tv_name.setText("");
        }
        int dishNumber = packageDishItemsBean.getDishNumber();
        viewHold.tv_nubmer.setText("x"+dishNumber);

        double originalPrice = packageDishItemsBean.getOriginalPrice();
        String s_origin = MoneyUtils.formatDouble(originalPrice);
        viewHold.tv_price.setText("¥"+s_origin);

        // The add price is always formatted and set with a "+ ¥" prefix. Only its visibility
        // changes between rows.
        double showOrPrice = packageDishItemsBean.getAddPrice();
        String s_add = MoneyUtils.formatDouble(showOrPrice);
        viewHold.tv_show_or_price.setText("+ ¥"+s_add);
        if (isActivity == 1){// 参加活动 显示
            viewHold.tv_show_or_price.setVisibility(View.VISIBLE);
        }else {// 不参加活动隐藏
            // INVISIBLE, unlike GONE, keeps the view's space in the layout.
            viewHold.tv_show_or_price.setVisibility(View.INVISIBLE);
        }
        // 如果是普通套餐 也是隐藏
        if (dishType == 30){// 普通套餐
            viewHold.tv_show_or_price.setVisibility(View.INVISIBLE);
        }else if (dishType == 31){// 选择性套餐
            viewHold.tv_show_or_price.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the looked-up views of one row; stored as that row's tag and fetched back on reuse.
     */
    private class ViewHold {
        public TextView tv_name;
        public TextView tv_nubmer;
        public TextView tv_price;
        public TextView tv_show_or_price;
    }
}
