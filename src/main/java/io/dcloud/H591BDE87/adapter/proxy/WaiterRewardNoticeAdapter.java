/*
 * Lists reward notices in a RecyclerView, filling each row's title and reporting taps on the row's
 * container by position to a ButtonInterface. The list comes from the constructor and is replaced
 * whole by addData. getItemCount reads the list without a null check, so it must be non-null
 * whenever the view lays out.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.WaiterRewardNoticeBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WaiterRewardNoticeAdapter extends RecyclerView.Adapter {

    /**
     * Built in the constructor; onCreateViewHolder inflates through a fresh LayoutInflater from
     * the same context instead.
     */
    protected LayoutInflater inflater;
    private Context mContext;
    private List<WaiterRewardNoticeBean> mList;
    private ButtonInterface buttonInterface;

    public WaiterRewardNoticeAdapter(Context context, List<WaiterRewardNoticeBean> lists) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.mList = lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_proxy_reward_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        final WaiterRewardNoticeBean waiterReportBean = mList.get(position);
        String title = waiterReportBean.getTitle();
        String description = waiterReportBean.getDescription();
        String createDate = waiterReportBean.getCreateDate();

        // Empty or null titles clear the text, so a reused row shows nothing rather than an older
        // title.
        if (!StringUtils.isEmpty(title)) {
            reportViewHolder.tv_notice_title.setText(title);
        } else {
            reportViewHolder.tv_notice_title.setText("");
        }

        // A new listener is set on each bind with that bind's position, and reads buttonInterface
        // when tapped, so a listener set after binding still receives the tap.
        reportViewHolder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onButtonOnClick(position);
                }
            }
        });
        // Stores the bound position on the row view for code that holds only the view.
        reportViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null, so neither the constructor nor addData may pass null.
        return mList.size();
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lin_item;
        public TextView tv_notice_time;
        public TextView tv_notice_title;
        public TextView tv_notice_msg;
        public ImageButton img_notice;

        public ReportViewHolder(View view) {
            super(view);
            tv_notice_time = view.findViewById(R.id.tv_notice_time);
            tv_notice_title = view.findViewById(R.id.tv_notice_title);
            tv_notice_msg = view.findViewById(R.id.tv_notice_msg);
            img_notice = view.findViewById(R.id.img_notice);
            lin_item = view.findViewById(R.id.lin_item);
        }
    }

    public interface ButtonInterface {
        void onButtonOnClick(int position);
    }

    // 设置按钮监听
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        // Can be called at any time, because click handlers read the field only when a tap
        // happens.
        this.buttonInterface = buttonInterface;
    }

    public void addData(List<WaiterRewardNoticeBean> more) {
        // Keeps the caller's list reference rather than a copy, then refreshes every row.
        mList = more;
        this.notifyDataSetChanged();
    }

    public List<WaiterRewardNoticeBean> getData() {
        return mList;
    }
}
