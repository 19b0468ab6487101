/*
 * Builds a square dialog that shows an image, a message line and a tappable text view that acts as
 * the OK control, and the user can dismiss it. create() inflates the layout, routes taps on the OK
 * text to the listener from setPositiveButton() with BUTTON_POSITIVE, lets the close image
 * dismiss, and sizes both the window and the image from the screen width. The getters return the
 * views found in create(), so they are null before it runs. The dialog also closes on an outside
 * touch or the back key.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

/**
 * 显示二维码的对话框
 */
public class ShowQrDialog2 extends Dialog {

	public ShowQrDialog2(Context context) {
		super(context);
	}

	public ShowQrDialog2(Context context, int theme) {
		super(context, theme);

	}

	public static class Builder {
		private Context context;
		private DialogInterface.OnClickListener okListener;
		private DialogInterface.OnClickListener cancleListener;
		private View contentView;
		private ImageView ivPic;
		/**
		 * A TextView that stands in as the OK control. getTvAmount() and getTitle() both return
		 * this same view.
		 */
		private TextView btn_dialog_ok;
		private ImageView iv_dialog_closed;
		/**
		 * Stored from the constructor argument but not read anywhere in this builder.
		 */
		private int type = -1;
		private TextView tv_dialog_msg;
		
		ShowQrDialog2 dialog = null;
		LinearLayout ll_count;//倒计时布局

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


		public ImageView getIvPic() {
			return ivPic;
		}
		
		/**
		 * Gives the same view as getTitle(), so text set through either method replaces text set
		 * through the other.
		 */
		public TextView getTvAmount(){
			return btn_dialog_ok;
		}
		
		public TextView getTitle(){
			return btn_dialog_ok;
		}
		
		public TextView getMsg() {
			return tv_dialog_msg;
		}

		public ShowQrDialog2 create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowQrDialog2(context, R.style.dialogs);

			View layout = inflater.inflate(R.layout.dialog_show_qr2, null);
			ll_count = (LinearLayout) layout.findViewById(R.id.ll_count);
			ivPic = (ImageView) layout.findViewById(R.id.id_dialog_pic);
			
			iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
			
			tv_dialog_msg = (TextView)layout.findViewById(R.id.tv_dialog_msg);
			
			btn_dialog_ok = (TextView) layout.findViewById(R.id.btn_dialog_ok);
			
			// The OK tap is forwarded to the stored listener without dismissing. The listener must
			// be set before the tap.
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
			
			
			// Both sets of params use MATCH_PARENT, and the window size set below then fixes the
			// actual square area.
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			dialog.setContentView(layout);
			// This variant can be cancelled by tapping outside or pressing back.
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = m.getDefaultDisplay(); // 为获取屏幕宽
			int width = d.getWidth();
			// For example, 1080 px gives p_width = 810, and the window becomes 810 x 810 px.
			int p_width = width - width / 4;
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = p_width;
			params.height = p_width;

			dialog.getWindow().setAttributes(params);
			
			ViewGroup.LayoutParams linearParams = ivPic.getLayoutParams(); 
			// The image takes two thirds of the window side. With p_width 810 this is 810 - 270 =
			// 540 px square.
			linearParams.height = linearParams.width = p_width - p_width / 3;
			ivPic.setLayoutParams(linearParams);
			
			// HOME is consumed, and back still cancels because the dialog is cancelable.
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
