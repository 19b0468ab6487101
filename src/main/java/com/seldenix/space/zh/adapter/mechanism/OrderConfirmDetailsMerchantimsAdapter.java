/*
 * Feeds the order-confirmation product list to a ListView-style BaseAdapter, one row per
 * MechanismShopDataBean. Each row shows a picture, name, quantity and a bean amount chosen by
 * price pay type. The list is held by reference from the constructor. getView reuses recycled rows
 * by caching their views in a ViewHold stored as the row's tag.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.mechanism.MechanismShopDataBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class  OrderConfirmDetailsMerchantimsAdapter extends BaseAdapter {
	
	private Context context;
	private List<MechanismShopDataBean> mDataBeanList;
	
	public OrderConfirmDetailsMerchantimsAdapter(Context context,List<MechanismShopDataBean> dataBeanList){
		this.context = context;
		this.mDataBeanList = dataBeanList;
	}

	@Override
	public int getCount() {
		if (mDataBeanList != null){
			return mDataBeanList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the item at position.
		return mDataBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // These options are rebuilt on every getView call; the default image shows while loading
        // and on failure.
        RequestOptions options = new RequestOptions()
		        .placeholder(R.mipmap.default_200_300)
		        //设置错误加载的图片
		        .error(R.mipmap.default_200_300)
		        .priority(Priority.HIGH)
		        .fitCenter();

		ViewHold viewHold;
		if(convertView==null){
			// Only a fresh row inflates and looks up its views; a recycled row takes them from its
			// tag.
			convertView = View.inflate(context,R.layout.item_order_confirm_menber,null);
			viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
			convertView.setTag(viewHold);
		}else {
			viewHold = (ViewHold) convertView.getTag();
		}

		MechanismShopDataBean mShopDataBean = mDataBeanList.get(position);

		viewHold.tv_order_name.setText(mShopDataBean.getProductName()+"");
        // A quantity of 2 displays as x2.
        viewHold.tv_order_number.setText("x" + mShopDataBean.getProductNum());

        String sysNo = ""+mDataBeanList.get(position).getSysNo();
	    if (!StringUtils.isEmpty(sysNo)){
	    	
	    	String imgPath = mDataBeanList.get(position).getImgPath();
            // Glide is scoped to the row view; the picture path comes from imgPath, while the
            // check above uses sysNo.
            Glide.with(convertView).load(imgPath).apply(options).into(viewHold.iv_order_pic);
	    }
	    

	    String priceType = mShopDataBean.getPrice_PayType()+"";
	    // Pay types 0 and 1 both show the currency point with the 转换豆 unit, 2 shows the golden
	    // point with 金豆, and 3 shows the golden point with 金豆+. Any other value leaves the amount
	    // text unchanged. Example: type 3 with golden point 40 gives 40金豆+.
	    if(priceType.equals("1") ||priceType.equals("0")) {
	    	
	    	String currencyPoint = mShopDataBean.getCurrencyPoint()+"";
	    	viewHold.tv_order_beans.setText(currencyPoint+"转换豆");
	    }else if(priceType.equals("2")) {
	    	
	    	String goldenPoint = mShopDataBean.getGoldenPoint()+"";
	    	viewHold.tv_order_beans.setText(goldenPoint+"金豆");
	    }else if(priceType.equals("3")) {
	    	String goldenPoint = mShopDataBean.getGoldenPoint()+"";
	    	viewHold.tv_order_beans.setText(goldenPoint+"金豆+");
	    }
	    
		return convertView;
	}

	private static class ViewHold{
		private ImageView iv_order_pic;
		private TextView tv_order_name;
		private TextView tv_order_beans;
		private TextView tv_order_number;

	}
}
