/*
 * Fills a RecyclerView with OrderUnderTheLineInfoBean rows, one per entry of the inherited `list`.
 * Each row shows the product image, title, quantity, amount with a yuan sign, store name and
 * creation date. BaseLoadAdapter calls the row hooks. The constructor sets the shared `list`, and
 * addData later swaps in a whole new one. Load-more requests go on to the ILoadMoreListener.
 * Child-button clicks arrive through IOrderMallChildClick and are passed to the ButtonInterface
 * registered with setButtonSetOnclick, together with the order group id read from the row at that
 * position.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.mall.HistoryOrderInfoBean;
import io.dcloud.H591BDE87.bean.mall.OrderUnderTheLineInfoBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 线下订单支付列表
 */

public class OrderUnderTheLineAdapter extends BaseLoadAdapter implements OrderChildNewAdapter.IOrderMallChildClick {


    /**
     * Used to inflate rows, to start Glide requests and as the owner of the message dialog in
     * childItemClick.
     */
    Context ctx = null;
    /**
     * Stays null until setButtonSetOnclick is called, and childItemClick does nothing while it is
     * null.
     */
    private ButtonInterface buttonInterface;
    ILoadMoreListener listener = null;


    private int tabNo = 0;

    /**
     * The data list is kept by reference as the inherited `list`, so later changes the caller
     * makes to it show up after a notify call. A null listener is allowed and makes LoadingMore a
     * no-op.
     */
    public OrderUnderTheLineAdapter(Context ctx, final ILoadMoreListener listener, List<OrderUnderTheLineInfoBean> data, int tabNo) {
        this.ctx = ctx;
        this.list = data;
        this.listener = listener;
        this.tabNo = tabNo;
    }


    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the parent's layout params, while
        // the RecyclerView itself attaches the row.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_order_new_under_the_line, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast requires every entry in `list` to be an OrderUnderTheLineInfoBean.
        OrderUnderTheLineInfoBean bean = (OrderUnderTheLineInfoBean) list.get(position);
        ReportViewHolder reportHolder = (ReportViewHolder) holder;

        String pic = bean.getImageUrl() + "";

        // The image is loaded only for a non-empty URL text. Glide is tied to the application
        // context, so the request follows the application's lifecycle rather than a screen's.
        if (!StringUtils.isEmpty(pic)) {
            Glide.with(ctx.getApplicationContext()).load(pic).apply(options).into(reportHolder.iv_order_pic);
        }

        String goodsName = bean.getProductTitle();
        if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(goodsName)) {
            reportHolder.tv_order_name.setText(goodsName);
        }

        // Quantity is shown as the plain number, e.g. 3 becomes "3".
        reportHolder.tv_order_number.setText(bean.getProductNum() + "");

        double goodBeans = bean.getOrderAmount();
        reportHolder.tv_order_beans.setText("¥" + MoneyUtils.formatDouble(goodBeans));


        // A missing store name sets empty text explicitly, so a recycled row does not keep the
        // store name of the row it showed before.
        String storeName = bean.getStoreName();
        if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(storeName)) {
            reportHolder.tv_report_orderid.setText(storeName);
        } else {
            //商家
            reportHolder.tv_report_orderid.setText("");
        }

        // The creation date is shown as the status button's text. The same clearing rule as the
        // store name applies.
        String dateTime = bean.getCreateDate();
        if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(dateTime)) {
            reportHolder.btnReportStatus.setText(dateTime);
        } else {
            reportHolder.btnReportStatus.setText("");
        }

        // Stores the adapter position on the row view as its tag.
        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // Without a registered listener, load-more requests are dropped.
        if (listener == null) {
            return;
        }

        listener.loadMoreData();
    }

    @Override
    public void childItemClick(final int childPosition, final String txt, final int position) {
        if (buttonInterface != null) {


            if (list != null && list.size() > 0) {

                HistoryOrderInfoBean bean = (HistoryOrderInfoBean) list.get(position);
                if (bean == null) {
                    return;
                }

                String orderGroupId = "" + bean.getOrderGroupId();

                if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(orderGroupId)) {
                    buttonInterface.onButtonOnClick(position, orderGroupId, childPosition, txt, "");
                } else {
                    MessageDialog.show(ctx, "", "\n订单组id为空，无法查看订单列表!");
                }
            }
        }
    }



    /**
     * Each child view is looked up once when a row is inflated, so binding a recycled row does no
     * findViewById calls.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {


        public TextView tv_report_orderid;
        public ListView lvItemOrder;
        public TextView tvReportCarMode;
        public TextView tvMenuLeft;
        public TextView tvMenuRight;

        private ImageView iv_order_pic;
        private TextView tv_order_name, tv_order_beans, tv_order_number;

        public LinearLayout llReportItem;
        public Button btnReportStatus;

        private LinearLayout ll_item_click;
        private View view_line, view_line_bottom;
        public LinearLayout ll_report_bottom;

        public ReportViewHolder(View itemView) {
            super(itemView);
            tv_report_orderid = (TextView) itemView.findViewById(R.id.tv_report_orderid);
            btnReportStatus = (Button) itemView.findViewById(R.id.btn_report_status);
            lvItemOrder = (ListView) itemView.findViewById(R.id.lv_item_order);
            tvReportCarMode = (TextView) itemView.findViewById(R.id.tv_report_car_mode);
            tvMenuLeft = (TextView) itemView.findViewById(R.id.tv_menu_left);
            tvMenuRight = (TextView) itemView.findViewById(R.id.tv_menu_right);

            ll_item_click = (LinearLayout) itemView.findViewById(R.id.ll_item_click);
            view_line = itemView.findViewById(R.id.view_line);
            view_line_bottom = itemView.findViewById(R.id.view_line_bottom);

            ll_report_bottom = (LinearLayout) itemView.findViewById(R.id.ll_report_bottom);

            iv_order_pic = (ImageView) itemView.findViewById(R.id.iv_order_pic);
            tv_order_name = (TextView) itemView.findViewById(R.id.tv_order_name);
            tv_order_beans = (TextView) itemView.findViewById(R.id.tv_order_beans);
            tv_order_number = (TextView) itemView.findViewById(R.id.tv_order_number);
        }
    }

    /**
     * Registers the receiver for child-button clicks; passing null turns forwarding off.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * 按钮点击事件需要的方法
     */
    public interface ButtonInterface {
        /**
         * @param orderId       订单的id
         * @param childPosition 按钮的位置
         * @param text          按钮显示的内容
         * @param orderSourc    订单来源
         */
        void onButtonOnClick(int groupPostion, String orderId, final int childPosition, final String text, String orderSourc);
    }


    /**
     * Replaces the whole list with the given one instead of appending to it, then redraws every
     * row.
     */
    public void addData(List<OrderUnderTheLineInfoBean> dataBeanList) {
        this.list = dataBeanList;
        if (dataBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 获取Adapter数据
     */
    public List<MyOrderInfoBean> getData() {
        // Returns the same list object the adapter uses, not a copy made here.
        return list;
    }

    /**
     * Shows the default shape while loading and on failure, requests high priority and scales with
     * fitCenter.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * 保留2位小数四舍五入
     */
    public String saveOneBitTwoRound(String str) {
        // Rounds half-up to two places, then formats with two fixed decimals. For example, "2.345"
        // gives 2.35 and then "2.35", and "5" gives "5.00". A non-numeric string makes the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal bg = new BigDecimal(str);
        //保留两位小数，四舍五入
        Double mDouble = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat mDF;
        mDF = new DecimalFormat("0.00");
        String saveTwoBitNum = mDF.format(mDouble);
        return saveTwoBitNum;
    }


}
