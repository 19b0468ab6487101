/*
 * Binds every MoneyCodeBean in the list to an item_money_code_exchange row, including a product
 * picture loaded with Glide. A bean whose zhanWei flag is 1 becomes a blank spacer row of fixed
 * height; all other beans get their texts, counts, image and click listeners rewritten on each
 * getView. Clicks go out through ItemClickCallBackInterface, where onSnapup also carries the
 * bean's virType. Because rows are recycled between spacer and normal beans, both branches of
 * getView reset the row's layout params and visibility.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.MoneyCodeBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MallMoneyCoeLvExchangeAdapter extends BaseAdapter {

    private Context context; //上下文
    private List<MoneyCodeBean> mDataBeanList; //数据集合
    private ItemClickCallBackInterface itemClickCallBackInterface = null; //条目点击回调
    /**
     * One set of Glide options shared by every image load: default_icon_new shows while loading
     * and on failure, and the bitmap is center-cropped.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new).priority(Priority.HIGH).centerCrop();

    public MallMoneyCoeLvExchangeAdapter(Context context, List<MoneyCodeBean> mDataBeanList, ItemClickCallBackInterface itemClickCallBackInterface) {
        this.context = context;
        this.itemClickCallBackInterface = itemClickCallBackInterface;
        this.mDataBeanList = mDataBeanList;

    }

    @Override
    public int getCount() {
        // Every bean becomes a row, spacers included; size() is called directly, so the list
        // passed in must not be null.
        return mDataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHold viewHold = null;
        // Views are found once per inflated row and kept in the tagged holder; later binds of a
        // recycled row read them from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_money_code_exchange, null);
            viewHold = new ViewHold();
            viewHold.tv_select_name = convertView.findViewById(R.id.tv_select_name);
            viewHold.tv_useScope = convertView.findViewById(R.id.tv_useScope);
            viewHold.tv_sell_price = convertView.findViewById(R.id.tv_sell_price);
            viewHold.tv_productPrice = convertView.findViewById(R.id.tv_productPrice);
            viewHold.tv_select_bargaining = convertView.findViewById(R.id.tv_select_bargaining);
            viewHold.tv_select_snapup = convertView.findViewById(R.id.tv_select_snapup);
            viewHold.tv_find_select_fabulous = convertView.findViewById(R.id.tv_find_select_fabulous);
            viewHold.ll_look_detail1 = convertView.findViewById(R.id.ll_look_detail1);
            viewHold.ll_show_tag_top = convertView.findViewById(R.id.ll_show_tag_top);
            viewHold.tv_select_cut_price = convertView.findViewById(R.id.tv_select_cut_price);
            viewHold.iv_pic = convertView.findViewById(R.id.iv_pic);
            convertView.setTag(viewHold);
        } else {

            viewHold = (ViewHold) convertView.getTag();
        }
        final MoneyCodeBean bean = mDataBeanList.get(position);
        // 占位条目：固定高度并隐藏
        if (bean.getZhanWei() == 1) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    30);
            convertView.setLayoutParams(params);
            convertView.setVisibility(View.INVISIBLE);
        } else {
            // WRAP_CONTENT and VISIBLE must be restored because this row may be a recycled spacer;
            // without them a real bean would stay hidden at 30 pixels.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(params);
            convertView.setVisibility(View.VISIBLE);


            String virPorductName = bean.getVirPorductName();
            // Null or empty text is replaced with an empty string so a recycled row shows nothing
            // stale.
            if (!StringUtils.isEmpty(virPorductName)) {
                viewHold.tv_select_name.setText(virPorductName);
            } else {
                viewHold.tv_select_name.setText("");
            }
            String useScope = bean.getUseScope();
            if (!StringUtils.isEmpty(useScope)) {
                viewHold.tv_useScope.setText(useScope);
            } else {
                viewHold.tv_useScope.setText("");
            }

            // Prices use Java's default double text, e.g. 25 becomes 25.0, while the cut price
            // below goes through MoneyUtils.formatDouble.
            double sellPrice = bean.getSellPrice();
            viewHold.tv_sell_price.setText(sellPrice + "");
            double productPrice = bean.getProductPrice();
            viewHold.tv_productPrice.setText(productPrice + "");


            // 0 selects the start-bargaining label; anything else selects the continue label.
            if (bean.getIsBargain() == 0) {
                viewHold.tv_select_bargaining.setText("砍价");
            } else {
                viewHold.tv_select_bargaining.setText("继续砍");
            }

            // Each listener is replaced on every non-spacer bind, so it reports the row's current
            // position.
            viewHold.tv_select_bargaining.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickCallBackInterface != null) {
                        itemClickCallBackInterface.onBargaining(position);
                    }

                }
            });

            // bean is final and captured here, so the virType sent is that of the bean bound in
            // this call.
            viewHold.tv_select_snapup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickCallBackInterface != null) {
                        itemClickCallBackInterface.onSnapup(position, bean.getVirType());
                    }
                }
            });
            // The scope text and both layouts share onDetail, so a tap anywhere on them opens the
            // same detail.
            viewHold.tv_useScope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickCallBackInterface != null) {
                        itemClickCallBackInterface.onDetail(position);
                    }
                }

            });
            viewHold.ll_look_detail1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickCallBackInterface != null) {
                        itemClickCallBackInterface.onDetail(position);
                    }
                }
            });
            viewHold.ll_show_tag_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickCallBackInterface != null) {
                        itemClickCallBackInterface.onDetail(position);
                    }
                }

            });

            // Appending an empty string turns a null count into "null"; that text and an empty
            // string both show 0.
            String s = bean.getLookPeopleNum() + "";
            if (!StringUtils.isEmpty(s) && !s.equals("null")) {
                viewHold.tv_find_select_fabulous.setText(s);
            } else {
                viewHold.tv_find_select_fabulous.setText("0");
            }


            double minSellPrice = bean.getMinSellPrice();
            viewHold.tv_select_cut_price.setText("可砍到¥" + MoneyUtils.formatDouble(minSellPrice));


            String imageUrl = bean.getImageUrl();
            // The image loads on the application context, so the request is not tied to any page
            // lifecycle. It goes straight into iv_pic, so a recycled row replaces its earlier request.
            if (!StringUtils.isEmpty(imageUrl)) {
                // A local copy of the holder used for the load below.
                ViewHold finalViewHold = viewHold;
                // asBitmap decodes the URL into a still bitmap, and the shared options supply the
                // placeholder, error image and center crop.
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(imageUrl)
                        .apply(options)
                        .into(finalViewHold.iv_pic);


            } else {
                // Clearing cancels any pending load on iv_pic, so a request started when this row
                // showed another bean cannot later replace the default icon set next.
                Glide.with(context.getApplicationContext()).clear(viewHold.iv_pic);
                viewHold.iv_pic.setImageResource(R.mipmap.default_icon_new);
            }
        }

        return convertView;
    }


    /**
     * 条目点击事件回调接口
     */
    public interface ItemClickCallBackInterface {
        void onBargaining(int position);

        /**
         * Besides the position, receives the clicked bean's virType.
         */
        void onSnapup(int position, int virType);

        void onDetail(int position);
    }

    /**
     * Child views of one exchange row, including the picture target iv_pic, kept on the row
     * through its tag.
     */
    private static class ViewHold {

        private TextView tv_select_name, tv_useScope, tv_sell_price, tv_productPrice,
                tv_select_bargaining, tv_select_snapup, tv_find_select_fabulous;
        private LinearLayout ll_show_tag_top, ll_look_detail1;
        private TextView tv_select_cut_price;
        private ImageView iv_pic;


    }
}
