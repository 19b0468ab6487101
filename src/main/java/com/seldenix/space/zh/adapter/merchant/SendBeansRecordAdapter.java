/*
 * Shows records of beans sent to customers. Each row shows a phone line, the bean type with its
 * count, the send time, and, depending on the record, a QR image and a cancel control. The
 * constructor casts the context to both IAddressEditListener and CannleOrderListener, so the
 * hosting context must implement both or construction throws ClassCastException. Tapping the QR
 * image calls onDeleteItem and tapping the cancel control calls onCannleClick, each with the
 * position captured at bind time. Taps on the whole row go through the adapter to the
 * OnRecyclerViewItemClickListener via the position stored in the view tag.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H591BDE87.bean.merchant.MerchantRecordBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SendBeansRecordAdapter
        extends RecyclerView.Adapter<SendBeansRecordAdapter.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {

    String TAG = getClass().getName();
    private List<MerchantRecordBean> mMonitorBeanList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Static, so it is shared by every instance and replaced by any instance's buttonSetOnclick.
     */
    private static ButtonInterface buttonInterface;
    int selection = -1;

    IAddressEditListener mIAddressEditListener = null;
    CannleOrderListener mCannleOrderListener = null;

    Context ctx;

    public SendBeansRecordAdapter(Context context, int state) {
        this.ctx = context;
        // Both listener fields come from the same context object, and the casts fail at
        // construction if it lacks either interface.
        mIAddressEditListener = (IAddressEditListener) context;
        mCannleOrderListener = (CannleOrderListener) context;
    }

    @Override
    public void onItemClick(View v, final int i) {

    }

    @Override
    public SendBeansRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_receivalbe_list_record, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // One adapter object handles taps and long presses for every row, and finds each row's
        // position through the tag set in onBindViewHolder.
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MerchantRecordBean pointLogBean = mMonitorBeanList.get(position);
        //手机号
        String pointName = pointLogBean.getPointName();
        // The phone and QR area is only filled when the name does not contain "金豆"; other rows
        // clear it.
        if (!StringUtils.isEmpty(pointName) && pointName.indexOf("金豆") == -1) {
            // Records with a QR number show the QR image. The cancel control is visible only while
            // no customer phone is known. For example, a record with a QR number and an empty
            // phone shows the image, the cancel control and the bare phone label.
            String tempTest = pointLogBean.getQRSysNo();
            if (tempTest != null && tempTest.length() > 0) {
                String state = pointLogBean.getCustomerPhone();
                holder.img_erwema.setVisibility(View.VISIBLE);
                holder.tv_receivable_cannle.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(state)) {
                    holder.tv_receivable_title.setText("手机号：" + state);
                    // INVISIBLE rather than GONE keeps the cancel control's space in the layout,
                    // so the row does not shift when a phone is present.
                    holder.tv_receivable_cannle.setVisibility(View.INVISIBLE);
                } else {
                    holder.tv_receivable_title.setText("手机号：");
                    holder.tv_receivable_cannle.setVisibility(View.VISIBLE);
                }
            } else {
                // Without a QR number, both the image and the cancel control are removed from the
                // layout with GONE, and only the phone line remains.
                String value = pointLogBean.getCustomerPhone();
                if (!StringUtils.isEmpty(value)) {
                    holder.tv_receivable_title.setText("手机号：" + value);
                } else {
                    holder.tv_receivable_title.setText("手机号：");
                }
                holder.img_erwema.setVisibility(View.GONE);
                holder.tv_receivable_cannle.setVisibility(View.GONE);
            }
        } else {
            // Every branch sets the title and both visibilities explicitly, so a recycled holder
            // never keeps the previous row's QR or cancel state.
            holder.tv_receivable_title.setText("");
            holder.img_erwema.setVisibility(View.GONE);
            holder.tv_receivable_cannle.setVisibility(View.GONE);
        }
        String point = pointLogBean.getPointCount() + "";
        String pointType = pointLogBean.getPointName();
        if (point != null && point.length() > 0) {
            // Type and count are joined with a full-width colon and followed by the unit, so type
            // "X" with count 5 shows "X：5粒".
            holder.tv_order_number.setText(pointType + "：" + point + "粒");
        } else {
            holder.tv_order_number.setText("");
        }
        String send_beans_time = pointLogBean.getPresentTime();
        if (!StringUtils.isEmpty(send_beans_time)) {
            holder.tv_receivable_time.setText(send_beans_time);
        }

        // New listeners are attached on every bind, replacing the old ones, and each captures the
        // final position this row was bound at.
        holder.img_erwema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIAddressEditListener != null) {
                    mIAddressEditListener.onDeleteItem(position);
                }
            }
        });
        holder.tv_receivable_cannle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCannleOrderListener != null) {
                    mCannleOrderListener.onCannleClick(position);
                }
            }
        });
        // onClick and onLongClick unbox this tag to find the row position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int) v.getTag());
        }
        // Consuming the long press stops a normal click from also firing.
        return true;
    }

    @Override
    public int getItemCount() {
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }


    /**
     * Field names differ from the layout ids: tv_order_number holds the amount view and
     * tv_receivable_title holds the phone view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_order_number;
        public TextView tv_receivable_title;
        public TextView tv_receivable_time;
        public ImageView img_erwema;
        public TextView tv_receivable_cannle;

        public ViewHolder(View v) {
            super(v);
            tv_order_number = (TextView) v.findViewById(R.id.tv_receivable_amount);
            tv_receivable_title = (TextView) v.findViewById(R.id.tv_receivable_phone);
            tv_receivable_time = (TextView) v.findViewById(R.id.tv_receivable_time);
            img_erwema = (ImageView) v.findViewById(R.id.img_erwema);
            tv_receivable_cannle = (TextView) v.findViewById(R.id.tv_receivable_cannle);
        }
    }


    /**
     * A null listener is ignored, so this method cannot clear one that is already set.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        if (mOnItemClickListener != null) {
            this.mOnItemClickListener = mOnItemClickListener;
        }
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position, int position1);

        void onItemLongClick(View v, int position, int position1);

    }


    public interface IAddressEditListener {
        public void onDeleteItem(int position);
    }

    public interface ButtonInterface {
        public void onDeleteClick(View view, int position);

        public void onUpdateClick(View view, int position);

        public void onCannleClick(View view, int position);
    }

    public interface CannleOrderListener {
        public void onCannleClick(int position);
    }


    /**
     * Stores the caller's list reference; a null argument throws at size(). A full rebind follows.
     */
    public void addMonitorData(List<MerchantRecordBean> mMonitorBeanList) {
        this.mMonitorBeanList = mMonitorBeanList;
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }

    public void setSelection(int position) {
        this.selection = position;
    }
}
