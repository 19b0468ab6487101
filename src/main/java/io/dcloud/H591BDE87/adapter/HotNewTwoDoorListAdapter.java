/*
 * Binds a list of HotDoorBean products into a RecyclerView as one
 * item_hot_two_list_good_child_grid card each, with square images sized to half the screen width
 * minus a 30dp margin. The constructor captures the list and the screen width. getDataInfo
 * supplies a backdrop URL and a frame URL that every later onBindViewHolder applies to each card.
 * onViewAttachedToWindow makes position 0 span the full row under a StaggeredGridLayoutManager.
 * Taps on a card's ll_show_go_to area reach the ButtonInterface callback with the product id.
 */
package io.dcloud.H591BDE87.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.HotDoorBean;
import io.dcloud.H591BDE87.ui.main.HotNewDoorActivity;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.TDevice;
import io.dcloud.H591BDE87.view.OvalImageFreshView;
import io.dcloud.H591BDE87.view.OvalImageTopRoundView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 热卖商品二列表
 */
public class HotNewTwoDoorListAdapter extends RecyclerView.Adapter {
    int layoutType = 1;
    private Context mContext;
    ButtonInterface buttonInterface = null;
    /**
     * Screen width in pixels, read once in the constructor; every image size in onBindViewHolder
     * is derived from it.
     */
    private int width = 0;
    private int goodType = 1;
    /**
     * Backdrop and frame URLs shared by all cards and set through getDataInfo; while they stay
     * empty, onBindViewHolder skips those loads.
     */
    private String productBackdropUrl = "";
    private String productFrameUrl = "";
    private Activity activity;

    /**
     * Shared Glide options for the card images: the same default image shows while loading and on
     * failure, and requests get high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon_new_500) // 设置占位符
            .error(R.mipmap.default_icon_new_500)       // 设置加载错误时的图片
            .priority(Priority.HIGH);                 // 设置优先级为高


    /**
     * Callback to the hosting screen; this adapter calls onDetails1Click when a card's
     * ll_show_go_to area is tapped.
     */
    public interface ButtonInterface {
        void onAddCar1Click(int i, String productId);

        void onDetails1Click(int i, String productId);
    }

    private List<HotDoorBean> searchProductNewBeanList;
    Context ctx;

    /**
     * The list is kept by reference, so the caller's later changes to it show after a notify call.
     * The activity supplies both the display metrics and the resources for dp conversion, while
     * ctx is used for inflation and Glide.
     */
    public HotNewTwoDoorListAdapter(HotNewDoorActivity hotNewDoorActivity, Context context, List<HotDoorBean> searchproductNewBeanList, int layoutType, ButtonInterface buttonInterface, int goodType) {
        ctx = context;
        searchProductNewBeanList = searchproductNewBeanList;
        this.layoutType = layoutType;
        this.buttonInterface = buttonInterface;
        this.goodType = goodType;
        activity = hotNewDoorActivity;
        DisplayMetrics dm = new DisplayMetrics();
        hotNewDoorActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
    }

    /**
     * 第一个item占满整行
     *
     * @param holder
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Changes only the holder at layout position 0, and only when its layout params come from
        // a StaggeredGridLayoutManager; under any other layout manager nothing happens.
        if (holder.getLayoutPosition() == 0) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    @NonNull
    @Override
    public ViewHoldersSta onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses the same layout, so viewType plays no part.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_hot_two_list_good_child_grid, parent, false);
        return new ViewHoldersSta(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HotDoorBean searchProductNewBean = searchProductNewBeanList.get(position);
        //图片设置
        ViewHoldersSta reportViewHolder = ((ViewHoldersSta) holder);
        ViewGroup.LayoutParams layoutParams = reportViewHolder.iv_order_pic.getLayoutParams();
        // The card image is square, half the screen width after removing 30dp: if TDevice.dipToPx
        // gives 90 for 30f on a 1080px-wide screen, both sides become (1080 - 90) / 2 = 495px.
        layoutParams.width = (width - (int) TDevice.dipToPx(activity.getResources(), 30f)) / 2;
        layoutParams.height = (width - (int) TDevice.dipToPx(activity.getResources(), 30f)) / 2;
        reportViewHolder.iv_order_pic.setLayoutParams(layoutParams);

        String imgUrl = searchProductNewBean.getImgUrl();
        // A null or empty URL starts no load, so the view keeps whatever it already shows.
        if (imgUrl != null && imgUrl.length() > 0) {
            Glide.with(ctx.getApplicationContext()).load(imgUrl).apply(options).into(reportViewHolder.iv_order_pic);
            reportViewHolder.iv_order_pic.setAdjustViewBounds(true);
        }

        // The backdrop is loaded as a Bitmap into a custom target because it becomes the
        // background of ll_show_go_to rather than an ImageView's content. A failed load falls back
        // to the default_banner background.
        if (!StringUtils.isEmpty(productBackdropUrl)) {
            Glide.with(ctx).asBitmap() // 指定加载资源类型为Bitmap
                    .load(productBackdropUrl)
                    .apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // 在这里获取加载到的资源，并将其转换为Drawable
                            BitmapDrawable drawable = new BitmapDrawable(resource);
                            reportViewHolder.ll_show_go_to.setBackground(drawable);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            reportViewHolder.ll_show_go_to.setBackgroundResource(R.mipmap.default_banner);
                        }
                    });

        }

        // The frame overlay gets the same square size as the main image so the two line up. It is
        // sized and loaded only when getDataInfo supplied a frame URL.
        if (!StringUtils.isEmpty(productFrameUrl)) {
            ViewGroup.LayoutParams layoutParams1 = reportViewHolder.iv_order_pic1.getLayoutParams();
            layoutParams1.width = (width - (int) TDevice.dipToPx(activity.getResources(), 30f)) / 2;
            layoutParams1.height = (width - (int) TDevice.dipToPx(activity.getResources(), 30f)) / 2;
            reportViewHolder.iv_order_pic1.setLayoutParams(layoutParams1);
            Glide.with(ctx.getApplicationContext()).load(productFrameUrl).apply(options).into(reportViewHolder.iv_order_pic1);
        }

        String productTitle = searchProductNewBean.getProductTitle();
        if (!StringUtils.isEmpty(productTitle)) {
            reportViewHolder.tv_order_name.setText(productTitle);
        } else {
            reportViewHolder.tv_order_name.setText("");
        }

        // Strike-through marks the original price, and anti-aliasing keeps the struck text smooth.
        reportViewHolder.tv_curreent_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        reportViewHolder.tv_curreent_old_price.getPaint().setAntiAlias(true);

        //价格
        String cashPriceText = searchProductNewBean.getCashPrice() + "";
        String currentPriceText = searchProductNewBean.getPriceCurrentPrice() + "";

        reportViewHolder.tv_curreent_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (!StringUtils.isEmpty(currentPriceText)) {
            reportViewHolder.tv_curreent_old_price.setText("原价：¥" + MoneyUtils.formatDouble(searchProductNewBean.getPriceCurrentPrice()));
        } else {
            reportViewHolder.tv_curreent_old_price.setText("原价：¥" + 0);
        }

        if (!StringUtils.isEmpty(cashPriceText)) {
            reportViewHolder.tv_curreent_price.setText(MoneyUtils.formatDouble(searchProductNewBean.getCashPrice()) + "");
        } else {
            reportViewHolder.tv_curreent_price.setText("0");
        }


        // The listener captures this bind's bean and position and does nothing when no callback
        // was given. If the id string is empty, it shows a dialog instead of calling back.
        reportViewHolder.ll_show_go_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    String productId = searchProductNewBean.getProductId() + "";
                    if (!StringUtils.isEmpty(productId)) {
                        buttonInterface.onDetails1Click(position, productId);
                    } else {
                        MessageDialog.show(ctx, "", "\n" + "产品id为空");
                    }
                }
            }
        });

        //给显示的itemview设置tag
        holder.itemView.setTag(position);

    }

    /**
     * view holder
     */
    public class ViewHoldersSta extends RecyclerView.ViewHolder {
        /**
         * 大图
         */
        private OvalImageTopRoundView iv_order_pic;
        /**
         * 蒙版
         */
        private OvalImageFreshView iv_order_pic1;

        /**
         * 标题
         */
        private TextView tv_order_name;

        /**
         * 价格
         */
        private TextView tv_curreent_price;
        /**
         * 原价
         */
        private TextView tv_curreent_old_price;

        /**
         * 点击跳转详情
         */
        private LinearLayout ll_show_go_to;

        /**
         * 加号
         */
        private ImageView img_add;

        /**
         * 置顶类型
         */
        private TextView tv_show1;

        /**
         * 置顶类型布局
         */
        private LinearLayout lin_top_type;

        /**
         * top标题
         */
        private TextView tv_top_type;


        /**
         * 区域布局
         */
        private LinearLayout lin_bottom;

        /**
         * 抢
         */
        private TextView tv_grab_sheet;


        /**
         * Looks up each child view once per holder. Each cast must match the view type declared in
         * item_hot_two_list_good_child_grid, or construction throws ClassCastException.
         */
        public ViewHoldersSta(View view) {
            super(view);
            iv_order_pic = (OvalImageTopRoundView) view.findViewById(R.id.iv_order_pic);
            iv_order_pic1 = (OvalImageFreshView) view.findViewById(R.id.iv_order_pic1);
            tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
            tv_curreent_price = (TextView) view.findViewById(R.id.tv_curreent_price);
            tv_curreent_old_price = (TextView) view.findViewById(R.id.tv_curreent_old_price);
            ll_show_go_to = (LinearLayout) view.findViewById(R.id.ll_show_go_to);
            img_add = (ImageView) view.findViewById(R.id.img_add);
            tv_show1 = (TextView) view.findViewById(R.id.tv_show1);
            lin_top_type = (LinearLayout) view.findViewById(R.id.lin_top_type);
            tv_top_type = (TextView) view.findViewById(R.id.tv_top_type);
            lin_bottom = (LinearLayout) view.findViewById(R.id.lin_bottom);
            tv_top_type = (TextView) view.findViewById(R.id.tv_top_type);
            tv_grab_sheet = (TextView) view.findViewById(R.id.tv_grab_sheet);
        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list, which must not be null.
        return searchProductNewBeanList.size();
    }

    /**
     * 拿到参数
     *
     * @param productBackdropUrl
     * @param productFrameUrl
     */
    public void getDataInfo(String productBackdropUrl, String productFrameUrl) {
        // Only stores the URLs. Cards already bound keep their old look until they are rebound, so
        // a notify call is needed to apply the URLs to visible cards.
        this.productBackdropUrl = productBackdropUrl;
        this.productFrameUrl = productFrameUrl;
    }

}
