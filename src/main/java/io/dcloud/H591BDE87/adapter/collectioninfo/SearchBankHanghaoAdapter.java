/*
 * Shows a list of SearchBankHanghaoBean records in a RecyclerView, one row per record with the
 * bank name and bank number, and passes a tapped row's bean to an optional listener. The list
 * given to the constructor is kept by reference and read on every count and bind, so it must be
 * non-null. Rows are inflated from item_adapter_search_bank_hanghao, and ButterKnife fills their
 * views when each holder is created.
 */
package io.dcloud.H591BDE87.adapter.collectioninfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.collectioninfo.SearchBankHanghaoBean;

import java.util.List;

public class SearchBankHanghaoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<SearchBankHanghaoBean> mSearchBankHanghaoBeanList;
    public SearchBankHanghaoAdapter(Context mContext, List<SearchBankHanghaoBean> mSearchBankHanghaoBeanList) {
        this.mContext = mContext;
        this.mSearchBankHanghaoBeanList=mSearchBankHanghaoBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_search_bank_hanghao, parent, false);
        return new SearchBankHanghaoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchBankHanghaoViewHolder searchBankHanghaoViewHolder= (SearchBankHanghaoViewHolder) holder;
        // position comes from RecyclerView and lies in 0..getItemCount()-1, so get() stays in
        // range as long as the list is not changed without notifying the adapter.
        SearchBankHanghaoBean  searchBankHanghaoBean=  mSearchBankHanghaoBeanList.get(position);

        String bankName=searchBankHanghaoBean.getBankName();
        String bankNo=searchBankHanghaoBean.getBankNo();
        searchBankHanghaoViewHolder.tvZhiHangName.setText(bankName);
        searchBankHanghaoViewHolder.tvHanghao.setText(bankNo);
        // The lambda captures this row's bean, so a click reports the record bound here; with no
        // listener set, the tap does nothing.
        searchBankHanghaoViewHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(searchBankHanghaoBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSearchBankHanghaoBeanList.size();
    }

    public static class SearchBankHanghaoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_zhihang_name)
        TextView tvZhiHangName;
        @BindView(R.id.tv_hanghao)
        TextView tvHanghao;
        public SearchBankHanghaoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //使用接口回调实现 item 点击
    public interface OnItemClickListener {
        void onItemClick(SearchBankHanghaoBean searchBankHanghaoBean);
    }

    /**
     * Public and also set through setOnItemClickListener; it is read at click time, so a listener
     * set after binding still receives clicks.
     */
    public OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
