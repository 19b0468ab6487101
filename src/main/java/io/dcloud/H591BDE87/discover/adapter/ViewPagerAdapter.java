/*
 * Feeds a list of discover entries to RecyclerItemNormalHolder rows, all built from one layout.
 * Creating a row only inflates the layout and wraps the view. Binding hands the holder this
 * adapter and then the position with its entry. setListData swaps the whole list and redraws every
 * row.
 */
package io.dcloud.H591BDE87.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.discover.bean.FindResponseDTOBean;
import io.dcloud.H591BDE87.discover.holder.RecyclerItemNormalHolder;

import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "RecyclerBaseAdapter";

    /* 要显示到Ui界面上的数据列表。 */
    private List<FindResponseDTOBean> itemDataList = null;

    /* 上下文 */
    private Context context = null;

    public ViewPagerAdapter(Context context, List<FindResponseDTOBean> itemDataList) {
        this.itemDataList = itemDataList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // 通过重写这个方法，recyclerView 对缓存的 view 进行回收时，对于相同的 viewType 就会直接进行复用
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 把每个Item的布局初始化
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_viewpager2_item,parent,false);
        RecyclerView.ViewHolder itemViewHolder =new RecyclerItemNormalHolder(context, itemView);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerItemNormalHolder myHolder = (RecyclerItemNormalHolder) holder;
        // The holder receives the adapter before onBind, so the binding step can already reach
        // this adapter.
        myHolder.setRecyclerBaseAdapter(this);
        myHolder.onBind(position, itemDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemDataList.size();
    }

    /**
     * Replaces the list rather than merging into it: the old list reference is dropped, and
     * notifyDataSetChanged makes every visible row bind again from dataList. A null list makes the
     * next getItemCount throw.
     */
    public void setListData( List<FindResponseDTOBean> dataList) {
        itemDataList = dataList;
        notifyDataSetChanged();
    }
}
