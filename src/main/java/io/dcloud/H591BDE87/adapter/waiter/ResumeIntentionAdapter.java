/*
 * Lists a résumé's job intentions in a RecyclerView, one item_resume_intention row per
 * ResumeIntentionItem. Each holder binds its views through ButterKnife when it is created.
 * onBindViewHolder then copies the expected position, salary and city into them. A tap on a row
 * passes that row's item to the optional OnItemClickListener.
 */
package io.dcloud.H591BDE87.adapter.waiter;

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
import io.dcloud.H591BDE87.bean.waiter.ResumeIntentionItem;

import java.util.List;

public class ResumeIntentionAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<ResumeIntentionItem> mList;
    /**
     * May stay null, and taps are then ignored; it is read when the tap happens, so a listener set
     * after binding still receives clicks.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        public void onItemClick(ResumeIntentionItem item);
    }

    /**
     * The list is kept by reference, and it must be non-null because getItemCount calls size on it
     * directly.
     */
    public ResumeIntentionAdapter(Context mContext, List<ResumeIntentionItem> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout parameters but
        // leaves adding the view to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_resume_intention, parent, false);
        return new ResumeIntentionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResumeIntentionViewHolder viewHolder = (ResumeIntentionViewHolder) holder;
        ResumeIntentionItem item = mList.get(position);

        String expectPosition = item.getExpectPosition();
        String expectSalary = item.getExpectSalary();
        String expectCity = item.getExpectCity();

        // TextUtils.isEmpty is true for both null and "", so a missing value becomes "" and a
        // recycled row never keeps the text of its previous item.
        viewHolder.positionName.setText(TextUtils.isEmpty(expectPosition) ? "" : expectPosition);
        viewHolder.tvSalary.setText(TextUtils.isEmpty(expectSalary) ? "" : expectSalary);
        viewHolder.tvCity.setText(TextUtils.isEmpty(expectCity) ? "" : expectCity);

        // The lambda captures this bind's item, and each rebind replaces the listener, so a
        // recycled row reports its current item.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(item);
            }
        });
        // Records the position as it was at bind time.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ResumeIntentionViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.position_name)
        TextView positionName;
        @BindView(R.id.tv_salary)
        TextView tvSalary;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.iv_right)
        ImageView ivRight;

        public ResumeIntentionViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below, and throws if any id is absent from the row.
            ButterKnife.bind(this, itemView);
        }
    }
}
