/*
 * Builds a non-cancelable dialog holding an AddSubUtils2 view and cancel and confirm texts, sized
 * to three quarters of the screen width. Callers call create(), then reach the three views through
 * the getters to set values and attach click listeners. create() registers no listeners of its
 * own, so closing the dialog, cancel included, is left to the caller's handlers.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jmf.addsubutils.AddSubUtils2;

import io.dcloud.H591BDE87.R;

/**
 * 输入购物车说明控件
 */
public class ShowShoppingCartInputDialog extends Dialog {

	public ShowShoppingCartInputDialog(Context context) {
		super(context);
	}

	public ShowShoppingCartInputDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public static class Builder {
		private Context context;

		private OnClickListener okListener;
		private OnClickListener cancleListener;

		private View contentView;//总显示View

		AddSubUtils2 add_sub_shopping_car_show;

		TextView tv_shuoming_cannel;
		TextView tv_shuoming_confirm;

		ShowShoppingCartInputDialog dialog = null;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setContentView(View v) {
			contentView = v;
			return this;
		}

		/**
		 * The getters return null until create() has run, and after each create() they return the
		 * views of that newest dialog.
		 */
		public AddSubUtils2 getAdd_sub_shopping_car_show() {
			return add_sub_shopping_car_show;
		}

		public TextView getTv_shuoming_cannel() {
			return tv_shuoming_cannel;
		}

		public TextView getTv_shuoming_confirm() {
			return tv_shuoming_confirm;
		}

		public void setPositiveButton(OnClickListener listener) {
			okListener = listener;
		}


		@SuppressWarnings("deprecation")
		public ShowShoppingCartInputDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowShoppingCartInputDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_show_info_shopping_cart, null);
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(false);// 设置点击Dialog外部不消失
			// Neither Back nor a touch outside closes the dialog, so a handler the caller attaches
			// has to call dismiss().
			dialog.setCancelable(false);

			Display disp = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			disp.getHeight();
			int width = disp.getWidth()/4;

			// These lookups search the inflated layout directly, so their place after
			// setContentView and the window setup is not required.
			add_sub_shopping_car_show = (AddSubUtils2) layout.findViewById(R.id.add_sub_shopping_car_show);

			tv_shuoming_cannel = (TextView) layout.findViewById(R.id.tv_shuoming_cannel);

			tv_shuoming_confirm = (TextView) layout.findViewById(R.id.tv_shuoming_confirm);


			WindowManager.LayoutParams p = dialog.getWindow()
					.getAttributes(); // 获取对话框当前的参数值
			// On a 1080-pixel display width is 270 and the window 810 pixels; integer division
			// drops remainders, so 1082 gives 270 and 812.
			p.width = disp.getWidth()-width; // 宽度设置为屏幕宽的3/4

			p.height = LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(p); // 设置生效

			dialog.setOnKeyListener(new OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
									 KeyEvent event) {
					// Consumes Home; other keys, Back included, get the normal handling, which
					// cannot cancel this dialog.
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
