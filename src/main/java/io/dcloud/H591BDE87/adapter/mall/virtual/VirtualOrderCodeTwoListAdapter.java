/*
 * Lists the card numbers and card passwords of an order, one pair per row, and lets a long press
 * on either value copy it to the clipboard. getView reuses rows through a ViewHold tag and fills
 * the number and password from the bean at that position. It then sets long-click listeners that
 * copy, through requestCopy, the text the views held at bind time. tv_order_name is made visible
 * on the first row and invisible on the others.
 */
package io.dcloud.H591BDE87.adapter.mall.virtual;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.VirtualCodeTwoBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VirtualOrderCodeTwoListAdapter extends BaseAdapter {
    private List<VirtualCodeTwoBean> mDataBeanList;
    private Context context;

    public VirtualOrderCodeTwoListAdapter(Context context, List<VirtualCodeTwoBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never called while the list is null.
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        // Only a freshly inflated row looks up its three views; a recycled row gets them from its
        // tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_virtual_order_detail_list_two, null);
            hold = new ViewHold();
            hold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            hold.tv_order_name1 = convertView.findViewById(R.id.tv_order_name1);
            hold.tv_order_name2 = convertView.findViewById(R.id.tv_order_name2);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        VirtualCodeTwoBean virtualCodeTwoBean = mDataBeanList.get(position);
        String virProductCard = virtualCodeTwoBean.getVirProductCard();

        // The first-row check sits inside the card-number test, so tv_order_name's visibility is
        // only updated for rows that have a card number.
        if (!StringUtils.isEmpty(virProductCard)) {
            if (position==0){
                hold.tv_order_name.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the view's space in the layout on rows after
                // the first.
                hold.tv_order_name.setVisibility(View.INVISIBLE);
            }
            hold.tv_order_name1.setText(virProductCard);
        }
        String virProductPassword = virtualCodeTwoBean.getVirProductPassword();
        if (!StringUtils.isEmpty(virProductPassword)) {

            hold.tv_order_name2.setText(virProductPassword);
        }
        // 长按复制当前显示的卡号
        final String passcard = hold.tv_order_name1.getText().toString();
        hold.tv_order_name1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!StringUtils.isEmpty(passcard)) {
                    requestCopy(passcard);
                } else {
                    Toasty.warning(context, "卡号为空！").show();
                }
                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the view, such as a context menu, can still run.
                return false;
            }
        });
        // 长按复制当前显示的卡密
        final String passward = hold.tv_order_name2.getText().toString();
        hold.tv_order_name2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!StringUtils.isEmpty(passward)) {
                    requestCopy(passward);
                } else {
                    Toasty.warning(context, "卡密为空！").show();
                }
                return false;
            }
        });

        return convertView;
    }

    /**
     * 复制方法
     */
    private String requestCopy(String memberloadContent) {
        String copeddata = "";
        if (StringUtils.isEmpty(memberloadContent)) {
            Toasty.error(context,"复制失败，内容为空").show();
            return copeddata;
        }
        if (!StringUtils.isEmpty(memberloadContent)) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将内容放到系统剪贴板里。
            cm.setText(memberloadContent);
            Toasty.normal(context,"复制成功").show();
            copeddata = memberloadContent;
        } else {
            copeddata = "";
            Toasty.error(context,"复制失败，内容为空").show();
        }
        return copeddata;
    }

    /**
     * Holds the heading, card number and password views of one row, kept as the row view's tag.
     */
    private static class ViewHold {
        private TextView tv_order_name, tv_order_name1, tv_order_name2;
    }
}
