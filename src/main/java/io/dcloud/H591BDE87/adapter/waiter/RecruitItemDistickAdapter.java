/*
 * Feeds a list of district names to an AdapterView, drawing the row at index selection in green
 * and all other rows in dark gray. It uses the same row layout as the city list, and each row view
 * is reused through convertView, with a ViewHold kept in its tag. setSelection only stores the
 * index, so the colors change the next time getView runs for each row.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.waiter.DistrictsBean;

import java.util.List;

public class RecruitItemDistickAdapter extends BaseAdapter {
    /**
     * -1 matches no position, so at first no district is highlighted.
     */
    int selection = -1;  // nothing selected
    private Context context;
    private List<DistrictsBean> provinceListBeanList;

    public RecruitItemDistickAdapter(Context context, List<DistrictsBean> provinceListBeanList) {
        this.context = context;
        this.provinceListBeanList = provinceListBeanList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return provinceListBeanList != null ? provinceListBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return provinceListBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // Inflates only when there is no view to reuse. A reused view carries its ViewHold in the
        // tag.
        if (convertView == null) {
            //解析布局
            convertView = View.inflate(context, R.layout.item_recruit_distick, null);
            viewHold = new ViewHold();
            viewHold.tvName = (TextView) convertView.findViewById(R.id.tv_item_personal_city);
            //view和ViewHold绑定在一起
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Both branches set a color, so a reused row loses a highlight it carried for another
        // position.
        if (selection == position) {// You can judge by whether the position is the same to set the color
            viewHold.tvName.setTextColor(Color.parseColor("#07AF28"));
        } else {
            viewHold.tvName.setTextColor(Color.parseColor("#333333"));
        }
        DistrictsBean provinceBean = provinceListBeanList.get(position);
        viewHold.tvName.setText(provinceBean.getDistrictName());
        return convertView;
    }

    /**
     * No range check is made: a value outside the list, such as -1, highlights nothing.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    private static class ViewHold {
        private TextView tvName;
    }
}
