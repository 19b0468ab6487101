/*
 * Lists shareable posts, each with a nine-image grid, a name, two titles, a description and three
 * action buttons whose taps go to a ButtonInterface callback along with the row position.
 * BaseLoadAdapter creates rows through setItemViewHolder and binds them through
 * onBindItemViewHolder, and it asks for more data through LoadingMore, which is passed to an
 * ILoadMoreListener. The constructor fills the base list, but binding reads mList, which only
 * setList assigns, so setList must run before rows are bound. The callback can be given to the
 * constructor or replaced later with setButtonSetOnclick.
 */
package io.dcloud.H591BDE87.adapter.newme;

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

import org.apache.commons.lang3.StringUtils;

public class OpenSharingForwardsAdapter  extends BaseLoadAdapter<SharingForwardsBean.RowsBean> {

    private List<SharingForwardsBean.RowsBean> mList;
    private Context mContext;
    ILoadMoreListener listener;
    protected  LayoutInflater inflater;

    /**
     * Stores the callback and the paging listener; a null for either makes the matching taps or
     * load requests do nothing.
     */
    public OpenSharingForwardsAdapter(Context mContext, List<SharingForwardsBean.RowsBean> list, ButtonInterface buttonInterface , ILoadMoreListener loadMoreListener){
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.list = list;
        this.buttonInterface = buttonInterface;
        this.listener = loadMoreListener;
    }

    /**
     * Points mList and the base list at one object so that binding and the base class read the
     * same rows.
     */
    public void setList(List<SharingForwardsBean.RowsBean> list){
        mList = list;
        this.list = mList;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_nine_grid_share_forward, parent, false);
        return new ViewHolders(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolders bean = (ViewHolders) holder;
        SharingForwardsBean.RowsBean rowsBean = mList.get(position);
        // getItems must return a non-null list; each item adds its image URL in order, so three
        // items give a grid of three URLs.
        List<SharingForwardsBean.RowsBean.ItemsBean> items = rowsBean.getItems();
        //加载图片集合
        List<String> listImg = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            listImg.addAll(Collections.singleton(items.get(i).getImgUrl()));
        }
        bean.layout.setIsShowAll(true);//显示全部图片
        bean.layout.setUrlList(listImg);

        // Null or empty text fields skip setText, so the view keeps whatever text it already
        // holds.
        String name = rowsBean.getName();

        if (!StringUtils.isEmpty(name)){
           bean.tvTitle.setText(name);
        }

        String mainTitle = rowsBean.getMainTitle();

        if (!StringUtils.isEmpty(mainTitle)){
            bean.tvTitle1.setText(mainTitle);
        }

        String secondTitle = rowsBean.getSecondTitle();

        if (!StringUtils.isEmpty(secondTitle)){
            bean.tvTitle2.setText(secondTitle);
        }

        String descr = rowsBean.getDescr();

        if (!StringUtils.isEmpty(descr)){
            bean.tvMsg.setText(descr);
        }


        // Each listener captures the position of this bind and reads buttonInterface when tapped,
        // so a callback set later through setButtonSetOnclick still gets taps from rows bound
        // earlier.
        bean.tvShring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    buttonInterface.onSharingClick(view, position);
                }
            }
        });

        bean.tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    buttonInterface.onPreviewClick(view, position);
                }
            }
        });

        bean.tvConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    buttonInterface.onConsultationClick(view, position);
                }
            }
        });
    }

    /**
     * Hook from BaseLoadAdapter; without a listener the load request is dropped.
     */
    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }


    /**
     * Field initializers run before the constructor body, so this null never overwrites the
     * callback the constructor stores, even though it is declared further down.
     */
    private ButtonInterface buttonInterface = null;

    //按钮点击事件对应的接口
    public interface ButtonInterface {
        /**
         * Each method receives the tapped view and the position captured when its row was bound.
         */
        void onSharingClick(View view,int position);
        void onPreviewClick(View view,int position);
        void onConsultationClick(View view,int position);
    }

    /**
     * Replaces the callback for every row, bound or not, because listeners read this field at tap
     * time.
     */
    public void setButtonSetOnclick(ButtonInterface tv_consultation) {
        this.buttonInterface = tv_consultation;
    }

    /**
     * Caches the image grid and the seven text views of one row so that binding skips view
     * lookups.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {

        NineGridTestLayout layout;
        TextView tvTitle,tvTitle1,tvTitle2,tvMsg,tvShring,tvPreview,tvConsultation;

        public ViewHolders(View itemView) {
            super(itemView);
            layout = (NineGridTestLayout) itemView.findViewById(R.id.layout_nine_grid);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTitle1 = (TextView) itemView.findViewById(R.id.tv_title1);
            tvTitle2 = (TextView) itemView.findViewById(R.id.tv_title2);
            tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            tvShring = (TextView) itemView.findViewById(R.id.tv_sharing);
            tvPreview = (TextView) itemView.findViewById(R.id.tv_preview);
            tvConsultation = (TextView) itemView.findViewById(R.id.tv_consultation);
        }
    }


    private int getListSize(List<SharingForwardsBean.RowsBean> list) {
        if (list != null && list.size() != 0) {
            return list.size();
        }
        return 0;
    }

    public List<SharingForwardsBean.RowsBean> getmList() {
        return list;
    }
}
