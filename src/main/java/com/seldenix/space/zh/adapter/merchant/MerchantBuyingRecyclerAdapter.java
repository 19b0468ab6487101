/*
 * Keeps two pieces of per-row state side by side: the bean list, whose beans hold the chosen
 * quantity, and cbStatusMap, which addData rebuilds to match the list. Binding reads both into a
 * row; the stepper writes into the bean and the checkbox writes into the map. Stepper changes,
 * checkbox clicks, checkAll and checkNone all end in notifyChecked, which builds the ticked-row
 * map from the two and passes it to the one registered listener.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils;
import com.seldenix.space.zh.bean.merchant.MerchantBuyingBean;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The voucher tiers a merchant can buy: each row has a tick, the voucher's picture, title and
 * unit price, and how many to take. Every change of ticks or quantities hands the ticked rows
 * (by row index) to the ButtonInterface.
 */
public class MerchantBuyingRecyclerAdapter extends RecyclerView.Adapter<MerchantBuyingRecyclerAdapter.ViewHolder> {

    private ButtonInterface buttonInterface;
    private List<MerchantBuyingBean> mBuyingBeanList = new ArrayList<>();
    /** Row index to tick state. */
    private LinkedHashMap<Integer, Boolean> cbStatusMap = new LinkedHashMap<Integer, Boolean>();
    Context ctx;

    public MerchantBuyingRecyclerAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_merchant_buying, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MerchantBuyingBean bean = mBuyingBeanList.get(position);
        // A row with no entry in the map reads as null here and shows unticked, since only
        // Boolean.TRUE counts as ticked.
        holder.cbBuyingStatus.setChecked(Boolean.TRUE.equals(cbStatusMap.get(position)));
        holder.tvBuyingTitle.setText(bean.getTitle());
        holder.tvBuyingPrice.setText("￥" + bean.getPrice());
        Glide.with(ctx).load(bean.getPicUrl()).apply(new RequestOptions().fitCenter()).into(holder.ivBuyingPic);
        // Drops the listener left by the row this holder showed before, so no change notice raised
        // while this row's number is set can write into that earlier row's bean.
        holder.addSubBuying.setOnChangeValueListener(null);
        // The stepper cannot go below 1 and starts from the bean's stored number, so a recycled
        // row shows this bean's quantity.
        holder.addSubBuying.setBuyMin(1).setCurrentNumber(bean.getNumber());
        holder.addSubBuying.setOnChangeValueListener(new AddSubUtils.OnChangeValueListener() {
            @Override
            public void onChangeValue(int value, int p) {
                // The bean is changed in place, so the ticked-row map built next already carries
                // the new quantity, whether or not this row is ticked.
                bean.setNumber(value);
                notifyChecked();
            }
        });
        holder.cbBuyingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked gives the
                // new state.
                cbStatusMap.put(position, holder.cbBuyingStatus.isChecked());
                notifyChecked();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBuyingBeanList.size();
    }

    /** Shows these tiers, none ticked. */
    public void addData(List<MerchantBuyingBean> list) {
        mBuyingBeanList = list;
        // Every index from 0 to size-1 is put as false in order, so map order equals row order; an
        // empty list leaves the map empty.
        cbStatusMap.clear();
        for (int i = 0; i < list.size(); i++) {
            cbStatusMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    /** Ticks every row of the list. */
    public void checkAll(RecyclerView recyclerView) {
        setAll(true);
    }

    /** Unticks every row of the list. */
    public void checkNone(RecyclerView recyclerView) {
        setAll(false);
    }

    private void setAll(boolean checked) {
        // Only existing keys are overwritten, which changes no map structure and so is allowed
        // while iterating.
        for (int i : cbStatusMap.keySet()) {
            cbStatusMap.put(i, checked);
        }
        notifyDataSetChanged();
        notifyChecked();
    }

    /** The ticked rows, by row index. */
    public LinkedHashMap<Integer, MerchantBuyingBean> getCheckData2() {
        LinkedHashMap<Integer, MerchantBuyingBean> map = new LinkedHashMap<>();
        for (int i : cbStatusMap.keySet()) {
            // The size check skips any index past the end of the current list. Example: ticks at
            // rows 0 and 2 of three rows give {0: bean0, 2: bean2}, in row order.
            if (cbStatusMap.get(i) && i < mBuyingBeanList.size()) {
                map.put(i, mBuyingBeanList.get(i));
            }
        }
        return map;
    }

    private void notifyChecked() {
        // Without a registered listener the change is kept but reported to no one.
        if (buttonInterface != null) {
            buttonInterface.checkData(getCheckData2());
        }
    }

    public interface ButtonInterface {
        void checkData(LinkedHashMap<Integer, MerchantBuyingBean> checkData);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbBuyingStatus;
        ImageView ivBuyingPic;
        TextView tvBuyingTitle;
        TextView tvBuyingPrice;
        AddSubUtils addSubBuying;

        public ViewHolder(View view) {
            super(view);
            cbBuyingStatus = view.findViewById(R.id.cb_buying_status);
            ivBuyingPic = view.findViewById(R.id.iv_buying_pic);
            tvBuyingTitle = view.findViewById(R.id.tv_buying_title);
            tvBuyingPrice = view.findViewById(R.id.tv_buying_price);
            addSubBuying = view.findViewById(R.id.add_sub_buying);
        }
    }
}
