/*
 * Binds up to two MoneyCodeBean entries into item_money_code rows, showing name, scope, sell and
 * product prices, view and bargain counts, and the lowest price a bargain can reach. getView
 * reuses a recycled row's ViewHold when one is present, then rewrites every text and every click
 * listener for the current position. Clicks are forwarded through ItemClickCallBackInterface: the
 * bargain button to onBargaining, the snap-up button to onSnapup, and the scope text and both
 * layouts to onDetail. Each forward happens only when a callback was supplied.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.MoneyCodeBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MallMoneyCoeLvAdapter extends BaseAdapter {

    private Context context; //上下文
    private List<MoneyCodeBean> mDataBeanList; //数据集合
    private ItemClickCallBackInterface itemClickCallBackInterface = null; //条目点击回调

    /**
     * The callback may be null; every click handler checks it before calling.
     */
    public MallMoneyCoeLvAdapter(Context context, List<MoneyCodeBean> mDataBeanList, ItemClickCallBackInterface itemClickCallBackInterface) {
        this.context = context;
        this.itemClickCallBackInterface = itemClickCallBackInterface;
        this.mDataBeanList = mDataBeanList;

    }

    @Override
    public int getCount() {
        // 最多展示两条
        if (mDataBeanList != null) {
            // Caps the rows at two: a list of five beans shows indexes 0 and 1 only, and a null
            // list shows nothing.
            if (mDataBeanList.size() > 1) {
                return 2;
            } else {
                return mDataBeanList.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // The boxed position is returned instead of the bean, so callers must index the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon_new)
                .error(R.mipmap.default_icon_new).priority(Priority.HIGH).centerCrop();
        ViewHold viewHold = null;
        // Child views are looked up only when a row is first inflated; recycled rows get them back
        // from the tag set below, which skips repeated findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_money_code, null);
            viewHold = new ViewHold();
            viewHold.tv_select_name = convertView.findViewById(R.id.tv_select_name);
            viewHold.tv_useScope = convertView.findViewById(R.id.tv_useScope);

            viewHold.tv_sell_price = convertView.findViewById(R.id.tv_sell_price);
            viewHold.tv_productPrice = convertView.findViewById(R.id.tv_productPrice);
            viewHold.tv_select_bargaining = convertView.findViewById(R.id.tv_select_bargaining);
            viewHold.tv_select_snapup = convertView.findViewById(R.id.tv_select_snapup);
            viewHold.tv_find_select_fabulous = convertView.findViewById(R.id.tv_find_select_fabulous);
            viewHold.tv_find_select_comment = convertView.findViewById(R.id.tv_find_select_comment);

            viewHold.ll_look_detail1 = convertView.findViewById(R.id.ll_look_detail1);
            viewHold.ll_show_tag_top = convertView.findViewById(R.id.ll_show_tag_top);

            viewHold.tv_select_cut_price = convertView.findViewById(R.id.tv_select_cut_price);
            convertView.setTag(viewHold);
        } else {

            viewHold = (ViewHold) convertView.getTag();
        }
        final MoneyCodeBean bean = mDataBeanList.get(position);
        String virPorductName = bean.getVirPorductName();
        // Null or empty names are written as an empty string so a recycled row does not keep the
        // previous bean's text.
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

        // The double is appended in Java's default form, so 12 shows as 12.0 and 9.9 as 9.9,
        // unlike the cut price below, which goes through MoneyUtils.formatDouble.
        double sellPrice = bean.getSellPrice();
        viewHold.tv_sell_price.setText(sellPrice + "");
        double productPrice = bean.getProductPrice();
        viewHold.tv_productPrice.setText(productPrice + "");


        // 0 shows the start-bargaining label; any other value shows the continue-bargaining label.
        if (bean.getIsBargain() == 0) {
            viewHold.tv_select_bargaining.setText("砍价");
        } else {
            viewHold.tv_select_bargaining.setText("继续砍");
        }

        // Listeners are replaced on every bind, so a recycled row reports the position it now
        // shows rather than the one it was first inflated for.
        viewHold.tv_select_bargaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickCallBackInterface != null) {
                    itemClickCallBackInterface.onBargaining(position);
                }

            }
        });

        viewHold.tv_select_snapup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickCallBackInterface != null) {
                    itemClickCallBackInterface.onSnapup(position);
                }
            }
        });
        // The scope text, ll_look_detail1 and ll_show_tag_top all lead to onDetail with the same
        // position.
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

        // Concatenating with an empty string turns a null count into the text "null"; that case
        // and an empty string both display 0.
        String s = bean.getLookPeopleNum() + "";
        if (!StringUtils.isEmpty(s) && !s.equals("null")) {
            viewHold.tv_find_select_fabulous.setText(s);
        } else {
            viewHold.tv_find_select_fabulous.setText("0");
        }

        // The bargain count follows the same rule as the view count above, landing in
        // tv_find_select_comment.
        String s3 = bean.getBargainPeopleNum() + "";
        if (!StringUtils.isEmpty(s3) && !s3.equals("null")) {
            viewHold.tv_find_select_comment.setText(s3);
        } else {
            viewHold.tv_find_select_comment.setText("0");
        }
        double minSellPrice = bean.getMinSellPrice();
        viewHold.tv_select_cut_price.setText("可砍到¥" + MoneyUtils.formatDouble(minSellPrice));
        return convertView;
    }




    /**
     * 条目点击事件回调接口
     */
    public interface ItemClickCallBackInterface {
        /**
         * Every method receives the row position, which is also the index into the adapter's list.
         */
        void onBargaining(int position);

        void onSnapup(int position);

        void onDetail(int position);
    }

    /**
     * Holds the child views found once at inflation; getView reads them back through the row's
     * tag.
     */
    private static class ViewHold {

        private TextView tv_select_name, tv_useScope, tv_sell_price, tv_productPrice,
                tv_select_bargaining, tv_select_snapup, tv_find_select_fabulous, tv_find_select_comment;
        private LinearLayout ll_show_tag_top, ll_look_detail1;
         private TextView tv_select_cut_price;


    }
}
