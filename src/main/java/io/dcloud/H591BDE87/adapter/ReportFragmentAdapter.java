/*
 * Shows a list of orders in a RecyclerView through the hooks setItemViewHolder,
 * onBindItemViewHolder and LoadingMore, which it overrides from BaseLoadAdapter, whose list field
 * holds the orders. Each order row shows the order number, a status label mapped from the numeric
 * status, a nested ListView of the order's items and a total line. Delete and details taps go to
 * the ButtonInterface set through setButtonSetOnclick. Picture taps from the nested item lists
 * come back through childClick and go to the same interface. Requests for more rows go to the
 * ILoadMoreListener given to the constructor, and addData swaps in a whole new list.
 */
package io.dcloud.H591BDE87.adapter;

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
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReportFragmentAdapter extends BaseLoadAdapter<MyOrderInfoBean> implements IChildClickCallBack {
    String TAG = getClass().getName();
    Context ctx;
    ILoadMoreListener listener;

    public interface ButtonInterface {
        void onDeleteClick(View view, int pos);

        void onDetailsClick(View view, int pos);

        void onPictureClick(String definition);
    }

    private ButtonInterface buttonInterface;

    /**
     * The data list becomes the adapter's list directly. The load-more listener may be null, in
     * which case LoadingMore does nothing.
     */
    public ReportFragmentAdapter(Context ctx, ILoadMoreListener listener, List<MyOrderInfoBean> data) {
        this.ctx = ctx;
        list = data;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same order layout, whatever the viewType.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder reportHolder = (ReportViewHolder) holder;
        // The row heading shows the order master ID after a fixed label.
        reportHolder.tvReportTime.setText("订单号："+list.get(position).getOrderMasterID() );

        String orderStatus="";
        reportHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
        // Statuses map to labels in groups: -6 and -3 share one label, and 0, 2 and 5 share
        // another. A status with no case leaves the label empty.
        switch (list.get(position).getStatus()){
            case -6:
            case -3:
                orderStatus= "退款中";
                break;
            case -1:
                orderStatus= "已取消";
                break;

            case -2://审核未通过
                orderStatus= "审核未通过";
                break;

            case -4://已退货
                orderStatus= "已退货";
                break;

            case 0:
            case 2:
            case 5:
                orderStatus= "待发货";
                break;

            case 1:
                orderStatus= "待支付";
                break;

            case 4:
                orderStatus= "已签收";
                break;

            case 3:
                // Only status 3 hides delete; it is made visible again before the switch on every
                // bind, so a recycled holder does not keep it hidden.
                reportHolder.tvReportCarDelete.setVisibility(View.INVISIBLE);
                orderStatus= "已发货";
                break;
        }


        reportHolder.btnReportStatus.setText(orderStatus);
        // A new child adapter is built on each bind with this adapter as its click callback, which
        // is how picture taps in the nested list reach childClick.
        MyOrderChildAdapter mItemOrderAdapter = new MyOrderChildAdapter(ctx, list.get(position).getOrder_Item(), this,"");
        reportHolder.lvItemOrder.setAdapter(mItemOrderAdapter);

        String count="" + list.get(position).getOrder_Item().size();
        if (!StringUtils.isEmpty(count)){
            // Example: three items and a point pay of 120 give the text 共3件商品  合计：120转换豆.
            reportHolder.tvReportCarMode.setText("共"+count+"件商品  合计："+list.get(position).getPointPay()+"转换豆");
        }
        // Both taps call buttonInterface without checking it, so setButtonSetOnclick has to be
        // called before rows are tapped.
        reportHolder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonInterface.onDeleteClick(view, position);
            }
        });
        reportHolder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonInterface.onDetailsClick(view, position);
            }
        });
        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    @Override
    public void childClick(String definition) {
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(definition);
        }
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void addData(List<MyOrderInfoBean> banJiMeberBeen) {
        // Replaces the list instead of appending, and refreshes every row.
        this.list = banJiMeberBeen;
        this.list = this.list;
        if (banJiMeberBeen != null) {
            notifyDataSetChanged();
        } else {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Returns the same list the adapter displays, not a copy.
     */
    public List<MyOrderInfoBean> getData() {
        return list;
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView tvReportTime;
        public Button btnReportStatus;
        public LinearLayout ll_report_bottom;
        public TextView tvReportCarDelete;
        public ListView lvItemOrder;
        public TextView tvReportCarMode;
        public TextView tvReportCarPay;

        /**
         * Child views are looked up once per holder and reused across binds.
         */
        public ReportViewHolder(View itemView) {
            super(itemView);
            tvReportTime = itemView.findViewById(R.id.tv_report_time);
            btnReportStatus = itemView.findViewById(R.id.btn_report_status);
            lvItemOrder = itemView.findViewById(R.id.lv_item_order);
            tvReportCarMode = itemView.findViewById(R.id.tv_report_car_mode);
            tvReportCarDelete = itemView.findViewById(R.id.tv_report_car_delete);
            tvReportCarPay = itemView.findViewById(R.id.tv_report_car_pay);
        }
    }

    /**
     * 在activity或者fragment中使用此方法需要提供一种回调方式，比如定义接口，在fragment中实现接口
     * 点击事件，然后传递出去
     */
    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View view, int data, int id);

        public void onItemLongClick(View view, int data, int id);
    }
}
