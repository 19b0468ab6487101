/*
 * Feeds a paging RecyclerView with conversion-bean account rows. Each row shows a fixed type
 * label, the bean count, the conversion type name and the creation date. The rows are held in both
 * the inherited list field and mList. The constructor fills only list, while binding reads mList,
 * so setList must supply the rows before any row is bound. LoadingMore overrides the base class
 * hook and hands the request to the ILoadMoreListener given at construction.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.NewAccountDetailsBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommonUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NewAccountAdapter extends BaseLoadAdapter<NewAccountDetailsBean.RowsBean> {

    private Context mContext;

    protected LayoutInflater inflater;

    private List<NewAccountDetailsBean.RowsBean> mList;

    /**
     * May be null; LoadingMore then returns without doing anything.
     */
    ILoadMoreListener listener;

    public NewAccountAdapter(Context context, List<NewAccountDetailsBean.RowsBean> list, ILoadMoreListener loadMoreListener) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;

        this.listener = loadMoreListener;
    }

    /**
     * Points mList and the inherited list at the same object, so binding and getmList see the same
     * rows; plain assignment means later changes to the caller's list show through here.
     */
    public void setList(List<NewAccountDetailsBean.RowsBean> mList) {
        this.mList = mList;
        this.list = mList;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same account row layout; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_layout_account_list, parent, false);
        ViewHolders viewHolder = new ViewHolders(contentView);
        return viewHolder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolders viewholder = (ViewHolders) holder;

        // Rows come from mList, so a null mList or a position past its size throws here; setList
        // must have been called first.
        NewAccountDetailsBean.RowsBean rowsBean = mList.get(position);
        String converTypeName = rowsBean.getConverTypeName();
        String converBeanNum = rowsBean.getConverBeanNum();
        String createDate = rowsBean.getCreateDate();
        rowsBean.getConverType();



        // Colour and label are set on every bind, so a recycled holder shows the same header
        // whatever row it held before.
        viewholder.tvBeansType.setTextColor(CommonUtils.getResources().getColor(R.color.goods_classify_menu));
        viewholder.tvBeansType.setText("转换豆");

        //转换豆
        if (!StringUtils.isEmpty(converBeanNum)) {
            boolean equals = converBeanNum.equals("null");
            if (equals){
                viewholder.tvBeansCount.setText("");
            }else {
                viewholder.tvBeansCount.setText(converBeanNum);
            }
        }else {
            viewholder.tvBeansCount.setText("");
        }


        //转换类型
        if (!StringUtils.isEmpty(converTypeName)) {
            boolean equals = converTypeName.equals("null");
            if (equals){
                viewholder.tvName.setText("");
            }else {
                viewholder.tvName.setText(converTypeName);
            }
        }else {
            viewholder.tvName.setText("");
        }

        //创建日期
        if (!StringUtils.isEmpty(createDate)) {
            boolean equals = createDate.equals("null");
            if (equals){
                viewholder.tvTime.setText("");
            }else {
                viewholder.tvTime.setText(createDate);
            }
        }else {
            viewholder.tvTime.setText("");
        }


        // Stores the adapter position on the row view so code holding the view can read it back
        // with getTag.
        holder.itemView.setTag(position);
    }

    /**
     * Looks up the four TextViews once per inflated row so later binds reuse them.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {

        public TextView tvName,tvBeansCount,tvTime,tvBeansType;

        public ViewHolders(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvBeansCount = (TextView) itemView.findViewById(R.id.tv_beans_count);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvBeansType = (TextView) itemView.findViewById(R.id.tv_beans_type);
        }
    }

    //加载更多
    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    private int getListSize(List<NewAccountDetailsBean.RowsBean> result) {
        if (result == null || result.size() == 0) {
            return 0;
        }
        return result.size();
    }

    /**
     * Returns the inherited list, which is either the list passed to the constructor or the one
     * last given to setList.
     */
    public List<NewAccountDetailsBean.RowsBean> getmList() {
        return list;
    }
}
