/*
 * Feeds an endlessly scrolling list of profit entries, with each row showing a store name and a
 * total amount. The adapter reports Integer.MAX_VALUE items. Each bind wraps the position back
 * into the real data with a modulo, so the same entries repeat for as long as the list scrolls.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.smallmerchant.profitBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {
    private final Context mContext;
    private final List<profitBean> mData;

    public AutoPollAdapter(Context mContext, List<profitBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_auto_poll, parent, false);
        BaseViewHolder holder=new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        //通过取模的方式实现数据的重复利用
        if (mData.isEmpty()) {
            return;
        }
        // For example, with 3 entries, position 7 maps to 7 % 3 = 1, which is the second entry.
        String content = mData.get(position % mData.size()).getStorerName();
        // Joining with "" turns the total into a string that is never empty, even "null" for a
        // null object. So the check below always passes and the amount is always set.
        String amount =""+mData.get(position % mData.size()).getTotalamount();
        if (!StringUtils.isEmpty(content)) {
            holder.tv_content.setText(content);
        }

        if (!StringUtils.isEmpty(amount)) {
            holder.tv_amount.setText(amount);
        }
    }

    @Override
    public int getItemCount() {
        // A practically endless count lets the list scroll on without reaching an end. The real
        // size only matters inside onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_content = null;
        public TextView tv_amount = null;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
        }
    }
}
