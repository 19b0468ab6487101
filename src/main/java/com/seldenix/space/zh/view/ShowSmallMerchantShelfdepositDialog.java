/*
 * Builds a non-cancelable notice dialog with a title, two alternative messages, exit and recharge
 * buttons and a close icon, sized to three quarters of the screen width. An integer type chooses
 * the message: 0 shows the first, -1 the second. Callers build, call create(), fill text through
 * the getters and attach listeners to the two buttons through getExitButton() and
 * getRechargeButton(). setType() can switch the message later. create() wires only the close icon,
 * so the buttons do nothing until the caller adds listeners.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

/**
 * 小b-上架调用提现提示
 */
public class ShowSmallMerchantShelfdepositDialog extends Dialog {

	public ShowSmallMerchantShelfdepositDialog(Context context) {
		super(context);
	}

	public ShowSmallMerchantShelfdepositDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public static class Builder {
		private Context context;

		private OnClickListener okListener;
		private OnClickListener cancleListener;

		private View contentView;//总显示View

		private ImageView iv_dialog_closed;
		private TextView tv_dialog_title;
		private TextView tv_dialog_msg1;
		private TextView tv_dialog_msg2;

		private Button btn_merchant_exit;
		private Button btn_merchant_recharge;


		/**
		 * With this default, a dialog created without setType() shows the second message and hides
		 * the first.
		 */
		private int type = -1;//初始化标识类型变量为-1
		ShowSmallMerchantShelfdepositDialog dialog = null;

		/**
		 * Both button getters return null before create(), so listeners can only be attached
		 * afterwards.
		 */
		public Button getExitButton(){
			return btn_merchant_exit;
		}

		public Button getRechargeButton(){
			return btn_merchant_recharge;
		}

		/**
		 * Call only after create(), since it changes the message views, which are null before the
		 * layout is inflated. 0 shows msg1 and hides msg2, -1 does the reverse, and any other
		 * value is stored but leaves visibility as it was.
		 */
		public void setType(int type) {
			this.type = type;

			if(type == 0){
				tv_dialog_msg1.setVisibility(View.VISIBLE);
				tv_dialog_msg2.setVisibility(View.GONE);
			} else if (type == -1){
				tv_dialog_msg2.setVisibility(View.VISIBLE);
				tv_dialog_msg1.setVisibility(View.GONE);
			}
		}

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setContentView(View v) {
			contentView = v;
			return this;
		}
		public void setPositiveButton(OnClickListener listener) {
			okListener = listener;
		}
		public TextView getTitle() {
			return tv_dialog_title;
		}
		public TextView getMsg1() {
			return tv_dialog_msg1;
		}
		public TextView getMsg2() {
			return tv_dialog_msg2;
		}

		@SuppressWarnings("deprecation")
		public ShowSmallMerchantShelfdepositDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowSmallMerchantShelfdepositDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_merchant_shelf_deposit_info, null);

			iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);

			tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
			tv_dialog_msg1 = (TextView) layout.findViewById(R.id.tv_dialog_msg1);
			tv_dialog_msg2 = (TextView) layout.findViewById(R.id.tv_dialog_msg2);

			btn_merchant_exit = (Button) layout.findViewById(R.id.btn_merchant_exit);
			btn_merchant_recharge = (Button) layout.findViewById(R.id.btn_merchant_recharge);

			// Applies whatever type is held at this moment, with the same mapping as setType().
			if(type == 0){
				tv_dialog_msg1.setVisibility(View.VISIBLE);
				tv_dialog_msg2.setVisibility(View.GONE);
			} else if (type == -1){
				tv_dialog_msg2.setVisibility(View.VISIBLE);
				tv_dialog_msg1.setVisibility(View.GONE);
			}

			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The close icon is the only exit create() provides, because Back and outside
					// touches are disabled below.
					dialog.dismiss();

				}
			});

			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(false);// 设置点击Dialog外部不消失
			dialog.setCancelable(false);

			Display disp = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			disp.getHeight();
			// 1080/4 is 270, so the window is 810 pixels wide; remainders drop, so 1082 also gives
			// 270 and 812.
			int width = disp.getWidth()/4;

			WindowManager.LayoutParams p = dialog.getWindow()
					.getAttributes(); // 获取对话框当前的参数值
			p.width = disp.getWidth()-width; // 宽度设置为屏幕宽的3/4
			p.height = LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(p); // 设置生效

			dialog.setOnKeyListener(new OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
									 KeyEvent event) {
					// Consumes Home; other keys get the default handling, which cannot cancel this
					// dialog.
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
