/*
 * Shows order reasons as grid cells, one OrderReasonBean per cell, each with the reason's name.
 * The selection lives in each bean's select field: setSelection writes "2" into the chosen bean
 * and "1" into every other, then redraws, and getView colours a cell green with white text only
 * when its value is "2". Because the beans themselves change, the chosen reason survives recycling
 * and can be read from the list by whoever holds it.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh.bean.OrderReasonBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GvOrderAdapter extends BaseAdapter {
    int selection = -1;
    private Context context;
    private List<OrderReasonBean> mDataList;

    public GvOrderAdapter(Context context, List<OrderReasonBean> mDataBeanList) {
        this.context = context;
        this.mDataList = mDataBeanList;
    }

    @Override
    public int getCount() {
        if (mDataList != null) {
            return mDataList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        if (convertView == null) {
            // Inflated without a parent; the holder is kept in the view's tag so recycled cells
            // skip the findViewById calls.
            convertView = View.inflate(context, R.layout.item_order_reson, null);
            hold = new ViewHold();
            hold.tv_reason_show = (TextView) convertView.findViewById(R.id.tv_reason_show);
            hold.ll_deposit = (LinearLayout) convertView.findViewById(R.id.ll_deposit);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        String select = mDataList.get(position).getSelect();
        // isEmpty guards against null first; any value other than "2", null included, draws the
        // gray unselected frame.
        if (!StringUtils.isEmpty(select) && select.equals("2")) {
            hold.ll_deposit.setBackgroundResource(R.drawable.shape_green);
            hold.tv_reason_show.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
        } else {
            // Both branches set the background and the text colour, so a recycled cell never keeps
            // its previous look.
            hold.ll_deposit.setBackgroundResource(R.drawable.shap_kuang_gray);
            hold.tv_reason_show.setTextColor(context.getResources().getColor(R.color.text_grey));
        }

        hold.tv_reason_show.setText(mDataList.get(position).getName());
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_reason_show;
        private LinearLayout ll_deposit;
    }

    public void setSelection(int position) {
        // Example with three reasons and position 1: select becomes "1", "2", "1"; a position
        // outside the list leaves every reason at "1".
        for (int i = 0; i < mDataList.size(); i++) {
            if (position == i) {
                OrderReasonBean orderReasonBean = mDataList.get(i);
                orderReasonBean.setSelect("2");
                mDataList.set(i, orderReasonBean);
            } else {
                OrderReasonBean orderReasonBean = mDataList.get(i);
                orderReasonBean.setSelect("1");
                mDataList.set(i, orderReasonBean);
            }
        }
        // Redraws all cells so that both the old and the new selection repaint.
        notifyDataSetChanged();
    }
}
