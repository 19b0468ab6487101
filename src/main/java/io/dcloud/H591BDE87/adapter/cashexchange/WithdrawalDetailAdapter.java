/*
 * Supplies RecyclerView rows for a list of WithDrawalItemBean. Each row is inflated from
 * item_withdrawal_detail, whose views are found by ButterKnife into a WithdrawalDetailViewHolder.
 * The row count follows the size of the list passed to the constructor, which the adapter keeps by
 * reference.
 */
package io.dcloud.H591BDE87.adapter.cashexchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.cashexchange.WithDrawalItemBean;

import java.util.List;

/**
 * Raw Adapter type: the holder arrives as RecyclerView.ViewHolder and must be cast to
 * WithdrawalDetailViewHolder to reach its fields.
 */
public class WithdrawalDetailAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<WithDrawalItemBean> mList;


    /**
     * No copy is made, so the caller's later changes to the list are seen here once the adapter is
     * notified.
     */
    public WithdrawalDetailAdapter(Context mContext, List<WithDrawalItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the stored context for inflation; the parent supplies layout params while
        // attachToRoot false leaves insertion to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdrawal_detail, parent, false);
        WithdrawalDetailViewHolder holder = new WithdrawalDetailViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Throws if the list passed in was null.
        return mList.size();
    }


    /**
     * Non-static, so each holder carries a reference to the enclosing adapter.
     */
    public class WithdrawalDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_bank)
        ImageView imgBank;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_withdrawal_money)
        TextView tvWithdrawalMoney;
        @BindView(R.id.tv_withdrawal_time)
        TextView tvWithdrawalTime;
        @BindView(R.id.tv_withdrawal_state)
        TextView tvWithdrawalState;
        @BindView(R.id.withdrawal_name_tv)
        TextView withdrawalNameTv;
        @BindView(R.id.withdrawal_acount_tv)
        TextView withdrawalAcountTv;
        @BindView(R.id.account_tv)
        TextView accountTv;
        @BindView(R.id.withdrawal_status_tv)
        TextView withdrawalStatusTv;
        @BindView(R.id.idcard_no_tv)
        TextView idcardNoTv;
        @BindView(R.id.apply_time_tv)
        TextView applyTimeTv;
        @BindView(R.id.reason_tv)
        TextView reasonTv;


        public WithdrawalDetailViewHolder(View itemView) {
            super(itemView);
            // Binds all twelve annotated fields at once; construction fails if the layout lacks
            // any of them.
            ButterKnife.bind(this, itemView);

        }
    }

}
