/*
 * Lists rows held as string maps, each showing the "labelText" value and an image that Glide loads
 * from the "picPaht" value. The adapter registers itself as click and long-click listener on every
 * row it inflates. It finds the row from the position stored in the view's tag at bind time and
 * forwards both events to an OnRecyclerViewItemClickListener. addMonitorData replaces the whole
 * data set.
 */
package io.dcloud.H591BDE87.adapter.proxy;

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
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.List;

public class RobMoneyAdapter extends RecyclerView.Adapter<RobMoneyAdapter.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    String TAG = getClass().getName();
    Context ctx;

    public RobMoneyAdapter(Context mContext) {
        ctx = mContext;
    }

    /**
     * Maps keyed by "labelText" and "picPaht"; a missing key gives null and is handled like an
     * empty value.
     */
    private List<HashMap<String, String>> mMonitorBeanList;
    private ButtonInterface buttonInterface;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_rob_money, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // One adapter instance serves every row, so rows are told apart only by the tag that
        // onBindViewHolder sets.
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
        return vh;
    }

    /**
     * Shared by every load: the same default shape is used as placeholder and error image, and the
     * picture is fitted inside the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Text is always set, even to an empty string, so a recycled row never keeps an older
        // label.
        String address = mMonitorBeanList.get(position).get("labelText");

        if (address != null && address.length() > 0) {
            holder.tvAddr.setText(address);
        } else {
            holder.tvAddr.setText("");
        }

        String picPath = mMonitorBeanList.get(position).get("picPaht");
        // Without a path no load is started; any earlier load on a recycled ImageView is cleared
        // and the placeholder is shown.
        if (picPath != null && picPath.length() > 0) {
            // 加载图片
            Glide.with(ctx.getApplicationContext()).load(picPath).apply(options).into(holder.ivMonitorHead);
        } else {
            Glide.with(ctx.getApplicationContext()).clear(holder.ivMonitorHead);
            holder.ivMonitorHead.setImageResource(R.mipmap.default_200_200_shape);
        }
        // onClick and onLongClick cast this tag back to int to learn the row.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag is passed as both position and id, so listeners receive the same number
            // twice.
            mOnItemClickListener.onItemClick(view, (int) view.getTag(), (int) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            // Returning true below consumes the long press, so no click follows it.
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int) v.getTag());
        }
        //true 不会再走 onclick
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivMonitorHead;
        public TextView tvAddr;

        public ViewHolder(View v) {
            super(v);
            ivMonitorHead = (ImageView) v.findViewById(R.id.iv_monitor_head);
            tvAddr = (TextView) v.findViewById(R.id.tv_addr);
        }
    }

    public interface ButtonInterface {
        void onUpdateClick(View view, int position);

        void onDeleteClick(View view, int position);

    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mItemClickListener) {
        // A null argument is ignored, so this method cannot remove a listener once one is set.
        if (mItemClickListener != null) {
            this.mOnItemClickListener = mItemClickListener;
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion, int id);

        void onItemLongClick(View view, int postion, int id);
    }

    // 设置按钮的监听
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    public void addMonitorData(List<HashMap<String, String>> mList) {
        // Keeps the caller's list reference; mList must be non-null because its size is read, and
        // the full refresh that follows covers every row.
        mMonitorBeanList = mList;
        notifyItemInserted(mList.size());
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }
}
