/*
 * Builds a dialog that shows an image with an OK button and a close image, and the user cannot
 * cancel it. create() inflates the layout, forwards OK taps to the listener given through
 * setPositiveButton() with BUTTON_POSITIVE, makes the close image dismiss, and sizes the window to
 * seven eighths of the screen width. Callers set the OK listener before the button can be tapped,
 * call create(), fill the image through getIvPic(), and then show the dialog.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.dcloud.H591BDE87.R;

/**
 * 显示二维码的对话框
 */
public class ShowQrDialog extends Dialog {

	public ShowQrDialog(Context context) {
		super(context);
	}

	public ShowQrDialog(Context context, int theme) {
		super(context, theme);

	}

	public static class Builder {
		private Context context;
		/**
		 * Invoked from the OK button's click handler. It must be set through setPositiveButton()
		 * before the user taps OK.
		 */
		private DialogInterface.OnClickListener okListener;
		private DialogInterface.OnClickListener cancleListener;
		private View contentView;
		private ImageView ivPic;
		private Button btn_dialog_ok;
		private ImageView iv_dialog_closed;


		/**
		 * Read by both click handlers when they fire, so they act on the dialog most recently
		 * created.
		 */
		ShowQrDialog dialog = null;

		public Builder(Context context) {
			this.context = context;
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


		public ImageView getIvPic() {
			return ivPic;
		}

		public ShowQrDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowQrDialog(context, R.style.dialogs);

			View layout = inflater.inflate(R.layout.dialog_show_qr, null);
			ivPic = (ImageView) layout.findViewById(R.id.id_dialog_pic);
			
			iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
			
			btn_dialog_ok = (Button) layout.findViewById(R.id.btn_dialog_ok);
			
			// The OK button passes the dialog and BUTTON_POSITIVE to the listener and does not
			// dismiss the dialog itself, so closing after OK is left to the listener.
			btn_dialog_ok.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					okListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
				}
			});
			
			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			// Outside touches and the back key do not close this dialog, only the close image or a
			// listener does.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
			d.getHeight();
			int width = d.getWidth();
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// Keeps seven eighths of the width using integer division. For example, 1080 px
			// becomes 1080 - 135 = 945 px.
			params.width = width - width / 8;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;

			dialog.getWindow().setAttributes(params);
			
			// Consumes HOME and passes every other key to the default handling.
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
