/*
 * Builds a dialog that cannot be cancelled by the user and shows a title, two message lines and
 * three detail text views from one fixed layout. The Builder inflates the layout inside create(),
 * keeps references to the views, and sizes the window to three quarters of the screen width.
 * Callers must call create() before the getters, fill in the text views through them, and then
 * show the dialog. The close image dismisses the dialog, while back presses and outside touches
 * are switched off.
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

/**
 * 显示小代注册消息的dialog
 */
public class ShowProxyRegisterDialog extends Dialog {

	public ShowProxyRegisterDialog(Context context) {
		super(context);
	}

	public ShowProxyRegisterDialog(Context context, int theme) {
		super(context, theme);

	}

	/**
	 * Holds the context and, once create() has run, the views found in the inflated layout. Every
	 * view getter returns null until then.
	 */
	public static class Builder {
		private Context context;
		private TextView tvAmount;
		private TextView tvUserName;
		private TextView tvPw;

		private DialogInterface.OnClickListener okListener;
		private DialogInterface.OnClickListener cancleListener;
		private View contentView;
		private int type = -1;
		private TextView tv_dialog_title;
		private TextView tv_dialog_msg1;
		private TextView tv_dialog_msg2;
		private ImageView iv_dialog_closed;

		/**
		 * Set by create() and read by the close listener when it is clicked, so the listener
		 * dismisses whichever dialog this field holds at that moment.
		 */
		ShowProxyRegisterDialog dialog = null;

		public Builder(Context context, int type) {
			this.context = context;
			this.type = type;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * Set the positive button listener
		 * 
		 * @param listener
		 */
		public void setPositiveButton(DialogInterface.OnClickListener listener) {
			this.okListener = listener;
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

		public TextView getTvAmount() {
			return tvAmount;
		}

		public TextView getTvUserName() {
			return tvUserName;
		}

		public TextView getTvPw() {
			return tvPw;
		}

		/**
		 * Each call inflates a fresh layout and builds a new dialog, then reassigns the view
		 * fields, so the getters then point at the newest dialog's views.
		 */
		public ShowProxyRegisterDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowProxyRegisterDialog(context, R.style.dialogs);

			View layout = inflater.inflate(R.layout.dialog_proxy_register_info, null);
			
			iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
			tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
			tv_dialog_msg1 = (TextView) layout.findViewById(R.id.tv_dialog_msg1);
			tv_dialog_msg2 = (TextView) layout.findViewById(R.id.tv_dialog_msg2);
			
			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			tvAmount = (TextView) layout.findViewById(R.id.tv_dialog_amount);
			tvUserName = (TextView) layout.findViewById(R.id.tv_dialog_username);
			tvPw = (TextView) layout.findViewById(R.id.tv_dialog_pw);

			dialog.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			// With both flags false, neither an outside touch nor the back key closes the dialog,
			// so the close image or caller code has to dismiss it.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
			d.getHeight();
			int width = d.getWidth();
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// Integer arithmetic keeps three quarters of the screen width. For example, 1080 px
			// gives 1080 - 270 = 810 px. The height then follows the content.
			params.width = width - width / 4;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;

			dialog.getWindow().setAttributes(params);
			
			// Returning true consumes a HOME key event. Every other key returns false and gets the
			// default dialog handling, and the back key still does not cancel because the dialog
			// is not cancelable.
			dialog.setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_HOME:
						return true;
					default:
						return false;
					}
				}
			});
			return dialog;
		}

	}
}
