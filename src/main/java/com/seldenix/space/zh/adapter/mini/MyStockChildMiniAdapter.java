/*
 * Lists the items of one MyOrderInfoBean in a ListView, using the item_order_child layout for each
 * row: product name, a bean amount chosen by pay type, quantity, a Glide-loaded picture and a text
 * that may read "申请取消". A picture tap sends the product number to IChildClickCallBack. A tap on
 * the text sends the order and product numbers to IChildClickApplyCancelCallBack, but only if the
 * row offered cancelling when it was bound. getView rewrites the showText field, which all rows
 * share, for orders with status 0 or 2.
 */
package com.seldenix.space.zh.adapter.mini;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildClickApplyCancelCallBack;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyStockChildMiniAdapter extends BaseAdapter {
    private Context context;
    private MyOrderInfoBean orderInfoBean ;
    private List<MyOrderInfoBean.OrderItemBean> mDataBeanList;

    IChildClickCallBack mIChildClickCallBack = null ;
    IChildClickApplyCancelCallBack mIChildClickApplyCancelCallBack = null ;

    String showText = ""  ;

    /**
     * The order bean is read right away for its Order_Item list, so it must not be null; the list
     * is kept by reference. showText is the cancel text used for orders whose status is neither 0
     * nor 2.
     */
    public MyStockChildMiniAdapter(Context context, MyOrderInfoBean orderInfoBean, IChildClickCallBack iChildClickCallBack, IChildClickApplyCancelCallBack iChildClickApplyCancelCallBack, String showText) {
        this.context        = context;
        this.orderInfoBean  = orderInfoBean ;
        this.mDataBeanList         = orderInfoBean.Order_Item ;
        this.mIChildClickCallBack  = iChildClickCallBack ;
        this.mIChildClickApplyCancelCallBack = iChildClickApplyCancelCallBack ;
        this.showText              = showText ;
    }

    /**
     * With no item list it reports no rows.
     */
    @Override
    public int getCount() {
        // Returning 0 for a missing list keeps the ListView from asking for any row.
        if( mDataBeanList != null ){
            return mDataBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem( int position ) {
        return mDataBeanList.size();
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    @Override
    public View getView( final int position , View convertView , ViewGroup parent) {

        // This request setup is rebuilt for every row, showing the same default image while
        // loading and on failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200)
                .error(R.mipmap.default_200_200)
                .priority( Priority.HIGH ).fitCenter();

        ViewHold holder = null ;
        // The view-holder pattern is used: a new row is inflated and its views cached in the tag,
        // while a recycled row takes its holder from the tag.
        if ( convertView == null ) {
            convertView = View.inflate( context , R.layout.item_order_child , null );
            holder = new ViewHold();
            holder.iv_order_pic        = ( ImageView ) convertView.findViewById( R.id.iv_order_pic) ;
            holder.tv_order_name        = ( TextView ) convertView.findViewById( R.id.tv_order_name) ;
            holder.tv_order_beans     = ( TextView ) convertView.findViewById( R.id.tv_order_beans) ;
            holder.tv_order_number      = ( TextView ) convertView.findViewById( R.id.tv_order_number) ;
            holder.tv_order_show_text   = ( TextView ) convertView.findViewById( R.id.tv_order_show_text);
            convertView.setTag( holder );
        }else {
            holder =(ViewHold) convertView.getTag();
        }

        MyOrderInfoBean.OrderItemBean orderItemBean = mDataBeanList.get( position ) ;
        holder.tv_order_name.setText( orderItemBean.getProductName()+"" );

        int payType = orderItemBean.getPayType();
        // Pay type 1 with point 20 shows "20转换豆", 2 with pointGet 20 shows "20金豆", and 3 with
        // pointGoldenSpecial 20 shows "20金豆+"; other pay types do not touch tv_order_beans.
        if ( payType == 1 ) {          //兑换
            holder.tv_order_beans.setText( orderItemBean.getPoint() + "转换豆" );
        } else if( payType == 2 ){ //赠送
            holder.tv_order_beans.setText( orderItemBean.getPointGet() + "金豆" );
        } else if( payType == 3 ){ //以旧换新
            holder.tv_order_beans.setText( orderItemBean.getPointGoldenSpecial() + "金豆+" );
        }
        // A quantity of 5 shows as "x5".
        holder.tv_order_number.setText( "x"+ orderItemBean.getQuantity() );

        String productSysNo = ""+mDataBeanList.get( position ).getProductSysNo();

        if( !StringUtils.isEmpty(productSysNo) ){
            // Product 1024 gives UrlUtils.goods_pic + "1024/AppPic/1.jpg".
            String strPicUrl = UrlUtils.goods_pic+productSysNo+"/AppPic/1.jpg";
            Glide.with( convertView ).load( strPicUrl ).apply(options).into(holder.iv_order_pic);
        }
        // This final copy lets the anonymous listener report this row's product. Because listeners
        // are replaced on each bind, a recycled view reports only its current row.
        final String productNoBack = ""+ orderItemBean.getProductSysNo();
        holder.iv_order_pic.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                if( mIChildClickCallBack != null ){
                    mIChildClickCallBack.childClick( productNoBack );
                }
            }
        });

        int orderStatus = orderInfoBean.getStatus() ;
        int productStatus = orderItemBean.getStatus() ;

        // For order status 0 or 2, item status 1 clears the text and any other item status sets
        // "申请取消"; for instance, order 2 with item 0 offers cancelling. For other order statuses,
        // showText stays as the constructor gave it, since this branch is its only writer.
        if ( orderStatus == 0 || orderStatus == 2  ) {//未处理
            if ( productStatus != 1 ) {//判断单个商品的状态，是否都已后台处理过，如果都有处理过，则不要在显示申请取消按钮。
                showText  = "申请取消";
            } else {
                showText = "";
            }
        }

        // A null or empty text counts as empty, which also strips the view's background.
        if ( !StringUtils.isEmpty(showText) ) {
            holder.tv_order_show_text.setText( showText+"" );
        } else {
            holder.tv_order_show_text.setText( "" );
            holder.tv_order_show_text.setBackground( null );
        }
        // A final copy is needed because the shared field changes as other rows bind.
        final String rowShowText = showText;
        holder.tv_order_show_text.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick( View v ) {
                // The text captured when this row was bound decides the click.
                if ( rowShowText.equals("申请取消") ) {
                    if ( mIChildClickApplyCancelCallBack != null ) {
                        // At click time the product number is looked up again by position and the
                        // order number is taken from the order bean.
                        String productSysNo = ""+mDataBeanList.get( position ).getProductSysNo();
                        String orderSysNo = ""+ orderInfoBean.getSysNo();
                        mIChildClickApplyCancelCallBack.childApplyCancelClick( orderSysNo , productSysNo );
                    }
                }
            }
        } );
        return convertView;
    }

    /**
     * Caches the five row views for reuse through the row's tag.
     */
    private static class ViewHold{
        private ImageView iv_order_pic          ;
        private TextView  tv_order_name         ;
        private TextView tv_order_beans      ;
        private TextView tv_order_number        ;
        private TextView  tv_order_show_text    ;
    }

}
