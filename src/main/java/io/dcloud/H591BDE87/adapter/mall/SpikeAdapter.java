/*
 * Lists spike products in a paging RecyclerView. The adapter overrides BaseLoadAdapter's
 * setItemViewHolder, onBindItemViewHolder and LoadingMore, and fills its list field. Each row
 * shows the image, title, current price, struck-through original price, and a sale line chosen by
 * the orderState fixed at construction. State 1 shows the sold count with a progress bar; states 2
 * and 3 show the quantity limit with the bar hidden. The grab button, the row body and childClick
 * all report taps as onDetailedOnClick with the position.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.mall.SpikeGooldInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildItemClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.PriceUtils;
import io.dcloud.H591BDE87.view.CustomProgressBar;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SpikeAdapter extends BaseLoadAdapter implements IChildItemClickCallBack {


    private Context ctx;
    /**
     * Chooses the sale-line layout for every row. Binding handles only 1, 2 and 3, and the
     * constructor always overwrites this default.
     */
    private int orderState = 1;
    /**
     * One options object for every image load; the same drawable shows while loading and when a
     * load fails.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_200_200)
            .placeholder(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * Keeps the caller's list object itself as the data, so getData later returns that same
     * reference.
     */
    public SpikeAdapter(Context context,  ILoadMoreListener listener, List<SpikeGooldInfoBean> list,int orderState) {
        this.ctx = context;
        this.list = list;
        this.listener = listener;
        this.orderState = orderState;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(final ViewGroup parent, int viewType) {

        // Inflated from the adapter's context into the parent without attaching, because
        // RecyclerView attaches item views itself.
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_good_list_spike, parent, false);
        SpikeAdapter.ReportViewHolder holder = new SpikeAdapter.ReportViewHolder(v);
        return holder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SpikeAdapter.ReportViewHolder viewHolder = (SpikeAdapter.ReportViewHolder) holder;

        // The cast relies on the list holding SpikeGooldInfoBean items, which the constructor and
        // addData supply.
        SpikeGooldInfoBean model = (SpikeGooldInfoBean) list.get(position);
        String url = model.getImgUrl();
        // A null or empty URL skips the load, so the ImageView keeps whatever it showed before,
        // the placeholder or an image from earlier binding.
        if (!StringUtils.isEmpty(url)) {
            Glide.with(ctx.getApplicationContext()).load(url).apply(options).into(viewHolder.iv_order_pic);
        }
        /**
         * 商品标题
         */
        String title = model.getProductTitle();
        if (!StringUtils.isEmpty(title)) {
            viewHolder.tv_order_name.setText(title);
        }

        /**
         * 当前价
         */
        String current_price = MoneyUtils.formatDouble(model.getPriceCurrentPrice());
        SpannableString spannableString = PriceUtils.changTVsize(current_price);
        viewHolder.tv_order_beans.setText(spannableString);

        /**
         * 原价
         */
        String old_price = MoneyUtils.formatDouble(model.getPriceBeforePrice());
        SpannableString old_price_spannableString = PriceUtils.changTVsize(old_price);
        viewHolder.tv_order_old_price.setText(old_price_spannableString);

        // State 1 shows how many items have been sold, in the already_cell colour, and a visible
        // progress bar using the model's progress with the maximum set to 100.
        if(orderState == 1){
            /**
             * 已抢
             */
            int soldNumber = model.getSoldNumber();
            viewHolder.tv_buy_limit.setText("已抢"+soldNumber+"件");
            viewHolder.tv_buy_limit.setTextColor(ctx.getResources().getColor(R.color.already_cell));

            viewHolder.icon_text_progressbar.setVisibility(View.VISIBLE);
            viewHolder.tv_to_grab_sheet.setBackground(ctx.getResources().getDrawable(R.drawable.bg_btn_selector_right_new));

            /**
             * 抢购进度条
             */
            viewHolder.icon_text_progressbar.setProgress(model.getProgress());
            viewHolder.icon_text_progressbar.setMax(100);
            viewHolder.icon_text_progressbar.setState(102);

        }else if(orderState == 2){
            /**
             * 限量
             */
            int number = model.getNumber();
            // States 2 and 3 set identical views: the limit count in limit_color, the bar hidden
            // and the bg_button_spike background. Any other state leaves the sale line as the
            // recycled row had it.
            viewHolder.tv_buy_limit.setText("限量"+number+"件");
            viewHolder.tv_buy_limit.setTextColor(ctx.getResources().getColor(R.color.limit_color));
            /**
             * 抢购进度条
             */
            viewHolder.icon_text_progressbar.setVisibility(View.GONE);
            viewHolder.tv_to_grab_sheet.setBackground(ctx.getResources().getDrawable(R.drawable.bg_button_spike));
        }else if(orderState == 3){
            /**
             * 限量
             */
            int number = model.getNumber();
            viewHolder.tv_buy_limit.setText("限量"+number+"件");
            viewHolder.tv_buy_limit.setTextColor(ctx.getResources().getColor(R.color.limit_color));
            /**
             * 抢购进度条
             */
            viewHolder.icon_text_progressbar.setVisibility(View.GONE);
            viewHolder.tv_to_grab_sheet.setBackground(ctx.getResources().getDrawable(R.drawable.bg_button_spike));
        }

        //设置中划线
        viewHolder.tv_order_old_price.getPaint().setFlags(16);
        /**
         * 抢购清单
         */
        viewHolder.tv_to_grab_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button and the row body both send the position captured at bind time with an
                // empty message. While buttonInterface is null, both taps do nothing.
                if (buttonInterface != null) {
                    buttonInterface.onDetailedOnClick(position, "");
                }
            }
        });
        /**
         * 跳转商品详情
         */
        viewHolder.ll_good_detail.setOnClickListener(view -> {
            if (buttonInterface != null) {
                buttonInterface.onDetailedOnClick(position, "");
            }
        });
        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // Forwards a load-more request to the listener, or returns quietly when none was given.
        if (listener == null)
            return;

        listener.loadMoreData();
    }

    @Override
    public void childClick(int pos) {
        // Clicks routed from child items reach the same onDetailedOnClick as a row tap, with an
        // empty message.
        if (buttonInterface != null) {
            buttonInterface.onDetailedOnClick(pos, "");
        }
    }

    private ButtonInterface buttonInterface;
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Receives the tapped row's position and a message; every call made in this adapter passes an
     * empty message.
     */
    public interface ButtonInterface {
        void onButtonOnClick(int potion, String msg);

        void onDetailedOnClick(int potion, String msg);
    }

    /**
     * Replaces the list instead of appending, and refreshes every row.
     */
    public void addData(List<SpikeGooldInfoBean> statisticsBeans) {
        // The given object becomes the data as it is, so edits the caller makes to it appear on
        // the next bind.
        list = statisticsBeans;
        if (statisticsBeans != null)
            notifyDataSetChanged();
        else
            notifyDataSetChanged();
    }

    public List<SpikeGooldInfoBean> getData() {
        return list;
    }

    /**
     * Set only in the constructor; LoadingMore checks it for null before use.
     */
    private ILoadMoreListener listener;

    /**
     * Static, so it holds no reference to the adapter; ll_good_detail is looked up by the id
     * ll_order_item.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_buy_limit;
        private TextView tv_order_old_price;
        private CustomProgressBar icon_text_progressbar;
        private TextView tv_to_grab_sheet;
        private LinearLayout ll_good_detail;

        public ReportViewHolder(View itemView) {
            super(itemView);
            iv_order_pic = itemView.findViewById(R.id.iv_order_pic);
            tv_order_name = itemView.findViewById(R.id.tv_order_name);
            tv_order_beans = itemView.findViewById(R.id.tv_order_beans);
            tv_buy_limit = itemView.findViewById(R.id.tv_buy_limit);
            tv_order_old_price = itemView.findViewById(R.id.tv_order_old_price);
            icon_text_progressbar = itemView.findViewById(R.id.icon_text_progressbar);
            tv_to_grab_sheet = itemView.findViewById(R.id.tv_to_grab_sheet);
            ll_good_detail = itemView.findViewById(R.id.ll_order_item);
        }
    }
}
