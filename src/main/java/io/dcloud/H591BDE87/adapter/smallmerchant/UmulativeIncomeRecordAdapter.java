/*
 * Shows a paged list of accumulated-earnings order records: order total, status, order number,
 * confirm time, phone, product name, quantity and commission. Rows are read from the base class
 * list and cast to UmulativeIncomeRecoredBean at bind time, so the list must hold only that type.
 * Each money value passes through doubleTrans to a plain decimal string, then through
 * saveOneBitTwoRound to a fixed two decimal places. LoadingMore hands load-more requests to the
 * listener, and addData swaps in a new list and redraws everything.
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
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.smallmerchant.UmulativeIncomeRecoredBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 累积收益订单记录
 */
public class UmulativeIncomeRecordAdapter extends BaseLoadAdapter {

    String TAG = this.getClass().getName();
    /**
     * Used only to obtain the LayoutInflater for new rows.
     */
    Context ctx;
    ILoadMoreListener listener;
    private ButtonInterface buttonInterface;

    /**
     * Takes the initial rows directly as the base class list. The button callback is not part of
     * construction and stays null until setButtonSetOnclick is called.
     */
    public UmulativeIncomeRecordAdapter(Context context, ILoadMoreListener loadMoreListener, List<UmulativeIncomeRecoredBean> mList) {
        this.ctx = context;
        this.list = mList;
        this.listener = loadMoreListener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(ctx)
                .inflate(R.layout.item_umulative_income_record, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        // The cast throws ClassCastException if the list holds any other type.
        UmulativeIncomeRecoredBean orderInfoBean = (UmulativeIncomeRecoredBean) list.get(position);

        double orderAmount = orderInfoBean.getOrderAmount();//总计
        // Example: 12.0 becomes "12" in doubleTrans and then "12.00", so the text reads 总计:12.00元.
        // A value of 3.456 becomes "3.456" and rounds half up to "3.46".
        viewHolder.tv_umulative_income_recored_money.setText("总计:" + saveOneBitTwoRound(doubleTrans(orderAmount)) + "元");//订单总金额

        String orderStateName = orderInfoBean.getOrderStateName();//订单状态
        if (!StringUtils.isEmpty(orderStateName)) {
            viewHolder.tv_umulative_income_recored_money_status.setText(orderStateName);
        } else {
            viewHolder.tv_umulative_income_recored_money_status.setText("");
        }

        String orderCode = orderInfoBean.getOrderCode();//订单号
        if (!StringUtils.isEmpty(orderCode)) {
            viewHolder.tv_umulative_income_recored_ordernumber.setText("订单号:" + orderCode);
        } else {
            viewHolder.tv_umulative_income_recored_ordernumber.setText("");
        }

        String confirmDate = orderInfoBean.getConfirmDate();//确认时间
        if (!StringUtils.isEmpty(confirmDate)) {
            viewHolder.tv_umulative_income_recored_time.setText(confirmDate);
        } else {
            viewHolder.tv_umulative_income_recored_time.setText("");
        }

        // Concatenating with an empty string turns a null phone into the text "null", which is why
        // the next check compares against that word.
        String cellPhone = orderInfoBean.getCellPhone() + "";//手机号
        // Like the other text fields, a skipped value clears what a recycled row last showed.
        if (!StringUtils.isEmpty(cellPhone) && !cellPhone.equals("null")) {
            viewHolder.tv_umulative_income_recored_phone.setText("手机号:" + cellPhone);
        } else {
            viewHolder.tv_umulative_income_recored_phone.setText("");
        }

        String productTitle = orderInfoBean.getProductTitle();//商品名称
        if (!StringUtils.isEmpty(productTitle)) {
            viewHolder.tv_umulative_income_recored_name.setText(productTitle);
        } else {
            viewHolder.tv_umulative_income_recored_name.setText("");
        }

        int productNum = orderInfoBean.getProductNum();//商品数量
        // Quantity is shown as-is after an X, including zero; for example, 2 becomes X2.
        viewHolder.tv_umulative_income_recored_number.setText("X" + productNum);

        double awardAmount = orderInfoBean.getAwardAmount();//返佣
        viewHolder.tv_umulative_income_recored_return_money.setText("返佣:" + saveOneBitTwoRound(doubleTrans(awardAmount)) + "元");


        holder.itemView.setTag(position);

    }

    @Override
    protected void LoadingMore() {
        if (listener == null) return;
        listener.loadMoreData();
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * 添加数据
     */
    public void addData(List<UmulativeIncomeRecoredBean> moreData) {
        // Replaces the list instead of appending to it, so callers must pass the full set of rows.
        // Both branches redraw the whole list, including for a null argument.
        this.list = moreData;
        if (moreData != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }


    public List<MyOrderInfoBean> getData() {
        // Returns the same list object the adapter binds from, so changes made to it show after
        // the next refresh.
        return list;
    }

    /**
     * 保留两位小数，并四舍五入
     */
    public String saveOneBitTwoRound(String i) {
        // Parsing the string keeps the digits as written, so 2.345 is rounded exactly and HALF_UP
        // gives 2.35. A "NaN" or "Infinity" input makes BigDecimal throw NumberFormatException.
        BigDecimal bignum = new BigDecimal(i);
        Double aDouble = bignum.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The rounded double is formatted again with a 0.00 pattern, so whole or one-decimal
        // results still show two places; for example, 5.0 prints as 5.00.
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String num = df.format(aDouble);//返回的是String类型
        return num;
    }

    /**
     * Whole numbers drop the trailing .0 through a long cast: 5.0 gives "5" and -3.0 gives "-3".
     * Anything else uses String.valueOf, so 5.5 gives "5.5". NaN and infinities fail the
     * whole-number test and come out as "NaN" or "Infinity".
     */
    public static String doubleTrans(double num) {
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    /**
     * Holds the eight TextViews of one record row, looked up once when the row is inflated.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView
                tv_umulative_income_recored_money, //订单总金额
                tv_umulative_income_recored_money_status,//订单状态
                tv_umulative_income_recored_ordernumber,//订单号
                tv_umulative_income_recored_time,//确认时间
                tv_umulative_income_recored_phone,//手机号
                tv_umulative_income_recored_name,//商品名称
                tv_umulative_income_recored_number,//商品数量
                tv_umulative_income_recored_return_money;//返佣

        public ReportViewHolder(View itemView) {

            super(itemView);
            tv_umulative_income_recored_money = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_money);
            tv_umulative_income_recored_money_status = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_money_status);
            tv_umulative_income_recored_ordernumber = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_ordernumber);
            tv_umulative_income_recored_time = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_time);
            tv_umulative_income_recored_phone = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_phone);
            tv_umulative_income_recored_name = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_name);
            tv_umulative_income_recored_number = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_number);
            tv_umulative_income_recored_return_money = (TextView) itemView.findViewById(R.id.tv_umulative_income_recored_return_money);

        }
    }


    /**
     * Item的点击事件
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int type);

        void onItemLongClick(View view, int position, int type);
    }


    /**
     * Callback shape for a picture tap and for the details and delete actions on a row; the last
     * two receive the tapped view, its position and an id string.
     */
    public interface ButtonInterface {

        void onPictureClick(String title, String imageUrl);//图片详情

        void onDetailsClick(View view, int position, String id);    //修改

        void onDeleteClick(View view, int position, String messageId); //删除

    }

}
