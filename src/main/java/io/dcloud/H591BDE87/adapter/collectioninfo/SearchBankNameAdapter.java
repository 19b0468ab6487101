/*
 * Lists plain bank-name strings in a RecyclerView, reusing the bank-number row layout with its
 * number view hidden, and passes the tapped name to an optional listener. The constructor keeps
 * the given list by reference, and getItemCount and onBindViewHolder read it directly. The list
 * must therefore be non-null, and changes to it only show after a notify call.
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

import java.util.List;

public class SearchBankNameAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> mSearchBankHanghaoBeanList;
    public SearchBankNameAdapter(Context mContext, List<String> mSearchBankHanghaoBeanList) {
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
        String  searchBankHanghaoBean=  mSearchBankHanghaoBeanList.get(position);
        searchBankHanghaoViewHolder.tvZhiHangName.setText(searchBankHanghaoBean);
        // GONE rather than INVISIBLE, so the unused number view takes no space and each row shows
        // the name alone.
        searchBankHanghaoViewHolder.tvHanghao.setVisibility(View.GONE);
        // The captured string is the name bound at this position; taps made before a listener is
        // set are ignored.
        searchBankHanghaoViewHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.clickItem(searchBankHanghaoBean);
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
        void clickItem(String bankName);
    }
    /**
     * Read when a row is tapped, so it may be set before or after the list is shown.
     */
    public OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
