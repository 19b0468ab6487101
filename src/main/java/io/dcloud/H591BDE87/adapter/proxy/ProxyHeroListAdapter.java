/*
 * Shows the proxy ranking list. Each row gets a rank label, an avatar loaded with Glide, a waiter
 * name and a day-bean value from ProxyListItemBean. ButterKnife fills the holder's view fields
 * when the holder is built. The adapter reads its list directly for both the item count and
 * binding, so the list passed in must not be null.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.ProxyListItemBean;
import io.dcloud.H591BDE87.view.CircleImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProxyHeroListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held by reference, not copied. Changes made by the caller appear once the caller notifies
     * the adapter.
     */
    private List<ProxyListItemBean> mList;

    public ProxyHeroListAdapter(Context context, List<ProxyListItemBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProxyHeroListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_proxy_hero_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProxyHeroListViewHolder myViewHolder = (ProxyHeroListViewHolder) holder;

        ProxyListItemBean proxyListItemBean = mList.get(position);
        if (proxyListItemBean != null) {
            // Ranks 1, 2 and 3 get the gold, silver and bronze labels. Any other value, including
            // 0 or a negative number, is shown as the number itself; for example, 7 shows "7".
            int dayRanking = proxyListItemBean.getDayRanking();
            if (dayRanking == 1) {
                myViewHolder.tvProxyRanking2.setText("金榜");
            } else if (dayRanking == 2) {
                myViewHolder.tvProxyRanking2.setText("银榜");
            } else if (dayRanking == 3) {
                myViewHolder.tvProxyRanking2.setText("铜榜");
            }else {
                myViewHolder.tvProxyRanking2.setText(""+dayRanking);
            }

            String headImg = proxyListItemBean.getHeadImg();
            // The avatar is loaded only for a non-empty URL. Otherwise the image view is left as
            // it was.
            if (!StringUtils.isEmpty(headImg)) {
                // The later transformation in Glide RequestOptions replaces the earlier one, so
                // fitCenter is the one applied here.
                final RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH).fitCenter();
                Glide.with(mContext).load(headImg).apply(options).into(myViewHolder.cirProxyHead2);
            }

            String waiterName = proxyListItemBean.getWaiterName();
            // The name and the day-bean text are set only when non-empty. Otherwise the views keep
            // their previous text.
            if (!TextUtils.isEmpty(waiterName)) {
                myViewHolder.tvName2.setText(waiterName);
            }

            String dayBean = proxyListItemBean.getDayBean();
            if (!TextUtils.isEmpty(dayBean)) {
                myViewHolder.tvProxyBeans2.setText(dayBean);
            }

        }
        // Tags the item view with its position for code that reads it back from the view.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so a null list would throw here.
        return mList.size();
    }

    public class ProxyHeroListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_proxy_ranking2)
        TextView tvProxyRanking2;
        @BindView(R.id.cir_proxy_head2)
        CircleImageView cirProxyHead2;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_proxy_beans2)
        TextView tvProxyBeans2;
        @BindView(R.id.ll_show_history)
        LinearLayout llShowHistory;

        public ProxyHeroListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
