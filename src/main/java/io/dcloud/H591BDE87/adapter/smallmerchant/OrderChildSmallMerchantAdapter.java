/*
 * Fills a ListView-style list of order line items, showing picture, title, amount, quantity and
 * order date for each. getView reuses row views through a ViewHold kept in the view's tag.
 * newSmallStoreType is fixed at construction and decides whether the amount is a two-decimal price
 * or a point count.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantBuyingFormBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The type Order child small merchant adapter.
 */
public class OrderChildSmallMerchantAdapter extends BaseAdapter {

    IChildClickCallBack mIChildClickCallBack = null;
    /**
     * A value of 1 makes getView show the item's price through doubleToString; any other value
     * shows getPoint instead.
     */
    int newSmallStoreType = 1;
    private Context context;
    private List<SmallMerchantBuyingFormBean.ItemsBean> mDataBeanList;

    /**
     * Instantiates a new Order child small merchant adapter.
     *
     * @param context               the context
     * @param ItemsBean             the items bean
     * @param mIChildClickCallBack  the m i child click call back
     * @param newSmallStoreType     the new small store type
     */
    public OrderChildSmallMerchantAdapter(Context context, List<SmallMerchantBuyingFormBean.ItemsBean> ItemsBean, IChildClickCallBack mIChildClickCallBack, int newSmallStoreType) {
        this.context = context;
        mDataBeanList = ItemsBean;
        this.mIChildClickCallBack = mIChildClickCallBack;
        this.newSmallStoreType = newSmallStoreType;
    }

    /**
     * A null list counts as empty, so the list shows no rows instead of failing.
     */
    @Override
    public int getCount() {

        if (mDataBeanList != null) {
            return  (mDataBeanList.size());
        }

        return  (0);
    }

    /**
     * Returns the position itself, boxed as an Integer, not the ItemsBean at that position.
     */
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
        ViewHold holder = null;
        // Placeholder and error use the same image, so a row with a broken picture looks the same
        // as one that is still loading.
        final RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200)
                .error(R.mipmap.default_200_200)
                .priority(Priority.HIGH);




        // Views are looked up only when a new row is inflated; recycled rows get their holder back
        // from the tag set on the new view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_child_small_merchant,null);
            holder = new ViewHold();
            holder.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            holder.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            holder.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            holder.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            holder.tv_order_time = (TextView) convertView.findViewById(R.id.tv_order_time);
            convertView.setTag(holder);
        }else {
            holder = (ViewHold) convertView.getTag();
        }

        SmallMerchantBuyingFormBean.ItemsBean itemsBean = mDataBeanList.get(position);
      // Example: with type 1 and a price of 12.5, the amount reads "12.50".
      if (newSmallStoreType == 1){
            String s = doubleToString(itemsBean.getPrice());
            holder.tv_order_beans.setText(""+ s);

        }else {
          holder.tv_order_beans.setText(""+ itemsBean.getPoint());//消耗积分
      }


        holder.tv_order_name.setText(""+itemsBean.getProduct_PromotionTitle());

        // A quantity of 3 is shown as "x3".
        holder.tv_order_number.setText("x"+itemsBean.getQuantity());
        holder.tv_order_time.setText(itemsBean.getOrderDate());


        String districtPicUrl = ""+mDataBeanList.get(position).getImgUrl();
        if (!StringUtils.isEmpty(districtPicUrl)){
            // Glide is given the application context, so the load is tied to the application's
            // lifecycle and not to the current screen's.
            Glide.with(context.getApplicationContext())
                    .load(districtPicUrl)
                    .apply(options)
                    .into(holder.iv_order_pic);
        }

        return convertView;
    }

    /**
     * Double to string string.
     *
     * @param number the number
     * @return the string
     */
    public static String doubleToString(double number) {
        // The pattern "0.00" gives at least one integer digit and exactly two decimals, so 0.5
        // becomes "0.50" and 3.456 becomes "3.46"; the decimal separator follows the default
        // locale.
        DecimalFormat df = new DecimalFormat("0.00");
        String s = df.format(number);
        return s;
    }
/**
 * Caches one row's child views so getView can skip findViewById on reused rows.
 */
private static class ViewHold {
    private ImageView iv_order_pic;
    private TextView tv_order_name;
    private TextView tv_order_beans;
    private TextView tv_order_number;
    private TextView tv_order_time;

}

}
