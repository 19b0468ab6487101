/*
 * Builds a non-cancelable dialog that shows a product image, its name and a rule text, with a
 * close icon as the only way out, sized to two thirds of the screen width. Callers make the
 * Builder, call create(), then fill the three content views through the getters. create() inflates
 * the layout, binds the views, wires the close icon to dismiss, and then fixes cancel behaviour,
 * window width and a key filter.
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
 * 小商户商品展示
 */
public class ShowSMProductDialog extends Dialog {

	public ShowSMProductDialog(Context context) {
		super(context);
	}

	public ShowSMProductDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public static class Builder {
		private Context context;

		private OnClickListener okListener;
		private OnClickListener cancleListener;

		private View contentView;//总显示View

		private ImageView iv_dialog_closed;
		private ImageView img_sm_product;

		private TextView tv_rule_sm_product;
		private TextView tv_product_name_sm;


		private int type = -1;//初始化标识类型变量为-1
		ShowSMProductDialog dialog = null;

		/**
		 * All three getters return null before create().
		 */
		public TextView getTv_rule_sm_product() {
			return tv_rule_sm_product;
		}

		public TextView getTv_product_name_sm() {
			return tv_product_name_sm;
		}

		public ImageView getImg_sm_product() {
			return img_sm_product;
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
		public ShowSMProductDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowSMProductDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_small_merchant_product, null);


			iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);

			tv_rule_sm_product = (TextView) layout.findViewById(R.id.tv_rule_sm_product);
			img_sm_product = (ImageView) layout.findViewById(R.id.img_sm_product);
			tv_product_name_sm = (TextView) layout.findViewById(R.id.tv_product_name_sm);


			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Acts on the dialog held in the Builder field, which is the one most recently
					// created.
					dialog.dismiss();

				}
			});

			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			dialog.setContentView(layout);
			// With outside touches and Back both disabled, the close icon is the user's only exit.
			dialog.setCanceledOnTouchOutside(false);// 设置点击Dialog外部不消失
			dialog.setCancelable(false);

			Display disp = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			disp.getHeight();
			// 1080/3 is 360, so the window is 720 pixels; remainders drop, so 1000 gives 333 and a
			// 667-pixel window.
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
					// Consumes Home and passes every other key on.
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
