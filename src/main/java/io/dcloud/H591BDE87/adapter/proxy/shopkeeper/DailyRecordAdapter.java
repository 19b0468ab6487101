/*
 * Shows daily sign records as RecyclerView rows from the item_proxy_daily_record layout, one per
 * DailyRecordBean in the held list. onBindViewHolder copies the date, table number, turnover, and
 * sign-in and sign-out addresses and times into the holder's views. For missing strings it writes
 * an empty or label-only text, so a recycled row never keeps another record's value. Tapping a
 * row's ll_report_item passes the position bound at that time to the ButtonInterface set through
 * setButtonSetOnclick. addData swaps in a whole new list and refreshes all rows.
 */
package io.dcloud.H591BDE87.adapter.proxy.shopkeeper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.DailyRecordBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DailyRecordAdapter extends RecyclerView.Adapter {
    protected LayoutInflater inflater;
    private Context mContext;
    private List<DailyRecordBean> mList;

    public DailyRecordAdapter(Context context, List<DailyRecordBean> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_proxy_daily_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        DailyRecordBean dailyRecordBean = mList.get(position);

        String signTime = dailyRecordBean.getSignTime();
        // Each field is written in both branches because holders are reused. Without the else
        // branch, the previous row's text would stay visible.
        if (!StringUtils.isEmpty(signTime)) {
            reportViewHolder.tv_time.setText(signTime);
        } else {
            reportViewHolder.tv_time.setText("");
        }

        // Concatenating with an empty string turns the number into text, e.g. table number 5
        // becomes "5" and is shown as "5桌".
        String tableNumber = dailyRecordBean.getTableNumber() + "";
        if (!StringUtils.isEmpty(tableNumber)) {
            reportViewHolder.tv_table_num.setText(tableNumber + "桌");
        } else {
            reportViewHolder.tv_table_num.setText("");
        }
        // The concatenated string only feeds the emptiness check. The shown text comes from
        // MoneyUtils.formatDouble on the numeric turnover, followed by 元.
        String turnover = dailyRecordBean.getTurnover() + "";
        if (!StringUtils.isEmpty(turnover)) {
            reportViewHolder.tv_cash_total.setText(MoneyUtils.formatDouble(dailyRecordBean.getTurnover()) + "元");
        } else {
            reportViewHolder.tv_cash_total.setText("0元");
        }

        String signinAddress = dailyRecordBean.getSigninAddress();
        if (!StringUtils.isEmpty(signinAddress)) {
            reportViewHolder.tv_signin_address.setText(signinAddress);
        } else {
            reportViewHolder.tv_signin_address.setText("");
        }

        String signinTime = dailyRecordBean.getSigninTime();
        if (!StringUtils.isEmpty(signinTime)) {
            // The 签到时间： label is written even without a time, so only the label shows for records
            // that have no sign-in time.
            reportViewHolder.tv_signin_time.setText("签到时间：" + signinTime);
        } else {
            reportViewHolder.tv_signin_time.setText("签到时间：");
        }

        String signoutAddress = dailyRecordBean.getSignoutAddress();
        if (!StringUtils.isEmpty(signoutAddress)) {
            reportViewHolder.tv_signback_address.setText(signoutAddress);
        } else {
            reportViewHolder.tv_signback_address.setText("");
        }

        String signoutTime = dailyRecordBean.getSignoutTime();
        if (!StringUtils.isEmpty(signoutTime)) {
            reportViewHolder.tv_signback_time.setText("签退时间：" + signoutTime);
        } else {
            reportViewHolder.tv_signback_time.setText("签退时间：");
        }

        // A new listener is attached on every bind, and it captures this bind's position.
        // setButtonSetOnclick must be called before any row is tapped, because the listener calls
        // buttonInterface directly.
        reportViewHolder.ll_report_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onButtonOnClick(position);
            }
        });

        reportViewHolder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_table_num;
        public TextView tv_cash_total;
        public TextView tv_signin_address;
        public TextView tv_signin_time;
        public TextView tv_signback_address;
        public TextView tv_signback_time;
        public TextView tv_time;
        public LinearLayout ll_report_item;

        public ReportViewHolder(View itemView) {
            super(itemView);
            tv_table_num = itemView.findViewById(R.id.tv_table_num);
            tv_cash_total = itemView.findViewById(R.id.tv_cash_total);
            tv_signin_address = itemView.findViewById(R.id.tv_signin_address);
            tv_signin_time = itemView.findViewById(R.id.tv_signin_time);
            tv_signback_address = itemView.findViewById(R.id.tv_signback_address);
            tv_signback_time = itemView.findViewById(R.id.tv_signback_time);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_report_item = itemView.findViewById(R.id.ll_report_item);
        }
    }

    private DailyRecordAdapter.ButtonInterface buttonInterface;

    public void setButtonSetOnclick(DailyRecordAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        public void onButtonOnClick(int position);
    }

    /**
     * Replaces the list instead of appending to it, and notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void addData(List<DailyRecordBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter reads. Changes made to it appear only after a
     * notify call.
     */
    public List<DailyRecordBean> getData() {
        return mList;
    }
}
