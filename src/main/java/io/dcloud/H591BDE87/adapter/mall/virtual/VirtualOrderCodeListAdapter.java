/*
 * Lists an order's voucher codes. Each row shows the code and one or two buttons whose text,
 * visibility and click action depend on the code's state. getView reuses row views through a
 * ViewHold tag and sets new click listeners on every bind, each capturing that row's bean and
 * state. In state 0 the first button copies the code to the clipboard through requestCopy; in
 * states 3 and 4 it opens the refund detail screen. The second button, shown in states 0 and 1,
 * passes the QR code URL to the IOnItemClick callback given to the constructor.
 */
package io.dcloud.H591BDE87.adapter.mall.virtual;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.VirtualCodeBean;
import io.dcloud.H591BDE87.ui.find.VirtualOrderRefundDetailedActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VirtualOrderCodeListAdapter extends BaseAdapter {
    private List<VirtualCodeBean> mDataBeanList;
    private Context context;
    /**
     * Called with the QR code URL; it is used without a null check, so a callback must be supplied
     * whenever a code can be in state 0 or 1.
     */
    private IOnItemClick iOnItemClick = null;
    public VirtualOrderCodeListAdapter(Context context, List<VirtualCodeBean> mDataBeanList, IOnItemClick iOnItemClick) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.iOnItemClick = iOnItemClick;
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position while the list
        // is null.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        // Only a freshly inflated row looks up its three views; a recycled row gets them back from
        // the tag set here.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_virtual_order_detail_list, null);
            hold = new ViewHold();
            hold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            hold.btn_order_coce_copy = convertView.findViewById(R.id.btn_order_coce_copy);
            hold.btn_order_coce_erweima = convertView.findViewById(R.id.btn_order_coce_erweima);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        VirtualCodeBean virtualCodeBean = mDataBeanList.get(position);
        String virCode = virtualCodeBean.getVirCode();
        if (!StringUtils.isEmpty(virCode)) {
            hold.tv_order_name.setText("券号   " + virCode);
        }
        // The state chooses the first button's label and whether the second button is shown.
        // States 0 and 1 show both buttons (copy or used, plus QR). States -2, -1 and 2 through 6
        // show only a status label and hide the second button.
        int virState = virtualCodeBean.getVirState();
        if (virState == -2) {//未付款，
            hold.btn_order_coce_copy.setText("未付款");
            hold.btn_order_coce_erweima.setText("");

            hold.btn_order_coce_copy.setVisibility(View.VISIBLE);
            hold.btn_order_coce_erweima.setVisibility(View.GONE);

        } else if (virState == -1) {//已过期
            hold.btn_order_coce_copy.setText("已过期");

            hold.btn_order_coce_copy.setVisibility(View.VISIBLE);

            hold.btn_order_coce_erweima.setText("");
            hold.btn_order_coce_erweima.setVisibility(View.GONE);
        } else if (virState == 0) {//复制/二维码
            hold.btn_order_coce_copy.setText("复制");
            hold.btn_order_coce_erweima.setText("二维码");

            hold.btn_order_coce_copy.setVisibility(View.VISIBLE);
            hold.btn_order_coce_erweima.setVisibility(View.VISIBLE);
        } else if (virState == 1) {//已使用/二维码
            hold.btn_order_coce_copy.setText("已使用");
            hold.btn_order_coce_erweima.setText("二维码");

            hold.btn_order_coce_copy.setVisibility(View.VISIBLE);
            hold.btn_order_coce_erweima.setVisibility(View.VISIBLE);
        } else if (virState == 2) {//已取消
            hold.btn_order_coce_copy.setText("已取消");
            hold.btn_order_coce_erweima.setText("");

            hold.btn_order_coce_copy.setVisibility(View.VISIBLE);
            hold.btn_order_coce_erweima.setVisibility(View.GONE);
        } else if (virState == 3) {//退款中
            hold.btn_order_coce_copy.setText("退款中");
            hold.btn_order_coce_erweima.setText("");

            hold.btn_order_coce_copy.setVisibility(View.VISIBLE);
            hold.btn_order_coce_erweima.setVisibility(View.GONE);
        } else if (virState == 4) {//已退款
            hold.btn_order_coce_copy.setText("已退款");
            hold.btn_order_coce_erweima.setText("");

            hold.btn_order_coce_copy.setVisibility(View.VISIBLE);
            hold.btn_order_coce_erweima.setVisibility(View.GONE);
        } else if (virState == 5) {//退款失败
            hold.btn_order_coce_copy.setText("退款失败");
            hold.btn_order_coce_erweima.setText("");

            hold.btn_order_coce_copy.setVisibility(View.VISIBLE);
            hold.btn_order_coce_erweima.setVisibility(View.GONE);
        } else if (virState == 6) {//已删除
            hold.btn_order_coce_copy.setText("已删除");
            hold.btn_order_coce_erweima.setText("");

            hold.btn_order_coce_copy.setVisibility(View.VISIBLE);
            hold.btn_order_coce_erweima.setVisibility(View.GONE);
        }
        //复制
        hold.btn_order_coce_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 0 copies and only states 3 and 4 open refund details; in any other
                // state the tap does nothing.
                if(virState == 0){//复制操作
                    String code = virtualCodeBean.getVirCode();
                    if(!StringUtils.isEmpty(code)){
                        requestCopy(code);
                    }else{
                        Toasty.warning(context,"券码为空！").show();
                    }
                }else if(virState==3||virState==4){//退款列表
                    Bundle bundle = new Bundle();
                    // The refund id is sent as a string under the key refundId, built by
                    // concatenation; for example, an id of 42 is sent as "42".
                    bundle.putString("refundId",""+virtualCodeBean.getRefundId());
                    Intent intent = new Intent(context, VirtualOrderRefundDetailedActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        //二维码详情
        hold.btn_order_coce_erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // States 0 and 1 both open the QR code. An empty URL gives a warning toast instead
                // of calling back.
                if(virState == 0||virState==1){//二维码信息
                    String virQrCodeUrl = virtualCodeBean.getVirQrCodeUrl();
                    if(!StringUtils.isEmpty(virQrCodeUrl)){
                        iOnItemClick.onItemClick(virQrCodeUrl);
                    }else{
                        Toasty.warning(context,"券码Url为空！").show();
                    }
                }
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
            Toasty.normal(context, "复制成功").show();
            copeddata = memberloadContent;
        } else {
            copeddata = "";
            Toasty.error(context, "复制失败，内容为空").show();
        }
        return copeddata;
    }

    /**
     * Holds one row's views between binds, kept as the row view's tag.
     */
    private static class ViewHold {
        private TextView tv_order_name, btn_order_coce_copy, btn_order_coce_erweima;
    }
    /**
     * Called with the QR code URL of the code whose QR button was tapped.
     */
    public interface IOnItemClick{
        void onItemClick(String url);
    }
}
