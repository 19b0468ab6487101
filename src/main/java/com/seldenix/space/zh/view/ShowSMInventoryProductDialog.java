/*
 * Builds a dismissible dialog that shows a product image and its name, sized to two thirds of the
 * screen width. Callers make the Builder, call create(), then fill both views through the getters
 * before showing it. create() wires no click handlers, so the user closes the dialog by touching
 * outside it or pressing Back.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

/**
 * 商家-盘点-下载二维码
 */
public class ShowSMInventoryProductDialog extends Dialog {

	public ShowSMInventoryProductDialog(Context context) {
		super(context);
	}

	public ShowSMInventoryProductDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public static class Builder {
		private Context context;

		private OnClickListener okListener;
		private OnClickListener cancleListener;

		private View contentView;//总显示View

		private ImageView img_sm_inventory_product;

		private TextView tv_product_name_inventory;


		private int type = -1;//初始化标识类型变量为-1
		ShowSMInventoryProductDialog dialog = null;

		public TextView getTv_product_name_inventory() {
			return tv_product_name_inventory;
		}

		/**
		 * Both getters return null until create() has run.
		 */
		public ImageView getImg_sm_inventory_product() {
			return img_sm_inventory_product;
		}

		public Builder(Context context, int type) {
			this.context = context;
			this.type = type;
		}

		public Builder setContentView(View v) {
			contentView = v;
			return this;
		}
		public void setPositiveButton(OnClickListener listener) {
			okListener = listener;
		}


		@SuppressWarnings("deprecation")
		public ShowSMInventoryProductDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowSMInventoryProductDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_sm_inventory_product, null);


			img_sm_inventory_product = (ImageView) layout.findViewById(R.id.img_sm_inventory_product);



			tv_product_name_inventory = (TextView) layout.findViewById(R.id.tv_product_name_inventory);

			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			dialog.setContentView(layout);
			// Together with setCancelable(true), this makes a touch outside the window and the
			// Back key close the dialog, the only ways out because the layout has no wired close
			// control.
			dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部消失
			dialog.setCancelable(true);

			Display disp = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			disp.getHeight();
			// Integer thirds: 1080/3 is 360, giving a 720-pixel window, while 1000/3 is 333,
			// giving 667, slightly over two thirds.
			int width = disp.getWidth()/3;

			WindowManager.LayoutParams p = dialog.getWindow()
					.getAttributes(); // 获取对话框当前的参数值
			p.width = disp.getWidth()-width; // 宽度设置为屏幕宽的2/3
			p.height = LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(p); // 设置生效

			dialog.setOnKeyListener(new OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
									 KeyEvent event) {
					// Consumes Home; Back falls through to the default handling, which cancels
					// this dialog because it is cancelable.
					if (keyCode == KeyEvent.KEYCODE_HOME) {
						return true;
					} else {
						return false;
					}
				}
			});

			return dialog;
		}
	}
}
