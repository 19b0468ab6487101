/*
 * Builds a cancelable dialog showing a product image and a product name, sized to two thirds of
 * the screen width. create() inflates the layout, binds the image and text views and returns the
 * dialog. The caller then fills them through the two getters, which return null until create() has
 * run. This builder wires up no close control, so a touch outside or the Back key is what closes
 * the dialog.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class ShowSMInventoryProductDialog extends Dialog {
	
	public ShowSMInventoryProductDialog(Context context) {
		super(context);
	}
	
	public ShowSMInventoryProductDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public static class Builder {
		private Context context;
		private DialogInterface.OnClickListener okListener;
		private DialogInterface.OnClickListener cancleListener;
		private ImageView img_sm_inventory_product;
		private TextView tv_product_name_inventory;
		private View contentView;
		private int type = -1;
		
		ShowSMInventoryProductDialog dialog = null;
		
		public Builder(Context context,int type) {
			this.context = context;
			this.type = type;
		}
		

		
		public TextView getTv_product_name_inventory() {
			return tv_product_name_inventory;
		}


		public ImageView getImg_sm_inventory_product() {
			return img_sm_inventory_product;
		}



		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}
		
		public void setPositiveButton(
				DialogInterface.OnClickListener listener) {
			this.okListener = listener;
		}
		
	
		public ShowSMInventoryProductDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowSMInventoryProductDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_sm_inventory_product, null);
			
			
			img_sm_inventory_product = (ImageView) layout.findViewById(R.id.img_sm_inventory_product);
			tv_product_name_inventory = (TextView) layout.findViewById(R.id.tv_product_name_inventory);
		
			
			// These layout params ask for full width and height; the window attributes set below
			// then fix the window width and let its height wrap the content.
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
			
			dialog.setContentView(layout);
			// Both flags are true, so an outside touch or Back cancels the dialog.
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			
			WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
			int height = d.getHeight();
			int width = d.getWidth();
			WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

			// Two thirds of the width, with truncation: 1080 - 360 = 720, and 1000 - 333 = 667.
			p.width = width - width / 3;    //宽度为屏幕宽度的三分之二
			p.height = WindowManager.LayoutParams.WRAP_CONTENT;

			dialog.getWindow().setAttributes(p);     //设置生效
			
			

			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				  @Override
				  public boolean onKey(DialogInterface dialog,
				    int keyCode,
				    KeyEvent event) {
				   // Home is consumed if it is delivered. Returning false for other keys leaves
				   // Back to cancel the dialog through the default handling.
				   if (keyCode == KeyEvent.KEYCODE_HOME) {
					      return true;
					   }     
					   return false;
				  }
				 });
			
			return dialog;
		}
	}
	
}
