/*
 * Feeds a paging RecyclerView with red-packet history rows. Each row shows an avatar, a phone
 * number, the beans received, a time, and a marker that is visible only for rows flagged by
 * getOptimum. The avatar is loaded through Glide with one shared RequestOptions. Rows are read
 * from mList, which only setList assigns, so it must be called before binding. LoadingMore hands
 * paging requests to the optional ILoadMoreListener.
 */
package io.dcloud.H591BDE87.adapter;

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
import io.dcloud.H591BDE87.bean.NewHongBaoHistoryBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.view.CircleImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NewHongBaoHistoryAdapter extends BaseLoadAdapter<NewHongBaoHistoryBean.RowsBean>{
    private Context mContext;

    protected LayoutInflater inflater;
    /**
     * Built once and reused for every avatar load; the same image serves as placeholder while
     * loading and as fallback when the load fails or the URL is null.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.red_packetlogo)
            .placeholder(R.mipmap.red_packetlogo)        /*占位图*/
            .priority(Priority.HIGH)
            .fitCenter();

    private List<NewHongBaoHistoryBean.RowsBean> mList;

    ILoadMoreListener listener;

    public NewHongBaoHistoryAdapter(Context context, List<NewHongBaoHistoryBean.RowsBean> list, ILoadMoreListener loadMoreListener) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.list = list;

        this.listener = loadMoreListener;
    }

    /**
     * Makes mList and the inherited list the same object, so binding and getmList read the same
     * rows.
     */
    public void setList(List<NewHongBaoHistoryBean.RowsBean> mList) {
        this.mList = mList;
        this.list = mList;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_for_hongbao_history, parent, false);
        ViewHolders viewHolder = new ViewHolders(contentView);
        return viewHolder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolders viewholder = (ViewHolders) holder;

        //头像
        NewHongBaoHistoryBean.RowsBean rowsBean = mList.get(position);
        String cusImgUrl = rowsBean.getCusImgUrl();

        //图片
        Glide.with(mContext).load(cusImgUrl).apply(options).into(viewholder.ivHead);


        //手机号
        String cellPhone = rowsBean.getCellPhone();

        // 0 hides the marker with INVISIBLE, which keeps its space so rows stay aligned; any other
        // value shows it.
        int optimum = rowsBean.getOptimum();
        if (optimum==0) {
            viewholder.tvShow.setVisibility(View.INVISIBLE);
        }else {
            viewholder.tvShow.setVisibility(View.VISIBLE);
        }

        // The phone is only written when non-empty, so an empty value leaves whatever text the
        // view already had.
        if (!StringUtils.isEmpty(cellPhone)) {
            //手机号
            viewholder.tvPhone.setText(cellPhone);
        }

        //接口获取的粒豆
        String getBeanBag1 = rowsBean.getGetBeanBag() + "";
        if (!StringUtils.isEmpty(getBeanBag1)) {
            //粒豆
            viewholder.tvPellet.setText(getBeanBag1+"粒豆");
        }

        //创建时间
        String createTime = rowsBean.getCreateTime();

        // The time string is shown unformatted and only when non-empty.
        if (!StringUtils.isEmpty(createTime)) {
            //时间
            viewholder.tvTime.setText(createTime);
        }
    }

    /**
     * Holds the circular avatar and the four text views, looked up once when the row is inflated.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {
        private CircleImageView ivHead;
        private TextView tvPhone, tvPellet, tvTime,tvShow;

        public ViewHolders(View itemView) {
            super(itemView);
            ivHead = (CircleImageView) itemView.findViewById(R.id.item_icon);

            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);

            tvPellet= (TextView) itemView.findViewById(R.id.tv_pellet);

            tvTime = (TextView) itemView.findViewById(R.id.tv_time);


            tvShow = (TextView) itemView.findViewById(R.id.tv_show);
        }
    }

    //加载更多
    @Override
    protected void LoadingMore() {
        // No listener means paging requests are ignored.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    private int getListSize(List<NewHongBaoHistoryBean.RowsBean> result) {
        if (result == null || result.size() == 0) {
            return 0;
        }
        return result.size();
    }

    /**
     * Returns the inherited list, which setList keeps identical to mList.
     */
    public List<NewHongBaoHistoryBean.RowsBean> getmList() {
        return list;
    }
}
