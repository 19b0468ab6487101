/*
 * Shows a shared-link page as one list: row 0 shows the shop's name, star rating and picture, row
 * 1 holds a nested vertical list of hot goods, row 2 is the heading of the recommended section,
 * and each row from 3 on shows one recommended product. getItemViewType maps a position to one of
 * these four kinds, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it.
 * The hot and recommended lists are the ones passed to the constructor, kept by reference, while
 * the shop bean and subtitle arrive later through setters. Each setter, and addHostList, asks for
 * a full rebind, so this data can arrive in any order after construction.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingLinkinTheGoodsBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingLinkinformationsBean;
import io.dcloud.H591BDE87.utils.DensityUtil;
import io.dcloud.H591BDE87.utils.GlideUtils;

import java.util.List;

public class OpenSharingLinkinformationAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context mContext;
    /**
     * The same list object is handed to the nested adapter in row 1, so refilling it here changes
     * what that adapter reads.
     */
    private final List<SharingLinkinTheGoodsBean.RowsBean> mHostList;
    /**
     * Its size decides how many rows follow the three fixed ones; this class never modifies it.
     */
    private final List<SharingLinkinTheGoodsBean.RowsBean> mRecommonList;
    private String mFuTitle;
    //PS：实际开发中可以使用一个ViewType来做一种布局类型的展示
    //或者自定义其他实例变量对不同的布局前提下做区分
    private final int VIEW_HEAD = 0;
    /**
     * The values 0 to 3 are what getItemViewType returns; onBindViewHolder compares the first two
     * as the literals 0 and 1.
     */
    private final int VIEW_HOT_ITEM = 1;
    private final int VIEW_RECOMMN_HEAD = 2;
    private final int VIEW_RECOMMN_ITEM = 3;
    /**
     * While null, the head row shows its layout defaults apart from the consult text, which is
     * always hidden.
     */
    private SharingLinkinformationsBean mSharingLinkinformationsBean;

    public OpenSharingLinkinformationAdpater(Context context, List<SharingLinkinTheGoodsBean.RowsBean> hostList,
                                             List<SharingLinkinTheGoodsBean.RowsBean> recommonList) {
        mContext = context;
        mHostList = hostList;
        mRecommonList = recommonList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // VIEW_RECOMMN_HEAD has no branch of its own and falls into the final else, as would any
        // other type.
        if (viewType == VIEW_HEAD) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_open_sharing_ling_head, parent,
                    false);
            return new OpenSharingLinkinformationHead(view);

        } else if (viewType == VIEW_HOT_ITEM) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_open_sharing_ling_host, parent,
                    false);
            return new OpenSharingLinkinformationHostItem(view);

        } else if (viewType == VIEW_RECOMMN_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_open_sharing_ling_recommon_view, parent,
                    false);
            return new OpenSharingLinkinformationRecommonItem(view);
        } else {
            //推荐标题head
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_open_sharing_ling_recommon_head, parent,
                    false);
            return new OpenSharingLinkinformationRecommonHead(view);
        }

    }

    /**
     * Clears and refills the shared hot list in place rather than swapping the reference, so the
     * nested adapter built on the next bind sees the new goods.
     */
    public void addHostList(List<SharingLinkinTheGoodsBean.RowsBean> list) {

        mHostList.clear();
        mHostList.addAll(list);
        notifyDataSetChanged();

    }


    public void setFuTitle(String s) {
        mFuTitle = s;

        notifyDataSetChanged();

    }

    public void setSharingLinkinformationsBean(SharingLinkinformationsBean sharingLinkinformationsBean) {
        mSharingLinkinformationsBean = sharingLinkinformationsBean;

        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);

        if (itemViewType == 0) {
            OpenSharingLinkinformationHead holder1 = ((OpenSharingLinkinformationHead) holder);
            holder1.txtZiXun.setVisibility(View.GONE);
            //设置店铺
            if (mSharingLinkinformationsBean != null) {

                //店铺名称
                String shopName = mSharingLinkinformationsBean.getShopName();
                holder1.txtGoodsName.setText(shopName);
                //分数
                int starLevel = mSharingLinkinformationsBean.getStarLevel();
                // The star level maps to a fixed bar: 2 and 3 both show three full stars, while 4
                // and 5 show that many. Any other value (0, 1, 6, negative) hides the star row.
                // For example, starLevel 2 gives setNumStars(3) and setRating(3).
                if (starLevel == 2 || starLevel == 3) {
                    holder1.mRatingBar.setNumStars(3);
                    holder1.mRatingBar.setRating(3);
                    holder1.llStartShow.setVisibility(View.VISIBLE);

                } else if (starLevel == 4) {
                    holder1.mRatingBar.setNumStars(4);
                    holder1.mRatingBar.setRating(4);
                    holder1.llStartShow.setVisibility(View.VISIBLE);

                } else if (starLevel == 5) {
                    holder1.mRatingBar.setNumStars(5);
                    holder1.mRatingBar.setRating(5);
                    holder1.llStartShow.setVisibility(View.VISIBLE);

                } else {
                    holder1.llStartShow.setVisibility(View.GONE);
                }
                // A RatingBar that is not an indicator accepts touch; the bean's value is set
                // again on every bind.
                holder1.mRatingBar.setIsIndicator(false);

                String shopImageUrl = mSharingLinkinformationsBean.getShopImageUrl();


                holder1.txtAmount.setVisibility(View.GONE);
                GlideUtils.setDefultActivityImageView(mContext, holder1.imgShow, R.mipmap.shop_photo, shopImageUrl);
            }

        } else if (itemViewType == 1) {
            OpenSharingLinkinformationHostItem holder1 = ((OpenSharingLinkinformationHostItem) holder);
            // A new layout manager and a new nested adapter are created on every bind of row 1,
            // and the adapter receives mHostList itself.
            holder1.recShowl.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            OpenSharingLinkinformationHostAdpater openSharingLinkinformationHostAdpater = new OpenSharingLinkinformationHostAdpater(mContext, mHostList);
            holder1.recShowl.setAdapter(openSharingLinkinformationHostAdpater);
            // A null or empty subtitle leaves the text view as it was.
            if (!TextUtils.isEmpty(mFuTitle)) {
                holder1.txtFuTitle.setText(mFuTitle);
            }


            // With no hot goods the section and the nested list are hidden, but row 1 still exists
            // and still counts in getItemCount.
            if (mHostList.size() < 1) {
                holder1.llShow.setVisibility(View.GONE);
                holder1.recShowl.setVisibility(View.GONE);
            } else {
                holder1.llShow.setVisibility(View.VISIBLE);
                holder1.recShowl.setVisibility(View.VISIBLE);
            }

        } else if (itemViewType == VIEW_RECOMMN_ITEM) {
            OpenSharingLinkinformationRecommonItem holder2 = (OpenSharingLinkinformationRecommonItem) holder;
            //商品名称
            SharingLinkinTheGoodsBean.RowsBean rowsBean = mRecommonList.get(position - 3);
            String imageUrl = rowsBean.getImageUrl();
            GlideUtils.setRoundingRadius(mContext, holder2.imgGoodsShow, R.mipmap.default_80_80, DensityUtil.dip2px(mContext, 10), imageUrl);

            String productTitle = rowsBean.getProductTitle();
            holder2.txtGoodsName.setText(productTitle);

            ////市场价
            holder2.txtShiChanAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // A base price of 58.0 shows as ￥58, and 58.5 shows as ￥58.5.
            String marketPrice = "￥" + doubleTrans(rowsBean.getPriceBasicPrice());

            holder2.txtShiChanAmount.setText(marketPrice);

            ////售价
            String sharePrice = "￥" + doubleTrans(rowsBean.getSharePrice());
            holder2.txtAmount.setText(sharePrice);


        } else {
            OpenSharingLinkinformationRecommonHead holder2 = (OpenSharingLinkinformationRecommonHead) holder;

            // The heading row always stays in the list, but its content is hidden when there are
            // no recommendations.
            if (mRecommonList.size() < 1) {
                holder2.llShow.setVisibility(View.GONE);

            } else {
                holder2.llShow.setVisibility(View.VISIBLE);

            }

        }

    }

    /**
     * Whole values print through a long cast, so 20.0 gives "20", and other values use Double's
     * text, so 19.9 gives "19.9". NaN and infinities fail the remainder test and print as "NaN" or
     * "Infinity". Whole values beyond the long range clamp to Long.MAX_VALUE or Long.MIN_VALUE.
     */
    public static String doubleTrans(double value) {
        if (value % 1.0 == 0.0) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    @Override
    public int getItemCount() {
        // Both branches equal the recommendation count plus three fixed rows: an empty list gives
        // 3 and five recommendations give 8.
        return mRecommonList.size() >= 1 ? mRecommonList.size() + 3 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            //第一行返回个头部的type
            return VIEW_HEAD;
        } else if (position == 1) {
            return VIEW_HOT_ITEM;
        } else if (position == 2) {
            return VIEW_RECOMMN_HEAD;
        } else {
            //其他的返回一个默认item的type
            return VIEW_RECOMMN_ITEM;
        }
    }

    /**
     * Looks up the head row's views once per holder; txtAmount and txtZiXun are only ever hidden
     * by the bind code.
     */
    private static class OpenSharingLinkinformationHead extends RecyclerView.ViewHolder {
        private final CircleImageView imgShow;
        private final TextView txtGoodsName;
        private final TextView txtAmount;
        private final LinearLayout llStartShow;
        private final RatingBar mRatingBar;
        private final TextView txtZiXun;

        private OpenSharingLinkinformationHead(View view) {
            super(view);
            imgShow = view.findViewById(R.id.civ_head);
            txtGoodsName = view.findViewById(R.id.tv_shop_name);
            txtAmount = view.findViewById(R.id.tv_shop_aeward_amount);
            llStartShow = view.findViewById(R.id.ll_samll_distribuete_sore_top_start);
            mRatingBar = view.findViewById(R.id.rbar_samll_distribuete_sore_top_start);
            txtZiXun = view.findViewById(R.id.txt_small_merchant_distribute_sotre_top);

        }

    }


    /**
     * Holds the hot section's wrapper, its subtitle and the nested list that
     * OpenSharingLinkinformationHostAdpater fills.
     */
    private static class OpenSharingLinkinformationHostItem extends RecyclerView.ViewHolder {
        private final LinearLayout llShow;
        private final TextView txtFuTitle;
        private final RecyclerView recShowl;

        private OpenSharingLinkinformationHostItem(View view) {
            super(view);
            llShow = view.findViewById(R.id.ll_list_open_shareing_ling_host);
            txtFuTitle = view.findViewById(R.id.txt_open_ssharing_linghost_fu_title);
            recShowl = view.findViewById(R.id.recy_open_ssharing_linghost);
        }
    }

    /**
     * Holds only the wrapper that is shown or hidden depending on whether recommendations exist.
     */
    private static class OpenSharingLinkinformationRecommonHead extends RecyclerView.ViewHolder {
        private LinearLayout llShow;

        private OpenSharingLinkinformationRecommonHead(View view) {
            super(view);
            llShow = view.findViewById(R.id.ll_open_share_ling_recommon_head_show);

        }
    }

    private static class OpenSharingLinkinformationRecommonItem extends RecyclerView.ViewHolder {
        private final ImageView imgGoodsShow;
        private final TextView txtGoodsName;
        private final TextView txtAmount;
        private final TextView txtShiChanAmount;

        private OpenSharingLinkinformationRecommonItem(View view) {
            super(view);
            imgGoodsShow = view.findViewById(R.id.iv_linkgoods_open_sharing_ling_recommon_pic);
            txtGoodsName = view.findViewById(R.id.txt_linkgoods_open_sharing_ling_recommon_show);
            txtAmount = view.findViewById(R.id.tv_linkgoods_open_sharing_ling_recommon_now_sold);
            txtShiChanAmount = view.findViewById(R.id.tv_linkgoods_open_sharing_ling_recommon_market);

        }
    }
}
