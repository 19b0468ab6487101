/*
 * Supplies menu entries to an AdapterView, one per NewSmallMerchantHomeNavigsBean, each showing
 * the bean's name and a drawable from its resource id. Views are inflated only when none is
 * offered for reuse. Their child lookups are cached in a ViewHold tag, so a recycled view is
 * refilled without new searches.
 */
package io.dcloud.H591BDE87.adapter.newsmallmerchants;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.newsmallmerchant.NewSmallMerchantHomeNavigsBean;

import java.util.List;

public class NewHomeMenuForSmallMerchantAdapter extends BaseAdapter {

    private List<NewSmallMerchantHomeNavigsBean> newSmallMerchantHomeNavigsBeanslist;
    private Context context;

    public NewHomeMenuForSmallMerchantAdapter(Context context, List<NewSmallMerchantHomeNavigsBean> newSmallMerchantHomeNavigsBeanslist) {
        this.context = context;
        this.newSmallMerchantHomeNavigsBeanslist = newSmallMerchantHomeNavigsBeanslist;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no entries.
        if (newSmallMerchantHomeNavigsBeanslist != null) {
            return newSmallMerchantHomeNavigsBeanslist.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; callers need the list to reach the data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // Inflates and caches lookups only for a new view; a reused view gets its ViewHold back
        // from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_menu_for_new_smallmerchant_t, null);
            viewHold = new ViewHold();
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon = (ImageView) convertView.findViewById(R.id.item_album);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        NewSmallMerchantHomeNavigsBean bean = newSmallMerchantHomeNavigsBeanslist.get(position);

        viewHold.tv_name.setText(bean.getImgName());

        // getImgid must be a valid drawable resource id, since it goes straight to
        // setImageResource.
        viewHold.iv_icon.setImageResource(bean.getImgid());

        return convertView;
    }

    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;
    }

}
