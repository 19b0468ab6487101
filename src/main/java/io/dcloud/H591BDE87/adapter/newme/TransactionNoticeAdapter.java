/*
 * Follows BaseLoadAdapter's flow: setItemViewHolder inflates the notice layout,
 * onBindItemViewHolder fills three text views from the bean, and LoadingMore forwards paging to an
 * ILoadMoreListener. The constructor sets mList as well as the base list, so rows can be bound
 * before setList is ever called. Bean fields that are null are shown as blank text instead of the
 * word "null".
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

/**
 * Lists transaction notices: creation time, title and description. Rows come from mList, which
 * the constructor and setList fill.
 */
public class TransactionNoticeAdapter  extends BaseLoadAdapter<ServiceMessageBean.RowsBean> {

    private List<ServiceMessageBean.RowsBean> mList;
    protected LayoutInflater inflater;
    private Context mContext;
    ILoadMoreListener listener;

    /**
     * Both mList and the base list reference the given list, so binding and the base class see the
     * same rows from the start.
     */
    public TransactionNoticeAdapter(Context mContext, List<ServiceMessageBean.RowsBean> list, ILoadMoreListener loadMoreListener){
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mList = list;
        this.list = list;
        this.listener = loadMoreListener;
    }

    /**
     * Points mList and the base list at one object; binding reads rows from mList.
     */
    public void setList(List<ServiceMessageBean.RowsBean> list){
        mList = list;
        this.list = mList;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_notice, parent, false);
        return new ViewHolders(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolders mHolder = (ViewHolders) holder;

        // Position indexes mList; a null row leaves the views untouched and only the tag below is
        // set.
        ServiceMessageBean.RowsBean rowsBean = mList.get(position);
        if (null!=rowsBean){

            // Concatenation turns a null create date into "null", which blanks and hides the time
            // view; any other value is shown as given.
            String createDate = rowsBean.getCreateDate() + "";

            if (!StringUtils.isEmpty(createDate)){
                if (createDate.equals("null")){
                    mHolder.tv_preferential_time.setText("");
                    mHolder.tv_preferential_time.setVisibility(View.INVISIBLE);
                }else {
                    mHolder.tv_preferential_time.setText(createDate);
                }
            }else {
                mHolder.tv_preferential_time.setText("");
                mHolder.tv_preferential_time.setVisibility(View.INVISIBLE);
            }


            // A null title becomes "null" here and is shown blank; otherwise the getter's own
            // value is displayed.
            String title = rowsBean.getTitle() + "";

            if (!StringUtils.isEmpty(title)){
                if (title.equals("null")){
                    mHolder.tv_preferential_title.setText("");
                }else {
                    mHolder.tv_preferential_title.setText(rowsBean.getTitle());
                }
            }else {
                mHolder.tv_preferential_title.setText("");
            }


            // The description follows the same rule: a null shows as blank text, and anything else
            // is shown unchanged.
            String description = rowsBean.getDescription() + "";

            if (!StringUtils.isEmpty(description)){
                if (description.equals("null")){
                    mHolder.tv_preferential_content.setText("");
                }else {
                    mHolder.tv_preferential_content.setText(rowsBean.getDescription());
                }
            }else {
                mHolder.tv_preferential_content.setText("");
            }
        }
        // Retags the row view with its current position, since a recycled view carries an earlier
        // row's tag.
        holder.itemView.setTag(position);
    }

    /**
     * Paging hook from BaseLoadAdapter; without a listener the request is dropped.
     */
    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * Caches the three text views and the container of one row, found once when the view is
     * inflated.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {

        private TextView tv_preferential_time,tv_preferential_title,tv_preferential_content;
        private LinearLayout  lin_item_preferential;

        public ViewHolders(View itemView) {
            super(itemView);

            tv_preferential_time  = itemView.findViewById(R.id.tv_preferential_time);
            tv_preferential_title  = itemView.findViewById(R.id.tv_preferential_title);
            tv_preferential_content  = itemView.findViewById(R.id.tv_preferential_content);
            lin_item_preferential  = itemView.findViewById(R.id.lin_item_preferential);

        }
    }


    private int getListSize(List<ServiceMessageBean.RowsBean> list) {
        if (list != null && list.size() != 0) {
            return list.size();
        }
        return 0;
    }

    public List<ServiceMessageBean.RowsBean> getmList() {
        return list;
    }
}
