/*
 * Binds account notices to rows that show a date, a title and a description. It builds on
 * BaseLoadAdapter and overrides its LoadingMore hook to forward to an optional ILoadMoreListener.
 * The constructor and setList keep the inherited list and mList pointing at the same list object.
 * Binding reads mList, while getmList returns the inherited field.
 */
package io.dcloud.H591BDE87.adapter.newme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.newme.ServiceMessageBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AccountInformationAdapter extends BaseLoadAdapter<ServiceMessageBean.RowsBean> {

    private Context mContext;
    protected LayoutInflater inflater;
    ILoadMoreListener listener;
    private List<ServiceMessageBean.RowsBean> mList;

    /**
     * Both the base list and the list used for binding are set here.
     */
    public AccountInformationAdapter(Context context, List<ServiceMessageBean.RowsBean> list, ILoadMoreListener listener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
        this.mList = list;
        this.listener = listener;
    }

    /**
     * Both fields now point at the new list. No refresh is issued here, so the caller has to
     * notify the adapter for rows to change.
     */
    public void setList(List<ServiceMessageBean.RowsBean> list) {
        this.mList = list;
        this.list = mList;
    }


    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup viewGroup, int i) {
        View view0 = LayoutInflater.from(mContext).inflate(R.layout.item_accountinfo_notice, viewGroup, false);
        ViewHolders holder0 = new ViewHolders(view0);
        return holder0;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolders holder = (ViewHolders) viewHolder;
        // Rows are read from mList.
        ServiceMessageBean.RowsBean entity = mList.get(position);
        // A null row skips all text setting and only receives its position tag.
        if (entity != null) {
            String createDate = entity.getCreateDate();
            if (!StringUtils.isEmpty(createDate)) {
                // StringUtils.isEmpty covers null and "", and the literal text "null" is treated
                // the same way. All three clear the time view and hide it without collapsing it.
                if (createDate.equals("null")) {
                    holder.tv_preferential_time.setText("");
                    // The time view is hidden here and made visible again for rows with a date.
                    holder.tv_preferential_time.setVisibility(View.INVISIBLE);
                } else {
                    holder.tv_preferential_time.setText(createDate);
                    holder.tv_preferential_time.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_preferential_time.setText("");
                holder.tv_preferential_time.setVisibility(View.INVISIBLE);
            }
            // The title view is hidden for every row, so the title text set below is stored but
            // not shown.
            holder.tv_preferential_title.setVisibility(View.GONE);
            String title = entity.getTitle();
            if (!StringUtils.isEmpty(title)) {
                if (title.equals("null")) {
                    holder.tv_preferential_title.setText("");
                } else {
                    holder.tv_preferential_title.setText(title);
                }
            } else {
                holder.tv_preferential_title.setText("");
            }

            // The description follows the same rule as the title: null, "" or "null" clear the
            // content view; anything else is shown as is.
            String accountDetail = entity.getDescription();
            if (!StringUtils.isEmpty(accountDetail)) {
                if (accountDetail.equals("null")) {
                    holder.tv_preferential_content.setText("");
                } else {
                    holder.tv_preferential_content.setText(accountDetail);
                }
            } else {
                holder.tv_preferential_content.setText("");
            }

        }
        viewHolder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // Without a listener, a load-more request is ignored.
        if (listener == null) return;
        listener.loadMoreData();
    }


    private int getListSize(List<ServiceMessageBean.RowsBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * Returns the inherited list, which the constructor and setList make the same object as mList.
     */
    public List<ServiceMessageBean.RowsBean> getmList() {
        return this.list;
    }

    /**
     * 定义普通viewholder
     */
    public class ViewHolders extends RecyclerView.ViewHolder {
        private TextView tv_preferential_time, tv_preferential_title, tv_preferential_content;
        private LinearLayout lin_item_preferential;

        public ViewHolders(View view) {
            super(view);
            tv_preferential_time = (TextView) view.findViewById(R.id.tv_preferential_time);
            tv_preferential_title = (TextView) view.findViewById(R.id.tv_preferential_title);
            tv_preferential_content = (TextView) view.findViewById(R.id.tv_preferential_content);
            lin_item_preferential = (LinearLayout) view.findViewById(R.id.lin_item_preferential);
        }
    }

}
