/*
 * Shows a list of selectable cash-coupon types, where tapping a row marks it as the only selected
 * one. The selection is stored in each VipSelectTypeBean's select flag. selectType mirrors the
 * chosen bean, and getSelectType() returns it. A tap clears every flag, sets the tapped one, and
 * rebinds all rows so that each one picks its selected or normal background.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.VipSelectTypeBean;

import java.util.List;

public class CashCouponSelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<VipSelectTypeBean> selectTypeBeans;


    /**
     * Null until a row whose bean is selected gets bound, or until a row is tapped. Binding a
     * selected row also sets it, so a preselected bean counts as chosen as soon as that row is
     * shown.
     */
    private VipSelectTypeBean selectType;

    public VipSelectTypeBean getSelectType() {
        return selectType;
    }

    public CashCouponSelectTypeAdapter(Context context, List<VipSelectTypeBean> selectTypeBeans) {
        this.mContext = context;
        this.selectTypeBeans = selectTypeBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_cash_coupon_select_type_layout, parent, false);
        return new VipSelectTypeViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipSelectTypeViewHodler viewHolder = (VipSelectTypeViewHodler) holder;
        VipSelectTypeBean bean = selectTypeBeans.get(position);
        viewHolder.select_type_tv.setText(bean.getName());

        // Both branches set a background, so a recycled row never keeps the look of the item it
        // showed before.
        if (bean.isSelect()) {
            selectType = bean;
            viewHolder.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_type_selected_bg));
        } else {
            viewHolder.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_type_normal_bg));
        }
        // Clearing every flag before setting one keeps at most one bean selected. The position is
        // the one captured when this row was bound.
        viewHolder.root_rl.setOnClickListener(v -> {
            for (int j = 0; j < selectTypeBeans.size(); j++) {
                selectTypeBeans.get(j).setSelect(false);
            }
            //更新选中时的状态
            selectTypeBeans.get(position).setSelect(true);
            selectType = selectTypeBeans.get(position);
            // Rebinds every row, which refreshes the background of the row that was previously
            // selected as well as the new one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return selectTypeBeans.size();
    }


    /**
     * Static, so it holds no reference to the adapter. Its views are looked up with findViewById
     * when it is built.
     */
    private static class VipSelectTypeViewHodler extends RecyclerView.ViewHolder {
        TextView select_type_tv;
        RelativeLayout root_rl;
        public VipSelectTypeViewHodler(@NonNull View itemView) {
            super(itemView);
            select_type_tv = itemView.findViewById(R.id.select_type_tv);
            root_rl = itemView.findViewById(R.id.root_rl);
        }
    }


}
