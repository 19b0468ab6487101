/*
 * Renders target records as cards in a RecyclerView, and uses a placeholder layout for records
 * whose item type equals EMPTY_TYPE. Each bind turns the record's status code into a label and
 * picks the card's text color, header background and which action buttons show. Amount and count
 * rows appear only when their value is nonzero. Taps on the ranking, form and target buttons pass
 * the bound record to a listener set through setButtonSetOnclick. That listener is read at click
 * time, so it may be set or replaced after rows are bound.
 */
package io.dcloud.H591BDE87.adapter.kpi;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.kpi.TargetListBean;

import java.util.List;

public class ClerkBaoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final SkiActivity mContext;
    /**
     * This is the caller's list, not a copy, and every method looks records up in it by position,
     * so it must not change without notifying the adapter.
     */
    private final List<TargetListBean> clerkBaoListBeans;
    /**
     * A record carrying this item type is shown with the placeholder layout; every other value,
     * NORMAL_TYPE included, gets the card layout in onCreateViewHolder.
     */
    private static final int EMPTY_TYPE = 2;
    private static final int NORMAL_TYPE = 1;

    public ClerkBaoListAdapter(SkiActivity context, List<TargetListBean> clerkBaoListBeans) {
        this.mContext = context;
        this.clerkBaoListBeans = clerkBaoListBeans;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from each record, so both onCreateViewHolder and
        // onBindViewHolder depend on the record's getItemType.
        return clerkBaoListBeans.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Both branches wrap the view in the same holder type, but the holder's fields are never
        // touched for the placeholder layout because onBindViewHolder skips placeholder rows.
        if (viewType == EMPTY_TYPE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.clerk_empyt_layout, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_clerk_bao, parent, false);
        }

        return new ClerkBaoListViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows get no binding at all, and the holder cast below is done only for card
        // rows.
        if (clerkBaoListBeans.get(position).getItemType() != EMPTY_TYPE) {
            ClerkBaoListViewHodler hodler = (ClerkBaoListViewHodler) holder;
            TargetListBean targetListBean = clerkBaoListBeans.get(position);
            hodler.itemNameTv.setText("状态：" + getStatusTxt(targetListBean.getStatus()));
            // Holders are recycled, so every branch sets the header background and all four
            // visibility flags; otherwise a card last bound as OVER would keep its ranking and
            // form buttons. TO_BE_STARTED shows only the target button, OVER shows the ranking and
            // form buttons, and any other status hides the whole bottom bar.
            if ("TO_BE_STARTED".equals(targetListBean.getStatus())) {
                hodler.itemNameTv.setTextColor(Color.parseColor("#D71818"));
                hodler.itemTopLl.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_0f0_top10_bg));
                hodler.lookTargetTv.setVisibility(View.VISIBLE);
                hodler.lookRankingTv.setVisibility(View.GONE);
                hodler.lookFormTv.setVisibility(View.GONE);
                hodler.itemBottomLl.setVisibility(View.VISIBLE);
            } else if ("OVER".equals(targetListBean.getStatus())) {
                hodler.itemNameTv.setTextColor(Color.parseColor("#067CED"));
                hodler.itemTopLl.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_e5e_top10_bg));
                hodler.lookTargetTv.setVisibility(View.GONE);
                hodler.lookRankingTv.setVisibility(View.VISIBLE);
                hodler.lookFormTv.setVisibility(View.VISIBLE);
                hodler.itemBottomLl.setVisibility(View.VISIBLE);
            } else {
                hodler.itemNameTv.setTextColor(Color.parseColor("#727272"));
                hodler.itemTopLl.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_e1d_top10_bg));
                hodler.lookTargetTv.setVisibility(View.GONE);
                hodler.lookRankingTv.setVisibility(View.GONE);
                hodler.lookFormTv.setVisibility(View.GONE);
                hodler.itemBottomLl.setVisibility(View.GONE);
            }
            hodler.itemStartTimeTv.setText(targetListBean.getStartDate());
            hodler.itemEndTimeTv.setText(targetListBean.getEndDate());

            // The amount is text. An empty or null value hides the row; otherwise it is parsed as
            // a double and the row shows only when the value is nonzero. So "0.00" hides the row
            // and "12.5" shows ￥12.5. Text that is not a number makes parseDouble throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(targetListBean.getPayAmount())) {
                if (Double.parseDouble(targetListBean.getPayAmount()) != 0) {
                    hodler.itemConsuMoneyTv.setText("￥" + targetListBean.getPayAmount());
                    hodler.item_consu_money_rl.setVisibility(View.VISIBLE);
                } else {
                    hodler.item_consu_money_rl.setVisibility(View.GONE);
                }
            } else {
                hodler.item_consu_money_rl.setVisibility(View.GONE);
            }
            // Null is checked before the comparison with 0 because that comparison unboxes the
            // count. Null or 0 hides the row, while 3 is shown as 3 followed by the count unit.
            if (targetListBean.getPayNum() != null && targetListBean.getPayNum() != 0) {
                hodler.itemConsuNumTv.setText(targetListBean.getPayNum() + "笔");
                hodler.item_consu_num_rl.setVisibility(View.VISIBLE);
            } else {
                hodler.item_consu_num_rl.setVisibility(View.GONE);
            }

            // The recharge amount follows the same empty-then-zero rule as the payment amount
            // above.
            if (!TextUtils.isEmpty(targetListBean.getRechargeAmount())) {
                if (Double.parseDouble(targetListBean.getRechargeAmount()) != 0) {
                    hodler.itemRechargeMoneyTv.setText("￥" + targetListBean.getRechargeAmount());
                    hodler.item_recharge_money_rl.setVisibility(View.VISIBLE);
                } else {
                    hodler.item_recharge_money_rl.setVisibility(View.GONE);
                }
            } else {
                hodler.item_recharge_money_rl.setVisibility(View.GONE);
            }
            // The recharge count follows the same null-then-zero rule as the payment count.
            if (targetListBean.getRechargeNum() != null && targetListBean.getRechargeNum() != 0) {
                hodler.itemRechargeNumTv.setText(targetListBean.getRechargeNum() + "笔");
                hodler.item_recharge_num_rl.setVisibility(View.VISIBLE);
            } else {
                hodler.item_recharge_num_rl.setVisibility(View.GONE);
            }

            //现金券
            if (!TextUtils.isEmpty(targetListBean.getCashCouponAmount())) {
                // Cash coupon amount and count rows follow the same rules as the payment and
                // recharge rows.
                if (Double.parseDouble(targetListBean.getCashCouponAmount()) != 0) {
                    hodler.itemCashCouponMoneyTv.setText("￥" + targetListBean.getCashCouponAmount());
                    hodler.itemCashCouponMoneyRl.setVisibility(View.VISIBLE);
                } else {
                    hodler.itemCashCouponMoneyRl.setVisibility(View.GONE);
                }
            } else {
                hodler.itemCashCouponMoneyRl.setVisibility(View.GONE);
            }
            if (targetListBean.getCashCouponNum() != null && targetListBean.getCashCouponNum() != 0) {
                hodler.itemCashCouponNumTv.setText(targetListBean.getCashCouponNum() + "笔");
                hodler.itemCashCouponNumRl.setVisibility(View.VISIBLE);
            } else {
                hodler.itemCashCouponNumRl.setVisibility(View.GONE);
            }

            // Listeners are reattached on every bind so each one captures the record now at this
            // position; a recycled holder would otherwise report its previous record.
            // buttonInterface is read when the tap happens, so taps made before
            // setButtonSetOnclick is called do nothing.
            hodler.lookRankingTv.setOnClickListener(view -> {
                if (buttonInterface != null) {
                    buttonInterface.lookRanking(targetListBean);
                }
            });
            hodler.lookFormTv.setOnClickListener(view -> {
                if (buttonInterface != null) {
                    buttonInterface.lookForm(targetListBean);
                }
            });
            hodler.lookTargetTv.setOnClickListener(view -> {
                if (buttonInterface != null) {
                    buttonInterface.lookTarget(targetListBean);
                }
            });
        }

    }

    /**
     * Maps a status code to its display label. Null or empty input gives an empty string, and so
     * does any code not listed, so the status line then shows only its prefix.
     */
    private String getStatusTxt(String status) {
        if (TextUtils.isEmpty(status)) return "";
        String statusTxt = "";
        switch (status) {
            case "PENDING_REVIEW":
                statusTxt = "待审核";
                break;
            case "ABOLISHED":
                statusTxt = "已作废";
                break;
            case "NOT_REVIEWED_HAS_EXPIRED":
                statusTxt = "未审核已失效";
                break;
            case "AUDIT_NOT_PASSED":
                statusTxt = "审核不通过";
                break;
            case "TO_BE_CONFIRMED_BY_THE_MERCHANT":
                statusTxt = "待商户确认";
                break;
            case "NOT_CONFIRMED_EXPIRED":
                statusTxt = "未确认已失效";
                break;
            case "MERCHANT_DISAGREES":
                statusTxt = "商户不同意";
                break;
            case "TO_BE_STARTED":
                statusTxt = "待开始";
                break;
            case "IN_PROGRESS":
                statusTxt = "进行中";
                break;
            case "OVER":
                statusTxt = "已结束";
                break;

        }
        return statusTxt;
    }

    @Override
    public int getItemCount() {
        // Placeholder records are counted too, since each one takes a position like any other
        // item.
        return clerkBaoListBeans.size();
    }


    public interface ButtonInterface {
        //点击查看排名
        public void lookRanking(TargetListBean item);

        //点击查看表格
        public void lookForm(TargetListBean item);

        //点击查看目标
        public void lookTarget(TargetListBean item);

    }

    /**
     * Only one listener is kept, and a second call replaces the first.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    private ButtonInterface buttonInterface;

    /**
     * Looks up the card's child views once per inflated view, so binds avoid repeated findViewById
     * calls.
     */
    private static class ClerkBaoListViewHodler extends RecyclerView.ViewHolder {
        TextView itemNameTv;
        LinearLayout itemTopLl;
        TextView itemStartTimeTv;
        TextView itemEndTimeTv;
        TextView itemConsuMoneyTv;
        TextView itemConsuNumTv;
        TextView itemRechargeMoneyTv;
        TextView itemRechargeNumTv;
        TextView lookRankingTv;
        TextView lookFormTv;
        RelativeLayout itemBottomLl;
        TextView lookTargetTv;
        RelativeLayout item_recharge_money_rl;
        RelativeLayout item_recharge_num_rl;
        RelativeLayout item_consu_money_rl;
        RelativeLayout item_consu_num_rl;

        TextView itemCashCouponMoneyTv;//现金券金额
        RelativeLayout itemCashCouponMoneyRl;
        TextView itemCashCouponNumTv;//现金券笔数
        RelativeLayout itemCashCouponNumRl;

        public ClerkBaoListViewHodler(View view) {
            super(view);

            itemNameTv = (TextView) view.findViewById(R.id.item_name_tv);
            itemTopLl = (LinearLayout) view.findViewById(R.id.item_top_ll);
            itemStartTimeTv = (TextView) view.findViewById(R.id.item_start_time_tv);
            itemEndTimeTv = (TextView) view.findViewById(R.id.item_end_time_tv);
            itemConsuMoneyTv = (TextView) view.findViewById(R.id.item_consu_money_tv);
            itemConsuNumTv = (TextView) view.findViewById(R.id.item_consu_num_tv);
            itemRechargeMoneyTv = (TextView) view.findViewById(R.id.item_recharge_money_tv);
            itemRechargeNumTv = (TextView) view.findViewById(R.id.item_recharge_num_tv);
            lookRankingTv = (TextView) view.findViewById(R.id.look_ranking_tv);
            lookFormTv = (TextView) view.findViewById(R.id.look_form_tv);
            itemBottomLl = (RelativeLayout) view.findViewById(R.id.item_bottom_ll);
            lookTargetTv = (TextView) view.findViewById(R.id.look_target_tv);
            item_consu_money_rl = (RelativeLayout) view.findViewById(R.id.item_consu_money_rl);
            item_consu_num_rl = (RelativeLayout) view.findViewById(R.id.item_consu_num_rl);
            item_recharge_money_rl = (RelativeLayout) view.findViewById(R.id.item_recharge_money_rl);
            item_recharge_num_rl = (RelativeLayout) view.findViewById(R.id.item_recharge_num_rl);

            //现金券
            itemCashCouponMoneyTv = (TextView) view.findViewById(R.id.item_cash_coupon_money_tv);
            itemCashCouponMoneyRl = (RelativeLayout) view.findViewById(R.id.item_cash_coupon_money_rl);
            itemCashCouponNumTv = (TextView) view.findViewById(R.id.item_cash_coupon_num_tv);
            itemCashCouponNumRl = (RelativeLayout) view.findViewById(R.id.item_cash_coupon_num_rl);
        }
    }
}
