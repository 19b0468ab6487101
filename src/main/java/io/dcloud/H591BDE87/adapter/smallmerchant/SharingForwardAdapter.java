/*
 * Shows a paged list of shareable posts. Each row has a grid of images, a name, two titles, a
 * description and three action buttons. The adapter holds two references to the row list: the base
 * class list, which sizes the list, and mList, which binding reads. The constructor and setList
 * must therefore set both together. Rows are inflated by setItemViewHolder and filled by
 * onBindItemViewHolder, which forwards button taps with the row position to a ButtonInterface
 * given at construction or through setButtonSetOnclick. When the base class asks for more rows,
 * LoadingMore hands the request to the ILoadMoreListener.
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
import io.dcloud.H591BDE87.bean.smallmerchant.SharingForwardsBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.view.NineGridTestLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class SharingForwardAdapter extends BaseLoadAdapter<SharingForwardsBean.RowsBean> {

    protected LayoutInflater inflater;
    private Context mContext;

    private List<SharingForwardsBean.RowsBean> mList;
    ILoadMoreListener listener;
    /**
     * Optional. Each click handler reads it at tap time, so replacing it later also affects rows
     * already bound.
     */
    private ButtonInterface buttonInterface = null;

    public SharingForwardAdapter(Context context, List<SharingForwardsBean.RowsBean> mList, ButtonInterface buttonInterface, ILoadMoreListener loadMoreListener) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        // The base class list drives the item count, while binding reads mList; both are
        // assigned the same data here and in setList.
        this.list = mList;
        this.mList = mList;
        this.buttonInterface = buttonInterface;
        this.listener = loadMoreListener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_nine_grid_share_forward, parent, false);

        return new ViewHolders(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolders viewHolder = (ViewHolders) holder;

        // Reads mList, not the base list, so a row only binds after the constructor or setList has
        // assigned both to the same data.
        final SharingForwardsBean.RowsBean rowsBean = mList.get(position);

        // getItems() must return a non-null list, since its size is read directly. Each item
        // contributes exactly one URL, in item order, so three items give a three-entry image
        // list.
        List<SharingForwardsBean.RowsBean.ItemsBean> items = rowsBean.getItems();

        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {

            Set<String> imageUrlSet = Collections.singleton(items.get(i).getImgUrl());
            imageList.addAll(imageUrlSet);
        }

        viewHolder.layout.setIsShowAll(true);
        viewHolder.layout.setUrlList(imageList);//设置图片

        // Each text view below is set only for a non-empty value. Otherwise it keeps the text it
        // already had, from the layout or from the row this holder last bound.
        String nickName = rowsBean.getName();
        if (!StringUtils.isEmpty(nickName)) {
            viewHolder.tvTitle.setText(nickName);
        }

        String mainTitle = rowsBean.getMainTitle();
        if (!StringUtils.isEmpty(mainTitle)) {
            viewHolder.tvTitle1.setText(mainTitle);
        }

        String secondTitle = rowsBean.getSecondTitle();
        if (!StringUtils.isEmpty(secondTitle)) {
            viewHolder.tvTitle2.setText(secondTitle);
        }
        String descr = rowsBean.getDescr();
        if (!StringUtils.isEmpty(descr)) {
            viewHolder.tvMsg.setText(descr);
        }

        // The three handlers capture the position passed to this bind, so a tap reports the index
        // the row had when it was last bound.
        viewHolder.tvShring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onSharingClick(v, position);
                }
            }
        });

        viewHolder.tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onPreviewClick(v, position);
                }
            }
        });

        viewHolder.tvConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onConsultationClick(v, position);
                }
            }
        });

    }

    @Override
    protected void LoadingMore() {
        // Does nothing without a listener; otherwise the load-more request goes straight to it.
        if (listener == null) return;
        listener.loadMoreData();
    }

    /**
     * Swaps both list references but does not notify the adapter, so the caller must refresh the
     * view afterwards for the new rows to show.
     */
    public void setList(List<SharingForwardsBean.RowsBean> datas) {
        this.mList = datas;
        this.list = datas;

    }

    /**
     * Caches the row's views once per inflated item, so binding does not search the view hierarchy
     * again.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;

        TextView tvTitle;
        TextView tvTitle1;
        TextView tvTitle2;
        TextView tvMsg;
        TextView tvShring;
        TextView tvPreview;
        TextView tvConsultation;


        public ViewHolders(View view) {
            super(view);
            layout = (NineGridTestLayout) view.findViewById(R.id.layout_nine_grid);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle1 = (TextView) view.findViewById(R.id.tv_title1);
            tvTitle2 = (TextView) view.findViewById(R.id.tv_title2);
            tvMsg = (TextView) view.findViewById(R.id.tv_msg);
            tvShring = (TextView) view.findViewById(R.id.tv_sharing);
            tvPreview = (TextView) view.findViewById(R.id.tv_preview);
            tvConsultation = (TextView) view.findViewById(R.id.tv_consultation);
        }
    }
    /**
     * Replaces or clears the button callback; passing null makes all three buttons do nothing when
     * tapped.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }


    /**
     * Treats null and empty lists alike, returning 0 for both and the size otherwise.
     */
    private int getListSize(List<SharingForwardsBean.RowsBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * Callbacks for the three row buttons, each given the tapped view and the row position
     * captured at bind time.
     */
    public interface ButtonInterface {
        void onSharingClick(View view, int position);    //分享

        void onPreviewClick(View view, int position);    //查看

        void onConsultationClick(View view, int position); //咨询店主
    }

    /**
     * Returns the base class list, which is the same object as mList as long as both were set by
     * the constructor or setList.
     */
    public List<SharingForwardsBean.RowsBean> getmList(){
        return list;
    }
}
