/*
 * Builds a fixed-size, non-cancelable info dialog with a title, three message lines and a close
 * icon. A caller constructs the Builder and calls create(), then fills the text through the
 * getters before showing the dialog. The getters return null until create() has run, because the
 * views are only looked up there. Outside touches and the Back key do not close the dialog, so the
 * close icon is the way to dismiss it.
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

public class ShowMerchantInfoHeHuoDialog extends Dialog {
	
	public ShowMerchantInfoHeHuoDialog(Context context) {
		super(context);
	}
	
	public ShowMerchantInfoHeHuoDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public static class Builder {
		private Context context;
		private DialogInterface.OnClickListener okListener;
		private DialogInterface.OnClickListener cancleListener;
		private ImageView iv_dialog_closed;
		private TextView tv_dialog_title;
		private TextView tv_dialog_msg1;
		private TextView tv_dialog_msg2;
		private TextView tv_dialog_msg3;
		private View contentView;
		
		private int type = -1;
		
		ShowMerchantInfoHeHuoDialog dialog = null;
		
		public Builder(Context context,int type) {
			this.context = context;
			this.type = type;
		}
		
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}
		
		public void setPositiveButton(
				DialogInterface.OnClickListener listener) {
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
		
		public TextView getMsg3() {
			return tv_dialog_msg3;
		}
		
		/**
		 * Inflates the layout, binds the close icon and text views into builder fields, sizes the
		 * window and returns the new dialog. Each call makes a fresh dialog and rebinds the fields
		 * to that dialog's views.
		 */
		public ShowMerchantInfoHeHuoDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowMerchantInfoHeHuoDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_merchant_info_hehuoren, null);
			
			
			iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
			tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
			tv_dialog_msg1 = (TextView) layout.findViewById(R.id.tv_dialog_msg1);
			tv_dialog_msg2 = (TextView) layout.findViewById(R.id.tv_dialog_msg2);
			tv_dialog_msg3 = (TextView) layout.findViewById(R.id.tv_dialog_msg3);
		
			// The handler reads the builder's dialog field when clicked, so it dismisses whichever
			// dialog this builder created last.
			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			
			
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			
			dialog.setContentView(layout);
			// With both flags off, neither a touch outside nor Back dismisses the dialog, leaving
			// the close icon as the way out.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			
			WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
			int height = d.getHeight();
			int width = d.getWidth();
			WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

			// Integer division truncates: a 1080-pixel display gives 1080 - 270 = 810, and 1081
			// gives 1081 - 270 = 811.
			p.width = width - width / 4;    //宽度为屏幕宽度的四分之三
			p.height = WindowManager.LayoutParams.WRAP_CONTENT;

			dialog.getWindow().setAttributes(p);     //设置生效
			
			

			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				  @Override
				  public boolean onKey(DialogInterface dialog,
				    int keyCode,
				    KeyEvent event) {
				   // Returning true consumes a Home key event if one reaches the dialog; every
				   // other key returns false and gets the default handling.
				   if (keyCode == KeyEvent.KEYCODE_HOME) {
					      return true;
					   }     
					   return false;
				  }
				 });
			
			return dialog;
		}
	}
	
}
