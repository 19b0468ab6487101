/*
 * Shows MiniStockPurchaseBean rows in RecyclerView items from the item_my_stock layout, filling
 * the name, a quantity taken from getNum, the unit bean price, a total from getTotalBeanPrice and
 * a Glide-loaded product picture. BaseLoadAdapter's LoadingMore hook asks the ILoadMoreListener
 * for the next page. Picture and cancel clicks from the child callbacks are passed to the
 * ButtonInterface set through setButtonSetOnclick, if there is one. addData replaces the list and
 * redraws all rows.
 */
package com.seldenix.space.zh.adapter.mini;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.mini.MiniStockPurchaseBean;
import io.dcloud.H591BDE87.interfaces.IChildClickApplyCancelCallBack;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MiniStockPurchaseAdapter extends BaseLoadAdapter<MiniStockPurchaseBean> implements IChildClickCallBack,IChildClickApplyCancelCallBack {
	Context ctx;
	ILoadMoreListener listener;

	/**
	 * Shared by every row: the same default image shows while loading and on failure, and the
	 * picture is fitted inside the view.
	 */
	RequestOptions options = new RequestOptions()
			.placeholder(R.mipmap.default_200_200)
			.error(R.mipmap.default_200_200)
			.priority(Priority.HIGH).fitCenter();

	/**
	 * The list is kept by reference as the inherited list field, not copied.
	 */
	public MiniStockPurchaseAdapter( Context context , ILoadMoreListener listener,  List<MiniStockPurchaseBean> dataList ) { 
		this.ctx              = context ;
		this.list             = dataList  ;
		this.listener         = listener ;
	}

	@Override
	protected RecyclerView.ViewHolder setItemViewHolder( ViewGroup parent, int viewType ) {
		// attachToRoot is false so RecyclerView attaches the row itself while the row still takes
		// the parent's layout params.
		return new ReportViewHolder( LayoutInflater.from( ctx ).inflate( R.layout.item_my_stock , parent, false ) );
	}

	@Override
	protected void onBindItemViewHolder( RecyclerView.ViewHolder holder, int position ) {
		ReportViewHolder reportViewHolder = ( ReportViewHolder ) holder ;
		MiniStockPurchaseBean miniStockPurchaseBean = list.get( position );

		String name = miniStockPurchaseBean.getTitle() ;///商品名
		// Logs every bind at error level with the position and the name.
		Log.e("===== ","position === "+position+"     onBindItemViewHolder:   name = "+name);
		// The empty case writes an empty text, so a reused holder does not keep the name it showed
		// for an earlier row.
		if (!StringUtils.isEmpty(name)) {
			reportViewHolder.tvName.setText( name );
		}else {
			reportViewHolder.tvName.setText( "" );
		}

		int count = miniStockPurchaseBean.getNum();
		// A num of 2 shows as "x2".
		reportViewHolder.tvNumber.setText( "x" + count ) ;///商品数量

		String beans = miniStockPurchaseBean.getBeanPrice()+"豆";
		reportViewHolder.tvBean.setText( beans );

		String totalBeans = miniStockPurchaseBean.getTotalBeanPrice()+"";
		// The total is read from the bean, not computed here; 300 shows as "总计：300豆".
		reportViewHolder.tvTotalBeans.setText( "总计："+totalBeans+"豆" )  ;


		String productSysNo = miniStockPurchaseBean.getProductSysNo()+"";
		/**
		 * getProductSysNo			为商品主键
		 */
		if( !StringUtils.isEmpty(productSysNo) ){
			// Product 1024 gives UrlUtils.goods_pic + "1024/AppPic/1.jpg".
			String strPicUrl = UrlUtils.goods_pic+productSysNo+"/AppPic/1.jpg";

			Glide.with(ctx).load( strPicUrl )
					.apply(options)
					.into(reportViewHolder.ivPic);
		}

		// The position is kept as the item view's tag for code that reads it back.
		holder.itemView.setTag( position );
	}

	@Override
	protected void LoadingMore() {
		// Without a listener no page is requested.
		if( listener == null ){ 
			return;
		}
		listener.loadMoreData();
	}

	public static class ReportViewHolder extends RecyclerView.ViewHolder {
		public TextView     tvName  	  ;
		public ImageView    ivPic  	  ;
		public TextView 	tvNumber  ;
		public TextView 	tvBean  	  ;
		public TextView     tvTotalBeans  ;

		public ReportViewHolder(View v){ 
			super(v);
			ivPic 			   = v.findViewById( R.id.iv_pic ) ;
			tvName 			   = v.findViewById( R.id.tv_name ) ;
			tvBean 			   = v.findViewById( R.id.tv_bean ) ;
			tvNumber 		   = v.findViewById( R.id.tv_number) ;
			tvTotalBeans       = v.findViewById( R.id.tv_total_beans) ;
		}
	}




	@Override
	public void childClick( String SysNo ){ 
		// The picture click reaches the receiver only if setButtonSetOnclick has set one.
		if( buttonInterface != null ){ 
			buttonInterface.onPictureClick( SysNo );
		}
	}


	@Override
	public void childApplyCancelClick( String orderSysNo , String productNo ) {
		// Passes the order number first and the product number second.
		if( buttonInterface != null ){
			buttonInterface.applyCancelOrder( orderSysNo , productNo );
		}
	}



	/////////////////////////////////////////////////////

	public interface OnRecyclerViewItemClickListener { 
		void onItemClick(View view, int postion, int infoId);
		void onItemLongClick(View view, int postion, int infoId);
	}

	/**
	 * ================接口======================
	 */
	public interface ButtonInterface {
		void onPictureClick(String productNo);
		void onDetailsClick(View v, int position);
		void onDeleteClick(View v, int position, String productNo);

		void applyCancelOrder( String orderSysNo , String productNo ) ;
	}
	//定义接口类型的变量
	private MiniStockPurchaseAdapter.ButtonInterface buttonInterface;
	/**
	 * Passing null stops the click forwarding.
	 */
	public void setButtonSetOnclick(MiniStockPurchaseAdapter.ButtonInterface buttonInterface) {
		this.buttonInterface = buttonInterface;
	}


	/**
	 * The list is replaced by reference, and every row is redrawn whether or not dataList is null.
	 */
	public void addData(List<MiniStockPurchaseBean> dataList) {
		this.list = dataList;
		notifyDataSetChanged();

	}


	/**
	 * Returns the adapter's own list object.
	 */
	public List<MiniStockPurchaseBean> getData(){
		return list;
	}


}
