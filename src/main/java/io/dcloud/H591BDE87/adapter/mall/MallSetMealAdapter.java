/*
 * Shows at most the first two entries of a MoneyCodeBean list as rows in a list-style adapter. New
 * rows are inflated from item_mall_setmeal, and their child views are kept in a ViewHold stored as
 * the row's tag. getView reads the bean at the row's position and fills in the name, scope, both
 * prices, the image, two counters and the lowest price it can be cut to. Taps on the bargain
 * button, snap-up button, image, detail area and scope text are passed by position to the callback
 * given to the constructor. If that callback is null, taps do nothing.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.MoneyCodeBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MallSetMealAdapter extends BaseAdapter {
    private Context context;

    private List<MoneyCodeBean> mDataBeanList;

    /**
     * May be null; every click handler below checks for null before calling it.
     */
    private MallSetMealAdapter.MallSetMealItemClickCallBackInterface itemClickCallBackInterface = null;

    public MallSetMealAdapter(Context context, List<MoneyCodeBean> mDataBeanList,
                              MallSetMealItemClickCallBackInterface itemClickCallBackInterface) {
        this.context = context;
        this.itemClickCallBackInterface = itemClickCallBackInterface;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows. A list of one gives 1 row, and any list of two or more is
        // capped at 2, so a list of 5 shows only positions 0 and 1.
        if (mDataBeanList != null) {
            if (mDataBeanList.size()>1){
                return 2;
            }
            return mDataBeanList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean, so callers that need the data must index
        // mDataBeanList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MallSetMealAdapter.ViewHold holds;
        // Built again on each bind. The red-packet image serves both as the placeholder and as the
        // error fallback.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.red_packetlogo)//加载成功之前占位图
                .error(R.mipmap.red_packetlogo)//加载错误之后的错误图
                .priority(Priority.HIGH)//指定图片的优先级
                .fitCenter();//指定图片缩放类型为fitCenter （等比例缩放图片，宽或者是高等于ImageView的宽或者是高。）
        // Only a new row is inflated and has its children looked up. A recycled row reuses the
        // holder from its tag, so every field below must be set on every call, or it keeps values
        // from the position it last showed.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_mall_setmeal, null);
            holds = new MallSetMealAdapter.ViewHold();

            holds.tv_select_name = (TextView) convertView.findViewById(R.id.tv_select_name);

            holds.tv_useScope = (TextView) convertView.findViewById(R.id.tv_useScope);

            holds.tv_sell_price = (TextView) convertView.findViewById(R.id.tv_sell_price);

            holds.tv_productPrice = (TextView) convertView.findViewById(R.id.tv_productPrice);

            holds.iv_select_pic = (ImageView) convertView.findViewById(R.id.iv_select_pic);
            holds.tv_select_bargaining = convertView.findViewById(R.id.tv_select_bargaining);
            holds.tv_select_snapup = convertView.findViewById(R.id.tv_select_snapup);
            holds.ll_look_detail1 = convertView.findViewById(R.id.ll_look_detail1);
            holds.ll_show_tag_top = convertView.findViewById(R.id.ll_show_tag_top);
            holds.tv_find_select_fabulous = convertView.findViewById(R.id.tv_find_select_fabulous);
            holds.tv_find_select_comment = convertView.findViewById(R.id.tv_find_select_comment);
            holds.tv_select_cut_price = convertView.findViewById(R.id.tv_select_cut_price);


            convertView.setTag(holds);
        } else {
            holds = (MallSetMealAdapter.ViewHold) convertView.getTag();
        }
        // position is always below getCount, which never exceeds the list size, so this lookup
        // stays in range.
        MoneyCodeBean mDataBean = mDataBeanList.get(position);
        String virPorductName = mDataBean.getVirPorductName();

        // An empty or null name is cleared explicitly, because a recycled row could still hold the
        // previous name.
        if (!StringUtils.isEmpty(virPorductName)) {
            holds.tv_select_name.setText(virPorductName);
        } else {
            holds.tv_select_name.setText("");
        }
        String useScope = mDataBean.getUseScope();
        if (!StringUtils.isEmpty(useScope)) {
            holds.tv_useScope.setText(useScope);
        } else {
            holds.tv_useScope.setText("");
        }
        double sellPrice = mDataBean.getSellPrice();

        // Plain double concatenation: 12.5 shows as "12.5" and 10 shows as "10.0". The cut price
        // below is formatted through MoneyUtils instead.
        holds.tv_sell_price.setText(sellPrice + "");

        double productPrice = mDataBean.getProductPrice();
        holds.tv_productPrice.setText(productPrice + "");


        // The request is bound to the application context, so Glide does not tie it to the
        // lifecycle of the adapter's own context.
        String url = "" + mDataBeanList.get(position).getImageUrl();
        if (!StringUtils.isEmpty(url)) {
            Glide.with(context.getApplicationContext()).load(url).apply(options).into(holds.iv_select_pic);
        }
        int isBargain = mDataBean.getIsBargain();
        // 0 shows "砍价" (bargain), and any other value shows "继续砍" (keep bargaining).
        if (isBargain == 0) {
            holds.tv_select_bargaining.setText("砍价");
        } else {
            holds.tv_select_bargaining.setText("继续砍");
        }

        // Listeners are set again on every bind, so a recycled row reports the position it
        // currently shows, captured through the final parameter.
        holds.tv_select_bargaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickCallBackInterface != null) {
                    itemClickCallBackInterface.onBargaining2(position);
                }
            }
        });

        holds.tv_select_snapup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickCallBackInterface != null) {
                    itemClickCallBackInterface.onSnapup2(position);
                }
            }
        });

        // The image, the detail layout and the scope text all lead to the same onDetail2 callback.
        holds.iv_select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickCallBackInterface != null) {
                    itemClickCallBackInterface.onDetail2(position);
                }
            }
        });

        holds.ll_look_detail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickCallBackInterface != null) {
                    itemClickCallBackInterface.onDetail2(position);
                }
            }
        });
        holds.tv_useScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickCallBackInterface != null) {
                    itemClickCallBackInterface.onDetail2(position);
                }
            }
        });

        // If the getter returns null, concatenation yields the text "null". That case, like an
        // empty string, is shown as 0.
        String lookPeopleNum = "" + mDataBean.getLookPeopleNum();
        if (!StringUtils.isEmpty(lookPeopleNum)&&!lookPeopleNum.equals("null")) {
            holds.tv_find_select_fabulous.setText(lookPeopleNum);
        } else {
            holds.tv_find_select_fabulous.setText("0");
        }
        String bargainPeopleNum = "" + mDataBean.getBargainPeopleNum();
        if (!StringUtils.isEmpty(bargainPeopleNum)&&!bargainPeopleNum.equals("null")) {
            holds.tv_find_select_comment.setText(bargainPeopleNum);
        } else {
            holds.tv_find_select_comment.setText("0");
        }
       double minSellPrice = mDataBean.getMinSellPrice();
        // Shows the prefix "可砍到¥" (can be cut to ¥) followed by the minimum sell price formatted
        // by MoneyUtils.
        holds.tv_select_cut_price.setText("可砍到¥"+ MoneyUtils.formatDouble(minSellPrice));
        return convertView;
    }

    /**
     * Each method receives the row position, which is also the index into the bean list.
     */
    public interface MallSetMealItemClickCallBackInterface {

        void onBargaining2(int position);

        void onSnapup2(int position);

        void onDetail2(int position);
    }

    private static class ViewHold {
        private TextView tv_select_name, tv_useScope, tv_find_select_comment;
        private TextView tv_find_select_fabulous;

        private TextView tv_sell_price, tv_productPrice, tv_select_cut_price;

        private TextView tv_select_bargaining, tv_select_snapup;

        private ImageView iv_select_pic;
        LinearLayout ll_show_tag_top, ll_look_detail1;

    }
}
