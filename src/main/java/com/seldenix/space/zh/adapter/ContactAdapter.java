/*
 * Shows a list of CityBean entries in a RecyclerView, each row with the city as its name, the
 * phone and a fixed head image. A tap on a row's content area is forwarded with that row's
 * position to the hosting context, which the constructor takes as the IContactListener. The list
 * can be swapped with setDatas, but redrawing is left to the caller.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenix.space.zh.bean.CityBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {
    IContactListener mIContactListener = null;

    public List<CityBean> getDatas() {
        return mDatas;
    }


    public ContactAdapter setDatas(List<CityBean> datas) {
        // Only swaps the reference and does not notify, so the caller calls notifyDataSetChanged
        // to show the new data.
        mDatas = datas;
        return this;
    }

    protected List<CityBean> mDatas;
    protected LayoutInflater mInflater;
    protected Context mContext;

    public ContactAdapter(Context context, List<CityBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(context);
        // The context must implement IContactListener, otherwise this cast throws
        // ClassCastException when the adapter is created.
        mIContactListener = (IContactListener) context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View content;
        TextView tvName, tvPhone;
        ImageView ivHead;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            content = itemView.findViewById(R.id.content);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CityBean bean = mDatas.get(position);

        holder.tvName.setText(bean.getCity());
        holder.tvPhone.setText(bean.getPhone());
        // A new listener is set on every bind, replacing the one from the row this recycled holder
        // showed before.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIContactListener != null)
                    mIContactListener.contactCllickListener(position);
            }
        });
        holder.ivHead.setImageResource(R.drawable.friend);
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so onBindViewHolder is never reached with it.
        return mDatas != null ? mDatas.size() : 0;
    }

    public interface IContactListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void contactCllickListener(int viewId);
    }
}
