/*
 * Feeds a paging RecyclerView with cash red-packet account rows, reusing the same row layout as
 * the conversion-bean account list. It hides one of that layout's views and fills in a fixed
 * label, the amount, the description and the creation date. The constructor stores the rows only
 * in the inherited list, while binding reads mList, so setList must be called before rows are
 * bound. LoadingMore hands paging requests to the optional ILoadMoreListener.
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
import io.dcloud.H591BDE87.bean.NewHongAccountDetailsBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommonUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NewHongAccountAdapter extends BaseLoadAdapter<NewHongAccountDetailsBean.RowsBean> {

    private Context mContext;

    protected LayoutInflater inflater;

    private List<NewHongAccountDetailsBean.RowsBean> mList;

    /**
     * Optional; when null, LoadingMore is a no-op.
     */
    ILoadMoreListener listener;

    public NewHongAccountAdapter(Context context, List<NewHongAccountDetailsBean.RowsBean> list, ILoadMoreListener loadMoreListener) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;

        this.listener = loadMoreListener;
    }

    /**
     * Keeps mList and the inherited list as the same object so binding and getmList agree.
     */
    public void setList(List<NewHongAccountDetailsBean.RowsBean> mList) {
        this.mList = mList;
        this.list = mList;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates the shared account row layout without attaching it; the RecyclerView adds it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_layout_account_list, parent, false);
        ViewHolders viewHolder = new ViewHolders(contentView);
        return viewHolder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolders viewholder = (ViewHolders) holder;

        // Reads from mList, so setList must have supplied the rows or this throws.
        NewHongAccountDetailsBean.RowsBean rowsBean = mList.get(position);
        // Concatenating with "" never yields an empty string, and a null amount object becomes the
        // text "null", which the check below turns into a blank. For example, an amount of 8.5
        // becomes "8.5".
        String itemAmount1 = rowsBean.getItemAmount() + "";  //现金红包的金额
        String createDate = rowsBean.getCreateDate();
        String description = rowsBean.getDescription();



        // The label and colour are reset on each bind, and tv_lishu is hidden on every row because
        // this list has nothing to show in it.
        viewholder.tvBeansType.setTextColor(CommonUtils.getResources().getColor(R.color.goods_classify_menu));
        viewholder.tvBeansType.setText("现金红包");
        viewholder.tv_lishu.setVisibility(View.GONE);

        //金额
        if (!StringUtils.isEmpty(itemAmount1)) {
            boolean equals = itemAmount1.equals("null");
            if (equals){
                viewholder.tvBeansCount.setText("");
            }else {
                viewholder.tvBeansCount.setText(itemAmount1);
            }
        }else {
            viewholder.tvBeansCount.setText("");
        }


        //描述
        if (!StringUtils.isEmpty(description)) {
            boolean equals = description.equals("null");
            if (equals){
                viewholder.tvName.setText("");
            }else {
                viewholder.tvName.setText(description);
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


        // Stores the position on the row view so code holding the view can recover it with getTag.
        holder.itemView.setTag(position);
    }

    /**
     * Caches the shared layout's views, including tv_lishu, which only this adapter touches.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {

        public TextView tvName,tvBeansCount,tvTime,tvBeansType,tv_lishu;

        public ViewHolders(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvBeansCount = (TextView) itemView.findViewById(R.id.tv_beans_count);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvBeansType = (TextView) itemView.findViewById(R.id.tv_beans_type);

            tv_lishu = (TextView) itemView.findViewById(R.id.tv_lishu);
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

    private int getListSize(List<NewHongAccountDetailsBean.RowsBean> result) {
        if (result == null || result.size() == 0) {
            return 0;
        }
        return result.size();
    }

    /**
     * Returns the inherited list, which is the same object setList stored in mList.
     */
    public List<NewHongAccountDetailsBean.RowsBean> getmList() {
        return list;
    }
}
