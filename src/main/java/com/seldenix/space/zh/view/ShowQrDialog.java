/*
 * Builds a non-cancelable dialog that shows an image with an OK button and a close icon, sized to
 * seven eighths of the screen width. Callers make a Builder, register the OK listener, call
 * create(), then fill the image through getIvPic() before showing the returned dialog. create()
 * inflates the layout, wires both click handlers, sets the window width and installs a key filter.
 * The views and the dialog live in Builder fields that stay null until create() runs.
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

import io.dcloud.H591BDE87.R;

public class ShowQrDialog extends Dialog {

	public ShowQrDialog(Context context) {
		super(context);
	}

	public ShowQrDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	/**
	 * The Builder keeps the last dialog it created in dialog, and both click handlers act on that
	 * instance; calling create() again replaces the dialog and every view field.
	 */
	public static class Builder {
		private Context context;

		private OnClickListener okListener;
		private OnClickListener cancleListener;

		private View contentView;// 需要显示的主要内容布局

		private ImageView ivPic;
		private ImageView iv_dialog_closed;
		private Button btn_dialog_ok;
		ShowQrDialog dialog = null;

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
		/**
		 * Returns null until create() has inflated the layout.
		 */
		public ImageView getIvPic() {
			return ivPic;
		}

		@SuppressWarnings("deprecation")
		public ShowQrDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowQrDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_show_qr, null);

			ivPic = (ImageView) layout.findViewById(R.id.id_dialog_pic);
			iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
			btn_dialog_ok = (Button) layout.findViewById(R.id.btn_dialog_ok);
			btn_dialog_ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Forwards the tap to okListener with -1, the value of
					// DialogInterface.BUTTON_POSITIVE, without dismissing, so the listener decides
					// whether to close; setPositiveButton must have been called before the user
					// taps.
					okListener.onClick(dialog, -1);

				}
			});
			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();

				}
			});

			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(false);// 设置点击Dialog外部不消失
			// Back does not close the dialog either, which leaves the close icon and the OK
			// listener as the only ways out.
			dialog.setCancelable(false);

			Display disp = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			disp.getHeight();
			// Integer division rounds down: on a 1080-pixel display this is 135 and the window
			// becomes 945 pixels wide, and on 1081 it is still 135, giving 946.
			int width = disp.getWidth()/8;

			WindowManager.LayoutParams p = dialog.getWindow()
					.getAttributes(); // 获取对话框当前的参数值
			p.width = disp.getWidth()-width; // 宽度设置为屏幕宽的7/8
			p.height = LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(p); // 设置生效

			dialog.setOnKeyListener(new OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					// Returning true consumes the Home key, and every other key returns false and
					// gets the normal handling.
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
