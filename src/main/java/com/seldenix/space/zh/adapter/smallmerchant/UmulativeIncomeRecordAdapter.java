/*
 * Shows cumulative income records, one row per UmulativeIncomeRecoredBean, built on
 * BaseLoadAdapter, which supplies the list field this class fills. Each row shows the order total
 * and the commission formatted to two decimals, plus status, order code, confirm time, phone,
 * product title and quantity. Both amounts pass through doubleTrans and then saveOneBitTwoRound
 * before display. LoadingMore passes a request for more data to the ILoadMoreListener given at
 * construction, and addData replaces the whole list.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import com.seldenix.space.zh.bean.smallmerchant.UmulativeIncomeRecoredBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 累计收益记录适配器
 */
public class UmulativeIncomeRecordAdapter extends BaseLoadAdapter{

    String TAG = getClass().getName();
    Context ctx;
    ILoadMoreListener listener;

    /**
     * Stores the caller's list reference directly; the listener may be null, in which case
     * load-more requests are dropped.
     */
    public UmulativeIncomeRecordAdapter(Context ctx, ILoadMoreListener listener, List<UmulativeIncomeRecoredBean> list) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_umulative_income_record, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder h = (ReportViewHolder) holder;
        UmulativeIncomeRecoredBean myOrderInfoBean = list.get(position);
        // Example: an order amount of 25.5 becomes "25.5", then "25.50", and shows as "总计:25.50元".
        double theEarningsOfTheDay = myOrderInfoBean.getOrderAmount();
        h.tv_umulative_income_recored_money.setText("总计:"+saveOneBitTwoRound(doubleTrans(theEarningsOfTheDay)) + "元");
        String yykcpmc = myOrderInfoBean.getOrderStateName();
        if (!StringUtils.isEmpty(yykcpmc)) {
            h.tv_umulative_income_recored_money_status.setText(yykcpmc);
        }
        String orderNumber = myOrderInfoBean.getOrderCode();
        if (!StringUtils.isEmpty(orderNumber)) {
            h.tv_umulative_income_recored_ordernumber.setText("订单号:"+orderNumber);
        }
        String time = myOrderInfoBean.getConfirmDate();
        if (!StringUtils.isEmpty(time)) {
            h.tv_umulative_income_recored_time.setText(time);
        }
        // Concatenation turns a null phone into the text "null", which is why that text is tested
        // below; in that case the row keeps its previous text.
        String phone =""+ myOrderInfoBean.getCellPhone();
        if ((!StringUtils.isEmpty(phone))&&!phone.equals("null")) {
            h.tv_umulative_income_recored_phone.setText("手机号:"+phone);
        }
        String name = myOrderInfoBean.getProductTitle();
        if (!StringUtils.isEmpty(name)) {
            h.tv_umulative_income_recored_name.setText(name);
        }
        int number = myOrderInfoBean.getProductNum();
        // The quantity is always set, even when it is zero, which shows as "X0".
        h.tv_umulative_income_recored_number.setText("X"+number);

        // Example: a commission of 3.0 becomes "3", then "3.00", and shows as "返佣:3.00元".
        double yesterday = myOrderInfoBean.getAwardAmount();
        h.tv_umulative_income_recored_return_money.setText("返佣:"+ saveOneBitTwoRound(doubleTrans(yesterday)) + "元");

        holder.itemView.setTag(position);

    }

    @Override
    protected void LoadingMore() {
        // Requests are dropped when no listener was given.
        if (listener == null) return;
        listener.loadMoreData();
    }

    private ButtonInterface buttonInterface;

    /**
     * 点击事件
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * 替换数据列表，然后调用Notify方法通知适配器更新列表
     */
    public void addData(List<UmulativeIncomeRecoredBean> addMsgList) {
        // This replaces the list rather than appending to it, so either case triggers a full
        // refresh.
        list = addMsgList;
        if( list!=null){
            notifyDataSetChanged();
        }else {
            notifyDataSetChanged();
        }
    }

    public List<MyOrderInfoBean> getData() {
        // The raw cast returns the stored list typed as MyOrderInfoBean; its elements are still
        // the UmulativeIncomeRecoredBean objects stored through the constructor or addData.
        return (List) list;
    }



    /**
     * 四舍五入保留2位小数
     */
    public String saveOneBitTwoRound(String str) {
        // Parsing the text into a BigDecimal makes the rounding follow its decimal digits, so
        // "2.345" gives 2.35 with half-up rounding. The result passes through a double and then
        // the "0.00" pattern, which pads to two places, so "7" becomes "7.00". Text that
        // BigDecimal cannot parse throws NumberFormatException.
        BigDecimal b = new BigDecimal(str);
        Double j = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String num = df.format(j);//返回的是String类型
        return num;
    }



    public static String doubleTrans(double num) {
        // Whole values are printed through a long so they carry no ".0": 12.0 gives "12", while
        // 12.5 gives "12.5".
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_umulative_income_recored_money,tv_umulative_income_recored_money_status, tv_umulative_income_recored_ordernumber, tv_umulative_income_recored_time, tv_umulative_income_recored_phone, tv_umulative_income_recored_name, tv_umulative_income_recored_number, tv_umulative_income_recored_return_money;

        public ReportViewHolder(View view) {
            super(view);
            tv_umulative_income_recored_money = (TextView) view.findViewById(R.id.tv_umulative_income_recored_money);
            tv_umulative_income_recored_money_status = (TextView) view.findViewById(R.id.tv_umulative_income_recored_money_status);
            tv_umulative_income_recored_ordernumber = (TextView) view.findViewById(R.id.tv_umulative_income_recored_ordernumber);
            tv_umulative_income_recored_time = (TextView) view.findViewById(R.id.tv_umulative_income_recored_time);
            tv_umulative_income_recored_phone = (TextView) view.findViewById(R.id.tv_umulative_income_recored_phone);
            tv_umulative_income_recored_name = (TextView) view.findViewById(R.id.tv_umulative_income_recored_name);
            tv_umulative_income_recored_number = (TextView) view.findViewById(R.id.tv_umulative_income_recored_number);
            tv_umulative_income_recored_return_money = (TextView) view.findViewById(R.id.tv_umulative_income_recored_return_money);

        }
    }

    //定制按钮监听接口
    public interface ButtonInterface {
        void onPictureClick(String picurl, String theUserInformationNumber);

        void onDeleteClick(View view, int position, String id);

        void onDetailsClick(View view, int position, String id);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int itemId);

        void onItemLongClick(View view, int position, int itemId);
    }


}
