/*
 * Shows refund progress entries, one row per VirtualOrderProgressBean. Each row has a fixed
 * "refunded" label, the ¥ amount, the entry's virtual codes joined into one line, and an expected
 * arrival line built from the refund date. Tapping a row's details area passes its order code,
 * codes and refund id to an IChildOrderListButtonCallBack. The adapter only displays the list and
 * forwards taps; it changes no state.
 */
package io.dcloud.H591BDE87.adapter.mall.virtual;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.VirtualOrderProgressBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VirtualOrderProgressListAdapter extends BaseAdapter {


    private Context context;
    private List<VirtualOrderProgressBean> mDataBeanList;
    /**
     * Optional; when null, taps on the details area do nothing.
     */
    IChildOrderListButtonCallBack iChildOrderListButtonCallBack = null;

    /**
     * Stores the caller's list and callback as given.
     */
    public VirtualOrderProgressListAdapter(Context context, List<VirtualOrderProgressBean> data, IChildOrderListButtonCallBack iChildOrderListButtonCallBack) {
        this.context = context;
        this.mDataBeanList = data;
        this.iChildOrderListButtonCallBack = iChildOrderListButtonCallBack;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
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
        ViewHold viewHold;
        // Inflates item_virtual_order_refund_progress once per new row and caches its five views
        // in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_virtual_order_refund_progress, null);
            viewHold = new ViewHold();
            viewHold.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            viewHold.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            viewHold.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            viewHold.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHold.ll_details = (LinearLayout) convertView.findViewById(R.id.ll_details);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Final so the click listener below captures this row's bean.
        final VirtualOrderProgressBean m = mDataBeanList.get(position);
        // The state label is the same fixed text for every row.
        viewHold.tv_state.setText("已退款：");

        double refundAmount = m.getRefundAmount();
        String money = MoneyUtils.formatDouble(refundAmount);
        // The refund amount is formatted by MoneyUtils and shown after ¥.
        viewHold.tv_money.setText("¥" + money);

        List<String> virCodes = m.getVirCode();
        if (virCodes != null && virCodes.size() > 0) {
            StringBuilder stringBuffer = new StringBuilder();
            // Empty codes are skipped. The separator depends only on the index, so ["A", "", "B"]
            // joins to "A、 B".
            for (int i = 0; i < virCodes.size(); i++) {
                String vir = virCodes.get(i);
                if (!StringUtils.isEmpty(vir)) {
                    if (i == 0) {
                        stringBuffer.append(vir);
                    } else {
                        stringBuffer.append("、 " + vir);
                    }
                }
            }

            if (!StringUtils.isEmpty((stringBuffer.toString()))) {
                viewHold.tv_code.setText(stringBuffer.toString());
            }
        } else {
            // A null or empty code list clears the field.
            viewHold.tv_code.setText("");
        }
        String date = m.getRefundDate();
        // With date d the line reads 到账时间：预计d到账. Without a date, the date part is left out.
        if (!StringUtils.isEmpty(date)) {
            viewHold.tv_time.setText("到账时间：预计" + date + "到账");
        } else {
            viewHold.tv_time.setText("到账时间：预计到账");
        }
        // A listener is set on every bind, so a recycled row always reports its current bean.
        viewHold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iChildOrderListButtonCallBack != null) {
                    // The codes list and the refund id become strings by concatenation with an
                    // empty string.
                    iChildOrderListButtonCallBack.buttonClickBack(m.getOrderCode(), "" + m.getVirCode(), "" + m.getRefundId());
                }
            }
        });


        return convertView;
    }

    private static class ViewHold {
        private TextView tv_state;
        private TextView tv_time;
        private TextView tv_code;
        private TextView tv_money;
        private LinearLayout ll_details;//详情
    }


    /**
     * 点击按钮的回调接口
     */
    public interface IChildOrderListButtonCallBack {
        public void buttonClickBack(String orderId, String virCode, String refundId);
    }
}
