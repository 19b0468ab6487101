/*
 * Binds monthly commission beans to RecyclerView rows showing month, year, a received amount and a
 * settlement amount. storeType picks how the received amount is written; it is set in the
 * constructor and can be replaced together with the list through addData. Each bean's
 * settlementStatus picks the colour and prefix of the settlement line. Amounts pass through
 * MoneyUtils.subZeroAndDot before display, and both lines fall back to a literal 0 text when the
 * stringified amount is empty.
 */
package io.dcloud.H591BDE87.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.newmerchanism.CommissionBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

public class CommissionNewAdapter extends RecyclerView.Adapter implements IChildClickCallBack {
    Context mContext;
    /**
     * Held by reference; getItemCount calls size() on it, so it must be non-null whenever the
     * adapter is attached.
     */
    List<CommissionBean> mList = null;

    /**
     * The third argument becomes storeType, which is declared further down the class.
     */
    public CommissionNewAdapter(Context context, List<CommissionBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.storeType = type;
    }

    public interface OnRecyclerViewItemClickListener {
        //点击事件
        void onItemClick(View v, int position, int type);

        //长按事件
        void onItemLongClick(View v, int position, int type);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_commission_list, parent, false));
    }

    /**
     * Only 1 and 2 select a format; any other value leaves tv_shou's current text.
     */
    int storeType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        // position indexes mList directly, so the list must not shrink without a notify call.
        CommissionBean bean = mList.get(position);
        // Prefixing with "" turns a null month into the text "null" rather than an empty string;
        // year is converted the same way.
        String month = "" + bean.getMonth();
        if (!StringUtils.isEmpty(month)) {
            viewHolder.tv_month.setText(month);
        } else {
            viewHolder.tv_month.setText("");
        }
        String year = "" + bean.getYear();
        if (!StringUtils.isEmpty(year)) {
            viewHolder.tv_year.setText(year);
        } else {
            viewHolder.tv_year.setText("");
        }
        // Both amounts are stringified once here and reused by every branch below.
        String amountofConsumption = "" + bean.getAmountofConsumption();
        String amountTobeSettled = "" + bean.getAmountTobeSettled();
        // For example, storeType 1 writes "收：", then the formatted amount, then "转换豆". Storetype 2
        // instead puts "¥" before the amount.
        if (storeType == 2) {
            if (!StringUtils.isEmpty(amountofConsumption)) {
                viewHolder.tv_shou.setText("收：¥" + MoneyUtils.subZeroAndDot(amountofConsumption));
            } else {
                viewHolder.tv_shou.setText("收：¥0");
            }
        } else if (storeType == 1) {
            if (!StringUtils.isEmpty(amountofConsumption)) {
                viewHolder.tv_shou.setText("收：" + MoneyUtils.subZeroAndDot(amountofConsumption) + "转换豆");
            } else {
                viewHolder.tv_shou.setText("收：0转换豆");
            }
        }
        // Status 0 uses tab_red with "待结：¥" and status 1 uses jd_search_btn_press_text with
        // "已结：¥". Both take amountTobeSettled, and any other status leaves tv_daijie's colour and
        // text unchanged.
        int settlementStatus = bean.getSettlementStatus();
        if (settlementStatus == 0) {
            viewHolder.tv_daijie.setTextColor(mContext.getResources().getColor(R.color.tab_red));
            if (!StringUtils.isEmpty(amountTobeSettled)) {
                viewHolder.tv_daijie.setText("待结：¥" + MoneyUtils.subZeroAndDot(amountTobeSettled));
            } else {
                viewHolder.tv_daijie.setText("待结：¥0");
            }
        } else if (settlementStatus == 1) {
            viewHolder.tv_daijie.setTextColor(mContext.getResources().getColor(R.color.jd_search_btn_press_text));
            if (!StringUtils.isEmpty(amountTobeSettled)) {
                viewHolder.tv_daijie.setText("已结：¥" + MoneyUtils.subZeroAndDot(amountTobeSettled));
            } else {
                viewHolder.tv_daijie.setText("已结：¥0");
            }
        }

        // Refreshed on each bind so the tag matches the reused holder's current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * The four TextViews are found once per inflated row, so binding does no id lookups.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView tv_month, tv_year;
        TextView tv_shou;
        TextView tv_daijie;

        public ReportViewHolder(View view) {
            super(view);
            tv_month = (TextView) view.findViewById(R.id.tv_month);
            tv_year = (TextView) view.findViewById(R.id.tv_year);
            tv_shou = (TextView) view.findViewById(R.id.tv_shou);
            tv_daijie = (TextView) view.findViewById(R.id.tv_daijie);
        }
    }

    /**
     * Replaces the list reference and the format type together rather than appending.
     * notifyDataSetChanged then rebinds every visible row so they pick up the new storeType.
     */
    public void addData(List<CommissionBean> mlist, int type) {
        this.mList = mlist;
        this.storeType = type;
        notifyDataSetChanged();
    }

    /**
     * Returns the held instance, not a copy.
     */
    public List<CommissionBean> getData() {
        return mList;
    }

    @Override
    public void childClick(String url_id) {

    }
}
