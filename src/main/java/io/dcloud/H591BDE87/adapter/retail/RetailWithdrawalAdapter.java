/*
 * Lists withdrawal records as item_retail_withdrawal_detail rows, each showing the account name,
 * masked card number, amount with ¥, status description and apply date. The rejection-reason block
 * is visible only when the record carries a non-empty reason and is hidden otherwise. This adapter
 * has no click handling; data comes only from the list passed to the constructor.
 */
package io.dcloud.H591BDE87.adapter.retail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.retail.RetailWithdrawalItemBean;

import java.util.List;

public class RetailWithdrawalAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so a null list would
     * fail on first use.
     */
    private List<RetailWithdrawalItemBean> retailWithdrawalItemBeanList;

    public RetailWithdrawalAdapter(Context context, List<RetailWithdrawalItemBean> retailWithdrawalItemBeanList) {
        this.mContext = context;
        this.retailWithdrawalItemBeanList = retailWithdrawalItemBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_retail_withdrawal_detail, parent, false);
        return new RetailWithdrawalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only RetailWithdrawalViewHolder.
        RetailWithdrawalViewHolder viewHolder = (RetailWithdrawalViewHolder) holder;
        RetailWithdrawalItemBean itemBean = retailWithdrawalItemBeanList.get(position);
        String accountName = itemBean.getWithdrawBankAccountName();
        String bankCardNo = itemBean.getWithdrawMaskBankNo();
        String withdrawalAmount = itemBean.getWithdrawAmount();
        String auditStatus = itemBean.getWithdrawStatusDesc();
        String createTime = itemBean.getApplyDate();
        String noPassReason = itemBean.getAuditRejectReason();
        viewHolder.accountNameTv.setText(accountName);
        // The amount string is shown unformatted after the ¥ sign.
        viewHolder.withdrawalAmountTv.setText("¥" + withdrawalAmount);
        viewHolder.bankCardTv.setText(bankCardNo);
        viewHolder.auditStatus.setText(auditStatus);
        viewHolder.createTimeTv.setText(createTime);
        // TextUtils.isEmpty is true for both null and "", so either one hides the block; for
        // example, "" gives GONE, while any non-empty reason gives VISIBLE with that text.
        if (!TextUtils.isEmpty(noPassReason)) {
            viewHolder.noPassReasonLl.setVisibility(View.VISIBLE);
            viewHolder.noPassReasonTv.setText(noPassReason);
        } else {
            // GONE has to be set explicitly, because a recycled row may still show the block from
            // an earlier record that had a reason.
            viewHolder.noPassReasonLl.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return retailWithdrawalItemBeanList.size();
    }


    /**
     * Caches the row views looked up once in initView, so binding does no view searches.
     */
    public static class RetailWithdrawalViewHolder extends RecyclerView.ViewHolder {
        private TextView accountNameTv;
        private TextView withdrawalAmountTv;
        private TextView bankCardTv;
        private TextView auditStatus;
        private TextView createTimeTv;
        private TextView noPassReasonTv;
        private LinearLayout noPassReasonLl;

        public RetailWithdrawalViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            accountNameTv = itemView.findViewById(R.id.account_name_tv);
            withdrawalAmountTv = itemView.findViewById(R.id.withdrawal_amount_tv);
            bankCardTv = itemView.findViewById(R.id.bank_card_tv);
            auditStatus = itemView.findViewById(R.id.audit_status);
            createTimeTv = itemView.findViewById(R.id.create_time_tv);
            noPassReasonTv = itemView.findViewById(R.id.no_pass_reason_tv);
            noPassReasonLl = itemView.findViewById(R.id.no_pass_reason_ll);
        }
    }
}
