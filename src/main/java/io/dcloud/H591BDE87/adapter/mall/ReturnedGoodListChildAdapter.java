/*
 * Feeds the ListView nested in each return row. A BaseAdapter over return beans shows name,
 * quantity, unit price, image and a minimum-purchase note for each item. Detail taps go to an
 * IOrderMallChildClick together with the outer row index the adapter was built with. Item views
 * are recycled through a ViewHold stored as the convertView tag.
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
import io.dcloud.H591BDE87.bean.mall.ReturnedGoodListInfoBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReturnedGoodListChildAdapter extends BaseAdapter {
    private Context context;

    private  List<ReturnedGoodListInfoBean> mDataBeanList;

    /**
     * parentPosition is echoed back with every tap, so the receiver knows which outer row a child
     * belongs to.
     */
    public ReturnedGoodListChildAdapter(Context context, List<ReturnedGoodListInfoBean> mDataBeanList, IOrderMallChildClick iOrderMallChildClick, String showText , int parentPosition) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.iOrderMallChildClick = iOrderMallChildClick;
        this.parentPosition = parentPosition;
        this.showText = showText;
    }

    private String showText = "";
    private int parentPosition = 0;

    @Override
    public int getCount() {
        // A null list counts as empty.
        if(mDataBeanList!=null)
        {
            return mDataBeanList.size();
        }
        else
            return 0;
    }
    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean; getView reads the bean from the list directly.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;

    }
    /**
     * One request setup shared by every image load. The same placeholder covers loading and
     * failure, and fitCenter scales the picture to fit inside the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter()
            ;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHold viewHold;
        // A recycled view reuses its holder from the tag, so every field below is set again on
        // each call.
        if(convertView==null) {
            convertView = View.inflate(context,R.layout.item_order_history_child_list, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic =(ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            viewHold.ll_details = (LinearLayout) convertView.findViewById(R.id.ll_details);
            viewHold.tv_order_show_limit = (TextView) convertView.findViewById(R.id.tv_order_show_limit);
            viewHold.tv_order_state = (TextView) convertView.findViewById(R.id.tv_order_state);

            convertView.setTag(viewHold);

        }
        else {
            viewHold = (ViewHold) convertView.getTag();

        }

        final ReturnedGoodListInfoBean productListBean = (ReturnedGoodListInfoBean) mDataBeanList.get(position);
        viewHold.tv_order_name.setText(productListBean.getProductName()+"");

        viewHold.tv_order_number.setText("x"+productListBean.getReturnNum());
        // Appending "" turns a null URL into the text null, which is not empty, so only a truly
        // empty URL skips Glide.
        String  ImageUrl =productListBean.getImageUrl()+"";

        if(!StringUtils.isEmpty(ImageUrl)){
            // The application context ties the request to the application rather than to one
            // screen's lifecycle.
            Glide.with( context.getApplicationContext() )
                    .load( ImageUrl )
                    .apply( options )
                    .into( viewHold.iv_order_pic);
        }


        double productPrice = productListBean.getProductPrice();

        viewHold.tv_order_beans.setText("   ¥"+ MoneyUtils.formatDouble(productPrice));

        // Final so the listener sends this item's order id together with this call's position.
        final String productNoBack = productListBean.getOrderId()+"";

        viewHold.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( iOrderMallChildClick!=null){
                    iOrderMallChildClick.childItemClick(parentPosition,productNoBack,position,productListBean.getReturnOrderId()+"");
                }

            }
        });

        int requestBuyLimit = productListBean.getRequestBuyLimit();

        // A note such as "3件起购" appears only when the limit is above 1. INVISIBLE rather than GONE
        // keeps the space the note takes in the row.
        if(requestBuyLimit>1){
            viewHold.tv_order_show_limit.setVisibility(View.VISIBLE);
            viewHold.tv_order_show_limit.setText(requestBuyLimit+"件起购");
        }else {
            viewHold.tv_order_show_limit.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private LinearLayout ll_details;
        private TextView tv_order_show_limit;
        private TextView tv_order_state;
    }
    //定义点击事件
    IOrderMallChildClick iOrderMallChildClick = null;


    /**
     * The second argument carries the order id and the fourth the return order id, both as
     * strings.
     */
    public interface IOrderMallChildClick {
        void childItemClick(int parentPosition, String productNoBack, int Position, String returnOrderId);
    }
}
