/*
 * Lists an order's consumption codes. Each row shows a code, a button that copies it, and a
 * details area that passes the row's bean to the OnItemClickOne callback. getView reuses rows
 * through a ViewHold tag and sets new listeners on every bind. Both listeners look up the bean by
 * position when tapped, rather than keeping the bean used for binding. requestCopy writes to the
 * system clipboard and confirms with a toast, and only the first row shows the icon.
 */
package io.dcloud.H591BDE87.adapter.mall.virtual;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.VirtualCodeAndPicBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VirtualOrderCopyListAdapter extends BaseAdapter {
    private List<VirtualCodeAndPicBean> mDataBeanList;
    private Context context;
    /**
     * May be null: the details tap checks it first, so without a callback that area does nothing.
     */
    OnItemClickOne onItemClickOne = null;

    public VirtualOrderCopyListAdapter(Context context, List<VirtualCodeAndPicBean> mDataBeanList, OnItemClickOne onItemClickOne) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.onItemClickOne = onItemClickOne;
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        // Only a freshly inflated row looks up its views; a recycled row gets them from its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_virtual_order_look_consumption_code, null);
            hold = new ViewHold();
            hold.tv_order_name = convertView.findViewById(R.id.tv_order_name);

            hold.btn_click = convertView.findViewById(R.id.btn_click);
            hold.ll_details = convertView.findViewById(R.id.ll_details);
            hold.iv_show_icon = convertView.findViewById(R.id.iv_show_icon);
            hold.iv_show = convertView.findViewById(R.id.iv_show);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        VirtualCodeAndPicBean virtualCodeAndPicBean = mDataBeanList.get(position);
        String virCode = virtualCodeAndPicBean.getVirCode();
        // An empty code clears the text so a reused row never shows another row's code.
        if (!StringUtils.isEmpty(virCode)) {

            hold.tv_order_name.setText(virCode);
        } else {
            hold.tv_order_name.setText("");
        }
        //点击复制
        hold.btn_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list at tap time using the position captured at bind time, so it
                // copies whatever code is at that index when the button is tapped.
                VirtualCodeAndPicBean virtualCodeAndPicBean = mDataBeanList.get(position);
                String code = virtualCodeAndPicBean.getVirCode();
                if(!StringUtils.isEmpty(code)){
                    requestCopy(code);
                }else{
                    Toasty.warning(context,"券码为空，无法复制！").show();
                }

            }
        });
        hold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the callback and the bean are null-checked, so a missing callback or a null
                // entry makes the tap do nothing.
                if (onItemClickOne != null) {
                    final VirtualCodeAndPicBean data = mDataBeanList.get(position);
                    if (data != null) {
                        onItemClickOne.itemSelectOne(data);
                    }
                }
            }
        });
        // The first row shows iv_show_icon and keeps iv_show's space with INVISIBLE; every other
        // row removes both with GONE, so only the first row reserves room for them.
        if(position==0){
            hold.iv_show_icon.setVisibility(View.VISIBLE);
            hold.iv_show.setVisibility(View.INVISIBLE);
        }else{
            hold.iv_show_icon.setVisibility(View.GONE);
            hold.iv_show.setVisibility(View.GONE);
        }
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
            Toasty.info(context,"复制成功").show();
            copeddata = memberloadContent;
        } else {
            copeddata = "";
            Toasty.error(context,"复制失败，内容为空").show();
        }
        return copeddata;
    }

    /**
     * Not static, so each holder also keeps a reference to this adapter.
     */
    private class ViewHold {
        private TextView tv_order_name;
        private ImageButton iv_show_icon, iv_show;
        private Button btn_click;
        private RelativeLayout ll_details;
    }

    /**
     * Receives the bean of the row whose details area was tapped.
     */
    public interface OnItemClickOne {
        void itemSelectOne(VirtualCodeAndPicBean item);
    }
}
