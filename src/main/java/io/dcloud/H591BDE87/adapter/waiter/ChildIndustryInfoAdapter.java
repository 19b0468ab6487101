/*
 * Lists the child industries under a parent as tappable names and reports the chosen ItemListBean
 * to an OnItemClickListener. Each holder's TextView is assigned by ButterKnife.bind, which uses
 * the ChildIndustryInfoAdapter$ChildIndustryInfoViewHolder_ViewBinding class for the @BindView
 * field. The list is kept by reference and must be non-null, since getItemCount reads its size
 * directly.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.waiter.IndustryParentBean;

import java.util.List;

public class ChildIndustryInfoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<IndustryParentBean.ItemListBean> mList;
    /**
     * Public, and also settable through setOnItemClickListener. It is read at tap time, so a
     * listener set after binding still receives clicks, and a null one makes taps do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public ChildIndustryInfoAdapter(Context context, List<IndustryParentBean.ItemListBean> datas) {

        mContext = context;
        mList = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_industry_child_info, parent, false);
        ChildIndustryInfoViewHolder viewHolder = new ChildIndustryInfoViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChildIndustryInfoViewHolder myViewHoldeChildIndustryInfoViewHolder = (ChildIndustryInfoViewHolder) holder;

        IndustryParentBean.ItemListBean industryParentBean = mList.get(position);
        String name = industryParentBean.getName();
        // A null or empty name is shown as an empty string, so a recycled row never keeps the
        // previous name.
        myViewHoldeChildIndustryInfoViewHolder.tvChildIndustryName.setText(TextUtils.isEmpty(name)?"":name);

        // Only the name text is clickable, not the whole row, and the lambda captures this row's
        // bean.
        myViewHoldeChildIndustryInfoViewHolder.tvChildIndustryName.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onSelectItem(industryParentBean);
            }
        });

        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ChildIndustryInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_child_industry_name)
        TextView tvChildIndustryName;
        public ChildIndustryInfoViewHolder(View view) {
            super(view);

            // Must run before the holder is bound, since this call is what assigns
            // tvChildIndustryName.
            ButterKnife.bind(this, view);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSelectItem(IndustryParentBean.ItemListBean industryParentBean);
    }
}
