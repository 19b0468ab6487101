/*
 * Shows top-level industries, one row each, made of a name header and a wrapping Flexbox grid of
 * sub-industries drawn by ChildIndustryInfoAdapter. Tapping the header toggles the grid between
 * VISIBLE and GONE and swaps the arrow icon to match. Choosing a sub-industry forwards both the
 * parent bean and the chosen child to the OnSelectIndustryListener. That listener is read at tap
 * time, so it may be set after the rows are bound.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.waiter.IndustryParentBean;

import java.util.List;

/**
 * Uses the raw adapter type, so onBindViewHolder casts each holder to IndustryInfoViewHolder.
 */
public class IndustryInfoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<IndustryParentBean> mList;

    public IndustryInfoAdapter(Context context, List<IndustryParentBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_industry_info, parent, false);
        return new IndustryInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        IndustryInfoViewHolder industryHolder = (IndustryInfoViewHolder) holder;
        IndustryParentBean bean = mList.get(position);

        String name = bean.getName();

        // A null or empty name is shown as an empty string.
        industryHolder.tvIndustryName.setText(TextUtils.isEmpty(name) ? "" : name);

        // The constructor already sets ROW and WRAP, and the setter calls below set the same
        // values again. A new manager replaces the previous one each time the holder is bound.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            // 禁止竖直方向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //主轴方向 = row
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //是否换行 = wrap
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //交叉轴的对齐方向,例如：主轴为水平方向的时候。交叉轴的对齐方向则为垂直
        // 设置主轴和交叉轴的样式后,在对应的方向上就可以设置选项的对齐方式
        layoutManager.setAlignItems(AlignItems.CENTER);
        //主轴上的对齐方向，例如：主轴为水平方向的时候，此时的对齐方向则为水平方向
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //设置布局管理器
        industryHolder.childIndustryRecycler.setLayoutManager(layoutManager);
        List<IndustryParentBean.ItemListBean> list = bean.getItemList();
        // With a null or empty child list the adapter is cleared, so a recycled holder shows no
        // children.
        if (list != null && list.size() > 0) {
            // A new child adapter is built for each bind from this parent's item list.
            ChildIndustryInfoAdapter childAdapter = new ChildIndustryInfoAdapter(mContext, list);
            industryHolder.childIndustryRecycler.setAdapter(childAdapter);
            childAdapter.setOnItemClickListener(new ChildIndustryInfoAdapter.OnItemClickListener() {
                @Override
                public void onSelectItem(IndustryParentBean.ItemListBean childBean) {
                    // The field is read when the tap happens, so a tap before
                    // setOnSelectIndustryListener is called is dropped.
                    if (mOnSelectIndustryListener != null) {
                        // Sends the parent bean captured at this bind together with the child that
                        // was tapped.
                        mOnSelectIndustryListener.onSelectIndustry(bean, childBean);
                    }
                }
            });
        } else {
            industryHolder.childIndustryRecycler.setAdapter(null);
        }
        industryHolder.rlIndustryName.setOnClickListener(view -> {
            // The expanded state lives only in the grid's visibility. onBind never sets that
            // visibility, so a reused holder keeps whatever state it last had.
            if (industryHolder.childIndustryRecycler.getVisibility() == View.GONE) {
                industryHolder.childIndustryRecycler.setVisibility(View.VISIBLE);
                industryHolder.ivArrow.setBackgroundResource(R.mipmap.icon_up_arrow);
            } else {
                industryHolder.childIndustryRecycler.setVisibility(View.GONE);
                industryHolder.ivArrow.setBackgroundResource(R.mipmap.icon_down_arrow);

            }
        });
        // The tag holds the adapter position from the time of binding.
        industryHolder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Its fields are filled by ButterKnife.bind through the matching _ViewBinding class.
     */
    class IndustryInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_arrow)
        ImageView ivArrow;          // 向上/向下箭头
        @BindView(R.id.rl_industry_name)RelativeLayout rlIndustryName;
        @BindView(R.id.tv_industry_name)
        TextView tvIndustryName;    // 一级行业
        @BindView(R.id.child_industry_recycler)
        RecyclerView childIndustryRecycler;     // 二级行业
        @BindView(R.id.lin_item_preferential)
        LinearLayout linItemPreferential;

        public IndustryInfoViewHolder(View view) {

            super(view);
            // Has to run in the constructor, because onBindViewHolder reads the bound fields right
            // away.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until the caller sets it, and callbacks are skipped while it is null.
     */
    public OnSelectIndustryListener mOnSelectIndustryListener;

    public void setOnSelectIndustryListener(OnSelectIndustryListener listener) {
        this.mOnSelectIndustryListener = listener;
    }

    public interface OnSelectIndustryListener {
        /**
         * Receives the top-level industry and the sub-industry picked inside it.
         */
        void onSelectIndustry(IndustryParentBean bean, IndustryParentBean.ItemListBean childBean);
    }
}
