/*
 * Turns a list of withdrawal records into RecyclerView rows. Each row shows the name, amount,
 * account, status, ID number, apply time and an optional reason. onCreateViewHolder inflates
 * item_pro_withdrawal_record and lets ButterKnife fill the holder's fields. onBindViewHolder then
 * reads one bean per position and writes labelled text into those fields. The row count is the
 * size of the list handed to the constructor, and that list is shared with the caller. The
 * IButtonClick listener is stored at construction but is not called anywhere in this class.
 */
package io.dcloud.H591BDE87.adapter.cashexchange;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.cashexchange.ProWithdrawalRecordBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProWithdrawalRecordAdapter extends RecyclerView.Adapter<ProWithdrawalRecordAdapter.ViewHolder> {
    private List<ProWithdrawalRecordBean> promotionListBeanList;
    private Context ctx;
    private ProWithdrawalRecordAdapter.IButtonClick iButtonClick;

    /**
     * Keeps the caller's list by reference, without copying it. Later edits to that list change
     * what getItemCount and onBindViewHolder see, so callers must notify the adapter after
     * changing it.
     */
    public ProWithdrawalRecordAdapter(Context context, ProWithdrawalRecordAdapter.IButtonClick iButtonClick, List<ProWithdrawalRecordBean> promotionListBeanList) {

        this.promotionListBeanList = promotionListBeanList;
        this.ctx = context;
        this.iButtonClick = iButtonClick;
    }

    @Override
    public ProWithdrawalRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false gives the row the parent's layout params but leaves
        // adding it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_withdrawal_record, parent, false);
        ProWithdrawalRecordAdapter.ViewHolder holder = new ProWithdrawalRecordAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProWithdrawalRecordAdapter.ViewHolder holder, final int position) {
        // The position must be a valid index into the shared list; get throws if the list shrank
        // and the adapter was not notified.
        ProWithdrawalRecordBean promotionListBean = promotionListBeanList.get(position);
        String userName = promotionListBean.getCustomerName();
        //姓名
        if (!TextUtils.isEmpty(userName)) {
            // Every field is written in both branches. A recycled holder would otherwise keep the
            // text of the row it showed before, for example a name from an earlier record.
            holder.withdrawalNameTv.setText("姓名:" + promotionListBean.getCustomerName());
        } else {
            holder.withdrawalNameTv.setText("姓名:");
        }
        //金额
        if (!StringUtils.isEmpty(promotionListBean.getWithdrawAmount() + "")) {
            // MoneyUtils.formatDoubles turns the numeric amount into display text, which is then
            // prefixed with the yuan sign.
            String amount = MoneyUtils.formatDoubles(promotionListBean.getWithdrawAmount());
            holder.withdrawalAcountTv.setText("¥" + amount);
        } else {
            String amount = 0 + "";
            holder.withdrawalAcountTv.setText(amount);
        }
        //账号和状态
        String accountNo = promotionListBean.getAccountNo();
        String withdrawMethod = promotionListBean.getWithdrawMethod();
        // Only method "0" and "2" show an account number; any other value clears the account text.
        if (!TextUtils.isEmpty(withdrawMethod) && withdrawMethod.equals("0")) {
            holder.accountTv.setText("支付宝账号:" + accountNo);
        } else if (!TextUtils.isEmpty(withdrawMethod) && withdrawMethod.equals("2")) {
            holder.accountTv.setText("银行卡账号:" + accountNo);
        } else {
            holder.accountTv.setText("");
        }
        String name = promotionListBean.getStatusName();
        holder.withdrawalStatusTv.setText(name);
        //身份证号
        String idCardNo = promotionListBean.getIdCardNo();

        if (!TextUtils.isEmpty(idCardNo)) {
            holder.idcardNoTv.setText("身份证号:" + idCardNo);
        } else {
            holder.idcardNoTv.setText("身份证号:");
        }
        //申请时间
        String createDate = promotionListBean.getCreateDate();
        if (!StringUtils.isEmpty(createDate)) {
            holder.applyTimeTv.setText("申请时间:" + createDate);
        } else {
            holder.applyTimeTv.setText("申请时间:");
        }
        //失败原因或者不通过理由
        String refuseReason = promotionListBean.getRefuseReason();
        String auditStatus = promotionListBean.getAuditStatus();
        // Visibility is set on both paths for the same recycling reason. If a row with a reason is
        // reused for a row without one, GONE hides the old text and frees its space.
        if (TextUtils.isEmpty(refuseReason)) {
            holder.reasonTv.setVisibility(View.GONE);
        } else {
            holder.reasonTv.setVisibility(View.VISIBLE);
            // Only auditStatus "5" gets the "失败理由" (failure reason) label. Any other status,
            // including empty, uses "不通过理由" (not-approved reason).
            if (!TextUtils.isEmpty(auditStatus) && auditStatus.equals("5")) {
                holder.reasonTv.setText("失败理由:" + refuseReason);
            } else {
                holder.reasonTv.setText("不通过理由:" + refuseReason);
            }
        }
        // Stores the bound position as the row view's tag, so code that holds only the view can
        // recover the list index. It is overwritten on every bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The count follows the live size of the shared list; the list must not be null.
        return promotionListBeanList.size();
    }

    /**
     * Static, so it holds no reference to the adapter. The annotated fields are filled by the
     * generated ViewBinding class, while the five private fields are looked up directly with
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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
        private TextView tv_bank_name;
        private TextView tv_withdrawal_money;
        private TextView tv_withdrawal_time;
        private TextView tv_withdrawal_state;
        private ImageView img_bank;

        public ViewHolder(View view) {
            super(view);
            tv_bank_name = (TextView) view.findViewById(R.id.tv_bank_name);
            tv_withdrawal_money = (TextView) view.findViewById(R.id.tv_withdrawal_money);
            tv_withdrawal_time = (TextView) view.findViewById(R.id.tv_withdrawal_time);
            tv_withdrawal_state = (TextView) view.findViewById(R.id.tv_withdrawal_state);
            img_bank = (ImageView) view.findViewById(R.id.img_bank);
            // ButterKnife.bind fills the @BindView fields and throws if any of those ids is absent
            // from the row layout.
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Callbacks that each take a row position; the adapter only keeps a reference to the
     * implementation passed in.
     */
    public interface IButtonClick {
        void ryClick(int position);

        void ryClick1(int position);

        void ryClick2(int position);
    }


}
