/*
 * Binds a list of product beans into grid cards for a RecyclerView. Each card's image is sized
 * from the screen width, which is read once in the constructor. Each bound card shows the image
 * and title, an optional free-shipping tag, a struck-through basic price beside the current price,
 * a sold-out overlay and a flag chosen by source type. Taps on the details area and on the add
 * button go through ButtonInterface with the bound position and the product id as text. When the
 * host uses a StaggeredGridLayoutManager, the card at position 0 spans every column once it
 * attaches.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.SearchProductNewBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.TDevice;
import io.dcloud.H591BDE87.view.OvalImageTopRoundView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OptimizationGoodsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    int layoutType = 1;
    ButtonInterface buttonInterface = null;
    /**
     * Screen width in pixels, read once in the constructor. Every card's image and sold-out
     * overlay are sized from it, and later changes in display size are not read again.
     */
    private int width = 0;
    private int goodType = 1;

    /**
     * Shared Glide options for every card: the same drawable shows while loading and when a load
     * fails, and requests run at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon_new_500)
            .error(R.mipmap.default_icon_new_500)
            .priority(Priority.HIGH);

    /**
     * The host supplies this callback and may pass null, in which case both taps do nothing.
     * productId arrives as the string form of the bean's product id.
     */
    public interface ButtonInterface {
        void onAddCarClick(int position, String productId);
        void onDetailsClick(int position,String productId);
    }
    Context ctx;
    private List<SearchProductNewBean> searchProductNewBeanList;
    private Activity activity;

    /**
     * activity must be non-null because its window manager is queried here for display metrics.
     * ctx is used later to inflate rows, load images and show dialogs.
     */
    public OptimizationGoodsAdapter(Activity activity,Context ctx, List<SearchProductNewBean> searchProductNewBeanList,int layoutType,ButtonInterface onClick,int goodType) {
        this.ctx = ctx;
        this.searchProductNewBeanList = searchProductNewBeanList;
        this.layoutType=layoutType;
        this.buttonInterface=onClick;
        this.goodType=goodType;
        this.activity=activity;
        DisplayMetrics metric = new DisplayMetrics();
        // Fills metric with the default display's size in pixels, and widthPixels is then kept for
        // layout math in onBindViewHolder.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
       this. width = metric.widthPixels;
    }


    /**
     * Full span is on only for position 0 and off for every other position, and is set only
     * when the list uses a StaggeredGridLayoutManager; other layout params are left alone.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //第一个item独占一行
        //获取到每个item的参数
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            //重新设置是否占满一行
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(holder.getLayoutPosition() == 0);
        }
    }

    @Override
    public ViewHoldersSta onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every position inflates the same grid layout whatever the view type. Passing viewGroup
        // without attaching gives the row layout params from the RecyclerView.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_optimization_good_child_grid,viewGroup, false);
        return new ViewHoldersSta(view);
    }


    /**
     * Holds the card's child views so that each bind reuses them instead of searching the view
     * tree again.
     */
    public class ViewHoldersSta extends RecyclerView.ViewHolder {
        private OvalImageTopRoundView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_curreent_price;
        private TextView tv_curreent_old_price;
        private LinearLayout ll_show_go_to;
        private ImageView img_add;
        private TextView tv_show1;
        private LinearLayout lin_top_type;
        private TextView tv_top_type;
        private LinearLayout lin_bottom;
        private RelativeLayout sold_out_rl;

        public ViewHoldersSta(View view) {
            super(view);
            iv_order_pic=view.findViewById(R.id.iv_order_pic);
            tv_order_name=view.findViewById(R.id.tv_order_name);
            tv_curreent_price=view.findViewById(R.id.tv_curreent_price);
            tv_curreent_old_price=view.findViewById(R.id.tv_curreent_old_price);
            ll_show_go_to=view.findViewById(R.id.ll_show_go_to);
            img_add=view.findViewById(R.id.img_add);
            tv_show1=view.findViewById(R.id.tv_show1);
            lin_top_type=view.findViewById(R.id.lin_top_type);
            tv_top_type=view.findViewById(R.id.tv_top_type);
            lin_bottom=view.findViewById(R.id.lin_bottom);
            sold_out_rl = view.findViewById(R.id.sold_out_rl);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // position must lie inside the list, because List.get throws on an out-of-range index.
        final  SearchProductNewBean searchProductNewBean = searchProductNewBeanList.get(position);
        int mWidth = width;
        ViewHoldersSta viewHolder = (ViewHoldersSta) holder;
        ViewGroup.LayoutParams layoutParamsIma = viewHolder.iv_order_pic.getLayoutParams();
        // Two columns share the screen width minus 30dp of spacing, and the image is made square
        // at half of that. For example, if 30dp comes to 90px on a 1080px-wide screen, each side
        // is (1080-90)/2 = 495px.
        layoutParamsIma.width = (mWidth-(int) TDevice.dipToPx(activity.getResources(), 30))/2;
        layoutParamsIma.height =(mWidth-(int) TDevice.dipToPx(activity.getResources(), 30))/2;
        viewHolder.iv_order_pic.setLayoutParams(layoutParamsIma);


        // The sold-out overlay gets exactly the same square size, so it covers the image and
        // nothing more.
        ViewGroup.LayoutParams layoutParamsIma1 = viewHolder.sold_out_rl.getLayoutParams();
        layoutParamsIma1.width = (mWidth-(int) TDevice.dipToPx(activity.getResources(), 30))/2;
        layoutParamsIma1.height =(mWidth-(int) TDevice.dipToPx(activity.getResources(), 30))/2;
        viewHolder.sold_out_rl.setLayoutParams(layoutParamsIma1);

        //商品列表图(缩略)
        String pImgsStr = searchProductNewBean.getImgUrl();
        // With a null or empty URL no request is made, and the image view keeps whatever it showed
        // before.
        if (pImgsStr != null && pImgsStr.length() > 0) {
            Glide.with(ctx.getApplicationContext()).load(pImgsStr).apply(options)
                    .into(viewHolder.iv_order_pic);
            viewHolder.iv_order_pic.setAdjustViewBounds(true);
        }

        // Even positions get a one-line title and odd positions a two-line title. Setting both min
        // and max lines pins the title height for each parity.
        if (position%2==0){
            viewHolder.tv_order_name.setMaxLines(1);
            viewHolder.tv_order_name.setMinLines(1);
        }else {
            viewHolder.tv_order_name.setMaxLines(2);
            viewHolder.tv_order_name.setMinLines(2);
        }

        String pTitleStr = searchProductNewBean.getProductTitle();
        if (!StringUtils.isEmpty(pTitleStr)) {
            viewHolder.tv_order_name.setText(pTitleStr);
        } else {
            viewHolder.tv_order_name.setText("");
        }
        // Only values 1 and 2 show the tag, each with its own text. A value of 0 or any other
        // value hides the tag.
        int freeShippingHeader = searchProductNewBean.getFreeShippingHeader();
        if (freeShippingHeader==0){
            viewHolder.lin_top_type.setVisibility(View.GONE);
        }else if (freeShippingHeader==1){
            viewHolder.lin_top_type.setVisibility(View.VISIBLE);
            viewHolder.tv_top_type.setText("包邮");
        }else if (freeShippingHeader==2){
            viewHolder.lin_top_type.setVisibility(View.VISIBLE);
            viewHolder.tv_top_type.setText("新人包邮");
        }else {
            viewHolder.lin_top_type.setVisibility(View.GONE);
        }

        //删除线
        viewHolder.tv_curreent_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Anti-aliasing smooths the small struck-through price text.
        viewHolder.tv_curreent_old_price.getPaint().setAntiAlias(true);
        String priceCurrentPrice = "" + searchProductNewBean.getPriceCurrentPrice();
        String priceBasicPrice = "" + searchProductNewBean.getPriceBasicPrice();
        viewHolder.tv_curreent_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Both prices show a yuan sign before the value formatted by MoneyUtils. The basic price
        // is the one drawn with the strike-through.
        if (!StringUtils.isEmpty(priceBasicPrice)) {
            viewHolder.tv_curreent_old_price.setText("¥" + MoneyUtils.formatDouble(searchProductNewBean.getPriceBasicPrice()));
        } else {
            viewHolder.tv_curreent_old_price.setText("¥0");
        }

        if (!StringUtils.isEmpty(priceCurrentPrice)) {
            viewHolder.tv_curreent_price.setText("¥" + MoneyUtils.formatDouble(searchProductNewBean.getPriceCurrentPrice()));
        } else {
            viewHolder.tv_curreent_price.setText("¥0");
        }
        // The overlay shows only when stock is exactly zero, and any other count hides it.
        if (searchProductNewBean.getStockNum()==0){
            viewHolder.sold_out_rl.setVisibility(View.VISIBLE);
        }else {
            viewHolder.sold_out_rl.setVisibility(View.GONE);
        }


        // Listeners are replaced on every bind. The closure captures this bind's position and
        // bean, so a moved item reports its old index until it is bound again.
        viewHolder.ll_show_go_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    String productIdStr =  ""+ searchProductNewBean.getProductId();
                    if (!StringUtils.isEmpty(productIdStr)) {
                        buttonInterface.onDetailsClick(position, productIdStr);
                    } else {
                        // When the id text is empty, the user sees a dialog and the callback is
                        // not invoked.
                        MessageDialog.show(ctx, "", "\n产品id为空");
                    }
                }
            }
        });

        // Follows the same null-callback and empty-id checks as the details tap, but reports an
        // add-to-cart tap.
        viewHolder.img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    String productIdStr =  ""+ searchProductNewBean.getProductId();
                    if (!StringUtils.isEmpty(productIdStr)) {
                        buttonInterface.onAddCarClick(position, productIdStr);
                    } else {
                        MessageDialog.show(ctx, "", "\n产品id为空");
                    }
                }
            }
        });
        // Type 1 shows tv_show1, and types 2 and 3 hide it. Any other value leaves the visibility
        // as the recycled card last had it.
        int sourceType = searchProductNewBean.getSourceType();
        if (sourceType==1){
            viewHolder.tv_show1.setVisibility(View.VISIBLE);
        }else if (sourceType==2){
            viewHolder.tv_show1.setVisibility(View.GONE);
        }else if (sourceType==3){
            viewHolder.tv_show1.setVisibility(View.GONE);
        }
        // Tags the card with its bound position so code that reads the tag can find the index.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since size() is called on it directly.
        return searchProductNewBeanList.size();
    }

}
