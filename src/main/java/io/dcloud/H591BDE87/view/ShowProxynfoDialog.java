/*
 * Builds a dialog that cannot be cancelled by the user and shows a title and one message line from
 * a fixed layout. The Builder inflates the layout in create(), keeps the two text views for
 * callers, wires the close image to dismiss, and sizes the window to three quarters of the screen
 * width. getTitle() and getMsg2() return null until create() has run, so callers create the dialog
 * first, then set the text, then show it.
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
 * 显示小代信息的dialog
 */
public class ShowProxynfoDialog extends Dialog {

	public ShowProxynfoDialog(Context context) {
		super(context);
	}

	public ShowProxynfoDialog(Context context, int theme) {
		super(context, theme);

	}

	/**
	 * Holds the context plus the views found during create(), and exposes the two text views to
	 * callers.
	 */
	public static class Builder {
		private Context context;

		private DialogInterface.OnClickListener okListener;
		private DialogInterface.OnClickListener cancleListener;
		private View contentView;
		private int type = -1;
		private TextView tv_dialog_title;
		private TextView tv_dialog_msg2;
		private ImageView iv_dialog_closed;

		/**
		 * The close listener reads this field when it is clicked rather than capturing a local, so
		 * it dismisses the dialog most recently built by this builder.
		 */
		ShowProxynfoDialog dialog = null;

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

		public TextView getMsg2() {
			return tv_dialog_msg2;
		}



		/**
		 * Every call builds a separate dialog from a newly inflated layout and overwrites the
		 * stored view references.
		 */
		public ShowProxynfoDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowProxynfoDialog(context, R.style.dialogs);

			View layout = inflater.inflate(R.layout.dialog_proxy_info, null);
			
			iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
			tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
			tv_dialog_msg2 = (TextView) layout.findViewById(R.id.tv_dialog_msg2);
			
			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			// Outside touches and the back key are both ignored, leaving the close image or caller
			// code as the way to dismiss.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
			d.getHeight();
			int width = d.getWidth();
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// For a 720 px wide screen this gives 720 - 180 = 540 px. The height is WRAP_CONTENT,
			// so it follows the layout.
			params.width = width - width / 4;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;

			dialog.getWindow().setAttributes(params);
			
			// HOME is reported as handled by returning true. All other keys fall through to normal
			// dialog handling.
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
