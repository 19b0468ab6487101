/*
 * Renders searched products as a RecyclerView grid. Each row shows an image sized to the screen
 * width, the title, the formatted current price, a sold-out overlay when stock is zero, and
 * payment badges chosen by the product's source type. The constructor reads the screen width once,
 * and every binding uses it. The first image height Glide measures is stored and, after one full
 * refresh, sizes the overlay on every later binding. Data arrives through addMonitorData, and taps
 * are reported by position to an optional ButtonInterface.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.app.Activity;
import android.content.Context;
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.SearchProductNewBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;


public class SearchGoodAdapter extends RecyclerView.Adapter<SearchGoodAdapter.SearchViewHolder> {

    /**
     * Glide is started from this context's application context, so image requests follow the
     * application's lifecycle rather than a single screen's.
     */
    private Context ctx;
    private List<SearchProductNewBean> mMonitorBeanList;
    /**
     * Screen width in pixels, set once in the constructor; both image and overlay widths come from
     * it.
     */
    private int width = 0;
    /**
     * Height of the first image Glide measured; zero means none yet, and while it stays zero the
     * sold-out overlay keeps its layout size.
     */
    private int mHeight = 0;

    public SearchGoodAdapter(Context context, Activity activity) {
        this.ctx = context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Read only here, so a later rotation or window resize is not seen until a new adapter is
        // built.
        width = displayMetrics.widthPixels;
    }

    /**
     * Shared by every image request: the same drawable shows while loading and when a load fails,
     * and centerInside scales an image down to fit without cropping.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .centerInside();

    SearchViewHolder searchViewHolder = null;

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached, because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_good_child_grid, viewGroup, false);
        return new SearchViewHolder(view);
    }

    /**
     * Optional click receiver; while it is null, taps do nothing.
     */
    ButtonInterface buttonInterface = null;

    public void setButtonInterface(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder searchViewHolder, int position) {

        int mWidth = width;

        ViewGroup.LayoutParams pro = searchViewHolder.iv_order_pic.getLayoutParams();
        // The image spans the full screen width and keeps its own height, capped at half the
        // width: on a 1080-pixel-wide screen the cap is 540.
        pro.width = mWidth;
        pro.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        searchViewHolder.iv_order_pic.setLayoutParams(pro);
        searchViewHolder.iv_order_pic.setMaxWidth(mWidth);
        searchViewHolder.iv_order_pic.setMaxHeight(mWidth/2);

        this.searchViewHolder=searchViewHolder;
        String url = mMonitorBeanList.get(position).getImgUrl();
        if (url != null && url.length() > 0) {
            // getSize reports the target's dimensions once Glide knows them, which for this
            // wrap-content height can be after layout.
            Glide.with(ctx.getApplicationContext()).load(url).apply(options).into(searchViewHolder.iv_order_pic).getSize(new SizeReadyCallback() {
                @Override
                public void onSizeReady(int width, int height) {
                    // remember the first measured image height and rebind so the sold-out overlay matches it
                    if (mHeight == 0) {
                        mHeight = height;
                        notifyDataSetChanged();
                    }

                }
            });


        }

        // Runs only once a height has been measured: the overlay is centred over the image at full
        // width and the shared height, for example 1080 by 540. The cast requires the overlay's
        // parent in item_good_child_grid to be a FrameLayout.
        if (mHeight != 0) {
            FrameLayout.LayoutParams soldOutParams = (FrameLayout.LayoutParams) searchViewHolder.sold_out_rl.getLayoutParams();
            soldOutParams.width = mWidth;
            soldOutParams.height = mHeight;
            soldOutParams.gravity = Gravity.CENTER;
            searchViewHolder.sold_out_rl.setLayoutParams(soldOutParams);
            searchViewHolder.sold_out_rl.setMaxWidth(mWidth);
            searchViewHolder.sold_out_rl.setMaxHeight(mWidth/2);
        }

        // Only a stock of exactly zero shows the overlay and its label; any other value, negative
        // included, hides both, so a recycled row never keeps a previous row's overlay.
        if (mMonitorBeanList.get(position).getStockNum() == 0) {
            //已售罄
            searchViewHolder.sold_out_rl.setVisibility(View.VISIBLE);
            searchViewHolder.sold_out_tv.setVisibility(View.VISIBLE);
        } else {
            searchViewHolder.sold_out_rl.setVisibility(View.GONE);
            searchViewHolder.sold_out_tv.setVisibility(View.GONE);
        }


        searchViewHolder.tv_order_name.setText(mMonitorBeanList.get(position).getProductTitle());
        searchViewHolder.tv_order_beans.setText(MoneyUtils.formatDouble(mMonitorBeanList.get(position).getPriceCurrentPrice()));

        // The listener captures the position at bind time, so it reports the index this row had
        // when it was last bound.
        searchViewHolder.llGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    buttonInterface.OnItemClickGoToGoodDetails(position);
                }
            }
        });
        // Source type picks the badges: 1 and 7 show tvUseBean and tvUseHongbao, 2 and 6 only
        // tvUseHongbao, 3 only tvUseGoldenBean, and 8 hides layout_remark. Any other value changes
        // nothing, so a recycled row keeps the badges it showed before.
        int queryWay = mMonitorBeanList.get(position).getSourceType();
        if (queryWay == 1 || queryWay == 7) {//使用传豆,红包,显示
            searchViewHolder.layout_remark.setVisibility(View.VISIBLE);
            searchViewHolder.tvUseBean.setVisibility(View.VISIBLE);
            searchViewHolder.tvUseHongbao.setVisibility(View.VISIBLE);
            searchViewHolder.tvUseGoldenBean.setVisibility(View.GONE);
        } else if (queryWay == 2) {//使用红包支持,显示
            searchViewHolder.layout_remark.setVisibility(View.VISIBLE);
            searchViewHolder.tvUseBean.setVisibility(View.GONE);
            searchViewHolder.tvUseHongbao.setVisibility(View.VISIBLE);
            searchViewHolder.tvUseGoldenBean.setVisibility(View.GONE);
        } else if (queryWay == 3) {//使用金豆
            searchViewHolder.layout_remark.setVisibility(View.VISIBLE);
            searchViewHolder.tvUseBean.setVisibility(View.GONE);
            searchViewHolder.tvUseHongbao.setVisibility(View.GONE);
            searchViewHolder.tvUseGoldenBean.setVisibility(View.VISIBLE);
        } else if (queryWay == 6) {//使用红包,显示
            searchViewHolder.layout_remark.setVisibility(View.VISIBLE);
            searchViewHolder.tvUseBean.setVisibility(View.GONE);
            searchViewHolder.tvUseHongbao.setVisibility(View.VISIBLE);
            searchViewHolder.tvUseGoldenBean.setVisibility(View.GONE);
        } else if (queryWay == 8) {//无,隐藏
            searchViewHolder.layout_remark.setVisibility(View.GONE);
        }

        searchViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Zero until addMonitorData supplies a list, so the adapter can be attached before any
        // data arrives.
        if (mMonitorBeanList != null)
            return mMonitorBeanList.size();

        return 0;
    }

    /**
     * Keeps the caller's list object instead of appending to it. The argument must not be null,
     * because its size is read at once. The full refresh that follows rebinds every row.
     */
    public void addMonitorData(List<SearchProductNewBean> statisticsBeanList) {
        mMonitorBeanList = statisticsBeanList;
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface ButtonInterface {
        void OnItemClickGoToGoodDetails(int position);
    }


    /**
     * Holds one grid cell's views, looked up once at creation so that binding does no view
     * searches.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_order_name, tv_order_beans, tv_order_number, tvUseBean, tvUseHongbao, tvUseGoldenBean, sold_out_tv;
        private ImageView iv_order_pic, sold_out_rl;
        private LinearLayout llGoTo, layout_remark;


        public SearchViewHolder(View itemView) {
            super(itemView);
            iv_order_pic = (ImageView) itemView.findViewById(R.id.iv_order_pic);
            tv_order_name = (TextView) itemView.findViewById(R.id.tv_order_name);
            tv_order_beans = (TextView) itemView.findViewById(R.id.tv_order_beans);
            tv_order_number = (TextView) itemView.findViewById(R.id.tv_order_number);
            llGoTo = (LinearLayout) itemView.findViewById(R.id.ll_show_go_to);

            tvUseBean = (TextView) itemView.findViewById(R.id.tv_show1);
            tvUseHongbao = (TextView) itemView.findViewById(R.id.tv_show2);
            tvUseGoldenBean = (TextView) itemView.findViewById(R.id.tv_show3);

            layout_remark = (LinearLayout) itemView.findViewById(R.id.layout_remark);
            sold_out_rl = (ImageView) itemView.findViewById(R.id.sold_out_rl);
            sold_out_tv = (TextView) itemView.findViewById(R.id.sold_out_tv);
        }
    }


}
