/*
 * Static helpers for the points-mall order list that turn order codes and status text into labels,
 * colors, visibility flags and action buttons. initCurButton picks buttons from the order type and
 * state, shows or hides the button container and routes each click to the caller's interface with
 * the item position and order id. changeSelectTypeName renames header type beans in place, and
 * setItemBottomPriceTxt writes the total straight into the given views. The class holds no state
 * of its own.
 */
package io.dcloud.H591BDE87.utils.integrationorder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.adapter.mall.IntegratioOrderAdapter;
import io.dcloud.H591BDE87.adapter.mall.IntegrationOrderButtonAdapter;
import io.dcloud.H591BDE87.bean.CurButtonBean;
import io.dcloud.H591BDE87.bean.CustomerOrderTypeBean;
import io.dcloud.H591BDE87.bean.mall.OrderFormMergeListBean;

import java.util.ArrayList;
import java.util.List;

public class IntegrationOrderAdapterHelp {

    /**
     * 积分商城订单类型：
     * 1：买单 2：买券 3：充值
     * 4：极速 5：自提 6：快递
     * 7：点餐 8：外卖 9：代金券
     */
    public static String getTagTxt(String typeTxt){
        // An unmatched code gives an empty string; a null code throws NullPointerException because
        // a String switch calls hashCode on its value.
        String txt = "";
        switch (typeTxt){
            case "1":
                txt = "买单支付";
                break;
            case "2":
                txt = "买券支付";
                break;
            case "3":
                txt = "充值支付";
                break;
            case "4":
                txt = "极速配送";
                break;
            case "5":
                txt = "本店提货";
                break;
            case "6":
                txt = "快递到家";
                break;
            case "7":
                txt = "点餐";
                break;
            case "8":
                txt = "外卖";
                break;
            case "9":
                txt = "代金券";
                break;
        }
        return txt;
    }

    public static int getOrderStatusTxtColor(String payTypeTxt){
        // Null, empty or unlisted status text keeps this default, which is the same color the
        // first case group sets.
        int color = Color.parseColor("#FF7733");

        if(!TextUtils.isEmpty(payTypeTxt)){
            switch (payTypeTxt){
                case "已过期":
                case "待付款":
                case "待发货":
                case "备货中":
                case "部分退款":
                case "部分发货":
                case "部分签收":
                case "退换货中":
                case "待退款":
                case "未使用":
                    color = Color.parseColor("#FF7733");
                    break;
                case "支付失败":
                case "已付款":
                    color = Color.parseColor("#FF3333");
                    break;
                case "已取消":
                    color = Color.parseColor("#AAAAAA");
                    break;
                case "已发货":
                case "已签收":
                case "已使用":
                case "已退款":
                case "已退换货":
                    color = Color.parseColor("#00CC66");
                    break;
            }
        }

        return color;
    }

    public static int getGiftIsVisibilit(String orderSourceTxt){
        int isVisibilit = View.GONE;

        // The literal is compared first, so null gives GONE without an exception; only sources 6,
        // 2, 5, 12, 13 and 14 give VISIBLE.
        if("6".equals(orderSourceTxt) ||
           "2".equals(orderSourceTxt) ||
           "5".equals(orderSourceTxt)||
            "12".equals(orderSourceTxt) ||
            "13".equals(orderSourceTxt) ||
            "14".equals(orderSourceTxt)
        ){
            isVisibilit = View.VISIBLE;
        }

        return isVisibilit;
    }

    public static boolean isGiftByOrderSource(String orderSourceTxt){
        boolean isGift = false;
        // Matches sources 6, 2, 5, 12 and 13; unlike getGiftIsVisibilit, this list does not
        // include 14.
        if("6".equals(orderSourceTxt) ||
                "2".equals(orderSourceTxt) ||
                "5".equals(orderSourceTxt)||
                "12".equals(orderSourceTxt) ||
                "13".equals(orderSourceTxt)
                ){
            isGift = true;
        }

        return isGift;
    }
    public static void setItemBottomPriceTxt(String presentedDeposit, String presentedOil, TextView priceTv, ImageView iconImg){
        String priceTxt = "合计：";
        StringBuilder priceBuild = new StringBuilder();
        priceBuild.append(priceTxt);
        // Each non-empty amount is parsed as a double, so non-numeric text throws
        // NumberFormatException; amounts equal to zero are left out.
        if(!TextUtils.isEmpty(presentedDeposit) && Double.parseDouble(presentedDeposit) != 0){
            priceBuild.append("￥"+presentedDeposit);
        }
        // Example: deposit "10" and oil "5" give "合计：￥10 + 5"; deposit "0" and oil "5" give
        // "合计：5"; both empty give just "合计：".
        if(!TextUtils.isEmpty(presentedDeposit) && Double.parseDouble(presentedDeposit) != 0 && !TextUtils.isEmpty(presentedOil) && Double.parseDouble(presentedOil) != 0){
            priceBuild.append(" + ");
        }
        if(!TextUtils.isEmpty(presentedOil) && Double.parseDouble(presentedOil) != 0){
            // The oil amount is appended without a currency sign, and the icon view is shown only
            // in this case.
            priceBuild.append(""+presentedOil);
            iconImg.setVisibility(View.VISIBLE);
        }else{
            iconImg.setVisibility(View.GONE);
        }
        priceTv.setText(priceBuild.toString());
    }

    public static void initCurButton(Context context, final int itemPosition, RecyclerView gvButtomList, LinearLayout ll_button, OrderFormMergeListBean orderFormMergeListBean, IntegratioOrderAdapter.ButtonInterface onButtonInterface){

        // With no list view the method returns before ll_button is touched, so the container's
        // visibility stays as it was.
        if(gvButtomList == null){
            return;
        }

        //1.初始化按钮
        gvButtomList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // productItemsSize is computed here but takes no part in choosing buttons.
        List<OrderFormMergeListBean.ProductItemsBean> productItems = orderFormMergeListBean.getProductItems();
        int productItemsSize = 0;
        if(productItems != null){
            productItemsSize = productItems.size();
        }
        List<CurButtonBean> curButtonBeans = new ArrayList<>();
        final String orderSourceTxt = orderFormMergeListBean.getOrderSource();
        final String typeTxt = orderFormMergeListBean.getOrderType();
        //订单类型 1：买单 2：买券 3：充值 4：极速 5：自提 6：快递 7：点餐 8：外卖 9：代金券
        switch (typeTxt){
            case "1":

                break;
            case "2":

                break;
            case "3":

                break;
            case "4":

                break;
            case "5":
                final String orderState = orderFormMergeListBean.getOrderState();

                // A null order state here or in case 6 throws.
                switch (orderState){
                    case "2":
                        // In state "2", only source "13" gets a cancel button; equals is called on
                        // orderSourceTxt here, so it must be non-null in this branch.
                        if(orderSourceTxt.equals("13")){
                            curButtonBeans.add(new CurButtonBean(1,"取消订单"));
                        }
                        break;
                    case "5":
                        // State "5" shows the pickup-code button whatever the order source.
                        curButtonBeans.add(new CurButtonBean(1,"查看提货码"));
                        break;
                }

                break;
            case "6":
                String orderState_buttom = orderFormMergeListBean.getOrderState();
                switch (orderState_buttom){
                    case "0":
                        // The literal is compared first, so a null source just adds no button; any
                        // other state of a type 6 order adds nothing.
                        if("16".equals(orderSourceTxt)){
                            curButtonBeans.add(new CurButtonBean(1,"立即付款"));
                        }
                        break;
                }
                break;
            case "7":

                break;

        }

        // Example: a type 6 order in state "0" with source "12" yields no buttons, so the
        // container is GONE.
        if(curButtonBeans.size() > 0){
            ll_button.setVisibility(View.VISIBLE);
        }else{
            ll_button.setVisibility(View.GONE);
        }

        IntegrationOrderButtonAdapter integrationOrderButtonAdapter = new IntegrationOrderButtonAdapter(context,curButtonBeans);

        gvButtomList.setAdapter(integrationOrderButtonAdapter);

        // Each click reports the captured position, the bean's order id and the tapped button's
        // label; the click does nothing when no interface was given.
        integrationOrderButtonAdapter.setButtonClickListener(new IntegrationOrderButtonAdapter.ButtonClickListener() {
            @Override
            public void buttonClick(String btnName) {
                if(onButtonInterface != null){
                    onButtonInterface.onButtonOnClick(itemPosition,orderFormMergeListBean.getOrderId(),btnName);
                }
            }
        });
    }

    //页头，可以修改选中类型显示名称
    public static void changeSelectTypeName(ArrayList<CustomerOrderTypeBean> customerOrderTypeBeans){
        // A null list is ignored, but an element whose orderText is null makes the switch throw.
        if(customerOrderTypeBeans == null){
            return;
        }
        for(int i=0, j=customerOrderTypeBeans.size(); i<j; i++){
            CustomerOrderTypeBean customerOrderTypeBean = customerOrderTypeBeans.get(i);
            String orderText = customerOrderTypeBean.getOrderText();
            // Any text not listed keeps its current value.
            switch (orderText){
                case "买单":
                    customerOrderTypeBean.setOrderText("买单支付");
                    break;
                case "现金券":
                    customerOrderTypeBean.setOrderText("买券支付");
                    break;
                case "充值":
                    customerOrderTypeBean.setOrderText("充值支付");
                    break;
                case "快递":
                    customerOrderTypeBean.setOrderText("快递到家");
                    break;
                case "自提":
                    customerOrderTypeBean.setOrderText("本店提货");
                    break;
                case "配送":
                    customerOrderTypeBean.setOrderText("极速配送");
                    break;
            }
        }
    }

    /**
     * Status 5 and 12 share one label, as do 6 and 9; any unlisted value, such as 17 or a negative
     * number, returns an empty string.
     */
    public static String voucherStateTxt(int status) {
        String statusValueTxt = "";
        switch (status) {
            case 0:
                statusValueTxt = "待付款";
                break;
            case 1:
                statusValueTxt = "待发货";
                break;
            case 2:
                statusValueTxt = "待提货";
                break;
            case 3:
                statusValueTxt = "已提货";
                break;
            case 4:
                statusValueTxt = "已取消";
                break;
            case 5:
            case 12:
                statusValueTxt = "退换货中";
                break;
            case 6:
            case 9:
                statusValueTxt = "已退款";
                break;
            case 7:
                statusValueTxt = "支付失败";
                break;
            case 8:
                statusValueTxt = "待退款";
                break;
            case 10:
                statusValueTxt = "已付款";
                break;
            case 11:
                statusValueTxt = "备货中";
                break;
            case 13:
                statusValueTxt = "退换货失效";
                break;
            case 14:
                statusValueTxt = "第三方骑手待接单";
                break;
            case 15:
                statusValueTxt = "第三方骑手待取餐";
                break;
            case 16:
                statusValueTxt = "第三方骑手已取餐";
                break;
            case 100:
                statusValueTxt = "删除";
                break;
            default:
                break;
        }
        return statusValueTxt;
    }


}
