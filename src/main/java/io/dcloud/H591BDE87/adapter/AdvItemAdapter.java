/*
 * Shows advertised products in a grid or list, each cell with the product name, its bean count and
 * an image loaded by Glide. Tapping a cell hands that advert's number, as a string, to the
 * mClickProductListener given to the constructor. Cells are recycled through a holder kept in the
 * view tag, and the click listener is set again on every getView so it carries the number of the
 * row now shown.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.bean.AdvInfoBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

public class AdvItemAdapter extends BaseAdapter {
    private Context context;
    private List<AdvInfoBean> mAdvInfoBeanList;
    String TAG=getClass().getName();
    mClickProductListener mclickListener=null;
    public interface mClickProductListener{
        void clickProduct(String no);
    }
    public AdvItemAdapter(Context context, List<AdvInfoBean> mAdvInfoBeanList,mClickProductListener mclickListener) {
        this.context = context;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
        this.mclickListener=mclickListener;
    }

    @Override
    public int getCount() {
        if (mAdvInfoBeanList != null) {
            return mAdvInfoBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_adv_show, null);
            hold = new ViewHold();
            hold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            hold.iv_icon = (ImageView) convertView.findViewById(R.id.item_album);
            hold.item_home_number = (TextView) convertView.findViewById(R.id.item_home_number);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        // Placeholder and error both use the default image, so a cell shows it while loading and
        // keeps it if the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.default_200_200)
                .placeholder(R.mipmap.default_200_200)
                .priority(Priority.HIGH)
                .fitCenter();
        final String productName = mAdvInfoBeanList.get(position).getProductName();
        final String iv_icon=mAdvInfoBeanList.get(position).getUrl();
        // Concatenating with "" turns whatever the getters return into text, so a null value
        // displays or is passed on as "null".
        final String item_number=""+mAdvInfoBeanList.get(position).getBeans();
        final String result_advNo=""+mAdvInfoBeanList.get(position).getAdvNumber();
        hold.tv_name.setText(productName);
        hold.item_home_number.setText(item_number);
        Glide.with(context).load(iv_icon).apply(options).into(hold.iv_icon);
       // Replaced on every call, so a recycled cell reports the advert number of its current
       // position.
       convertView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // There is no null check here, so the listener given to the constructor must be
               // non-null or a tap throws NullPointerException.
               mclickListener.clickProduct(result_advNo);
           }
       });
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_name;
        private TextView item_home_number;
        private ImageView iv_icon;

    }
}
