/*
 * Shows friends who lent beans: an avatar loaded with Glide, the nickname, and the bean amount
 * with a fixed source label. It builds on BaseLoadAdapter and forwards LoadingMore to an optional
 * ILoadMoreListener. The constructor stores only the inherited list. Binding reads mList, which
 * only setList fills (and points the inherited list at too), so setList has to be called before
 * any row is bound.
 */
package io.dcloud.H591BDE87.adapter.newme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.newme.BorrowBeansFriendsBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.view.CircleImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BorrowBeansFriendsAdapter extends BaseLoadAdapter<BorrowBeansFriendsBean.RowsBean> {

    private Context mContext;
    protected LayoutInflater inflater;
    ILoadMoreListener listener;
    private List<BorrowBeansFriendsBean.RowsBean> mList;
    /**
     * The default avatar shows while an image loads and when a load fails.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_icon_new)
            .placeholder(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();

    public BorrowBeansFriendsAdapter(Context context, List<BorrowBeansFriendsBean.RowsBean> list, ILoadMoreListener listener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
        this.listener = listener;
    }

    /**
     * Sets mList, which binding reads, and makes the inherited list the same object.
     */
    public void setList(List<BorrowBeansFriendsBean.RowsBean> list) {
        this.mList = list;
        this.list = mList;
    }


    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup viewGroup, int i) {
        View view0 = LayoutInflater.from(mContext).inflate(R.layout.item_borrow_bean_friends, viewGroup, false);
        ViewHolders holder0 = new ViewHolders(view0);
        return holder0;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolders holder = (ViewHolders) viewHolder;
        // Reads mList, so setList must already have supplied the list; the constructor does not
        // fill this field.
        BorrowBeansFriendsBean.RowsBean entity = mList.get(position);

        Glide.with(mContext.getApplicationContext()).load(entity.getImageUrl()).apply(options).into(holder.ivHead);
        // Concatenating with "" turns a null nickname into the text "null". The check below treats
        // that as missing: for example, null gives "null", so the phone view is hidden.
        String nickName = "" + entity.getNickName();

        if (!StringUtils.isEmpty(nickName)) {
            if (nickName.equals("null")) {
                // A placeholder number is set while the view is hidden, so the row keeps its
                // height; rows with a nickname make the view visible again.
                holder.tvPhone.setText("12345678912");
                holder.tvPhone.setVisibility(View.INVISIBLE);
            } else {
                holder.tvPhone.setText(nickName);
                holder.tvPhone.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvPhone.setText("12345678912");
            holder.tvPhone.setVisibility(View.INVISIBLE);
        }


        String gold = entity.getBeans() + "";
        if (!StringUtils.isEmpty(gold)) {

            // Shows a plus sign followed by the MoneyUtils.formatDouble result for the bean count.
            holder.tv_bean_nums.setText("+" + MoneyUtils.formatDouble(entity.getBeans()));
        }
        // The source label is the same fixed text on every row.
        holder.tv_bean_laiyaun.setText("好友借豆");

        viewHolder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // Without a listener, a load-more request is ignored.
        if (listener == null) return;
        listener.loadMoreData();
    }


    private int getListSize(List<BorrowBeansFriendsBean.RowsBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * Returns the inherited list, which is the same object as mList once setList has run.
     */
    public List<BorrowBeansFriendsBean.RowsBean> getmList() {
        return this.list;
    }

    /**
     * 定义普通viewholder
     */
    public class ViewHolders extends RecyclerView.ViewHolder {
        private CircleImageView ivHead;
        private TextView tvPhone;
        private TextView tv_bean_nums, tv_bean_laiyaun;

        public ViewHolders(View view) {
            super(view);
            ivHead = (CircleImageView) view.findViewById(R.id.item_icon);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tv_bean_laiyaun = (TextView) view.findViewById(R.id.tv_bean_laiyaun);
            tv_bean_nums = (TextView) view.findViewById(R.id.tv_bean_nums);
        }
    }
}
