/*
 * Task rows for a paged list: BaseLoadAdapter adds the footer row and asks LoadingMore for the
 * next page, this class inflates and fills the task rows, and clicks on a row's button go to the
 * ButtonInterface given at construction. The task list is kept twice, as mList for binding and as
 * the inherited list that sets the row count and the footer position.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.LedHongBaoTaskBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.List;

/**
 * Task rows of the red-packet screen (e.g. "邀请好友 +20元 ... 去邀请"); the row's button is passed to
 * the ButtonInterface with its position.
 */
public class LedHongBaoAdapter extends BaseLoadAdapter<LedHongBaoTaskBean> {

    private Context mContext;
    private List<LedHongBaoTaskBean> mList;
    private ButtonInterface buttonInterface;
    ILoadMoreListener listener;

    /**
     * Shared by every row: the logo shows while a picture loads and when it fails, and the image
     * is center-cropped at high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.red_packetlogo)
            .placeholder(R.mipmap.red_packetlogo)
            .priority(Priority.HIGH);

    public LedHongBaoAdapter(Context context, List<LedHongBaoTaskBean> list, ButtonInterface buttonInterface, ILoadMoreListener listener) {
        this.mContext = context;
        this.mList = list;
        // The inherited list drives getItemCount and the footer index, so it must be the same list
        // as mList.
        this.list = list;
        this.buttonInterface = buttonInterface;
        this.listener = listener;
    }

    /**
     * Updates both references so count and binding stay in step; it does not notify, so the caller
     * must.
     */
    public void setList(List<LedHongBaoTaskBean> list) {
        this.mList = list;
        this.list = list;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_led_hongbao_task, parent, false);
        return new ViewHolders(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolders holder = (ViewHolders) viewHolder;
        LedHongBaoTaskBean bean = mList.get(position);
        Glide.with(mContext).load(bean.getImgUrl()).apply(options).into(holder.ivTask);
        holder.tvContent.setText(bean.getCntent());
        holder.tvContent1.setText(bean.getCntent1());
        holder.tvContent2.setText(bean.getCntent2());
        holder.tvGoTask.setText(bean.getGotask());
        // A fresh listener is set on every bind because holders are reused; it carries the
        // position of this bind.
        holder.tvGoTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a ButtonInterface the button does nothing.
                if (buttonInterface != null) {
                    buttonInterface.onSharingClick(view, position);
                }
            }
        });
    }

    @Override
    protected void LoadingMore() {
        // No listener means no further page is requested.
        if (listener == null) return;
        listener.loadMoreData();
    }

    public interface ButtonInterface {
        void onSharingClick(View view, int positon);
    }

    public class ViewHolders extends RecyclerView.ViewHolder {
        private ImageView ivTask;
        private TextView tvContent, tvContent1, tvContent2, tvGoTask;

        public ViewHolders(View view) {
            super(view);
            ivTask = view.findViewById(R.id.iv_task);
            tvContent = view.findViewById(R.id.tv_task_content);
            tvContent1 = view.findViewById(R.id.tv_task_content1);
            tvContent2 = view.findViewById(R.id.tv_task_content2);
            tvGoTask = view.findViewById(R.id.tv_go_task);
        }
    }
}
