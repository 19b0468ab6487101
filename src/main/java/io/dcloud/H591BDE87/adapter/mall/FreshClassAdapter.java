/*
 * Binds HomeSecondSearchBean products into RecyclerView cards through the FreshBaseAdapter base,
 * which gets holders from setItemViewHolder and fills them through onBindItemViewHolder. The
 * constructor reads the screen width once. Each bind uses that width to size the picture and
 * sold-out overlay, loads the image with Glide, and fills the title, the current and
 * struck-through old prices, the sold-out state, the source badge and the shipping label. Taps on
 * the details area or the cart icon pass the row position and product id to ButtonInterface.
 * LoadingMore, the base class hook for pulling up, forwards to the ILoadMoreListener, and
 * addMonitorData swaps in the refreshed list.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.FreshBaseAdapter;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.PriceUtils;
import io.dcloud.H591BDE87.utils.TDevice;
import io.dcloud.H591BDE87.view.OvalImageTopRoundView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FreshClassAdapter extends FreshBaseAdapter {
    int layoutType = 1;
    ButtonInterface buttonInterface = null;
    private int width = 0;
    private int goodType = 1;
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_icon_new_500)
            .placeholder(R.mipmap.default_icon_new_500)
            .priority(Priority.HIGH);
    Context ctx;
    ILoadMoreListener listener;
    private Activity activity;

    /**
     * Callback for the two tap targets on a card; both receive the adapter position and the
     * product id as text.
     */
    public interface ButtonInterface {
        public void onDetailsClick(int postion, String productID);
        public void addToShop(int postion, String productID);
    }

    /**
     * Needs a live Activity, because its window manager supplies the display width used to size
     * every card. The list goes into the inherited list field, the same one getData returns.
     */
    public FreshClassAdapter(Activity activity,Context ctx, ILoadMoreListener listener, List<HomeSecondSearchBean> list, int layoutType, ButtonInterface buttonInterface, int goodType) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
        this.layoutType = layoutType;
        this.buttonInterface = buttonInterface;
        this.goodType = goodType;
        this.activity = activity;
        final DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        private OvalImageTopRoundView iv_order_pic;
        private TextView tv_order_name, tv_order_beans, tv_order_number, tv_show1, tv_old_price, tv_top_type;
        private ImageView iv_add_to_shop;
        private LinearLayout ll_show_go_to, lin_top_type;
        private RelativeLayout sold_out_rl;

        public ReportViewHolder(View view) {
            super(view);
            iv_order_pic = view.findViewById(R.id.iv_order_pic);
            tv_order_name = view.findViewById(R.id.tv_order_name);
            tv_order_beans = view.findViewById(R.id.tv_order_beans);
            tv_order_number = view.findViewById(R.id.tv_order_number);
            ll_show_go_to = view.findViewById(R.id.ll_show_go_to);
            tv_show1 = view.findViewById(R.id.tv_show1);
            tv_old_price = view.findViewById(R.id.tv_old_price);
            iv_add_to_shop = view.findViewById(R.id.iv_add_to_shop);
            lin_top_type = view.findViewById(R.id.lin_top_type);
            tv_top_type = view.findViewById(R.id.tv_top_type);
            sold_out_rl = view.findViewById(R.id.sold_out_rl);
        }
    }

    /**
     * Holds whichever holder was bound last; onBindItemViewHolder works through it right after
     * assigning it.
     */
    ReportViewHolder reportViewHolder = null;

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_fresh_classi, parent, false));
    }


    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HomeSecondSearchBean searchProductNewBean = (HomeSecondSearchBean) list.get(position);
        final ReportViewHolder reportHolder = (ReportViewHolder) holder;
        reportViewHolder = reportHolder;
        // Each side of the square is (screen width - 30dp) / 2. With a 1080 px screen and 30dp
        // coming to 90 px, both sides become (1080 - 90) / 2 = 495 px.
        int width1 = width;
        ViewGroup.LayoutParams lp = reportViewHolder.iv_order_pic.getLayoutParams();
        lp.width = (width1 - (int) TDevice.dipToPx(activity.getResources(), 30))/2;
        lp.height = (width1 - (int) TDevice.dipToPx(activity.getResources(), 30))/2;
        reportViewHolder.iv_order_pic.setLayoutParams(lp);

        // The sold-out overlay gets the same square size so it matches the picture.
        ViewGroup.LayoutParams lp1 = reportViewHolder.sold_out_rl.getLayoutParams();
        lp1.width = (width1 - (int) TDevice.dipToPx(activity.getResources(), 30))/2;
        lp1.height = (width1 - (int) TDevice.dipToPx(activity.getResources(), 30))/2;
        reportViewHolder.sold_out_rl.setLayoutParams(lp1);

        String imgUrl = searchProductNewBean.getImgUrl();
        // Glide runs only for a non-null, non-empty URL. Its options center-crop the image and
        // show the default icon while loading or on error.
        if (imgUrl != null && imgUrl.length() > 0) {
            Glide.with(ctx.getApplicationContext()).load(imgUrl)
                    .apply(options)
                    .into(reportViewHolder.iv_order_pic);
            reportViewHolder.iv_order_pic.setAdjustViewBounds(true);
        }
        String str4 = searchProductNewBean.getProductTitle();
        if (!StringUtils.isEmpty(str4)) {
            reportViewHolder.tv_order_name.setText(str4);
        } else {
            reportViewHolder.tv_order_name.setText("");
        }
        // MoneyUtils.formatDouble formats the current price, and PriceUtils.changTVsize turns the
        // result into a SpannableString before display.
        String str5 = "" + MoneyUtils.formatDouble(searchProductNewBean.getPriceCurrentPrice());
        SpannableString ss = PriceUtils.changTVsize(str5);
        reportViewHolder.tv_order_beans.setText(ss);

        // Only a stock of exactly 0 shows the overlay; any other count, negative included, hides
        // it.
        if(searchProductNewBean.getStockNum()==0)
        {
            reportViewHolder.sold_out_rl.setVisibility(View.VISIBLE);
        }else {
            reportViewHolder.sold_out_rl.setVisibility(View.GONE);
        }

        double basicPrice = searchProductNewBean.getPriceBasicPrice();
        reportViewHolder.tv_old_price.setText("￥" + MoneyUtils.formatDouble(basicPrice));
        // setFlags replaces all of the paint's flags with strike-through, which is why
        // anti-aliasing is switched back on in the next line.
        reportViewHolder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        reportViewHolder.tv_old_price.getPaint().setAntiAlias(true);//抗锯齿

        // New listeners are attached on every bind and capture this bean and position, so a
        // recycled holder reports the product it currently shows.
        reportHolder.ll_show_go_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    // The id is made into text by concatenation. An empty result shows a message
                    // dialog instead of calling back.
                    String str = "" + searchProductNewBean.getProductId();
                    if (!StringUtils.isEmpty(str)) {
                        buttonInterface.onDetailsClick(position, str);
                    }else {
                        MessageDialog.show(ctx, "", "\n产品id为空");
                    }
                }
            }
        });
        reportHolder.iv_add_to_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    String str = "" + searchProductNewBean.getProductId();
                    if (!StringUtils.isEmpty(str)) {
                        buttonInterface.addToShop(position, str);
                    }else {
                        MessageDialog.show(ctx, "", "\n产品id为空");
                    }
                }
            }
        });

        // Source types 1 and 7 show tv_show1, and 2 and 3 hide it. Any other value leaves whatever
        // visibility the recycled holder already had.
        int productSource = searchProductNewBean.getSourceType();
        switch (productSource) {
            case 1:
            case 7:
                reportViewHolder.tv_show1.setVisibility(View.VISIBLE);
                break;
            case 2:
                reportViewHolder.tv_show1.setVisibility(View.GONE);
                break;
            case 3:
                reportViewHolder.tv_show1.setVisibility(View.GONE);
                break;
        }

        // 0 hides the label, 1 shows "包邮", 2 shows "新人包邮", and any other value also hides it.
        int freeShippingHeader = searchProductNewBean.getFreeShippingHeader();
        if(freeShippingHeader==0)
        {
            reportViewHolder.lin_top_type.setVisibility(View.GONE);
        }else if(freeShippingHeader==1){
            reportViewHolder.lin_top_type.setVisibility(View.VISIBLE);
            reportViewHolder.tv_top_type.setText("包邮");
        }else if(freeShippingHeader==2){
            reportViewHolder.lin_top_type.setVisibility(View.VISIBLE);
            reportViewHolder.tv_top_type.setText("新人包邮");
        }else {
            reportViewHolder.lin_top_type.setVisibility(View.GONE);
        }
        // Tags the card view with its adapter position.
        holder.itemView.setTag(position);
    }


    /**
     * 上拉的操作，在基类定义了接口，具体的类去实现即可
     */
    @Override
    protected void LoadingMore() {
        // Without a listener, a load-more request is ignored.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }


    /**
     * Replaces the whole list and redraws, since nothing is appended here. A caller that paged in
     * more items must pass the combined list.
     */
    public void addMonitorData(List<HomeSecondSearchBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<HomeSecondSearchBean> getData() {
        return this.list;
    }
}
