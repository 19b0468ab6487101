/*
 * Shows shelf rental purchases as rows with a purchase time, an amount and a validity period,
 * bound from a list of rental beans. The list comes from the constructor or from addData. Each
 * bind reads the bean at that position and fills the three text views, showing only the label when
 * a value is empty.
 */
package io.dcloud.H591BDE87.adapter.newsmallmerchants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.newsmallmerchant.NewShelvesRentBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

public class ShelvesListNewAdapter extends RecyclerView.Adapter implements IChildClickCallBack {
    Context mContext;
    /**
     * Must be non-null once the RecyclerView asks for rows, since getItemCount calls size() on it
     * without a check.
     */
    List<NewShelvesRentBean> mList = null;


    public ShelvesListNewAdapter(Context context, List<NewShelvesRentBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shelves_list_t, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;


        NewShelvesRentBean shelvesRentBean = mList.get(position);


        String purchase_time = shelvesRentBean.getPurchase_time();//购买时间
        if (!StringUtils.isEmpty(purchase_time)) {
            // The label is always shown, with the time appended only when the helper reports it
            // non-empty.
            reportViewHolder.tv_shelves_time.setText("购买时间："+purchase_time);
        } else {
            reportViewHolder.tv_shelves_time.setText("购买时间：");
        }

        String money = shelvesRentBean.getMoney();//购买金额
        if (!StringUtils.isEmpty(money)) {
            reportViewHolder.tv_shelves_money.setText("¥" + money);
        } else {
            reportViewHolder.tv_shelves_money.setText("");
        }


        // Each bean must have a non-null effective_time; the period is printed only when both
        // start and end are present, otherwise just the label.
        String start = shelvesRentBean.getEffective_time().getStart();// 开始时间
        String end = shelvesRentBean.getEffective_time().getEnd();//  结束时间
        if (!StringUtils.isEmpty(start) && !StringUtils.isEmpty(end)) {
            reportViewHolder.tv_shelves_quality.setText("有效时间：" + start + "至" + end);
        } else {
            reportViewHolder.tv_shelves_quality.setText("有效时间：");
        }


        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion, int type);

        void onItemLongClick(View view, int postion, int type);
    }


    public class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shelves_time;
        TextView tv_shelves_money;
        TextView tv_shelves_quality;

        public ReportViewHolder(View itemView) {
            super(itemView);
            tv_shelves_time = itemView.findViewById(R.id.tv_shelves_time);
            tv_shelves_money = itemView.findViewById(R.id.tv_shelves_money);
            tv_shelves_quality = itemView.findViewById(R.id.tv_shelves_quality);
        }
    }


    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void addData(List<NewShelvesRentBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    /**
     * Returns the same list reference the adapter binds from.
     */
    public List<NewShelvesRentBean> getData() {
        return mList;
    }


    @Override
    public void childClick(String type) {

    }
}
