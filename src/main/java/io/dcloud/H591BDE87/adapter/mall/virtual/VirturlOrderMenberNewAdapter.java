/*
 * Shows a user's virtual orders in a RecyclerView list with load-more paging, filling one row per
 * HistoryVirtualOrderBeran held in the list field. Each bind sets the name, image, count and
 * total, then picks a status label and up to two action buttons from the voucher type and the
 * order state. Clicks on the two buttons or the row are forwarded to the ButtonInterface set
 * through setButtonSetOnclick. The button's visible label is passed as the action name, so a
 * handler tells actions apart by that text. Load-more requests go to the ILoadMoreListener given
 * at construction.
 */
package io.dcloud.H591BDE87.adapter.mall.virtual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.mall.HistoryVirtualOrderBeran;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

public class VirturlOrderMenberNewAdapter extends BaseLoadAdapter {
    Context ctx;
    private ButtonInterface buttonInterface;
    private int tabNo = 0;
    /**
     * Used only for voucher type 1, and center-crops the image; options1 below is the same setup
     * without cropping and serves types 2 and 3.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .centerCrop();
    RequestOptions options1 = new RequestOptions().placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH);

    ILoadMoreListener listener;
    /**
     * Keeps the given list reference itself, so later changes to that list appear once the adapter
     * is notified; tabNo is only stored here.
     */
    public VirturlOrderMenberNewAdapter(Context ctx, ILoadMoreListener loadMoreListener, List<HistoryVirtualOrderBeran> list,int tabNo) {
        this.ctx = ctx;
        this.list = list;
        this.listener=loadMoreListener;
        this. tabNo=tabNo;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the inflated row itself, while
        // the parent still supplies the layout params.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_virtual_order_history_new, parent, false));

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {

        // The inherited list is read by position and cast, so every element must be a
        // HistoryVirtualOrderBeran or the cast throws.
        final HistoryVirtualOrderBeran historyOrderInfoBean = (HistoryVirtualOrderBeran) list.get(position);
        final ReportViewHolder reportViewHolder = (ReportViewHolder) itemViewHolder;

        String productName = historyOrderInfoBean.getProductName();
        // An empty name is written as "" rather than skipped, so a reused row never keeps the
        // previous order's name.
        if (!StringUtils.isEmpty(productName)) {
            reportViewHolder.tv_order_name.setText(productName);
        } else {
            reportViewHolder.tv_order_name.setText("");
        }

        historyOrderInfoBean.getOrderType();

        int virtualType = historyOrderInfoBean.getVoucherType();

        String imageUrl = historyOrderInfoBean.getImageUrl();
        // An image is requested only for a non-empty URL and a voucher type of 1, 2 or 3; other
        // types load nothing.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(imageUrl)) {

            if(virtualType == 1){
                Glide.with(ctx).load(imageUrl)
                        .apply(options)
                        .into(reportViewHolder.ivReportPic);
            }else if(virtualType == 2){
                Glide.with(ctx).load(imageUrl)
                        .apply(options1)
                        .into(reportViewHolder.ivReportPic);
            }else if(virtualType == 3){
                Glide.with(ctx).load(imageUrl)
                        .apply(options1)
                        .into(reportViewHolder.ivReportPic);
            }
        }

        //状态：-1 已过期 0 待付款 1 未使用 2 已使用 3 退款中 4 已退款 5 已删除 6 已关闭 7 超时未付款


        int productNum = historyOrderInfoBean.getProductNum();
        reportViewHolder.tv_order_number.setText(productNum+"");
        // Builds the summary line from the count and the formatted amount. For example, three
        // items give "共计3件商品  合计：¥" followed by whatever MoneyUtils.formatDouble returns for the
        // order amount.
        reportViewHolder.tv_total.setText("共计"+productNum+"件商品  合计：¥"+ MoneyUtils.formatDouble(historyOrderInfoBean.getOrderAmount()));

        int orderState = historyOrderInfoBean.getOrderState();


        // Voucher types 1 and 3 share the full state table from the comment above; type 2 has its
        // own shorter table below.
        if(virtualType == 1 || virtualType == 3){

            if (orderState == -1) {//已过期

                // Colors are opaque ARGB ints. Each branch sets both buttons' visibility and text
                // because rows are reused and would otherwise show the last order's buttons.
                reportViewHolder.btn_report_status.setTextColor(0xFF333333);
                reportViewHolder.btn_report_status.setText("已过期");
                reportViewHolder.tv_menu_left.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_left.setText("申请退款");

                reportViewHolder.tv_menu_right.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_right.setText("查看详情");

            } else if (orderState == 0) {//待付款

                reportViewHolder.btn_report_status.setTextColor(0xFFE71822);
                reportViewHolder.btn_report_status.setText("待付款");
                reportViewHolder.tv_menu_left.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_left.setText("取消订单");
                reportViewHolder.tv_menu_right.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_right.setText("立即付款");


            } else if (orderState == 1) {//未使用

                reportViewHolder.btn_report_status.setTextColor(0xFF76AB75);
                reportViewHolder.btn_report_status.setText("未使用");
                reportViewHolder.tv_menu_left.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_left.setText("申请退款");
                reportViewHolder.tv_menu_right.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_right.setText("查看消费码");

            } else if (orderState == 2) {//已使用

                reportViewHolder.btn_report_status.setTextColor(0xFF333333);
                reportViewHolder.btn_report_status.setText("已使用");
                reportViewHolder.tv_menu_left.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_left.setText("查看详情");
                // Hiding the right button also clears its text, so a click handler cannot pick up
                // a stale label.
                reportViewHolder.tv_menu_right.setVisibility(View.GONE);
                reportViewHolder.tv_menu_right.setText("");

            }  else if (orderState == 3) {//退款中

                reportViewHolder.btn_report_status.setTextColor(0xFFE71822);
                reportViewHolder.btn_report_status.setText("退款中");
                reportViewHolder.tv_menu_left.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_left.setText("退款进度");
                reportViewHolder.tv_menu_right.setVisibility(View.GONE);
                reportViewHolder.tv_menu_right.setText("");

            } else if (orderState == 4) {//已退款

                reportViewHolder.btn_report_status.setTextColor(0xFF333333);
                reportViewHolder.btn_report_status.setText("已退款");
                reportViewHolder.tv_menu_left.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_left.setText("退款进度");
                reportViewHolder.tv_menu_right.setVisibility(View.GONE);
                reportViewHolder.tv_menu_right.setText("");

            }  else if (orderState == 5) {//已删除

                // Deleted orders show no action buttons at all, so only the row click remains.
                reportViewHolder.btn_report_status.setText("已删除");
                reportViewHolder.tv_menu_left.setVisibility(View.GONE);
                reportViewHolder.tv_menu_left.setText("");
                reportViewHolder.tv_menu_right.setVisibility(View.GONE);
                reportViewHolder.tv_menu_right.setText("");

            } else if (orderState == 6) {//已关闭

                reportViewHolder.btn_report_status.setText("已关闭");
                reportViewHolder.tv_menu_left.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_left.setText("删除订单");
                reportViewHolder.tv_menu_right.setVisibility(View.GONE);
                reportViewHolder.tv_menu_right.setText("");

            } else if (orderState == 7) {//超时未付款

                reportViewHolder.btn_report_status.setText("超时未付款");
                reportViewHolder.tv_menu_left.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_left.setText("删除订单");
                reportViewHolder.tv_menu_right.setVisibility(View.GONE);
                reportViewHolder.tv_menu_right.setText("");
            }


        }else if(virtualType == 2){

            // Type 2 only recognises state 0 (awaiting payment) and state 2 (order placed). Any
            // other value, including -1, falls through to the closed branch with a single delete
            // button.
            if (orderState == 0) {//待付款

                reportViewHolder.btn_report_status.setTextColor(0xFFE71822);
                reportViewHolder.btn_report_status.setText("待支付");
                reportViewHolder.tv_menu_left.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_left.setText("取消订单");
                reportViewHolder.tv_menu_right.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_right.setText("立即付款");

            } else if (orderState == 2) {//下单成功

                reportViewHolder.btn_report_status.setTextColor(0xFF333333);
                reportViewHolder.btn_report_status.setText("下单成功");
                reportViewHolder.tv_menu_left.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_left.setText("查看卡密");
                reportViewHolder.tv_menu_right.setVisibility(View.GONE);
                reportViewHolder.tv_menu_right.setText("");

            } else {//关闭状态

                reportViewHolder.btn_report_status.setText("关闭订单");
                reportViewHolder.tv_menu_left.setVisibility(View.VISIBLE);
                reportViewHolder.tv_menu_left.setText("删除订单");
                reportViewHolder.tv_menu_right.setVisibility(View.GONE);
                reportViewHolder.tv_menu_right.setText("");

            }
        }

            // 不可退款时隐藏左侧按钮
            if(historyOrderInfoBean.getCanReturn()==0 && "申请退款".equals(reportViewHolder.tv_menu_left.getText().toString())){
                // Runs after both tables. It hides the left button only when the order cannot be
                // returned and that button reads "申请退款", which in types 1 and 3 happens for states
                // -1 and 1. For example, state 1 with getCanReturn() == 0 leaves only "查看消费码" on
                // the right.
                reportViewHolder.tv_menu_left.setVisibility(View.GONE);
            }

        // Listeners are replaced on every bind and capture this position's bean, so a reused row
        // reports the order it now shows. The label is read at click time and trimmed, which makes
        // it the action key sent to the handler.
        reportViewHolder.tv_menu_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // The order code and the virtual order id are turned into strings by
                    // concatenation before being passed on, together with the voucher type.
                    buttonInterface.onButtonOnClick(historyOrderInfoBean.getOrderCode()+"",historyOrderInfoBean.getVirOrderId()+"", reportViewHolder.tv_menu_left.getText().toString().trim(),historyOrderInfoBean.getVoucherType());
                }
            }
        });

        reportViewHolder.tv_menu_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onButtonOnClick(historyOrderInfoBean.getOrderCode()+"",historyOrderInfoBean.getVirOrderId()+"", reportViewHolder.tv_menu_right.getText().toString().trim(),historyOrderInfoBean.getVoucherType());
                }
            }
        });

        // A tap anywhere on the row asks the handler to open the order detail, whatever the state.
        reportViewHolder.ll_report_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.OnGoToDetail(historyOrderInfoBean.getOrderCode()+"",historyOrderInfoBean.getVirOrderId()+"",historyOrderInfoBean.getVoucherType());
                }
            }
        });
        // Stores the adapter position on the row view for code that reads the tag later.
        itemViewHolder.itemView.setTag(position);
    }

    /**
     * Looks up every child view once when the row is inflated, so binding only sets values and
     * never searches the layout again.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public Button btn_report_status;
        public ImageView ivReportPic;
        public TextView tv_order_name,
                tv_order_number,tv_total,tv_menu_left,tv_menu_right;
        public LinearLayout ll_report_item;


        public ReportViewHolder(View v) {
            super(v);
            tv_order_name = (TextView) v.findViewById(R.id.tv_order_name);
            tv_order_number = (TextView) v.findViewById(R.id.tv_order_number);
            tv_total = (TextView) v.findViewById(R.id.tv_total);
            tv_menu_left = (TextView) v.findViewById(R.id.tv_menu_left);
            tv_menu_right= (TextView) v.findViewById(R.id.tv_menu_right);
            ivReportPic = (ImageView) v.findViewById(R.id.iv_order_pic);
            btn_report_status = (Button) v.findViewById(R.id.btn_report_status);
            ll_report_item=(LinearLayout) v.findViewById(R.id.ll_report_item);
        }
    }

    /************************************加载更多回调****************************/
    @Override
    protected void LoadingMore() {
        // Returns quietly when no listener was supplied, so paging simply stops instead of
        // failing.
        if(listener==null){
            return;
        }
        listener.loadMoreData();
    }


    /**
     * Implemented by the screen that owns the list. The first method gets the clicked button's
     * label as the action name; the second is for a row tap.
     */
    public interface ButtonInterface{
        void onButtonOnClick(String orderCode, String virorderId, String name,int type);
        void OnGoToDetail(String orderCode, String virorderId,int type);
    }

    /**
     * Until this is called, every click is ignored because each listener checks for null first.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface=buttonInterface;
    }

    public void addData(List<HistoryVirtualOrderBeran> data) {
        // Swaps in the new list reference and redraws every row. A null list is stored as well,
        // before the redraw.
        this.list = data;
        if (data != null)
            notifyDataSetChanged();
        else
            notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter reads from, so changing it changes what the next
     * bind shows.
     */
    public List<HistoryVirtualOrderBeran> getData() {
        return this.list;
    }
}
