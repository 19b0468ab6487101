/*
 * Displays reward detail entries as RecyclerView rows from the item_reward_detail_new layout, one
 * per RewardDetailBean. onBindViewHolder first takes the row's label, amount colour and sign
 * prefix from the entry's type. It then takes the unit and amount text from the reward type, using
 * the whole-number convertReward for type 1 and the double cashReward for type 2. The held list is
 * read by position, replaced by addData and returned by getData.
 */
package io.dcloud.H591BDE87.adapter.proxy.shopkeeper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.RewardDetailBean;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RewardDetailAdapter extends RecyclerView.Adapter {

    List<RewardDetailBean> dineAndDashBeanList = null;

    int tabNo = 0;

    Context ctx;


    public RewardDetailAdapter(Context ctx, List<RewardDetailBean> dineAndDashBeanList, int tabNo) {
        this.ctx = ctx;
        this.dineAndDashBeanList = dineAndDashBeanList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_reward_detail_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        RewardDetailBean dineAndDashBean = dineAndDashBeanList.get(position);
        int convertReward = dineAndDashBean.getConvertReward();
        double cashReward = dineAndDashBean.getCashReward();
        // mark is prepended to the amount text further down, so whatever the type branch leaves in
        // it applies to both reward types.
        String mark = "+";
        int type = dineAndDashBean.getType();
        // Type 1 uses colour bg_kanjai2. Types 2 and 3, and any other value, use bg_kanjai, and an
        // unknown type gets an empty label.
        if (type == 1) {
            reportViewHolder.tvName.setText("退款扣减");
            reportViewHolder.tvBeansCount.setTextColor(CommonUtils.getResources().getColor(R.color.bg_kanjai2));
            // deductions are shown without the plus sign
            mark = "";
        } else if (type == 2) {
            reportViewHolder.tvName.setText("固定奖励");
            reportViewHolder.tvBeansCount.setTextColor(CommonUtils.getResources().getColor(R.color.bg_kanjai));
        } else if (type == 3) {
            reportViewHolder.tvName.setText("活动奖励");
            reportViewHolder.tvBeansCount.setTextColor(CommonUtils.getResources().getColor(R.color.bg_kanjai));
        } else {
            reportViewHolder.tvName.setText("");
            reportViewHolder.tvBeansCount.setTextColor(CommonUtils.getResources().getColor(R.color.bg_kanjai));
        }
        String createDate = dineAndDashBean.getCreateDate();
        int rewardType = dineAndDashBean.getRewardType();

        // Reward type 1 shows convertReward as an integer with unit 粒, e.g. 30 becomes "+30", or
        // "30" when the type is 1. Reward type 2 shows cashReward through MoneyUtils.formatDouble
        // with unit 元. Other reward types leave the unit and amount as the recycled holder had
        // them.
        if (rewardType == 1) {
            reportViewHolder.tv_lishu.setText("粒");
            reportViewHolder.tvBeansCount.setText(mark + convertReward);
        } else if (rewardType == 2) {
            reportViewHolder.tv_lishu.setText("元");
            reportViewHolder.tvBeansCount.setText(mark + MoneyUtils.formatDouble(cashReward));
        }

        // A missing date is written as empty text so a reused holder does not show the previous
        // row's time.
        if (!StringUtils.isEmpty(createDate)) {
            reportViewHolder.tvTime.setText(createDate);
        } else {
            reportViewHolder.tvTime.setText("");
        }
        // Tagging the row with its position lets code that holds only the View find the matching
        // list entry.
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

    private RewardDetailAdapter.ButtonInterface buttonInterface;

    public void setButtonSetOnclick(RewardDetailAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        public void onOtherInfoClick(int position);
    }

    /**
     * Swaps in the new list as a whole and redraws all rows through notifyDataSetChanged.
     */
    public void addData(List<RewardDetailBean> dineAndDashBeanList) {
        this.dineAndDashBeanList = dineAndDashBeanList;
        notifyDataSetChanged();
    }

    public List<RewardDetailBean> getData() {
        return dineAndDashBeanList;
    }
}
