/*
 * Lists provinces, one item_personal_city row per ProvinceListBean showing its text, and
 * highlights the row whose index matches the stored selection.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.ProvinceListBean;

import java.util.List;

public class ItemProviceadapter extends BaseAdapter {
    private List<ProvinceListBean> provinceListBeanList;
    private Context context;
    /**
     * -1 means no province is highlighted yet.
     */
    int selection=-1;
    public ItemProviceadapter(Context mf, List<ProvinceListBean> provinceListBeans) {
        this.context = mf;
        this.provinceListBeanList = provinceListBeans;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
        if (provinceListBeanList != null){
            return provinceListBeanList.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        // The holder with its TextView is built once per inflated view and reused through the
        // view's tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_personal_city, null);
            viewHold = new ViewHold();
            viewHold.tvName = (TextView) view.findViewById(R.id.tv_item_personal_city);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        // Every call sets the background so that a recycled row loses a highlight carried over
        // from another position.
        if (selection==i){
            view.setBackgroundResource(R.drawable.shap_head_selector);
        }else {
            view.setBackgroundDrawable(null);
        }
        viewHold.tvName.setText(provinceListBeanList.get(i).getText());
        return view;
    }

    private static class ViewHold {
        private TextView tvName;
    }

    public void setSelection(int position) {
        // Records the index without refreshing; the highlight shows after the next redraw, for
        // example via notifyDataSetChanged.
        selection=position;
    }
}
