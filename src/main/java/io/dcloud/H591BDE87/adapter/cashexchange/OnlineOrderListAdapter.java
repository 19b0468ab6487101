/*
 * Binds a list of online-exchange order beans to recycled list rows. Each row gets the product
 * name, image, quantity, price text and status label, and a set of action buttons chosen from the
 * order's state code. Two adapter-wide settings, the gift distribution way and the order source,
 * change how every row renders; their setters store the value and call notifyDataSetChanged so the
 * visible rows rebind. getView inflates a row layout only when no recycled view is supplied, and
 * caches its child views in a ViewHold kept as the view's tag. The list is held by reference, so
 * later changes to it show after the next notify.
 */
package io.dcloud.H591BDE87.adapter.cashexchange;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.cashexchange.OnlineOrderBean;
import io.dcloud.H591BDE87.interfaces.IChildOrderListButtonCallBack;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.view.SDAdaptiveTextView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OnlineOrderListAdapter extends BaseAdapter {

    private Context context;
    private List<OnlineOrderBean.OrderListBean> mDataBeanList;
    IChildOrderListButtonCallBack iChildOrderListButtonCallBack = null;
    /**
     * Gift distribution way applied to every row. A value of 1 puts a 查看物流 button in the left slot
     * for states 2, 3, 5, 6 and 11, and any other value hides that slot. A value of 3 hides the
     * bottom logistics layout after the state switch.
     */
    private int giftDistributionWay;
    /**
     * Order source applied to every row. A value of 13 replaces the price text with a plain ¥
     * price and hides the bean icon, whatever the integral is.
     */
    private int orderSource;

    public OnlineOrderListAdapter(Context context, IChildOrderListButtonCallBack iChildOrderListButtonCallBack, List<OnlineOrderBean.OrderListBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.iChildOrderListButtonCallBack = iChildOrderListButtonCallBack;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks getView for a row and the
        // unguarded get in getView is not reached.
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    /**
     * Every row is rebound because the left button for states 2, 3, 5, 6 and 11 and the logistics
     * layout depend on this value.
     */
    public void setGiftDistributionWay(int giftDistributionWay) {
        this.giftDistributionWay = giftDistributionWay;
        notifyDataSetChanged();
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the row's bean, so a caller that needs
        // the data must index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Built again on each getView call and shared by this row's Glide load. The default icon
        // shows both while loading and on failure.
        RequestOptions Options = new RequestOptions()
                .placeholder(R.mipmap.default_icon_new) //加载成功之前占位图
                .error(R.mipmap.default_icon_new)//加载错误之后的错误图
                .priority(Priority.HIGH).fitCenter();//指定图片的拉伸模式为fitCenter(): 缩放图片以使图片完全显示在ImageView 上，居中显示
        ViewHold hold;
        // A null convertView means no row is free for reuse. In that case the layout is inflated
        // once and its child views are looked up once and stored in the tag, so later rebinds of
        // the same view skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_list_child_oneline_new, null);
            hold = new ViewHold();

            hold.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            hold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            hold.tv_order_name = (SDAdaptiveTextView) convertView.findViewById(R.id.tv_order_name);
            hold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            hold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            hold.tv_buy_limit = (TextView) convertView.findViewById(R.id.tv_buy_limit);
            hold.tv_guige = (TextView) convertView.findViewById(R.id.tv_guige);
            hold.tv_menu_left = (TextView) convertView.findViewById(R.id.tv_menu_left);
            hold.tv_menu_right = (TextView) convertView.findViewById(R.id.tv_menu_right);
            hold.tv_menu_one = (TextView) convertView.findViewById(R.id.tv_menu_one);
            hold.ll_order_detail_click = (LinearLayout) convertView.findViewById(R.id.ll_order_detail_click);
            hold.ll_report_bottom = (LinearLayout) convertView.findViewById(R.id.ll_report_bottom);
            hold.tv_order_state = (TextView) convertView.findViewById(R.id.tv_order_state);
            hold.icon_bean = (ImageView) convertView.findViewById(R.id.icon_bean);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

        // The position is below getCount, so it is within the list. A null entry leaves the row's
        // views as they were last bound.
        OnlineOrderBean.OrderListBean mOrderListBean = mDataBeanList.get(position);
        if (mOrderListBean != null) {
            if (mOrderListBean != null) {
                String productName = mOrderListBean.getProductName();
                if (!StringUtils.isEmpty(productName)) {
                    hold.tv_order_name.setText(productName);
                    try {
                        ViewHold finalHold = hold;
                        // Posting defers setAdaptiveText to the view's message queue, so it runs
                        // after this bind returns. The plain setText above shows the name until
                        // then.
                        hold.tv_order_name.post(new Runnable() {
                            @Override
                            public void run() {
                                finalHold.tv_order_name.setAdaptiveText(productName);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
                int productNum = mOrderListBean.getProductNum();
                // The quantity is shown with an x prefix, so 3 becomes "x3".
                hold.tv_order_number.setText("x" + productNum);

                String imgUrl = mOrderListBean.getImgUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    // The load is tied to the application context, not to the screen. With an
                    // empty URL nothing is loaded, and the ImageView keeps whatever it showed
                    // before.
                    Glide.with(context.getApplicationContext()).load(imgUrl).apply(Options).into(hold.iv_order_pic);
                }
                double productPrice = mOrderListBean.getProductPrice();
                String productIntegral = mOrderListBean.getProductIntegral();
                // A non-zero integral string hides the bean icon and shows "¥price+积分integral".
                // For example, price 12.5 with integral "100" gives "¥" plus the formatted 12.5
                // and then "+积分100". Price 0 with integral "100" gives just "+积分100". The strings
                // "0" and "0.00" count as no integral.
                if (!TextUtils.isEmpty(productIntegral) && !productIntegral.equals("0") && !productIntegral.equals("0.00")) {
                    hold.icon_bean.setVisibility(View.GONE);
                    hold.tv_order_beans.setText(""+""
                    +(productPrice != 0 ? "¥"+ MoneyUtils.formatDouble(productPrice) : "")
                    +"+积分"+productIntegral);
                } else {
                    // With no integral, a non-zero price is shown formatted without ¥, next to a
                    // visible bean icon. A zero price gives empty text and a hidden icon.
                    hold.tv_order_beans.setText(""+""
                    +(productPrice != 0 ? ""+MoneyUtils.formatDouble(productPrice) : "")
                    );
                    if (productPrice == 0){
                        hold.icon_bean.setVisibility(View.GONE);

                    }else {
                        hold.icon_bean.setVisibility(View.VISIBLE);
                    }
                }
                // This runs after the integral branches, so for source 13 it overrides both and
                // shows the ¥ price even when the price is 0.
                if (orderSource == 13) {
                    hold.tv_order_beans.setText("¥"+MoneyUtils.formatDouble(productPrice));
                    hold.icon_bean.setVisibility(View.GONE);
                }


                int orderState = mOrderListBean.getOrderState();
                mOrderListBean.getTradeState();
                // Every case sets the visibility of every button, so a recycled row does not keep
                // the previous order's buttons. INVISIBLE keeps the button's space in the layout,
                // while GONE removes it.
                switch (orderState) {
                    // Both button texts are set but stay INVISIBLE. Their space is kept, so the
                    // row keeps its height while no action is offered.
                    case 0://待付款
                        hold.tv_menu_left.setVisibility(View.INVISIBLE);
                        hold.tv_menu_right.setVisibility(View.INVISIBLE);
                        hold.tv_menu_right.setText("立即付款");
                        hold.tv_menu_left.setText("取消订单");
                        hold.tv_menu_one.setVisibility(View.GONE);
                        hold.ll_report_bottom.setVisibility(View.GONE);//待付款订单不展示查看物流
                        break;
                    case 1://待发货
                        hold.tv_menu_left.setVisibility(View.VISIBLE);
                        hold.tv_menu_right.setVisibility(View.GONE);
                        hold.tv_menu_left.setText("取消订单");
                        hold.tv_menu_one.setVisibility(View.GONE);
                        hold.ll_report_bottom.setVisibility(View.GONE);
                        break;
                    case 2://已发货
                        hold.ll_report_bottom.setVisibility(View.VISIBLE);
                        // Only gift distribution way 1 gets the logistics button here. For any
                        // other way the left slot collapses with GONE.
                        if (giftDistributionWay == 1) {//在线礼品
                            hold.tv_menu_left.setVisibility(View.VISIBLE);
                            hold.tv_menu_left.setText("查看物流");
                        } else {
                            hold.tv_menu_left.setVisibility(View.GONE);
                        }
                        hold.tv_menu_right.setVisibility(View.GONE);
                        hold.tv_menu_right.setText("确认收货");
                        hold.tv_menu_one.setVisibility(View.GONE);
                        break;
                    case 3://已收货
                        hold.ll_report_bottom.setVisibility(View.VISIBLE);
                        if (giftDistributionWay == 1) {//在线礼品
                            hold.tv_menu_left.setVisibility(View.VISIBLE);
                            hold.tv_menu_left.setText("查看物流");
                        } else {
                            hold.tv_menu_left.setVisibility(View.GONE);
                        }
                        hold.tv_menu_right.setVisibility(View.GONE);
                        hold.tv_menu_right.setText("退/换货");
                        hold.tv_menu_one.setVisibility(View.GONE);
                        break;
                    case 4://已取消
                        hold.tv_menu_left.setVisibility(View.VISIBLE);
                        hold.tv_menu_left.setText("删除订单");
                        hold.tv_menu_right.setVisibility(View.GONE);
                        hold.tv_menu_one.setVisibility(View.GONE);
                        hold.ll_report_bottom.setVisibility(View.GONE);
                        break;                        case 5://按钮显示 填写物流信息/取消退换货/不展示物流信息
                    if (giftDistributionWay == 1) {//在线礼品
                        hold.tv_menu_left.setVisibility(View.VISIBLE);
                        hold.tv_menu_left.setText("查看物流");
                    } else {
                        hold.tv_menu_left.setVisibility(View.GONE);
                    }
                    hold.tv_menu_one.setVisibility(View.VISIBLE);
                    hold.tv_menu_one.setText("填写物流信息");
                    hold.tv_menu_right.setVisibility(View.VISIBLE);
                    hold.tv_menu_right.setText("取消退换货");
                    hold.ll_report_bottom.setVisibility(View.GONE);
                    break;
                    case 6://已退货/展示物流信息
                    hold.ll_report_bottom.setVisibility(View.VISIBLE);
                    if (giftDistributionWay == 1) {//在线礼品
                        hold.tv_menu_left.setVisibility(View.VISIBLE);
                        hold.tv_menu_left.setText("查看物流");
                    } else {
                        hold.tv_menu_left.setVisibility(View.GONE);
                    }
                    hold.tv_menu_right.setVisibility(View.GONE);
                    hold.tv_menu_one.setVisibility(View.GONE);
                    break;
                    case 7://待退款/按钮显示删除订单/不展示物流信息
                        hold.tv_menu_one.setVisibility(View.GONE);
                        hold.tv_menu_left.setVisibility(View.VISIBLE);
                        hold.tv_menu_left.setText("删除订单");
                        hold.tv_menu_right.setVisibility(View.GONE);
                        hold.tv_menu_right.setText("立即付款");
                        hold.ll_report_bottom.setVisibility(View.GONE);
                        break;
                    // Like state 0, the left text is set while the button stays INVISIBLE, so no
                    // button is tappable but the space is kept.
                    case 8://退款中/不展示物流信息/没按钮显示
                        hold.tv_menu_left.setVisibility(View.INVISIBLE);
                        hold.tv_menu_left.setText("退款中");
                        hold.tv_menu_right.setVisibility(View.INVISIBLE);
                        hold.tv_menu_one.setVisibility(View.GONE);
                        hold.ll_report_bottom.setVisibility(View.GONE);
                        break;
                    case 9://退款完成/按钮显示删除订单/不展示物流信息
                        hold.tv_menu_left.setVisibility(View.VISIBLE);
                        hold.tv_menu_left.setText("删除订单");
                        hold.tv_menu_right.setVisibility(View.GONE);
                        hold.tv_menu_one.setVisibility(View.GONE);
                        hold.ll_report_bottom.setVisibility(View.GONE);
                        break;
                    case 10://已关闭
                        hold.tv_menu_left.setVisibility(View.VISIBLE);
                        hold.tv_menu_left.setText("取消订单");
                        hold.tv_menu_right.setVisibility(View.GONE);
                        hold.tv_menu_one.setVisibility(View.GONE);
                        hold.ll_report_bottom.setVisibility(View.GONE);
                        break;
                    case 11://已发货/查看物流
                        if (giftDistributionWay == 1) {//在线礼品
                            hold.tv_menu_left.setVisibility(View.VISIBLE);
                            hold.tv_menu_left.setText("查看物流");
                        } else {
                            hold.tv_menu_left.setVisibility(View.GONE);
                        }
                        hold.tv_menu_right.setVisibility(View.GONE);
                        hold.tv_menu_right.setText("确认收货");
                        hold.tv_menu_one.setVisibility(View.GONE);
                        hold.ll_report_bottom.setVisibility(View.GONE);
                        break;
                    case 12:
                        hold.ll_report_bottom.setVisibility(View.GONE);
                        hold.tv_menu_one.setVisibility(View.GONE);
                        hold.tv_menu_left.setVisibility(View.GONE);
                        hold.tv_menu_right.setVisibility(View.GONE);
                        break;
                    default:
                        hold.tv_menu_one.setVisibility(View.GONE);
                        hold.tv_menu_left.setVisibility(View.GONE);
                        hold.tv_menu_right.setVisibility(View.GONE);
                        break;
                }

                // The status text is cleared when the name is empty, so a recycled row does not
                // keep the previous order's label.
                String orderStateName = mOrderListBean.getOrderStateName();
                if (!StringUtils.isEmpty(orderStateName)) {
                    hold.tv_status.setText(orderStateName);
                } else {
                    hold.tv_status.setText("");
                }
                // For gift way 3 this hides the logistics layout after the switch, whatever the
                // state case set.
                if (giftDistributionWay == 3) { //e卡无物流信息
                    hold.ll_report_bottom.setVisibility(View.GONE);
                }
            }

            // These two lines run for every non-null bean after the switch and the gift-way check.
            // As a result, tv_order_state and ll_report_bottom always end up GONE, whatever those
            // earlier steps set.
            hold.tv_order_state.setVisibility(View.GONE);
            hold.ll_report_bottom.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the child views found once per inflated row. It is stored as the row view's tag and
     * read back when the view is recycled.
     */
    private static class ViewHold {
        private TextView tv_order_state;
        private TextView tv_status;
        private ImageView iv_order_pic;
        private ImageView icon_bean;
        private SDAdaptiveTextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private TextView tv_buy_limit;
        private TextView tv_guige;
        private TextView tv_menu_left;
        private TextView tv_menu_right;
        private TextView tv_menu_one;
        private LinearLayout ll_order_detail_click;
        private LinearLayout ll_report_bottom;
    }
}
