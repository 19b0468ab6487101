/*
 * Shows search results as grid cells, each with a product image at screen width, the title, a
 * formatted current price, a sold-out overlay when stock is zero, and remark labels picked by
 * source type. The screen width is read once in the constructor and reused on every bind. Each
 * bind also stores, in the shared mHeight field, the size Glide reports for the image view, and
 * later binds use it to size the sold-out overlay. Cell clicks go to the ButtonInterface given at
 * construction, and the next page is requested through the ILoadMoreListener.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadNewAdapter;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.PriceUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeGoodSecondAdapter extends BaseLoadNewAdapter {
    int layoutType = 1;
    Context ctx;
    ILoadMoreListener listener;
    ButtonInterface buttonInterface = null;
    /**
     * Screen width in pixels, fixed at construction; the widths of the product image and the
     * overlay come from it.
     */
    private int width = 0;
    /**
     * Last height Glide reported for an image view. It is zero until the first size callback and
     * is shared by all cells.
     */
    private int mHeight = 0;
    private int goodType = 1;

    /**
     * Needs an Activity to read the display metrics. The button interface may be null, in which
     * case cell clicks do nothing.
     */
    public HomeGoodSecondAdapter(Activity activity, Context ctx, ILoadMoreListener listener, List<HomeSecondSearchBean> list, int viewType, ButtonInterface buttonInterface, int goodType) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
        this.layoutType = viewType;
        this.buttonInterface = buttonInterface;
        this.goodType = goodType;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.width = dm.widthPixels;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_good_child_grid, parent, false));
    }

    /**
     * Holds the holder bound most recently; each bind overwrites it before using it.
     */
    ReportViewHolder reportViewHolder = null;

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeSecondSearchBean productBean = (HomeSecondSearchBean) list.get(position);
        reportViewHolder = (ReportViewHolder) holder;
        int width1 = this.width;
        // The image may span the full screen width but be no taller than half of it, for example
        // 1080 × 540 on a 1080-pixel screen. WRAP_CONTENT height with adjusted view bounds lets
        // the picture keep its own aspect ratio within that limit.
        int height = width1 / 2;

        ViewGroup.LayoutParams params = reportViewHolder.iv_order_pic.getLayoutParams();
        params.width = width1;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        reportViewHolder.iv_order_pic.setLayoutParams(params);
        reportViewHolder.iv_order_pic.setMaxWidth(width1);
        reportViewHolder.iv_order_pic.setMaxHeight(height);

        String imgUrl = productBean.getImgUrl();
        // The SizeReadyCallback fires once Glide knows the target view's size, which can be after
        // this bind returns. The stored height may therefore only shape the overlays of cells
        // bound later.
        Glide.with(ctx.getApplicationContext())
                .load(imgUrl)
                .apply(options)
                .into(reportViewHolder.iv_order_pic)
                .getSize(new SizeReadyCallback() {
                    @Override
                    public void onSizeReady(int width, int height) {
                        mHeight = height;
                    }
                });
        reportViewHolder.iv_order_pic.setAdjustViewBounds(true);

        String productTitle = productBean.getProductTitle();
        // An empty title is written as an empty string, so a recycled cell does not keep the
        // previous product's name.
        if (!StringUtils.isEmpty(productTitle)) {
            reportViewHolder.tv_order_name.setText(productTitle);
        } else {
            reportViewHolder.tv_order_name.setText("");
        }
        // The current price is formatted by MoneyUtils and then styled by PriceUtils before it is
        // shown.
        SpannableString spannableString = PriceUtils.changTVsize("" + MoneyUtils.formatDouble(productBean.getPriceCurrentPrice()));
        reportViewHolder.tv_order_beans.setText(spannableString);
        int sourceType = productBean.getSourceType();

        // Until a height has been reported, the overlay keeps its layout size. After that it is
        // centred at screen width with the reported height and the same half-width maximum height
        // as the image.
        if (mHeight != 0) {
            ViewGroup.LayoutParams layoutParams = reportViewHolder.sold_out_rl.getLayoutParams();
            // The cast works only while the overlay's parent in item_good_child_grid is a
            // FrameLayout; any other parent makes it throw ClassCastException.
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) layoutParams;
            params1.width = width1;
            params1.height = mHeight;
            params1.gravity = Gravity.CENTER;
            reportViewHolder.sold_out_rl.setLayoutParams(params1);
            reportViewHolder.sold_out_rl.setMaxWidth(width1);
            reportViewHolder.sold_out_rl.setMaxHeight(height);
        }
        // Only a stock of exactly zero counts as sold out. Both the overlay and its text are
        // switched in each branch, so a recycled cell is reset.
        if (productBean.getStockNum() == 0) {
            reportViewHolder.sold_out_rl.setVisibility(View.VISIBLE);
            reportViewHolder.sold_out_tv.setVisibility(View.VISIBLE);
        } else {
            reportViewHolder.sold_out_rl.setVisibility(View.GONE);
            reportViewHolder.sold_out_tv.setVisibility(View.GONE);
        }

        reportViewHolder.ll_show_go_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    String id = "" + productBean.getProductId();
                    // The product id is sent with the bind position. An empty id shows a message
                    // dialog instead.
                    if (!StringUtils.isEmpty(id)) {
                        buttonInterface.onDetailsClick(position, id);
                    } else {
                        MessageDialog.show(ctx, "", "\n产品id为空");
                    }
                }
            }
        });

        // Source types 1 and 7 show labels one and two, 2 shows label two, 3 shows label three,
        // and 8 hides the whole remark row. Any other value leaves the visibilities the recycled
        // cell already had.
        switch (sourceType) {
            case 1:
            case 7:
                reportViewHolder.layout_remark.setVisibility(View.VISIBLE);
                reportViewHolder.tv_show1.setVisibility(View.VISIBLE);
                reportViewHolder.tv_show2.setVisibility(View.VISIBLE);
                reportViewHolder.tv_show3.setVisibility(View.GONE);
                break;
            case 2:
                reportViewHolder.layout_remark.setVisibility(View.VISIBLE);
                reportViewHolder.tv_show1.setVisibility(View.GONE);
                reportViewHolder.tv_show2.setVisibility(View.VISIBLE);
                reportViewHolder.tv_show3.setVisibility(View.GONE);
                break;
            case 3:
                reportViewHolder.layout_remark.setVisibility(View.VISIBLE);
                reportViewHolder.tv_show1.setVisibility(View.GONE);
                reportViewHolder.tv_show2.setVisibility(View.GONE);
                reportViewHolder.tv_show3.setVisibility(View.VISIBLE);
                break;
            case 8:
                reportViewHolder.layout_remark.setVisibility(View.GONE);
                break;
        }
        holder.itemView.setTag(position);
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_order_pic, sold_out_rl;
        private TextView tv_order_name, tv_order_number, tv_order_beans, tv_show1, tv_show2, tv_show3, sold_out_tv;
        private LinearLayout ll_show_go_to, layout_remark;

        public ReportViewHolder(View itemView) {
            super(itemView);
            iv_order_pic = itemView.findViewById(R.id.iv_order_pic);
            tv_order_name = itemView.findViewById(R.id.tv_order_name);
            tv_order_beans = itemView.findViewById(R.id.tv_order_beans);
            tv_order_number = itemView.findViewById(R.id.tv_order_number);
            ll_show_go_to = itemView.findViewById(R.id.ll_show_go_to);
            tv_show1 = itemView.findViewById(R.id.tv_show1);
            tv_show2 = itemView.findViewById(R.id.tv_show2);
            tv_show3 = itemView.findViewById(R.id.tv_show3);
            layout_remark = itemView.findViewById(R.id.layout_remark);
            sold_out_rl = itemView.findViewById(R.id.sold_out_rl);
            sold_out_tv = itemView.findViewById(R.id.sold_out_tv);
        }
    }

    /**
     * Passes the base adapter's load-more request to the listener, if one was given.
     */
    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();//加载更多
    }

    public interface ButtonInterface {
        void onDetailsClick(int posintion, String id);
    }

    /**
     * 设置数据并刷新
     *
     * @param newDatas
     */
    public void addMonitorData(List<HomeSecondSearchBean> newDatas) {
        // Replaces the list reference instead of appending to it, then redraws every cell.
        this.list = newDatas;
        notifyDataSetChanged();
    }

    /**
     * Images skip both Glide's memory cache and its disk cache, so each bind fetches again. They
     * are fitted inside the view, with the default icon as both placeholder and error image.
     */
    RequestOptions options = new RequestOptions()
            .centerInside()
            .error(R.mipmap.default_icon_new_500)
            .placeholder(R.mipmap.default_icon_new_500)
            .priority(Priority.HIGH)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public List<HomeSecondSearchBean> getData() {
        return list;
    }
}
