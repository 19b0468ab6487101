/*
 * Shows ProxyLifeDiaryBean rows with a title and a creation time, in which every "T" is turned
 * into four spaces. The list is null until addData replaces it, and then the whole view refreshes.
 * Picture taps reported through childClick go to ButtonInterface.onPictureClick, but only once a
 * ButtonInterface has been set. getData hands back the same list object the adapter reads.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.ProxyLifeDiaryBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LifeDiaryAdapter extends RecyclerView.Adapter<LifeDiaryAdapter.ViewHolder> implements IChildClickCallBack {

    Context ctx;
    private ButtonInterface buttonInterface;
    private List<ProxyLifeDiaryBean> mNoticeBeanList;

    public LifeDiaryAdapter(Context context) {
        // The field is assigned to itself, so the list stays null until addData is called. Until
        // then getItemCount returns 0.
        this.mNoticeBeanList = mNoticeBeanList;
        this.ctx = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_notice_title, tv_notice_msg;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_notice_title = (TextView) itemView.findViewById(R.id.tv_notice_title);
            tv_notice_msg = (TextView) itemView.findViewById(R.id.tv_notice_msg);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy_life_diary, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final String title = mNoticeBeanList.get(position).getTitle();
        String createTime = mNoticeBeanList.get(position).getCreateDate();
        // Empty values are skipped rather than cleared, so a recycled holder can keep text from an
        // earlier row.
        if (!StringUtils.isEmpty(title)) {
            holder.tv_notice_title.setText(title);
        }
        if (!StringUtils.isEmpty(createTime)) {
            // Every "T" in the string is replaced, not only the first. A value shaped like
            // dateTtime comes out as date, four spaces, then time.
            String result = createTime.replace("T", "    ");
            holder.tv_notice_msg.setText(result);
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // For a non-null list, the size check gives the same result as returning size() directly.
        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        }
        return 0;
    }

    @Override
    public void childClick(String url) {
        // Picture taps are ignored until setButtonSetOnclick has supplied a handler.
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(url);
        }
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onDeleteClick(View view, int position);

        void onDetailsClick(View view, int position);///查看详情

        void onPictureClick(String url);
    }

    public void addData(List<ProxyLifeDiaryBean> mDataBeanList) {
        // Null is accepted here, and getItemCount then reports 0 rows.
        this.mNoticeBeanList = mDataBeanList;
        // Either way the whole list is refreshed.
        if (mDataBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public List<ProxyLifeDiaryBean> getData() {
        // This returns the adapter's own list, so a caller that changes it also changes what the
        // adapter shows.
        return mNoticeBeanList;
    }

    ///interface回调
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int id);

        void onItemLongClick(View view, int position, int id);
    }
}
