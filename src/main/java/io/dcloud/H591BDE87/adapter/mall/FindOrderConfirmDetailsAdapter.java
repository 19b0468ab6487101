/*
 * Feeds a list of MyFindSelectBean rows on an order-confirmation screen. getView inflates one row
 * layout, caches its child views in a ViewHold stored as the row's tag, and fills price, picture,
 * name and use-scope text from the bean at that position. Text values that are empty or spell the
 * word "null" are shown blank, and the picture falls back to the default icon. addData swaps in a
 * new list and redraws, and getData hands back the list currently shown.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.find.MyFindSelectBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品适配器
 */
public class FindOrderConfirmDetailsAdapter extends BaseAdapter {
    String TAG = this.getClass().getName() + "标题 ";
    private List<MyFindSelectBean> mDataBeanList;
    private Context context;
    /**
     * Set by the caller: a value of 3 loads pictures with options1, and any other value uses the
     * centre-cropped options.
     */
    int virtype =0;
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.default_icon_new_500)
            .placeholder(R.mipmap.default_icon_new_500)
            .priority(Priority.HIGH)
            .centerCrop();
    /**
     * Uses the same placeholder and error image as options but has no centerCrop, so the request
     * itself forces no crop.
     */
    RequestOptions options1 = new RequestOptions()
            .error(R.mipmap.default_icon_new_500)
            .placeholder(R.mipmap.default_icon_new_500)
            .priority(Priority.HIGH);

    public FindOrderConfirmDetailsAdapter(Context context, List<MyFindSelectBean> mDataBeanList, int virtype) {
        super();
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.virtype = virtype;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
        return mDataBeanList != null ? mDataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; a caller that wants the row's data goes
        // through getData().get(position).
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holder;

        // A fresh row is inflated and its views looked up once. A recycled row gets its holder
        // back from the tag, so the findViewById calls are skipped.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_find_order_confirm_menber, null);
            holder = new ViewHold();
            holder.iv_order_pic = convertView
                    .findViewById(R.id.iv_order_pic);
            holder.tv_order_name = convertView
                    .findViewById(R.id.tv_order_name);
            holder.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            holder.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            holder.vouchers_price = convertView.findViewById(R.id.vouchers_price);
            holder.lin_vouchers = convertView.findViewById(R.id.lin_vouchers);
            convertView.setTag(holder);
        }else {
            holder = (ViewHold) convertView.getTag();
        }
        MyFindSelectBean dataBean = this.mDataBeanList.get(position);
        if(dataBean!=null)
        {
            // String concatenation turns a null price reference into the text "null", which the
            // check below treats like an empty value.
            String str1 = ""+dataBean.getProductPrice();
            if(!StringUtils.isEmpty(str1)&&!str1.equals("null"))
            {
                holder.tv_order_number.setText("¥"+str1);
            }else {
                holder.tv_order_number.setText("");
            }

            dataBean.getVirType();
            String virPorductCode_imageUrl = dataBean.getImageUrl();
            // A usable URL loads through Glide. Otherwise the default icon is set directly, so a
            // recycled row does not keep the previous picture.
            if(!StringUtils.isEmpty(virPorductCode_imageUrl)&&!virPorductCode_imageUrl.equals("null"))
            {
                if(virtype==3)
                {
                    Glide.with(context).load(virPorductCode_imageUrl)
                            .apply(options1)
                            .into(holder.iv_order_pic);
                }else {
                    Glide.with(context).load(virPorductCode_imageUrl)
                            .apply(options)
                            .into(holder.iv_order_pic);
                }
            }
            else{
                holder.iv_order_pic.setImageResource(R.mipmap.default_icon_new_500);
            }
            String str4 = dataBean.getVirPorductName();
            if(!StringUtils.isEmpty(str4)&&!str4.equals("null"))
            {
                holder.tv_order_name.setText(str4);
            }else {
                holder.tv_order_name.setText("");
            }

            // An empty or "null" use scope blanks the field, clearing any text left over from a
            // recycled row.
            String str5 = dataBean.getUseScope();
            if(!StringUtils.isEmpty(str5)&&!str5.equals("null"))
            {
                holder.tv_order_beans.setText(str5);
            }else {
                holder.tv_order_beans.setText("");
            }

        }
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name, tv_order_beans, tv_order_number;
        private TextView vouchers_price;
        private LinearLayout lin_vouchers;
    }

    /**
     * Replaces the list reference rather than appending to it, then notifies so every visible row
     * is rebound.
     */
    public void addData(List<MyFindSelectBean> list) {
        this.mDataBeanList = list;
        notifyDataSetChanged();
    }

    public List<MyFindSelectBean> getData() {
        return this.mDataBeanList;
    }
}
