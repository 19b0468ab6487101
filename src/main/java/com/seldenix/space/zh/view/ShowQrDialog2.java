/*
 * Builds a non-cancelable dialog whose visible sections depend on a type given to the Builder,
 * sized to three quarters of the screen width. Callers pass the type to the constructor, set the
 * OK listener, call create(), then fill the image, title, message and amount views through the
 * getters. create() inflates the layout, looks up each view, wires the OK and close handlers and
 * hides sections by type. It then sets the window size, cancel behaviour and a key filter. Every
 * view field stays null until create() runs.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

/**
 * 领券中心二维码
 */
public class ShowQrDialog2 extends Dialog {

	public ShowQrDialog2(Context context) {
		super(context);
	}

	public ShowQrDialog2(Context context, int themeResId) {
		super(context, themeResId);
	}

	public static class Builder {
		private Context context;

		private OnClickListener okListener;
		private OnClickListener cancleListener;

		private View contentView;// 需要显示的主要内容布局

		private ImageView ivPic;
		private ImageView iv_dialog_closed;
		private TextView btn_dialog_ok;
		private TextView tv_dialog_title;
		private TextView tv_dialog_msg;
		ShowQrDialog2 dialog = null;
		 LinearLayout ll_count;
		 /**
		  * Set only by the constructor and read only inside create(), so a dialog's sections are
		  * fixed once it is built.
		  */
		 private int type = -1;

		public Builder(Context context, int type) {
			this.context = context;
			this.type=type;
		}
		public Builder setContentView(View v) {
			contentView = v;
			return this;
		}
		public void setPositiveButton(OnClickListener listener) {
			okListener = listener;
		}
		public ImageView getIvPic() {
			return ivPic;
		}
		/**
		 * Returns the same TextView that serves as the OK control, so text set through this getter
		 * appears on the clickable element.
		 */
		public TextView getTvAmount() {
			return btn_dialog_ok;
		}
		public TextView getTitle() {
			return tv_dialog_title;
		}
		public TextView getMsg() {
			return tv_dialog_msg;
		}

		@SuppressWarnings("deprecation")
		public ShowQrDialog2 create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowQrDialog2(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_show_qr2, null);

			ll_count = (LinearLayout) layout.findViewById(R.id.ll_count);
			ivPic = (ImageView) layout.findViewById(R.id.id_dialog_pic);
			iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
			tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
			tv_dialog_msg = (TextView) layout.findViewById(R.id.tv_dialog_msg);
			btn_dialog_ok = (TextView) layout.findViewById(R.id.btn_dialog_ok);
			btn_dialog_ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Passes -1 (DialogInterface.BUTTON_POSITIVE) and does not dismiss;
					// setPositiveButton must be called before the first tap.
					okListener.onClick(dialog, -1);

				}
			});
			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();

				}
			});

			// Type 1 hides only the title, 2 hides the ll_count block, and 3 hides ll_count and
			// the message; any other value, the default -1 included, leaves every section visible.
			if(type == 1){//待使用
				tv_dialog_title.setVisibility(View.GONE);
			} else if(type == 2){//已失效
				ll_count.setVisibility(View.GONE);
			} else if (type == 3) {//已使用
				ll_count.setVisibility(View.GONE);
				tv_dialog_msg.setVisibility(View.GONE);
			}

			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(false);// 设置点击Dialog外部不消失
			dialog.setCancelable(false);

			Display disp = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			disp.getHeight();
			// For a 1080-pixel display this is 270, so the window is 810 pixels; integer division
			// drops remainders, so 1082 also gives 270 and an 812-pixel window.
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
					// Consumes Home and passes every other key on; Back still cannot close the
					// dialog because it is not cancelable.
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
