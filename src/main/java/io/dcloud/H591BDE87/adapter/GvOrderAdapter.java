/*
 * Shows OrderReasonBean entries in a BaseAdapter-backed view. The chosen entry is drawn on a green
 * shape with white text, the others on a grey outline with grey text. Selection is a string flag
 * on each bean, "2" for chosen and "1" for the others. setSelection rewrites every flag and then
 * redraws the list.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.OrderReasonBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GvOrderAdapter extends BaseAdapter {
    private List<OrderReasonBean> mDataList;
    private Context context;
    int selection = -1;
    public GvOrderAdapter(Context context, List<OrderReasonBean> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        // A null list gives zero items instead of failing.
        if (mDataList !=null){
            return mDataList.size();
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
        ViewHold viewHold = null;
        // The first use inflates the row and keeps its views in a ViewHold tag, and later calls
        // reuse it. Both style branches below always run, so reused rows never keep an old style.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_reson, null);
            viewHold = new ViewHold();
            viewHold.tv_reason_show =  (TextView) convertView.findViewById(R.id.tv_reason_show);
            viewHold.ll_deposit =  (LinearLayout) convertView.findViewById(R.id.ll_deposit);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        String select = mDataList.get(position).getSelect();
        // Only the exact string "2" counts as selected. Null, empty, "1" or any other value is
        // drawn unselected, and the isEmpty check keeps equals away from null.
        if (!StringUtils.isEmpty(select)&&select.equals("2")){
            viewHold.ll_deposit.setBackgroundResource(R.drawable.shape_green);
            viewHold.tv_reason_show.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            viewHold.ll_deposit.setBackgroundResource(R.drawable.shap_kuang_gray);
            viewHold.tv_reason_show.setTextColor(context.getResources().getColor(R.color.text_grey));
        }
        viewHold.tv_reason_show.setText(mDataList.get(position).getName());
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_reason_show;
        private LinearLayout ll_deposit;
    }

    /**
     * Example: with three items, setSelection(1) leaves the flags "1", "2", "1". A position
     * outside 0 to size-1 sets every flag to "1".
     */
    public void setSelection(int position) {
        for (int i=0;i<mDataList.size();i++){
            if (position == i){
                OrderReasonBean orderReasonBean = mDataList.get(i);
                orderReasonBean.setSelect("2");
                mDataList.set(i,orderReasonBean);
            }else {
                OrderReasonBean orderReasonBean = mDataList.get(i);
                orderReasonBean.setSelect("1");
                mDataList.set(i,orderReasonBean);
            }
        }
        notifyDataSetChanged(); //更新适配器
    }
}
