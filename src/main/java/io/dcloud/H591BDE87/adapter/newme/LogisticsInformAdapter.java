/*
 * Binds logistics notices to rows that show a picture, a date, an order status title, the product
 * title and a waybill number, and reports row taps through ButtonInterface. It builds on
 * BaseLoadAdapter and forwards LoadingMore to an optional ILoadMoreListener. Binding reads mList,
 * which only setList fills, so setList must run before rows are bound; the constructor stores only
 * the inherited list. The tap callback is read when a tap happens, so setButtonSetOnclick can
 * replace it at any time after construction.
 */
package io.dcloud.H591BDE87.adapter.newme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.newme.ServiceMessageBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LogisticsInformAdapter extends BaseLoadAdapter<ServiceMessageBean.RowsBean> {

    private Context mContext;
    protected LayoutInflater inflater;
    private long diff = 400;
    private long mdiff = 400;
    private ButtonInterface buttonInterface = null;

    /**
     * The default icon shows while a picture loads and when a load fails.
     */
    RequestOptions options = new RequestOptions().
            centerCrop().
            error(R.mipmap.default_icon_new).
            placeholder(R.mipmap.default_icon_new).
            priority(Priority.HIGH).
            fitCenter();
    private List<ServiceMessageBean.RowsBean> mList;
    ILoadMoreListener listener;

    public LogisticsInformAdapter(Context context, List<ServiceMessageBean.RowsBean> list, ButtonInterface buttonInterface, ILoadMoreListener listener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.buttonInterface = buttonInterface;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Sets mList, which binding reads, and makes the inherited list the same object.
     */
    public void setList(List<ServiceMessageBean.RowsBean> list) {
        this.mList = list;
        this.list = mList;
    }


    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup viewGroup, int i) {
        View view0 = LayoutInflater.from(mContext).inflate(R.layout.item_logistics_inform, viewGroup, false);
        ViewHolders holder0 = new ViewHolders(view0);
        return holder0;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolders holder = (ViewHolders) viewHolder;
        // Reads mList, so setList must have run first; a null entry skips everything except the
        // position tag.
        ServiceMessageBean.RowsBean entity = mList.get(position);
        if (entity != null) {
            // The picture loads through Glide with the application context and the shared options.
            Glide.with(mContext.getApplicationContext()).load(entity.getImageUrl()).apply(options).into(holder.img_preferential);

            String accountTime = entity.getCreateDate();
            if (!StringUtils.isEmpty(accountTime)) {
                // The text "null" from the server counts as a missing date; a recycled row is
                // shown again when it has a date.
                if (accountTime.equals("null")) {
                    holder.tv_preferential_time.setText("");
                    holder.tv_preferential_time.setVisibility(View.INVISIBLE);
                } else {
                    holder.tv_preferential_time.setText(accountTime);
                    holder.tv_preferential_time.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_preferential_time.setText("");
                holder.tv_preferential_time.setVisibility(View.INVISIBLE);
            }

            entity.getEndDate();
            // The title is the fixed order label followed by the send status name. A null, "" or
            // "null" status leaves just the label; for example, status X gives the label followed
            // by X.
            String dtitle = entity.getSendStatusName();

            if (!StringUtils.isEmpty(dtitle)) {
                if (dtitle.equals("null")) {
                    holder.tv_preferential_title.setText("订单");
                } else {
                    holder.tv_preferential_title.setText("订单" + dtitle);
                }
            } else {
                holder.tv_preferential_title.setText("订单");
            }
            // The product title is shown as is unless it is null, "" or "null", which clear the
            // content view.
            String accountDetail = entity.getProductTitle();
            if (!StringUtils.isEmpty(accountDetail)) {
                if (accountDetail.equals("null")) {
                    holder.tv_preferential_content.setText("");
                } else {
                    holder.tv_preferential_content.setText(accountDetail);
                }
            } else {
                holder.tv_preferential_content.setText("");
            }

            // The waybill view always starts with its fixed label. The express number is appended
            // only when it is present and is not the text "null".
            String order = entity.getExpressNo();
            if (!StringUtils.isEmpty(order)) {
                if (order.equals("null")) {
                    holder.tv_preferential_order.setText("运单编号:");
                } else {
                    holder.tv_preferential_order.setText("运单编号:" + order);
                }
            } else {
                holder.tv_preferential_order.setText("运单编号:");
            }

            // A new click listener is attached on each bind and captures the position passed to
            // that bind. buttonInterface is read when the tap happens, so if it is null at that
            // moment the tap does nothing.
            holder.lin_item_preferential.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onSharingClick(view, position);
                    }
                }
            });
        }
        viewHolder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // Without a listener, a load-more request is ignored.
        if (listener == null) return;
        listener.loadMoreData();
    }

    /**
     * Replaces the tap callback; rows that are already bound pick up the new callback on their
     * next tap.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    private int getListSize(List<ServiceMessageBean.RowsBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }


    /**
     * Receives the tapped row container and the position it was bound at.
     */
    public interface ButtonInterface {
        void onSharingClick(View v, int position);
    }

    /**
     * Returns the inherited list, which is the same object as mList once setList has run.
     */
    public List<ServiceMessageBean.RowsBean> getmList() {
        return list;
    }

    /**
     * 定义普通viewholder
     */
    public class ViewHolders extends RecyclerView.ViewHolder {
        private ImageView img_preferential;
        private TextView tv_preferential_time, tv_preferential_order, tv_preferential_title, tv_preferential_content;
        private LinearLayout lin_item_preferential;

        public ViewHolders(View view) {
            super(view);
            img_preferential = (ImageView) view.findViewById(R.id.img_preferential);
            tv_preferential_time = (TextView) view.findViewById(R.id.tv_preferential_time);
            tv_preferential_order = (TextView) view.findViewById(R.id.tv_preferential_order);
            tv_preferential_title = (TextView) view.findViewById(R.id.tv_preferential_title);
            tv_preferential_content = (TextView) view.findViewById(R.id.tv_preferential_content);
            lin_item_preferential = (LinearLayout) view.findViewById(R.id.lin_item_preferential);
        }
    }

}
