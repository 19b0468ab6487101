/*
 * A RecyclerView adapter that shows merchant notices in item_notice rows. The constructor takes
 * only a context, and addData supplies the list and refreshes every row. Until then getItemCount
 * returns 0, so no binding happens. Binding writes the type name, time and message into their
 * views and hides the separate title view.
 */
package io.dcloud.H591BDE87.adapter.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantNoticeBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MerchanNoticeAdapter extends RecyclerView.Adapter<MerchanNoticeAdapter.ViewHolder> {
    String TAG = getClass().getName();

    private List<SmallMerchantNoticeBean> mNoticeBeanList;

    Context ctx = null;

    public MerchanNoticeAdapter(Context ctx) {
        this.mNoticeBeanList = mNoticeBeanList;
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // All three fields come from the same position, so the list from addData must still hold
        // at least position + 1 items when a row is bound.
        String noticeTime = mNoticeBeanList.get(position).getTime();
        String noticeMsg = mNoticeBeanList.get(position).getContent();
        String typeName = mNoticeBeanList.get(position).getTypeName();

        if (!StringUtils.isEmpty(typeName)) {
            // A type name "X" gives the title "豆妹提醒.X"; when a field is empty, its setText call is
            // skipped.
            holder.tv_title_show.setText("豆妹提醒." + typeName);
        }

        if (!StringUtils.isEmpty(noticeTime)) {
            holder.tv_notice_time.setText(noticeTime);
        }
        // The title view is hidden on every bind, so no notice shows it.
        holder.tv_notice_title.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(noticeMsg)) {
            holder.tv_notice_msg.setText(noticeMsg);
        }

        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        return (mNoticeBeanList != null && mNoticeBeanList.size() > 0) ? mNoticeBeanList.size() : 0;
    }

    /**
     * The passed list replaces the current one, and every row is refreshed.
     */
    public void addData(List<SmallMerchantNoticeBean> bankCardInfoBeanList) {
        this.mNoticeBeanList = bankCardInfoBeanList;
        if (mNoticeBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the list field itself, which is null before addData is first called.
     */
    public List<SmallMerchantNoticeBean> getData() {
        return mNoticeBeanList;
    }

    /**
     * Looks up the four text views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title_show;
        public TextView tv_notice_time;
        public TextView tv_notice_title;
        public TextView tv_notice_msg;


        public ViewHolder(View view) {
            super(view);
            tv_title_show = view.findViewById(R.id.tv_title_show);
            tv_notice_time = view.findViewById(R.id.tv_notice_time);
            tv_notice_title = view.findViewById(R.id.tv_notice_title);
            tv_notice_msg = view.findViewById(R.id.tv_notice_msg);
        }
    }

}
