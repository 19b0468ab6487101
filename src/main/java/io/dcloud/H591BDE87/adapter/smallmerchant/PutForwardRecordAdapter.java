/*
 * Shows withdrawal records in a paged list built on BaseLoadAdapter, overriding its
 * setItemViewHolder, onBindItemViewHolder and LoadingMore hooks. Each row shows the amount rounded
 * to two decimals with a 元 suffix, the state text, a withdrawal number and time, and for failed
 * records a reason. LoadingMore forwards to the ILoadMoreListener given to the constructor.
 * addData swaps in whatever list the caller supplies.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.smallmerchant.PutForwardBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PutForwardRecordAdapter extends BaseLoadAdapter {

    String TAG = getClass().getName();
    Context ctx;
    ILoadMoreListener listener;
    private ButtonInterface buttonInterface;

    public PutForwardRecordAdapter(Context context, ILoadMoreListener iLoadMoreListener, List<PutForwardBean> list) {
        this.ctx = context;
        // The list field is inherited from BaseLoadAdapter; the caller's list is kept by
        // reference.
        this.list = list;
        this.listener = iLoadMoreListener;

    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_put_forward_record, parent, false));

    }

    public static String doubleTrans(double value) {
        if (value % 1.0 == 0.0) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder vh = (ReportViewHolder) holder;
        // Each element must be a PutForwardBean, or this cast throws.
        PutForwardBean putForwardBean = (PutForwardBean) list.get(position);

        //提现金额
        String amount = "" + putForwardBean.getAmount();
        // Concatenating a double always gives non-empty text such as "0.0", so the amount is
        // written for every row. For example, 12.0 becomes "12" and then "12.00元", and 3.456
        // becomes "3.46元". A NaN or infinite amount gives text that BigDecimal cannot parse, which
        // throws NumberFormatException.
        if (!StringUtils.isEmpty(amount)) {

            vh.tv_umulative_income_recored_money.setText(saveOneBitTwoRound(doubleTrans(putForwardBean.getAmount())) + "元");
        }


        //提现状态
        String status = putForwardBean.getWithState();
        // The state, number and time are each written only when non-empty.
        if (!StringUtils.isEmpty(status)) {
            vh.tv_umulative_income_recored_money_status.setText(status);

        }

        String serialNumber = putForwardBean.getSerialNumber();
        if (!StringUtils.isEmpty(serialNumber)) {

            vh.tv_umulative_income_recored_ordernumber.setText("提现编号：" + serialNumber);
        }

        //时间
        String toAccountTime = putForwardBean.getWithdrawTime();
        if (!StringUtils.isEmpty(toAccountTime)) {

            vh.tv_umulative_income_recored_time.setText(toAccountTime);

        }


        // Status 0 marks a failed withdrawal: the reason shows and the state takes the warning
        // color, while any other status hides the reason and uses the normal color. Both branches
        // set visibility and color, so a recycled row does not keep the other state's look.
        if (putForwardBean.getStatus() == 0) { //失败

            vh.tv_umulative_income_recored_reason.setVisibility(View.VISIBLE);
            vh.tv_umulative_income_recored_money_status.setTextColor(ctx.getResources().getColor(R.color.stock_warming_show));

            String failMsg = putForwardBean.getFailMsg();
            // An empty reason or the literal text "null" leaves the reason text empty.
            vh.tv_umulative_income_recored_reason.setText("");
            if (!StringUtils.isEmpty(failMsg) && !failMsg.equals("null")) {
                vh.tv_umulative_income_recored_reason.setText(failMsg);
            }


        } else {
            vh.tv_umulative_income_recored_reason.setVisibility(View.GONE);
            vh.tv_umulative_income_recored_money_status.setTextColor(ctx.getResources().getColor(R.color.stock_normal_show));

        }


        // Stores the bound position on the row view as an Integer tag.
        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // Without a listener, a load-more request is ignored.
        if (listener == null) return;
        listener.loadMoreData();

    }


    public void setButtonSetOnclick(ButtonInterface listener) {
        this.buttonInterface = listener;
    }


    /**
     * Replaces the list reference rather than appending to it, and refreshes every row.
     */
    public void addData(List<PutForwardBean> list) {

        this.list = list;
        if (list != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the same list object the adapter reads, not a copy.
     */
    public List<PutForwardBean> getData() {
        return this.list;
    }

    /**
     * Rounds half up to two places, then formats with at least one integer digit and exactly two
     * decimals: "7" gives "7.00" and "2.005" gives "2.01". DecimalFormat uses the default locale,
     * so the separator can differ from a dot. The input must be text that BigDecimal can parse.
     */
    public String saveOneBitTwoRound(String param) {
        Double doubleValue = new BigDecimal(param).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(doubleValue);
    }

    /**
     * Callbacks for picture, delete and details actions, registered through setButtonSetOnclick.
     */
    public interface ButtonInterface {

        void onPictureClick(String imgUrl, String moneyAmount);

        void onDeleteClick(View view, int position, String goodsByPosition);

        void onDetailsClick(View view, int position, String goodsByPosition);

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int type);

        void onItemLongClick(View view, int position, int type);
    }

    /**
     * An inner, non-static holder that looks up the five text views of one record row once.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_umulative_income_recored_money, tv_umulative_income_recored_money_status, tv_umulative_income_recored_ordernumber, tv_umulative_income_recored_time, tv_umulative_income_recored_reason;

        public ReportViewHolder(View v) {
            super(v);
            tv_umulative_income_recored_money = v.findViewById(R.id.tv_umulative_income_recored_money);
            tv_umulative_income_recored_money_status = v.findViewById(R.id.tv_umulative_income_recored_money_status);
            tv_umulative_income_recored_ordernumber = v.findViewById(R.id.tv_umulative_income_recored_ordernumber);
            tv_umulative_income_recored_time = v.findViewById(R.id.tv_umulative_income_recored_time);
            tv_umulative_income_recored_reason = v.findViewById(R.id.tv_umulative_income_recored_reason);


        }
    }
}
