/*
 * Binds a RecyclerView list of HotDoorBean products. Each row shows a square image, a title, a
 * cash price and a struck-through current price, plus two buttons that pass the position and
 * product id to a ButtonInterface. The constructor reads the screen width once from the Activity
 * to size every image, and takes an express amount and state that decide whether each row's
 * lin_top_type block is shown. Rows are created in onCreateViewHolder and filled in
 * onBindViewHolder. The list is kept by reference and must not be null when the RecyclerView asks
 * for the count.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.HotDoorBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.view.OvalImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HotDoorListAdapter extends RecyclerView.Adapter<HotDoorListAdapter.ReportViewHolder> {

    int layoutType = 1;
    ButtonInterface buttonInterface = null;
    private int width = 0;
    private int goodType = 1;
    /**
     * centerInside scaling, with the 500 default icon as both placeholder and error image.
     */
    RequestOptions options = new RequestOptions()
            .centerInside()
            .error(R.mipmap.default_icon_new_500)
            .placeholder(R.mipmap.default_icon_new_500)
            .priority(Priority.HIGH);
    Context ctx;

    /**
     * expressEash only counts while expressState is 1; see onBindViewHolder.
     */
    private double expressEash;
    private int expressState;

    List<HotDoorBean> homeFloorBeanList;

    public HotDoorListAdapter(Activity activity, Context ctx, List<HotDoorBean> homeFloorBeanList, ButtonInterface buttonInterface, double expressEash, int expressState) {
        this.ctx = ctx;
        this.homeFloorBeanList = homeFloorBeanList;
        this.buttonInterface = buttonInterface;
        this.expressEash = expressEash;
        this.expressState = expressState;
        // The screen width in pixels is measured once here and reused for every row.
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        width = mDisplayMetrics.widthPixels;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params from the XML apply.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_hot_door_list, parent, false);
        return new ReportViewHolder(view);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        final HotDoorBean searchProductNewBean = homeFloorBeanList.get(position);
        int w = width;//获得屏幕宽度
        //修改图片的宽高
        ViewGroup.LayoutParams layoutParams = holder.iv_order_pic.getLayoutParams();
        // The image is a square one third of the screen wide, minus 30 px. For example, a 1080 px
        // screen gives 1080 / 3 - 30 = 330 px per side; integer division drops any remainder.
        layoutParams.width = w / 3 - 30;
        layoutParams.height = w / 3 - 30;

        holder.iv_order_pic.setLayoutParams(layoutParams);

        String imgUrl = searchProductNewBean.getImgUrl();
        // The image is loaded only for a non-null, non-empty URL.
        if (imgUrl != null) {
            if (imgUrl.length() > 0) {
                Glide.with(ctx.getApplicationContext()).load(imgUrl).apply(options).into(holder.iv_order_pic);
                holder.iv_order_pic.setAdjustViewBounds(true);
            }
        }

        String productTitle = searchProductNewBean.getProductTitle();
        if (!StringUtils.isEmpty(productTitle)) {
            holder.tv_order_name.setText(productTitle);
        } else {
            holder.tv_order_name.setText("");
        }

        // ex stays 0 unless expressState is 1. For example, state 1 with expressEash 8.0 hides
        // lin_top_type, while state 0 shows it whatever expressEash holds.
        double ex = 0;
        if (expressState == 1) {
            ex = expressEash;
        }

        if (ex > 0) {
            holder.lin_top_type.setVisibility(View.GONE);
        } else {
            holder.lin_top_type.setVisibility(View.VISIBLE);
        }

        // The cash price is shown without a currency sign. The current price gets a leading yen
        // sign (U+00A5) and strike-through paint, and both values are formatted with
        // MoneyUtils.formatDouble.
        double cashPrice = searchProductNewBean.getCashPrice();
        String cashPriceText = "" + cashPrice;

        String priceCurrentPriceText = "" + searchProductNewBean.getPriceCurrentPrice();
        holder.tv_curreent_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (!StringUtils.isEmpty(priceCurrentPriceText)) {
            holder.tv_curreent_old_price.setText(("" + '\u00A5') + MoneyUtils.formatDouble(searchProductNewBean.getPriceCurrentPrice()));
        } else {
            holder.tv_curreent_old_price.setText(("" + '\u00A5') + "0");
        }

        if (!StringUtils.isEmpty(cashPriceText)) {
            holder.tv_curreent_price.setText("" + MoneyUtils.formatDouble(cashPrice));
        } else {
            holder.tv_curreent_price.setText("0");
        }

        // Row tap: passes the bound position and the product id as a decimal string (id 1024 gives
        // "1024"). Nothing happens when buttonInterface is null.
        holder.ll_show_go_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    String text = "" + searchProductNewBean.getProductId();
                    if (!StringUtils.isEmpty(text)) {
                        buttonInterface.onDetailsClick(position, text);
                    } else {
                        MessageDialog.show(ctx, "", "\n产品id为空");
                    }
                }
            }
        });

        // The grab button passes the same arguments as the row tap but routes them to
        // onAddCarClick.
        holder.tv_grab_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    String text = "" + searchProductNewBean.getProductId();
                    if (!StringUtils.isEmpty(text)) {
                        buttonInterface.onAddCarClick(position, text);
                    } else {
                        MessageDialog.show(ctx, "", "\n产品id为空");
                    }
                }
            }
        });

        // Stores the bound position on the row view as its tag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list must be non-null.
        return homeFloorBeanList.size();
    }

    /**
     * Looks up every child view once per row, so binding does no lookups.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {

        private OvalImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_curreent_price;
        private TextView tv_curreent_old_price;
        private LinearLayout ll_show_go_to;
        private TextView tv_show1;
        private LinearLayout lin_top_type;
        private TextView tv_top_type;
        private TextView tv_grab_sheet;

        public ReportViewHolder(View itemView) {
            super(itemView);
            iv_order_pic = itemView.findViewById(R.id.iv_order_pic);
            tv_order_name = itemView.findViewById(R.id.tv_order_name);
            tv_curreent_price = itemView.findViewById(R.id.tv_curreent_price);
            tv_curreent_old_price = itemView.findViewById(R.id.tv_curreent_old_price);
            ll_show_go_to = itemView.findViewById(R.id.ll_show_go_to);
            tv_show1 = itemView.findViewById(R.id.tv_show1);
            lin_top_type = itemView.findViewById(R.id.lin_top_type);
            tv_top_type = itemView.findViewById(R.id.tv_top_type);
            tv_grab_sheet = itemView.findViewById(R.id.tv_grab_sheet);
        }
    }

    /**
     * Both callbacks receive the adapter position as type and the product id as text.
     */
    public interface ButtonInterface {
        public void onDetailsClick(int type, String id);

        public void onAddCarClick(int type, String id);
    }

}
