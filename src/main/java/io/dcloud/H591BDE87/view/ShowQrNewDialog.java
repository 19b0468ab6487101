/*
 * Builds a cancelable dialog that shows a picture and a close button. create() inflates the
 * layout, binds the image and the button, sizes the window to three quarters of the screen width
 * and returns the dialog. The caller then sets the image through getIvPic(); both getters return
 * null before create(). The close button, a touch outside and the Back key each dismiss the
 * dialog.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.dcloud.H591BDE87.R;

public class ShowQrNewDialog extends Dialog {

	public ShowQrNewDialog(Context context) {
		super(context);
	}

	public ShowQrNewDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {

		private Context context;

		private ImageButton iv_close;
		private ImageView ivPic;
		private View contentView;
		LinearLayout ll_count;

		ShowQrNewDialog dialog = null;

		public Builder(Context context) {
			this.context = context;
		}

		public ImageView getIvPic() {
			return ivPic;
		}

		public ImageButton getIv_dialog_closed() {
			return iv_close;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public ShowQrNewDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowQrNewDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_show_qr_t, null);

			ivPic = (ImageView) layout.findViewById(R.id.iv_show_pic);
			iv_close = (ImageButton) layout.findViewById(R.id.iv_close);
			// The handler reads the dialog field at click time, so it dismisses whichever dialog
			// this builder created last.
			iv_close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});

			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);

			WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			android.view.Display d = m.getDefaultDisplay(); // 为获取屏幕宽度
			int width = d.getWidth();
			WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值

			// With integer division, a 1080-pixel display yields 1080 - 270 = 810.
			p.width = width - width / 4; // 宽度为屏幕宽度的四分之三
			p.height = WindowManager.LayoutParams.WRAP_CONTENT;

			dialog.getWindow().setAttributes(p); // 设置生效

			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {

					// Back dismisses the dialog explicitly and returns true, so the event is
					// consumed here; other keys return false.
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						dialog.dismiss();
						return true;
					}

					return false;
				}
			});

			return dialog;
		}

	}

}
