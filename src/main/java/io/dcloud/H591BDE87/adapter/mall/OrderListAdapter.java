/*
 * Binds each product line of a child order to one list row: name, image, price, quantity, buy
 * limit and a delayed-delivery notice, plus a status badge and up to three action buttons. The
 * row's order state and the adapter's orderSource decide which buttons show and what they say.
 * Clicks on the buttons or on the detail area go to the IChildOrderListButtonCallBack with the
 * order id, the clicked button's current label and the state name. The receiver can only tell the
 * buttons apart by that label, so the labels set during binding are part of the click contract.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.OrderListNewBean;
import io.dcloud.H591BDE87.interfaces.IChildOrderListButtonCallBack;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each entry is one row. A null list makes getCount report zero rows, so getView is never
     * asked for a position.
     */
    private List<OrderListNewBean.OrderListBean> mDataBeanList;
    /**
     * When this callback is null, every click listener in getView does nothing.
     */
    IChildOrderListButtonCallBack iChildOrderListButtonCallBack = null;
    private int parentPosition;
    /**
     * Only the values 6 and 7 are tested. Either one hides the left button in state 1. Value 7
     * alone also swaps the price for the gift text.
     */
    private int orderSource;

    public OrderListAdapter(Context context, int orderSource, IChildOrderListButtonCallBack iChildOrderListButtonCallBack, List<OrderListNewBean.OrderListBean> dataBeanList, int parentPosition) {
        this.context = context;
        this.mDataBeanList = dataBeanList;
        this.iChildOrderListButtonCallBack = iChildOrderListButtonCallBack;
        this.orderSource = orderSource;
        this.parentPosition = parentPosition;
    }

    @Override
    public int getCount() {
        return mDataBeanList != null ? mDataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // These options are rebuilt on every bind. Placeholder and error use the same drawable, so
        // an image that failed to load looks the same as one still loading.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200_shape)
                .error(R.mipmap.default_200_200_shape).priority(Priority.HIGH).fitCenter();
        final ViewHold viewHold;
        // A view is inflated and its children looked up only when there is no recycled view. The
        // holder rides on the view's tag, so a recycled row skips findViewById. Any widget not set
        // on every bind keeps the previous row's value.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_list_child_new, null);
            viewHold = new ViewHold();
            viewHold.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            viewHold.tv_buy_limit = (TextView) convertView.findViewById(R.id.tv_buy_limit);
            viewHold.tv_guige = (TextView) convertView.findViewById(R.id.tv_guige);
            viewHold.tv_menu_left = (TextView) convertView.findViewById(R.id.tv_menu_left);
            viewHold.tv_menu_right = (TextView) convertView.findViewById(R.id.tv_menu_right);
            viewHold.tv_menu_one = (TextView) convertView.findViewById(R.id.tv_menu_one);
            viewHold.ll_order_detail_click = (LinearLayout) convertView.findViewById(R.id.ll_order_detail_click);
            viewHold.ll_report_bottom = (LinearLayout) convertView.findViewById(R.id.ll_report_bottom);
            viewHold.tv_order_state = (TextView) convertView.findViewById(R.id.tv_order_state);
            viewHold.trips_rl = (RelativeLayout) convertView.findViewById(R.id.trips_rl);
            viewHold.trips_tv = (TextView) convertView.findViewById(R.id.trips_tv);
            viewHold.item_one_good_gift_tv = (TextView) convertView.findViewById(R.id.item_one_good_gift_tv);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // The list may hold null entries. A null entry skips all binding, and the click listeners
        // below then ignore clicks on that row.
        final OrderListNewBean.OrderListBean finalOrderListNewBean = (OrderListNewBean.OrderListBean) mDataBeanList.get(position);
        if (finalOrderListNewBean != null && finalOrderListNewBean != null) {
            String productName = finalOrderListNewBean.getProductName();
            if (!StringUtils.isEmpty(productName)) {
                viewHold.tv_order_name.setText(productName);
            }
            double productPrice = finalOrderListNewBean.getProductPrice();
            int productNum = finalOrderListNewBean.getProductNum();
            // A productNum of 3 shows as "x3".
            viewHold.tv_order_number.setText("x" + productNum);
            String imgUrl = finalOrderListNewBean.getImgUrl();
            if (!StringUtils.isEmpty(imgUrl)) {
                // Glide gets the application context, so the request is tied to the application's
                // lifecycle rather than to the screen hosting the list.
                Glide.with(context.getApplicationContext()).load(imgUrl).apply(options).into(viewHold.iv_order_pic);
            }
            // Only a value of exactly 1 shows the notice. Any other value uses GONE, so the strip
            // takes no space.
            if (finalOrderListNewBean.getDelayDeliver() == 1) {
                viewHold.trips_rl.setVisibility(View.VISIBLE);
                viewHold.trips_tv.setText("" + finalOrderListNewBean.getDelayDeliverDes());
            } else {
                viewHold.trips_rl.setVisibility(View.GONE);
            }
            // The price goes through MoneyUtils.formatDouble and gets a yen sign in front.
            viewHold.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(productPrice));
            int requestBuyLimit = finalOrderListNewBean.getRequestBuyLimit();
            // A limit of 3 shows "3件起购". A limit of 0 or 1 hides the label with INVISIBLE, which
            // keeps its space in the layout.
            if (requestBuyLimit > 1) {
                viewHold.tv_buy_limit.setVisibility(View.VISIBLE);
                viewHold.tv_buy_limit.setText(requestBuyLimit + "件起购");
            } else {
                viewHold.tv_buy_limit.setVisibility(View.INVISIBLE);
            }
            // The spec label is hidden on every bind in this list but still holds its space.
            viewHold.tv_guige.setVisibility(View.INVISIBLE);

            int OrderState = finalOrderListNewBean.getOrderState();
            int TradeState = finalOrderListNewBean.getTradeState();
            int isShow = finalOrderListNewBean.getIsShow();//是否显示删除按钮：0 否，1是
            //根据订单状态显示按钮
            viewHold.ll_report_bottom.setVisibility(View.VISIBLE);
            // Each case sets the visibility and label of the left, right and single buttons. The
            // labels matter beyond display, because the click listeners below forward whatever
            // text the button carries.
            switch (OrderState) {
                case 0:
                    viewHold.tv_menu_right.setVisibility(View.GONE);
                    viewHold.tv_menu_one.setVisibility(View.GONE);
                    viewHold.tv_menu_left.setVisibility(View.GONE);
                    break;
                case 1:
                    viewHold.tv_menu_right.setVisibility(View.GONE);
                    viewHold.tv_menu_one.setVisibility(View.GONE);
                    // In state 1 the cancel button is offered unless orderSource is 6 or 7.
                    if (orderSource == 7 || orderSource == 6) {
                        viewHold.tv_menu_left.setVisibility(View.GONE);
                    } else {
                        viewHold.tv_menu_left.setVisibility(View.VISIBLE);
                        viewHold.tv_menu_left.setText("取消订单");
                    }
                    break;
                case 2:
                    viewHold.tv_menu_left.setVisibility(View.VISIBLE);
                    viewHold.tv_menu_left.setText("查看物流");
                    viewHold.tv_menu_right.setVisibility(View.VISIBLE);
                    viewHold.tv_menu_right.setText("确认收货");
                    viewHold.tv_menu_one.setVisibility(View.GONE);
                    break;
                case 3: //判断退货不
                    viewHold.tv_menu_left.setVisibility(View.GONE);
                    // A TradeState of 0 hides the return/exchange button. Any other value,
                    // including a negative one, shows it.
                    if (TradeState == 0) {
                        viewHold.tv_menu_right.setVisibility(View.GONE);
                    } else {
                        viewHold.tv_menu_right.setVisibility(View.VISIBLE);
                        viewHold.tv_menu_right.setText("退/换货");
                    }
                    viewHold.tv_menu_one.setVisibility(View.GONE);
                    break;
                case 4:
                case 7:
                {
                    // States 4 and 7 share this branch. The delete button appears only when isShow
                    // is exactly 1, and the other two buttons are always hidden here.
                    if (isShow == 1) {
                        viewHold.tv_menu_left.setVisibility(View.VISIBLE);
                        viewHold.tv_menu_left.setText("删除订单");
                    } else
                        viewHold.tv_menu_left.setVisibility(View.GONE);
                    viewHold.tv_menu_right.setVisibility(View.GONE);
                    viewHold.tv_menu_one.setVisibility(View.GONE);
                }
                break;
                case 5:
                    viewHold.tv_menu_left.setVisibility(View.VISIBLE);
                    viewHold.tv_menu_left.setText("查看物流");
                    viewHold.tv_menu_one.setVisibility(View.GONE);
                    // This label is set while the view stays GONE. A hidden view cannot be
                    // clicked, so the text only matters if a later change makes the button
                    // visible.
                    viewHold.tv_menu_one.setText("填写物流信息");
                    viewHold.tv_menu_right.setVisibility(View.GONE);
                    break;
                case 6:
                    viewHold.tv_menu_left.setVisibility(View.GONE);
                    viewHold.tv_menu_right.setVisibility(View.GONE);
                    break;
                case 8:
                    viewHold.tv_menu_one.setVisibility(View.GONE);
                    viewHold.tv_menu_left.setVisibility(View.GONE);
                    viewHold.tv_menu_right.setVisibility(View.GONE);
                    viewHold.tv_menu_one.setVisibility(View.GONE);
                    viewHold.tv_menu_right.setVisibility(View.GONE);
                    // State 8 ends with all three buttons hidden. The payment label is written to
                    // the hidden right button anyway.
                    viewHold.tv_menu_right.setText("立即付款"); //去付款
                    break;
                case 9:
                    viewHold.tv_menu_left.setVisibility(View.GONE);
                    viewHold.tv_menu_right.setVisibility(View.GONE);
                    viewHold.tv_menu_one.setVisibility(View.GONE);
                    break;
                case 10:
                    viewHold.tv_menu_left.setVisibility(View.GONE);
                    // As in states 8 and 11, a label is written here, but visibility alone decides
                    // what the user sees.
                    viewHold.tv_menu_left.setText("取消订单");
                    viewHold.tv_menu_right.setVisibility(View.GONE);
                    viewHold.tv_menu_one.setVisibility(View.GONE);
                    break;
                case 11:
                    viewHold.tv_menu_left.setVisibility(View.GONE);
                    viewHold.tv_menu_left.setText("查看物流");
                    viewHold.tv_menu_right.setVisibility(View.GONE);
                    viewHold.tv_menu_right.setText("确认收货");
                    viewHold.tv_menu_one.setVisibility(View.GONE);
                    break;
                // State 12 hides the whole bottom bar. It is set back to VISIBLE before the switch.
                // A recycled row that showed state 12 shows the bar again when it is rebound to
                // another state.
                case 12:
                    viewHold.ll_report_bottom.setVisibility(View.GONE);
                    viewHold.tv_menu_one.setVisibility(View.GONE);
                    break;

            }
            // With orderSource 7 the gift text replaces the price. INVISIBLE keeps the price's
            // space, so the row layout does not shift between sources.
            if (orderSource == 7) {
                viewHold.item_one_good_gift_tv.setVisibility(View.VISIBLE);
                viewHold.tv_order_beans.setVisibility(View.INVISIBLE);
            } else {
                viewHold.item_one_good_gift_tv.setVisibility(View.GONE);
                viewHold.tv_order_beans.setVisibility(View.VISIBLE);
            }
            // An empty or null state name clears the label, so a recycled row does not keep the
            // previous order's status.
            if (!StringUtils.isEmpty(finalOrderListNewBean.getOrderStateName())) {
                viewHold.tv_status.setText(finalOrderListNewBean.getOrderStateName());
            } else {
                viewHold.tv_status.setText("");
            }
            // States 5, 8 and 12 share one badge text, and states 6 and 9 each have their own. All
            // of them drop the background and use the same colour. Every other state hides the
            // badge with INVISIBLE.
            if (OrderState == 5) {
                viewHold.tv_order_state.setVisibility(View.VISIBLE);
                viewHold.tv_order_state.setText("退换中");
                viewHold.tv_order_state.setBackground(null);
                viewHold.tv_order_state.setTextColor(context.getResources().getColor(R.color.order_list_yello));
            } else if (OrderState == 6) {
                viewHold.tv_order_state.setVisibility(View.VISIBLE);
                viewHold.tv_order_state.setText("已退换货");
                viewHold.tv_order_state.setBackground(null);
                viewHold.tv_order_state.setTextColor(context.getResources().getColor(R.color.order_list_yello));
            } else if (OrderState == 8) {
                viewHold.tv_order_state.setVisibility(View.VISIBLE);
                viewHold.tv_order_state.setText("退换中");
                viewHold.tv_order_state.setBackground(null);
                viewHold.tv_order_state.setTextColor(context.getResources().getColor(R.color.order_list_yello));
            } else if (OrderState == 9) {
                viewHold.tv_order_state.setVisibility(View.VISIBLE);
                viewHold.tv_order_state.setText("已退款");
                viewHold.tv_order_state.setBackground(null);
                viewHold.tv_order_state.setTextColor(context.getResources().getColor(R.color.order_list_yello));
            } else if (OrderState == 12) {
                viewHold.tv_order_state.setVisibility(View.VISIBLE);
                viewHold.tv_order_state.setText("退换中");
                viewHold.tv_order_state.setBackground(null);
                viewHold.tv_order_state.setTextColor(context.getResources().getColor(R.color.order_list_yello));
            } else {
                viewHold.tv_order_state.setVisibility(View.INVISIBLE);
            }
        }
        // Alias of the holder that the anonymous listeners read from.
        final ViewHold finalViewHold = viewHold;
        // Listeners are attached again on every bind so they capture this row's bean; a recycled
        // view would otherwise report the previous row's order. The label is read at click time
        // and trimmed, so the callback gets whatever text the button carries when tapped.
        viewHold.tv_menu_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                if (iChildOrderListButtonCallBack != null && finalOrderListNewBean != null) {
                    // Prefixing an empty string turns the id into a String whatever type
                    // getOrderId returns.
                    String oneId = "" + finalOrderListNewBean.getOrderId();
                    if (!StringUtils.isEmpty(oneId))
                        iChildOrderListButtonCallBack.buttonClickBack(oneId, finalViewHold.tv_menu_left.getText().toString().trim(), finalOrderListNewBean.getOrderStateName());
                }
            }
        });
        viewHold.tv_menu_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                if (iChildOrderListButtonCallBack != null && finalOrderListNewBean != null) {
                    String oneId = "" + finalOrderListNewBean.getOrderId();
                    if (!StringUtils.isEmpty(oneId))
                        iChildOrderListButtonCallBack.buttonClickBack(oneId, finalViewHold.tv_menu_right.getText().toString().trim(), finalOrderListNewBean.getOrderStateName());
                }
            }
        });
        viewHold.tv_menu_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                if (iChildOrderListButtonCallBack != null && finalOrderListNewBean != null) {
                    String oneId = "" + finalOrderListNewBean.getOrderId();
                    if (!StringUtils.isEmpty(oneId))
                        iChildOrderListButtonCallBack.buttonClickBack(oneId, finalViewHold.tv_menu_one.getText().toString().trim(), finalOrderListNewBean.getOrderStateName());
                }
            }
        });
        // A tap on the detail area passes an empty label, which separates it from the three button
        // taps that pass their label text.
        viewHold.ll_order_detail_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                if (iChildOrderListButtonCallBack != null && finalOrderListNewBean != null) {
                    String oneId = "" + finalOrderListNewBean.getOrderId();
                    if (!StringUtils.isEmpty(oneId))
                        iChildOrderListButtonCallBack.buttonClickBack(oneId, "", finalOrderListNewBean.getOrderStateName());
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views once per inflated view; stored as the view's tag and reused on
     * every rebind.
     */
    private static class ViewHold {
        private TextView tv_status;
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private TextView tv_buy_limit;
        private TextView tv_guige;
        private TextView tv_menu_left;
        private TextView tv_menu_right;
        private TextView tv_menu_one;
        private LinearLayout ll_order_detail_click;
        private LinearLayout ll_report_bottom;
        private TextView tv_order_state;
        private RelativeLayout trips_rl;
        private TextView trips_tv;
        private TextView item_one_good_gift_tv;
    }
}
