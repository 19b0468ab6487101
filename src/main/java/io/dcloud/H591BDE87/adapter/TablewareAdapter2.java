/*
 * Lists the other-charge items of a dinner order, such as tableware, in a ListView, one row per
 * bean from the caller's list. Every row shows the name, an "x" count and the price, while the
 * editable count views stay hidden. Binding also writes each bean's refundable count into its
 * refuse number. getCheckList collects the beans flagged as selected, and getAllData hands back
 * the backing list.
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

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 餐具
 */
public class TablewareAdapter2 extends BaseAdapter {

    /**
     * The caller's list is used directly without copying, and getCount needs it to be non-null.
     */
    private List<DinnerOrderDetailBean.DishOtherOrderItemBean> tableManagerBeanList;
    private Context context;
    private boolean isEdit;
    private boolean isCheckEdit = false;
    private TablewareBack tablewareBack = null;

    public TablewareAdapter2(List<DinnerOrderDetailBean.DishOtherOrderItemBean> tableManagerBeanList, Context context, TablewareBack tablewareBack,boolean isEdit){
        this.tableManagerBeanList=tableManagerBeanList;
        this.context=context;
        this.tablewareBack=tablewareBack;
        this.isEdit=isEdit;
    }

    public void setEdit(boolean edit){
        this.isEdit=edit;
    }




    @Override
    public int getCount() {
        return tableManagerBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; callers needing the bean must index
        // tableManagerBeanList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // Rows are inflated only when there is no recycled view; reused views carry their ViewHold
        // in the tag.
        if (convertView==null) {
            convertView = View.inflate(context, R.layout.item_table_ware2, null);
            viewHold = new ViewHold();
            viewHold.tv_name = convertView.findViewById(R.id.tv_name);

            viewHold.tv_nubmer = convertView.findViewById(R.id.tv_nubmer);
            viewHold.tv_price = convertView.findViewById(R.id.tv_price);
            viewHold.add_sub_shopping_car = convertView.findViewById(R.id.add_sub_shopping_car);
            viewHold.add_number = convertView.findViewById(R.id.add_number);
            convertView.setTag(viewHold);
        }else{
            viewHold = (ViewHold) convertView.getTag();
        }

        //设置数据
        DinnerOrderDetailBean.DishOtherOrderItemBean tableManagerBean = tableManagerBeanList.get(position);
        String otherChargesName = tableManagerBean.getOtherChargesName();
        // An empty name is set to "" explicitly, so a recycled row does not keep the previous
        // item's name.
        if (!StringUtils.isEmpty(otherChargesName)) {
            viewHold.tv_name.setText(otherChargesName);
        }else{
            viewHold.tv_name.setText("");
        }

        int number = tableManagerBean.getNumber();
        viewHold.tv_nubmer.setText("x" + number);

        // This field is a plain TextView here and just mirrors the number as text.
        viewHold.add_sub_shopping_car.setText(""+number);

        double orderPrice = tableManagerBean.getOrderPrice();
        viewHold.tv_price.setText("¥" + MoneyUtils.formatDouble(orderPrice));

        // Every row gets the read-only layout: the "x" count is shown and both count editors are
        // hidden.
        viewHold.add_sub_shopping_car.setVisibility(View.GONE);
        viewHold.tv_nubmer.setVisibility(View.VISIBLE);
        viewHold.add_number.setVisibility(View.GONE);
        viewHold.tv_nubmer.setVisibility(View.VISIBLE);

        int couldRefundNum = tableManagerBean.getCouldRefundNum();
        viewHold.add_number.setText(""+couldRefundNum);

        // Binding has a side effect: once a row has been displayed, its bean's refuse number
        // equals its refundable count, while beans not yet shown keep their earlier value.
        tableManagerBean.setRefuseNumber(couldRefundNum);
        tableManagerBeanList.set(position,tableManagerBean);

        return convertView;
    }

    public void setCheckStatus(boolean isEdit) {
        this.isCheckEdit = isEdit;
    }

    /**
     * Builds a new list of the beans whose select flag is set, in list order; a null or empty
     * backing list gives an empty result.
     */
    public ArrayList<DinnerOrderDetailBean.DishOtherOrderItemBean> getCheckList() {

        ArrayList<DinnerOrderDetailBean.DishOtherOrderItemBean> arrayList = new ArrayList<>();
        if (tableManagerBeanList != null && tableManagerBeanList.size() > 0) {
            for (int index = 0; index < tableManagerBeanList.size(); index++) {
                DinnerOrderDetailBean.DishOtherOrderItemBean tableManagerBean = tableManagerBeanList.get(index);
                boolean select = tableManagerBean.isSelect();
                if (select) {
                    arrayList.add(tableManagerBean);
                }
            }
        }
        return arrayList;
    }

    /**
     * A non-empty backing list is returned itself, so caller changes affect the adapter; otherwise
     * a fresh empty list is returned.
     */
    public List<DinnerOrderDetailBean.DishOtherOrderItemBean> getAllData() {
        List<DinnerOrderDetailBean.DishOtherOrderItemBean> arrayList = new ArrayList<>();
        if (tableManagerBeanList != null && tableManagerBeanList.size() > 0) {
            arrayList = tableManagerBeanList;
        }
        return arrayList;
    }

    private class ViewHold{
        public TextView tv_name;
        public TextView tv_nubmer;
        public TextView add_sub_shopping_car;
        public TextView tv_price;
        public TextView add_number;
    }

    public interface TablewareBack{
        public void tablewareDelete(int position);
        public void checkTotal();
        public void updateTableWareNumber(int position,int num,String refuseNumber);
    }

}
