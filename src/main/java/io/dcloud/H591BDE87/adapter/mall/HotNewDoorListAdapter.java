/*
 * Binds a list of HotDoorBean items to product cards in a RecyclerView. Each card has a square
 * picture sized from the screen width read once in the constructor, a struck-through original
 * price and the cash price. Optional backdrop, frame and button images come from three URLs set
 * through getDataInfo. Taps on the card or on its add button go to ButtonInterface with the row
 * position and the product id as text. onBindViewHolder reads the URLs on every bind, so
 * getDataInfo only affects rows bound after it is called.
 */
package io.dcloud.H591BDE87.adapter.mall;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.HotDoorBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.view.OvalImageFreshView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HotNewDoorListAdapter extends RecyclerView.Adapter<HotNewDoorListAdapter.ReportViewHolder> {

    int layoutType = 1;
    ButtonInterface buttonInterface = null;
    private int width = 0;
    private int goodType = 1;
    /**
     * Empty by default, so no backdrop, frame or button image is loaded and the text button is
     * shown until getDataInfo sets them.
     */
    private String productBackdropUrl = "", buttonUrl = "", productFrameUrl = "";
    /**
     * Shared by every image load in this adapter: centred inside the view, with the same default
     * drawable as placeholder and on error.
     */
    RequestOptions options = new RequestOptions()
            .centerInside()
            .error(R.mipmap.default_icon_new_500)
            .placeholder(R.mipmap.default_icon_new_500)
            .priority(Priority.HIGH);
    Context ctx;
    List<HotDoorBean> homeFloorBeanList;
    private int expressState;
    private double expressEash;

    /**
     * Both callbacks receive the product id, converted to a string, in the name parameter.
     */
    public interface ButtonInterface {
        void onDetailsClick(int position, String name);

        void onAddCarClick(int position, String name);
    }

    /**
     * The activity is used only to read the screen width in pixels; the context serves inflation,
     * Glide loads and dialogs.
     */
    public HotNewDoorListAdapter(Activity activity, Context context, List<HotDoorBean> homeFloorBeanList, ButtonInterface buttonInterface, double expressEash, int expressState) {
        this.ctx = context;
        this.homeFloorBeanList = homeFloorBeanList;
        this.buttonInterface = buttonInterface;
        this.expressEash = expressEash;
        this.expressState = expressState;
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the view itself.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_hot_door_list_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder reportViewHolder, int i) {
        HotDoorBean searchProductNewBean = homeFloorBeanList.get(i);

        //动态控制image的大小
        int imgWidth = width;
        ViewGroup.LayoutParams ll = reportViewHolder.iv_order_pic.getLayoutParams();
        // One third of the screen width minus 30 px, using integer division: a 1080 px screen
        // gives 1080 / 3 - 30 = 330 px square.
        ll.width = (imgWidth / 3) - 30;
        ll.height = (imgWidth / 3) - 30;
        reportViewHolder.iv_order_pic.setLayoutParams(ll);

        ViewGroup.LayoutParams ll1 = reportViewHolder.iv_order_pic1.getLayoutParams();
        ll1.width = (imgWidth / 3) - 30;
        ll1.height = (imgWidth / 3) - 30;
        reportViewHolder.iv_order_pic1.setLayoutParams(ll1);

        String url = searchProductNewBean.getImgUrl();
        // A null or empty URL skips the load, so the recycled view keeps whatever image it last
        // showed.
        if (null != url && url.length() > 0) {
            Glide.with(ctx.getApplicationContext()).load(url).apply(options).into(reportViewHolder.iv_order_pic);
            reportViewHolder.iv_order_pic.setAdjustViewBounds(true);//设置边界对齐
        }

        if (!StringUtils.isEmpty(productBackdropUrl)) {
            // Loaded as a bitmap into a custom target because it becomes the card's background
            // rather than an ImageView's content; if the load fails, the default banner is used.
            // This load is tied to ctx rather than the application context.
            Glide.with(ctx)
                    .asBitmap()
                    .load(productBackdropUrl)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);//resource是位图
                            reportViewHolder.ll_show_go_to.setBackground(bitmapDrawable);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            reportViewHolder.ll_show_go_to.setBackgroundResource(R.mipmap.default_banner);
                        }
                    });
        }

        if (!StringUtils.isEmpty(productFrameUrl)) {
            Glide.with(ctx.getApplicationContext()).load(productFrameUrl).apply(options).into(reportViewHolder.iv_order_pic1);
            reportViewHolder.iv_order_pic1.setAdjustViewBounds(true);//设置边界对齐
        }

        // A button URL replaces the text button with an image button; both are wired to the same
        // add callback further down.
        if (!StringUtils.isEmpty(buttonUrl)) {
            reportViewHolder.img_grab_sheet.setVisibility(View.VISIBLE);
            reportViewHolder.tv_grab_sheet.setVisibility(View.GONE);
            Glide.with(ctx.getApplicationContext()).load(buttonUrl).apply(options).into(reportViewHolder.img_grab_sheet);
        } else {
            reportViewHolder.img_grab_sheet.setVisibility(View.GONE);
            reportViewHolder.tv_grab_sheet.setVisibility(View.VISIBLE);
        }

        String tvName = searchProductNewBean.getProductTitle();
        if (!StringUtils.isEmpty(tvName)) {
            reportViewHolder.tv_order_name.setText(tvName);
        } else {
            reportViewHolder.tv_order_name.setText("");
        }

        double beans = searchProductNewBean.getCashPrice();
        String beanNum = beans + "";

        double price = searchProductNewBean.getPriceCurrentPrice();
        String tvTypePrice = price + "";

        // Marks the original price with a strike-through line.
        reportViewHolder.tv_curreent_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (!StringUtils.isEmpty(tvTypePrice)) {
            // The price is formatted with MoneyUtils.formatDouble behind a fixed label and a "¥"
            // sign.
            reportViewHolder.tv_curreent_old_price.setText("原价：¥" + MoneyUtils.formatDouble(searchProductNewBean.getPriceCurrentPrice()));
        } else {
            reportViewHolder.tv_curreent_old_price.setText("原价：¥" + 0);
        }

        if (!StringUtils.isEmpty(beanNum)) {
            reportViewHolder.tv_curreent_price.setText("" + MoneyUtils.formatDouble(beans));
        } else {
            reportViewHolder.tv_curreent_price.setText("0");
        }

        // The listeners capture this bind's position and bean; a recycled holder is bound again
        // and gets new listeners, so taps always refer to the row that is currently shown.
        reportViewHolder.ll_show_go_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    // The id is the product id plus an empty string; when that text is empty, a
                    // message dialog is shown instead of the callback.
                    String id = searchProductNewBean.getProductId() + "";
                    if (!StringUtils.isEmpty(id)) {
                        buttonInterface.onDetailsClick(i, id);
                    } else {
                        MessageDialog.show(ctx, "", "\n产品id为空");
                    }
                }
            }
        });

        reportViewHolder.img_grab_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    String id = searchProductNewBean.getProductId() + "";
                    if (!StringUtils.isEmpty(id)) {
                        buttonInterface.onAddCarClick(i, id);
                    } else {
                        MessageDialog.show(ctx, "", "\n产品id为空");
                    }
                }
            }
        });

        reportViewHolder.tv_grab_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    String id = searchProductNewBean.getProductId() + "";
                    if (!StringUtils.isEmpty(id)) {
                        buttonInterface.onAddCarClick(i, id);
                    } else {
                        MessageDialog.show(ctx, "", "\n产品id为空");
                    }
                }
            }
        });

        // Stores the bound position on the row view.
        reportViewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read without a check.
        return homeFloorBeanList.size();
    }

    /**
     * Looks up every child view once per holder; some of these fields are never bound in this
     * adapter.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {

        private OvalImageFreshView iv_order_pic, iv_order_pic1;
        private TextView tv_order_name, tv_curreent_price, tv_curreent_old_price, tv_show1, tv_top_type, tv_grab_sheet;
        private LinearLayout ll_show_go_to, lin_top_type;
        private RelativeLayout re_img_bg;
        private ImageView img_grab_sheet;

        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_order_pic = itemView.findViewById(R.id.iv_order_pic);
            iv_order_pic1 = itemView.findViewById(R.id.iv_order_pic1);
            tv_order_name = itemView.findViewById(R.id.tv_order_name);
            tv_curreent_price = itemView.findViewById(R.id.tv_curreent_price);
            tv_curreent_old_price = itemView.findViewById(R.id.tv_curreent_old_price);
            ll_show_go_to = itemView.findViewById(R.id.ll_show_go_to);
            tv_show1 = itemView.findViewById(R.id.tv_show1);
            lin_top_type = itemView.findViewById(R.id.lin_top_type);
            tv_top_type = itemView.findViewById(R.id.tv_top_type);
            tv_grab_sheet = itemView.findViewById(R.id.tv_grab_sheet);
            re_img_bg = itemView.findViewById(R.id.re_img_bg);
            img_grab_sheet = itemView.findViewById(R.id.img_grab_sheet);
        }
    }

    /**
     * Replaces the three decoration URLs; a null or empty value counts as absent because
     * StringUtils.isEmpty treats both the same.
     */
    public void getDataInfo(String productBackdropUrl, String buttonUrl, String productFrameUrl) {
        this.productBackdropUrl = productBackdropUrl;
        this.buttonUrl = buttonUrl;
        this.productFrameUrl = productFrameUrl;
    }
}
