/*
 * Shows a list of merged orders in a RecyclerView, one card per OrderFormMergeListBean, all
 * inflated from item_order_integration. onBindViewHolder picks one of three panels from the order
 * type: goods orders ("4" to "8") show one product or a horizontal nested list, "9" shows a
 * voucher purchase, and every other type shows a payment summary. Shared parts such as store name,
 * tag, status, bottom buttons and the price line are filled after that. Row taps, nested-list taps
 * and child clicks all pass the row position and order id to the ButtonInterface set through
 * setButtonSetOnclick. That callback should be registered before rows can be tapped. addData swaps
 * in a new list and rebinds everything.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.luck.picture.lib.tools.DoubleUtils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.OrderFormMergeListBean;
import io.dcloud.H591BDE87.utils.integrationorder.IntegrationOrderAdapterHelp;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

/**
 * 订单中心
 */
public class IntegratioOrderAdapter extends RecyclerView.Adapter implements IntegrationOrderChildNewAdapter.IOrderMallChildClick {
    /**
     * Backing list read by onBindViewHolder, getItemCount and childItemClick. addData replaces the
     * reference rather than appending to it.
     */
    private List<OrderFormMergeListBean> list;
    /**
     * One Glide option set shared by every image load here. It shows the same default icon while
     * loading and on failure, requests high priority and fits the image inside the view.
     */
    RequestOptions options;
    /**
     * Receives every detail-navigation request and is also handed to the bottom-button helper. It
     * stays null until setButtonSetOnclick is called.
     */
    private io.dcloud.H591BDE87.adapter.mall.IntegratioOrderAdapter.ButtonInterface buttonInterface;

    Context ctx;

    private int tabNo = 0;

    public IntegratioOrderAdapter(Context ctx, List<OrderFormMergeListBean> list, int tabNo) {
        this.ctx = ctx;
        this.list = list;
        this.tabNo = tabNo;
        // Built once per adapter so each bind reuses the same options instead of creating new
        // ones.
        this.options = new RequestOptions()
                .placeholder(R.mipmap.default_icon_new)//图片加载出来前，显示的图片
                .error(R.mipmap.default_icon_new) //图片加载失败后，显示的图片
                .priority(Priority.HIGH).fitCenter();//优先级
    }


    /**
     * Called by a child adapter. It looks up the order at childPosition, not parentPosition, in
     * this adapter's own list.
     */
    @Override
    public void childItemClick( int parentPosition, String res, int childPosition) {
        // Drops a tap that DoubleUtils counts as a fast repeat, so one double tap cannot open two
        // detail screens.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        //轉接到订单详情页
        if (buttonInterface != null) {
            // Empty or null list means nothing is forwarded. childPosition must still be a valid
            // index into list.
            if (list != null && list.size() > 0) {
                OrderFormMergeListBean orderFormListBean = list.get(childPosition);
                if (orderFormListBean != null) {
                    // The id is turned into a String by concatenation before the emptiness test. A
                    // non-empty result goes to the callback with an empty third argument.
                    String orderId = orderFormListBean.getOrderId()+"";
                    if (!StringUtils.isEmpty(orderId)) {
                        buttonInterface.onButtonOnClick(childPosition, orderId,"");
                    } else {
                        // Tells the user the order group id is missing instead of navigating.
                        MessageDialog.show(ctx, "", "\n订单组id为空，无法查看订单列表!");
                    }
                }
            }
        }

    }

    /**
     * Looks up every view of the card once, in the constructor. Three panels live in one layout:
     * goods (ll_details or goods_more_ll), payment (ll_pay_details) and voucher
     * (ll_voucher_details). onBindViewHolder shows at most one of them per row.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_report_orderid;
        public Button btnReportStatus;
        public TextView tvReportCarMode;
        private View view_line_bottom;
        public LinearLayout ll_report_bottom;
        private TextView item_order_tag_tv;
        private TextView tv_buying_time;
        private LinearLayout item_order_good_bottom_ll;
        private ImageView iv_item_bean;
        private RecyclerView bottom_button_rcv;
        private LinearLayout ll_item_click;
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private LinearLayout ll_details;
        private TextView tv_order_show_limit;
        private TextView item_one_good_gift_tv;
        private TextView item_gift_top_bg_tv;
        private TextView item_has_no_goods_top_bg_tv;
        private RecyclerView lvItemOrder;
        private LinearLayout right_more_ll;
        private TextView goods_counnt_tv;
        private LinearLayout goods_more_ll;

        private LinearLayout ll_pay_details;
        private ImageView iv_pay_order_pic;
        private TextView item_pay_title_des_tv;
        private TextView item_pay_money_tv;
        private TextView item_pay_send_num_tv;
        private LinearLayout item_pay_send_money_ll;
        private TextView item_pay_send_money_tv;
        private TextView item_pay_order_time_tv;

        private TextView item_pay_back_money_tv;

        /*********** 代金卷展示 ***********/
        private LinearLayout ll_voucher_details;
        private ImageView iv_voucher_order_pic;
        private TextView item_voucher_title_des_tv;
        private TextView item_voucher_send_num_tv;
        private TextView item_voucher_order_time_tv;


        /**
         * Each findViewById result is cast to the widget type the layout is expected to hold. A
         * mismatched id type would fail here, when the holder is created.
         */
        public ReportViewHolder(View view) {
            super(view);
            tv_report_orderid = (TextView) view.findViewById(R.id.tv_report_orderid);
            btnReportStatus = (Button) view.findViewById(R.id.btn_report_status);
            tvReportCarMode = (TextView) view.findViewById(R.id.tv_report_car_mode);
            view_line_bottom = (View) view.findViewById(R.id.view_line_bottom);
            ll_report_bottom = (LinearLayout) view.findViewById(R.id.ll_report_bottom);
            item_order_tag_tv = (TextView) view.findViewById(R.id.item_order_tag_tv);
            tv_buying_time = (TextView) view.findViewById(R.id.tv_buying_time);
            item_order_good_bottom_ll = (LinearLayout) view.findViewById(R.id.item_order_good_bottom_ll);
            iv_item_bean = (ImageView) view.findViewById(R.id.iv_item_bean);
            bottom_button_rcv = (RecyclerView) view.findViewById(R.id.bottom_button_rcv);
            ll_item_click = (LinearLayout) view.findViewById(R.id.ll_item_click);
            iv_order_pic = (ImageView) view.findViewById(R.id.iv_order_pic);
            tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
            tv_order_beans = (TextView) view.findViewById(R.id.tv_order_beans);
            tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
            ll_details = (LinearLayout) view.findViewById(R.id.ll_details);
            tv_order_show_limit = (TextView) view.findViewById(R.id.tv_order_show_limit);
            item_one_good_gift_tv = (TextView) view.findViewById(R.id.item_one_good_gift_tv);
            item_gift_top_bg_tv = (TextView) view.findViewById(R.id.item_gift_top_bg_tv);
            item_has_no_goods_top_bg_tv = (TextView) view.findViewById(R.id.item_has_no_goods_top_bg_tv);
            lvItemOrder = (RecyclerView) view.findViewById(R.id.lv_item_order);
            right_more_ll = (LinearLayout) view.findViewById(R.id.right_more_ll);
            goods_counnt_tv = (TextView) view.findViewById(R.id.goods_counnt_tv);
            goods_more_ll = (LinearLayout) view.findViewById(R.id.goods_more_ll);


            ll_pay_details = (LinearLayout) view.findViewById(R.id.ll_pay_details);
            iv_pay_order_pic = (ImageView) view.findViewById(R.id.iv_pay_order_pic);
            item_pay_title_des_tv = (TextView) view.findViewById(R.id.item_pay_title_des_tv);
            item_pay_money_tv = (TextView) view.findViewById(R.id.item_pay_money_tv);
            item_pay_send_num_tv = (TextView) view.findViewById(R.id.item_pay_send_num_tv);
            item_pay_send_money_ll = (LinearLayout) view.findViewById(R.id.item_pay_send_money_ll);
            item_pay_send_money_tv = (TextView) view.findViewById(R.id.item_pay_send_money_tv);
            item_pay_order_time_tv = (TextView) view.findViewById(R.id.item_pay_order_time_tv);
            item_pay_back_money_tv = (TextView) view.findViewById(R.id.item_pay_back_money_tv);

            ll_voucher_details = (LinearLayout) view.findViewById(R.id.ll_voucher_details);
            iv_voucher_order_pic = (ImageView) view.findViewById(R.id.iv_voucher_order_pic);
            item_voucher_title_des_tv = (TextView) view.findViewById(R.id.item_voucher_title_des_tv);
            item_voucher_send_num_tv = (TextView) view.findViewById(R.id.item_voucher_send_num_tv);
            item_voucher_order_time_tv = (TextView) view.findViewById(R.id.item_voucher_order_time_tv);


        }
    }

    /**
     * Only one view type exists, so viewType is ignored. Every row gets a ReportViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        View v = null;
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params. RecyclerView then attaches the view itself.
        v = LayoutInflater.from(ctx).inflate(R.layout.item_order_integration, parent, false);

        vh = new ReportViewHolder(v);

        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {

        final int positions = position;

        // The bean is read once per bind, and every lambda below captures this same instance.
        OrderFormMergeListBean responeBean = list.get(positions);
        responeBean.getOrderId();

        String orderType = responeBean.getOrderType();
        // This cast holds because onCreateViewHolder only ever creates ReportViewHolder.
        ReportViewHolder holder = (ReportViewHolder) viewHolder;
        List<OrderFormMergeListBean.ProductItemsBean> goodsList = responeBean.getProductItems();

        // Holders are recycled, so the gift labels, bottom price area and voucher panel are first
        // hidden. Each branch below then turns on only what it needs, so a recycled row does not
        // show leftovers from another order type.
        holder.item_one_good_gift_tv.setVisibility(View.GONE);
        holder.item_gift_top_bg_tv.setVisibility(View.GONE);
        /***********  底部钱**********/
        holder.item_order_good_bottom_ll.setVisibility(View.GONE);

        holder.ll_voucher_details.setVisibility(View.GONE);

        /*************** 根据订单类型判断显示 购物 或者 充值代金券 **********************/

        if ("4".equals(orderType) || "5".equals(orderType) || "6".equals(orderType) || "7".equals(orderType) || "8".equals(orderType)) {
            // Goods-order branch for types "4" to "8". The payment and voucher panels are hidden
            // and the bottom price row is shown.
            holder.ll_pay_details.setVisibility(View.GONE);
            /***********  底部钱**********/
            holder.item_order_good_bottom_ll.setVisibility(View.VISIBLE);
            holder.ll_voucher_details.setVisibility(View.GONE);
            // If goodsList is null, neither ll_details nor goods_more_ll is changed in this
            // branch.
            if (goodsList != null) {
                // Exactly one product gets the inline detail card. Any other size, including zero,
                // uses the horizontal nested list.
                if (goodsList.size() == 1) {
                    holder.ll_details.setVisibility(View.VISIBLE);
                    holder.goods_more_ll.setVisibility(View.GONE);
                    // Both gift views take their visibility from the helper's decision for this
                    // order source.
                    holder.item_one_good_gift_tv.setVisibility(IntegrationOrderAdapterHelp.getGiftIsVisibilit(responeBean.getOrderSource()));
                    holder.item_gift_top_bg_tv.setVisibility(IntegrationOrderAdapterHelp.getGiftIsVisibilit(responeBean.getOrderSource()));
                    //金券赠送以下商品，代金券赠送以下商品
                    if ("2".equals(responeBean.getOrderSource()) || "5".equals(responeBean.getOrderSource())) {
                        holder.item_gift_top_bg_tv.setText("代金券赠送以下商品");
                    } else {
                        holder.item_gift_top_bg_tv.setText("买券赠送以下商品");
                    }
                    OrderFormMergeListBean.ProductItemsBean goodsListBean = goodsList.get(0);

                    holder.tv_order_name.setText("" + goodsListBean.getProductName());
                    holder.tv_order_number.setText("x" + goodsListBean.getProductNum());

                    String orderIconUrl = "" + goodsListBean.getProductImageUrl();
                    // The URL is built by concatenation and only loaded when commons-lang3 reports
                    // it non-empty. Otherwise the ImageView keeps whatever it showed before.
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(orderIconUrl)) {
                        Glide.with(ctx.getApplicationContext()).load(orderIconUrl).apply(options).into(holder.iv_order_pic);
                    }
                    String fare = goodsListBean.getProductPrice();
                    holder.tv_order_beans.setText("   ¥" + fare);

                    // The price is struck through only for type "6" orders whose source the helper
                    // counts as a gift. setFlags replaces all paint flags, so the else branch is
                    // what clears a strike left by a recycled row.
                    if ("6".equals(responeBean.getOrderType()) && IntegrationOrderAdapterHelp.isGiftByOrderSource(responeBean.getOrderSource())) {
                        holder.tv_order_beans.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线加抗锯齿
                    } else {
                        holder.tv_order_beans.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);// 取消设置的的划线
                    }

                } else {
                    // Multi-product layout. The count label uses the bean's getProductNum, not
                    // goodsList.size(). For example, two items with quantities 1 and 2 could read
                    // "共3件" if the server sums them.
                    holder.ll_details.setVisibility(View.GONE);
                    holder.goods_more_ll.setVisibility(View.VISIBLE);
                    holder.right_more_ll.setVisibility(View.VISIBLE);
                    holder.goods_counnt_tv.setText("共" + responeBean.getProductNum() + "件");

                    // A new horizontal LinearLayoutManager and goods adapter are created on every
                    // bind, so the nested list always shows this row's goodsList.
                    LinearLayoutManager goodLayoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
                    holder.lvItemOrder.setLayoutManager(goodLayoutManager);
                    IntegrationOrderGoodsAdapter integrationOrderGoodsAdapter = new IntegrationOrderGoodsAdapter(ctx, goodsList, "",responeBean.getOrderSource());
                    // A tap on a product in the nested list opens the same order detail as tapping
                    // the row, with the same fast-click filter and empty-id dialog.
                    integrationOrderGoodsAdapter.setItemClickListener(() -> {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        //轉接到订单详情页
                        String orderId =  responeBean.getOrderId()+"";
                        if (!StringUtils.isEmpty(orderId)) {
                            buttonInterface.onButtonOnClick(position, orderId,"");
                        } else {
                            MessageDialog.show(ctx, "", "\n订单组id为空，无法查看详情!");
                        }

                    });
                    // The gift caption is set after the adapter is attached. It uses the same
                    // source rules as the single-product case but does not touch
                    // item_one_good_gift_tv.
                    holder.lvItemOrder.setAdapter(integrationOrderGoodsAdapter);
                    /**********   需要处理是否有礼品需要展示************************/
                    holder.item_gift_top_bg_tv.setVisibility(IntegrationOrderAdapterHelp.getGiftIsVisibilit(responeBean.getOrderSource()));
                    //金券赠送以下商品，代金券赠送以下商品
                    if ("2".equals(responeBean.getOrderSource()) || "5".equals(responeBean.getOrderSource())) {
                        holder.item_gift_top_bg_tv.setText("代金券赠送以下商品");
                    } else {
                        holder.item_gift_top_bg_tv.setText("买券赠送以下商品");
                    }
                    //给RecyclerView添加触摸屏幕事件监听
                    if (responeBean.getProductItems()!=null && responeBean.getProductItems().size() < 3) {
                        holder.lvItemOrder.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return viewHolder.itemView.onTouchEvent(event);
                            }
                        });
                    }
                }
            }


            // Order time is set for every goods-order type.
            holder.tv_buying_time.setText("下单时间:" + responeBean.getOrderTime());
            // Type "7" shows the cash order amount with a yen sign and hides the bean icon. Other
            // goods types let the helper decide the price text and icon from payAmount and
            // payBeanAmount.
            if ("7".equals(orderType)) {
                holder.tvReportCarMode.setText("￥" + responeBean.getOrderAmount());
                holder.iv_item_bean.setVisibility(View.GONE);

            } else {
                /********************** 价格处理  以及 图标处理************************/
                IntegrationOrderAdapterHelp.setItemBottomPriceTxt(responeBean.getPayAmount(), responeBean.getPayBeanAmount(), holder.tvReportCarMode, holder.iv_item_bean);

            }

        } else if ("9".equals(orderType)) {
            /************ 添加代金卷展示样式 ****************************/
            holder.ll_pay_details.setVisibility(View.GONE);
            /***********  底部钱**********/
            holder.item_order_good_bottom_ll.setVisibility(View.VISIBLE);

            // Voucher-purchase branch (type "9"). Only the voucher panel and the bottom price row
            // are visible here.
            holder.ll_voucher_details.setVisibility(View.VISIBLE);

            holder.ll_details.setVisibility(View.GONE);
            holder.goods_more_ll.setVisibility(View.GONE);

            // This branch expects getProductItems to hold at least one entry. A null or empty list
            // throws here.
            OrderFormMergeListBean.ProductItemsBean voucherItems = goodsList.get(0);


            // 购买代金卷...
            holder.item_voucher_title_des_tv.setText("" + voucherItems.getProductName());
            // Each optional voucher line is hidden when its source text is empty. A denomination
            // of "50" renders as "1张/可抵扣50元".
            if (!TextUtils.isEmpty(responeBean.getDenomination())) {
                holder.item_voucher_send_num_tv.setVisibility(View.VISIBLE);
                holder.item_voucher_send_num_tv.setText("1张/可抵扣" + responeBean.getDenomination() + "元");
            } else {
                holder.item_voucher_send_num_tv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(responeBean.getUseValidityTimeExtent())) {
                holder.item_voucher_order_time_tv.setVisibility(View.VISIBLE);
                holder.item_voucher_order_time_tv.setText("有效期:" + responeBean.getUseValidityTimeExtent());
            } else {
                holder.item_voucher_order_time_tv.setVisibility(View.GONE);
            }

            // Same image rule as the goods branch: load only when the concatenated URL is
            // non-empty.
            String orderIconUrl = "" + voucherItems.getProductImageUrl();
            if (!org.apache.commons.lang3.StringUtils.isEmpty(orderIconUrl)) {
                Glide.with(ctx.getApplicationContext()).load(orderIconUrl).apply(options).into(holder.iv_voucher_order_pic);
            }

            // The voucher row writes order time to the shared tv_buying_time, the same field the
            // goods branch uses.
            holder.tv_buying_time.setText("下单时间:" + responeBean.getOrderTime());

            /********************** 价格处理  以及 图标处理************************/
            IntegrationOrderAdapterHelp.setItemBottomPriceTxt(responeBean.getPayAmount(), responeBean.getPayBeanAmount(), holder.tvReportCarMode, holder.iv_item_bean);

        } else {

            // Payment branch, for types "1" to "3" and any unrecognised or null type. The goods
            // and voucher panels are hidden.
            holder.ll_pay_details.setVisibility(View.VISIBLE);
            /***********  底部钱**********/
            holder.item_order_good_bottom_ll.setVisibility(View.GONE);

            holder.ll_voucher_details.setVisibility(View.GONE);

            // Both goods panels are hidden so a recycled goods row does not show through.
            holder.ll_details.setVisibility(View.GONE);
            holder.goods_more_ll.setVisibility(View.GONE);

            /************************* 显示订单类型 金额...*************************/
            switch (orderType == null ? "" : orderType) {
                // The null guard matters because switching on a null String throws
                // NullPointerException. Types other than "1" to "3" leave the icon unchanged.
                case "1":
                    holder.iv_pay_order_pic.setImageResource(R.mipmap.me_order_wallet);
                    break;
                case "2":
                    holder.iv_pay_order_pic.setImageResource(R.mipmap.me_order_ticket);
                    break;
                case "3":
                    holder.iv_pay_order_pic.setImageResource(R.mipmap.me_order_recharge);
                    break;
            }
            // The order amount is shown as given, with no currency prefix, unlike type "7" above.
            holder.item_pay_money_tv.setText(responeBean.getOrderAmount());
            holder.item_pay_order_time_tv.setText("下单时间:" + responeBean.getOrderTime());

            //有赠品时显示赠品数量，否则显示送豆金额
            if (!TextUtils.isEmpty(responeBean.getGiftNum()) && Integer.parseInt(responeBean.getGiftNum()) != 0) {
                // Giftcount wins: for example "3" gives "赠品3件" and hides the bean line. An empty
                // value or "0" falls through to the bean amount. Integer.parseInt throws
                // NumberFormatException on a non-numeric giftNum.
                holder.item_pay_send_num_tv.setVisibility(View.VISIBLE);
                holder.item_pay_send_money_ll.setVisibility(View.GONE);
                holder.item_pay_send_num_tv.setText("赠品" + responeBean.getGiftNum() + "件");
            } else {
                holder.item_pay_send_num_tv.setVisibility(View.GONE);
                holder.item_pay_send_money_ll.setVisibility(View.VISIBLE);
                // A null bean amount shows "0.00". Any other value is shown as given.
                if (responeBean.getPayBeanAmount() == null) {
                    holder.item_pay_send_money_tv.setText("" + "0.00");
                } else {
                    holder.item_pay_send_money_tv.setText("" + responeBean.getPayBeanAmount());
                }
                // State "12" relabels the bean line as a deduction instead of an amount given.
                if ("12".equals(responeBean.getOrderState())) {
                    holder.item_pay_back_money_tv.setText(" 扣 豆：");
                } else {
                    holder.item_pay_back_money_tv.setText("送 豆 量：");
                }
            }

            //退款相关状态在标题中追加“已退”
            StringBuffer goodSendMoneyBuffer = new StringBuffer();

            // The title is built in pieces. For example, type "1" with state "3" gives
            // "买单支付已退金额：", and type "2" with state "1" gives "现金券支付金额：". Unknown types keep only
            // the suffix.
            switch (orderType == null ? "" : orderType) {
                case "1":
                    goodSendMoneyBuffer.append("买单支付");
                    break;
                case "2":
                    goodSendMoneyBuffer.append("现金券支付");
                    break;
                case "3":
                    goodSendMoneyBuffer.append("充值支付");
                    break;
            }
            // Order states "2", "3", "11" and "12" count as refunded and insert "已退" before the
            // amount label.
            if ("3".equals(responeBean.getOrderState()) || "12".equals(responeBean.getOrderState()) || "2".equals(responeBean.getOrderState()) || "11".equals(responeBean.getOrderState())) {
                goodSendMoneyBuffer.append("已退");
            }

            goodSendMoneyBuffer.append("金额：");
            holder.item_pay_title_des_tv.setText("" + goodSendMoneyBuffer.toString());


            /********************** 价格处理  以及 图标处理************************/
            IntegrationOrderAdapterHelp.setItemBottomPriceTxt(responeBean.getPayAmount(), responeBean.getPayBeanAmount(), holder.tvReportCarMode, holder.iv_item_bean);
        }


        //判断上方标签，是否为无货下单  还是有货下单
        String mallType = responeBean.getOrderSource();
        // The stock tag is shown only for type "5". Sources "1" and "12" mean in stock, shown in
        // orange. Sources "0", "2", "13" and "14" mean no stock, shown in red. Any other source
        // leaves the previous text and style. A null or empty orderType leaves the tag's
        // visibility as it was.
        if (!TextUtils.isEmpty(orderType)) {
            if (orderType.equals("5")) {
                holder.item_has_no_goods_top_bg_tv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mallType)) {
                    if (mallType.equals("1") || mallType.equals("12")) {
                        holder.item_has_no_goods_top_bg_tv.setText("本店有货,货架现兑即刻提走");
                        holder.item_has_no_goods_top_bg_tv.setTextColor(ctx.getResources().getColor(R.color.color_ff9f00));
                        holder.item_has_no_goods_top_bg_tv.setBackgroundResource(R.drawable.bg_integration_order_has_goods);
                    } else if (mallType.equals("0") || mallType.equals("2") || mallType.equals("13") || mallType.equals("14")) {
                        holder.item_has_no_goods_top_bg_tv.setText("本店无货,下单后配送到店提货");
                        holder.item_has_no_goods_top_bg_tv.setTextColor(ctx.getResources().getColor(R.color.color_ff2020));
                        holder.item_has_no_goods_top_bg_tv.setBackgroundResource(R.drawable.bg_integration_order_no_goods);
                    }
                }
            } else {
                holder.item_has_no_goods_top_bg_tv.setVisibility(View.GONE);
            }
        }
        // Store name and type tag are set for every branch. The tag text comes from the helper's
        // mapping of orderType.
        holder.tv_report_orderid.setText("" + responeBean.getStoreName());//商户名称
        holder.item_order_tag_tv.setText(IntegrationOrderAdapterHelp.getTagTxt(orderType));//订单类型标签

        //订单状态
        if (!TextUtils.isEmpty(responeBean.getOrderStateText())) {
            holder.btnReportStatus.setText("" + responeBean.getOrderStateText());
            holder.btnReportStatus.setTextColor(IntegrationOrderAdapterHelp.getOrderStatusTxtColor(responeBean.getOrderStateText()));//状态显示
        }
        //底部按钮
        IntegrationOrderAdapterHelp.initCurButton(ctx, position, holder.bottom_button_rcv, holder.ll_report_bottom, responeBean, buttonInterface);

        // Tapping the card body opens the order detail: fast taps are dropped, and an empty id
        // shows a dialog instead. buttonInterface is called directly here.
        holder.ll_item_click.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            String orderId = responeBean.getOrderId()+"";
            if (!StringUtils.isEmpty(orderId)) {
                buttonInterface.onButtonOnClick(position, orderId,"");
            } else {
                MessageDialog.show(ctx, "", "\n订单组id为空，无法查看详情!");
            }

        });
        // The position is stored on the row view, so code holding only the view can find the
        // matching list index.
        viewHolder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // Counts straight from the backing list, so list needs to be non-null whenever
        // RecyclerView asks for it.
        return list.size();
    }


    /**
     * parentPosition is the row index and res is the order id as a String. Every call in this
     * adapter passes "" as the third argument.
     */
    public interface ButtonInterface {
        void onButtonOnClick(int parentPosition, String res, String tabNo);
    }

    /**
     * Stores the callback used by all click paths and by the bottom-button helper. Set it before
     * the list is shown so taps have somewhere to go.
     */
    public void setButtonSetOnclick(io.dcloud.H591BDE87.adapter.mall.IntegratioOrderAdapter.ButtonInterface buttoncallback) {
        this.buttonInterface = buttoncallback;

    }


    /**
     * Replaces the list reference rather than merging. Both branches call notifyDataSetChanged, so
     * every visible row is rebound whether or not list2 is null.
     */
    public void addData(List<OrderFormMergeListBean> list2) {
        this.list = list2;
        if (list2 != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the same list instance the adapter renders. Changes made by the caller appear after
     * the next notify call.
     */
    public List<OrderFormMergeListBean> getData() {
        return list;
    }


}
