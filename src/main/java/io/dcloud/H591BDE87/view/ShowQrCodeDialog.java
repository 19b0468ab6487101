/*
 * Builds a dialog that shows a single image in a square sized from the screen width, and the user
 * can dismiss it. create() inflates the layout, finds the image view, and makes both the image and
 * the dialog window three quarters of the screen width. The image view can only be reached through
 * getIvPic() after create(), so callers set the picture between create() and show(). Tapping
 * outside or pressing back closes the dialog.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.dcloud.H591BDE87.R;

/**
 * 显示二维码的对话框
 */
public class ShowQrCodeDialog extends Dialog {

	public ShowQrCodeDialog(Context context) {
		super(context);
	}

	public ShowQrCodeDialog(Context context, int theme) {
		super(context, theme);

	}

	public static class Builder {
		private Context context;
		private DialogInterface.OnClickListener okListener;
		private DialogInterface.OnClickListener cancleListener;
		private View contentView;
		private ImageView ivPic;


		ShowQrCodeDialog dialog = null;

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


		/**
		 * Returns null until create() has looked up the image view.
		 */
		public ImageView getIvPic() {
			return ivPic;
		}

		public ShowQrCodeDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowQrCodeDialog(context, R.style.dialogs);

			View layout = inflater.inflate(R.layout.dialog_show_qr_code, null);
			ivPic = (ImageView) layout.findViewById(R.id.id_dialog_pic);

			dialog.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			// Unlike the similar dialogs, this one can be cancelled with both outside touches and
			// the back key.
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = m.getDefaultDisplay(); // 为获取屏幕宽
			int width = d.getWidth();
			
			// The image view's params are changed in place and then set back, so the new width and
			// height take effect. For example, a 1080 px screen gives a 810 x 810 image.
			ViewGroup.LayoutParams linearParams = ivPic.getLayoutParams(); 
			width = width - width / 4;
			linearParams.width = width;
			linearParams.height = width;
			
			ivPic.setLayoutParams(linearParams);
			// The max width and height repeat the square size, so the image cannot grow beyond the
			// window width set below.
			ivPic.setMaxWidth(width);
			ivPic.setMaxHeight(width);
			
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// The window uses the same reduced width as the image, so the square fills the dialog
			// horizontally.
			params.width = width;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;

			dialog.getWindow().setAttributes(params);
			
			// Only HOME is consumed. The back key keeps its default behaviour and cancels this
			// cancelable dialog.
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
