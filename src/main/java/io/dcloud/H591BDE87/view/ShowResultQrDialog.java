/*
 * Builds a dialog that shows a QR image, a number row with its text, and a save button, and the
 * user cannot cancel it. create() inflates the layout into a new dialog, makes the close image
 * button dismiss it, and stores the number row, number text, QR image and save button for the
 * getters. It also sets the window to four fifths of the screen width. Callers call create(), use
 * the getters to fill the views and attach a handler to the save button, and then show the dialog.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

/**
 * 显示支付结果二维码的dialog 
 */
public class ShowResultQrDialog extends Dialog{

	public ShowResultQrDialog(Context context) {
		super(context);
	}
	
	public ShowResultQrDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public static class Builder {
		private Context context;
		/**
		 * Stored by setPositiveButton(), but create() attaches no view to it.
		 */
		private DialogInterface.OnClickListener settingListener;
		/**
		 * Stored by setNagetiveButton(), and create() likewise never reads it.
		 */
		private DialogInterface.OnClickListener cancalListener;
		private View contentView;
		private LinearLayout llNumber;
		private TextView tvNumber;
		private ImageView ivQrCode;
		private Button btnSavePic;
		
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
			this.settingListener = listener;
		}
		
		public void setNagetiveButton(DialogInterface.OnClickListener listener){
			this.cancalListener = listener;
		}

		/**
		 * This getter and the three below return null until create() has run, and after each
		 * create() they refer to that call's views.
		 */
		public LinearLayout getLlNumber() {
			return llNumber;
		}

		public TextView getTvNumber() {
			return tvNumber;
		}

		public ImageView getIvQrCode() {
			return ivQrCode;
		}

		public Button getBtnSavePic() {
			return btnSavePic;
		}

		/**
		 * The suppression covers Display.getWidth(), which the sizing step below uses.
		 */
		@SuppressWarnings("deprecation")
		public ShowResultQrDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A final local is used here instead of a builder field, so the close button always
			// dismisses the dialog from its own create() call.
			final ShowResultQrDialog dialog = new ShowResultQrDialog(context, R.style.dialogs);
			
			View layout = inflater.inflate(R.layout.dialog_show_offline_order_qr, null);
			ImageButton iv_close = (ImageButton) layout.findViewById(R.id.ib_close);
			
			iv_close.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			llNumber = (LinearLayout) layout.findViewById(R.id.ll_show_number);
			tvNumber = (TextView) layout.findViewById(R.id.tv_show_number);
			ivQrCode = (ImageView)layout.findViewById(R.id.iv_qr_code);
			btnSavePic = (Button) layout.findViewById(R.id.btn_save_pic);
			
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			// Neither an outside touch nor the back key closes this dialog, so it closes through
			// the close button or caller code.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			//获取当前的窗口的大小
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = wm.getDefaultDisplay(); 
			int width = d.getWidth();
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// Keeps four fifths of the screen width. For example, 1080 px gives 1080 - 216 = 864
			// px. The height is not set here, so it stays whatever the window attributes already
			// hold.
			params.width = width - width / 5;
			dialog.getWindow().setAttributes(params);
			
			// Returning true swallows HOME. Any other key returns false, so normal handling
			// applies.
			dialog.setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
					switch (keyCode) {
					  //Home键功能失效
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
