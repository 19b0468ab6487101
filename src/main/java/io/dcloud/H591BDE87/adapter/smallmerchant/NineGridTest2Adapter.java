/*
 * Shows a list of share posts in a RecyclerView, each row holding an image grid, a title, a
 * message and a share button. Rows are created by setItemViewHolder and filled by
 * onBindItemViewHolder from mList, which the constructor and setList point at the same list object
 * as the inherited list field. A tap on a row's share button goes to the IAdapterOnClickCallBack
 * with that row's position, and the caller does the sharing.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.smallmerchant.OneKeySharingBean;
import io.dcloud.H591BDE87.interfaces.IAdapterOnClickCallBack;
import io.dcloud.H591BDE87.view.NineGridTestLayout;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NineGridTest2Adapter extends BaseLoadAdapter<OneKeySharingBean> {

    /**
     * Holds the same list object as the inherited list field, because the constructor and setList
     * assign both at once, so the two never refer to different lists.
     */
    private List<OneKeySharingBean> mList;
    protected LayoutInflater inflater;
    private Context mContext;
    private IAdapterOnClickCallBack iAdapterOnClickCallBack = null;

    public NineGridTest2Adapter(Context context, List<OneKeySharingBean> list, IAdapterOnClickCallBack iAdapterOnClickCallBack) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.mList = list;
        this.list = list;
        this.iAdapterOnClickCallBack = iAdapterOnClickCallBack;
    }

    /**
     * Swaps both list references but calls no notify method, so the caller must refresh the view
     * after calling it.
     */
    public void setList(List<OneKeySharingBean> list){
        this.mList = list;
        this.list = mList;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_nine_grid, parent, false);
        return new ViewHolders(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are read from mList, which the constructor and setList assign together with the
        // inherited list.
        final OneKeySharingBean oneKeySharingBean = mList.get(position);
        ViewHolders holders = (ViewHolders) holder;

        holders.layout.setIsShowAll(true); //传入true表示显示所有图片，false代表按九宫格显示
        holders.layout.setUrlList(mList.get(position).getShareImg());

        String shareTitle = oneKeySharingBean.getShareTitle();
        // Title and message are cleared when empty, so a recycled row does not keep the previous
        // item's text.
        if (!StringUtils.isEmpty(shareTitle)) {
            holders.tvTitle.setText(shareTitle);
        } else {
            holders.tvTitle.setText("");
        }

        String shareContent = oneKeySharingBean.getShareContent();
        if (!StringUtils.isEmpty(shareContent)) {
            holders.tvMsg.setText(shareContent);
        } else {
            holders.tvMsg.setText("");
        }

        // A new listener is set on each bind and captures that bind's position, so a recycled
        // holder reports the position of the item it shows now.
        holders.tvShring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iAdapterOnClickCallBack.clickItemOne(position);
            }
        });
    }


    @Override
    protected void LoadingMore() {

    }

    public class ViewHolders extends RecyclerView.ViewHolder {
        TextView tvTitle,tvTime,tvMsg,tvShring;
        NineGridTestLayout layout;
        public ViewHolders(View view) {
            super(view);

            layout = view.findViewById(R.id.layout_nine_grid);
            tvTitle = view.findViewById(R.id.tv_title);
            tvMsg = view.findViewById(R.id.tv_msg);
            tvShring = view.findViewById(R.id.tv_sharing);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }


    private int getListSize(List<OneKeySharingBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

}
