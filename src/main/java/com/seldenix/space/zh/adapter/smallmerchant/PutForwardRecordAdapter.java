/*
 * Shows withdrawal records as RecyclerView rows through a load-more base adapter. The rows come
 * from the inherited list field, which the constructor and addData fill. setItemViewHolder
 * inflates a row, and ReportViewHolder looks up its five TextViews once. onBindItemViewHolder
 * copies each non-empty bean field into those views and sets the amount to two decimals. A status
 * of 0 gets the warning color and a reason line. LoadingMore passes load-more requests to the
 * ILoadMoreListener given at construction.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.smallmerchant.PutForwardBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PutForwardRecordAdapter extends BaseLoadAdapter {

    String TAG = this.getClass().getName();
    Context ctx;
    ILoadMoreListener listener;

    /**
     * mBeans is held by reference as the adapter's data, so later changes to that list show up on
     * the next refresh.
     */
    public PutForwardRecordAdapter(Context context, ILoadMoreListener listener, List<PutForwardBean> mBeans) {
        this.ctx = context;
        this.list = mBeans;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_put_forward_record, parent, false);
        return new ReportViewHolder(view);
    }

    /**
     * 将double转为没有保留位数的字符串
     */
    public static String doubleTrans(double d) {
        // Whole numbers lose their trailing ".0": 5.0 gives "5" through the long cast, while 5.25
        // stays "5.25".
        if (d % 1.0 == 0.0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    /**
     * double 保留2位
     */
    public String saveOneBitTwoRound(String val) {
        // BigDecimal parses the text exactly before rounding half up, so "2.345" becomes 2.35 and
        // DecimalFormat "0.00" prints "2.35"; "5" prints "5.00".
        double scal = new BigDecimal(val)
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("0.00");
        String values = df.format(scal);
        return values;
    }
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReportViewHolder holder = (ReportViewHolder) viewHolder;

        PutForwardBean mBean = list.get(position);

        double amount = mBean.getAmount();
        if (!StringUtils.isEmpty(amount + "")) {
            // The amount goes through doubleTrans and then saveOneBitTwoRound, so 12.0 shows as
            // "12.00元".
            holder.tv_umulative_income_recored_money.setText(saveOneBitTwoRound(doubleTrans(amount)) + "元");
        }

        String explain = mBean.getWithState();
        if(!StringUtils.isEmpty(explain)){

            holder.tv_umulative_income_recored_money_status.setText(explain);
        }
        String serial = mBean.getSerialNumber();
        if(!StringUtils.isEmpty(serial)){

            holder.tv_umulative_income_recored_ordernumber.setText("提现编号："+serial);
        }
        String withdrawTime=mBean.getWithdrawTime();
        if(!StringUtils.isEmpty(withdrawTime)){
            holder.tv_umulative_income_recored_time.setText(withdrawTime);
        }

        int status = mBean.getStatus();
        // Status 0 shows the reason line in the warning color; every other status hides it and
        // uses the normal color.
        if (status == 0) {
            holder.tv_umulative_income_recored_reason.setVisibility(View.VISIBLE);
            holder.tv_umulative_income_recored_money_status.setTextColor(ctx.getResources().getColor(R.color.stock_warming_show));

            String failMsg = mBean.getFailMsg();
            // The reason is cleared first so a recycled row never keeps the previous record's
            // message when this record has none.
            holder.tv_umulative_income_recored_reason.setText("");
            if(!StringUtils.isEmpty(failMsg)){
                // A literal "null" text counts as no message, so the reason text stays empty.
                if (!failMsg.equals("null")){

                    holder.tv_umulative_income_recored_reason.setText(failMsg);
                }
            }
        } else {
            holder.tv_umulative_income_recored_reason.setVisibility(View.GONE);
            holder.tv_umulative_income_recored_money_status.setTextColor(ctx.getResources().getColor(R.color.stock_normal_show));
        }

        // The row's tag holds its bound position.
        viewHolder.itemView.setTag(position);
    }

    /**
     * Does nothing when the adapter was built without a listener.
     */
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }

        listener.loadMoreData();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int eventFlag);

        void onItemLongClick(View view, int position, int eventFlag);
    }

    private ButtonInterface buttonInterface;

    public interface ButtonInterface {

        void onDetailsClick(View view, int index, String name);

        void onDeleteClick(View view, int index, String name);

        void onPictureClick(String url, String retrofitName);
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Replaces the whole list instead of appending to it, and refreshes every row whether or not
     * datas is null.
     */
    public void addData(List<PutForwardBean> datas) {
        list = datas;
        if (datas != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's TextViews so binding does not search the layout each time.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_umulative_income_recored_money, tv_umulative_income_recored_money_status
                , tv_umulative_income_recored_ordernumber,tv_umulative_income_recored_time, tv_umulative_income_recored_reason;

        public ReportViewHolder(View itemView) {
            super(itemView);
            tv_umulative_income_recored_money = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_money);
            tv_umulative_income_recored_money_status = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_money_status);
            tv_umulative_income_recored_ordernumber = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_ordernumber);
            tv_umulative_income_recored_time = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_time);
            tv_umulative_income_recored_reason = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_reason);

        }
    }

    /**
     * Returns the list currently bound, not a copy.
     */
    public List<PutForwardBean> getData() {
        return list;
    }
}
