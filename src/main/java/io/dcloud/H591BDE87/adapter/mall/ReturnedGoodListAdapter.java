/*
 * Binds a paged RecyclerView list of return requests, where each row shows a goods count and
 * total, a header status label and two footer buttons whose captions and visibility depend on the
 * numeric return status. setItemViewHolder inflates the row and onBindItemViewHolder fills it.
 * Binding also nests a ReturnedGoodListChildAdapter holding just that row's bean in the row's
 * ListView. Taps on either button, on the row body and on the nested child item all end in the one
 * ButtonInterface given to setButtonSetOnclick. Fetching further pages is handed to the
 * ILoadMoreListener.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.mall.ReturnedGoodListInfoBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 *  已退货的商品列表
 */

public class ReturnedGoodListAdapter extends BaseLoadAdapter implements ReturnedGoodListChildAdapter.IOrderMallChildClick {
    /**
     * Single receiver for every click this adapter raises. Only childItemClick checks it for null;
     * the button and row listeners call it directly, so it has to be assigned before rows can be
     * tapped.
     */
    private  ButtonInterface buttonInterface ;

Context ctx;
    /**
     * May be null, in which case LoadingMore does nothing.
     */
    ILoadMoreListener listener;

    /**
     * The caller's list becomes the inherited backing list without a copy, so later edits to it
     * show up on the next bind. addData swaps in a different list.
     */
    public ReturnedGoodListAdapter(Context ctx, ILoadMoreListener listener, List<ReturnedGoodListInfoBean> list) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
    }
    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_order_return_good_list, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        // Captured as final so the click listeners created below act on this row's bean.
        final ReturnedGoodListInfoBean returnedGoodListInfoBean = (ReturnedGoodListInfoBean) list.get(position);
/**
 * 0	待平台审核
 *
 * 1	申请审核通过 待填写物流单号
 *
 * 2	平台审核拒绝
 *
 * 3	待收货
 *
 * 4	待退款
 *
 * 5	已退款
 *
 * 6	已取消
 *
 * 7	已失效
 */
        int  status  =  (int)returnedGoodListInfoBean.getReturnStatus();
        int returnNum  =  (int)returnedGoodListInfoBean.getReturnNum();
        double productPrice  =  (double)returnedGoodListInfoBean.getProductPrice();

        // The total is price times quantity in BigDecimal built from string forms, so a price of
        // 19.9 stays exactly 19.9. For example, price 19.9 and quantity 3 give "共3件商品  合计：¥59.7".
        BigDecimal s8 = new BigDecimal(""+returnNum);
        String summary = "共"+returnNum+"件商品  合计：¥"+new BigDecimal(""+productPrice).multiply(s8).doubleValue();
        reportViewHolder.tvReportCarMode.setText(""+summary);
        // This first pass over status sets the footer. The divider and bottom bar are visible only
        // for 0, 2 and 3, the left button is visible only for 1, and the right button is visible
        // in every listed case. Captions are set even on hidden buttons, and each click passes the
        // current caption as btnValue.
        switch (status){
            case 0:
                reportViewHolder.view_line_bottom.setVisibility(View.VISIBLE);
                reportViewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
                reportViewHolder.tvMenuLeft.setVisibility(View.GONE);
                reportViewHolder.tvMenuLeft.setText("填写物流单号");
                reportViewHolder.tvMenuRight.setVisibility(View.VISIBLE);
                reportViewHolder.tvMenuRight.setText("取消退货");

                break;

            case 1:

                reportViewHolder.view_line_bottom.setVisibility(View.GONE);
                reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                reportViewHolder.tvMenuLeft.setVisibility(View.VISIBLE);
                reportViewHolder.tvMenuLeft.setText("填写物流单号");
                reportViewHolder.tvMenuRight.setVisibility(View.VISIBLE);
                reportViewHolder.tvMenuRight.setText("查看物流");

                break;


            case 2:
                reportViewHolder.view_line_bottom.setVisibility(View.VISIBLE);
                reportViewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
                reportViewHolder.tvMenuLeft.setVisibility(View.GONE);
                reportViewHolder.tvMenuLeft.setText("填写物流单号");
                reportViewHolder.tvMenuRight.setVisibility(View.VISIBLE);

                reportViewHolder.tvMenuRight.setText("重新申请退货");

                break;
            case 3:
                reportViewHolder.view_line_bottom.setVisibility(View.VISIBLE);
                reportViewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
                reportViewHolder.tvMenuLeft.setVisibility(View.GONE);
                reportViewHolder.tvMenuLeft.setText("取消退货");
                reportViewHolder.tvMenuRight.setVisibility(View.VISIBLE);
                // With an express code already on the bean, the right button offers tracking;
                // otherwise it asks for a tracking number.
                if(!StringUtils.isEmpty(returnedGoodListInfoBean.getExpressCode())){
                    reportViewHolder.tvMenuRight.setText("查看物流");
                }else {
                    reportViewHolder.tvMenuRight.setText("填写物流单号");
                }
                break;
            case 4:
                reportViewHolder.view_line_bottom.setVisibility(View.GONE);
                reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                reportViewHolder.tvMenuLeft.setVisibility(View.GONE);
                reportViewHolder.tvMenuLeft.setText("填写物流单号");
                reportViewHolder.tvMenuRight.setVisibility(View.VISIBLE);
                reportViewHolder.tvMenuRight.setText("查看物流");

                break;
            case 5:
                reportViewHolder.view_line_bottom.setVisibility(View.GONE);
                reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                reportViewHolder.tvMenuLeft.setVisibility(View.GONE);
                reportViewHolder.tvMenuLeft.setText("填写物流单号");
                reportViewHolder.tvMenuRight.setVisibility(View.VISIBLE);
                reportViewHolder.tvMenuRight.setText("查看物流");

                break;
            case 6:
                reportViewHolder.view_line_bottom.setVisibility(View.GONE);
                reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                reportViewHolder.tvMenuLeft.setVisibility(View.GONE);
                reportViewHolder.tvMenuLeft.setText("填写物流单号");
                reportViewHolder.tvMenuRight.setVisibility(View.VISIBLE);
                reportViewHolder.tvMenuRight.setText("查看物流");
                break;

            case 7:
                reportViewHolder.view_line_bottom.setVisibility(View.GONE);
                reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                reportViewHolder.tvMenuLeft.setVisibility(View.GONE);
                reportViewHolder.tvMenuLeft.setText("填写物流单号");
                reportViewHolder.tvMenuRight.setVisibility(View.VISIBLE);
                reportViewHolder.tvMenuRight.setText("查看物流");

                break;

            // Any other status leaves the footer exactly as the recycled holder last had it.
            default:
                break;
        }

        // The left button sends the order id as both value and ids, with childPostion 0, its
        // current caption and the return order id. All three branches below make the same call.
        reportViewHolder.tvMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 1	申请审核通过 待填写物流单号
                int tag =(int ) holder.itemView.getTag();
                // String concatenation turns any value, even a null reference, into non-null text.
                String  ids = returnedGoodListInfoBean.getOrderId()+"";
                String  returnOrderId = returnedGoodListInfoBean.getReturnOrderId()+"";
                if(status==1){
                    if(!StringUtils.isEmpty( ids)){
                        buttonInterface.onButtonOnClick(position,  ids,0,ids,reportViewHolder.tvMenuLeft.getText().toString(),returnOrderId);
                    }else {
                        buttonInterface.onButtonOnClick(position,  ids,0,ids,reportViewHolder.tvMenuLeft.getText().toString(),returnOrderId);
                    }

                }else {
                    buttonInterface.onButtonOnClick(position, ids,0,ids,reportViewHolder.tvMenuLeft.getText().toString(),returnOrderId);
                }
            }
        });


        // The right button encodes value as "orderId|expressCode". With no express code it sends
        // "orderId| " with a trailing space instead. For example, order 1024 with code SF123 sends
        // "1024|SF123".
        reportViewHolder.tvMenuRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String  winningRecordids = returnedGoodListInfoBean .getExpressCode();
                String  ids = returnedGoodListInfoBean.getOrderId()+"";
                String  returnOrderId = returnedGoodListInfoBean.getReturnOrderId()+"";

                if(!StringUtils.isEmpty( winningRecordids)&&!StringUtils.isEmpty( ids)){

                    buttonInterface.onButtonOnClick(position,  ids+"|"+winningRecordids,0,ids,reportViewHolder.tvMenuRight.getText().toString(),returnOrderId);


                }else {
                    buttonInterface.onButtonOnClick(position,  ids+"| ",0,ids,reportViewHolder.tvMenuRight.getText().toString(),returnOrderId);
                }

            }
        });

        // A tap on the row body sends the same value as the right button but an empty caption.
        // That empty caption is what tells a row tap apart from a button tap.
        reportViewHolder.llReportItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  winningRecordids = returnedGoodListInfoBean.getExpressCode();
                String  ids = returnedGoodListInfoBean.getOrderId()+"";
                String  returnOrderId = returnedGoodListInfoBean.getReturnOrderId()+"";

                if(!StringUtils.isEmpty( winningRecordids)&&!StringUtils.isEmpty( ids)){

                    buttonInterface.onButtonOnClick(position,  ids+"|"+winningRecordids,0,ids, "",returnOrderId);


                }else {
                    buttonInterface.onButtonOnClick(position,  ids+"| ",0,ids,"",returnOrderId);

                }

            }
        });

        // The nested ListView gets a one-element list holding this same bean, so the size check
        // always passes. A new child adapter is built on every bind, with this adapter as its
        // click target and the row position as its parentPosition.
        List<ReturnedGoodListInfoBean> productListBeanList = new ArrayList<>();
        productListBeanList.add(returnedGoodListInfoBean);
        if(productListBeanList.size()>0){

            ReturnedGoodListChildAdapter itemGameChildAdapter  =new ReturnedGoodListChildAdapter(ctx,
                    productListBeanList, ReturnedGoodListAdapter.this,""+"",position);
            reportViewHolder.lvItemOrder.setAdapter( itemGameChildAdapter );
        }
        // The top divider is hidden on every row.
        reportViewHolder.view_line.setVisibility(View.GONE);

        // This second pass over status fills the header. The status button names the state, and
        // only status 1 shows the bean's time. Only status 7 and unknown codes put text in the
        // left title; unknown codes use the bean's own status name and leave the status button
        // blank.
        switch (status){
            case 0:
                reportViewHolder.tv_report_center_time.setText(""+"");
                reportViewHolder.btnReportStatus.setText("待平台审核");
                reportViewHolder.tv_report_left_title.setText(""+"");
                break;
            case 1:
                // 待填写物流单号

                reportViewHolder.tv_report_center_time.setText(returnedGoodListInfoBean.getTime());
                reportViewHolder.btnReportStatus.setText("申请审核通过");
                reportViewHolder.tv_report_left_title.setText(""+"");


                break;

            case 2:

                reportViewHolder.tv_report_center_time.setText(""+"");
                reportViewHolder.btnReportStatus.setText("平台审核拒绝");
                reportViewHolder.tv_report_left_title.setText(""+"");

                break;
            case 3:


                reportViewHolder.tv_report_center_time.setText(""+"");
                reportViewHolder.btnReportStatus.setText("待收货");
                reportViewHolder.tv_report_left_title.setText(""+"");

                break;
            case 4:
                //  待平台退款
                reportViewHolder.tv_report_center_time.setText(""+"");
                reportViewHolder.btnReportStatus.setText("待退款");
                reportViewHolder.tv_report_left_title.setText(""+"");

                break;
            case 5:
                // 已退款
                reportViewHolder.tv_report_center_time.setText(""+"");
                reportViewHolder.btnReportStatus.setText("已退款");
                reportViewHolder.tv_report_left_title.setText(""+"");

                break;
            case 6:
                //已取消
                reportViewHolder.tv_report_center_time.setText(""+"");
                reportViewHolder.btnReportStatus.setText("已取消");
                reportViewHolder.tv_report_left_title.setText(""+"");

                break;
            case 7:
                reportViewHolder.tv_report_center_time.setText(""+"");
                reportViewHolder.btnReportStatus.setText("已失效");
                reportViewHolder.tv_report_left_title.setText("当前申请已过期，如有疑问请联系客服");
                break;
            default:

                reportViewHolder.tv_report_center_time.setText(""+"");
                reportViewHolder.btnReportStatus.setText(""+"");
                reportViewHolder.tv_report_left_title.setText(returnedGoodListInfoBean.getReturnStatusName());
                break;
        }

        // The row position is kept as the item view's tag. The left button's click unboxes it with
        // an int cast, so the tag must stay an Integer.
        holder.itemView.setTag(position);

    }

    /**
     * Forwards the request for the next page to the listener.
     */
    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * Child taps reach the same callback with an empty value and an empty caption. The child's own
     * position becomes position and the outer row's index becomes childPostion. The second
     * argument, which the child fills with the order id, goes in as ids.
     */
    @Override
    public void childItemClick(int parentPosition, String returnOrderId, int position, String returnOrderIds) {

        if(buttonInterface!=null){
            buttonInterface.onButtonOnClick(position,  "",parentPosition,returnOrderId,"",returnOrderIds);



        }


    }

    /**
     * 按钮点击事件回调接口
     */
    public interface ButtonInterface {

        /**
         * 按钮事件
         * @param position 位置
         * @param value 要操作的值
         * @param childPostion  子项所在的父位置
         */
        public void onButtonOnClick(int position, String value,int childPostion,String ids,String btnValue,String returnOrderIds);
    }
    /**
     * @param buttonInterface 设置按钮点击事件
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        // Replaces any earlier receiver; only one is kept.
        this.buttonInterface = buttonInterface;
    }
    /**
     * 替换数据并刷新
     *
     * @param list
     */
    public void addData(List<ReturnedGoodListInfoBean> list) {
        // This replaces the list rather than appending to it and then redraws everything. A null
        // list is handled the same way.
        this.list = list;
        if (list != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }
    /**
     * 获取当前数据
     *
     * @return
     */
    public List<ReturnedGoodListInfoBean> getData() {
        // Returns the backing list itself through an unchecked cast, so changes made by the caller
        // affect what is bound.
        return (List<ReturnedGoodListInfoBean>) list;
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind reuses those
     * references.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        //头部
        public TextView tv_report_left_title;//状态说明
        public TextView tv_report_center_time;//审核时间
        public Button btnReportStatus;//审核状态
        //底部
       public TextView tvReportCarMode;//商品数量与合计
        public TextView tvMenuLeft;//左侧按钮
        public TextView tvMenuRight;//右侧按钮

        /**
         * The whole-row container whose tap sends the row-body click.
         */
        public LinearLayout llReportItem;
        //订单详情
        public ListView lvItemOrder;

        /**
         * view_line is hidden on every bind, while view_line_bottom is toggled by status together
         * with ll_report_bottom.
         */
        private  View view_line;
        private  View view_line_bottom;


        public LinearLayout ll_report_bottom;


        public ReportViewHolder(View itemView) {
            super(itemView);
            tv_report_left_title = (TextView) itemView.findViewById(R.id.tv_report_left_title);
            tv_report_center_time = (TextView) itemView.findViewById(R.id.tv_report_center_time);
            btnReportStatus = (Button)itemView.findViewById(R.id.btn_report_status);
            lvItemOrder = (ListView) itemView.findViewById(R.id.lv_item_order);
            tvReportCarMode = (TextView) itemView.findViewById(R.id.tv_report_car_mode);

            tvMenuLeft = (TextView) itemView.findViewById(R.id.tv_menu_left);
            tvMenuRight = (TextView) itemView.findViewById(R.id.tv_menu_right);
            llReportItem = (LinearLayout) itemView.findViewById(R.id.ll_report_item);
             view_line=itemView.findViewById(R.id.view_line);//第一条线
             view_line_bottom=itemView.findViewById(R.id.view_line_bottom);//底部分割线

            ll_report_bottom = (LinearLayout) itemView.findViewById(R.id.ll_report_bottom);

        }
    }
}
