/*
 * Binds a list of CityBean entries to RecyclerView rows. Each row shows the city text, a phone
 * text and a fixed avatar, and a tap on a row is reported by its index to the hosting Context. The
 * Context passed to the constructor is also used as the click listener, so it has to implement
 * IContactListener. setDatas swaps the backing list without notifying the RecyclerView, so callers
 * refresh it themselves.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.CityBean;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {
    protected Context mContext;
    protected List<CityBean> mDatas;
    protected LayoutInflater mInflater;
    IContactListener mIContactListener = null;

    public ContactAdapter(Context context, List<CityBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);

        // The cast throws ClassCastException when the context does not implement IContactListener,
        // so only such contexts can build this adapter.
        mIContactListener = (IContactListener) mContext;
    }

    public List<CityBean> getDatas() {
        return mDatas;
    }

    public ContactAdapter setDatas(List<CityBean> datas) {
        this.mDatas = datas;
        return this;
    }

    public interface IContactListener {
        void contactCllickListener(int position);
    }

    @Override
    public ContactAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactAdapter.ViewHolder holder = new ContactAdapter.ViewHolder(mInflater.inflate(R.layout.item_city, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ContactAdapter.ViewHolder holder, final int position) {

        // position must lie within mDatas; the list is read directly and is not copied.
        CityBean contact = mDatas.get(position);

        holder.tvName.setText(contact.getCity());
        holder.tvPhone.setText(contact.getPhone());

        // A new listener is set on every bind and replaces the one from the row's previous item.
        // The tap therefore reports the position the row was last bound to.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIContactListener != null) {
                    mIContactListener.contactCllickListener(position);
                }
            }
        });

        // Every row gets the same drawable, because CityBean supplies no image here.
        holder.ivHead.setImageResource(R.drawable.friend);

    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        ImageView ivHead;
        View content;


        public ViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            content = itemView.findViewById(R.id.content);
        }
    }
}
