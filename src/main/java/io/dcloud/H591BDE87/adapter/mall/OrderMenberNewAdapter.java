/*
 * Shows a paged RecyclerView of history order groups for one tab, chosen by tabNo (0 all, 1
 * unpaid, 2 to ship, 3 shipped, 4 done). Each row nests an OrderChildNewAdapter for the group's
 * sub-orders and sums their amounts and product counts into a summary line. The two bottom buttons
 * join the ids of all sub-orders with commas and report them, together with the button's text,
 * through ButtonInterface. Sub-order clicks come back through childItemClick and reach the same
 * interface with an empty name. LoadingMore passes paging requests to the ILoadMoreListener.
 * setButtonSetOnclick must be called before a bottom button can be tapped, because those handlers
 * call the interface without checking it.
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

import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.mall.HistoryOrderInfoBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

public class OrderMenberNewAdapter extends BaseLoadAdapter implements OrderChildNewAdapter.IOrderMallChildClick {
    Context ctx;
    ILoadMoreListener listener;

    private ButtonInterface buttonInterface;//按钮点击事件
    /**
     * Fixed at construction; it chooses the status and button branch in every bind and is passed
     * to each child adapter.
     */
    private int tabNo=0;

    /**
     * The list is stored in the field inherited from BaseLoadAdapter; the button callback is not
     * set here but through setButtonSetOnclick.
     */
    public OrderMenberNewAdapter(Context context, ILoadMoreListener listener, List<HistoryOrderInfoBean> myOrderInfoBeanList, int tabNo) {
        ctx = context;
        this.list = myOrderInfoBeanList;
        this.listener=listener;
        this.tabNo=tabNo;
    }

    /**
     * 创建ViewHolder
     *
     */
    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's XML layout params
        // without adding the row twice.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_order_history_new, parent, false));
    }

    /**
     * 初始化布局
     *
     */
    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The inherited list is untyped, so each element is cast to HistoryOrderInfoBean on every
        // bind.
        final HistoryOrderInfoBean historyOrderInfoBean=(HistoryOrderInfoBean) list.get(position);//获取列表中数据
        final String groupId = historyOrderInfoBean.getOrderGroupId() + "";//获取订单组Id

        final ReportViewHolder viewHolder = (ReportViewHolder) holder;

        //显示订单列表中内容
        final List<HistoryOrderInfoBean.SopOrderListBean> itemBeans = historyOrderInfoBean.getSopOrderList();
        //订单列表中合计中商品总数量与价格
        int totalNum=0;
        double totalPrice=0.0;
        if (itemBeans != null && itemBeans.size() > 0) {
            // A fresh child adapter per bind gets this adapter as click callback and the row
            // position, which returns as groupPosition in childItemClick.
            final OrderChildNewAdapter childAdapter = new OrderChildNewAdapter(ctx, itemBeans, this, "", tabNo, position);
            viewHolder.lvItemOrder.setAdapter(childAdapter);

            //订单组合计金额范围中合计商品数
            for (int i = 0; i < itemBeans.size(); i++) {
                HistoryOrderInfoBean.SopOrderListBean bean = itemBeans.get(i);
                if (bean != null) {
                    double totalAmount = bean.getOrderAmount();
                    totalPrice += totalAmount;
                    int childNum = bean.getProductNum();
                    totalNum += childNum;
                }
            }
            String summaryStr = "共" + totalNum + "件商品" + "  " + "合计：¥" + MoneyUtils.saveOneBitTwoRound(totalPrice) + "";
            viewHolder.tvReportCarMode.setText(summaryStr + "");
        } else {
            viewHolder.tvReportCarMode.setText("共0件商品" + "  " + "合计：¥0");
        }

        //订单编号的显示
        String orderNo=historyOrderInfoBean.getOrderGroupCode();
        viewHolder.tv_report_orderid.setText("订单编号："+orderNo);

        // The handler reads the row index from the itemView tag when clicked, which is the
        // position written at the end of the latest bind, not the position captured here.
        viewHolder.tvMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int childIndex= (int) holder.itemView.getTag();
                //底部左边按钮=》取消订单
                //底部右边 =》立即付款 或 确定收货
                StringBuilder sb=new StringBuilder();//对应多个订单Id的逗号拼接字符串
                // A comma goes before every id except the one at index 0, so ids 11 and 12 give
                // "11,12".
                for (int i = 0; i < itemBeans.size(); i++) {
                    HistoryOrderInfoBean.SopOrderListBean bean = itemBeans.get(i);
                    if (bean == null) {
                        continue;
                    }
                    String childCode=bean.getOrderId()+"";//订单Id
                    if(!StringUtils.isEmpty(childCode)){
                        if (i == 0) {
                            sb.append(childCode);
                        } else {
                            sb.append("," + childCode);
                        }
                    }
                }
                String childCode=sb.toString();
                // Child index is always 0 here; the receiver tells the action apart by the trimmed
                // button text, such as 取消订单, 立即付款, 删除订单 or 查看物流.
                buttonInterface.onButtonOnClick(childIndex,groupId, 0,childCode, viewHolder.tvMenuLeft.getText().toString().trim());
            }
        });

        // Same join and report as the left button; only the text sent differs.
        viewHolder.tvMenuRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int childIndex= (int) holder.itemView.getTag();
                //底部左边按钮=》取消订单
                //底部右边 =》立即付款 或 确定收货
                StringBuilder sb=new StringBuilder();//对应多个订单Id的逗号拼接字符串
                for (int i = 0; i < itemBeans.size(); i++) {
                    HistoryOrderInfoBean.SopOrderListBean bean = itemBeans.get(i);
                    if (bean == null) {
                        continue;
                    }
                    String childCode=bean.getOrderId()+"";//订单Id
                    if(!StringUtils.isEmpty(childCode)){
                        if (i == 0) {
                            sb.append(childCode);
                        } else {
                            sb.append("," + childCode);
                        }
                    }
                }
                String childCode=sb.toString();
                buttonInterface.onButtonOnClick(childIndex,groupId, 0,childCode, viewHolder.tvMenuRight.getText().toString().trim());
            }
        });

        // Tab 0 makes the nested list inert and hides the bottom bar; INVISIBLE keeps the status
        // button's space in the layout.
        if(tabNo==0){//全部
            viewHolder.lvItemOrder.setEnabled(false);
            viewHolder.lvItemOrder.setFocusable(false);
            viewHolder.lvItemOrder.setClickable(false);

            //订单编号
            viewHolder.view_line.setVisibility(View.VISIBLE);
            viewHolder.view_line_bottom.setVisibility(View.GONE);
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
            viewHolder.tv_report_orderid.setVisibility(View.VISIBLE);
            //状态
            viewHolder.btnReportStatus.setVisibility(View.INVISIBLE);
        }else if(tabNo==1){//待付款

            //主状态
            viewHolder.btnReportStatus.setText("待付款");
            // These defaults are set first; the first sub-order's state may then replace them
            // below.
            viewHolder.tvMenuLeft.setText("取消订单");
            viewHolder.tvMenuRight.setText("立即付款");

            viewHolder.view_line.setVisibility(View.GONE);
            viewHolder.view_line_bottom.setVisibility(View.VISIBLE);
            viewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
            //订单编号
            viewHolder.tv_report_orderid.setVisibility(View.INVISIBLE);
            //状态
            viewHolder.btnReportStatus.setVisibility(View.VISIBLE);

            //订单组中子项不空时，进去判断
            if (itemBeans != null && itemBeans.size() > 0) {
                // Only the first sub-order decides: state 7 with a non-empty name shows that name
                // and 删除订单 and hides the right button, and any other state shows 立即付款. State 7
                // with an empty name keeps the defaults.
                HistoryOrderInfoBean.SopOrderListBean itemBean = itemBeans.get(0);
                if (itemBean != null) {
                    //每个子项中的状态
                    int childOrderState = itemBean.getOrderState();
                    String childOrderStateName = itemBean.getOrderStateName();
                    if (childOrderState == 7) {
                        if (!StringUtils.isEmpty(childOrderStateName)) {
                            viewHolder.btnReportStatus.setText(childOrderStateName);
                            viewHolder.tvMenuLeft.setText("删除订单");
                            //底部右边-》不显示
                            viewHolder.tvMenuRight.setVisibility(View.GONE);
                        }
                    } else {//订单待支付
                        viewHolder.btnReportStatus.setText("待付款");
                        viewHolder.tvMenuRight.setText("立即付款");
                        viewHolder.tvMenuRight.setVisibility(View.VISIBLE);
                    }
                }
            }

        }else if(tabNo==2){//待发货
            //主状态
            viewHolder.btnReportStatus.setText("待发货");
            //订单编号
            viewHolder.view_line.setVisibility(View.VISIBLE);
            // Tab 2 hides the bottom bar, so no action buttons are shown.
            viewHolder.view_line_bottom.setVisibility(View.GONE);
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
            viewHolder.tv_report_orderid.setVisibility(View.INVISIBLE);
            //状态
            viewHolder.btnReportStatus.setVisibility(View.VISIBLE);

        }else if(tabNo==3){//已发货
            //主状态
            viewHolder.btnReportStatus.setText("已发货");
            //订单编号
            viewHolder.tv_report_orderid.setVisibility(View.INVISIBLE);
            //状态
            viewHolder.btnReportStatus.setVisibility(View.VISIBLE);

            //底部状态
            viewHolder.view_line.setVisibility(View.GONE);
            // Tab 3 shows the bar with 查看物流 on the left; the right button gets its text but stays
            // hidden.
            viewHolder.view_line_bottom.setVisibility(View.VISIBLE);
            viewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
            //底部左边按钮
            viewHolder.tvMenuLeft.setText("查看物流");
            viewHolder.tvMenuRight.setVisibility(View.GONE);
            viewHolder.tvMenuRight.setText("确认收货");
        }else if(tabNo==4){//已完成
            //主状态
            viewHolder.btnReportStatus.setText("已完成");
            //订单编号
            viewHolder.tv_report_orderid.setVisibility(View.INVISIBLE);
            //状态
            viewHolder.btnReportStatus.setVisibility(View.VISIBLE);

            //底部没有
            viewHolder.view_line.setVisibility(View.VISIBLE);
            // Tab 4 hides the bottom bar, as tab 2 does.
            viewHolder.view_line_bottom.setVisibility(View.GONE);
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }

        // Written after the listeners are attached; they read it later, at click time.
        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // Paging requests are ignored when no listener was given.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * @param childIndex 子级索引
     * @param childCode 对应的订单id
     * @param groupPosition 父级
     * 子项订单按钮点击事件
     */
    @Override
    public void childItemClick(int childIndex, String childCode, int groupPosition) {
        //传入组id ，子级数据， 和子级索引
        if(buttonInterface!=null){
            // The group row is found by groupPosition, the row index the child adapter received at
            // construction. The empty name passed tells a child click apart from a bottom-button
            // click.
            if(list!=null&&list.size()>0){
                HistoryOrderInfoBean groupBean= ( HistoryOrderInfoBean) list.get(groupPosition);
                if(groupBean!=null){
                    String groupCode=groupBean.getOrderGroupId()+"";
                    if(!StringUtils.isEmpty(groupCode)){
                        buttonInterface.onButtonOnClick(groupPosition,groupCode, childIndex, childCode,"");
                    }else{
                        MessageDialog.show(ctx, "", "\n订单组id为空，无法查看订单列表!");
                    }
                }
            }
        }
    }

    /**
     * Holds the row's views, looked up once per inflated row from item_order_history_new.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_report_orderid;//订单编号
        public LinearLayout ll_report_bottom;//底部菜单
        public Button btnReportStatus;//订单状态
        public ListView lvItemOrder;
        public TextView tvReportCarMode;//合计金额
        public TextView tvMenuLeft;
        public TextView tvMenuRight;

        /**
         * The private divider views are still reachable from the outer adapter, because this
         * holder is a nested class.
         */
        private View view_line; //第一条线
        private View view_line_bottom;//第二条线


        public ReportViewHolder(View view) {
            super(view);
            tv_report_orderid = (TextView) view.findViewById(R.id.tv_report_orderid);
            btnReportStatus = (Button) view.findViewById(R.id.btn_report_status);
            lvItemOrder = (ListView) view.findViewById(R.id.lv_item_order);
            tvReportCarMode = (TextView) view.findViewById(R.id.tv_report_car_mode);
            tvMenuLeft = (TextView) view.findViewById(R.id.tv_menu_left);
            tvMenuRight = (TextView) view.findViewById(R.id.tv_menu_right);

            view_line = (View) view.findViewById(R.id.view_line);
            view_line_bottom = (View) view.findViewById(R.id.view_line_bottom);

            ll_report_bottom = (LinearLayout) view.findViewById(R.id.ll_report_bottom);//底部按钮
        }
    }


    public void setButtonSetOnclick(ButtonInterface onclick)
    {
        buttonInterface = onclick;
    }

    /**
     * Replaces the list rather than appending to it, then redraws every row.
     */
    public void addData(List<HistoryOrderInfoBean> addList) {
        list =  addList;
        if (addList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }


    /**
     * Returns the live backing list through an unchecked raw cast; its elements are the ones
     * stored by the constructor or by addData.
     */
    public List<MyOrderInfoBean> getData() {
        return (List) list;
    }


    /**
     * Bottom buttons send child index 0 and their label; sub-order clicks send the child's index
     * and an empty label.
     */
    public interface ButtonInterface{

        /**
         * @param tag 当前点击父级的位置
         * @param groupCode 组id
         * @param childIndex 子级索引
         * @param childCode 当前子对应的订单id
         * @param name 按钮文字
         */
        void onButtonOnClick(int tag, String groupCode , int childIndex, String childCode,String name);
    }
}
