/*
 * Binds balance and commission detail records to RecyclerView rows, each with a title, a time, a
 * coloured amount and a right arrow. tabNo is fixed at construction and picks which bean fields
 * are read. Tab 0 uses the deal type, name, amount and create date. Tabs 1 to 3 use the salary
 * type, name, reward and dates. For any other tab, only the manager-mode arrow rule and the click
 * handler are applied. refreshUI toggles manager mode and rebinds every row. Row clicks report the
 * bound position through IButtonClick.ryClick.
 */
package io.dcloud.H591BDE87.adapter.cashexchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.cashexchange.ProBalanceDetailBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProBalanceDetailAdapter extends RecyclerView.Adapter<ProBalanceDetailAdapter.ViewHolder> {

    private List<ProBalanceDetailBean> promotionListBeanList;
    private Context ctx;
    private IButtonClick iButtonClick;
    /**
     * When true, every bound row's arrow is made INVISIBLE after the tab logic, so manager mode
     * overrides the tab's arrow choice.
     */
    private boolean isManagerPage; //是否是管理配置模式
    private int tabNo;

    /**
     * The list is used directly and must not be null: getItemCount calls size on it with no check.
     */
    public ProBalanceDetailAdapter(Context ctx, IButtonClick iButtonClick, List<ProBalanceDetailBean> promotionListBeanList, int tabNo) {

        this.promotionListBeanList = promotionListBeanList;
        this.ctx = ctx;
        this.iButtonClick = iButtonClick;
        this.tabNo = tabNo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pro_balance_detail, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ProBalanceDetailBean mProBalanceDetailBean = promotionListBeanList.get(position);

        // Tab 0 rows are colour-coded by deal type. Deal type 1 is drawn in the red colour with
        // its arrow INVISIBLE, so the space is kept. All other types, including unlisted ones, are
        // black with a visible arrow. In every case the amount text is "¥" plus formatDoubles of
        // the amount.
        if (tabNo == 0) {
            int dealType = mProBalanceDetailBean.getDealType();//交易类型：0：转入余额、1：余额兑换积分、2：取消兑换积分、3：货款转入、4：线下转入、5：其它转入
            String dealTypeName = mProBalanceDetailBean.getDealTypeName();

            if (!StringUtils.isEmpty(dealTypeName)) {
                holder.tv_detail_title.setText(dealTypeName);
            } else {
                holder.tv_detail_title.setText("");
            }
            String dealAmount = mProBalanceDetailBean.getDealAmount() + "";
            if (dealType == 0 || dealType == 2 || dealType == 3 || dealType == 4
                    || dealType == 5) {
                holder.img_right.setVisibility(View.VISIBLE);
                holder.tv_amount.setTextColor(ctx.getResources().getColor(R.color.black));

                if (!StringUtils.isEmpty(dealAmount)) {
                    holder.tv_amount.setText("¥" + MoneyUtils.formatDoubles(mProBalanceDetailBean.getDealAmount()));
                } else {
                    holder.tv_amount.setText("¥0");
                }
            } else if (dealType == 1) {//转出积分
                // INVISIBLE rather than GONE keeps the amount column aligned with rows that show
                // the arrow.
                holder.img_right.setVisibility(View.INVISIBLE);
                holder.tv_amount.setTextColor(ctx.getResources().getColor(R.color.tv_red_fa));

                if (!StringUtils.isEmpty(dealAmount)) {
                    holder.tv_amount.setText("¥" + MoneyUtils.formatDoubles(mProBalanceDetailBean.getDealAmount()));
                } else {
                    holder.tv_amount.setText("¥-0");
                }
            } else {
                holder.img_right.setVisibility(View.VISIBLE);
                holder.tv_amount.setTextColor(ctx.getResources().getColor(R.color.black));
                if (!StringUtils.isEmpty(dealAmount)) {
                    holder.tv_amount.setText("¥" + MoneyUtils.formatDoubles(mProBalanceDetailBean.getDealAmount()));
                } else {
                    holder.tv_amount.setText("¥0");
                }
            }
            String createDate = mProBalanceDetailBean.getCreateDate();
            if (!StringUtils.isEmpty(createDate)) {

                holder.tv_detail_time.setText(createDate);
            } else {
                holder.tv_detail_time.setText("");
            }
        } else if (tabNo == 1 || tabNo == 2 || tabNo == 3 ) {//分佣积分明细 //分佣收益明细
            // Among the salary tabs only tab 3 shows the arrow, and tabs 1 and 2 remove it with
            // GONE. This is set on every bind, so a recycled holder never keeps a stale arrow.
            if(tabNo == 3){
                holder.img_right.setVisibility(View.VISIBLE);
            }else {
                holder.img_right.setVisibility(View.GONE);
            }

            String salaryTypeName = mProBalanceDetailBean.getSalaryTypeName();
            if (!StringUtils.isEmpty(salaryTypeName)) {
                holder.tv_detail_title.setText(salaryTypeName);
            } else {
                holder.tv_detail_title.setText("");
            }


            String dealAmount = mProBalanceDetailBean.getSalaryReward() + "";
            int salaryType = mProBalanceDetailBean.getSalaryType();

            // Only the colour depends on the salary type. Types 3, 5, 6, 7 and 8 use the red
            // colour; every other type, listed or not, is black. The amount text is built the same
            // way in all three branches.
            if (salaryType == 0 || salaryType == 1 || salaryType == 2 || salaryType == 4 ||
            salaryType == 9 || salaryType == 10 || salaryType == 17 || salaryType == 18) {

                holder.tv_amount.setTextColor(ctx.getResources().getColor(R.color.black));
                if (!StringUtils.isEmpty(dealAmount)) {
                    holder.tv_amount.setText("¥" + MoneyUtils.formatDoubles(mProBalanceDetailBean.getSalaryReward()));
                } else {
                    holder.tv_amount.setText("¥0");
                }

            } else if (salaryType == 3 || salaryType == 5 || salaryType == 6 || salaryType == 7 || salaryType == 8) {//转出积分

                holder.tv_amount.setTextColor(ctx.getResources().getColor(R.color.tv_red_fa));
                if (!StringUtils.isEmpty(dealAmount)) {
                    holder.tv_amount.setText("¥" + MoneyUtils.formatDoubles(mProBalanceDetailBean.getSalaryReward()));
                } else {
                    holder.tv_amount.setText("¥0");
                }
            } else {

                holder.tv_amount.setTextColor(ctx.getResources().getColor(R.color.black));
                if (!StringUtils.isEmpty(dealAmount)) {
                    holder.tv_amount.setText("¥" + MoneyUtils.formatDoubles(mProBalanceDetailBean.getSalaryReward()));
                } else {
                    holder.tv_amount.setText("¥0");
                }
            }

            String salaryDate = mProBalanceDetailBean.getSalaryDate();//发放时间
            String createDate = mProBalanceDetailBean.getCreateDate();//订单完成时间
            // The time falls back in order: salary date, then create date, then empty text. For
            // example, a row with no salary date but a create date shows the create date.
            if (!StringUtils.isEmpty(salaryDate)) {
                holder.tv_detail_time.setText(salaryDate);
            } else if(!StringUtils.isEmpty(createDate)){
                holder.tv_detail_time.setText(createDate);
            } else {
                holder.tv_detail_time.setText("");
            }
        }


        if (isManagerPage) {
            holder.img_right.setVisibility(View.INVISIBLE);
        }

        // The listener captures the position given to this bind. A null callback makes the click
        // do nothing.
        holder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iButtonClick != null) {
                    iButtonClick.ryClick(position);
                }
            }
        });

        // The row view is tagged with the same bound position that the listener reports.
        holder.itemView.setTag(position);
    }

    /**
     * Rebinding all rows is what applies or removes manager mode. Turning it off restores the
     * arrows only because tabs 0 to 3 set the arrow's visibility on every bind.
     */
    public void refreshUI(boolean isManagerPage) {
        this.isManagerPage = isManagerPage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }

    /**
     * Looks up the row's child views once when the holder is created, so binding only sets their
     * content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout lin_item;
        private TextView tv_detail_title;
        private TextView tv_detail_time;
        private TextView tv_amount;
        private ImageView img_right;

        public ViewHolder(View itemView) {
            super(itemView);

            lin_item = (LinearLayout) itemView.findViewById(R.id.lin_item);
            tv_detail_title = (TextView) itemView.findViewById(R.id.tv_detail_title);
            tv_detail_time = (TextView) itemView.findViewById(R.id.tv_detail_time);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);


            img_right = (ImageView) itemView.findViewById(R.id.img_right);


        }
    }

    /**
     * Row callback. In this adapter only ryClick is called, with the clicked row's position.
     */
    public interface IButtonClick {
        void ryClick(int position);

        void ryClick1(int position);

        void ryClick2(int position);

    }
}
