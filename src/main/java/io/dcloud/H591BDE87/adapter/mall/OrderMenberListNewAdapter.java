/*
 * Shows a RecyclerView list of order groups, one row per OrderListNewBean, each row holding a
 * nested ListView of the group's orders plus a summary line. Each bind builds a fresh
 * OrderListAdapter for the row and hands it this adapter as its button callback. Child button
 * presses come back through buttonClickBack and go on to the ButtonInterface given to the
 * constructor. Which summary blocks are visible depends on the bean's own order source (6 or 7)
 * and on the adapter-wide orderSource (13). Call setOrderSource before rows are bound, because
 * each bind reads it and passes it to the child adapter.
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

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.OrderListNewBean;
import io.dcloud.H591BDE87.interfaces.IChildOrderListButtonCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

public class OrderMenberListNewAdapter extends RecyclerView.Adapter implements IChildOrderListButtonCallBack {

    /**
     * Backing rows; getItemCount calls size() on it directly, so it must hold a list whenever
     * RecyclerView asks for the count.
     */
    private List<OrderListNewBean> myOrderInfoBeanList=null;
    /**
     * Adapter-wide source code, 0 until setOrderSource is called; each bind passes it to the child
     * adapter and compares it with 13.
     */
    private int orderSource;
    Context ctx;
    ILoadMoreListener listener;

    ButtonInterface buttonInterface=null;//按钮点击事件

    public OrderMenberListNewAdapter(Context context, List<OrderListNewBean> myOrderInfoBeanList,ButtonInterface buttonInterface) {
        ctx = context;
        this.myOrderInfoBeanList = myOrderInfoBeanList;
        this.listener=listener;
        this.buttonInterface=buttonInterface;
    }


    /**
     * Triggers no redraw, so rows already on screen keep the old value until they are bound again.
     */
    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the root's layout_* attributes from the XML
        // are not applied to the row.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_order_list_new, null));
    }

    /**
     * 初始化布局
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReportViewHolder viewHolder = (ReportViewHolder) holder;

        OrderListNewBean orderListNewBean =  myOrderInfoBeanList.get(position);
        final String orderGroupId="" + orderListNewBean.getOrderGroupCode();//订单组编码
        viewHolder.tvReportTime.setText("订单编号："+orderGroupId);

        //合计数量: 10件
        if (orderListNewBean.getOrderList() != null && orderListNewBean.getOrderList().size() > 0) {
            OrderListAdapter orderListAdapter  = null;
            // A new child adapter per bind gets this adapter as callback and the row position, so
            // child clicks can name their group row.
            orderListAdapter=new OrderListAdapter(ctx, orderSource, this, orderListNewBean.getOrderList(), position);

            viewHolder.lvItemOrder.setAdapter(orderListAdapter);
            // The count and amount come ready-made from the bean rather than being summed from its
            // orders; e.g. totalNum 3 gives "共3件商品   ".
            int childNum = orderListNewBean.getTotalNum();//件数
            double totalAmount = orderListNewBean.getTotalAmount();//金额
            String summaryStr = "共" + childNum + "件商品" + "   ";
            viewHolder.tv_good_all_num.setText(summaryStr + "");
            String str="合计:"+ MoneyUtils.formatDouble(orderListNewBean.getTotalAmount());
            viewHolder.tvReportCarMode.setText(str);
            viewHolder.iv_item_bean.setVisibility(View.VISIBLE);
        } else {
            // With no orders only the summary text changes, and count and amount both go into
            // tvReportCarMode.
            viewHolder.tvReportCarMode.setText("共0件商品" + "  " + "合计：¥0");
        }

        // Runs after either branch above, so for source 13 this text replaces theirs and the image
        // is hidden.
        if(orderSource==13){
            String str="合计:¥"+ MoneyUtils.formatDouble(orderListNewBean.getTotalAmount());
            viewHolder.tvReportCarMode.setText(str);
            viewHolder.iv_item_bean.setVisibility(View.GONE);
        }

        //订单来源
        if (orderListNewBean.getOrderSource()==7) {
            viewHolder.ll_good_total_amount.setVisibility(View.GONE);//订单总供货价区域
            viewHolder.ll_good_all_num.setVisibility(View.GONE);//订单中商品数范围
       } else {
            viewHolder.ll_good_total_amount.setVisibility(View.GONE);//订单总供货价区域
            viewHolder.ll_good_all_num.setVisibility(View.VISIBLE);//订单中商品数范围
        }

        if (orderListNewBean.getOrderSource()==6) {
            viewHolder.ll_good_all_num.setVisibility(View.GONE);//订单中商品数
            viewHolder.ll_good_total_amount.setVisibility(View.VISIBLE);//订单总供货价区域
            viewHolder.tv_good_total_amount.setText(MoneyUtils.formatDouble(orderListNewBean.getTotalAmount())+"元");//总供货价
        } else {
            viewHolder.ll_good_total_amount.setVisibility(View.GONE);//订单总供货价
        }

        // Stores the adapter position on the row view.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return myOrderInfoBeanList.size();
    }

    /**
     * Forwards child-list button presses unchanged; they are dropped when no ButtonInterface was
     * given.
     */
    @Override
    public void buttonClickBack(String name, String group_id, String childIndex) {
        if(buttonInterface!=null)
        {
            buttonInterface.onButtonOnClick(name, group_id, childIndex);
        }
    }

    /**
     * Holds the row's views, looked up once per inflated row from item_order_list_new.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReportTime;//订单编号
        public LinearLayout ll_report_bottom;//底部菜单
        public Button btnReportStatus;
        public ListView lvItemOrder;
        public TextView tvReportCarMode;//合计金额
        public TextView tvMenuLeft;
        public TextView tvMenuRight;
        public ImageView iv_item_bean;
        //全部商品数量
        public LinearLayout ll_good_all_num;//商品数量数范围
        public TextView tv_good_all_num;//全部商品数量
        //订单供货价总金额
        public LinearLayout ll_good_total_amount;//供货价范围
        public TextView tv_good_total_amount;//总供货价


        public ReportViewHolder(View view) {
            super(view);
            tvReportTime = (TextView) view.findViewById(R.id.tv_report_time);
            btnReportStatus = (Button) view.findViewById(R.id.btn_report_status);
            lvItemOrder = (ListView) view.findViewById(R.id.lv_item_order);
            tvReportCarMode = (TextView) view.findViewById(R.id.tv_report_car_mode);
            tvMenuLeft = (TextView) view.findViewById(R.id.tv_menu_left);
            tvMenuRight = (TextView) view.findViewById(R.id.tv_menu_right);
            iv_item_bean = (ImageView) view.findViewById(R.id.iv_item_bean);
            tv_good_all_num = (TextView) view.findViewById(R.id.tv_good_all_num);//全部商品数量
            ll_good_all_num = (LinearLayout) view.findViewById(R.id.ll_good_all_num);//商品数量数范围
            ll_good_total_amount = (LinearLayout) view.findViewById(R.id.ll_good_total_amount);//供货价数范围
            tv_good_total_amount = (TextView) view.findViewById(R.id.tv_good_total_amount);//总供货价
        }
    }

    /**
     * Replaces the list rather than appending to it, then redraws every row.
     */
    public void addData(List<OrderListNewBean> addList) {
        myOrderInfoBeanList = addList;
        if (addList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<OrderListNewBean> getData() {
        return myOrderInfoBeanList;
    }


    public interface ButtonInterface{
        void onButtonOnClick(String name, String group_id, String childIndex);
    }
}
