/*
 * Binds a list of WithdrawalRecordBean entries to RecyclerView rows built from the
 * item_reward_detail_new layout, one row per list element. The list given to the constructor, or
 * later to addData, is kept by reference, and getItemCount and onBindViewHolder read it directly,
 * so it must be non-null whenever the view asks for items. For each row, onBindViewHolder chooses
 * the unit text, the label and the amount format from the record's reward type, and it blanks the
 * time when the date is missing.
 */
package io.dcloud.H591BDE87.adapter.proxy.shopkeeper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.WithdrawalRecordBean;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AutomaticWithdrawalRecordAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, read by adapter position. addData replaces it as a whole and getData returns
     * it unchanged.
     */
    List<WithdrawalRecordBean> dineAndDashBeanList = null;

    int tabNo = 0;

    Context ctx;

    public AutomaticWithdrawalRecordAdapter(Context ctx, List<WithdrawalRecordBean> dineAndDashBeanList, int tabNo) {
        this.ctx = ctx;
        this.dineAndDashBeanList = dineAndDashBeanList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_reward_detail_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        WithdrawalRecordBean dineAndDashBean = dineAndDashBeanList.get(position);
        double reward = dineAndDashBean.getReward();
        String createDate = dineAndDashBean.getCreateDate();
        int rewardType = dineAndDashBean.getRewardType();

        // The amount colour is set on every bind because recycled holders keep whatever colour an
        // earlier bind gave them.
        reportViewHolder.tvBeansCount.setTextColor(CommonUtils.getResources().getColor(R.color.goods_classify_menu));

        // Reward type 1 shows unit 粒 and the amount with no sign, passed as text through
        // MoneyUtils.subZeroAndDot. Type 2 shows unit 元 and a leading minus on
        // MoneyUtils.formatDouble output. Any other type leaves the label, unit and amount as the
        // recycled holder last had them.
        if (rewardType == 1) {
            reportViewHolder.tv_lishu.setText("粒");
            reportViewHolder.tvName.setText("提豆减扣");
            // String.valueOf on a double always keeps a decimal part, e.g. a reward of 5 becomes
            // "5.0" before it reaches MoneyUtils.subZeroAndDot.
            String rewardStr = String.valueOf(reward);
            reportViewHolder.tvBeansCount.setText(MoneyUtils.subZeroAndDot(rewardStr));
        } else if (rewardType == 2) {
            reportViewHolder.tv_lishu.setText("元");
            reportViewHolder.tvName.setText("提现扣款");
            reportViewHolder.tvBeansCount.setText("-" + MoneyUtils.formatDouble(reward));
        }

        // the server may send the literal text "null" for a missing date
        if (!StringUtils.isEmpty(createDate)) {
            if (createDate.equals("null")) {
                reportViewHolder.tvTime.setText("");
            } else {
                reportViewHolder.tvTime.setText(createDate);
            }
        } else {
            reportViewHolder.tvTime.setText("");
        }
        // Tagging the row view with its position lets code that holds only the View recover the
        // adapter index.
        reportViewHolder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return dineAndDashBeanList.size();
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvBeansCount;
        public TextView tvTime;
        public TextView tv_lishu;

        public ReportViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvBeansCount = itemView.findViewById(R.id.tv_beans_count);
            tvTime = itemView.findViewById(R.id.tv_time);
            tv_lishu = itemView.findViewById(R.id.tv_lishu);
        }
    }

    private AutomaticWithdrawalRecordAdapter.ButtonInterface buttonInterface;

    public void setButtonSetOnclick(AutomaticWithdrawalRecordAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        public void onOtherInfoClick(int position);
    }

    /**
     * Replaces the held list rather than appending to it, then redraws every row through
     * notifyDataSetChanged.
     */
    public void addData(List<WithdrawalRecordBean> dineAndDashBeanList) {
        this.dineAndDashBeanList = dineAndDashBeanList;
        notifyDataSetChanged();
    }

    public List<WithdrawalRecordBean> getData() {
        return dineAndDashBeanList;
    }
}
